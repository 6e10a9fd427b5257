/*
 * Stand-in for AdMob's interstitial ad, an ad service not served here. A loaded ad can be shown
 * once; it then closes on the main looper and tells its listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		Log.i("AdMob", "loaded " + adUnitId);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Log.i("AdMob", "shown " + adUnitId);
			// Closes itself on the next looper turn, while AdMob's ad stays up until the user
			// closes it.
			new Handler(Looper.getMainLooper()).post(() -> {
				Log.i("AdMob", "closed " + adUnitId);
				if (listener != null) {
					listener.onAdClosed();
				}
			});
		}
	}
}
