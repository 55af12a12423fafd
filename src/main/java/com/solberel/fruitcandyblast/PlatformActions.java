/*
 * Lists the host services the game calls: store links, app sharing and interstitial ads.
 */
package com.solberel.fruitcandyblast;

public interface PlatformActions { 
	String getDeveloperUrl();

	String getAppStoreUrl();

	void shareApp();

	void showInterstitial();
}
