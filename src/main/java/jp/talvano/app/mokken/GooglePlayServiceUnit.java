/*
 * Wraps one GoogleApiClient built with the Games API so the activity can sign in, submit
 * leaderboard scores and achievement progress, and open the leaderboard and achievement screens.
 * start and stop connect and disconnect the client. Every show and send method first checks
 * isConnected, so a call made while signed out is dropped with no error and no retry. Achievements
 * share the leaderboard's sign-in state, and a suspended connection is reconnected at once.
 */
package jp.talvano.app.mokken;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Leaderboards and achievements through the Google Play games API. Logged in means the client is
 * connected; while it is not, nothing is sent or shown.
 */
public class GooglePlayServiceUnit implements GoogleApiClient.ConnectionCallbacks {
	/**
	 * Request codes for the Play games screens; their results come back to the activity's
	 * onActivityResult with these codes.
	 */
	private static final int REQUEST_LEADERBOARD = 9002;
	private static final int REQUEST_ACHIEVEMENTS = 9003;

	private final Activity activity;
	private final GoogleApiClient client;

	public GooglePlayServiceUnit(Activity activity) {
		this.activity = activity;
		client = new GoogleApiClient.Builder(activity)
				.addConnectionCallbacks(this)
				.addApi(Games.API)
				.build();
	}

	public void start() {
		client.connect();
	}

	public void stop() {
		client.disconnect();
	}

	public boolean isLoginedLeaderBoard() {
		return client.isConnected();
	}

	public void loginLeaderBoard() {
		if (!client.isConnected()) {
			client.connect();
		}
	}

	public void showLeaderBoard(String boardId) {
		if (client.isConnected()) {
			activity.startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(client, boardId), REQUEST_LEADERBOARD);
		}
	}

	/**
	 * Immediate and Sync differ only in which submit call they make; both skip the call while
	 * signed out.
	 */
	public void sendScoreImmediate(String boardId, int score) {
		if (client.isConnected()) {
			Games.Leaderboards.submitScoreImmediate(client, boardId, score);
		}
	}

	public void sendScoreSync(String boardId, int score) {
		if (client.isConnected()) {
			Games.Leaderboards.submitScore(client, boardId, score);
		}
	}

	public boolean isLoginedAchievement() {
		return isLoginedLeaderBoard();
	}

	public void loginAchievement() {
		loginLeaderBoard();
	}

	public void showAchievement() {
		if (client.isConnected()) {
			activity.startActivityForResult(
					Games.Achievements.getAchievementsIntent(client), REQUEST_ACHIEVEMENTS);
		}
	}

	/**
	 * 100 percent unlocks the achievement; less sets its progress to the percentage.
	 */
	public void sendAchievementImmediate(String achievementId, int percentComplete) {
		if (client.isConnected()) {
			// Any value of 100 or more unlocks, so 150 unlocks too; below that the percentage is
			// passed on unchanged as the step count, so 40 sets 40 steps.
			if (percentComplete >= 100) {
				Games.Achievements.unlockImmediate(client, achievementId);
			} else {
				Games.Achievements.setStepsImmediate(client, achievementId, percentComplete);
			}
		}
	}

	public void sendAchievementSync(String achievementId, int percentComplete) {
		if (client.isConnected()) {
			if (percentComplete >= 100) {
				Games.Achievements.unlock(client, achievementId);
			} else {
				Games.Achievements.setSteps(client, achievementId, percentComplete);
			}
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		System.out.println("GooglePlayServiceUnit onConnected()");
	}

	@Override
	public void onConnectionSuspended(int cause) {
		// Until this reconnect completes, isConnected is false, so sends made in that gap are
		// dropped.
		client.connect();
	}
}
