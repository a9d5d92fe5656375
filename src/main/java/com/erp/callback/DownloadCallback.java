package com.erp.callback;

public interface DownloadCallback {

	/**
	 * 取消下载
	 */
	void onCancel();

	/**
	 * 下载完成
	 */
	void onFinish();

	/**
	 * 更新下载进度
	 */
	void onProgress(int progress);
}
