/*
 * Answers the two buttons of the adapter's confirm dialog. OK closes the dialog and starts an
 * OrderRequestTask with the adapter's action label as its only argument, while cancel only closes
 * it. Any other view id does nothing.
 */
package com.erp.adapter;

import android.view.View;

import com.rd.llbldouz.R;

final class ExchangeDialogListener implements android.view.View.OnClickListener {
    private OrderListAdapter adapter;

    ExchangeDialogListener(OrderListAdapter adapter) {
        this.adapter = adapter;
    }
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                adapter.confirmDialog.dismiss();
                new OrderRequestTask(adapter, adapter.context).execute(new String[] { adapter.actionLabel });
                break;
            case R.id.cancle:
                adapter.confirmDialog.dismiss();
                break;
        }
    }
}
