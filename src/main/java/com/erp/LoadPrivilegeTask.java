package com.erp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.api.AccountApi;
import com.erp.util.NetworkUtils;
import com.erp.util.PhoneInfo;
import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

/**
 * Loads user info for level, avatar and whether the gift button is enabled.
 */
final class LoadPrivilegeTask extends AsyncTask<String, String, String> {
    public LoadPrivilegeTask(MemberPrivilegeActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    private MemberPrivilegeActivity activity;
    private Context context;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        String hint = null;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            hint = "当前没有网络！";
        } else {
            activity.phone = activity.cache.getSavedPhone();
            // "fcs" accounts query with the prefix stripped and skip the IMSI check.
            if(activity.phone.startsWith("fcs")){
                activity.phone = activity.phone.replace("fcs", "");
                AccountApi api = new AccountApi();
                activity.userInfo = api.getAccountInfo(activity.phone);
            }else{
                activity.imsi = PhoneInfo.getImsi(context);
                // The stored account is used only while the SIM matches the stored IMSI.
                if (activity.imsi.equals(activity.cache.getImsi())) {
                    activity.phone = activity.cache.getSavedPhone();
                } else {
                    activity.phone = "";
                }
                // Empty, "error" or "-2" leaves userInfo unchanged from any earlier load.
                if (!TextUtils.isEmpty(activity.phone) && !activity.phone.equalsIgnoreCase("error")&& !activity.phone.equals("-2")) {
                    AccountApi api = new AccountApi();
                    activity.userInfo = api.getAccountInfo(activity.phone);
                }
            }
        }
        return hint;
    }

    @Override
    protected void onPostExecute(String hint) {
        super.onPostExecute(hint);
        // A null hint means the network was available; only the offline message is shown.
        if (hint != null) {
            UiHelper.showMessage(context, hint);
        }
        if (activity.userInfo != null) {
            String level = activity.userInfo.memberName;
            String photo = activity.userInfo.headUrl;
            // Empty level or photo keep the values already displayed.
            if (!TextUtils.isEmpty(level)) {
                activity.levelText.setText(level);
            }
            if (!TextUtils.isEmpty(photo)) {
                activity.headLoader.displayImage(photo, activity.headImage, true);
            }
            // Only isBirthday 1 enables the gift button; any other value greys it out.
            if (1 == activity.userInfo.isBirthday) {
                activity.giftButton.setClickable(true);
                activity.giftButton.setFocusable(true);
                activity.giftButton.setBackgroundResource(R.drawable.button_green_bg);
            } else {
                activity.giftButton.setClickable(false);
                activity.giftButton.setFocusable(false);
                activity.giftButton.setBackgroundResource(R.drawable.btn_unclick);
            }
        }
    }
}
