// Stand-in for App Inventor's runtime.
package com.google.appinventor.components.runtime;

public abstract class AndroidNonvisibleComponent {

	private final Form form;

	protected AndroidNonvisibleComponent(Form form) {
		this.form = form;
	}

	public Form $form() {
		return form;
	}
}
