/*
 * On click, finishes the task's coupon activity, then asks UiHelper to open the packaged
 * index.html asset page with a fixed title.
 */
package com.erp;

import android.view.View;

import com.erp.util.UiHelper;

final class CouponCloseClickListener implements View.OnClickListener {
	private CouponLoadTask task;
	CouponCloseClickListener(CouponLoadTask task) {
		this.task = task;
	}
	@Override
	public final void onClick(View v) {
		task.activity.finish();
		UiHelper.openWebPage(task.context, "file:///android_asset/index.html", "全心“券”意");		
	}
}
