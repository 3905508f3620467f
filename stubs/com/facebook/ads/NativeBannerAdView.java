// Stand-in for the Audience Network SDK.
package com.facebook.ads;

public class NativeBannerAdView {
	public enum Type {
		HEIGHT_50, HEIGHT_100, HEIGHT_120
	}
}
