package com.erp.js;

import com.erp.WebActivity;

/**
 * The object that WebActivity hands to its pages as "itcast".
 */
public final class ContactPlugin {
	private WebActivity activity;

	public ContactPlugin(WebActivity activity) {
		this.activity = activity;
	}
}
