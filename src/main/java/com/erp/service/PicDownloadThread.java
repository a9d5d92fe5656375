package com.erp.service;

import com.erp.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the stored pictures that have no local file yet, one by one, and saves each one's path.
 */
final class PicDownloadThread extends Thread {
	private DownPicService service;

	PicDownloadThread(DownPicService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		// The loop ends only when getUnloadedImage returns null. Each picture's path is saved
		// before the next call.
		while ((service.picInfo = service.picStore.getUnloadedImage()) != null) {
			String url = service.picInfo.logoUrl;
			// The name after the last slash is kept, e.g. ".../a/b.png" gives savePath + "b.png",
			// so savePath must end with a separator.
			service.tempFile = new File(service.savePath
					+ url.substring(url.lastIndexOf("/") + 1));
			try {
				InputStream is = new URL(url).openStream();
				FileOutputStream fos = new FileOutputStream(service.tempFile);
				byte[] buffer = new byte[1024];
				int count;
				while ((count = is.read(buffer)) != -1) {
					fos.write(buffer, 0, count);
				}
				is.close();
				fos.close();
			} catch (Exception e) {
				// 下载失败，下次启动再下
				Logger.log(service.tag, e.toString(), true);
				// The first failure ends the whole run. Its path is not saved, so the picture
				// stays unloaded for the next start.
				return;
			}
			service.picInfo.path = service.tempFile.getAbsolutePath();
			service.picStore.updateImage(service.picInfo);
		}
	}
}
