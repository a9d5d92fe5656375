/*
 * Runs the personal center. initViews binds the header, level and menu rows, wires their clicks to
 * onClick, and starts MemberInfoTask and MineAccountLabelTask; the refresh button starts both
 * again. Menu rows open other screens, two of them only after a login check on phone. For avatar
 * images, onActivityResult passes gallery and camera results through cropImage, then shows the
 * cropped image, turns it into imageBytes and starts AvatarUploadTask. Two receivers registered in
 * onCreate are unregistered in onDestroy.
 */
package com.erp;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.erp.cache.AdStore;
import com.erp.util.BitmapUtils;
import com.erp.util.ImageLoader;
import com.erp.util.UiHelper;
import com.erp.model.Member;
import com.erp.view.MessageDialog;
import com.erp.view.LoadingDialog;
import com.rd.llbldouz.R;

import java.io.File;

/**
 * 个人中心
 */
public class MineActivity extends BaseActivity {

	ImageView headImage; // 头像
	/**
	 * 用户头像
	 */
	ImageLoader headLoader;
	ImageView signLevelImage; // 签到，等级图片
	TextView phoneText;
	TextView levelText;
	TextView preText;
	TextView tsText;
	TextView changeText; // 点击修改
	private TextView gzText;
	ProgressBar preProgress;
	private MineBroadcastReceiver minePrimaryReceiver;
	private MineMsgReceiver mineMsgReceiver;
	/**
	 * 用户抽象信息
	 */
	Member userInfo;
	
	/**
	 * Each refresh creates a new task object in this field. The earlier one is not cancelled.
	 */
	MemberInfoTask memberInfoTask;
	LoadingDialog refreshDialog;

	/**
	 * 登录号码
	 */
	String phone;
	String imsi;

	String nicknameText = "";
	String levelDesc = "会员级别：普通用户";
	// 等级相应经验值
	int levelPoints[] = { 0, 50, 100, 200, 1 };

	/*记流量布局*/
	private LinearLayout flowLayout;
	/**会员资料布局*/
	private LinearLayout memberDataLayout;
	/**
	 * 我的订单布局
	 */
	private LinearLayout orderLayout;
	/**
	 * 积分兑换布局
	 */
	private LinearLayout jfLayout;
	/**
	 * 我的优惠券布局
	 */
	private LinearLayout couponLayout;
	/**
	 * 省份服务免流
	 */
	private LinearLayout freeLayout;

