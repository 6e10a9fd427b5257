/*
 * Checks the activity's static ad calls on the Robolectric host. The tests idle the main looper
 * before asserting, so work the calls posted has run, then read view gravity and visibility or the
 * lines the ad classes logged. The reward-video tests go through the storage permission request
 * and its result. The last test shows that a saved remove-ads flag stops every ad from being
 * built.
 */
package jp.talvano.app.mokken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

	@Test
	public void bannersShowAtTopOrBottomAndRectangleAlone() throws Exception {
		ViewGroup main = HostTest.mainLayout(Host.launch().get());
		// In the overlay layout, child 0 is the banner's LinearLayout and child 4 is the rectangle
		// view.
		LinearLayout banner = (LinearLayout) main.getChildAt(0);
		View rectangle = main.getChildAt(4);
		// showAD(2) puts the banner at bottom centre. Later, showAD(1) moves it to top right, and
		// showAD(3) shows the rectangle while hideAD(1) hides the banner.
		mokken.showAD(2);
		Host.idle();
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, banner.getGravity());
		mokken.hideAD(1);
		mokken.showAD(3);
		Host.idle();
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(View.VISIBLE, rectangle.getVisibility());
		mokken.showAD(1);
		mokken.hideAD(3);
		Host.idle();
		assertEquals(Gravity.RIGHT | Gravity.TOP, banner.getGravity());
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(View.GONE, rectangle.getVisibility());
	}

	@Test
	public void interstitialIsShownAndLoadedAgainAfterClosing() throws Exception {
		Host.launch();
		mokken.showDisplayAd(4);
		Host.idle();
		mokken.showDisplayAd(4);
		Host.idle();
		// The leading space matches the "loaded " prefix that the ad classes log before the unit
		// id.
		String id = " YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
		// Entries 0 and 1 are the banner and rectangle loads from launch. From entry 2 on comes
		// the interstitial's launch load, then shown, closed and a fresh load for each show.
		assertEquals(List.of("loaded" + id, "shown" + id, "closed" + id, "loaded" + id, "shown" + id,
				"closed" + id, "loaded" + id), Host.logged("AdMob").subList(2, 9));
	}

	@Test
	public void offerWallOpens() throws Exception {
		Host.launch();
		mokken.showCPIAdWall(1);
		Host.idle();
		assertEquals(List.of("activated", "wall opened"), Host.logged("GameFeat"));
	}

	@Test
	public void iconAdsShowAndHide() throws Exception {
		View icons = HostTest.mainLayout(Host.launch().get()).getChildAt(1);
		mokken.showIconAd(2);
		Host.idle();
		assertEquals(View.VISIBLE, icons.getVisibility());
		mokken.hideIconAd(2);
		Host.idle();
		assertEquals(View.GONE, icons.getVisibility());
	}

	@Test
	@Config(shadows = Host.Engine.class)
	public void grantedStorageEnablesTheRewardVideo() throws Exception {
		mokken activity = Host.launch().get();
		mokken.initRewardAd(true);
		// initRewardAd's permission request carries this code, and the result below is delivered
		// with the same code.
		assertEquals(928734986, shadowOf(activity).getLastRequestedPermission().requestCode);
		shadowOf(activity.getApplication()).grantPermissions(STORAGE);
		activity.onRequestPermissionsResult(928734986, new String[] {STORAGE},
				new int[] {PackageManager.PERMISSION_GRANTED});
		// Enabling is posted to the main looper, so it stays off until the test idles.
		assertFalse(mokken.isEnableRewardAd());
		Host.idle();
		assertTrue(mokken.isEnableRewardAd());
		assertTrue(mokken.checkRewardAd(5, "svc"));
		assertFalse(mokken.checkRewardAd(1, "svc"));
		mokken.showRewardAd(5, "svc");
		Host.idle();
		// Engine records the rewardSuccess call that the activity makes with the shown video's id.
		assertEquals(List.of("rewardSuccess svc"), Host.logged("engine"));
	}

	@Test
	public void refusedStorageLeavesTheRewardVideoOff() throws Exception {
		mokken activity = Host.launch().get();
		mokken.initRewardAd(true);
		activity.onRequestPermissionsResult(928734986, new String[] {STORAGE},
				new int[] {PackageManager.PERMISSION_DENIED});
		Host.idle();
		assertFalse(mokken.isEnableRewardAd());
		assertFalse(mokken.checkRewardAd(5, "svc"));
	}

	@Test
	public void checkPermissionStorageAsksUntilGranted() throws Exception {
		mokken activity = Host.launch().get();
		assertFalse(mokken.CheckPermissionStorage());
		// CheckPermissionStorage asks with request code 1, not the reward flow's code, and returns
		// false until the permission is granted.
		assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
		shadowOf(activity.getApplication()).grantPermissions(STORAGE);
		assertTrue(mokken.CheckPermissionStorage());
	}

	@Test
	public void removedAdsBuildNoAdAtAll() throws Exception {
		// The flag is written before launch, so it is in place when the activity starts; with it
		// set, none of the later calls builds or loads an ad.
		RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE)
				.edit().putBoolean("jp.talvano.app.mokken.Game2.flagRemoveAds", true).commit();
		ViewGroup main = HostTest.mainLayout(Host.launch().get());
		mokken.showAD(1);
		mokken.showAD(3);
		mokken.showDisplayAd(4);
		mokken.showIconAd(2);
		mokken.showCPIAdWall(1);
		mokken.initRewardAd(true);
		Host.idle();
		// Only two children remain in the overlay, against at least five in a normal launch.
		assertEquals(2, main.getChildCount());
		assertTrue(Host.logged("AdMob").isEmpty());
		assertTrue(Host.logged("nend").isEmpty());
		assertTrue(Host.logged("GameFeat").isEmpty());
	}
}
