package com.erp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Updates only the message badge on "com.erp.homemsg", using the count kept in sessionHelper.
 */
final class HomeBadgeReceiver extends BroadcastReceiver {
    private HomeActivity activity;

    private HomeBadgeReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    // 供外部类创建实例
    HomeBadgeReceiver(HomeActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals("com.erp.homemsg")) {
            // A count of zero or below hides the badge entirely instead of showing "0".
            if (activity.sessionHelper.getNewMsgCount() > 0) {
                activity.msgNum.setVisibility(View.VISIBLE);
                activity.msgNum.setText(String.valueOf(activity.sessionHelper.getNewMsgCount()));
            } else {
                activity.msgNum.setVisibility(View.GONE);
            }
        }
    }

}
