/*
 * ListView whose height measure ignores the parent's limit and allows up to Integer.MAX_VALUE >>
 * 2, so the list grows to the height it reports for all its rows.
 */
package com.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 高度展开以显示全部表项的ListView
 * 
 */
public class SListView extends ListView {
	
	public SListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SListView(Context context) {
		super(context);
	}

	/**
	 * 以最大值模式和极大的高度测量，使列表展开全部表项
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift by 2 is needed because a MeasureSpec keeps its mode in the top two bits, which
		// leaves 30 bits for the size.
		int measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		
		super.onMeasure(widthMeasureSpec, measureSpec);
	}
}
