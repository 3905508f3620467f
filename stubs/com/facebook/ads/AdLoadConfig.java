// Stand-in for the Audience Network SDK.
package com.facebook.ads;

public class AdLoadConfig {

	AdListener listener;

	public AdLoadConfig withAdListener(AdListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Ignores the flag; the SDK caches media according to it.
	 */
	public AdLoadConfig withMediaCacheFlag(NativeAdBase.MediaCacheFlag flag) {
		return this;
	}

	public AdLoadConfig build() {
		return this;
	}

	// Fills any id but one empty after its test prefix.
	boolean fill(Ad ad, String placementId) {
		if (!placementId.substring(placementId.indexOf('#') + 1).isEmpty())
			return true;
		listener.onError(ad, new AdError("No fill"));
		return false;
	}
}
