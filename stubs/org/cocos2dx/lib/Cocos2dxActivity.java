/*
 * Stand-in for cocos2d-x's activity; the engine is native code that cannot be had here. Its part
 * that the app relies on: the view from onCreateView is the content, under all the app adds.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set bare, while cocos2d-x puts it inside a FrameLayout.
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
