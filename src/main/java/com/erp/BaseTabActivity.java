/*
 * Tab-host version of the top-bar click handling: onClick maps the bar ids to finishing this
 * screen or starting other activities, using the context captured in onCreate.
 */
package com.erp;

import android.app.TabActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

public class BaseTabActivity extends TabActivity implements OnClickListener {

	private Context context;


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_msg:
			UiHelper.startActivity(context, MessageActivity.class);
			break;
		case R.id.top_back:
			finish();
			break;

		// Here the refresh id opens the search results screen instead of refreshing anything.
		case R.id.top_refresh:
			UiHelper.startActivity(context, SearchResultActivity.class);
			break;
		case R.id.top_two_code:
			UiHelper.startActivity(context, TwoDimCodeActivity.class);
			break;
		case R.id.top_setting:
			UiHelper.startActivity(context, MessageSettingsActivity.class);
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any click arrives, because every start call in onClick uses this
		// context.
		context = this;
	}

}
