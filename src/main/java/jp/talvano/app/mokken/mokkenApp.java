/*
 * Application class that lazily builds one analytics Tracker for the tracking id and hands that
 * same tracker to every caller.
 */
package jp.talvano.app.mokken;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class mokkenApp extends Application {
	private static final String ANALYTICS_TRACKING_ID = "YOUR_ANALYTICS_TRACKING_ID";

	private Tracker tracker = null;

	/**
	 * The tracker is made on the first call and shared by every later one.
	 */
	synchronized public Tracker getTracker() {
		// synchronized keeps two first calls on different threads from building two trackers.
		if (tracker == null) {
			tracker = GoogleAnalytics.getInstance(this).newTracker(ANALYTICS_TRACKING_ID);
		}
		return tracker;
	}
}
