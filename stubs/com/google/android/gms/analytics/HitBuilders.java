/*
 * Stand-in for Google Analytics' hit builders, which are not served here: each builds its hit as
 * a map of parameters.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
	static class HitBuilder {
		final Map<String, String> hit = new HashMap<>();

		HitBuilder(String type) {
			// Keys have no leading ampersand here, unlike the real builders' "&t", "&ec", "&ea",
			// "&el" and "&ev".
			hit.put("t", type);
		}

		public Map<String, String> build() {
			return new HashMap<>(hit);
		}
	}

	public static class AppViewBuilder extends HitBuilder {
		public AppViewBuilder() {
			super("screenview");
		}
	}

	public static class EventBuilder extends HitBuilder {
		public EventBuilder() {
			super("event");
		}

		public EventBuilder setCategory(String category) {
			hit.put("ec", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			hit.put("ea", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			hit.put("el", label);
			return this;
		}

		public EventBuilder setValue(long value) {
			hit.put("ev", Long.toString(value));
			return this;
		}
	}
}
