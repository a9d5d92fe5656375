package com.erp.model;

/**
 * A pushed message.
 */
public class MsgInfo {
	public int id;
	public String title;
	public String content;
	/**
	 * Fields stay null or 0 until filled in, so url may be null.
	 */
	public String url;
}
