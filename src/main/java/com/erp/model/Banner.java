package com.erp.model;

/**
 * A prize page entry.
 */
public class Banner {
	/** Drawable id. */
	public int id;
	public String name;
	public String link;
}
