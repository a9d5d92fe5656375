package com.erp.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches the views of the adapter's confirm dialog. The constructor argument is not used.
 */
final class DialogViewHolder {
    Button cancelButton;
    Button confirmButton;
    TextView messageView;
    TextView titleView;

    DialogViewHolder(OrderListAdapter adapter) {
    }
}
