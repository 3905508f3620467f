/*
 * Base for components that, when created, log which screen class they were added to, tagged with
 * their own name.
 */
package com.rentenor.facebookads;

import android.util.Log;

import com.google.appinventor.components.runtime.ComponentContainer;

class Extension {

	// Made for the named extension on a screen; it only logs that.
	Extension(ComponentContainer container, String name) {
		Log.i(name, name + " added to " + container.$form().getClass().getSimpleName());
	}
}
