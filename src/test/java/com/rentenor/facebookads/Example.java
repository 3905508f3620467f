/*
 * Runs FacebookAds under Robolectric on a screen built by hand. Screen1 lays out the components a
 * Designer would, each as a public field, and records every event FacebookAds dispatches as a
 * string. The run test then calls the blocks a user might, in order: the settings, Initialize,
 * then load and show for each ad kind. Finally it clicks the banner and the call-to-action, and
 * destroys the screen.
 */
package com.rentenor.facebookads;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Form;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

// The start, in App Inventor's place: a Designer screen, a user's blocks and their events.
@RunWith(RobolectricTestRunner.class)
public class Example {

	// A Designer component (Label, Button or arrangement) as the view it shows.
	public static class ViewComponent<V extends View> extends AndroidViewComponent {

		private final V view;

		ViewComponent(ViewGroup parent, V view) {
			this.view = view;
			// Adding to the parent here builds the view tree as each component is made.
			parent.addView(view);
		}

		public V getView() {
			return view;
		}
	}

	public static class Screen1 extends Form {

		/**
		 * The field names must match the component names given to LoadNativeAd, because those
		 * names are looked up by reflection.
		 */
		public ViewComponent<LinearLayout> BannerBox, NativeBox, Logo, Media, Choice;
		public ViewComponent<TextView> Title, Subtitle;
		public ViewComponent<Button> Cta;
		public FacebookAds FacebookAds1;
		public final List<String> events = new ArrayList<>();

		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			LinearLayout screen = new LinearLayout(this);
			setContentView(screen);
			BannerBox = new ViewComponent<>(screen, new LinearLayout(this));
			NativeBox = new ViewComponent<>(screen, new LinearLayout(this));
			Title = new ViewComponent<>(NativeBox.view, new TextView(this));
			Subtitle = new ViewComponent<>(NativeBox.view, new TextView(this));
			Cta = new ViewComponent<>(NativeBox.view, new Button(this));
			Logo = new ViewComponent<>(NativeBox.view, new LinearLayout(this));
			Media = new ViewComponent<>(NativeBox.view, new LinearLayout(this));
			Choice = new ViewComponent<>(NativeBox.view, new LinearLayout(this));
			FacebookAds1 = new FacebookAds(this);
		}

		/**
		 * Joins the event name and its arguments with spaces, so BannerAdError with "No fill" is
		 * stored as "BannerAdError No fill".
		 */
		public void dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
			String event = eventName;
			for (Object arg : args)
				event += " " + arg;
			System.out.println("FacebookAds1." + event);
			events.add(event);
		}
	}

	@Test
	public void run() {
		// setup() runs onCreate, so the components exist before they are used.
		ActivityController<Screen1> controller = Robolectric.buildActivity(Screen1.class).setup();
		Screen1 screen = controller.get();
		FacebookAds ads = screen.FacebookAds1;
		ads.DebugBuild(true);
		ads.TestDevice("abc");
		ads.VideoAutoplay(true);
		ads.Initialize();
		ads.LoadBannerAd(screen.BannerBox, "123_456", ads.StandardBanner());
		ads.LoadInterstitialAd("123_456");
		ads.ShowInterstitialAd();
		ads.LoadRewardedAd("123_456");
		ads.ShowRewardedAd();
		ads.LoadNativeAd(screen.NativeBox, "123_456", "Title", "Subtitle", "Cta", "Logo", "Media");
		ads.LoadNativeBannerAd(screen.NativeBox, "123_456", "Title", "Subtitle", "Cta", "Logo", "Media", "Choice");
		screen.BannerBox.getView().getChildAt(0).performClick();
		// The native banner load registered the call-to-action last and replaced the native ad's
		// click listener, so this click reports NativeBannerAdClicked.
		screen.Cta.getView().performClick();
		controller.destroy();
	}
}
