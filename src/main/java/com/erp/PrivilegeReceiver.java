package com.erp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On "com.erp.pribroadcast" reloads the profile header and privilege info together.
 */
final class PrivilegeReceiver extends BroadcastReceiver {
    private MemberPrivilegeActivity activity;

    private PrivilegeReceiver(MemberPrivilegeActivity activity) {
        this.activity = activity;
    }

    // 供外部类创建实例
    PrivilegeReceiver(MemberPrivilegeActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals("com.erp.pribroadcast")) {
            // The two tasks run concurrently, both writing activity.phone.
            activity.loadTask = new LoadUserInfoTask(activity, context);
            activity.loadTask.execute();
            new LoadPrivilegeTask(activity, context).execute();
        }
    }
}
