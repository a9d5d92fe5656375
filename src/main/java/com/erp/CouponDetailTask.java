/*
 * Asks which coupons a number already holds and then reveals the matching coupon choices on
 * FlowCoupondDetailActivity. doInBackground resolves the account number and returns OrderFlowApi's
 * raw reply, or an error text when offline or not logged in. onPostExecute reads the reply only by
 * substring search, checking three coupon slots and a gift section. onPreExecute creates the
 * progress dialog that onPostExecute dismisses.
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

final class CouponDetailTask extends AsyncTask {
    private FlowCoupondDetailActivity activity;
    private Context context;

    public CouponDetailTask(FlowCoupondDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... unused) {
        String result = null;
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            result = "当前没有网络！";
        } else {
            this.activity.imsi = PhoneInfo.getImsi(this.context);
            this.activity.accountNum = this.activity.sessionHelper.getSavedPhone();
            // With the "fcs" prefix the number is used directly and only allCodes is queried, even
            // when jcValue is "0".
            if (this.activity.accountNum.startsWith("fcs")) {
            	this.activity.accountNum = this.activity.accountNum.replace("fcs", "");
                result = new OrderFlowApi().queryCoupons(this.activity.accountNum,
                		this.activity.allCodes);
            } else {
                // Otherwise the saved number counts only while the device IMSI matches the stored
                // one; an empty, "error" or "-2" number stops the query with a not-logged-in
                // message.
                if (this.activity.imsi.equals(this.activity.sessionHelper.getImsi())) {
                	this.activity.accountNum = this.activity.sessionHelper.getSavedPhone();
                } else {
                	this.activity.accountNum = "";
                }
                if (TextUtils.isEmpty(this.activity.accountNum) || this.activity.accountNum.equalsIgnoreCase("error")
                        || this.activity.accountNum.equals("-2")) {
                    result = "您当前没有登录，无法获取优惠券！";
                } else {
                    OrderFlowApi api = new OrderFlowApi();
                    // When jcValue is "0" the default code is added to the query, and
                    // onPostExecute later checks the reply for it.
                    if (this.activity.jcValue.equals("0")) {
						result = api.queryCoupons(this.activity.accountNum, this.activity.allCodes + "," + this.activity.defaultCode);
					} else
						result = api.queryCoupons(this.activity.accountNum, this.activity.allCodes);
                }
            }
        }
        return result;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((String) result);
        this.activity.progressDialog.dismiss();
        // A reply without the "result":"0" field changes no coupon control.
        if (((String) result).contains("\"result\":\"0\"")) {
            int i=0;
            boolean isNeedShowCoupon = false;
            // cpCodes and cpCodesAlt need at least three entries each; a code found in cpCodes
            // skips that slot, otherwise a match in cpCodesAlt can show its radio button.
            for (i = 0; i < 3; i++) {
                if (((String) result).contains(this.activity.cpCodes[i])) {
					continue;
				}
                if (((String) result).contains(this.activity.cpCodesAlt[i])) {
                    if (i == 0) {
                        this.activity.cp1Radio.setVisibility(View.VISIBLE);
                        isNeedShowCoupon = true;
                    }
                    // The second and third slots also need enough flow: a count of 25 passes the
                    // >19 test for cp2Radio but fails the >29 test for cp3Radio.
                    if (i == 1 && this.activity.sortFlow.count > 19) {
                        this.activity.cp2Radio.setVisibility(View.VISIBLE);
                        isNeedShowCoupon = true;
                    }
                    if (i == 2 && this.activity.sortFlow.count > 29) {
                        this.activity.cp3Radio.setVisibility(View.VISIBLE);
                        isNeedShowCoupon = true;
                    }
                }
            }
            if (!((String) result).contains(this.activity.defaultCode)&& this.activity.jcValue.equals("0")) {
            	this.activity.flowTitle.setText("可用优惠券及附赠优惠");
            	this.activity.qqMusicCheck.setVisibility(View.VISIBLE);
				this.activity.qqTipsView.setVisibility(View.VISIBLE);
				this.activity.setCouponVisible(true);
				isNeedShowCoupon = true;
            }
            // The outer layout is shown only when at least one radio button or the gift section
            // was made visible.
            if (isNeedShowCoupon) {
            	this.activity.couponLayout.setVisibility(View.VISIBLE);
			}
            return;
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.activity.progressDialog = new ProgressDialog(this.context);
        this.activity.progressDialog.setMessage("正在获取中...");
        this.activity.progressDialog.show();
    }
}
