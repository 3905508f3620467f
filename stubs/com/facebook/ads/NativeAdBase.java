// Stand-in for the Audience Network SDK.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public abstract class NativeAdBase extends LoadableAd {

	public enum MediaCacheFlag {
		ALL
	}

	NativeAdBase(String placementId) {
		super(placementId);
	}

	public String getAdvertiserName() {
		return placementId;
	}

	public String getAdBodyText() {
		return "Body of " + placementId;
	}

	public String getAdCallToAction() {
		return "Install Now";
	}

	/**
	 * Logs the impression at once; the SDK logs it on display.
	 */
	void register(List<View> clickableViews) {
		for (View view : clickableViews)
			view.setOnClickListener(clicked -> listener.onAdClicked(this));
		listener.onLoggingImpression(this);
	}
}
