/*
 * Prints the view tree after launch so the on-screen layout can be inspected, and streams every
 * library log line to standard output as it happens.
 */
package jp.talvano.app.mokken;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app on the Android host (Robolectric), lets the engine hide the splash, and prints
 * the views on screen and what the stand-ins logged. Not a test: run it with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class Launch {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		mokken activity = Host.launch().get();
		mokken.hideSplash();
		Host.idle();
		print(activity.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// The visibility constants are 0, 4 and 8, so dividing by 4 gives the indexes 0, 1 and 2;
		// GONE (8) prints as gone.
		String[] visibility = {"visible", "invisible", "gone"};
		System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x"
				+ view.getHeight() + " at " + view.getLeft() + "," + view.getTop() + " "
				+ visibility[view.getVisibility() / 4]);
		// Children print below their parent, two spaces further in.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
