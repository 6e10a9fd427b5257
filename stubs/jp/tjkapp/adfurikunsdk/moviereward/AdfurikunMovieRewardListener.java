/*
 * Stand-in for Adfurikun's reward video listener, an ad service not served here.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

public interface AdfurikunMovieRewardListener {
	void onPrepareSuccess();

	void onStartPlaying(MovieRewardData data);

	void onFailedPlaying(MovieRewardData data);

	void onFinishedPlaying(MovieRewardData data);

	void onAdClose(MovieRewardData data);
}
