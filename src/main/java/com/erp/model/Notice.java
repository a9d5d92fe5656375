package com.erp.model;

/**
 * An activity entry.
 */
public class Notice {
	/** Drawable id. */
	public int id;
	public String period;
	/**
	 * Stays null until set, as period does.
	 */
	public String url;
}
