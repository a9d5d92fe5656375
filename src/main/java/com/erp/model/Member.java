package com.erp.model;

/**
 * The member's account information.
 */
public class Member {
	public int id;
	public String birthday;
	/**
	 * May be empty. MemberInfoTask loads the image only when it is not.
	 */
	public String headUrl;
	public int consume;
	public String imsi;
	public String phoneNum;
	public int level;
	public String info;
	public String memberName;
	/** 1 when the birthday gift can be claimed. */
	public int isBirthday;
}
