/*
 * Holds one pending image load: the URL and its target view.
 */
package com.erp.util;

import android.widget.ImageView;

final class LoadRequest
{
	public String url;
	public ImageView view;

	public LoadRequest(ImageLoader loader, String url, ImageView view)
	{
		this.url = url;
		this.view = view;
	}
}
