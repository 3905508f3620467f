// Stand-in for App Inventor's runtime.
package com.google.appinventor.components.runtime;

public class EventDispatcher {
	public static void dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
		// Forwards to the form, whose dispatchEvent is empty in this stub, so no handler runs.
		component.$form().dispatchEvent(component, eventName, args);
	}
}
