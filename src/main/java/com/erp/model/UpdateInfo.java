package com.erp.model;

/**
 * The update information of update.xml: version code, APK address and description.
 */
public class UpdateInfo {
	/**
	 * A version code, the same kind of number as AppVersionHelper.getVersionCode(), which gives 0
	 * when the package info cannot be read.
	 */
	private int version;
	private String url;
	private String description;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
