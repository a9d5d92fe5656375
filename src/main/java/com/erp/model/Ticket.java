package com.erp.model;

import java.io.Serializable;

/**
 * A flow package offered for order; it travels as the "sortFlow" extra.
 */
public class Ticket implements Serializable {
	private static final long serialVersionUID = 1L;

	/** In the flow lists the package name; body holds the business code sent with the order. */
	public String code;
	public String title;
	public String body;
	public String expires;
	public int count;
}
