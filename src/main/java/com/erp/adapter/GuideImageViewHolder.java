/*
 * Caches the image view of one guide page; the adapter argument is unused.
 */
package com.erp.adapter;

import android.widget.ImageView;

final class GuideImageViewHolder {
    ImageView imageView;

    GuideImageViewHolder(GuideImageAdapter adapter) {
    }
}
