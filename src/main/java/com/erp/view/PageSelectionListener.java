/*
 * Maps a gallery selection to a dot index by taking the position modulo pageCount, so with 2 pages
 * position 5 focuses dot 1. pageCount must be non-zero.
 */
package com.erp.view;

import android.view.View;
import android.widget.AdapterView;

final class PageSelectionListener implements AdapterView.OnItemSelectedListener {
	
	private PageControlView pageControl;
	
	PageSelectionListener(PageControlView pageControl){
		this.pageControl = pageControl;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View v, int position, long id) {
		pageControl.updateIndicators(position % pageControl.pageCount);
	}
	
	@Override
	public final void onNothingSelected(AdapterView parent) {
		
	}
	
}
