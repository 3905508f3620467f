// Stand-in for the Audience Network SDK.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AdSettings {

	private static final Set<String> testDevices = new HashSet<>();
	private static boolean testMode;
	private static boolean videoAutoplay;

	public static void turnOnSDKDebugger(Context context) {
		Log.d("AudienceNetworkAds", "SDK debugger turned on");
	}

	public static void addTestDevice(String hash) {
		testDevices.add(hash);
	}

	public static void addTestDevices(Collection<String> hashes) {
		testDevices.addAll(hashes);
	}

	public static void clearTestDevices() {
		testDevices.clear();
	}

	public static void setTestMode(boolean mode) {
		testMode = mode;
	}

	// This device counts as every registered test device.
	public static boolean isTestMode(Context context) {
		// The SDK compares this device's own hash instead.
		return testMode || !testDevices.isEmpty();
	}

	public static void setVideoAutoplay(boolean autoplay) {
		videoAutoplay = autoplay;
	}

	public static boolean isVideoAutoplay() {
		return videoAutoplay;
	}
}
