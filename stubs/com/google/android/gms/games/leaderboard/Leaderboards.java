/*
 * Stand-in for the Google Play games leaderboards, which are not served here. Each board's best
 * score is kept in memory, and each submission leaves a line in the log.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Leaderboards {
	private final Map<String, Long> best = new HashMap<>();

	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
				.putExtra("leaderboardId", leaderboardId);
	}

	/** Submits in the background: the score counts once the main looper has run. */
	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		new Handler(Looper.getMainLooper()).post(() -> submitScoreImmediate(client, leaderboardId, score));
	}

	public synchronized void submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score) {
		// Higher always wins here, while real Play Games boards may rank lower scores as better.
		long kept = best.merge(leaderboardId, score, Math::max);
		Log.i("PlayGames", "score " + leaderboardId + " " + score + ", best " + kept);
	}
}
