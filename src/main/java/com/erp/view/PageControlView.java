/*
 * Row of page-indicator dots kept in step with a GalleryFlow's selection. bindGallery sets the dot
 * count and installs a PageSelectionListener, which calls updateIndicators on each selection.
 */
package com.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rd.llbldouz.R;

public class PageControlView extends LinearLayout {
	
	/* 页数 */
	int pageCount;
	
	private Context context;
	
	/* 写一些必要的构造函数 */
	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	public PageControlView(Context context) {
		super(context);
		this.context = context;
	}
	
	final void updateIndicators(int currentScreen) {
		// Rebuilds all dots on every call: with pageCount 2 and currentScreen 1, the first dot
		// gets the unfocused image and the second the focused one.
		removeAllViews();
		for (int i = 0; i < pageCount; i++) {
			ImageView indicator = new ImageView(context);
			LayoutParams params = new LayoutParams(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER;
			params.setMargins(0, 2, 5, 0);		
			indicator.setLayoutParams(params);
			if(i == currentScreen){
				indicator.setImageResource(R.drawable.page_indicator_focused);
			}else{
				indicator.setImageResource(R.drawable.page_indicator_unfocused);
			}		
			addView(indicator);
		}
	}
	
	public final void bindGallery(GalleryFlow gallery,int count){
		this.pageCount = 2;
		// Dot 0 is shown as focused before any selection arrives.
		updateIndicators(0);
		gallery.setOnItemSelectedListener(new PageSelectionListener(this));
	}

}
