/*
 * Runs an order request off the UI thread for the order the adapter had selected when the task was
 * built. onPreExecute shows the adapter's progress dialog, doInBackground checks the network and
 * calls OrderFlowApi.createOrder, and onPostExecute closes that dialog. onPostExecute then either
 * opens an SMS code dialog or shows the returned message. The account and the progress dialog both
 * come from the owning adapter.
 */
package com.erp.adapter;

import android.content.Context;
import android.os.AsyncTask;

import com.erp.api.OrderFlowApi;
import com.erp.model.OrderFrom;
import com.erp.util.NetworkUtils;
import com.erp.util.UiHelper;
import com.erp.view.CodeDialog;
import com.erp.view.CodeWithTypeDialog;
import com.rd.llbldouz.R;

final class OrderRequestTask extends AsyncTask {
    private OrderListAdapter owner;
    private Context context;
    /**
     * Stays empty when there is no network; the message then lacks 成功 (success), so no code dialog
     * opens.
     */
    private String orderType = "";
    // The order of the click that started this task; a later click changes the adapter's.
    private OrderFrom order;

    public OrderRequestTask(OrderListAdapter adapter, Context context) {
        this.owner = adapter;
        this.context = context;
        this.order = adapter.selectedOrder;
    }
    @Override
    protected final Object doInBackground(Object... args) {
        // The caller passes a one-element String array that holds the action label.
        String[] action = (String[])args;
        String message;
        // Without a network no request is made, and the message is 当前没有网络！ (no network).
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            message = "当前没有网络！";
        } else {
            OrderFlowApi orderFlow = new OrderFlowApi();
            // The result is stored on the adapter so that onPostExecute can read
            // pendingOrder.status later.
            this.owner.pendingOrder = orderFlow.createOrder(this.owner.account, this.order.code);
            // 请求失败 (request failed) is the fallback when createOrder returns null.
            message = "请求失败";
            if (this.owner.pendingOrder != null)
                message = this.owner.pendingOrder.message;

            this.orderType = action[0];
        }
        return message;
    }
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.owner.progressDialog.show();
    }
    @Override
    protected final void onPostExecute(Object result) {
        String message = (String)result;
        super.onPostExecute(message);
        this.owner.progressDialog.dismiss();
        // Success is detected only by the text 成功 in the message. For example, the label 再次订购
        // (order again) with a success message opens the code dialog that also carries
        // pendingOrder.status. Any other label opens the cancel-order code dialog with the order
        // id.
        if (message != null)
            if (message.contains("成功")) {
                if (this.orderType.equals("再次订购")) {
                    CodeWithTypeDialog verifyDialog = new CodeWithTypeDialog(this.context, "确认", R.style.dialog, "提示", "亲爱的用户您好，短信验证码已经发送你手机上,输入验证码确定即再次订购。");
                    verifyDialog.setCancelable(false);
                    verifyDialog.setCodeKey(this.owner.account);
                    verifyDialog.setOrderType(this.owner.pendingOrder.status);
                    verifyDialog.setCodeValue(this.order.code);
                    verifyDialog.show();
                } else {
                    CodeDialog codeDialog = new CodeDialog(this.context, "确认", R.style.dialog, "提示", "亲爱的用户您好，短信验证码已经发送你手机上,输入验证码确定即取消订购。");
                    codeDialog.setCancelable(false);
                    codeDialog.setCodeKey(this.owner.account);
                    codeDialog.setOrderId(this.order.id);
                    codeDialog.setCodeValue(this.order.code);
                    codeDialog.show();
                }
            } else
                UiHelper.showMessage(this.context, message);
    }
}
