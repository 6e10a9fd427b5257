/*
 * Stand-in for SDKBox, which is not served here. No plug-in is installed, so it claims no
 * activity result and no back press; each call leaves a line in the log.
 */
package com.sdkbox.plugin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class SDKBox {
	private static final String TAG = "SDKBox";

	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	public static void onStart() {
		Log.i(TAG, "onStart");
	}

	public static void onPause() {
		Log.i(TAG, "onPause");
	}

	public static void onResume() {
		Log.i(TAG, "onResume");
	}

	public static void onStop() {
		Log.i(TAG, "onStop");
	}

	public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
		return false;
	}

	public static boolean onBackPressed() {
		Log.i(TAG, "onBackPressed");
		return false;
	}
}
