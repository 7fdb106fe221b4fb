/*
 * Stand-in for the Youmi ad SDK's AdManager: an ad service, not rebuilt here. It takes the call
 * MainScreen makes and does nothing; no ad is ever fetched or shown.
 */
package net.youmi.android;

public class AdManager {
	public static void init(String appId, String appSecret, int requestInterval,
			boolean testMode, String version) {
	}
}
