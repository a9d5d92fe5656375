package com.erp.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches the title, time text and buttons of an order row. The constructor argument is not used.
 */
final class OrderViewHolder {
    Button cancelButton;
    Button confirmButton;
    TextView messageView;
    TextView titleView;

    /**
     * Keeps no reference to the adapter; every field starts null.
     */
    OrderViewHolder(OrderListAdapter adapter) {
    }
}
