/*
 * Places a flow-package order and, when the server accepts it, opens CodeWithTypeDialog to collect
 * the verification code. doInBackground calls OrderFlowApi.createOrder for activity.num, keeps the
 * record in activity.flowRecord and returns its message; onPostExecute reads that record again for
 * the order status. The activity must create progressDialog before execute, since onPreExecute
 * only shows it.
 */
package com.erp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.api.OrderFlowApi;
import com.erp.util.NetworkUtils;
import com.erp.view.CodeWithTypeDialog;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

final class SortFlowTask extends AsyncTask {
    private Sort_DirDetailFlowActivity activity;
    private Context context;

    public SortFlowTask(Sort_DirDetailFlowActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String result = null;
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            result = "当前没有网络！";
        } else {
            OrderFlowApi api = new OrderFlowApi();
            // The gift code is appended, comma separated, only when both flags are set;
            // onPostExecute builds the same product code for the dialog, plus the chosen coupon.
            if (activity.checked_first && activity.cp4_checked) {
                System.out.println("sortFlow.code" + activity.ticket.productCode + "," + activity.gift_code);
                activity.flowRecord = api.createOrder(activity.num, activity.ticket.productCode + "," + activity.gift_code);
            } else {
                activity.flowRecord = api.createOrder(activity.num, activity.ticket.productCode);
            }
            // A null record becomes a failure text; otherwise the server's own message decides
            // what onPostExecute shows.
            if (activity.flowRecord == null) {
                result = "请求失败";
            } else {
                result = activity.flowRecord.message;
            }
        }
        return result;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((String) result);
        activity.progressDialog.dismiss();
        if (result != null) {
            // Success is detected by the substring "成功" in the message; other non-null text goes
            // to a message dialog, and null shows nothing.
            if (((String) result).contains("成功")) {
                CodeWithTypeDialog codeDialog = new CodeWithTypeDialog(this.context, "确认", R.style.dialog, "提示", "亲爱的用户您好，短信验证码已经发送你手机上,输入验证码确定即立刻订购。");
                codeDialog.setCancelable(false);
                codeDialog.setCodeKey(activity.num);
                // The chosen coupon goes with the submit only, as in FlowCouponOrderTask.
                String codes = TextUtils.isEmpty(activity.selectedCode) ? activity.ticket.productCode : activity.ticket.productCode + "," + activity.selectedCode;
                if (activity.checked_first && activity.cp4_checked) {
                    System.out.println("sortFlow.code" + codes + "," + activity.gift_code);
                    codeDialog.setCodeValue(codes + "," + activity.gift_code);
                } else {
                    codeDialog.setCodeValue(codes);
                }
                // flowRecord is non-null here, because a null record yields the failure text,
                // which lacks "成功".
                codeDialog.setOrderType(activity.flowRecord.status);
                codeDialog.show();
            } else {
                new MessageDialog(this.context, R.style.dialog, "提示", ((String) result)).show();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog.show();
    }
}
