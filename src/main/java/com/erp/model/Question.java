package com.erp.model;

/**
 * A question of the FAQ list and its answer.
 */
public class Question {
	public String title;
	public String answer;
}
