/*
 * Stand-in for Google Play services' client, a sign-in service that is not served here. Connecting
 * signs in one local player at once and tells the connection callbacks; disconnecting signs out.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public static class Builder {
		private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

		public Builder(Context context) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
			callbacks.add(listener);
			return this;
		}

		public Builder addApi(Api api) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(callbacks);
		}
	}

	private final List<ConnectionCallbacks> callbacks;
	private boolean connected;

	private GoogleApiClient(List<ConnectionCallbacks> callbacks) {
		this.callbacks = callbacks;
	}

	public void connect() {
		// Signs in at once and calls onConnected before returning, where Play services connects
		// asynchronously and calls back later.
		if (!connected) {
			connected = true;
			Log.i("PlayGames", "signed in");
			for (ConnectionCallbacks callback : callbacks) {
				callback.onConnected(null);
			}
		}
	}

	public void disconnect() {
		if (connected) {
			connected = false;
			Log.i("PlayGames", "signed out");
		}
	}

	public boolean isConnected() {
		return connected;
	}
}
