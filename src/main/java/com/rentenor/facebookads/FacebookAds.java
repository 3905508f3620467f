/*
 * Exposes Facebook Audience Network ads to App Inventor blocks as a non-visible component.
 * Initialize starts the SDK and reports the outcome through InitializeSuccess. Each Load method
 * creates a fresh SDK ad object for its format, attaches a listener built with this component, and
 * starts loading; the public event methods forward to EventDispatcher so blocks can react. Banner,
 * interstitial and rewarded ads each keep one live instance, which the next load destroys and the
 * form's destroy hook releases, while native ads are replaced without being destroyed. The Show
 * methods need a completed load, and DebugBuild only takes effect if it is set before Initialize.
 */
package com.rentenor.facebookads;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.facebook.ads.RewardedVideoAd;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.Arrays;

public class FacebookAds extends AndroidNonvisibleComponent {

	/**
	 * Application context taken once in the constructor; every SDK call and every ad object in
	 * this class uses it rather than the form.
	 */
	private final Context context;
	/**
	 * Read only inside Initialize, so changing it after the SDK is initialized has no effect.
	 */
	private boolean isDebug = false;
	/**
	 * Local copy of test mode used to prefix placement ids; the TestMode getter reads AdSettings
	 * instead of this field.
	 */
	private boolean testMode = false;
	/**
	 * Protected, unlike the other ad fields; each load overwrites it without destroying the
	 * previous ad, and the destroy hook does not touch it.
	 */
	protected NativeAd nativeAd;
	protected NativeBannerAd nativeBannerAd;
	private AdView bannerAd;
	private InterstitialAd interstitialAd;
	private RewardedVideoAd rewardedAd;

	public FacebookAds(ComponentContainer container) {
		super(container.$form());
		context = container.$context().getApplicationContext();
		// Releases the three ad kinds that keep a destroyable instance when the form goes away;
		// each check skips formats that were never loaded.
		container.$form().registerForOnDestroy(() ->  {
			if (bannerAd != null)
				bannerAd.destroy();
			if (interstitialAd != null)
				interstitialAd.destroy();
			if (rewardedAd != null)
				rewardedAd.destroy();
		});
		new Extension(container, "FacebookAds");
	}

	// MAIN function
	@SimpleFunction(description = "")
	public void Initialize() {
		// If the SDK is already up, the init settings are skipped and InitializeSuccess fires at
		// once with true, so blocks receive the same event on both paths.
		if (!AudienceNetworkAds.isInitialized(context)) {
			if (isDebug)
				AdSettings.turnOnSDKDebugger(context);
			// The init listener maps the SDK result's success flag and message straight onto the
			// InitializeSuccess event.
			AudienceNetworkAds.buildInitSettings(context)
					.withInitListener(initResult -> InitializeSuccess(initResult.isSuccess(), initResult.getMessage()))
					.initialize();
		} else
			InitializeSuccess(true, "Sdk is already initialized!");
	}

	@SimpleProperty(description = "")
	public boolean IsInitialized() {
		return AudienceNetworkAds.isInitialized(context);
	}

	@SimpleEvent(description = "")
	public void InitializeSuccess(boolean isSuccess, String message) {
		EventDispatcher.dispatchEvent(this, "InitializeSuccess", isSuccess, message);
	}

	/**
	 * These size properties return SDK AdSize objects as opaque values that blocks pass back into
	 * LoadBannerAd.
	 */
	@SimpleProperty(description = "This banner is best suited to phones.")
	public Object StandardBanner() {
		return AdSize.BANNER_HEIGHT_50;
	}

	@SimpleProperty(description = "This banner is best suited to tablets and larger devices.")
	public Object LargeBanner() {
		return AdSize.BANNER_HEIGHT_90;
	}

	@SimpleProperty(description = "This format is best suited for scrollable feeds or end-of-level screens.")
	public Object MediumBanner() {
		return AdSize.RECTANGLE_HEIGHT_250;
	}

	@SimpleProperty(description = "")
	public Object InterstitialBanner() {
		return AdSize.INTERSTITIAL;
	}

	/**
	 * Width and height go to the SDK unchanged, e.g. 320 and 50 give an AdSize of that width and
	 * height.
	 */
	@SimpleFunction(description = "Make your own banner banner size.")
	public Object CustomBanner(int width, int height) {
		return AdSize.fromWidthAndHeight(width, height);
	}

