package com.erp;

import android.content.Intent;
import android.view.View;

import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

/**
 * Handles the privilege dialog: OK opens member data with the birthday, then dismisses.
 */
final class PrivilegeDialogClickListener implements View.OnClickListener {
    PrivilegeDialogClickListener(MemberPrivilegeActivity activity, final MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private final MessageDialog dialog;
    private MemberPrivilegeActivity activity;

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                final Intent intent = new Intent(activity.context, MemberDataActivity.class);
                intent.putExtra("isBirt", true);
                intent.putExtra("birthday", activity.userInfo.birthday);
                // No break here, so OK falls through and also dismisses the dialog.
                activity.startActivity(intent);
            case R.id.cancle:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
