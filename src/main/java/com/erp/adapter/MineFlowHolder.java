/*
 * Caches the four text views of one lv_mine_flow row for MineFlowAdapter.
 */
package com.erp.adapter;

import android.widget.TextView;

final class MineFlowHolder {
	TextView nameView;
	TextView tcNameView;
	TextView flowUsedView;
	TextView flowLeftView;

	MineFlowHolder(MineFlowAdapter adapter) {}
}
