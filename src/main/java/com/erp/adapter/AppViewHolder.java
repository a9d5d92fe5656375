/*
 * Caches the icon, name, intro text and action button of one app row; the adapter argument is
 * unused.
 */
package com.erp.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder {
    ImageView icon;
    TextView introView;
    Button downloadButton;
    TextView nameView;

    AppViewHolder(AppListAdapter adapter) {
    }
}
