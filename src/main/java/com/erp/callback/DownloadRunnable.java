package com.erp.callback;

import android.os.Bundle;
import android.os.Message;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Copies the HTTP response body into the downloader's file in 256-byte chunks and posts a percent
 * after each chunk. When the stream ends or fails it sets owner.success and sends message 2, so
 * the handler can install the file or report the failure.
 */
final class DownloadRunnable implements Runnable {

	private ApkDownloader owner;

	DownloadRunnable(ApkDownloader owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			URL url = new URL(owner.url);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Asking for identity encoding keeps the server from compressing the body, so the
			// content length matches the bytes written to disk.
			conn.setRequestProperty("Accept-Encoding", "identity");
			// 获取文件大小
			owner.totalSize = conn.getContentLength();
			InputStream is = conn.getInputStream();
			FileOutputStream fos = new FileOutputStream(owner.filePath);

			byte[] buffer = new byte[256];
			while (true) {
				int count = is.read(buffer);
				// read returns -1 at end of stream; if the length was unknown (-1), the
				// completeness check downloaded >= total always passes.
				if (count != -1) {
					fos.write(buffer, 0, count);
					owner.downloadedSize += count;
					// Multiplying as a long avoids int overflow; for example, 500000 bytes of
					// 2000000 gives 50000000 / 2000000 = 25. An unknown length gives 0.
					int progress = owner.totalSize > 0 ? (int) (owner.downloadedSize * 100L / owner.totalSize) : 0;
					Message msg = new Message();
					Bundle data = new Bundle();
					data.putInt("percent", progress);
					msg.setData(data);
					msg.what = 1;
					// One progress message is posted for every chunk read.
					owner.handler.sendMessage(msg);
				} else {
					// 连接提前断开时文件不完整，按下载失败处理
					owner.success = owner.downloadedSize >= owner.totalSize;
					break;
				}
			}

			is.close();
			fos.close();
			Message msg = new Message();
			msg.what = 2;
			owner.handler.sendMessage(msg);

		} catch (Exception e) {
			// Any exception, including a failed connection, marks the download as failed and still
			// sends message 2 so the dialog is closed.
			owner.success = false;
			e.printStackTrace();
			// 通知界面下载失败
			Message msg = new Message();
			msg.what = 2;
			owner.handler.sendMessage(msg);
		}

	}
}
