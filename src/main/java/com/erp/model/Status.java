package com.erp.model;

/**
 * A coupon of the user: its picture and whether it can still be used.
 */
public class Status {
	/** Drawable id. */
	public int code;
	public boolean success;
}
