/*
 * Listener for an update prompt's outcomes: download started, declined, check result.
 */
package com.erp.callback;

public interface DownloadCallback {

	/**
	 * 用户选择更新，开始下载
	 */
	void onDownloadStart();

	/**
	 * 用户选择下次再说
	 */
	void onUpdateDeclined();

	/**
	 * 检查结果（UpdateChecker的STATUS_*）
	 */
	void onCheckResult(int status);
}
