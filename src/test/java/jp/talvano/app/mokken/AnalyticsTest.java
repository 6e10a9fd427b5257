/*
 * Checks that sendScreen and sendTrack reach the tracker as hits once the main looper has run.
 */
package jp.talvano.app.mokken;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	@Test
	public void screenViewIsSentForTheScreen() throws Exception {
		Host.launch();
		mokken.sendScreen("title");
		Host.idle();
		// The tracker logs the hit as a key-sorted map with the tracking id, and cd carries the
		// screen name.
		assertEquals(List.of("{cd=title, t=screenview, tid=YOUR_ANALYTICS_TRACKING_ID}"), Host.logged("Analytics"));
	}

	@Test
	public void eventIsSentWithItsFourValues() throws Exception {
		Host.launch();
		mokken.sendTrack("game", "clear", "stage1", 3);
		Host.idle();
		assertEquals(List.of("{ea=clear, ec=game, el=stage1, ev=3, t=event, tid=YOUR_ANALYTICS_TRACKING_ID}"),
				Host.logged("Analytics"));
	}
}
