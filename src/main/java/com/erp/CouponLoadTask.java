package com.erp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.erp.adapter.CouponAdapter;
import com.erp.api.OrderFlowApi;
import com.erp.model.Coupon;
import com.erp.util.NetworkUtils;
import com.erp.util.PhoneInfo;

/**
 * Runs the coupon request off the UI thread and fills the owning activity's list with the result.
 * It writes its inputs and the uid straight into activity fields, so those fields change while the
 * request is in flight.
 */
final class CouponLoadTask extends AsyncTask {
	Context context;
	MineCouponActivity activity;
	public CouponLoadTask(MineCouponActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			return "当前没有网络！";
		}
		// The IMSI is stored before any login check, because the branch below
		// compares it with the bound IMSI.
		activity.imsi = PhoneInfo.getImsi(context);
		activity.uid = activity.sessionHelper.getSavedPhone();
		String result;
		// A uid starting with "fcs" goes to the request without the login check, and every "fcs"
		// in it is removed, not only the leading one.
		if (activity.uid.startsWith("fcs")) {
			activity.uid = activity.uid.replace("fcs", "");
			result = new OrderFlowApi().queryCoupons(activity.uid, activity.allCodes);
		} else {
			// The uid is the session's only when the device IMSI matches the bound IMSI, else it is
			// empty. This happens before the login check below.
			if (activity.imsi.equals(activity.sessionHelper.getImsi())) {
				activity.uid = activity.sessionHelper.getSavedPhone();
			} else {
				activity.uid = "";
			}
			// Empty, "error" (in any case) and "-2" all count as not logged in. The message is
			// returned as the result, so onPostExecute treats it like a server reply.
			if (TextUtils.isEmpty(activity.uid) || activity.uid.equalsIgnoreCase("error") || activity.uid.equals("-2")) {
				return "您当前没有登录，无法获取优惠券！";
			}
			
			result = new OrderFlowApi().queryCoupons(activity.uid, activity.allCodes);
		}
		return result;
	}
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.progressDialog.dismiss();
		activity.bottomLayout.setVisibility(View.VISIBLE);
		// The result is always a String here, either an error message from doInBackground or the
		// API reply.
		String resultString = (String) result;
		
		// Only indexes 0 to 2 are read, so freeCodes, couponImages and amountCodes must each hold
		// at least three entries. A coupon is listed when its free code appears in the reply. It
		// is marked usable only when its amount code does not appear.
		for (int i = 0; i < 3; i++) {
			if (resultString.contains(activity.freeCodes[i])) {
				Coupon coupon = new Coupon();
				coupon.icon = activity.couponImages[i];
				coupon.usable = resultString.contains(activity.amountCodes[i]) == false;
				// Entries are appended to the activity's existing list and never cleared here, so
				// running this task twice on one activity repeats the entries.
				activity.coupons.add(coupon);
			}
		}
		if (activity.coupons.size() > 0) {
			// 显示优惠券列表
			activity.couponAdapter = new CouponAdapter(context, activity.coupons);
			activity.couponList.setAdapter(activity.couponAdapter);
			activity.couponButton.setText("优惠券规则");
			// With coupons present, the bottom button switches to showing the rules. With none, it
			// leaves this screen and opens the web page instead.
			activity.couponButton.setOnClickListener(new CouponRulesClickListener(this));
		} else { // 没有有效优惠券
			activity.couponButton.setText("领取我的优惠券");
			activity.couponList.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.couponButton.setOnClickListener(new CouponCloseClickListener(this));
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// The dialog is stored on the activity so that onPostExecute can dismiss it. This must run
		// before doInBackground, which it does as an AsyncTask step.
		activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setMessage("正在获取中...");
		activity.progressDialog.show();
	}
}
