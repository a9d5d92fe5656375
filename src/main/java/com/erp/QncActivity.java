/*
 * Hosts the question and feedback screens as two tabs, switched from a separate RadioGroup.
 * onCreate registers each tab under a string tag. onCheckedChanged maps the radio buttons bml and
 * bmr to those tags, and the back image finishes the activity.
 */
package com.erp;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.rd.llbldouz.R;

public class QncActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
	private TabHost tabHost;
	//视图切换的按键
	private RadioGroup radioGroup;
	private RadioButton radioButton;
	private Intent questionIntent;
	private Intent feedbackIntent;
	private ImageView backButton;
	
	/**
	 * Builds a tab whose indicator uses a string-resource label and a drawable icon and whose
	 * content is the activity started by intent; tabHost must be assigned before this is called.
	 */
	private TabHost.TabSpec createTabSpec(String tag, int labelId, int iconId,
			Intent intent) {
		return tabHost.newTabSpec(tag)
				.setIndicator(getString(labelId), getResources().getDrawable(iconId))
				.setContent(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_qnc);
		//初始化intent
		questionIntent = new Intent(this, QuestionActivity.class);
		feedbackIntent = new Intent(this, FeedbackActivity.class);
		//获取TabHost对象
		tabHost = getTabHost();
		// The host is set up before any tab is added.
		tabHost.setup();
		//添加选项卡
		tabHost.addTab(createTabSpec("tab_tag_bl", R.string.m_cq, R.drawable.ll_default_change, questionIntent));
		tabHost.addTab(createTabSpec("tab_tag_br", R.string.m_fb , R.drawable.ll_default_change, feedbackIntent));
		//获取视图切换控件并添加监听
		this.radioGroup = (RadioGroup)findViewById(R.id.main_tab);
		this.radioButton = (RadioButton)findViewById(R.id.bml);
		findViewById(R.id.bmr);
		this.backButton = (ImageView)findViewById(R.id.top_back);
		this.radioGroup.setOnCheckedChangeListener(this);
		//默认选择第一项
		this.tabHost.setCurrentTab(0);
        this.radioButton.setChecked(true);
		this.backButton.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int id) {
		// The tags here must match those given to addTab; any other id is ignored.
		switch (id) {
		case R.id.bml:
			this.tabHost.setCurrentTabByTag("tab_tag_bl");
			break;
		case R.id.bmr:
			this.tabHost.setCurrentTabByTag("tab_tag_br");
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// Only the back image is handled; other clicks do nothing.
		switch (view.getId()) {
		case R.id.top_back:
			this.finish();
			break;
		}
	}
}
