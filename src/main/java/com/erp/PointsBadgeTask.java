package com.erp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.erp.util.NetworkUtils;

/**
 * Fetches account info and bumps the unread badge when the server marks status 1.
 */
final class PointsBadgeTask extends AsyncTask<String, String, String> {

    public PointsBadgeTask(HomeActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    private HomeActivity activity;
    private Context context;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        String hint = "";
        if (!NetworkUtils.isNetworkAvailable(context)) {
            hint = "当前没有网络！";
        } else {
            activity.accountNum = activity.resolveAccount();
            if (!TextUtils.isEmpty(activity.accountNum)
                    && !activity.accountNum.equalsIgnoreCase("error") && !activity.accountNum.equals("-2")) {
                activity.userInfo = activity.accountService.getAccountInfo(activity.accountNum);
            }
            // The result is always null once the network is available; onPostExecute reads
            // userInfo instead.
            hint = null;
        }
        return hint;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // userInfo may stay null or hold an earlier value when the account was not usable.
        if (activity.userInfo == null) {
            return;
        }
        if (1 == activity.userInfo.isBirthday) {
            // Each isBirthday-1 reply adds one to the stored count, so repeated runs keep increasing
            // it.
            activity.sessionHelper.setNewMsgCount(activity.sessionHelper.getNewMsgCount() + 1);
            if (activity.sessionHelper.getNewMsgCount() > 0) {
                activity.msgNum.setVisibility(View.VISIBLE);
                activity.msgNum.setText(String.valueOf(activity.sessionHelper.getNewMsgCount()));
            } else {
                activity.msgNum.setVisibility(View.GONE);
            }
        }
    }
}
