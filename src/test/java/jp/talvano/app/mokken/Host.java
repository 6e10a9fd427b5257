/*
 * Test helpers shared by every test class. launch builds the launcher activity through
 * Robolectric, idle runs what the app posted to the main looper, and logged reads back the lines
 * the library classes wrote under one tag. Engine is a shadow that tests opt into with @Config, so
 * they can see the calls the activity makes into its native methods.
 */
package jp.talvano.app.mokken;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The Android host's part: it starts the manifest's launcher activity, as a device would. */
final class Host {
	@SuppressWarnings("unchecked")
	static ActivityController<mokken> launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class name is known only at run time, from the manifest, hence the unchecked cast.
		Class<mokken> activity = (Class<mokken>) Class.forName(launch.getComponent().getClassName());
		ActivityController<mokken> controller = Robolectric.buildActivity(activity, launch).setup();
		// setup runs create, start, resume and visible. Idling afterwards lets the work the
		// activity posted while starting finish before a test asserts.
		idle();
		return controller;
	}

	static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/** What was logged under the tag since the test began. */
	static List<String> logged(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Logs the activity's calls into the engine's native methods, which the host makes no-ops. */
	@Implements(mokken.class)
	public static class Engine extends ShadowActivity {
		@Implementation
		protected void rewardSuccess(String movieId) {
			Log.i("engine", "rewardSuccess " + movieId);
		}

		@Implementation
		protected void giveIncentive(int rewardIdx) {
			Log.i("engine", "giveIncentive " + rewardIdx);
		}
	}
}
