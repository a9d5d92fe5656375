/*
 * Loads the order list for OrderTrackingActivity off the main thread. When a query runs,
 * doInBackground stores its result in activity.orderList and returns null; when offline or not
 * logged in, it returns a notice string instead. onPostExecute dismisses the loadingDialog created
 * in onPreExecute and branches on whether a notice came back.
 */
package com.erp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.adapter.OrderListAdapter;
import com.erp.api.OrderFlowApi;
import com.erp.util.NetworkUtils;
import com.erp.util.PhoneInfo;
import com.erp.util.UiHelper;

/**
 * 请求订单列表
 */
final class OrderLoadTask extends AsyncTask{
	private Context context;
	private OrderTrackingActivity activity;

	public OrderLoadTask(OrderTrackingActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String outPut = null;
		// The IMSI is read before the network check, so it is refreshed even when the device is
		// offline.
		activity.imsi = PhoneInfo.getImsi(context);
		if(!NetworkUtils.isNetworkAvailable(context)){
			outPut= "当前没有网络！";
		}else {
			activity.phone = activity.sessionHelper.getAccountNumber();
			if (activity.phone.startsWith("fcs")) {
				activity.phone = activity.phone.replace("fcs", "");
				OrderFlowApi orderFlowApi = new OrderFlowApi();
				activity.orderList = orderFlowApi.queryOrders(activity.phone,"1");
			} else {
				if(activity.imsi.equals(activity.sessionHelper.getImsi())){
					activity.phone = activity.sessionHelper.getAccountNumber();
				} else {
					activity.phone = "";
				}
				if(TextUtils.isEmpty(activity.phone) || activity.phone.equalsIgnoreCase("error") || activity.phone.equals("-2")) {
					outPut =  "亲爱的用户，帐号还未登录!";
				}else {
					OrderFlowApi orderFlowApi = new OrderFlowApi();
					activity.orderList = orderFlowApi.queryOrders(activity.phone,"1");
				}
			}
		}
		return outPut;
	}
	
	@Override
	protected final void onPostExecute(Object object) {
		String output = (String) object;
		super.onPostExecute(output);
		activity.loadingDialog.dismiss();
		// No notice means a query ran. A null list is reported as server busy, an empty list as no
		// orders, and any other list is bound to orderListView through a new OrderListAdapter.
		if(TextUtils.isEmpty(output)) {
			if(activity.orderList == null) {
				UiHelper.showMessage(context, "服务器繁忙，稍后重试!");
			}else {
				if(activity.orderList.size()==0) {
					UiHelper.showMessage(context, "您当前没有订单记录！");
				}else {
					activity.orderAdapter = new OrderListAdapter(context, activity.orderList);
					activity.orderListView.setAdapter(activity.orderAdapter);
				}
			}
		}else {
			output.equals("空");
			// Any notice is shown through UiHelper, and the screen then closes.
			UiHelper.showMessage(context, output);
			activity.finish();
		}
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.loadingDialog = new ProgressDialog(context);
		activity.loadingDialog.setMessage("正在加载...");
		activity.loadingDialog.show();
	}
}
