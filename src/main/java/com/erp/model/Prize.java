package com.erp.model;

/**
 * A prize page entry.
 */
public class Prize {
	/** Drawable id. */
	public int id;
	public String url;
	public String title;
}
