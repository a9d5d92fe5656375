package com.erp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the apps of a topic.
 */
public class Topic {
	public int resCode;
	public String resDesc;
	/** Number of apps on this page. */
	public int currentCount;
	/** Number of apps of the whole topic. */
	public int itemCount;
	/**
	 * Starts empty and never null, so a page without apps can be read without a null check.
	 */
	public List<App> apps = new ArrayList<App>();
}
