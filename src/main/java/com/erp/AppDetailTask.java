/*
 * Loads one app's details in the background and then fills the detail screen. doInBackground
 * resolves the phone number and IMSI into AppDetailActivity fields, fetches the detail through
 * AppStoreApi and replaces activity.app. onPostExecute shows any error text, renders the
 * description as HTML and builds the screenshot gallery. The result string is null on success and
 * holds the error text otherwise.
 */
package com.erp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;

import com.erp.adapter.ScreenshotAdapter;
import com.erp.api.AppStoreApi;
import com.erp.util.NetworkUtils;
import com.erp.util.PhoneInfo;
import com.erp.view.MessageDialog;

final class AppDetailTask extends AsyncTask {
    private AppDetailActivity activity;
    private Context context;

    public AppDetailTask(
            AppDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String result = null;
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            result = "当前没有网络！";
        } else {
        	activity.phone = activity.sessionHelper.getSavedPhone();
            // A saved number starting with "fcs" has every "fcs" removed, since replace strips all
            // occurrences and not only the prefix; this branch fetches no details, so activity.app
            // keeps the value it already had.
            if (activity.phone.startsWith("fcs")) {
            	activity.phone = activity.phone.replace("fcs", ""); 
            } else {
            	activity.imsi = PhoneInfo.getImsi(this.context);
                if (!activity.imsi.equals("-1")&& activity.imsi.equals(activity.sessionHelper.getImsi()) && !activity.sessionHelper.getSavedPhone().equals("-2")) {
                	activity.phone = activity.sessionHelper.getSavedPhone();
                }
                // The value "-2" is never sent; the fixed number 13000000000 is used in its place,
                // and an IMSI of "-1" likewise becomes 460000000000000.
                if (activity.phone.equals("-2")) {
                	activity.phone = "13000000000";
                }
                if (activity.imsi.equals("-1")) {
                	activity.imsi = "460000000000000";
                }
                // The fetch needs the appId of the app already set on the activity, and its return
                // value replaces that object.
                if (activity.app != null) {
                    AppStoreApi api = new AppStoreApi(this.context);
                    activity.app = api.getAppDetail(activity.app.appId,activity.phone,activity.imsi);
                }
            }
        }
        return result;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((String) result);
        if (result != null) {
            new MessageDialog(this.context, (String) result).show();
        }
        this.activity.contentText.setText(Html.fromHtml(this.activity.app.description));
      if (!TextUtils.isEmpty(this.activity.app.screenshots)) {
          // For example, "a.jpg,b.jpg" gives two gallery entries, and setSelection(0) then shows
          // the first.
          String[] split = this.activity.app.screenshots.split(",");
          if (split != null && split.length > 0) {
            ScreenshotAdapter screenshotAdapter = new ScreenshotAdapter(this.activity,split, this.activity.picGallery);
                this.activity.picGallery.setAdapter(screenshotAdapter);
               this.activity.picGallery.setOnItemClickListener(new  AppDetailItemClickListener(this));
            this.activity.picGallery.setSelection(0);
            }
      }

    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
