/*
 * Plays the stored splash ads one after another on a background thread. Each image is decoded into
 * SplashActivity fields, then message 3 asks SplashHandler to apply it on the UI thread while this
 * thread sleeps for the ad's time. Message 2 at the end lets the handler move on to the main
 * screen; with no ads, message 4 shows the default background for two seconds.
 */
package com.erp;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.erp.model.PicV;

import java.util.Iterator;
import java.util.List;

final class SplashAdRunnable implements Runnable {
    private SplashInitTask task;

    SplashAdRunnable(SplashInitTask splashInitTask) {
        task = splashInitTask;
    }

    @Override
    public final void run() {
        List ads = task.activity.adStore.getAllImages();
		if (ads.size() > 0) {
			Iterator iter = ads.iterator();
			while (iter.hasNext()) {
				PicV picV = (PicV) iter.next();
				// Entries without a local picture path are skipped and take no display time.
				if (!TextUtils.isEmpty(picV.path)) {
					Bitmap bitmap = SplashActivity.decodeBitmap(picV.path);
					this.task.activity.backgroundDrawable = new BitmapDrawable(bitmap);
					this.task.activity.adUrl = picV.clickUrl;
					this.task.activity.handler.sendEmptyMessage(3);
					try {
						// time is in seconds; for example 3 gives a 3000 ms pause before
						// the next ad.
						Thread.sleep((long) (picV.time * 1000));
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			// If every entry lacks a path, no ad is shown and message 2 is sent with no pause.
			this.task.activity.handler.sendEmptyMessage(2);
		} else {
			this.task.activity.handler.sendEmptyMessage(4);
			try {
				Thread.sleep(2000);
			} catch (InterruptedException localInterruptedException) {
				localInterruptedException.printStackTrace();
			}
			this.task.activity.handler.sendEmptyMessage(2);
		}
	}
}
