/*
 * Stand-in for the Google Play games achievements, which are not served here. Each achievement's
 * steps are kept in memory, and each change leaves a line in the log.
 */
package com.google.android.gms.games.achievement;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Achievements {
	private final Map<String, Integer> steps = new HashMap<>();

	public Intent getAchievementsIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
	}

	/** Unlocks in the background, once the main looper has run. */
	public void unlock(GoogleApiClient client, String id) {
		new Handler(Looper.getMainLooper()).post(() -> unlockImmediate(client, id));
	}

	public synchronized void unlockImmediate(GoogleApiClient client, String id) {
		// Only logs and keeps no unlocked state, where Play games records the unlock for the
		// player.
		Log.i("PlayGames", "unlocked " + id);
	}

	/** Sets the steps in the background, once the main looper has run. */
	public void setSteps(GoogleApiClient client, String id, int numSteps) {
		new Handler(Looper.getMainLooper()).post(() -> setStepsImmediate(client, id, numSteps));
	}

	/** Steps never go down. */
	public synchronized void setStepsImmediate(GoogleApiClient client, String id, int numSteps) {
		int kept = steps.merge(id, numSteps, Math::max);
		Log.i("PlayGames", "steps " + id + " " + kept);
	}
}
