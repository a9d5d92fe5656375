/*
 * Handles the navigation screen's start button: it closes NavgActivity, opens MainTabActivity and
 * applies the zoom-out transition. Clicks on any other view are ignored.
 */
package com.erp;

import android.content.Intent;
import android.view.View;

import com.rd.llbldouz.R;

final class NavgStartClickListener implements View.OnClickListener {
	private NavgActivity activity;
	NavgStartClickListener(NavgActivity navgActivity) {
		this.activity = navgActivity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.startBtn:
			activity.finish();
			Intent intent = new Intent(activity.context, MainTabActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.zoom_out_enter,R.anim.zoom_out_exit);
			break;
		}
	}
}
