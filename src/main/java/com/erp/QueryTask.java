/*
 * Background request that claims a birthday gift for a phone number and shows the server reply in
 * a dialog. It reads and writes the MemberPrivilegeActivity's fields directly (imsi, phone,
 * nickname, cache, the progress dialog and the gift button). The progress dialog is shown before
 * the work and dismissed after it. On a reply it recognises as success, it disables the gift
 * button, sends a broadcast and reloads points.
 */
package com.erp;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.api.AccountApi;
import com.erp.cache.AdStore;
import com.erp.util.PhoneInfo;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

final class QueryTask extends AsyncTask {
    private MemberPrivilegeActivity activity;
    private Context context;

    public QueryTask(MemberPrivilegeActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        this.activity.imsi = PhoneInfo.getImsi(this.context);

        // A phone value starting with "fcs" is used as given after removing the prefix, with no
        // check against the cached IMSI.
        if (this.activity.phone.startsWith("fcs")) {
            this.activity.phone = this.activity.phone.replace("fcs", "");
            return (new AccountApi()).claimBirthdayGift(this.activity.phone);
        } else {
            // The saved phone is used only when the current IMSI matches the cached one. Otherwise
            // phone is cleared and the task reports that the number does not exist.
            if (this.activity.imsi.equals(this.activity.cache.getImsi())) {
                this.activity.phone = this.activity.cache.getSavedPhone();
            } else {
                this.activity.phone = "";
            }

            // An empty value, "error" in any case, or "-2" is treated as no number.
            if (!TextUtils.isEmpty(this.activity.phone) && !this.activity.phone.equalsIgnoreCase("error") && !this.activity.phone.equals("-2")) {
                this.activity.nickname = AdStore.maskPhone(this.activity.phone);
                return (new AccountApi()).claimBirthdayGift(this.activity.phone);
            } else {
                return "号码不存在";
            }
        }
    }

    @Override
    protected final void onPostExecute(Object object) {
        // Each path in doInBackground returns a String, so this cast holds.
        String result = (String) object;
        super.onPostExecute(result);
        activity.progressDialog.dismiss();

        // Success is detected by a substring of the reply, not by a status code.
        if (result.contains("亲爱的用户")) {
            this.activity.giftButton.setClickable(false);
            this.activity.giftButton.setFocusable(false);
            this.activity.giftButton.setBackgroundResource(R.drawable.btn_unclick);
            Intent intent = new Intent();
            // Sends state "1" on "com.erp.broadcast" so that receivers elsewhere can react to the
            // claimed gift.
            intent.setAction("com.erp.broadcast");
            intent.putExtra("state", "1");
            this.context.sendBroadcast(intent);
            (new LoadPointsTask(this.activity, this.context)).execute(new String[0]);
        }


        (new MessageDialog(this.context, R.style.dialog, "提示", result)).show();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The activity's progress dialog is shown here and dismissed at the start of
        // onPostExecute.
        activity.progressDialog.setMessage("正在请求中...");
        activity.progressDialog.show();
    }
}
