package com.erp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Copies the info sent by SaveMemberDataTask into the current user info.
 */
final class MineInfoReceiver extends BroadcastReceiver {
    private MemberPrivilegeActivity activity;

    private MineInfoReceiver(MemberPrivilegeActivity activity) {
        this.activity = activity;
    }

    // 供外部类创建实例
    MineInfoReceiver(MemberPrivilegeActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {
        final String action = intent.getAction();
        // an order's "com.erp.minebroadcast" (CouponRequestTask) carries no info
        if (action.equals("com.erp.minebroadcast") && intent.hasExtra("info")) {
            // userInfo must be non-null here, which needs LoadPrivilegeTask to have loaded it
            // first.
            activity.userInfo.info = intent.getStringExtra("info");
        }
    }
}
