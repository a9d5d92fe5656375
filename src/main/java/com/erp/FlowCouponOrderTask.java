package com.erp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.api.OrderFlowApi;
import com.erp.util.NetworkUtils;
import com.erp.view.CodeWithTypeDialog;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

/**
 * Submits a flow order in the background and, on success, opens the SMS code dialog carrying the
 * same product codes that were ordered.
 */
final class FlowCouponOrderTask extends AsyncTask<String, String, String> {
	public FlowCouponOrderTask(FlowCoupondDetailActivity flowCoupondDetailActivity,
			Context context) {
		this.activity = flowCoupondDetailActivity;
		this.context = context;
	}

	private FlowCoupondDetailActivity activity;
	private Context context;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The activity owns this dialog; onPostExecute always dismisses it, so it must exist
		// before execute.
		activity.progressDialog.show();
	}
	
	@Override
	protected String doInBackground(String... params) {
		String result = "";
		if (!NetworkUtils.isNetworkAvailable(context)) {
			result = "当前没有网络！";
		} else {
			OrderFlowApi orderApi = new OrderFlowApi();
			// Only when a coupon is both selected and checked is the default code appended, e.g.
			// "A1" becomes "A1,D9".
			if(activity.couponSelected && activity.checked){
    			System.out.println("sortFlow.code" + activity.sortFlow.productCode + "," + activity.defaultCode);
				activity.flowInfo = orderApi.createOrder(activity.accountNum, activity.sortFlow.productCode + "," +  activity.defaultCode);
    		}
    		else {
    			activity.flowInfo = orderApi.createOrder(activity.accountNum, activity.sortFlow.productCode);
			}
			// A null reply from createOrder is reported as a failed request rather than crashing
			// on message.
			if(activity.flowInfo != null){
				result = activity.flowInfo.message;
			}else{
				result = "请求失败";
			}
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		activity.progressDialog.dismiss();
		if (result != null) {
			// Success is detected by the Chinese word for success appearing in the server message.
			if(result.contains("成功")){
				CodeWithTypeDialog codeDialog = new CodeWithTypeDialog(context, "确认", R.style.dialog, "提示", "亲爱的用户您好，短信验证码已经发送你手机上,输入验证码确定即立刻订购。");
				codeDialog.setCancelable(false);
				codeDialog.setCodeKey(activity.accountNum);
				// A selected code is sent only when jcValue is not "0"; jcValue must be non-null
				// here or equals throws.
				if(!TextUtils.isEmpty(activity.selectedCode) && !activity.jcValue.equals("0")){
					if(activity.couponSelected && activity.checked){
						System.out.println("sortFlow.code" + activity.sortFlow.productCode + "," + activity.selectedCode + "," +  activity.defaultCode);
						codeDialog.setCodeValue(activity.sortFlow.productCode + "," + activity.selectedCode + "," +  activity.defaultCode);
					}
					else {
						codeDialog.setCodeValue(activity.sortFlow.productCode + "," + activity.selectedCode);
					}
				}else{
					if(activity.couponSelected && activity.checked){
						codeDialog.setCodeValue(activity.sortFlow.productCode + "," +  activity.defaultCode);
					}
					else{
						codeDialog.setCodeValue(activity.sortFlow.productCode);
					}
    			}
				// flowInfo is non-null on this path because a success message can only come from
				// it.
				codeDialog.setOrderType(activity.flowInfo.status);
				codeDialog.show();
			}else{
				MessageDialog warningDialog = new MessageDialog(context,R.style.dialog, "提示", result);
				warningDialog.show();
			}
		}
	}
}
