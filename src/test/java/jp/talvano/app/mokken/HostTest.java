/*
 * Checks what launching the activity builds and how it reacts later: the window flags, the order
 * and state of the overlay views above the game's GL surface, and the libraries set up at launch.
 * It also covers lifecycle forwarding, the plus-one button, the back key and activity results.
 * Each library's progress is read from the log lines under its tag.
 */
package jp.talvano.app.mokken;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.plus.PlusOneButton;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HostTest {
	/**
	 * The content view holds the game's GL surface first and the overlay layout second; tests
	 * reach the ad and button views by index in that overlay.
	 */
	static ViewGroup mainLayout(mokken activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		return (ViewGroup) content.getChildAt(1);
	}

	@Test
	@Config(qualifiers = "w1024dp-h768dp-land")
	public void launchBuildsTheLetterboxedLayers() throws Exception {
		mokken activity = Host.launch().get();
		assertTrue(activity.getApplication() instanceof mokkenApp);
		int flags = activity.getWindow().getAttributes().flags;
		assertEquals(FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON, flags & (FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON));
		ViewGroup main = mainLayout(activity);
		// Overlay order: 0 the banner, 1 the icon ads kept invisible, 2 the splash image, 3 the
		// plus-one button kept gone, and 4 the rectangle checked in AdsTest.
		assertTrue(main.getChildAt(0) instanceof LinearLayout);
		assertEquals(View.INVISIBLE, main.getChildAt(1).getVisibility());
		assertTrue(main.getChildAt(2) instanceof ImageView);
		assertEquals(View.GONE, main.getChildAt(3).getVisibility());
		FrameLayout.LayoutParams plusOne = (FrameLayout.LayoutParams) main.getChildAt(3).getLayoutParams();
		assertEquals(10, plusOne.leftMargin);
		assertEquals(53, plusOne.topMargin);
		assertEquals(List.of("loaded YOUR_ADMOB_BANNER_UNIT_ID", "loaded YOUR_ADMOB_RECTANGLE_UNIT_ID",
				"loaded YOUR_ADMOB_INTERSTITIAL_UNIT_ID"), Host.logged("AdMob"));
		assertEquals(List.of("loaded 1 icons for spot 0"), Host.logged("nend"));
		assertEquals(List.of("activated"), Host.logged("GameFeat"));
		assertEquals(List.of("signed in"), Host.logged("PlayGames"));
		// Adfurikun logs nothing at launch without the storage permission;
		// lifecycleReachesEveryPart grants the permission first and sees Adfurikun prepared.
		assertTrue(Host.logged("Adfurikun").isEmpty());

		// A 16:9 display lengthens the 960 design width to 1136, so the game fills it almost whole.
		RuntimeEnvironment.setQualifiers("w1920dp-h1080dp-land");
		// Launching again under the new qualifiers builds a fresh activity and layout. The
		// button's margin is then recomputed for the wider screen: 18 against 10.
		plusOne = (FrameLayout.LayoutParams) mainLayout(Host.launch().get()).getChildAt(3).getLayoutParams();
		assertEquals(18, plusOne.leftMargin);
	}

	@Test
	public void hideSplashRemovesItOnce() throws Exception {
		ViewGroup main = mainLayout(Host.launch().get());
		int views = main.getChildCount();
		// The second call finds no splash to remove, so the count drops by one only.
		mokken.hideSplash();
		Host.idle();
		mokken.hideSplash();
		Host.idle();
		assertEquals(views - 1, main.getChildCount());
		for (int i = 0; i < main.getChildCount(); i++) {
			assertFalse(main.getChildAt(i) instanceof ImageView);
		}
	}

	@Test
	public void lifecycleReachesEveryPart() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ActivityController<mokken> controller = Host.launch();
		assertTrue(Host.logged("Adfurikun").contains("prepared YOUR_ADFURIKUN_APP_ID"));
		controller.pause().resume().stop().destroy();
		// destroy adds no SDKBox line, and onResume appears twice because resume follows pause.
		assertEquals(List.of("init", "onStart", "onResume", "onPause", "onResume", "onStop"), Host.logged("SDKBox"));
		assertTrue(Host.logged("AdMob").containsAll(List.of("paused YOUR_ADMOB_BANNER_UNIT_ID",
				"resumed YOUR_ADMOB_RECTANGLE_UNIT_ID", "destroyed YOUR_ADMOB_BANNER_UNIT_ID",
				"destroyed YOUR_ADMOB_RECTANGLE_UNIT_ID")));
		// nend logs pause and resume but nothing for stop or destroy.
		assertEquals(List.of("loaded 1 icons for spot 0", "paused", "resumed"), Host.logged("nend"));
		assertTrue(Host.logged("Adfurikun").containsAll(List.of("paused", "stopped", "destroyed")));
		// stop disconnects the Play games client, which signs out.
		assertEquals(List.of("signed in", "signed out"), Host.logged("PlayGames"));
	}

	@Test
	public void plusOneButtonShowsHidesAndOpensTheStore() throws Exception {
		mokken activity = Host.launch().get();
		PlusOneButton button = (PlusOneButton) mainLayout(activity).getChildAt(3);
		mokken.ShowGooglePlusButton();
		Host.idle();
		assertEquals(View.VISIBLE, button.getVisibility());
		button.performClick();
		ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
		// The click starts the store page for result with request code 1.
		assertEquals(1, opened.requestCode);
		assertEquals(Uri.parse("https://market.android.com/details?id=jp.talvano.app.mokken"), opened.intent.getData());
		mokken.HideGooglePlusButton();
		Host.idle();
		assertEquals(View.GONE, button.getVisibility());
	}

	@Test
	public void backButtonAndTerminateFinish() throws Exception {
		mokken activity = Host.launch().get();
		// onBackPressed finishes the activity and is also passed on to SDKBox.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertTrue(Host.logged("SDKBox").contains("onBackPressed"));
		activity = Host.launch().get();
		mokken.terminateApp();
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(shadows = Host.Engine.class)
	public void activityResultsReachSdkBoxAndTheTwitterReward() throws Exception {
		mokken activity = Host.launch().get();
		mokken.sendTwitterWithResult("text", 2);
		// Both results go to SDKBox, but only RESULT_OK for code 1001 gives the incentive, with
		// the index 2 passed to sendTwitterWithResult.
		activity.onActivityResult(1001, android.app.Activity.RESULT_CANCELED, null);
		activity.onActivityResult(1001, android.app.Activity.RESULT_OK, new Intent());
		assertEquals(List.of("giveIncentive 2"), Host.logged("engine"));
		// Entries 0 to 2 are init, onStart and onResume from launch.
		assertEquals(List.of("onActivityResult 1001 0", "onActivityResult 1001 -1"),
				Host.logged("SDKBox").subList(3, 5));
	}
}
