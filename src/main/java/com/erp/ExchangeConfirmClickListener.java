package com.erp;

import android.view.View;

import com.erp.view.MessageDialog;

/**
 * Any click dismisses the dialog first, then starts a QueryTask for the activity.
 */
final class ExchangeConfirmClickListener implements View.OnClickListener {
    ExchangeConfirmClickListener(MemberPrivilegeActivity activity, final MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private final MessageDialog dialog;
    private MemberPrivilegeActivity activity;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        new QueryTask(activity, activity.context).execute();
    }
}
