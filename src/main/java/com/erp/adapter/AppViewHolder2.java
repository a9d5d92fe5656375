/*
 * Holds the five child views of one lv_free_flow row, so AppListAdapter2 looks each one up only
 * once per inflated row.
 */
package com.erp.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder2 {
	public Button actionButton;
	public TextView descView;
	public ImageView iconView;
	public TextView nameView;
	public TextView sizeView;

	AppViewHolder2(AppListAdapter2 adapter) {}
}
