package com.erp.model;

/**
 * A splash picture: its address, the local file, the seconds it shows and its link.
 */
public class PicV {
	/**
	 * Only the first entry's version is compared with the saved picture version; a bigger one
	 * replaces the stored list.
	 */
	public int version;
	public String logoUrl;
	public String path;
	public int time;
	public String clickUrl;
}
