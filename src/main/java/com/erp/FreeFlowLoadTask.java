/*
 * Loads the free-flow screen's app list and checks whether the free-flow reward can be claimed,
 * writing its results straight into MineFreeFlowActivity's fields. onPreExecute shows a progress
 * dialog. doInBackground builds App items and an adapter from the activity's parallel arrays,
 * picks a user id from the saved phone and IMSI, and gets a reply string from AccountApi.
 * onPostExecute hides the dialog, shows the container, enables or disables the claim button and
 * attaches the adapter.
 */
package com.erp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.erp.adapter.AppListAdapter2;
import com.erp.api.AccountApi;
import com.erp.cache.AdStore;
import com.erp.model.App;
import com.erp.util.PhoneInfo;
import com.erp.util.NetworkUtils;
import com.rd.llbldouz.R;

final class FreeFlowLoadTask extends AsyncTask {
	private Context context;
	private MineFreeFlowActivity activity;

	public FreeFlowLoadTask(MineFreeFlowActivity mineFreeFlowActivity,
			Context ctx) {
		super();
		activity = mineFreeFlowActivity;
		context = ctx;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String response;
		if (NetworkUtils.isNetworkAvailable(context)) {
			App item;
			// The loop bound is iconIds.length and every other array is read at the same index, so
			// each must be at least that long.
			for (int i = 0; i < activity.iconIds.length; i++) {
				item = new App();
				item.appName = activity.appTitles[i];
				item.content = activity.appDescriptions[i];
				item.icon = activity.iconIds[i];
				item.category = activity.appSizes[i];
				item.downUrl = activity.appUrls[i];
				item.pkgName = activity.appPackages[i];
				item.installed = AdStore.isPackageInstalled(item.pkgName, context);
				// Ids are offset by 10, so the first app gets 10 and the ninth gets 18.
				item.appId = i + 10;
				// Items are appended without clearing appItems first, so a second run adds another
				// full set.
				activity.appItems.add(item);
			}
			activity.adapter = new AppListAdapter2(context,
					activity.appItems);
			activity.imsi = PhoneInfo.getImsi(context);
			activity.userId = activity.sessionHelper.getSavedPhone();
			// replace removes every "fcs" in the id, not only the prefix: "fcs123" becomes "123".
			if(activity.userId.startsWith("fcs")){
				activity.userId=activity.userId.replace("fcs", "");
				response=new AccountApi().checkFreeFlowClaimable(activity.userId,
						activity.imsi);
			}else if(activity.imsi.equals(activity.sessionHelper.getImsi())){
				activity.userId = activity.sessionHelper.getSavedPhone();
				if (TextUtils.isEmpty(activity.userId)
					|| activity.userId.equalsIgnoreCase("error")||activity.userId.equals("-2")) {
				response = "您当前没有登录，请先登录再签到！";
			}else{
				response=new AccountApi().checkFreeFlowClaimable(activity.userId,
						activity.imsi);
			}
			}else if (TextUtils.isEmpty(activity.userId)
					|| activity.userId.equalsIgnoreCase("error")||activity.userId.equals("-2")) {
				response = "您当前没有登录，请先登录再签到！";
			}else{
				response=new AccountApi().checkFreeFlowClaimable(activity.userId,
						activity.imsi);
			}
		} else {
			// Without a network the adapter is never built, so onPostExecute leaves the list view
			// unchanged.
			response = "当前没有网络！";
		}
		return response;
	}

	@Override
	protected final void onPostExecute(Object result) {
		String response = (String) result;
		super.onPostExecute(response);
		activity.progressDialog.dismiss();
		activity.container.setVisibility(View.VISIBLE);
		// Only a reply containing "success" enables the button; both local prompt strings lack it,
		// so they disable it.
		if (response.contains("success")) {
			activity.claimButton.setBackgroundResource(R.drawable.button_yellow_bg);
			activity.claimButton.setFocusable(true);
			activity.claimButton.setClickable(true);
		} else {
			activity.claimButton.setBackgroundResource(R.drawable.btn_unclick);
			activity.claimButton.setFocusable(false);
			activity.claimButton.setClickable(false);
		}
		if (activity.adapter != null) {
			activity.listView.setAdapter(activity.adapter);
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setMessage("正在请求中...");
		activity.progressDialog.show();
	}
}
