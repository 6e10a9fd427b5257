/*
 * Stand-in for the Google+ +1 button, which is not served here: a plain button marked "+1" that,
 * once initialised, opens its URL for a result with its request code.
 */
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

public class PlusOneButton extends Button {
	public static final int SIZE_STANDARD = 3;

	public PlusOneButton(Context context) {
		super(context);
		setText("+1");
	}

	public void setSize(int size) {
		setTextSize(12 + 2 * size);
	}

	public void initialize(String url, int activityRequestCode) {
		// Clicking just views the URL, while Google's button opens a +1 dialog.
		setOnClickListener(v -> ((Activity) getContext()).startActivityForResult(
				new Intent(Intent.ACTION_VIEW, Uri.parse(url)), activityRequestCode));
	}
}
