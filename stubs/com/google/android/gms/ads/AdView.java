/*
 * Stand-in for AdMob's banner view, an ad service not served here: a light grey block of its
 * ad size that logs what happens to it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize = AdSize.BANNER;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	/**
	 * Only logs, where AdMob's AdView fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
		Log.i("AdMob", "loaded " + adUnitId);
	}

	public void pause() {
		Log.i("AdMob", "paused " + adUnitId);
	}

	public void resume() {
		Log.i("AdMob", "resumed " + adUnitId);
	}

	public void destroy() {
		Log.i("AdMob", "destroyed " + adUnitId);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
	}
}
