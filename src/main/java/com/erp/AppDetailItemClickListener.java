/*
 * Item-click listener that AppDetailTask attaches to the screenshot gallery; the constructor keeps
 * no reference to the task and onItemClick has an empty body.
 */
package com.erp;

import android.view.View;
import android.widget.AdapterView;

final class AppDetailItemClickListener implements AdapterView.OnItemClickListener {
    AppDetailItemClickListener(AppDetailTask task) {
    }

    @Override
    public final void onItemClick(
    		AdapterView adapterView,
    		View view,
    		int position,
    		long id) {
    }
}
