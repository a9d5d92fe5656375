/*
 * Collects a member questionnaire made of three radio groups, seven check boxes and a birthday
 * picked in a date dialog. Radio choices are turned into fixed labels as soon as they change,
 * while check box choices are read only when submit is pressed. Submit refuses to send until every
 * answer and the birthday are set. It then joins the answers into one summary line and hands it to
 * SaveMemberDataTask. A birthday passed in the starting intent replaces the picker button with
 * read-only text.
 */
package com.erp;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

import java.util.Calendar;
import java.util.Locale;

public class MemberDataActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
	private RadioGroup flowGroup, usageGroup;
	private RadioGroup timesGroup;
	private CheckBox slotCheckBox1, slotCheckBox2, slotCheckBox3;
	private CheckBox packageCheckBox1, packageCheckBox2, packageCheckBox3,
			packageCheckBox4;
	private Button birthdayButton, submitButton;
	/**
	 * Each label starts empty and stays empty until its group is answered, which the submit check
	 * relies on.
	 */
	private String flowRange = "", usage = "", timeSlots = "", orderCount = "",
			packages = "";
	String birthday = "";
	TextView birthdayView;
	boolean hasBirthday = false;
	private String savedBirthday = "";
	String summary = "";
	ProgressDialog progressDialog;
	String imsi, phone;

	@Override
	protected final void initViews() {
		super.initViews();
		showBackOnly();
		titleText.setText("会员资料");
		
		birthdayButton = (Button) findViewById(R.id.btn_sr);
		submitButton = (Button) findViewById(R.id.member_data);
		birthdayView = (TextView) findViewById(R.id.member_sr);
		// With a saved birthday the value already counts as answered, so the submit check passes
		// on it without the picker.
		if (hasBirthday) {
			birthday = savedBirthday;
			birthdayButton.setVisibility(View.GONE);
			birthdayView.setText(savedBirthday);
		}
		flowGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		usageGroup = (RadioGroup) findViewById(R.id.radioGroup2);
		timesGroup = (RadioGroup) findViewById(R.id.radioGroup5);
		
		slotCheckBox1 = (CheckBox) findViewById(R.id.sw1);
		slotCheckBox2 = (CheckBox) findViewById(R.id.sw2);
		slotCheckBox3 = (CheckBox) findViewById(R.id.sw3);

		packageCheckBox1 = (CheckBox) findViewById(R.id.fs1);
		packageCheckBox2 = (CheckBox) findViewById(R.id.fs2);
		packageCheckBox3 = (CheckBox) findViewById(R.id.fs3);
		packageCheckBox4 = (CheckBox) findViewById(R.id.fs4);

		flowGroup.setOnCheckedChangeListener(this);
		usageGroup.setOnCheckedChangeListener(this);
		timesGroup.setOnCheckedChangeListener(this);
		submitButton.setOnClickListener(this);
		birthdayButton.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A checked id not listed in a group leaves that group's previous label unchanged.
		switch (group.getId()) {
		case R.id.radioGroup1:
			switch (checkedId) {
			case R.id.ld1:
				flowRange = "100以下";
				break;
			case R.id.ld2:
				flowRange = "100-300";
				break;
			case R.id.ld3:
				flowRange = "300-500";
				break;
			case R.id.ld4:
				flowRange = "500以上";
				break;
			}
			break;
		case R.id.radioGroup2:
			switch (checkedId) {
			case R.id.syl1:
				usage = "网络聊天";
				break;
			case R.id.syl2:
				usage = "浏览网页";
				break;
			case R.id.syl3:
				usage = "玩游戏";
				break;
			case R.id.syl4:
				usage = "其他";
				break;
			}
			break;
		case R.id.radioGroup5:
			switch (checkedId) {
			case R.id.cs1:
				orderCount = "1-2次";
				break;
			case R.id.cs2:
				orderCount = "3-4次";
				break;
			case R.id.cs3:
				orderCount = "5次以上";
				break;
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_sr:
			// The picker opens on today's date from a China locale calendar, and
			// BirthdayDateSetListener is given this activity.
			Calendar now = Calendar.getInstance(Locale.CHINA);
			int year = now.get(Calendar.YEAR);
			int month = now.get(Calendar.MONTH);
			int day = now.get(Calendar.DAY_OF_MONTH);
			new DatePickerDialog(context, new BirthdayDateSetListener(this), year,
					month, day).show();
			break;
		case R.id.member_data:
			// rebuild the selections from the current check boxes on every submit
			timeSlots = "";
			packages = "";
			// Each checked box appends its text and a 、 separator; with boxes 1 and 3 checked as A
			// and C, timeSlots becomes A、C、.
			if (slotCheckBox1.isChecked()) {
				timeSlots = slotCheckBox1.getText().toString() + "、";
			}
			if (slotCheckBox2.isChecked()) {
				timeSlots += slotCheckBox2.getText().toString() + "、";
			}
			if (slotCheckBox3.isChecked()) {
				timeSlots += slotCheckBox3.getText().toString() + "、";
			}

			if (packageCheckBox1.isChecked()) {
				packages += packageCheckBox1.getText().toString() + "、";
			}
			if (packageCheckBox2.isChecked()) {
				packages += packageCheckBox2.getText().toString() + "、";
			}
			if (packageCheckBox3.isChecked()) {
				packages += packageCheckBox3.getText().toString() + "、";
			}
			if (packageCheckBox4.isChecked()) {
				packages += packageCheckBox4.getText().toString() + "、";
			}

			// A missing birthday, any unanswered radio group, or no checked box in either set
			// stops the submit with a message.
			if (TextUtils.isEmpty(birthday) || TextUtils.isEmpty(flowRange)
					|| TextUtils.isEmpty(usage) || TextUtils.isEmpty(timeSlots)
					|| TextUtils.isEmpty(orderCount)
					|| TextUtils.isEmpty(packages)) {

				UiHelper.showMessage(context, "信息没有选择完整！");
				return;
			}
			// Drops the trailing 、 so A、C、 becomes A、C; the empty check above guarantees at least
			// one character to remove.
			timeSlots = timeSlots.substring(0, timeSlots.length() - 1);
			packages = packages.substring(0, packages.length() - 1);

			summary = "选择流量段：" + flowRange + ",使用流量：" + usage + ",上网时间段 ："
					+ timeSlots + ",适合您的流量包:" + packages + ",订购的套餐外流量包次数："
					+ orderCount;
			// The summary string is the only argument given to the save task.
			new SaveMemberDataTask(this, context).execute(new String[] { summary });
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_data);
		// These are read before initViews, which decides from them whether to show the birthday
		// picker.
		hasBirthday = getIntent().getBooleanExtra("isBirt", false);
		savedBirthday = getIntent().getStringExtra("birthday");
		initViews();
	}

}
