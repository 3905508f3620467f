// Stand-in for the Audience Network SDK.
package com.facebook.ads;

abstract class LoadableAd implements Ad {

	final String placementId;
	AdListener listener;
	boolean loaded;
	private boolean invalidated;

	LoadableAd(String placementId) {
		this.placementId = placementId;
	}

	public AdLoadConfig buildLoadAdConfig() {
		return new AdLoadConfig();
	}

	/**
	 * Answers synchronously here; the SDK's load finishes later.
	 */
	public void loadAd(AdLoadConfig config) {
		listener = config.listener;
		if (!config.fill(this, placementId))
			return;
		loaded = true;
		if (listener instanceof NativeAdListener)
			((NativeAdListener) listener).onMediaDownloaded(this);
		listener.onAdLoaded(this);
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public boolean isAdInvalidated() {
		return invalidated;
	}

	public void destroy() {
		invalidated = true;
	}
}
