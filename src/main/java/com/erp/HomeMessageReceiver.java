package com.erp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

/**
 * Handles home broadcasts; the byte constructor lets other classes create it while the
 * one-argument form stays private.
 */
final class HomeMessageReceiver extends BroadcastReceiver {
    private HomeActivity activity;

    private HomeMessageReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    // 供外部类创建实例
    HomeMessageReceiver(HomeActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {
        final String action = intent.getAction();
        final String state = intent.getStringExtra("state");
        // getAction is assumed non-null; a broadcast without an action would throw here.
        if (action.equals("com.erp.broadcast")) {
            // No "state" extra means a full reload; any state, such as "1" from sign-in, means a
            // lighter refresh.
            if (TextUtils.isEmpty(state)) {
                //接收到此广播后,底部tab选中状态定位第一个
                MainTabActivity.selectFirstTab();
                new HomeLoadTask(activity, context).execute();
            } else {
                new HomeRefreshTask(activity, context).execute();
            }
        } else if (action.equals("com.erp.msg")) {
            // Shows the unread count badge only when the stored count is positive.
            if (activity.sessionHelper.getNewMsgCount() > 0) {
                activity.msgNum.setVisibility(View.VISIBLE);
                activity.msgNum.setText(String.valueOf(activity.sessionHelper.getNewMsgCount()));
            } else {
                activity.msgNum.setVisibility(View.GONE);
            }
        }
    }
}
