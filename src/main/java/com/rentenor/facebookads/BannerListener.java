/*
 * Forwards a banner's SDK callbacks to the matching FacebookAds event methods one for one. Only an
 * error passes data, and only its message text; the Ad argument is never read.
 */
package com.rentenor.facebookads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class BannerListener implements AdListener {

	private final FacebookAds facebookAds;

	BannerListener(FacebookAds facebookAds) {
		this.facebookAds = facebookAds;
	}

	public void onError(Ad ad, AdError adError) {
		facebookAds.BannerAdError(adError.getErrorMessage());
	}

	public void onAdLoaded(Ad ad) {
		facebookAds.BannerAdLoaded();
	}

	public void onAdClicked(Ad ad) {
		facebookAds.BannerAdClicked();
	}

	public void onLoggingImpression(Ad ad) {
		facebookAds.BannerAdImpression();
	}
}
