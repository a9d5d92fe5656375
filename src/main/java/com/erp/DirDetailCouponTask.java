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
			activity.jcValue = PhoneInfo.getImsi(context);

			activity.accountNumber = activity.sessionHelper.getAccountNumber();
			if (activity.accountNumber.startsWith("fcs")) {
				activity.accountNumber = activity.accountNumber.replace("fcs", "");
				OrderFlowApi couponApi = new OrderFlowApi();
				output = couponApi.applyCoupon(activity.accountNumber, activity.allCodes);
			} else {
				if(activity.jcValue.equals(activity.sessionHelper.getImsi())){
					activity.accountNumber = activity.sessionHelper.getAccountNumber();
				}
				if(TextUtils.isEmpty(activity.accountNumber) || activity.accountNumber.equalsIgnoreCase("error") || activity.accountNumber.equals("-2")) {
					output =  "您当前没有登录，无法获取优惠券！";
				}else {
					OrderFlowApi couponApi = new OrderFlowApi();
					output = couponApi.applyCoupon(activity.accountNumber, activity.allCodes+","+activity.giftCode);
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
		if(output.contains("\"result\":\"0\"")) {
			for (int i = 0; i < 3; i++) {
				if(!output.contains(activity.planCodes[i]) && output.contains(activity.extraCodes[i])) {
					if(i==0) {
						activity.plan1Radio.setVisibility(View.VISIBLE);
						showCoupon = true;
					}
					if((i==1) && (activity.sortFlow.amount>19)) {
						activity.plan2Radio.setVisibility(View.VISIBLE);
						showCoupon = true;
					}
					if((i==2) && (activity.sortFlow.amount>29)) {
						activity.plan3Radio.setVisibility(View.VISIBLE);
						showCoupon = true;
					}
				}
			}
			if(!output.contains(activity.giftCode)) {
				activity.flowTitleText.setText("可用优惠券及附赠优惠");
				activity.giftCheckBox.setVisibility(View.VISIBLE);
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
