// Stand-in for the Audience Network SDK.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

	private final String placementId;
	private boolean invalidated;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.placementId = placementId;
		setMinimumHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
	}

	public AdLoadConfig buildLoadAdConfig() {
		return new AdLoadConfig();
	}

	/**
	 * Answers at once here; the SDK loads over the network and calls back later.
	 */
	public void loadAd(AdLoadConfig config) {
		if (!config.fill(this, placementId))
			return;
		config.listener.onAdLoaded(this);
		config.listener.onLoggingImpression(this);
		setOnClickListener(view -> config.listener.onAdClicked(this));
	}

	public boolean isAdInvalidated() {
		return invalidated;
	}

	public void destroy() {
		invalidated = true;
	}
}
