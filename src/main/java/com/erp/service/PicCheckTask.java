package com.erp.service;

import com.erp.api.RecommendApi;
import com.erp.model.PicV;

/**
 * Fetches the picture list; when its version is newer than the saved one, the list replaces the
 * stored pictures. Then downloads the pictures not yet on the phone.
 */
final class PicCheckTask implements Runnable {
	private DownPicService service;

	PicCheckTask(DownPicService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		service.picList = new RecommendApi().getRecommendPics();
		// An empty list leaves the stored pictures and version untouched, but the download still
		// runs.
		if (service.picList.size() > 0) {
			PicV pic = (PicV) service.picList.get(0);
			// 图片版本比保存的新，换上新的图片列表
			if (pic.version > service.prefs.getPicVersion()) {
				service.picStore.clearImages();
				service.picStore.saveImages(service.picList);
				service.prefs.setPicVersion(pic.version);
			}
		}
		// Runs in every case, so pictures that failed on an earlier run are tried again.
		service.startDownload();
	}
}
