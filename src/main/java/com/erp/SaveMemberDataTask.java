package com.erp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.api.AccountApi;
import com.erp.util.PhoneInfo;
import com.erp.util.UiHelper;

/**
 * Saves member info from params[0] and, on success, broadcasts it and closes the screen.
 */
final class SaveMemberDataTask extends AsyncTask<String, String, String> {
    public SaveMemberDataTask(MemberDataActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    private MemberDataActivity activity;
    private Context context;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(context);
        activity.progressDialog.setMessage("正在提交中...");
        activity.progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        String summary = params[0];
        activity.imsi = PhoneInfo.getImsi(context);
        String submitInfo = "保存失败";
        activity.phone = activity.sessionHelper.getSavedPhone();
        // Accounts stored with the "fcs" prefix are submitted with the prefix removed.
        if (activity.phone.startsWith("fcs")) {
            activity.phone = activity.phone.replace("fcs", "");
            AccountApi accountApi = new AccountApi();
            submitInfo = accountApi.submitMemberInfo(activity.phone, summary, activity.birthday);
            return submitInfo;
        }
        // If the IMSI matches the stored one, phone reverts to the stored account.
        if (activity.imsi.equals(activity.sessionHelper.getImsi())) {
            activity.phone = activity.sessionHelper.getSavedPhone();
        } else {
            activity.phone = "";
        }
        // Empty, "error" and "-2" accounts skip the submission.
        if (!TextUtils.isEmpty(activity.phone) && !activity.phone.equalsIgnoreCase("error")
                && !activity.phone.equals("-2")) {
            AccountApi accountApi = new AccountApi();
            // An existing birthday is updated without resending it; otherwise it is sent with the
            // info.
            if (activity.hasBirthday) {
                submitInfo = accountApi.updateMemberInfo(activity.phone, summary);
            }else {
                submitInfo = accountApi.submitMemberInfo(activity.phone, summary, activity.birthday);
            }
        }
        return submitInfo;
    }

    @Override
    protected void onPostExecute(String submitInfo) {
        super.onPostExecute(submitInfo);
        activity.progressDialog.dismiss();
        UiHelper.showMessage(context, submitInfo);
        if(submitInfo.contains("成功")){
            Intent intent = new Intent();
            intent.setAction("com.erp.minebroadcast");
            // The broadcast carries activity.summary, not the params[0] value that was submitted.
            intent.putExtra("info", activity.summary);
            context.sendBroadcast(intent);
            // 会员特权 reloads the member (birthday, level, gift)
            context.sendBroadcast(new Intent("com.erp.pribroadcast"));
            activity.finish();
        }
    }
}
