/*
 * Runs each auto-scroll step on the handler's thread, stepping the gallery right or left and
 * reversing direction at the ends.
 */
package com.erp.view;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

final class GalleryFlowHandler extends Handler {

	private GalleryFlow galleryFlow;
	
	GalleryFlowHandler(GalleryFlow galleryFlow){
		this.galleryFlow = galleryFlow;
	}
	
	@Override
	public final void handleMessage(final Message message) {
		switch(message.what){
		case 1:
			int position = galleryFlow.getSelectedItemPosition();
			if(galleryFlow.scrollForward){
				galleryFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
				// The position is read before the step. So with 3 items, the direction flips on
				// the message that arrives while item 2 is already selected.
				if(position>=(galleryFlow.getCount()-1)){
					galleryFlow.scrollForward = false;
				}
			}else{
				galleryFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
				if(position<=0){
					galleryFlow.scrollForward = true;
				}
			}
			break;
		}
	}
}
