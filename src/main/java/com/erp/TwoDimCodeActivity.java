/*
 * Shows pages of QR codes in a NavScrollLayout with a row of indicator images. The current page's
 * indicator is disabled and all the others are enabled. The layout reports page changes to
 * onPageSelected, which moves that marker.
 */
package com.erp;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.erp.view.NavScrollLayout;
import com.erp.view.PageChangeListener;
import com.rd.llbldouz.R;

/**
 * 二维码活动页面
 */
public class TwoDimCodeActivity extends BaseActivity implements PageChangeListener{
	private NavScrollLayout scrollLayout;
	private LinearLayout indicatorLayout;
	private ImageView[] indicators;
	private int pageCount;
	private int currentPage;

	@Override
	protected final void initViews() {
		super.initViews();
		showBackOnly();
		titleText.setText("便利店二维码");
		findViewById(R.id.timg);
		
		scrollLayout = (NavScrollLayout)findViewById(R.id.ScrollLayout);
		indicatorLayout = (LinearLayout)findViewById(R.id.llayout);
		pageCount = scrollLayout.getChildCount();
		// Indicators are the first pageCount children of indicatorLayout, matched to pages by
		// index. At least one page is needed for the initial marking.
		indicators = new ImageView[pageCount];
		
		for (int i = 0; i < pageCount; i++) {
			indicators[i] = (ImageView)indicatorLayout.getChildAt(i);
			indicators[i].setEnabled(true);
			indicators[i].setTag(i);
		}
		
		currentPage = 0;
		indicators[currentPage].setEnabled(false);
		scrollLayout.setPageChangeListener(this);
	}

	@Override
	public final void onPageSelected(final int i) {
		// Out-of-range or repeated indexes are ignored. For example, going from page 0 to page 2
		// re-enables indicator 0 and disables indicator 2.
		if (i >=0 && i <= pageCount-1 && currentPage != i) {
			indicators[currentPage].setEnabled(true);
			indicators[i].setEnabled(false);
			currentPage = i;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_two_code);
		initViews();
	}
	
}
