/*
 * Shows a back-only top bar above a list that holds one promotion Notice built in code. Tapping a
 * row opens that row's link in a web page that has the same title as the screen.
 */
package com.erp;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.erp.adapter.ActivityAdapter;
import com.erp.model.Notice;
import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

import java.util.ArrayList;
import java.util.List;

public class DeathDdActivity extends BaseActivity implements OnItemClickListener {
	private ListView listView;
	private ActivityAdapter adapter;
	private List items;
	@Override
	protected final void initViews() {
        super.initViews();
        listView = (ListView)findViewById(R.id.lv_dd);
        showBackOnly();
        titleText.setText("玩命划算");
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_death_dd);
		// initViews must follow setContentView so that findViewById finds the list and the bar
		// views.
		initViews();
		items = new ArrayList();
        Notice notice = new Notice();
        // id holds a drawable resource id, the image the adapter shows for this entry.
        notice.id = R.drawable.cs_hd1;
        notice.period = "2014年3月5日-2014年5月31日";
        notice.url = "http://203.0.113.10:8080/llbld/lq/index.jsp";
        items.add(notice);
        adapter = new ActivityAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The link comes from the tag on the row's act_logo view, so the adapter must store the
		// url String there or the cast throws.
		RelativeLayout logo = (RelativeLayout) view
		.findViewById(R.id.act_logo);

		String linkUrl = (String) logo.getTag();
		UiHelper.openWebPage(context, linkUrl, "玩命划算");
	}

}
