/*
 * Lists the two time-limited flow packages, turning each index of the name, price, code and amount
 * arrays into a Ticket shown through a SortFlowAdapter built with the two-argument constructor, as
 * in the monthly list.
 */
package com.erp;

import android.os.Bundle;
import android.widget.ListView;

import com.erp.adapter.SortFlowAdapter;
import com.erp.model.Ticket;
import com.rd.llbldouz.R;

import java.util.ArrayList;
import java.util.List;

public class Sort_TLimitFlowActivity extends BaseActivity {

	private List flowList;
	private SortFlowAdapter flowAdapter;
	private ListView flowListView;

	// 时限流量套餐名称
	private String[] timeLimitNames = new String[] { "1G", "3G" };
	// 时限流量套餐价格
	private String[] timeLimitPrices = new String[] { "10元/月", "20元/月" };
	// 时限流量套餐业务代码
	private static final String[] timeLimitCodes = new String[] { "300509009583",
			"300509009585" };

	/**
	 * Matches the yuan prices, e.g. index 1 ("3G", "20元/月") gets count 20.
	 */
	private int[] timeLimitAmounts = new int[] { 10, 20 };

	@Override
	protected final void initViews() {
		super.initViews();

		showBackOnly();
		titleText.setText("时限流量");
		flowListView = (ListView) findViewById(R.id.lv_snf);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sort_tl_flow);
		initViews();

		flowList = new ArrayList();
		Ticket t;
		// Builds one Ticket per entry.
		for (int i = 0; i < timeLimitNames.length; i++) {
			t = new Ticket();
			t.name = timeLimitNames[i];
			t.price = timeLimitPrices[i];
			t.productCode = timeLimitCodes[i];
			t.count = timeLimitAmounts[i];
			flowList.add(t);
		}
		// The adapter is created after the loop, so it receives both Tickets at once.
		flowAdapter = new SortFlowAdapter(context, flowList);
		flowListView.setAdapter(flowAdapter);
	}

}