	@Override
	protected final void initViews() {
		super.initViews();
		// refreshButton and titleDivider come from BaseActivity and are hidden unless shown here.
		refreshButton.setVisibility(View.VISIBLE);
		titleDivider.setVisibility(View.VISIBLE);

		titleText.setText(R.string.m_mine_detail);

		headImage = (ImageView) findViewById(R.id.member_head);
		signLevelImage = (ImageView) findViewById(R.id.member_sign_level);
		phoneText = (TextView) findViewById(R.id.phonenum);
		levelText = (TextView) findViewById(R.id.member_level);
		preText = (TextView) findViewById(R.id.txt_pre);
		tsText = (TextView) findViewById(R.id.member_ts);
		preProgress = (ProgressBar) findViewById(R.id.progress_pre);
		changeText = (TextView) findViewById(R.id.iconChange2);
		gzText = (TextView) findViewById(R.id.txt_gz);

		headImage.setOnClickListener(this);
		gzText.setOnClickListener(this);
		// 用户信息
		flowLayout = (LinearLayout) findViewById(R.id.mine_flow);
		memberDataLayout = (LinearLayout) findViewById(R.id.more_member_data);
		orderLayout = (LinearLayout) findViewById(R.id.more_order);
		jfLayout = (LinearLayout) findViewById(R.id.more_jf);
		freeLayout = (LinearLayout) findViewById(R.id.more_member_free);
		couponLayout = (LinearLayout) findViewById(R.id.more_member_yhq);
		
		flowLayout.setOnClickListener(this);
		memberDataLayout.setOnClickListener(this);
		orderLayout.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		jfLayout.setOnClickListener(this);
		freeLayout.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
		
		
		// The avatar loader is ready before the tasks below start.
		headLoader = new ImageLoader(context);
		headLoader.setPlaceholder(R.drawable.head);
		
		memberInfoTask = new MemberInfoTask(this, context);
		memberInfoTask.execute();

		/**
		 * 启动异步任务加载额外数据
		 */
		MineAccountLabelTask loadTask = new MineAccountLabelTask(this, context);
		loadTask.execute();
	}
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		MessageDialog md;
		String warmTip;
		switch (v.getId()) {
		case R.id.member_head:
			//修改头像
			UiHelper.showAvatarPicker(context);
			break;
		case R.id.txt_gz:
			warmTip = "用户→普通会员：填写完整会员资料即成为普通会员。<br>"
					+"普通会员→银卡会员：累计消费满50元即可成为银卡会员。<br>"
					+"银卡会员→金卡会员：累计消费满100元即可成为金卡会员.<br>"
				    +"金卡会员→钻石会员：累计消费满200元即可成为钻石会员";
           md=new MessageDialog(context, R.style.dialog,"会员升级规则",warmTip);
           md.show();
          break;
           
		// phone counts as logged out when it is empty, equal to "error" in any letter case, or
		// "-2". The return skips the launch, so a phone of "ERROR" only shows the login message.
		case R.id.mine_flow:
			//记流量
			if (TextUtils.isEmpty(phone) || phone.equalsIgnoreCase("error")
					|| phone.equals("-2")) {
				UiHelper.showMessage(context, "您还没有登录，请先登录!");
				return;
			}
			
			UiHelper.startActivity(context, Mine_FlowActivity.class);
			break;
		case R.id.more_order:
			//我的订单
			UiHelper.startActivity(context, OrderTrackingActivity.class);
			break;
		case R.id.more_member_data:
			// 会员特权
			UiHelper.startActivity(context, MemberPrivilegeActivity.class);
			break;
		case R.id.more_member_yhq:
			//我的优惠券
			UiHelper.startActivity(context, MineCouponActivity.class);
			break;
		case R.id.more_member_free:
			//省份免费流量
			UiHelper.startActivity(context, MineFreeFlowActivity.class);
			break;
		// This row uses the same login check as the flow row, then opens MineIntegrationActivity
		// with an explicit Intent.
		case R.id.more_jf:
			//积分兑换
			if (TextUtils.isEmpty(phone) || phone.equalsIgnoreCase("error")
					|| phone.equals("-2")) {
				UiHelper.showMessage(context, "您还没有登录，请先登录!");
				return;
			}
			intent = new Intent(context,MineIntegrationActivity.class);
			startActivity(intent);
			break;				
		case R.id.top_refresh: //刷新		
			refreshDialog = new LoadingDialog(context, "当前页面正在刷新...");
			refreshDialog.show();
			
			// The refresh button is disabled until the reload ends (MineAccountLabelTask), so repeated taps cannot
			// start overlapping reloads.
			refreshButton.setClickable(false);
			refreshButton.setFocusable(false);
			
			
			// Both tasks start again. The existing note says MineAccountLabelTask ends the refresh
			// by re-enabling the button.
			memberInfoTask = new MemberInfoTask(this, context);
			memberInfoTask.execute();
			
			//启动异步任务加载额外数据
		    new MineAccountLabelTask(this, context).execute();
			break;
		}
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// A cancelled pick or crop returns RESULT_CANCELED and is ignored, but super is still
		// called below.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			// Request code 0 carries a content Uri in data, which is cropped directly.
			case 0:
				// 进行照片剪切
				cropImage(data.getData());
				break;
			case 1:
				// Request code 1 reads face.jpg from the external storage root, so it crops only
				// when AdStore reports storage mounted.
				boolean isMounted = AdStore.isExternalStorageMounted();
				if(isMounted)//sdcard才可用
				{
				    cropImage(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/face.jpg")));
				}else{
					UiHelper.showMessage(context, "未找到存储卡，无法存储照片！");
				}
				break;
			// Request code 2 is the one cropImage uses. The cropped bitmap arrives in the "data"
			// extra because return-data is true.
			case 2:
				// 拿到剪切数据
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						Bitmap photo = extras.getParcelable("data");
						BitmapDrawable bd = new BitmapDrawable(photo);
						// The cropped image is shown at once, before any upload.
						headImage.setBackgroundDrawable(bd);
						
						BitmapUtils.init();
						Bitmap bt = BitmapUtils.drawableToBitmap(bd);
						// The bytes are kept in the field so AvatarUploadTask, which receives this
						// activity, can read them. The upload starts only when the conversion
						// produced bytes.
						imageBytes = BitmapUtils.bitmapToBytes(bt);
						
						if(imageBytes != null){
							new AvatarUploadTask(this,context).execute();
						}
						
					}
				}
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 获得头像的二进制数组
	 */
	byte[] imageBytes = null;

	/**
	 * Asks the crop activity for a square (aspect 2:2) crop of 200 by 200 pixels, returned as a
	 * bitmap. Request code 2 routes the result to the crop branch of onActivityResult.
	 */
	private void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 2);
		intent.putExtra("aspectY", 2);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 2);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine);
		this.initViews();
		
		// 注册消息广播接收器
		IntentFilter primaryFilter = new IntentFilter();
		primaryFilter.addAction("com.erp.minebroadcast");
		minePrimaryReceiver = new MineBroadcastReceiver(this);
		// MemberPrivilegeActivity also listens for com.erp.minebroadcast, so one such broadcast
		// reaches both screens while both are registered.
		MineActivity.this.registerReceiver(minePrimaryReceiver, primaryFilter);

		// 消息广播接收器
		IntentFilter mineMsgFilter = new IntentFilter();
		// com.erp.minemsg is one of the actions MessageActivity sends when it opens and when it is
		// left.
		mineMsgFilter.addAction("com.erp.minemsg");
		mineMsgReceiver = new MineMsgReceiver(this);
		MineActivity.this.registerReceiver(mineMsgReceiver, mineMsgFilter);
	}

	protected void onDestroy() {
		super.onDestroy();
		// Each receiver is unregistered exactly once, matching its registration in onCreate.
		this.unregisterReceiver(minePrimaryReceiver);
		this.unregisterReceiver(mineMsgReceiver);
	}

}
