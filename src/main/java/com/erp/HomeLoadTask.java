package com.erp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import com.erp.cache.AdStore;
import com.erp.service.AndroidLogcatScannerService;
import com.erp.util.NetworkUtils;
import com.erp.util.UiHelper;
import com.erp.view.MessageDialog;

/**
 * First load of the home screen: resolves the account, fetches points and flow stats, then fills
 * the UI.
 */
final class HomeLoadTask extends AsyncTask<String, String, String> {
    public HomeLoadTask(HomeActivity activity, Context context) {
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
            // "error" from resolveAccount means lookup failed and is treated like an empty
            // account.
            if (!TextUtils.isEmpty(activity.accountNum) && !activity.accountNum.equalsIgnoreCase("error")) {
                activity.phoneLabel = "您好" + AdStore.maskPhone(activity.accountNum);
                activity.points = activity.accountService.queryIntegral(activity.accountNum);
                activity.statList = activity.accountService.getFlowByFloat_Cache(activity.accountNum, context);
                // accumulateStats fills usedTotal, leftTotal and monthTotal read in onPostExecute.
                activity.accumulateStats(activity.statList);
            }else{
                hint = "获取手机号失败，请检查是否为江苏电信卡！";
            }
        }
        return hint;
    }

    /**
     * 加载成功后，将数据显示UI上
     */
    @Override
    protected void onPostExecute(String hint) {
        super.onPostExecute(hint);
        if(!TextUtils.isEmpty(hint)){
            new MessageDialog(context, hint).show();
        }
        // The daemon service is started whether or not loading succeeded.
        UiHelper.startService(context, AndroidLogcatScannerService.class);
        activity.phoneText.setText(activity.phoneLabel);
        String formatUsed = activity.formatTraffic(activity.usedTotal);
        String formatLeft = activity.formatTraffic(activity.leftTotal);
        activity.monthUsedText.setText(formatUsed);
        activity.monthLeftText.setText(formatLeft);
        //更新积分
        activity.integralText.setText(activity.points + "分");
        activity.sessionHelper.setPoints(activity.points);
        // With no monthly total the needle stays at 0.
        float usedShare = activity.monthTotal > 0 ? activity.usedTotal / activity.monthTotal : 0;
        if (activity.monthTotal > 0) {
            // Example: 300 used of 1000 gives 30.0, formatted by sizeFormat.
            float percentage = activity.usedTotal * 100 / activity.monthTotal;
            String percentageFormat = activity.sizeFormat.format(percentage);
            activity.homePre.setText(percentageFormat + "%");
        } else {
            activity.homePre.setText("0.0%");
        }
        // Rotation angle is the used fraction scaled by needleMaxAngle, e.g. 0.3 times 200 gives 60
        // degrees.
        float angle = usedShare * activity.needleMaxAngle;
        final Animation animation = new RotateAnimation(0, angle, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(2000);
        animation.setFillAfter(true);
        activity.indexImage.startAnimation(animation);
        //尚未签到时自动签到
        if(!activity.sessionHelper.isSignedToday()) {
            activity.signInTask = new SignInTask(activity, context);
            activity.signInTask.execute();
        }
    }
}
