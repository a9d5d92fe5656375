/*
 * Confirms the order of one directed-flow package. onCreate registers a FlowReceiver for the
 * "com.erp.fcd" action, builds the views, then fills the prompt and the description from the
 * Ticket and the number passed in the Intent. The radio group stores the chosen coupon code in
 * selectedCode, the gift checkbox mirrors its state into cp4_checked, and OK starts a SortFlowTask
 * with this activity. The coupon area is hidden in both branches, and a Ticket with count above 9
 * also starts a DirDetailCouponTask.
 */
package com.erp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.erp.model.OrderFrom;
import com.erp.model.Ticket;
import com.erp.util.UiHelper;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

/**
 * Both listener interfaces declare onCheckedChanged, so the two handlers below are overloads told
 * apart by their first parameter: CompoundButton for the gift checkbox, RadioGroup for the coupon
 * choices.
 */
public class Sort_DirDetailFlowActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener
		,RadioGroup.OnCheckedChangeListener
{

	private TextView titleText2,contentText;
	TextView flowTitleText,qqTipsText;
	private Button okButton,cancelButton;
	ProgressDialog progressDialog;
	private RadioGroup radioGroup;
	LinearLayout couponLayout;
	String num;
	String imsi;
	Ticket ticket;
	OrderFrom flowRecord;

	RadioButton cp1,cp2,cp3;
	CheckBox cp4;
	/**
	 * cpsg, allCps and gift_code are read by DirDetailCouponTask and SortFlowTask; the radio
	 * handler keeps the chosen cps code in selectedCode.
	 */
	String[] cps=new String[]{"300509023804","300509023808","300509023809"};
	String[] cpsg=new String[]{"300509023817","300509023818","300509023819"};
	String allCps="300509023817,300509023818,300509023819,300509023804,300509023808,300509023809";
	String gift_code="300509026157";
	/** 选中的优惠券（cps中的抵扣代码），未选为空 */
	String selectedCode="";
	/**
	 * checked_first is written only by checkgift; cp4_checked starts true and afterwards follows
	 * the checkbox through onCheckedChanged.
	 */
	boolean checked_first=false;
	boolean cp4_checked=true;


	@Override
	protected final void initViews() {
		super.initViews();
		showBackOnly();
		titleText2=(TextView)findViewById(R.id.title);
		flowTitleText=(TextView)findViewById(R.id.flow_title);
		contentText=(TextView)findViewById(R.id.content);
		okButton=(Button)findViewById(R.id.ok);
		cancelButton=(Button)findViewById(R.id.cancle);
		progressDialog=new ProgressDialog(context);
		progressDialog.setMessage("正在请求中...");
		radioGroup=(RadioGroup)findViewById(R.id.radioGroup1);
		radioGroup.setOnCheckedChangeListener(this);
		couponLayout=(LinearLayout)findViewById(R.id.yhq);
		cp1=(RadioButton)findViewById(R.id.cp1);
		cp2=(RadioButton)findViewById(R.id.cp2);
		cp3=(RadioButton)findViewById(R.id.cp3);
		cp4=(CheckBox)findViewById(R.id.cp4);
		qqTipsText=(TextView)findViewById(R.id.qqts);
		// Html.fromHtml renders the "(赠)" prefix in red ahead of the plain label.
		cp4.setText(Html.fromHtml("<font color='#FF0000'>(赠)</font>QQ音乐 1G/月免费省内流量"));
		cancelButton.setOnClickListener(this);
		qqTipsText.setOnClickListener(this);
		okButton.setOnClickListener(this);
		titleText.setText("流量订购");
		cp4.setOnCheckedChangeListener(this);

	}


	@Override
	public void onCheckedChanged(CompoundButton cptn, boolean ischecked) {
		System.out.println("isChecked:"+ischecked);
		cp4_checked=ischecked;
	}

	/** 显示赠送礼包时默认选中 */
	void checkgift(boolean b) {
		checked_first=b;
		// CompoundButton.setChecked calls the listener only when the state actually changes, so
		// cp4_checked follows b unless the box already had that state.
		cp4.setChecked(b);
	}


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (group.getId()) {
		case R.id.radioGroup1:

			// Each radio button maps to the cps entry at the same position, e.g. checking cp2 sets
			// selectedCode to cps[1]; any other id, including -1 after the group is cleared,
			// leaves the previous code in place.
			switch (checkedId) {
			case R.id.cp1:
				selectedCode=cps[0];
				break;
			case R.id.cp2:
				selectedCode=cps[1];
				break;
			case R.id.cp3:
				selectedCode=cps[2];
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}

	}

	/** 赠送礼包介绍, also shown by FlowCoupondDetailActivity */
	static void showGiftIntro(Context context) {
		new MessageDialog(context, "确定", R.style.dialog,
				"赠送礼包介绍",
				"“定向流量/QQ音乐/免费赠送1G省内流量”开通立即生效，有效期至2014年6月30日，到期自动失效。礼包中QQ音乐定向流量包含通过QQ音乐手机客户端（iPhone/Android）浏览、搜索、试听及下载QQ音乐正版音乐所产生的1G省内定向手机上网流量（不含WiFi），不含播放MV、试听及下载带“SOSO”标识的歌曲以及跳出客户端等所产生的流量。",false).show();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.ok:

			new SortFlowTask(this, context).execute();

			break;

		case R.id.cancle:

			finish();
			break;
		case R.id.qqts:

			showGiftIntro(context);
		break;


		default:
			break;
	}


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sort_dir_flow_detail);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.erp.fcd");
		receiver = new FlowReceiver(this, (byte) 0);
		// Registered before initViews; the matching unregisterReceiver in onDestroy keeps the
		// registration from outliving the activity.
		registerReceiver(receiver, filter);
		initViews();
		ticket=(Ticket)getIntent().getSerializableExtra("sortFlow");
		num=getIntent().getStringExtra("num");
		getIntent().getStringExtra("jc");
		// finish() does not stop onCreate here; with an empty num, execution continues to ticket.price
		// below and needs a non-null Ticket.
		if(TextUtils.isEmpty(num)){
			UiHelper.showMessage(context, "帐号未登录，请先登录！");
			finish();
		}else{
			// replaceAll removes every occurrence of "fcs", e.g. "fcs123" becomes "123"; the
			// pattern has no regex metacharacters, so it matches literally.
			num=num.replaceAll("fcs", "");
		}



		titleText2.setText("亲爱的用户，您确定要为"+num+"订购"+ticket.price+" " +ticket.name+" 流量包?");
		// A count of 10 or more starts the coupon request, while 9 or less does not.
		if(ticket.count>9){
			couponLayout.setVisibility(View.GONE);
			new DirDetailCouponTask(Sort_DirDetailFlowActivity.this, context).execute();
		}else{
			couponLayout.setVisibility(View.GONE);
		}
		contentText.setText(ticket.description);
	}


	private FlowReceiver receiver;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

}
