/*
 * Supports app self-update: it parses an XML update descriptor into an UpdateInfo and downloads
 * the new APK to a fixed path on external storage, reporting bytes to a ProgressDialog.
 * parseUpdateInfo fills fields from version, url and description tags wherever they appear.
 * downloadApk returns null without any network call when storage is not mounted.
 */
package com.erp.util;

import android.app.ProgressDialog;
import android.os.Environment;
import android.util.Xml;

import com.erp.model.UpdateInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class UpdateUtil {

  private static String[] XML_TAGS = { "version", "url", "description" };
  /** 存放apk安装包的文件夹名 */
  private static String FOLDER_NAME = "llbld";
  private static String APK_NAME = "llbldUpdate.apk";

  public static UpdateInfo parseUpdateInfo(InputStream in) throws IOException, XmlPullParserException {
    XmlPullParser pullParser = Xml.newPullParser();
    pullParser.setInput(in, "utf-8");

    int eventType = pullParser.getEventType();

    UpdateInfo updateInfo = new UpdateInfo();
    while (eventType != XmlPullParser.END_DOCUMENT) {
      switch (eventType) {
      case XmlPullParser.START_TAG:
        if (XML_TAGS[0].equals(pullParser.getName())) {
          // parseInt throws NumberFormatException on a version such as 1.2, which reaches the
          // caller; a tag that is absent just leaves its setter uncalled.
          updateInfo.setVersion(Integer.parseInt(pullParser.nextText()));
        } else if (XML_TAGS[1].equals(pullParser.getName())) {
          updateInfo.setUrl(pullParser.nextText());
        } else if (XML_TAGS[2].equals(pullParser.getName())) {
          updateInfo.setDescription(pullParser.nextText());
        }
        break;
      }

      // nextText leaves the parser on the END_TAG, so this next() moves past it.
      eventType = pullParser.next();
    }

    return updateInfo;
  }

  public static File downloadApk(String targetURL, ProgressDialog progressDialog) throws IOException {
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      URL url = new URL(targetURL);
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();

      connection.setConnectTimeout(5000);
      int length = connection.getContentLength();
      // The dialog counts bytes against Content-Length; when the server omits that header, the max
      // is -1.
      progressDialog.setMax(length);

      InputStream is = connection.getInputStream();

      File folder = new File(Environment.getExternalStorageDirectory() + File.separator + FOLDER_NAME);
      if (!folder.exists()) {
        folder.mkdir();
      }

      // 删除旧文件
      String sdDir = Environment.getExternalStorageDirectory().getPath();
      String path = sdDir + File.separator + FOLDER_NAME + File.separator + APK_NAME;
      File oldFile = new File(path);
      if (oldFile.exists()) {
        oldFile.delete();
      }

      File apkFile = new File(path);
      FileOutputStream fos = new FileOutputStream(apkFile);
      BufferedInputStream bis = new BufferedInputStream(is);

      byte[] buffer = new byte[1024];
      int size;
      int count = 0;
      while ((size = bis.read(buffer)) != -1) {
        fos.write(buffer, 0, size);
        count += size;
        progressDialog.setProgress(count);
      }

      fos.close();
      bis.close();
      is.close();
      // 连接提前断开时文件不完整，不交给安装
      if (count < length) {
        throw new IOException("incomplete download");
      }

      return apkFile;
    }

    return null;
  }

}
