package com.erp.model;

/**
 * An order: the reply of an order request (message, status) or an entry of the order list.
 */
public class OrderFrom {
	public int id;
	public String code;
	public String dgtime;
	public String xdtime;
	public String phonenum;
	public String name;
	/**
	 * ContactPlugin shows this text and treats any text containing "成功" as success.
	 */
	public String message;
	/** The "id" of the order request's reply. */
	public String status;
}
