/*
 * Stand-in for nend's icon view, an ad service not served here: a plain orange block.
 */
package net.nend.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class NendAdIconView extends View {
	public NendAdIconView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(255, 140, 0));
	}

	/**
	 * Ignored here, while nend's view toggles its title.
	 */
	public void setTitleVisible(boolean visible) {
	}

	public void setIconSpaceEnabled(boolean enabled) {
	}
}
