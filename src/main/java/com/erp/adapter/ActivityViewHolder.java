/*
 * Holds the logo layout and time text of one notice row; the adapter argument is ignored.
 */
package com.erp.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class ActivityViewHolder {
    RelativeLayout logoLayout;
    TextView timeView;

    ActivityViewHolder(ActivityAdapter adapter) {
    }
}
