package com.erp.model;

/**
 * The ad: its version, its text and its link.
 */
public class KeyValueInfo {
	/**
	 * version is an int and stays 0 until set.
	 */
	public int version;
	public String msg;
	public String msgUrl;
}
