/*
 * Shows the message settings screen with only a back button and a title, setting the layout before
 * initViews binds the shared title views.
 */
package com.erp;

import android.os.Bundle;

import com.rd.llbldouz.R;

/**
 * 消息设置
 */
public class MessageSettingsActivity extends BaseActivity {

	@Override
	protected final void initViews() {
		super.initViews();

		showBackOnly();
		titleText.setText("消息设置");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_message_setting);
		this.initViews();
	}
}
