// Stand-in for the Audience Network SDK.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadableAd {

	public InterstitialAd(Context context, String placementId) {
		super(placementId);
	}

	/**
	 * Displays nothing, unlike the SDK.
	 */
	public void show() {
		loaded = false;
		InterstitialAdListener listener = (InterstitialAdListener) this.listener;
		listener.onInterstitialDisplayed(this);
		listener.onLoggingImpression(this);
		listener.onInterstitialDismissed(this);
	}
}
