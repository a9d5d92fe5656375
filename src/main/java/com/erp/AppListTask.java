/*
 * Fetches one page of a topic's app list in the background and adds it to APlayListActivity's
 * list. doInBackground stores the server reply in activity.topic and returns the marker "成功" or an
 * error text. onPostExecute checks for that marker, grows the adapter and advances activity.page.
 * onPreExecute creates the progress dialog that onPostExecute dismisses, so each run needs both
 * calls.
 */
package com.erp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.erp.adapter.AppListAdapter;
import com.erp.api.AppStoreApi;
import com.erp.util.NetworkUtils;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

final class AppListTask extends AsyncTask {
    private APlayListActivity activity;
    private Context context;

    public AppListTask(APlayListActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String result = "成功";
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            result = "当前没有网络！";
        } else {
            String userID;
            AppStoreApi api = new AppStoreApi(this.context);
            userID = activity.sessionHelper.getSavedPhone();
            // A saved number of "-2" is sent as 13000000000; the IMSI from the session is passed
            // unchanged.
            if (activity.sessionHelper.getSavedPhone().equals("-2")) {
                userID = "13000000000";
            }
            activity.topic = api.getAppsByTopic(activity.type, activity.page, userID, activity.sessionHelper.getImsi());
            if (activity.topic == null) {
                result = "请求失败，请稍后重试！";
            }
        }
        return result;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((String) result);
        activity.progressDialog.dismiss();
        activity.progressLayout.setVisibility(View.GONE);
        activity.loadMoreText.setVisibility(View.VISIBLE);
        // Only the exact marker string set in doInBackground counts as success.
        if (((String) result).equals("成功")) {
            if (activity.topic.resCode == 0) {
                if (activity.topic.itemCount > 0) {
                    // page is an offset, not a page number: starting from 0 with 20 items
                    // returned, the next request asks from 20.
                    activity.page = activity.page + activity.topic.currentCount;
                    // The first successful load creates and attaches the adapter; later loads
                    // append to it, so earlier rows stay.
                    if (activity.apps == null) {
                    	activity.apps = new AppListAdapter(this.context, activity.topic.apps);
                        activity.listView.setAdapter(activity.apps);
                    } else {
                    	activity.apps.appendApps(activity.topic.apps);
                    }
                    
					// A reply with fewer than 20 items is taken as the last page and the load-more
					// footer is removed; exactly 20 keeps it.
					if(activity.topic.currentCount<20)
					{
	                     activity.listView.removeFooterView(activity.footerView);
					}
					
					
                    
                } else {
                    new MessageDialog(this.context, R.style.dialog, "提示", "服务器暂无该专题的应用列表。").show();
                }
            } else {
                // A non-zero resCode shows the server's message instead of the list.
                new com.erp.view.MessageDialog(this.context,
                		activity.topic.resDesc).show();
            }
        } else {
            new com.erp.view.MessageDialog(this.context, ((String) result)).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(this.context);
        activity.progressDialog.setMessage("正在请求中...");
        // The dialog is created on every run but shown only for the first load, while no adapter
        // exists yet.
        if (activity.apps == null) {
            activity.progressDialog.show();
        }
    }
}
