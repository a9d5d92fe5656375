package com.erp.model;

/**
 * A feedback question and its answer.
 */
public class FeedBack {
	/**
	 * Fields stay null or 0 until they are filled in.
	 */
	public int id;
	public String phoneNum;
	public String issue;
	public String issueTime;
	public String answer;
	public String answerTime;
}
