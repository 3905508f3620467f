/*
 * Relays each interstitial SDK callback, including display and dismissal, to the FacebookAds event
 * method of the same kind. Only an error passes data, and only its message text; the Ad argument
 * is never read.
 */
package com.rentenor.facebookads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {

	private final FacebookAds facebookAds;

	InterstitialListener(FacebookAds facebookAds) {
		this.facebookAds = facebookAds;
	}

	/**
	 * An error reaches the user's blocks as plain text, with no error code.
	 */
	public void onError(Ad ad, AdError adError) {
		facebookAds.InterstitialAdError(adError.getErrorMessage());
	}

	public void onAdLoaded(Ad ad) {
		facebookAds.InterstitialAdLoaded();
	}

	public void onAdClicked(Ad ad) {
		facebookAds.InterstitialAdClicked();
	}

	public void onLoggingImpression(Ad ad) {
		facebookAds.InterstitialAdImpression();
	}

	public void onInterstitialDisplayed(Ad ad) {
		facebookAds.InterstitialAdDisplayed();
	}

	public void onInterstitialDismissed(Ad ad) {
		facebookAds.InterstitialAdDismissed();
	}
}
