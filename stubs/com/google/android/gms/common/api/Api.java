/*
 * Stand-in for Google Play services' API key type, which is not served here: one names a service
 * that a GoogleApiClient is built with.
 */
package com.google.android.gms.common.api;

public final class Api {
}