	// Banner Ads
	@SimpleFunction(description = "")
	public void LoadBannerAd(AndroidViewComponent viewComp, String placementId, Object adSize) {
		// In test mode the placement id gets a fixed tag in front, e.g. "123" becomes
		// "IMG_16_9_APP_INSTALL#123".
		if (testMode) // Test Mode
			placementId = "IMG_16_9_APP_INSTALL#".concat(placementId);

		// Any value that is not an AdSize, such as a number or text from blocks, falls back to the
		// 50-high banner, which keeps the cast below from failing.
		if (!(adSize instanceof AdSize))
			adSize = AdSize.BANNER_HEIGHT_50;

		// Each load releases the previous banner and replaces bannerAd.
		if (bannerAd != null)
			bannerAd.destroy();
		// The previous banner is destroyed before this new one replaces it, so only one AdView is
		// held at a time.
		bannerAd = new AdView(context, placementId, (AdSize) adSize);

		ViewGroup viewGroup = (ViewGroup) viewComp.getView();
		// Clears whatever the arrangement held, including an earlier banner, so only the new
		// banner is shown.
		if (viewGroup != null)
			viewGroup.removeAllViews();
		// The banner fills the container's width and takes only the height it needs.
		viewGroup.addView(bannerAd, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// Loading starts only after the AdView is attached to the arrangement; the listener gets
		// this component.
		bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(new BannerListener(this)).build());
	}

	@SimpleProperty(description = "")
	public boolean IsBannerAdInvalidated() {
		// Needs a prior LoadBannerAd, since bannerAd starts as null.
		return bannerAd.isAdInvalidated();
	}

	@SimpleEvent(description = "")
	public void BannerAdClicked() {
		EventDispatcher.dispatchEvent(this, "BannerAdClicked");
	}

	@SimpleEvent(description = "")
	public void BannerAdError(String error) {
		EventDispatcher.dispatchEvent(this, "BannerAdError", error);
	}

	@SimpleEvent(description = "")
	public void BannerAdImpression() {
		EventDispatcher.dispatchEvent(this, "BannerAdImpression");
	}

	@SimpleEvent(description = "")
	public void BannerAdLoaded() {
		EventDispatcher.dispatchEvent(this, "BannerAdLoaded");
	}

