/*
 * Fetches the user's coupon state in the background and reveals the matching coupon rows on
 * Sort_DirDetailFlowActivity. onPreExecute shows the activity's progressDialog. doInBackground
 * resolves the account and calls OrderFlowApi.queryCoupons with allCps and gift_code joined by a
 * comma. onPostExecute dismisses that dialog and reads the reply as plain text. The task also
 * writes imsi and num into the activity.
 */
package com.erp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.erp.api.OrderFlowApi;
import com.erp.util.NetworkUtils;
import com.erp.util.PhoneInfo;

/**
 * 获取优惠卷信息
 */
final class DirDetailCouponTask extends AsyncTask {
	private Sort_DirDetailFlowActivity activity;
	private Context context;

	public DirDetailCouponTask(Sort_DirDetailFlowActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String output = null;

		if(!NetworkUtils.isNetworkAvailable(context)){
			output= "当前没有网络！";
		}else {
			activity.imsi = PhoneInfo.getImsi(context);

			activity.num = activity.sessionHelper.getAccountNumber();
			if (activity.num.startsWith("fcs")) {
				activity.num = activity.num.replace("fcs", "");
				OrderFlowApi couponApi = new OrderFlowApi();
				output = couponApi.queryCoupons(activity.num, activity.allCps+","+activity.gift_code);
			} else {
				// Accounts without the "fcs" prefix are used only when the current IMSI matches
				// the one stored in the session; otherwise num is blanked and rejected just below.
				if(activity.imsi.equals(activity.sessionHelper.getImsi())){
					activity.num = activity.sessionHelper.getAccountNumber();
				} else {
					activity.num = "";
				}
				if(TextUtils.isEmpty(activity.num) || activity.num.equalsIgnoreCase("error") || activity.num.equals("-2")) {
					output =  "您当前没有登录，无法获取优惠券！";
				}else {
					OrderFlowApi couponApi = new OrderFlowApi();
					output = couponApi.queryCoupons(activity.num, activity.allCps+","+activity.gift_code);
				}
			}
		}

		return output;
	}

	@Override
	protected final void onPostExecute(Object object) {
		boolean showCoupon = false;
		String output = (String) object;
		super.onPostExecute(output);
		System.out.println(output);
		activity.progressDialog.dismiss();
		// Success is detected by a substring search for "result":"0". The notice strings returned
		// by doInBackground never contain it, so nothing is revealed for them.
		if(output.contains("\"result\":\"0\"")) {
			// Coupon i shows when the reply lacks cps[i] but has cpsg[i]. The second coupon also
			// needs a ticket.count of 20 or more and the third 30 or more, so a count of 25 allows
			// only the first two.
			for (int i = 0; i < 3; i++) {
				if(!output.contains(activity.cps[i]) && output.contains(activity.cpsg[i])) {
					if(i==0) {
						activity.cp1.setVisibility(View.VISIBLE);
						showCoupon = true;
					}
					if((i==1) && (activity.ticket.count>19)) {
						activity.cp2.setVisibility(View.VISIBLE);
						showCoupon = true;
					}
					if((i==2) && (activity.ticket.count>29)) {
						activity.cp3.setVisibility(View.VISIBLE);
						showCoupon = true;
					}
				}
			}
			if(!output.contains(activity.gift_code)) {
				activity.flowTitleText.setText("可用优惠券及附赠优惠");
				activity.cp4.setVisibility(View.VISIBLE);
				activity.qqTipsText.setVisibility(View.VISIBLE);
				activity.checkgift(true);
				showCoupon = true;
			}
			if(showCoupon) {
				activity.couponLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setMessage("正在获取中...");
		activity.progressDialog.show();
	}

}
