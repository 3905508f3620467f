/*
 * Lays out a native banner on load as NativeListener does, but with no media view. It also places
 * an AdChoices view alone in the arrangement named by choiceComp, and it registers the
 * call-to-action together with the icon view. Errors and the other callbacks raise the
 * NativeBanner events.
 */
package com.rentenor.facebookads;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeBannerAd;

import java.util.Collections;

// As NativeListener, but a native banner has no main media and shows its AdChoices.
class NativeBannerListener extends NativeListener {

	private final String choiceComp;

	NativeBannerListener(FacebookAds facebookAds, String titleComp, String subtitleComp, String ctaComp,
			String logoComp, String mediaComp, String choiceComp, ViewGroup viewGroup, Context context) {
		super(facebookAds, titleComp, subtitleComp, ctaComp, logoComp, mediaComp, viewGroup, context);
		this.choiceComp = choiceComp;
	}

	public void onAdLoaded(Ad ad) {
		// The ad comes from FacebookAds, not from the callback's argument.
		NativeBannerAd nativeBannerAd = facebookAds.nativeBannerAd;
		try {
			MediaView iconView = show(nativeBannerAd);
			// Replaces whatever the choiceComp arrangement held before.
			put(choiceComp, new AdOptionsView(context, nativeBannerAd, null));
			facebookAds.NativeBannerAdLoaded();
			nativeBannerAd.registerViewForInteraction(viewGroup, iconView, Collections.singletonList(view(ctaComp)));
		} catch (IllegalArgumentException e) {
			facebookAds.NativeBannerAdError(e.getMessage());
		}
	}

	public void onMediaDownloaded(Ad ad) {
		facebookAds.NativeBannerAdMediaDownloaded();
	}

	public void onError(Ad ad, AdError adError) {
		facebookAds.NativeBannerAdError(adError.getErrorMessage());
	}

	public void onAdClicked(Ad ad) {
		facebookAds.NativeBannerAdClicked();
	}

	public void onLoggingImpression(Ad ad) {
		facebookAds.NativeBannerAdImpressionLogged();
	}
}
