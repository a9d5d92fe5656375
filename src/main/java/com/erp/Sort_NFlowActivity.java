/*
 * Lists five monthly flow packages, turning each index of the name, price, code and amount arrays
 * into a Ticket for a SortFlowAdapter, and opens a SingleButtonDialog when the tc text is tapped.
 * Unlike the directed list, these Tickets carry no description.
 */
package com.erp;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.erp.adapter.SortFlowAdapter;
import com.erp.model.Ticket;
import com.erp.view.SingleButtonDialog;
import com.rd.llbldouz.R;

import java.util.ArrayList;
import java.util.List;

public class Sort_NFlowActivity extends BaseActivity {

	private List flowList;
	private SortFlowAdapter flowAdapter;
	private ListView flowListView;
	private TextView termsText;

	// 包月流量套餐名称
	private String[] speedNames = new String[] { "30M", "60M", "150M", "300M",
			"800M", };
	// 包月流量套餐价格
	private String[] speedPrices = new String[] { "5元/月", "10元/月", "20元/月",
			"30元/月", "50元/月" };
	// 包月流量套餐业务代码
	private static final String[] speedCodes = new String[] { "300509001315",
			"300509001316", "300509001317", "300509001319", "300509001320" };

	/**
	 * Amounts equal the yuan figure of the price at the same index, e.g. "20元/月" gives 20, and are
	 * stored as Ticket.count.
	 */
	private int[] speedAmounts = new int[] { 5, 10, 20, 30, 50 };

	@Override
	protected final void initViews() {
		super.initViews();

		showBackOnly();
		flowListView = (ListView) findViewById(R.id.lv_snf);

		termsText = (TextView) findViewById(R.id.tc);

		termsText.setOnClickListener(this);

		titleText.setText("包月流量");

	}
	@Override
	public void onClick(View v) {
		// BaseActivity's handler runs first; this method then handles only the tc text.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tc:
			SingleButtonDialog dialog = new SingleButtonDialog(context,
					R.style.dialog);
			dialog.show();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sort_n_flow);
		initViews();

		flowList = new ArrayList();
		Ticket t;
		for (int i = 0; i < speedNames.length; i++) {
			t = new Ticket();
			t.name = speedNames[i];
			t.price = speedPrices[i];
			t.productCode = speedCodes[i];
			t.count = speedAmounts[i];

			flowList.add(t);
		}
		flowAdapter = new SortFlowAdapter(context, flowList);
		flowListView.setAdapter(flowAdapter);
	}

}
