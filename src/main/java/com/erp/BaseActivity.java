/*
 * Base screen for activities with the shared top bar. A subclass calls onCreate first, which sets
 * context, then setContentView, then initViews. initViews binds the bar views, routes their clicks
 * to onClick and shows the unread-message badge from AccountPrefs. showBackOnly then reduces the
 * bar to the back button.
 */
package com.erp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.erp.prefs.AccountPrefs;
import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

public class BaseActivity extends Activity implements OnClickListener {

	private ImageView settingButton;

	protected AccountPrefs sessionHelper;

	protected TextView titleText;
	private ImageView msgButton;
	private ImageView backButton;
	protected ImageView refreshButton;
	protected ImageView refreshButton2;
	protected TextView msgNum;

	private ImageView twoCodeButton;
	protected View titleDivider;
	protected Context context;

	/**
	 * Needs context to be set already, and a layout holding every bar id; a missing id gives a
	 * null view and the setOnClickListener calls below throw.
	 */
	protected void initViews() {
		sessionHelper = new AccountPrefs(context);
		msgNum = (TextView)findViewById(R.id.msg_num);
		titleText = (TextView) findViewById(R.id.top_title);
		msgButton = (ImageView) findViewById(R.id.top_msg);
		refreshButton = (ImageView) findViewById(R.id.top_refresh);
		twoCodeButton = (ImageView) findViewById(R.id.top_two_code);
		refreshButton2 = (ImageView) findViewById(R.id.top_refresh2);
		backButton = (ImageView) findViewById(R.id.top_back);
		titleDivider = findViewById(R.id.top_vline);
		settingButton=(ImageView) findViewById(R.id.top_setting);
		backButton.setOnClickListener(this);
		msgButton.setOnClickListener(this);
		twoCodeButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		refreshButton2.setOnClickListener(this);
		
		// The badge appears only for a positive count, for example 3 shows "3"; zero or a negative
		// count hides it.
		if(sessionHelper.getNewMsgCount()>0){
			msgNum.setVisibility(View.VISIBLE);
			msgNum.setText(sessionHelper.getNewMsgCount()+"");
			}else{
				msgNum.setVisibility(View.GONE);
			}
	}

	protected final void showBackOnly() {
		msgButton.setVisibility(View.GONE);
		msgNum.setVisibility(View.GONE);
		refreshButton.setVisibility(View.GONE);
		twoCodeButton.setVisibility(View.GONE);
		titleDivider.setVisibility(View.GONE);
		backButton.setVisibility(View.VISIBLE);
	}

	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_msg:
			// Opening messages resets the stored unread count to 0 before the broadcasts go out,
			// so any screen reading the count afterwards sees zero.
			msgNum.setVisibility(View.GONE);
			sessionHelper.setNewMsgCount(0);
			// One Intent is reused, and its action is changed before each send, so five broadcasts
			// go out, each with its own action.
			Intent broadIntent = new Intent();
			broadIntent.setAction("com.erp.homemsg");
			context.sendBroadcast(broadIntent);
			broadIntent.setAction("com.erp.sortmsg");
			context.sendBroadcast(broadIntent);
			broadIntent.setAction("com.erp.minemsg");
			context.sendBroadcast(broadIntent);
			broadIntent.setAction("com.erp.moremsg");
			context.sendBroadcast(broadIntent);
			broadIntent.setAction("com.erp.aplaymsg");
			context.sendBroadcast(broadIntent);
			startActivity(new Intent(context,MessageActivity.class));
			// The transition override must follow startActivity directly so that it applies to
			// this launch.
			this.overridePendingTransition(R.anim.scale_translate, R.anim.my_alpha_action);
			break;
		case R.id.top_back:
			finish();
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
		// initViews and onClick use this context, so subclasses must call super.onCreate before
		// initViews.
		context = this;
	}

}
