/*
 * Checks the activity's static calls that reach other apps and the system: sharing to Twitter and
 * LINE, opening URLs, finding and starting installed packages, the clipboard and device facts. The
 * shadow activity records the intents the activity started, and the checks read them back in the
 * order of the calls.
 */
package jp.talvano.app.mokken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
	@Test
	public void twitterSharesTextAndImage() throws Exception {
		ShadowActivity activity = shadowOf(Host.launch().get());
		mokken.sendTwitter("text");
		Intent text = activity.getNextStartedActivity();
		assertEquals("text/plain", text.getType());
		assertEquals("text", text.getStringExtra(Intent.EXTRA_TEXT));
		mokken.sendTwitterWithResult("text", 2);
		ShadowActivity.IntentForResult withResult = activity.getNextStartedActivityForResult();
		// The with-result share uses 1001, the code whose RESULT_OK HostTest turns into
		// giveIncentive, and it is aimed at the Twitter app by package.
		assertEquals(1001, withResult.requestCode);
		assertEquals("com.twitter.android", withResult.intent.getPackage());
		mokken.sendTwitterWithImage("text", "/sdcard/shot.png", 3);
		Intent image = activity.getNextStartedActivityForResult().intent;
		assertEquals("image/png", image.getType());
		// The image path is sent as a file URI in EXTRA_STREAM.
		assertEquals(Uri.parse("file:///sdcard/shot.png"), image.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void lineGetsEncodedTextAndImagePath() throws Exception {
		ShadowActivity activity = shadowOf(Host.launch().get());
		mokken.SendLine("a b&c");
		assertEquals(Uri.parse("line://msg/text/a+b%26c"), activity.getNextStartedActivity().getData());
		mokken.SendLineWithImage("/sdcard/shot.png");
		// The image path is appended as it is, hence the double slash after image/.
		assertEquals(Uri.parse("line://msg/image//sdcard/shot.png"), activity.getNextStartedActivity().getData());
	}

	@Test
	public void openUrlViewsIt() throws Exception {
		ShadowActivity activity = shadowOf(Host.launch().get());
		mokken.openURL("https://example.com/");
		Intent view = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://example.com/"), view.getData());
	}

	@Test
	public void otherAppsAreFoundAndLaunched() throws Exception {
		ShadowActivity activity = shadowOf(Host.launch().get());
		// The app's own package counts as installed; an absent or empty name does not.
		assertTrue(mokken.isInstalled("jp.talvano.app.mokken"));
		assertFalse(mokken.isInstalled("com.example.absent"));
		assertFalse(mokken.isInstalled(""));
		mokken.execApp("com.example.absent");
		// execApp on an absent package starts nothing.
		assertEquals(null, activity.getNextStartedActivity());
		mokken.execApp("jp.talvano.app.mokken");
		// For its own package, execApp starts the launcher activity named in the manifest.
		assertEquals("jp.talvano.app.mokken.mokken", activity.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void textIsCopiedToTheClipboard() throws Exception {
		Context activity = Host.launch().get();
		mokken.copyToClipboard("label", "text");
		// The copy is posted to the main looper, so it lands only after idling.
		Host.idle();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void deviceFactsComeFromTheSystem() throws Exception {
		Context activity = Host.launch().get();
		assertEquals("en", mokken.getLanguage());
		assertEquals(Build.MODEL, mokken.getModelName());
		assertEquals(Build.VERSION.RELEASE, mokken.getOSVersion());
		// The test expects API level 35, so it depends on the SDK level the runner is set to.
		assertEquals(35, mokken.getOSVersionInt());
		assertTrue(mokken.isNetworked());
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With no active network reported, isNetworked turns false.
		assertFalse(mokken.isNetworked());
	}
}