	// Interstitial Ads
	@SimpleFunction(description = "")
	public void LoadInterstitialAd(String PlacementID_Interstitial) {
		// Interstitial and rewarded ads use a different test prefix from the banner and native
		// formats.
		if (testMode)
			PlacementID_Interstitial = "PLAYABLE#".concat(PlacementID_Interstitial);
		// Destroys the earlier interstitial before replacing it, so a reload discards an unshown
		// ad.
		if (interstitialAd != null)
			interstitialAd.destroy();
		interstitialAd = new InterstitialAd(context, PlacementID_Interstitial);

		interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialListener(this)).build());
	}

	@SimpleProperty(description = "Return true if Interstitial Ad loaded.")
	public boolean IsInterstitialAdLoaded() {
		// Both interstitial status properties need a prior LoadInterstitialAd, since
		// interstitialAd starts as null.
		return interstitialAd.isAdLoaded();
	}

	@SimpleProperty(description = "")
	public boolean IsInterstitialAdInvalidated() {
		return interstitialAd.isAdInvalidated();
	}

	@SimpleFunction(description = "")
	public void ShowInterstitialAd() {
		// A missing, unloaded or invalidated ad raises InterstitialAdError with "Ad Not Loaded"
		// instead of calling show, so calling it before any load reports an error event.
		if (interstitialAd == null || !interstitialAd.isAdLoaded() || interstitialAd.isAdInvalidated())
			InterstitialAdError("Ad Not Loaded");
		else
			interstitialAd.show();
	}

	@SimpleEvent(description = "")
	public void InterstitialAdClicked() {
		EventDispatcher.dispatchEvent(this, "InterstitialAdClicked");
	}

	@SimpleEvent(description = "")
	public void InterstitialAdDismissed() {
		EventDispatcher.dispatchEvent(this, "InterstitialAdDismissed");
	}

	@SimpleEvent(description = "")
	public void InterstitialAdDisplayed() {
		EventDispatcher.dispatchEvent(this, "InterstitialAdDisplayed");
	}

	@SimpleEvent(description = "")
	public void InterstitialAdError(String error) {
		EventDispatcher.dispatchEvent(this, "InterstitialAdError", error);
	}

	@SimpleEvent(description = "")
	public void InterstitialAdImpression() {
		EventDispatcher.dispatchEvent(this, "InterstitialAdImpression");
	}

	@SimpleEvent(description = "")
	public void InterstitialAdLoaded() {
		EventDispatcher.dispatchEvent(this, "InterstitialAdLoaded");
	}

	// Rewarded Ads
	@SimpleFunction(description = "Load Reward Ad")
	public void LoadRewardedAd(String PlacementID_Rewarded) {
		if (testMode)
			PlacementID_Rewarded = "PLAYABLE#".concat(PlacementID_Rewarded);
		// Same replace-and-destroy rule as the interstitial: one rewarded ad is held at a time.
		if (rewardedAd != null)
			rewardedAd.destroy();
		rewardedAd = new RewardedVideoAd(context, PlacementID_Rewarded);

		rewardedAd.loadAd(rewardedAd.buildLoadAdConfig().withAdListener(new RewardedListener(this)).build());
	}

	@SimpleProperty(description = "Return true if Reward Ad loaded.")
	public boolean IsRewardedAdLoaded() {
		// Both rewarded status properties need a prior LoadRewardedAd, since rewardedAd starts as
		// null.
		return rewardedAd.isAdLoaded();
	}

	@SimpleProperty(description = "")
	public boolean IsRewardedAdInvalidated() {
		return rewardedAd.isAdInvalidated();
	}

	@SimpleFunction(description = "")
	public void ShowRewardedAd() {
		// Mirrors ShowInterstitialAd: the three failing conditions all end in RewardedAdError("Ad
		// Not Loaded").
		if (rewardedAd == null || !rewardedAd.isAdLoaded() || rewardedAd.isAdInvalidated())
			RewardedAdError("Ad Not Loaded");
		else
			rewardedAd.show();
	}

	@SimpleEvent(description = "")
	public void RewardedAdError(String error) {
		EventDispatcher.dispatchEvent(this, "RewardedAdError", error);
	}

	@SimpleEvent(description = "")
	public void RewardedAdLoaded() {
		EventDispatcher.dispatchEvent(this, "RewardedAdLoaded");
	}

	@SimpleEvent(description = "")
	public void RewardedAdClicked() {
		EventDispatcher.dispatchEvent(this, "RewardedAdClicked");
	}

	@SimpleEvent(description = "")
	public void RewardedAdImpression() {
		EventDispatcher.dispatchEvent(this, "RewardedAdImpression");
	}

	@SimpleEvent(description = "")
	public void RewardedAdVideoCompleted() {
		EventDispatcher.dispatchEvent(this, "RewardedAdVideoCompleted");
	}

	@SimpleEvent(description = "")
	public void RewardedAdVideoClosed() {
		EventDispatcher.dispatchEvent(this, "RewardedAdVideoClosed");
	}

	// Native Banner Ads
	@SimpleProperty(description = "Icon, title, context, and CTA button. \nFlexible width. \nHeight 50dp.")
	public String StandardNativeBanner() {
		// Native banner sizes are returned as the names of NativeBannerAdView.Type constants, e.g.
		// "HEIGHT_50", so they travel through blocks as text.
		return NativeBannerAdView.Type.HEIGHT_50.name();
	}

	@SimpleProperty(description = "Icon, title, context, and CTA button. \nFlexible width. \nHeight 100dp.")
	public String MediumNativeBanner() {
		return NativeBannerAdView.Type.HEIGHT_100.name();
	}

	@SimpleProperty(description = "Icon, title, context, description, and CTA button. \nFlexible width. \nHeight 120dp.")
	public String LargeNativeBanner() {
		return NativeBannerAdView.Type.HEIGHT_120.name();
	}

	@SimpleFunction(description = "")
	public void LoadNativeBannerAd(AndroidViewComponent viewComp, String PlacementID_Banner, String titleComp,
			String subtitleComp, String ctaComp, String logoComp, String mediaComp, String choiceComp) {
		// The arrangement is not cleared here; the view group is handed to the listener together
		// with the component name strings.
		final ViewGroup viewGroup = (ViewGroup) viewComp.getView();
		if (testMode)// Test Mode
			PlacementID_Banner = "IMG_16_9_APP_INSTALL#".concat(PlacementID_Banner);
		nativeBannerAd = new NativeBannerAd(context, PlacementID_Banner);

		// The six name strings, the view group and the context are passed to the listener
		// unchanged when the load starts.
		nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeBannerListener(this, titleComp,
				subtitleComp, ctaComp, logoComp, mediaComp, choiceComp, viewGroup, context)).build());
	}

	@SimpleEvent(description = "Media Downloaded")
	public void NativeBannerAdLoaded() {
		EventDispatcher.dispatchEvent(this, "NativeBannerAdLoaded");
	}

	@SimpleEvent(description = "Media Downloaded")
	public void NativeBannerAdMediaDownloaded() {
		EventDispatcher.dispatchEvent(this, "NativeBannerAdMediaDownloaded");
	}

	@SimpleEvent(description = "Some Error Occurred")
	public void NativeBannerAdError(String error) {
		EventDispatcher.dispatchEvent(this, "NativeBannerAdError", error);
	}

	@SimpleEvent(description = "Ad was Clicked")
	public void NativeBannerAdClicked() {
		EventDispatcher.dispatchEvent(this, "NativeBannerAdClicked");
	}

	@SimpleEvent(description = "Ad Impression Logged")
	public void NativeBannerAdImpressionLogged() {
		EventDispatcher.dispatchEvent(this, "NativeBannerAdImpressionLogged");
	}

	// Native Ads
	@SimpleFunction(description = "")
	public void LoadNativeAd(AndroidViewComponent viewComp, String PlacementID_Native, String titleComp,
			String subtitleComp, String ctaComp, String logoComp, String mediaComp) {

		final ViewGroup viewGroup = (ViewGroup) viewComp.getView();
		if (testMode)// Test Mode
			PlacementID_Native = "IMG_16_9_APP_INSTALL#".concat(PlacementID_Native);
		// Replaces any earlier native ad without destroying it.
		nativeAd = new NativeAd(context, PlacementID_Native);

		// MediaCacheFlag.ALL asks the SDK to cache all of the ad's media as part of the load.
		nativeAd.loadAd(nativeAd.buildLoadAdConfig()
				.withAdListener(new NativeListener(this, titleComp, subtitleComp, ctaComp, logoComp, mediaComp,
						viewGroup, context))
				.withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
	}

	@SimpleEvent(description = "Media Downloaded")
	public void NativeAdLoaded() {
		EventDispatcher.dispatchEvent(this, "NativeAdLoaded");
	}

	@SimpleEvent(description = "Media Downloaded")
	public void NativeAdMediaDownloaded() {
		EventDispatcher.dispatchEvent(this, "NativeAdMediaDownloaded");
	}

	@SimpleEvent(description = "Some Error Occurred")
	public void NativeAdError(String error) {
		EventDispatcher.dispatchEvent(this, "NativeAdError", error);
	}

	@SimpleEvent(description = "Ad was Clicked")
	public void NativeAdClicked() {
		EventDispatcher.dispatchEvent(this, "NativeAdClicked");
	}

	@SimpleEvent(description = "Ad Impression Logged")
	public void NativeAdImpressionLogged() {
		EventDispatcher.dispatchEvent(this, "NativeAdImpressionLogged");
	}

	// Test Ads
	@SimpleFunction(description = "")
	public void ClearTestDevices() {
		AdSettings.clearTestDevices();
	}

	@SimpleFunction(description = "It's require a list of string.")
	public void AddTestDevices(YailList list) {
		// The YailList is turned into a string array and then a List, because AdSettings takes a
		// collection of device hashes.
		AdSettings.addTestDevices(Arrays.asList(list.toStringArray()));
	}

	// Settings
	@SimpleProperty(description = "")
	public void TestMode(boolean mode) {
		// Writes both the local flag, which drives the placement prefixes, and the SDK's own
		// test-mode setting.
		testMode = mode;
		AdSettings.setTestMode(mode);
	}

	@SimpleProperty(description = "")
	public boolean TestMode() {
		// Reports the SDK's setting, not the local testMode field.
		return AdSettings.isTestMode(context);
	}

	@SimpleProperty(description = "")
	public void DebugBuild(boolean debug) {
		isDebug = debug;
	}

	@SimpleProperty(description = "Set your device android hash id as test device id to get test ads in your device.")
	public void TestDevice(String hash) {
		// An empty hash is ignored rather than added as a test device.
		if (!hash.isEmpty())
			AdSettings.addTestDevice(hash);
	}

	@SimpleProperty(description = "")
	public void VideoAutoplay(boolean autoplay) {
		// A global SDK setting that applies to ads loaded afterwards in this app.
		AdSettings.setVideoAutoplay(autoplay);
	}

	@SimpleProperty(description = "")
	public boolean VideoAutoplay() {
		return AdSettings.isVideoAutoplay();
	}
}
