// Stand-in for the Audience Network SDK.
package com.facebook.ads;

public class AdSize {

	public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
	public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);
	public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);
	public static final AdSize INTERSTITIAL = new AdSize(0);

	private final int height;

	private AdSize(int height) {
		this.height = height;
	}

	/**
	 * Drops the width, which the SDK's AdSize keeps.
	 */
	public static AdSize fromWidthAndHeight(int width, int height) {
		return new AdSize(height);
	}

	public int getHeight() {
		return height;
	}
}
