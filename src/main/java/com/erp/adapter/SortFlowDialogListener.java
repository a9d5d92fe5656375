/*
 * Closes the SortFlowAdapter's login dialog on any click. It relies on the adapter's dialog field
 * being set before the dialog is shown.
 */
package com.erp.adapter;

import android.view.View;

final class SortFlowDialogListener implements android.view.View.OnClickListener {
    private SortFlowAdapter adapter;

    SortFlowDialogListener(SortFlowAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        adapter.dialog.dismiss();
    }
}
