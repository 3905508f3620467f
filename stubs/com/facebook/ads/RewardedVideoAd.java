// Stand-in for the Audience Network SDK.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends LoadableAd {

	public RewardedVideoAd(Context context, String placementId) {
		super(placementId);
	}

	/**
	 * Plays nothing, unlike the SDK's video ad.
	 */
	public void show() {
		loaded = false;
		RewardedVideoAdListener listener = (RewardedVideoAdListener) this.listener;
		listener.onLoggingImpression(this);
		listener.onRewardedVideoCompleted();
		listener.onRewardedVideoClosed();
	}
}
