package com.erp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.cache.AdStore;
import com.erp.util.PhoneInfo;

/**
 * 异步执行查询操作
 */
final class LoadUserInfoTask extends AsyncTask<String, String, String> {

    /**
     * Fills the profile header from cache without any network call.
     */
    public LoadUserInfoTask(MemberPrivilegeActivity activity, Context context) {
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
        activity.imsi = PhoneInfo.getImsi(context);
        // phone is the saved account (set in initViews, or by LoadPrivilegeTask on a reload).
        if(activity.phone.startsWith("fcs")){
            activity.phone = activity.phone.replace("fcs", "");
        }else{
            // A matching IMSI replaces phone with the stored account; another SIM has none.
            if (activity.imsi.equals(activity.cache.getImsi())) {
                activity.phone = activity.cache.getSavedPhone();
            } else {
                activity.phone = "";
            }
            // Empty, "error" or "-2" means not logged in; points and level are left unchanged.
            if (TextUtils.isEmpty(activity.phone) || activity.phone.equalsIgnoreCase("error")
                    || activity.phone.equals("-2")) {
                activity.nickname = "用户未登录";
                return hint;
            }
        }
        // Logged-in users are shown with a masked number and the default level name.
        activity.nickname = AdStore.maskPhone(activity.phone);
        activity.points = activity.cache.getPoints();
        activity.levelName = "普通会员";
        return hint;
    }

    @Override
    protected void onPostExecute(String hint) {
        super.onPostExecute(hint);
        activity.phoneText.setText(activity.nickname);
        activity.pointsText.setText("积分：" + activity.points);
        activity.levelText.setText(activity.levelName);
    }
}
