/*
 * Handles clicks on an app's action button: it reads the App stored as the clicked view's tag and
 * either launches the installed app or starts a download of it through AppDownloader.
 */
package com.erp;

import android.app.Activity;
import android.view.View;

import com.erp.cache.AdStore;
import com.erp.model.App;
import com.erp.util.AppDownloader;

final class AppDetailClickListener implements View.OnClickListener {
    private AppDetailActivity activity;

    AppDetailClickListener(AppDetailActivity appDetailActivity) {
        activity = appDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view must carry an App as its tag; any other tag fails this cast.
        App app = (App) view.getTag();
        // An installed app that is also updatable is downloaded just like one that is not
        // installed; only an installed, non-updatable app is launched.
        if (app.installed) {
            if (app.updatable) {
                AppDownloader downloader = new AppDownloader(this.activity.context, view,
                        app.downUrl, app.pkgName, app.appName,1);
                downloader.start();
            } else {
                // The cast requires activity.context to be an Activity.
                AdStore.launchApp(app.pkgName, (Activity) this.activity.context);
            }
        } else {
            AppDownloader downloader = new AppDownloader(this.activity.context, view,
                    app.downUrl, app.pkgName, app.appName,1);
            downloader.start();
        }
    }
}
