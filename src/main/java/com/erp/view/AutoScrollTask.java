/*
 * Timer task whose every run posts empty message 1 to the gallery's handler, which does the
 * scrolling.
 */
package com.erp.view;

import java.util.TimerTask;

final class AutoScrollTask extends TimerTask {

	private GalleryFlow galleryFlow;
	
	AutoScrollTask(GalleryFlow galleryFlow){
		this.galleryFlow = galleryFlow;
	}
	
	@Override
	public final void run() {
		galleryFlow.handler.sendEmptyMessage(1);
	}
}
