/*
 * Posted to the UI thread to show a loaded bitmap in its view; when loading produced null, it
 * falls back to the loader's placeholder resource.
 */
package com.erp.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageDisplayTask implements Runnable
{
	private ImageLoader loader;
	private Bitmap bitmap;
	private ImageView view;

	public ImageDisplayTask(ImageLoader loader, Bitmap bitmap, ImageView imageView)
	{
		this.loader = loader;
		this.bitmap = bitmap;
		this.view = imageView;
	}

	public final void run()
	{
		if (this.bitmap != null)
			this.view.setImageBitmap(this.bitmap);
		else
			this.view.setImageResource(this.loader.placeholderRes);
	}
}
