package com.erp.model;

/**
 * A question of the FAQ list and its answer.
 */
public class Credentials {
	public String login;
	public String password;
}
