/*
 * Caches the name and ok views of one gv_sort_flow cell for OrderAdapter.
 */
package com.erp.adapter;

import android.widget.TextView;

final class FlowHolder {
	TextView nameView;
	TextView okView;

	FlowHolder(OrderAdapter adapter) {}
}
