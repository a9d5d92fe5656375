/*
 * Shows one screenshot per url in the given array, loading each into an image view through an
 * ImageLoader with a detail placeholder. The Gallery argument is not kept.
 */
package com.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.erp.util.ImageLoader;
import com.rd.llbldouz.R;

public final class ScreenshotAdapter extends BaseAdapter {
    private String[] pictures;
    private Context context;

    private ImageLoader imageLoader;

    public ScreenshotAdapter(Context ctx, String[] pictures, Gallery gallery) {
        context = ctx;
        this.pictures = pictures;

        imageLoader = new ImageLoader(context);
        imageLoader.setPlaceholder(R.drawable.app_detail);
    }

    /**
     * The row count is the array length, so an empty array gives an empty gallery.
     */
    public final int getCount() {
        return pictures.length;
    }

    public final Object getItem(int index) {
        // Returns the index, not the url.
        return index;
    }

    public final long getItemId(int index) {
        return index;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        String url = pictures[position];

        // A new row is inflated on every call, so convertView is never reused and no holder is
        // kept.
        convertView = LayoutInflater.from(context).inflate(
                R.layout.softdetailpic, null);
        ImageView screenshot = (ImageView) convertView
                .findViewById(R.id.detail_pic);

        screenshot.setTag(url);
        imageLoader.displayImage(url, screenshot);
        return convertView;
    }
}
