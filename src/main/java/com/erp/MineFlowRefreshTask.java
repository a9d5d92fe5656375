/*
 * Refreshes the flow data for the owning Mine_FlowActivity and rebuilds its views, using the same
 * show-dialog, fetch, then update sequence as MineFlowLoadTask. The background step gets items
 * from refreshHomeFlow instead of the cached read, then reloads entries. Unlike the load task,
 * success is judged on items, and an empty result only shows a message and leaves the activity
 * open with its earlier views.
 */
package com.erp;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.erp.adapter.MineFlowAdapter;
import com.erp.adapter.OrderAdapter;
import com.erp.util.NetworkUtils;
import com.erp.util.UiHelper;
import com.erp.view.MessageDialog;

/**
 * 刷新数据
 *
 */
final class MineFlowRefreshTask extends AsyncTask {
    private Mine_FlowActivity activity;
    private Context context;
    public MineFlowRefreshTask(Mine_FlowActivity activity, Context context){
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            return "nonet";
        }
        activity.phoneNumber = Mine_FlowActivity.resolveUserId(activity);
        // refreshHomeFlow takes the place of the cached getFlowByFloat_Cache read used by the load
        // task.
        activity.items = activity.flowService.refreshHomeFlow(activity.phoneNumber, context);
        activity.entries = activity.flowService.getFlowByStrList(activity.phoneNumber, context);
        return "success";
    }

    @Override
    protected final void onPostExecute(Object result) {
        String ret = (String)result;
        activity.loadingDialog.dismiss();
        if(ret.equals("nonet")){
            activity.noNetworkDialog = new MessageDialog(context,"当前没有网络！");
            activity.noNetworkDialog.show();
            // No network still finishes the whole activity, as in the load task.
            activity.finish();
            return;
        }
        // Only items is checked here; an empty entries list still reaches the list adapter below.
        if(activity.items==null||activity.items.size()==0){
            UiHelper.showMessage(context, "刷新失败，请稍后尝试！");
            // Returning here keeps whatever adapters and label text the earlier load set.
            return;
        }
        UiHelper.showMessage(context, "刷新成功");
        activity.allLayout.setVisibility(View.VISIBLE);
        activity.topText.setVisibility(View.VISIBLE);
        if(activity.hasOrders){
            activity.bottomLayout.setVisibility(View.VISIBLE);
        }
        // totalUsed is recomputed from the refreshed items before the label reads it.
        Mine_FlowActivity.sumFlowTotals(activity, activity.items);
        activity.topText.setText("截止今天，已用" + Mine_FlowActivity.formatFlowSize(activity, activity.totalUsed));
        activity.gridAdapter = new OrderAdapter(context, activity.packages);
        activity.flowGridView.setAdapter(activity.gridAdapter);
        activity.flowItemAdapter = new MineFlowAdapter(context, activity.entries);
        activity.flowListView.setAdapter(activity.flowItemAdapter);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.loadingDialog.show();
    }
}
