/*
 * Flow-detail screen that builds a fixed list of four add-on packages, each a Ticket with a name
 * and product code, and then starts MineFlowLoadTask; the refresh button starts
 * MineFlowRefreshTask. Its static helpers take the activity as an argument. formatFlowSize turns
 * KB values into text, resolveUserId works out the account number from the session and the SIM's
 * IMSI, and sumFlowTotals adds usage records into the three total fields. The back key and back
 * button finish the screen, first opening MainTabActivity when AppManager reports no other
 * activities.
 */
package com.erp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.erp.adapter.MineFlowAdapter;
import com.erp.adapter.OrderAdapter;
import com.erp.api.AccountApi;
import com.erp.model.FlowUsage;
import com.erp.model.Ticket;
import com.erp.util.AppManager;
import com.erp.util.PhoneInfo;
import com.erp.util.UiHelper;
import com.erp.view.LoadingDialog;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Mine_FlowActivity extends BaseActivity {
	List packages;
	ListView flowListView;
	MineFlowAdapter flowItemAdapter;
	List entries;
	List items;
	LoadingDialog loadingDialog;
	MessageDialog noNetworkDialog;
	String phoneNumber = "";
	private MineFlowLoadTask loadTask;
	/**
	 * Each code pairs by index with an entry in packageNames. onCreate reads productCodes[i] for
	 * every index of packageNames, so both arrays must have the same length.
	 */
	private final static String[] productCodes = {
		"300509001315","300509001316","300509009069",
		"300509009075",
	};
	
	
	GridView flowGridView;
	OrderAdapter gridAdapter;
	RelativeLayout allLayout;
    RelativeLayout bottomLayout;
	/**
	 * Gives one decimal place, e.g. 1536 KB / 1024 formats as "1.5".
	 */
	DecimalFormat df = new DecimalFormat("##0.0");
	TextView topText;
	private String[] packageNames = new String[] { "30M 加餐包 5元", "60M 加餐包 10元",
			"30M 上网包 5元", "60M 上网包 10元"};
	boolean hasOrders = false;
	float totalUsed = 0.0f;
	float totalFree = 0.0f;
	float totalRemain = 0.0f;

	AccountApi flowService;

	/**
	 * Formats a size given in KB as K, M or G text.
	 */
	static String formatFlowSize(Mine_FlowActivity activity, float size) {
		String kbText = String.valueOf(size) + "K";
		// Values above 999 KB are shown in M: 2048 gives "2.0M", while 500 stays "500.0K".
		String mbText = size > 999.0f
				? activity.df.format(size / 1024.0f) + "M" : kbText;
		// 1022976 is 999 × 1024, so anything above 999 M is shown in G: 2097152 gives "2.0G".
		return size > 1022976.0f
				? activity.df.format(size / 1048576.0f) + "G" : mbText;
	}

	static String resolveUserId(Mine_FlowActivity activity) {
		String storedId = activity.sessionHelper.getSavedPhone();
		String imsi = PhoneInfo.getImsi(activity.context);
		String userId;
		// replace strips every "fcs" in the stored id, not only the leading one.
		if (storedId.startsWith("fcs")) {
			userId = storedId.replace("fcs", "");
			if (userId.length() > 10) {
			}
		} else if (imsi.equals(activity.sessionHelper.getImsi())) {
			userId = activity.sessionHelper.getSavedPhone();
			// A stored "-2" triggers a lookup by IMSI. A non-empty result is saved together with
			// the IMSI; otherwise the looked-up value is still returned.
			if (userId.equals("-2")) {
				userId = activity.flowService.lookupNumberByImsi(imsi);
				if (!TextUtils.isEmpty(userId)) {
					activity.sessionHelper.setAccountNumber(userId);
					activity.sessionHelper.setImsi(imsi);
				}
			}
		} else {
			// another SIM card: drop the stored session and look the user up again
			activity.sessionHelper.clearAll();
			userId = activity.flowService.lookupNumberByImsi(imsi);
			// Only a non-empty number is saved, so a failed lookup leaves the session cleared.
			if (!TextUtils.isEmpty(userId)) {
				activity.sessionHelper.setAccountNumber(userId);
				activity.sessionHelper.setImsi(imsi);
			}
		}
		return userId;
	}

	static void sumFlowTotals(Mine_FlowActivity activity, List list) {
		// The totals are reset first, so repeated calls replace rather than add; a null list
		// leaves all three at zero.
		activity.totalUsed = 0.0f;
		activity.totalFree = 0.0f;
		activity.totalRemain = 0.0f;
		if (list != null) {
			// The cast is unchecked: any element that is not a FlowUsage throws ClassCastException
			// here.
			for (FlowUsage usage : (List<FlowUsage>) list) {
				activity.totalUsed += usage.cumulationAlready;
				activity.totalRemain += usage.cumulationLeft;
				activity.totalFree += usage.free;
			}
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		showBackOnly();
		titleText.setText("流量详情");
		refreshButton2.setVisibility(View.VISIBLE);
		loadingDialog = LoadingDialog.createDialog(context);
		flowListView = (ListView) findViewById(R.id.lv_mf);
		flowGridView = (GridView) findViewById(R.id.gv_mf);
		topText=(TextView) findViewById(R.id.top_t);
		allLayout=(RelativeLayout) findViewById(R.id.all);
		bottomLayout=(RelativeLayout) findViewById(R.id.bottom);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first ACTION_DOWN of the back key is handled; repeats and key-up fall straight
		// through.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (AppManager.getInstance().hasActivities()) {
				finish();
			} else {
				UiHelper.startActivity(context, MainTabActivity.class);
				finish();
			}
		}
		// The event still goes to the superclass after finish has been called.
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back:
			if (AppManager.getInstance().hasActivities()) {
				finish();
			} else {
				UiHelper.startActivity(context, MainTabActivity.class);
				finish();
			}
			break;
		case R.id.top_refresh2:
			new MineFlowRefreshTask(this, context).execute();
			break;
		}
		// Unlike the other screens, the base handler runs after this switch, so top_back is
		// handled here first.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_flow);
		flowService=new AccountApi();
		// The "tz" extra defaults to false when absent.
		hasOrders = getIntent().getBooleanExtra("tz", false);
		initViews();
		packages = new ArrayList();
		for (int i = 0; i < packageNames.length; i++) {
			Ticket flowItem = new Ticket();
			flowItem.name=packageNames[i];
			flowItem.productCode = productCodes[i];
			packages.add(flowItem);
		}
		// Started only after packages is filled, so the list is complete before the task runs.
		loadTask = new MineFlowLoadTask(this, context);
		loadTask.execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
