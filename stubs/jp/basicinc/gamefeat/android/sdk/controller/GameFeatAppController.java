/*
 * Stand-in for GameFeat's controller, an ad service not served here: it logs what a user would
 * see of the offer wall.
 */
package jp.basicinc.gamefeat.android.sdk.controller;

import android.content.Context;
import android.util.Log;

public class GameFeatAppController {
	public void activateGF(Context context, boolean useCustom, boolean useIcon, boolean useOther) {
		Log.i("GameFeat", "activated");
	}

	public void show(Context context) {
		Log.i("GameFeat", "wall opened");
	}
}
