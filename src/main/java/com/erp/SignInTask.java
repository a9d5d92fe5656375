package com.erp;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.util.NetworkUtils;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

/**
 * Signs the user in for daily points and reports the server's reply in a dialog.
 */
final class SignInTask extends AsyncTask<String, String, String> {

    public SignInTask(HomeActivity homeActivity, Context context) {
        this.activity = homeActivity;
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
            if (!TextUtils.isEmpty(activity.accountNum) && !activity.accountNum.equalsIgnoreCase("error")) {
                // The server reply is passed straight through as the hint shown to the user.
                hint = activity.accountService.signIn(activity.accountNum);
            } else {
                hint = "您当前没有登录，请先登录再签到！";
            }
        }
        return hint;
    }

    @Override
    protected void onPostExecute(String hint) {
        super.onPostExecute(hint);
        // The dialog is optional: HomeRefreshTask creates one but HomeLoadTask starts sign-in
        // without it.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // hint must be non-null here; a null reply from signIn would throw.
        if (hint.contains("成功")) {
            // 记录今天已签到，刷新时不再签到
            activity.sessionHelper.checkDailySignIn();
            Intent intent = new Intent();
            intent.setAction("com.erp.broadcast");
            // State "1" makes HomeMessageReceiver run a refresh instead of a full reload, updating
            // the points.
            intent.putExtra("state", "1");
            context.sendBroadcast(intent);
        }
        MessageDialog warningDialog = new MessageDialog(context, R.style.dialog, "签到拿积分", hint);
        warningDialog.show();
    }
}
