/*
 * Shows the member privilege screen. initViews binds the phone, level and points views and three
 * buttons, then reads the saved phone from AccountPrefs. It also starts LoadUserInfoTask and
 * LoadPrivilegeTask, handing each one this activity. userInfo stays null until it is filled from
 * outside this class, so the profile and gift buttons check it before use. onCreate sets the
 * layout before initViews, then registers two receivers that onDestroy unregisters.
 */
package com.erp;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.erp.prefs.AccountPrefs;
import com.erp.model.Member;
import com.erp.util.ImageLoader;
import com.erp.util.UiHelper;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

/**
 * 会员特权
 */
public class MemberPrivilegeActivity extends BaseActivity {

	TextView phoneText;
	TextView levelText;
	TextView pointsText;
	private Button dataButton;
	private Button sjButton;
	Button giftButton; // 生日礼包
	ImageView headImage; // 头像
	/**
	 * 用户头像
	 */
	ImageLoader headLoader;
	/**
	 * 用户抽象信息
	 */
	Member userInfo;
	/**
	 * 异步加载用户信息
	 */
	LoadUserInfoTask loadTask;
	ProgressDialog progressDialog;
	
	private PrivilegeReceiver priReceiver;
	private MineInfoReceiver mineReceiver;
	
	/**
	 * These defaults show until loaded data replaces them. nickname is spliced into the birthday
	 * gift greeting.
	 */
	String nickname = "";
	String levelName = "普通会员";
	String points = "0";
	
	AccountPrefs cache;
	String phone;
	String imsi;
	
	@Override
	protected final void initViews() {
		super.initViews();

		showBackOnly();

		titleText.setText("会员特权");

		phoneText = (TextView) findViewById(R.id.phonenum);
		levelText = (TextView) findViewById(R.id.member_level);
		pointsText = (TextView) findViewById(R.id.member_jf);
		dataButton = (Button) findViewById(R.id.member_data);
		sjButton = (Button) findViewById(R.id.member_sj);
		giftButton = (Button) findViewById(R.id.h24);

		headImage = (ImageView) findViewById(R.id.member_head);

		dataButton.setOnClickListener(this);
		sjButton.setOnClickListener(this);
		giftButton.setOnClickListener(this);
		
		 // Within this class the phone is read from the prefs only once, here, and is not re-read
		 // later.
		 cache = new AccountPrefs(context);
		 phone = cache.getSavedPhone();
		
		/**
		 * 启动异步任务加载额外数据
		 */
		loadTask = new LoadUserInfoTask(this, context);
		// This task is kept in loadTask, while the privilege task below is started and not kept.
		loadTask.execute();

		new LoadPrivilegeTask(this, context).execute();
		progressDialog = new ProgressDialog(context);
		
		
	}
	
	public void onClick(View v){
		super.onClick(v);
		
		MessageDialog md;
		switch (v.getId()) {
		case R.id.member_data:
			String birthdayDate = "";
			String birthdayText = "";
			// With no loaded userInfo the button only shows a wait message. With it, a non-empty
			// info string opens a dialog and an empty one opens MemberDataActivity.
			if(userInfo != null){
				birthdayDate = userInfo.birthday;
				birthdayText = userInfo.info;
				if(!TextUtils.isEmpty(birthdayText)){
					// The dialog text uses <br> for line breaks, so each comma becomes one: info
					// "A,B" shows A and B on separate lines under the birthday line.
					birthdayText = birthdayText.replaceAll(",", "<br>");
					md = new MessageDialog(context, "修改", R.style.dialog, "个人资料", "您的生日："+birthdayDate + "<br>" + birthdayText,true);
					// The listener gets both this activity and the dialog it handles.
					md.setClickListener(new PrivilegeDialogClickListener(this,md));
					md.show();
				}else{
					//跳转到个人资料页面
					UiHelper.startActivity(context, MemberDataActivity.class);
				}
			}else{
				UiHelper.showMessage(context, "数据未加载完全，请稍等！");
			}
			
			break;
		case R.id.member_sj:
			md = new MessageDialog(context,R.style.dialog);
			md.show();
			break;
		case R.id.h24:
			if(userInfo != null){
				int isBirthday = userInfo.isBirthday;
				// The gift dialog opens only when isBirthday equals 1; any other value, or data that
				// has not loaded yet, makes the button do nothing.
				if(1 == isBirthday){//领取礼包
					md=new MessageDialog(context, "我要领取", R.style.dialog,"提示","亲爱的" + nickname + "用户：您好！<br>赶紧来领取你的生日福利吧，会有意外惊喜哦~");
				    md.setClickListener(new ExchangeConfirmClickListener(this,md));
				    md.show();
				}
			}
			
			break;
		}
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because its findViewById calls find nothing
		// without it.
		setContentView(R.layout.home_member_privilege);
		this.initViews();
		
		// 广播
		IntentFilter priFilter = new IntentFilter();
		priFilter.addAction("com.erp.pribroadcast");
		priReceiver = new PrivilegeReceiver(this, (byte) 0);
		// Registered here and unregistered in onDestroy. The pair must stay matched, since
		// unregistering a receiver that was never registered throws.
		this.registerReceiver(priReceiver, priFilter);
		
		// 广播
		IntentFilter mineFilter = new IntentFilter();
		mineFilter.addAction("com.erp.minebroadcast");
		mineReceiver = new MineInfoReceiver(this, (byte) 0);
		this.registerReceiver(mineReceiver, mineFilter);
		
		
		// This loader is created only after initViews has already started both tasks.
		headLoader = new ImageLoader(context);
		headLoader.setPlaceholder(R.drawable.head);
	}

	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(priReceiver);
		unregisterReceiver(mineReceiver);
	}

}
