/*
 * Relays each rewarded-video SDK callback to the FacebookAds event of the same kind. The completed
 * and closed callbacks carry no Ad, and an error passes only its message text.
 */
package com.rentenor.facebookads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

class RewardedListener implements RewardedVideoAdListener {

	private final FacebookAds facebookAds;

	RewardedListener(FacebookAds facebookAds) {
		this.facebookAds = facebookAds;
	}

	public void onError(Ad ad, AdError adError) {
		facebookAds.RewardedAdError(adError.getErrorMessage());
	}

	public void onAdLoaded(Ad ad) {
		facebookAds.RewardedAdLoaded();
	}

	public void onAdClicked(Ad ad) {
		facebookAds.RewardedAdClicked();
	}

	public void onLoggingImpression(Ad ad) {
		facebookAds.RewardedAdImpression();
	}

	public void onRewardedVideoCompleted() {
		facebookAds.RewardedAdVideoCompleted();
	}

	public void onRewardedVideoClosed() {
		facebookAds.RewardedAdVideoClosed();
	}
}
