/*
 * Lets the user set data-usage warnings. The two checkboxes write the warning switch and the 3G
 * switch to sessionHelper as soon as they change, and the confirm button checks the typed
 * percentage before saving it. onCreate calls initViews, which registers the listeners, and then
 * loads the stored values into the widgets. Leaving by the back control or by a successful save
 * sends a "com.erp.moremsg2" broadcast.
 */
package com.erp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

/**
 * 流量安心用
 */
public class TraffSetActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
	private Button sureButton;
	private CheckBox kgCheckBox;
	private CheckBox kg3gCheckBox;
	private EditText warningEdit;
	
	@Override
	protected final void initViews() {
		super.initViews();
		titleText.setText("流量安心用");
		showBackOnly();
		warningEdit = (EditText) findViewById(R.id.dialog_waring_edit);
		kgCheckBox = (CheckBox) findViewById(R.id.kg);
		kg3gCheckBox = (CheckBox) findViewById(R.id.kg_3g);
		sureButton = (Button) findViewById(R.id.dialog_sure);
		sureButton.setOnClickListener(this);
		kgCheckBox.setOnCheckedChangeListener(this);
		kg3gCheckBox.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int id = buttonView.getId();
		switch (id) {
		case R.id.kg:
			if (isChecked) {
				sessionHelper.setWarningEnabled(true);
			} else {
				sessionHelper.setWarningEnabled(false);
			}
			break;
		case R.id.kg_3g:
			if (isChecked) {
				sessionHelper.set3gSwitch(true);
			} else {
				sessionHelper.set3gSwitch(false);
			}
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.top_back:
			Intent intent = new Intent();
			intent.setAction("com.erp.moremsg2");
			context.sendBroadcast(intent);
			this.finish();
			break;
		case R.id.dialog_sure:
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			View view = getCurrentFocus();
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			String warn = warningEdit.getText().toString();
			// Empty input is refused before any parsing is tried.
			if(TextUtils.isEmpty(warn)) {
				new MessageDialog(context, "请输入预警流量值!").show();
				return;
			}
			try {
				// The range check is inclusive, so 0 and 100 both pass. For example, "85" is saved
				// as typed and reported as 85%, "101" is refused, and non-numeric text throws and
				// lands in the catch.
				int threshold = Integer.valueOf(warn);
				if(threshold>100 || threshold<0) {
					new MessageDialog(context, "请输入大于0小于100的预警流量值!").show();
					return;
				}
				sessionHelper.setRemindThreshold(warn);
				new MessageDialog(context, "设置警流量区间"+warn+"%成功。").show();
				Intent intent2 = new Intent();
				intent2.setAction("com.erp.moremsg2");
				context.sendBroadcast(intent2);
				this.finish();
			} catch (Exception e) {
				new MessageDialog(context, "请输入数字类型的预警值!").show();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_traff_set);
		initViews();
		// The listeners are already attached, so a setChecked call that changes state writes the
		// value just read straight back to sessionHelper.
		kgCheckBox.setChecked(sessionHelper.isWarningEnabled());
		kg3gCheckBox.setChecked(sessionHelper.is3gSwitch());
		warningEdit.setText(sessionHelper.getRemindThreshold());
		// Places the cursor after the loaded threshold text.
		warningEdit.setSelection(warningEdit.getText().toString().length());
	}
	
}
