/*
 * Shows a grid of two fixed prize-exchange entries and opens a web page for the one tapped.
 * onCreate builds the Prize list by hand, giving each entry a drawable id, link and title, and
 * hands the list to PrizeAdapter. onItemClick then reads the link back from the tapped cell and
 * the title from the same list by position.
 */
package com.erp;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.erp.adapter.PrizeAdapter;
import com.erp.model.Prize;
import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换信息首页
 * 
 * 
 */
public class PrizesExchangeActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private GridView prizeGrid;
	private List prizeList;
	private PrizeAdapter prizeAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_prizes_exc);
		initViews();
		
		// Insertion order here is the grid order; onItemClick indexes prizeList by position, so
		// the list must stay in step with what the adapter shows.
		prizeList = new ArrayList();
		Prize bd1 = new Prize();
		bd1.id = R.drawable.e1;
		bd1.url = "http://points.example/seckill.jsp";
		bd1.title = "周末狂欢";
		prizeList.add(bd1);
		
		Prize bd2 = new Prize();
		bd2.id = R.drawable.e2;
		bd2.url = "http://points.example/lottery.jsp";
		bd2.title = "积分乐园";
		prizeList.add(bd2);
		
		prizeAdapter = new PrizeAdapter(context, prizeList);
		// The grid must already be bound by initViews above, or this call has no view to use.
		prizeGrid.setAdapter(prizeAdapter);
		
		prizeGrid.setOnItemClickListener(this);
	}
	
	@Override
	protected final void initViews(){
		super.initViews();
		showBackOnly();
	    titleText.setText("积分兑换");
	    prizeGrid = (GridView) findViewById(R.id.gv_pe);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// URL comes from the icon's tag, set by the adapter, not from the Prize; position only
		// supplies the title.
		String url = (String)((ImageView)view.findViewById(R.id.pe_icon)).getTag();
		Prize prize = (Prize)prizeList.get(position);
		// The page opens with the tag link and the title of the Prize at the tapped position.
		UiHelper.openWebPage(this.context, url, prize.title);
	}
}
