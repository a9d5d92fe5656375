/*
 * Downloads an APK from a URL on its own thread to fileName.apk at the external storage root and
 * reports through a DownloadHandler. run() copies the response in 256-byte chunks, posts throttled
 * percent messages (what=1), and then sends a what=2 message. If the body came up short, the wait
 * for start() timed out or an exception occurred, it first calls cancel() on the handler, so the
 * handler shows an error instead of opening the installer. Call start() once after construction.
 */
package com.erp.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class AppDownloader
  implements Runnable
{
  /**
   * 1 means downloading, 3 means all expected bytes arrived, and 0 means failed or timed out;
   * start() writes it on the caller's thread and run() reads it.
   */
  private int state;
  private String url;
  private String appName;
  private int totalSize;
  private long downloadedBytes;
  private String filePath;
  private Thread thread;
  private DownloadHandler handler = null;
  Context context;

  public AppDownloader(Context context, View view, String url, String fileName, String appName, int notificationId)
  {
    this.url = url;
    this.context = context;
    this.appName = appName;
    this.thread = new Thread(this);
    this.filePath = (Environment.getExternalStorageDirectory() + "/" + fileName + ".apk");

    // The handler binds to the Looper of the thread running this constructor, so construct on a
    // thread that has one, such as the UI thread.
    this.handler = new DownloadHandler(this, this.filePath, notificationId, appName);
    UiHelper.showMessage(context, "开始下载");
  }

  public final void start() {
    // Because the thread starts before state is set, run() may first see 0 and poll, then pick up
    // 1 within 500 ms. A second call throws IllegalThreadStateException.
    this.thread.start();
    this.state = 1;
    this.state = 1;
  }

  public final void run()
  {
    Log.e("AppDown", "start connecting");

    HttpURLConnection con = null;
    URL url = null;
    try
    {
      url = new URL(this.url);
      con = (HttpURLConnection)url.openConnection();

      // This is Content-Length, or -1 when the server omits it; then percent stays 0 and the
      // length check at the end passes.
      this.totalSize = con.getContentLength();
      InputStream input = con.getInputStream();

      FileOutputStream fileOutputStream = new FileOutputStream(this.filePath);
      byte[] buffer = new byte[256];
      int read = 0; int waits = 0;
      this.downloadedBytes = 0L;
      int count = 0;
      while (true) {
        if (this.state == 1) {
          read = input.read(buffer);
          if (read != -1) {
            fileOutputStream.write(buffer, 0, read);
            this.downloadedBytes += read;
            // Long arithmetic avoids overflow: 3,000,000 of 6,000,000 bytes gives 300,000,000 /
            // 6,000,000 = 50.
            int percent = this.totalSize > 0 ? (int)(this.downloadedBytes * 100L / this.totalSize) : 0;
            if (percent >= 100) {
              percent = 100;
            }
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putInt("percent", percent);
            message.setData(bundle);
            message.what = 1;

            // Only chunks 0, 100, 200 and so on are posted; reads are at most 256 bytes, so posts
            // are at most 25,600 bytes apart.
            if (count % 100 == 0)
              this.handler.sendMessage(message);
            count++;
            continue;
          }
          System.out.println("appname=" + this.appName + "complete=" + this.state);
          // A body shorter than Content-Length cancels the handler, so the final message reports
          // failure.
          if (this.downloadedBytes >= this.totalSize)
            this.state = 3;
          else
            this.handler.cancel();
        } else {
          // wait for the download to be started, give up after 200 retries
          try {
            System.out.println("appname=" + this.appName + "status=" + this.state);
            waits++;
            if (waits <= 200) {
              // 200 polls of 500 ms allow about 100 seconds before giving up.
              Thread.sleep(500L);
              continue;
            }
            this.state = 0;
            this.handler.cancel();
          }
          catch (InterruptedException e)
          {
            e.printStackTrace();
            continue;
          }
        }
        break;
      }

      input.close();
      fileOutputStream.close();
      Message message = new Message();
      message.what = 2;
      this.handler.sendMessage(message);
    } catch (MalformedURLException e) {
      e.printStackTrace();
      this.state = 0;
      System.out.println("appname=" + this.appName + "status=" + this.state);
      // cancel() comes before the send, so the handler already sees active as false when it
      // handles what=2.
      this.handler.cancel();
      Message message = new Message();
      message.what = 2;
      this.handler.sendMessage(message);
    } catch (IOException e) {
      e.printStackTrace();
      this.state = 0;
      System.out.println("appname=" + this.appName + "status=" + this.state);
      this.handler.cancel();
      Message message = new Message();
      message.what = 2;
      this.handler.sendMessage(message);
    }
  }
}
