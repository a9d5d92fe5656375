package com.erp.model;

import java.io.Serializable;

/**
 * A flow package offered for order; it travels as the "sortFlow" extra.
 */
public class Ticket implements Serializable {
	/**
	 * Kept fixed so that a Ticket serialized into an extra still reads back after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	public String name;
	public String price;
	/** The business code sent with the order. */
	public String productCode;
	public String description;
	public int count;
}
