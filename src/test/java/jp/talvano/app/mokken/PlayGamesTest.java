/*
 * Checks how sign-in gates leaderboards and achievements. After stop signs the client out, scores,
 * achievements and screens are dropped, and a login call reconnects at once. The expected
 * PlayGames log then shows only what was sent while signed in.
 */
package jp.talvano.app.mokken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
	@Test
	public void leaderboardKeepsTheBestScoreWhileLoggedIn() throws Exception {
		ActivityController<mokken> controller = Host.launch();
		controller.stop();
		assertFalse(mokken.isLoginedLeaderBoard());
		mokken.sendScore("board", 500);
		mokken.showLeaderBoard("board");
		// While signed out, showLeaderBoard starts no activity at all.
		assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
		mokken.loginLeaderBoard();
		assertTrue(mokken.isLoginedLeaderBoard());
		mokken.showLeaderBoard("board");
		Intent shown = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
		assertEquals("board", shown.getStringExtra("leaderboardId"));
		mokken.sendScore("board", 120);
		mokken.addScore("board", 90);
		Host.idle();
		// The 500 sent while signed out never arrived, and the best stays 120 after the lower 90.
		assertEquals(List.of("signed in", "signed out", "signed in", "score board 120, best 120",
				"score board 90, best 120"), Host.logged("PlayGames"));
	}

	@Test
	public void achievementsUnlockAtFullAndOtherwiseTakeTheProgress() throws Exception {
		ActivityController<mokken> controller = Host.launch();
		controller.stop();
		mokken.sendAchievement("first", 100);
		mokken.loginAchievement();
		assertTrue(mokken.isLoginedAchievement());
		mokken.showAchievement();
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS",
				shadowOf(controller.get()).getNextStartedActivityForResult().intent.getAction());
		mokken.sendAchievement("first", 100);
		mokken.addAchievements("collector", 40);
		// Idling lets the work posted to the main looper log before the list is read.
		Host.idle();
		// The first unlock was sent while signed out and is missing; 40 percent progress becomes
		// 40 steps.
		assertEquals(List.of("signed in", "signed out", "signed in", "unlocked first", "steps collector 40"),
				Host.logged("PlayGames"));
	}
}
