package com.erp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.api.AccountApi;
import com.erp.util.NetworkUtils;

/**
 * Loads the member info of MineActivity and shows the member's head image.
 */
final class MemberInfoTask extends AsyncTask<String, String, String> {
    public MemberInfoTask(MineActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    private MineActivity activity;
    private Context context;

    @Override
    protected String doInBackground(String... params) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            String account = activity.sessionHelper.getAccountNumber();
            // Empty, "error" or "-2" mean not logged in, so no account lookup is made.
            if (!TextUtils.isEmpty(account) && !account.equalsIgnoreCase("error") && !account.equals("-2")) {
                activity.userInfo = new AccountApi().getAccountInfo(account);
            }
        }
        // This check also runs when offline. A userInfo kept from an earlier load is still used
        // and its head address stored again.
        if (activity.userInfo != null) {
            // Written on the background thread and read later in MineAccountLabelTask's
            // onPostExecute.
            activity.levelDesc = "会员级别：" + activity.userInfo.memberName;
            // 我的积分 shows the head from the stored address
            activity.sessionHelper.setAvatar(activity.userInfo.headUrl);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (activity.userInfo != null && !TextUtils.isEmpty(activity.userInfo.headUrl)) {
            // The image view is touched here on the UI thread, not in doInBackground.
            activity.headLoader.displayImage(activity.userInfo.headUrl, activity.headImage, true);
        }
    }
}
