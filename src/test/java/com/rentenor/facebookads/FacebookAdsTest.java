/*
 * Checks FacebookAds on a fresh Example screen in each test, mostly by comparing the ordered list
 * of events it dispatches. The tests cover initialization, loading and replacing a banner, the
 * rules for showing interstitial and rewarded ads, and the test-device settings. They also cover
 * native and native banner layout, and the errors from a missing component or from an empty
 * placement id that gets no fill.
 */
package com.rentenor.facebookads;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.google.appinventor.components.runtime.util.YailList;
import com.rentenor.facebookads.Example.Screen1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdsTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own screen, but the static
	 * AdSettings state is shared across tests.
	 */
	private final ActivityController<Screen1> controller = Robolectric.buildActivity(Screen1.class).setup();
	private final Screen1 screen = controller.get();
	private final FacebookAds ads = screen.FacebookAds1;

	private void assertEvents(String... events) {
		// Both order and count matter, so one extra event fails the test.
		assertEquals(Arrays.asList(events), screen.events);
	}

	private View only(Example.ViewComponent<LinearLayout> arrangement) {
		assertEquals(1, arrangement.getView().getChildCount());
		return arrangement.getView().getChildAt(0);
	}

	private void assertShows(String title) {
		assertEquals(title, screen.Title.getView().getText());
		assertEquals("Body of " + title, screen.Subtitle.getView().getText());
		assertEquals("Install Now", screen.Cta.getView().getText());
		assertTrue(only(screen.Logo) instanceof MediaView);
	}

	@Test
	public void destroyingTheScreenInvalidatesBannerInterstitialAndRewarded() {
		ads.LoadBannerAd(screen.BannerBox, "1_2", ads.StandardBanner());
		ads.LoadInterstitialAd("1_2");
		ads.LoadRewardedAd("1_2");
		controller.destroy();
		assertTrue(ads.IsBannerAdInvalidated() && ads.IsInterstitialAdInvalidated() && ads.IsRewardedAdInvalidated());
	}

	@Test
	public void initialize() {
		ads.DebugBuild(true);
		ads.Initialize();
		// Calling Initialize again should report success once more, with a different message.
		ads.Initialize();
		assertTrue(ads.IsInitialized());
		assertEvents("InitializeSuccess true Initialized", "InitializeSuccess true Sdk is already initialized!");
	}

	@Test
	public void banner() {
		// A leftover child that LoadBannerAd must remove, or only() fails.
		screen.BannerBox.getView().addView(new TextView(screen));
		ads.LoadBannerAd(screen.BannerBox, "1_2", "large");
		AdView first = (AdView) only(screen.BannerBox);
		// The stub sets the minimum height to round(50 x density); at Robolectric's default
		// density of 1.0 that is 50.
		assertEquals(50, first.getMinimumHeight());
		first.performClick();
		// The empty id makes the stub report "No fill". The new 300x70 AdView still replaces the
		// first one, which is destroyed.
		ads.LoadBannerAd(screen.BannerBox, "", ads.CustomBanner(300, 70));
		assertEquals(70, only(screen.BannerBox).getMinimumHeight());
		assertTrue(first.isAdInvalidated());
		assertEvents("BannerAdLoaded", "BannerAdImpression", "BannerAdClicked", "BannerAdError No fill");
	}

	@Test
	public void interstitialAndRewarded() {
		ads.ShowInterstitialAd();
		ads.ShowRewardedAd();
		ads.LoadInterstitialAd("1_2");
		ads.ShowInterstitialAd();
		// A shown interstitial is no longer loaded, so a second show raises an error.
		ads.ShowInterstitialAd();
		ads.LoadRewardedAd("1_2");
		ads.ShowRewardedAd();
		assertEvents("InterstitialAdError Ad Not Loaded", "RewardedAdError Ad Not Loaded", "InterstitialAdLoaded",
				"InterstitialAdDisplayed", "InterstitialAdImpression", "InterstitialAdDismissed",
				"InterstitialAdError Ad Not Loaded", "RewardedAdLoaded", "RewardedAdImpression",
				"RewardedAdVideoCompleted", "RewardedAdVideoClosed");
	}

	@Test
	public void testSettings() {
		// The test settings are static and persist across tests, so they are reset first.
		ads.ClearTestDevices();
		ads.TestMode(false);
		// An empty device id must leave test mode off.
		ads.TestDevice("");
		assertFalse(ads.TestMode());
		ads.TestDevice("abc");
		assertTrue(ads.TestMode());
		ads.ClearTestDevices();
		assertFalse(ads.TestMode());
		ads.AddTestDevices(YailList.makeList(Arrays.asList("abc")));
		assertTrue(ads.TestMode());
		ads.ClearTestDevices();
		// Test mode on its own reports true even with no devices.
		ads.TestMode(true);
		assertTrue(ads.TestMode());
	}

	@Test
	public void nativeAd() {
		ads.LoadNativeAd(screen.NativeBox, "1_2", "Title", "Subtitle", "Cta", "Logo", "Media");
		assertShows("1_2");
		assertTrue(only(screen.Media) instanceof MediaView);
		screen.Cta.getView().performClick();
		assertEvents("NativeAdMediaDownloaded", "NativeAdLoaded", "NativeAdImpressionLogged", "NativeAdClicked");
	}

	@Test
	public void nativeBannerInTestMode() {
		ads.TestMode(true);
		ads.LoadNativeBannerAd(screen.NativeBox, "1_2", "Title", "Subtitle", "Cta", "Logo", "Media", "Choice");
		// In test mode the placement id gains this prefix before '#', and the stub's advertiser
		// name is the whole id.
		assertShows("IMG_16_9_APP_INSTALL#1_2");
		assertTrue(only(screen.Choice) instanceof AdOptionsView);
		screen.Cta.getView().performClick();
		assertEvents("NativeBannerAdMediaDownloaded", "NativeBannerAdLoaded", "NativeBannerAdImpressionLogged",
				"NativeBannerAdClicked");
		assertEquals(Arrays.asList("HEIGHT_50", "HEIGHT_100", "HEIGHT_120"),
				Arrays.asList(ads.StandardNativeBanner(), ads.MediumNativeBanner(), ads.LargeNativeBanner()));
	}

	@Test
	public void nativeErrors() {
		ads.LoadNativeAd(screen.NativeBox, "1_2", "Titel", "Subtitle", "Cta", "Logo", "Media");
		// The failed load never registered the call-to-action, so this click adds no event.
		screen.Cta.getView().performClick();
		ads.LoadNativeBannerAd(screen.NativeBox, "", "Title", "Subtitle", "Cta", "Logo", "Media", "Choice");
		assertEvents("NativeAdMediaDownloaded", "NativeAdError No component named Titel", "NativeBannerAdError No fill");
	}
}
