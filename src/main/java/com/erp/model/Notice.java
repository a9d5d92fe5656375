package com.erp.model;

/**
 * An activity entry.
 */
public class Notice {
	/** Drawable id. */
	public int id;
	public String link;
	public String title;
}
