// Stand-in for the Audience Network SDK.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

	private static boolean initialized;

	public static boolean isInitialized(Context context) {
		return initialized;
	}

	public static InitSettingsBuilder buildInitSettings(Context context) {
		return new InitSettingsBuilder();
	}

	public interface InitListener {
		void onInitialized(InitResult result);
	}

	public static class InitResult {
		public boolean isSuccess() {
			return initialized;
		}

		public String getMessage() {
			return "Initialized";
		}
	}

	public static class InitSettingsBuilder {

		private InitListener listener;

		public InitSettingsBuilder withInitListener(InitListener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * Always succeeds at once here; the SDK initializes asynchronously and may fail.
		 */
		public void initialize() {
			initialized = true;
			listener.onInitialized(new InitResult());
		}
	}
}
