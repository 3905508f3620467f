// Stand-in for the Audience Network SDK.
package com.facebook.ads;

public class NativeAdLayout {
}
