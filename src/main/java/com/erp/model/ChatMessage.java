package com.erp.model;

/**
 * A row of the feedback chat.
 */
public class ChatMessage {
	/**
	 * A plain bean: the strings start null and received starts false until the setters run.
	 */
	private String time;
	private String name;
	private boolean received;
	private String text;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isReceived() {
		return received;
	}

	public void setReceived(boolean received) {
		this.received = received;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
