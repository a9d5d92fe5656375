package com.erp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import com.erp.cache.AdStore;
import com.erp.util.NetworkUtils;
import com.erp.view.MessageDialog;

/**
 * Refreshes home data after sign-in or a refresh button press, and re-enables that button when
 * done.
 */
final class HomeRefreshTask extends AsyncTask<String, String, String> {
    public HomeRefreshTask(HomeActivity homeActivity, Context context) {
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
                activity.phoneLabel = "您好" + AdStore.maskPhone(activity.accountNum);
                activity.points = activity.accountService.queryIntegral(activity.accountNum);
                // Uses refreshHomeFlow instead of the list fetched on first load.
                activity.statList = activity.accountService.refreshHomeFlow(activity.accountNum, context);
                activity.accumulateStats(activity.statList);
            } else {
                hint = "获取手机号失败，请检查是否为江苏电信卡！";
            }
        }
        return hint;
    }

    @Override
    protected void onPostExecute(String hint) {
        super.onPostExecute(hint);
        // The button is made clickable again in every outcome, including errors.
        activity.refreshButton.setClickable(true);
        activity.refreshButton.setFocusable(true);
        if (!TextUtils.isEmpty(hint)) {
            new MessageDialog(context, hint).show();
        }
        activity.phoneText.setText(activity.phoneLabel);
        String formatUsed = activity.formatTraffic(activity.usedTotal);
        String formatLeft = activity.formatTraffic(activity.leftTotal);
        activity.monthUsedText.setText(formatUsed);
        activity.monthLeftText.setText(formatLeft);
        //更新积分
        if (!TextUtils.isEmpty(activity.points) && !activity.points.equals("0")) {
            activity.integralText.setText(activity.points + "分");
            activity.sessionHelper.setPoints(activity.points);
        } else {
            activity.points = activity.sessionHelper.getPoints();
            activity.integralText.setText(activity.points + "分");
        }
        // With no monthly total the needle stays at 0.
        float usedShare = activity.monthTotal > 0 ? activity.usedTotal / activity.monthTotal : 0;
        if (activity.monthTotal > 0) {
            float percentage = activity.usedTotal * 100 / activity.monthTotal;
            String percentageFormat = activity.sizeFormat.format(percentage);
            // With no monthly total the previous percentage text is left as it was.
            activity.homePre.setText(percentageFormat + "%");
        }
        float angle = usedShare * activity.needleMaxAngle;
        final Animation animation = new RotateAnimation(0, angle, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(2000);
        animation.setFillAfter(true);
        activity.indexImage.startAnimation(animation);
        //尚未签到时自动签到
        if(!activity.sessionHelper.isSignedToday()) {
            // Created here so SignInTask can dismiss it when finished.
            activity.progressDialog = new ProgressDialog(context);
            activity.progressDialog.setMessage("正在请求中...");
            activity.progressDialog.show();
            new SignInTask(activity, context).execute();
        }
    }
}
