/*
 * Click handler for a splash ad: closes the splash screen and opens MainTabActivity with the ad's
 * target as the "url" extra.
 */
package com.erp;

import android.content.Intent;
import android.view.View;

final class SplashAdClickListener implements View.OnClickListener {
    private SplashHandler handler;

    SplashAdClickListener(SplashHandler splashHandler) {
        handler = splashHandler;
    }

    @Override
    public final void onClick(View view) {
        handler.activity.finish();
        Intent intent = new Intent(handler.activity.context, MainTabActivity.class);
        // adUrl holds the clickUrl of the ad on screen, set by SplashAdRunnable just before it is
        // shown.
        intent.putExtra("url", handler.activity.adUrl);
        handler.activity.context.startActivity(intent);
    }
}
