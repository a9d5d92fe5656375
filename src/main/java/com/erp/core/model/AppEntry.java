package com.erp.core.model;

/**
 * 应用条目
 */
public class AppEntry {
	/**
	 * AppHelper.parseEntries sets this from a name in the config's first line.
	 */
	public String packageName;
}
