/*
 * Supplies the two guide pages, each an image view whose background is one of two drawables. Each
 * page view is built once and reused through a GuideImageViewHolder tag.
 */
package com.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rd.llbldouz.R;

public final class GuideImageAdapter extends BaseAdapter {
    private Context context;
    /**
     * Indexed by position; getCount must stay equal to this array's length, or getView reads past
     * its end.
     */
    private int[] guideImages = { R.drawable.g1, R.drawable.g2 };

    public GuideImageAdapter(Context ctx) {
        context = ctx;
    }

    public final int getCount() {
        return 2;
    }

    public final Object getItem(int position) {
        // Returns the position itself, since no item object backs each page.
        return position;
    }

    public final long getItemId(int index) {
        return index;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        int guideImage = guideImages[position];

        GuideImageViewHolder holder;
        if (convertView == null) {
            holder = new GuideImageViewHolder( this);
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.image, null);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.iamgeview);
            convertView.setTag(holder);
        } else {
            holder = (GuideImageViewHolder) convertView
                    .getTag();
        }

        // The drawable is set as the background rather than the image source, so it fills the
        // view's bounds.
        holder.imageView.setBackgroundResource(guideImage);
        return convertView;
    }
}
