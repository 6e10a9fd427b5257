/*
 * Stand-in for nend's icon loader, an ad service not served here: it logs what happens to its
 * icons.
 */
package net.nend.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class NendAdIconLoader {
	private final int spotId;
	private final List<NendAdIconView> icons = new ArrayList<>();

	public NendAdIconLoader(Context context, int spotId, String apiKey) {
		this.spotId = spotId;
	}

	public void addIconView(NendAdIconView icon) {
		icons.add(icon);
	}

	public void loadAd() {
		Log.i("nend", "loaded " + icons.size() + " icons for spot " + spotId);
	}

	public void pause() {
		Log.i("nend", "paused");
	}

	public void resume() {
		Log.i("nend", "resumed");
	}
}
