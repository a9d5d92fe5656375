/*
 * Lists seven add-on flow packages, pairing each index of the name, price, code and amount arrays
 * into a Ticket, and hands them to a SortFlowAdapter built with the string "1".
 */
package com.erp;

import android.os.Bundle;
import android.widget.ListView;

import com.erp.adapter.SortFlowAdapter;
import com.erp.model.Ticket;
import com.rd.llbldouz.R;

import java.util.ArrayList;
import java.util.List;

public class Sort_PFlowActivity extends BaseActivity {

	private List flowList;
	private SortFlowAdapter flowAdapter;
	private ListView flowListView;

	// 加餐流量套餐名称
	private String[] packageNames = new String[] { "15M", "30M", "60M", "150M",
			"300M", "800M", "1G" };
	// 加餐流量套餐价格
	private String[] packagePrices = new String[] { "3元/月", "5元/月", "10元/月",
			"20元/月", "30元/月", "50元/月", "5元/24小时" };
	// 加餐流量套餐业务代码
	private static final String[] packageCodes = new String[] { "300509010308",
			"300509009069", "300509009075", "300509009081", "300509009086",
			"300509009091", "300006001488" };

	/**
	 * Amounts are the yuan prices; the last entry is priced per 24 hours rather than per month but
	 * is stored the same way, so 1G gets count 5.
	 */
	private int[] packageAmounts = new int[] { 3, 5, 10, 20, 30, 50, 5 };

	@Override
	protected final void initViews() {
		super.initViews();

		showBackOnly();
		titleText.setText("加餐流量");
		flowListView = (ListView) findViewById(R.id.lv_snf);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sort_p_flow);
		initViews();

		flowList = new ArrayList();
		Ticket t;
		// Bounded by packageNames, so the other arrays need at least seven entries.
		for (int i = 0; i < packageNames.length; i++) {
			t = new Ticket();
			t.name = packageNames[i];
			t.price = packagePrices[i];
			t.productCode = packageCodes[i];
			t.count = packageAmounts[i];
			flowList.add(t);
		}
		flowAdapter = new SortFlowAdapter(context, flowList, "1");
		flowListView.setAdapter(flowAdapter);
	}

}
