// Stand-in for the Audience Network SDK.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
	/**
	 * Ignores both ad arguments, unlike the SDK's view.
	 */
	public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
		super(context);
	}
}
