package com.erp.js;

import android.webkit.JavascriptInterface;

import com.erp.WebActivity;
import com.erp.api.OrderFlowApi;
import com.erp.model.OrderFrom;
import com.erp.prefs.AccountPrefs;
import com.erp.util.NetworkUtils;
import com.erp.view.CodeWithTypeDialog;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

/**
 * The object that WebActivity hands to its pages as "itcast".
 */
public final class ContactPlugin {
	/** The three free coupons; CouponRequestTask knows an order of these as the coupon order. */
	private static final String COUPON_CODES = "300509023817,300509023818,300509023819";
	private WebActivity activity;

	public ContactPlugin(WebActivity activity) {
		this.activity = activity;
	}

	/**
	 * The get-coupons page's button: orders the three free coupons for the saved account in the background, then
	 * asks for the SMS code as an order of a package does.
	 */
	@JavascriptInterface
	public void getCoupon() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The account is read again on every tap, from the saved preferences.
				final String accountNum = new AccountPrefs(activity).getAccountNumber();
				String result = "当前没有网络！";
				OrderFrom order = null;
				if (NetworkUtils.isNetworkAvailable(activity)) {
					order = new OrderFlowApi().createOrder(accountNum, COUPON_CODES);
					result = order != null ? order.message : "请求失败";
				}
				final String message = result;
				// status is null when there was no network or no order came back, and it is passed
				// to setOrderType as it is.
				final String status = order != null ? order.status : null;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Success depends only on the message text containing "成功", not on status.
						if (message.contains("成功")) {
							CodeWithTypeDialog codeDialog = new CodeWithTypeDialog(activity, "确认", R.style.dialog, "提示", "亲爱的用户您好，短信验证码已经发送你手机上,输入验证码确定即立刻订购。");
							codeDialog.setCancelable(false);
							codeDialog.setCodeKey(accountNum);
							codeDialog.setCodeValue(COUPON_CODES);
							codeDialog.setOrderType(status);
							codeDialog.show();
						} else {
							new MessageDialog(activity, R.style.dialog, "提示", message).show();
						}
					}
				});
			}
		}).start();
	}
}
