/*
 * Callback that receives the new page index whenever NavScrollLayout animates to a different page.
 */
package com.erp.view;

/**
 * 页面改变监听器
 *
 */
public interface PageChangeListener {

	public void onPageSelected(int currentPage);
	
}
