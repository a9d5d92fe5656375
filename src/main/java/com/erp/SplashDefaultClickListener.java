/*
 * Click handler for the default splash background, which SplashHandler installs on message 4:
 * closes the splash screen and opens MainTabActivity with a fixed address in its "url" extra.
 */
package com.erp;

import android.content.Intent;
import android.view.View;

final class SplashDefaultClickListener implements View.OnClickListener {
    private SplashHandler handler;

    SplashDefaultClickListener(SplashHandler splashHandler) {
        handler = splashHandler;
    }

    @Override
    public final void onClick(View view) {
        handler.activity.finish();
        Intent intent = new Intent(handler.activity.context,
                MainTabActivity.class);
        intent.putExtra("url", "http://flowportal.example/lq/index.jsp");
        handler.activity.context.startActivity(intent);
    }
}
