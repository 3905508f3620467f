// Stand-in for App Inventor's runtime.
package com.google.appinventor.components.runtime;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Form extends Activity implements ComponentContainer {

	private final List<OnDestroyListener> onDestroyListeners = new ArrayList<>();

	public Activity $context() {
		return this;
	}

	public Form $form() {
		return this;
	}

	public void registerForOnDestroy(OnDestroyListener listener) {
		onDestroyListeners.add(listener);
	}

	protected void onDestroy() {
		super.onDestroy();
		for (OnDestroyListener listener : onDestroyListeners)
			listener.onDestroy();
	}

	// Each screen handles its components' events.
	public void dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
	}
}
