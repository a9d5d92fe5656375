package com.erp.model;

/**
 * A coupon of the user: its picture and whether it can still be used.
 */
public class Coupon {
	/** Drawable id. */
	public int icon;
	/**
	 * Starts false until it is set.
	 */
	public boolean usable;
}
