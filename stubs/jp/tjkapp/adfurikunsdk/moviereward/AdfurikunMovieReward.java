/*
 * Stand-in for Adfurikun's reward video, an ad service not served here. Once started and resumed
 * it is prepared; playing a prepared video runs start, finish and close through the listener.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.util.Log;

public class AdfurikunMovieReward {
	private final String appId;
	private AdfurikunMovieRewardListener listener;
	private boolean started, resumed, prepared;

	public AdfurikunMovieReward(String appId, Activity activity) {
		this.appId = appId;
	}

	public void setAdfurikunMovieRewardListener(AdfurikunMovieRewardListener listener) {
		this.listener = listener;
	}

	public void onStart() {
		started = true;
		prepare();
	}

	public void onResume() {
		resumed = true;
		prepare();
	}

	public void onPause() {
		resumed = false;
		Log.i("Adfurikun", "paused");
	}

	public void onStop() {
		started = false;
		Log.i("Adfurikun", "stopped");
	}

	public void onDestroy() {
		prepared = false;
		Log.i("Adfurikun", "destroyed");
	}

	public boolean isPrepared() {
		return prepared;
	}

	public void play() {
		if (prepared) {
			MovieRewardData data = new MovieRewardData();
			Log.i("Adfurikun", "played " + appId);
			listener.onStartPlaying(data);
			listener.onFinishedPlaying(data);
			listener.onAdClose(data);
		}
	}

	private void prepare() {
		if (started && resumed && !prepared) {
			prepared = true;
			Log.i("Adfurikun", "prepared " + appId);
			if (listener != null) {
				listener.onPrepareSuccess();
			}
		}
	}
}
