/*
 * Receives the update check's callbacks on the splash screen and decides when splash loading
 * continues: a declined update, the latest version or a check error each call loadSplashData,
 * while starting a download only changes the loading text.
 */
package com.erp;

import com.erp.callback.DownloadCallback;
import com.erp.callback.UpdateChecker;
import com.erp.util.UiHelper;

final class SplashUpdateListener implements DownloadCallback {
    private SplashActivity activity;

    SplashUpdateListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void onDownloadStart() {
        activity.loadingText.setText("正在下载最新版本...");
    }

    @Override
    public final void onUpdateDeclined() {
        UiHelper.showMessage(this.activity, "您取消了更新");
        activity.loadSplashData();
    }

    @Override
    public final void onCheckResult(int status) {
        // Both the latest status and STATUS_ERROR resume loading; if the two were equal,
        // loadSplashData would run twice.
        if (status == UpdateChecker.STATUS_LATEST) {
            activity.loadSplashData();
        }
        if (status == UpdateChecker.STATUS_ERROR) {
            activity.loadSplashData();
        }
    }
}
