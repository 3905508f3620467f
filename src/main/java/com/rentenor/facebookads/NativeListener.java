/*
 * Fills a native ad's layout once it loads. It finds the screen's components by their Designer
 * names through reflection, writes the ad's texts into the title, subtitle and call-to-action
 * views, and puts fresh MediaViews alone in the logo and media arrangements. It then raises the
 * loaded event and registers the call-to-action as the only clickable view. A missing component
 * name becomes an error event instead of a crash, and the other SDK callbacks map one to one onto
 * FacebookAds events.
 */
package com.rentenor.facebookads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.appinventor.components.runtime.AndroidViewComponent;

import java.util.Collections;

class NativeListener implements NativeAdListener {

	/**
	 * Package-private so that NativeBannerListener can reuse them.
	 */
	final FacebookAds facebookAds;
	final String titleComp, subtitleComp, ctaComp, logoComp, mediaComp;
	final ViewGroup viewGroup;
	final Context context;

	NativeListener(FacebookAds facebookAds, String titleComp, String subtitleComp, String ctaComp, String logoComp,
			String mediaComp, ViewGroup viewGroup, Context context) {
		this.facebookAds = facebookAds;
		this.titleComp = titleComp;
		this.subtitleComp = subtitleComp;
		this.ctaComp = ctaComp;
		this.logoComp = logoComp;
		this.mediaComp = mediaComp;
		this.viewGroup = viewGroup;
		this.context = context;
	}

	// A screen holds its components as public fields named as in the Designer.
	View view(String name) {
		// Any reflective failure, such as a name with no public field, becomes an
		// IllegalArgumentException that names the component.
		try {
			return ((AndroidViewComponent) facebookAds.$form().getClass().getField(name).get(facebookAds.$form()))
					.getView();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("No component named " + name);
		}
	}

	// Puts the view alone in the named arrangement.
	<V extends View> V put(String name, V child) {
		ViewGroup arrangement = (ViewGroup) view(name);
		// Clearing first makes a reload replace the old view instead of stacking a second one.
		arrangement.removeAllViews();
		arrangement.addView(child);
		return child;
	}

	// Shows the ad's texts and gives back its icon's view.
	MediaView show(NativeAdBase ad) {
		((TextView) view(titleComp)).setText(ad.getAdvertiserName());
		((TextView) view(subtitleComp)).setText(ad.getAdBodyText());
		((TextView) view(ctaComp)).setText(ad.getAdCallToAction());
		return put(logoComp, new MediaView(context));
	}

	public void onAdLoaded(Ad ad) {
		// The ad is read from FacebookAds, not from the callback's argument.
		NativeAd nativeAd = facebookAds.nativeAd;
		try {
			MediaView iconView = show(nativeAd);
			MediaView mediaView = put(mediaComp, new MediaView(context));
			// Raised before registration, so the user's handlers already see the texts in place.
			facebookAds.NativeAdLoaded();
			nativeAd.registerViewForInteraction(viewGroup, mediaView, iconView, Collections.singletonList(view(ctaComp)));
		} catch (IllegalArgumentException e) {
			facebookAds.NativeAdError(e.getMessage());
		}
	}

	public void onMediaDownloaded(Ad ad) {
		facebookAds.NativeAdMediaDownloaded();
	}

	public void onError(Ad ad, AdError adError) {
		facebookAds.NativeAdError(adError.getErrorMessage());
	}

	public void onAdClicked(Ad ad) {
		facebookAds.NativeAdClicked();
	}

	public void onLoggingImpression(Ad ad) {
		facebookAds.NativeAdImpressionLogged();
	}
}
