/*
 * Hosts the app's five main screens as tabs of a TabActivity, and a row of five radio buttons
 * drives which tab is shown. onCreate binds the buttons, adds one tab per button in the same
 * order, selects the first tab and starts the message and picture services. onCheckedChanged maps
 * a checked button to the tab at its array index. BACK opens a bottom exit dialog whose buttons
 * route back through onClick, and destroying this activity calls AppManager's finishAll.
 */
package com.erp;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TabHost;

import cn.jpush.android.api.JPushInterface;

import com.erp.service.DownPicService;
import com.erp.service.MessageService;
import com.erp.util.AppManager;
import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

public class MainTabActivity extends TabActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	/**
	 * These are static so selectFirstTab can be called without an instance; both are null until
	 * onCreate has run, so that call needs onCreate to have happened first.
	 */
	private static TabHost tabHost;
	private static RadioButton[] radioButtons = new RadioButton[5];
	private AlertDialog dialog;
	private String url = "";

	/**
	 * Switching the tab and then clicking the first radio button keeps the button row in step with
	 * the visible tab.
	 */
	public static void selectFirstTab() {
		tabHost.setCurrentTab(0);
		radioButtons[0].performClick();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first BACK press (repeat count 0) with ACTION_DOWN shows the exit dialog. That
		// press, down and up, ends here, so it does not also close the tabs behind the dialog.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				dialog = new AlertDialog.Builder(this).setTitle("title")
						.setMessage("message").create();
				Window window = dialog.getWindow();
				window.setGravity(Gravity.BOTTOM);
				window.setWindowAnimations(R.style.mystyle);
				dialog.show();
				window.setContentView(R.layout.shrew_exit_dialog);
				Button cancle = (Button) window.findViewById(R.id.cancle);
				Button ok = (Button) window.findViewById(R.id.ok);
				cancle.setOnClickListener(this);
				ok.setOnClickListener(this);
				window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			}
			return true;
		}
		return super.dispatchKeyEvent(event);

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// The array index of the checked button is the tab index, so the button order must
			// match the order tabs are added in onCreate; for example radio_button4 at index 3
			// shows the MineActivity tab.
			for (int i = 0; i < radioButtons.length; ++i) {
				if (buttonView.getId() == radioButtons[i].getId()) {
					tabHost.setCurrentTab(i);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The ok and cancle ids come from the exit dialog layout set in dispatchKeyEvent, where
		// this listener is attached to both buttons.
		switch (v.getId()) {
		case R.id.ok:
			dialog.dismiss();
			MainTabActivity.this.finish();
			break;
		case R.id.cancle:
			dialog.dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_tab);
		// The url extra, null when absent, is forwarded only to the first tab's HomeActivity
		// intent.
		url = this.getIntent().getStringExtra("url");

		
		JPushInterface.init(getApplicationContext());
		// Registers with AppManager, whose finishAll is called from onDestroy.
		AppManager.getInstance().addActivity(this);
		// tabHost is fetched again below. Both calls read the same host.
		tabHost = getTabHost();
		radioButtons[0] = (RadioButton) findViewById(R.id.radio_button1);
		radioButtons[1] = (RadioButton) findViewById(R.id.radio_button2);
		radioButtons[2] = (RadioButton) findViewById(R.id.radio_button3);
		radioButtons[3] = (RadioButton) findViewById(R.id.radio_button4);
		radioButtons[4] = (RadioButton) findViewById(R.id.radio_button5);

		for (int i = 0; i < 5; ++i) {
			radioButtons[i].setOnCheckedChangeListener(this);
		}

		tabHost = getTabHost();
		tabHost.addTab(tabHost
				.newTabSpec("tab1")
				.setIndicator(
						"首页",
						getResources().getDrawable(
								R.drawable.menu_home))
				.setContent(
						UiHelper.createIntent(this,
								HomeActivity.class).putExtra("url",
								url)));

		tabHost.addTab(tabHost.newTabSpec("tab2")
				.setIndicator("分类",
						getResources().getDrawable(R.drawable.menu_sort))
				.setContent(UiHelper.createIntent(this, SortActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("tab3")
				.setIndicator("爱玩",
						getResources().getDrawable(R.drawable.menu_aplay))
				.setContent(UiHelper.createIntent(this, APlayActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("tab4")
				.setIndicator("我的",
						getResources().getDrawable(R.drawable.menu_mine))
				.setContent(UiHelper.createIntent(this, MineActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("tab5")
				.setIndicator("更多",
						getResources().getDrawable(R.drawable.menu_more))
				.setContent(UiHelper.createIntent(this, MoreActivity.class)));

		tabHost.setCurrentTab(0);
		// performClick checks the first button if it is not already checked, which fires
		// onCheckedChanged and selects tab 0 again.
		radioButtons[0].performClick();
		UiHelper.startService(this, MessageService.class);
		UiHelper.startService(this, DownPicService.class);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().finishAll();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
