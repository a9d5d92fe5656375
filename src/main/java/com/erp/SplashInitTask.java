/*
 * Runs the splash start-up checks: it works out the user's phone number from the saved store or an
 * IMSI lookup, reporting each stage by a numeric code that onProgressUpdate turns into loading
 * text. On a first launch it opens NavgActivity and records that this happened; on later launches
 * it starts SplashAdRunnable on a new thread to play stored ads.
 */
package com.erp;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.erp.api.AccountApi;
import com.erp.cache.ImageStore;
import com.erp.util.PhoneInfo;
import com.rd.llbldouz.R;

final class SplashInitTask extends AsyncTask {
    SplashActivity activity;
    private Context context;
    public SplashInitTask(SplashActivity splashActivity, Context context) {
        activity = splashActivity;
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... obj) {
        publishProgress(new Integer[] { 1 });
        String savedPhone = this.activity.fileStore.getSavedPhone();
        String imsi = PhoneInfo.getImsi(this.context);
        AccountApi api = new AccountApi();
        // A saved number starting with "fcs" needs no lookup; an IMSI of "-1" skips every further
        // step and activity.phone is not assigned here.
        if (savedPhone.startsWith("fcs")) {
            publishProgress(new Integer[] { 5 });
        } else if (!imsi.equals("-1")) {
            // The stored number is reused only while the device IMSI equals the stored one and the
            // number is not "-2"; otherwise it is looked up by IMSI.
            if (imsi.equals(this.activity.fileStore.getImsi())
                    && !this.activity.fileStore.getSavedPhone().equals("-2")) {
                this.activity.phone = this.activity.fileStore.getSavedPhone();
                publishProgress(new Integer[] { 6 });
            } else {
                publishProgress(new Integer[] { 2 });
                this.activity.phone = api.lookupNumberByImsi(imsi);
                // An empty or "error" reply (also a failed request) counts as a failed lookup
                // (step 4), which leaves the loading text unchanged.
                if (TextUtils.isEmpty(this.activity.phone) || this.activity.phone.equalsIgnoreCase("error")) {
                    publishProgress(new Integer[] { 4 });
                } else {
                    // A successful lookup stores the number with the IMSI it came from, which the
                    // check above compares on the next launch.
                    this.activity.fileStore.setAccountNumber(this.activity.phone);
                    this.activity.fileStore.setImsi(imsi);
                    publishProgress(new Integer[] { 3 });
                }
            }
        }
        // The result is always the empty string, so the null check in onPostExecute always passes.
        return "";
    }

    @Override
    protected final void onPostExecute(Object obj) {
        super.onPostExecute((String) obj);
        if (obj != null) {
            if (this.activity.dataStore.isNavigated()) {
                this.activity.loadingLayout.setVisibility(View.GONE);
                // adStore is assigned before the thread starts because SplashAdRunnable reads it
                // first.
                this.activity.adStore = new ImageStore(this.activity);
                new Thread(new SplashAdRunnable(this)).start();
            } else {
                this.activity.finish();
                this.activity.dataStore.setNavigated(true);
                Intent intent = new Intent(this.context, NavgActivity.class);
                context.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Object... obj) {
        // publishProgress is given an Integer[], which arrives here as that same array, so the
        // cast holds.
        Integer[] integers = (Integer[]) obj;
        super.onProgressUpdate(integers);
        if (integers[0] == 1) {
            this.activity.loadingText.setText("正在检测系统环境...");
        } else if (integers[0] == 2) {
            this.activity.loadingText.setText("获取用户信息中...");
        } else if (integers[0] == 3) {
            this.activity.loadingText.setText("获取信息成功");
        } else if (integers[0] == 4) {
            // a failed lookup leaves the text unchanged
        } else if (integers[0] == 5) {
            this.activity.loadingText.setText("检测到上次验证码方式登录");
        } else if (integers[0] == 6) {
            this.activity.loadingText.setText("检测到上次已获取认证登录");
        }
    }
}
