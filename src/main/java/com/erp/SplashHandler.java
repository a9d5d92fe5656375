/*
 * Applies splash-screen changes on the UI thread for messages sent from SplashAdRunnable's
 * background thread: 3 shows the current ad image with the ad click handler, 4 shows the default
 * image with the default handler, and 2 ends the splash.
 */
package com.erp;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.erp.util.AppManager;
import com.rd.llbldouz.R;

final class SplashHandler extends Handler {
    SplashActivity activity;

    SplashHandler(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 2:
                // The main tabs open only when AppManager reports no activities; otherwise message
                // 2 does nothing. No url extra is passed here.
                if (!AppManager.getInstance().hasActivities()) {
                    this.activity.finish();
                    Intent intent = new Intent(this.activity.context, MainTabActivity.class);
                    this.activity.context.startActivity(intent);
                    return;
                }
                return;
            case 3:
                // A null drawable leaves the previous background and click handler in place.
                if (this.activity.backgroundDrawable != null) {
                    this.activity.rootLayout.setBackgroundDrawable(this.activity.backgroundDrawable);
                    this.activity.rootLayout.setOnClickListener(new SplashAdClickListener(this));
                    return;
                }
                return;
            case 4:
                this.activity.rootLayout.setBackgroundResource(R.drawable.sp_20140328);
                this.activity.rootLayout.setOnClickListener(new SplashDefaultClickListener(this));
                return;
            default:
                return;
        }
    }
}
