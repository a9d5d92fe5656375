package com.erp.model;

import java.io.Serializable;

/**
 * An app of the store (AppStoreApi) or of the free-flow list; it travels as the "app" extra.
 */
public class App implements Serializable {
	/**
	 * Fixed so that a serialized "app" extra can still be read after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	public int appId;
	public String appName;
	public int appSize;
	public String author;
	public String downloadTimes;
	public String downUrl;
	public String pkgName;
	public String iconUrl;
	public String versionName;
	public String versionInfo;
	/** HTML text of the detail page (appBrief). */
	public String description;
	/** Comma-separated screenshot addresses (cutUrl). */
	public String screenshots;
	public String category;
	public String content;
	/** Drawable id of the icon in the free-flow list. */
	public int icon;
	public boolean installed;
	public boolean updatable;
}
