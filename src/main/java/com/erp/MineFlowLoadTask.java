/*
 * Loads the user's flow data off the UI thread and fills the owning Mine_FlowActivity with it.
 * onPreExecute shows the activity's loading dialog. doInBackground checks connectivity and writes
 * phoneNumber, entries and items straight into activity fields. onPostExecute dismisses the dialog
 * and either finishes the activity or builds the grid and list adapters from those fields.
 * AsyncTask runs these callbacks in order, so the fields are written before the UI step reads
 * them.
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
 * 加载数据
 *
 *
 */
final class MineFlowLoadTask extends AsyncTask {
    private Mine_FlowActivity activity;
    private Context context;
    public MineFlowLoadTask(Mine_FlowActivity activity, Context context){
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Returns a marker string instead of throwing; onPostExecute compares against the same
        // literal, so both must change together.
        if(!NetworkUtils.isNetworkAvailable(context)){
            return "nonet";
        }
        activity.phoneNumber = Mine_FlowActivity.resolveUserId(activity);
        // entries drives the success check and the list adapter, while items feeds only the usage
        // total.
        activity.entries = activity.flowService.getFlowByStrList(activity.phoneNumber, context);
        activity.items = activity.flowService.getFlowByFloat_Cache(activity.phoneNumber, context);
        return "success";
    }

    @Override
    protected final void onPostExecute(Object result) {
        String ret = (String)result;
        activity.loadingDialog.dismiss();
        if(ret.equals("nonet")){
            activity.noNetworkDialog = new MessageDialog(context,"当前没有网络！");
            activity.noNetworkDialog.show();
            activity.finish();
            return;
        }
        // A null or empty entries list counts as a failed query and closes the screen; items is
        // not checked here.
        if(activity.entries==null||activity.entries.size()==0){
            UiHelper.showMessage(context, "查询失败，请稍后再试！");
            activity.finish();
            return;
        }
        activity.allLayout.setVisibility(View.VISIBLE);
        activity.topText.setVisibility(View.VISIBLE);
        // bottomLayout stays hidden unless hasOrders is true on the activity.
        if(activity.hasOrders){
            activity.bottomLayout.setVisibility(View.VISIBLE);
        }
        // sumFlowTotals must run before totalUsed is read on the next line.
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
