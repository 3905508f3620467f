// Stand-in for App Inventor's runtime.
package com.google.appinventor.components.runtime.util;

import java.util.List;

public class YailList {

	private final List<?> items;

	private YailList(List<?> items) {
		this.items = items;
	}

	public static YailList makeList(List<?> items) {
		return new YailList(items);
	}

	public String[] toStringArray() {
		return items.stream().map(String::valueOf).toArray(String[]::new);
	}
}
