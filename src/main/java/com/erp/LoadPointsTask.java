package com.erp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.api.AccountApi;
import com.erp.util.NetworkUtils;
import com.erp.util.PhoneInfo;

/**
 * 异步执行查询操作
 */
final class LoadPointsTask extends AsyncTask<String, String, String> {

    /**
     * Finds the phone number and loads points; the errors go to nickname rather than the result.
     */
    public LoadPointsTask(MemberPrivilegeActivity activity, Context context) {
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
            activity.nickname = "当前没有网络！";
        } else {
            AccountApi accountApi = new AccountApi();
            activity.phone = activity.cache.getSavedPhone();
            // An "fcs" prefixed account is used directly after stripping the prefix.
            if(activity.phone.startsWith("fcs")){
                activity.phone = activity.phone.replace("fcs", "");
            }else{
                activity.imsi = PhoneInfo.getImsi(context);
                //没有手机卡时直接返回
                if (activity.imsi.equals("-1")) {
                    return hint;
                }
                // The stored account is reused only for the same IMSI and when it is not "-2".
                if (activity.imsi.equals(activity.cache.getImsi())	&& ! activity.cache.getSavedPhone().equals("-2")) {
                    activity.phone = activity.cache.getSavedPhone();
                } else {
                    // Otherwise the number is fetched from the server by IMSI; empty or "error"
                    // aborts.
                    activity.phone = accountApi.lookupNumberByImsi(activity.imsi);
                    if (TextUtils.isEmpty(activity.phone) || activity.phone.equalsIgnoreCase("error")) {
                        activity.nickname = "抱歉，获取失败！";
                        return hint;
                    }
                }
            }
            activity.points = accountApi.queryIntegral(activity.phone);
        }
        return hint;
    }

    @Override
    protected void onPostExecute(String hint) {
        super.onPostExecute(hint);
        activity.pointsText.setText("积分：" + activity.points);
        // Runs even after an early return, writing back whatever points value the activity already
        // had.
        activity.cache.setPoints(activity.points);
    }
}
