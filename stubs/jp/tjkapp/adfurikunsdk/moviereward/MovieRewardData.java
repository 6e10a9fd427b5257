/*
 * Stand-in for Adfurikun's data on a played video, an ad service not served here.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

public class MovieRewardData {
}
