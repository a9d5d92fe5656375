package com.erp.util;

import android.app.Activity;
import android.graphics.Bitmap;

final class LoaderThread extends Thread
{
	private ImageLoader imageLoader;

	LoaderThread(ImageLoader loader)
	{
		this.imageLoader = loader;
	}

	public final void run() {
		for (; ; ) {
			try {
				// The check and the wait hold the stack's lock, so a push and its notify cannot fall
				// between them.
				synchronized (this.imageLoader.requestStack.requests) {
					if (this.imageLoader.requestStack.requests.size() == 0)
						this.imageLoader.requestStack.requests.wait();
				}

				if (this.imageLoader.requestStack.requests.size() != 0) {
					LoadRequest request;
					synchronized (this.imageLoader.requestStack.requests) {
						// removeRequests may have taken the last request since the check above.
						if (this.imageLoader.requestStack.requests.size() == 0)
							continue;
						request = (LoadRequest)this.imageLoader.requestStack.requests.pop();
					}
					//先从本地读取，如果读不到，再上网读。读到后在存到本地。
					Bitmap bmp = this.imageLoader.loadBitmap(request.url);
					// A failed load also stores a null reference, so the next displayImage misses
					// the cache and retries.
					this.imageLoader.memoryCache.put(request.url, bmp);

					String tag = (String)this.imageLoader.viewUrls.get(request.view);
					// Skips the result if the view has since been bound to another URL.
					if ((tag != null) && (tag.equals(request.url))) {
						ImageDisplayTask imageDisplayTask = new ImageDisplayTask(this.imageLoader, bmp, request.view);

                        // The view's context must be an Activity for the result to reach the UI
                        // thread.
                        Activity activity = (Activity)request.view.getContext();
                        activity.runOnUiThread(imageDisplayTask);
					}
				}
				// Interrupting the thread ends the loop, whether it is waiting or has just
				// finished a request.
				if (Thread.interrupted())
					break;
			} catch (InterruptedException e) {
				break;
			}
		}
	}
}
