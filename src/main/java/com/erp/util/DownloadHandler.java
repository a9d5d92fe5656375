/*
 * Turns AppDownloader's messages into notification and install actions on the thread whose Looper
 * it was created on. what=1 refreshes a progress notification with the Bundle's percent. what=2
 * removes that notification and then opens the installer for filePath, or shows a network-failure
 * message if cancel() cleared active before the message was sent.
 */
package com.erp.util;

import android.app.NotificationManager;
import android.os.Handler;
import android.os.Message;

final class DownloadHandler extends Handler
{
  private boolean active = true;
  private String filePath;
  private int notificationId;
  private String appName;
  private AppDownloader downloader;
  private NotificationManager notificationManager;

  public DownloadHandler(AppDownloader downloader, String filePath, int notificationId, String appName)
  {
    this.downloader = downloader;
    this.filePath = filePath;
    this.notificationId = notificationId;
    this.appName = appName;
    this.notificationManager = ((NotificationManager)downloader.context.getSystemService("notification"));
  }

  public final void cancel() {
    this.active = false;
  }

  public final void handleMessage(Message msg)
  {
    if (msg.what == 1)
    {
      int percent = msg.getData().getInt("percent");
      // The notification uses the caller's id plus 100, so 5 becomes 105; the cancel calls below
      // use the same offset, so both must change together.
      UiHelper.showProgressNotification(this.downloader.context, 16, this.notificationManager, this.appName, percent, this.notificationId + 100);
    }

    if (msg.what == 2)
    {
      if (this.active) {
        UiHelper.cancelNotification(this.notificationManager, this.notificationId + 100);
        UiHelper.installApk(this.downloader.context, this.filePath);
      } else {
        UiHelper.cancelNotification(this.notificationManager, this.notificationId + 100);
        UiHelper.showMessage(this.downloader.context, "网络出现异常，下载失败。");
      }
    }

    super.handleMessage(msg);
  }
}
