/*
 * Requests an order from OrderFlowApi for the product captured at construction and reports the
 * outcome. onPreExecute shows the adapter's progress dialog. doInBackground stores the result in
 * owner.lastOrder and returns its message, a failure text or a no-network text, and onPostExecute
 * hides the dialog again. A message containing 成功 opens a non-cancelable CodeWithTypeDialog filled
 * with the account and product code, and any other message is shown as a notice.
 */
package com.erp.adapter;

import android.content.Context;
import android.os.AsyncTask;

import com.erp.api.OrderFlowApi;
import com.erp.model.Ticket;
import com.erp.util.NetworkUtils;
import com.erp.util.UiHelper;
import com.erp.view.CodeWithTypeDialog;
import com.rd.llbldouz.R;

/**
 * 请求短信验证
 */
final class SmsCodeTask extends AsyncTask {
	private OrderAdapter owner;
	private Context context;
	// The product of the click that started this task; a later click changes the adapter's.
	private Ticket product;

	public SmsCodeTask(OrderAdapter adapter, Context context) {
		owner = adapter;
		this.context = context;
		product = adapter.selectedProduct;
	}

	@Override
	protected void onPostExecute(Object result) {
		String message = (String) result;
		super.onPostExecute(result);
		owner.progressDialog.dismiss();
		if (message != null) {
			if (message.contains("成功")) {
				CodeWithTypeDialog dialog = new CodeWithTypeDialog(context,
						"确认", R.style.dialog, "提示",
						"亲爱的用户您好，短信验证码已经发送你手机上,输入验证码确定即立刻订购。");
				dialog.setCancelable(false);
				dialog.setCodeKey(owner.account);
				dialog.setCodeValue(product.productCode);
				// Reads the lastOrder written by doInBackground; onPostExecute runs on the main
				// thread only after doInBackground has finished.
				dialog.setOrderType(owner.lastOrder.status);
				dialog.show();
			} else {
				UiHelper.showMessage(context, message);
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		owner.progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (NetworkUtils.isNetworkAvailable(context)) {
			OrderFlowApi api = new OrderFlowApi();
			owner.lastOrder = api.createOrder(owner.account,
					product.productCode);
			return owner.lastOrder==null?"请求失败":owner.lastOrder.message;
		}
		return "当前没有网络！";
	}
}
