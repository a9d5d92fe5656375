/*
 * Caches the icon and title of one prize cell; the adapter argument is unused.
 */
package com.erp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PrizeViewHolder {
    ImageView icon;
    TextView text;

    PrizeViewHolder(PrizeAdapter adapter) {
    }
}
