/*
 * Handles taps on an app row's button. It reads the App that AppListAdapter tagged on the button,
 * then either starts a download or opens the installed app.
 */
package com.erp.adapter;

import android.app.Activity;
import android.view.View;

import com.erp.model.App;
import com.erp.cache.AdStore;
import com.erp.util.AppDownloader;

final class AppItemClickListener implements android.view.View.OnClickListener {
    private AppListAdapter adapter;

    AppItemClickListener(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        App app = (App) v.getTag();
        
        // The three branches match the button labels set in AppListAdapter.getView: update, open
        // and download. Opening casts the adapter's context to Activity, so the list must live in
        // an Activity.
        if (app.installed) {
			if (app.updatable) {
				AppDownloader appDownloader = new AppDownloader(
						adapter.context, v, app.downUrl, app.pkgName,
						app.appName, app.appId);
				appDownloader.start();
			} else {
				AdStore.launchApp(app.pkgName, (Activity) adapter.context);
			}
        } else {
            AppDownloader appDownloader = new AppDownloader(adapter.context, v, app.downUrl, app.pkgName, app.appName, app.appId);
            appDownloader.start();
        }
        
    }
}
