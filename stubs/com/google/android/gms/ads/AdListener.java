/*
 * Stand-in for AdMob's ad listener, which is not served here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * Only onAdClosed exists here; AdMob's AdListener also has load, open and failure callbacks.
	 */
	public void onAdClosed() {
	}
}
