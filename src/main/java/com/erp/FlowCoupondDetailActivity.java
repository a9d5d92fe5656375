package com.erp;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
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
import com.rd.llbldouz.R;

/**
 * Confirmation screen for ordering a time-limited, add-on or monthly flow package; the Ticket
 * arrives in the "sortFlow" extra, the phone number in "num" and the list category in "jc".
 */
public class FlowCoupondDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener
		,RadioGroup.OnCheckedChangeListener
{

	private TextView confirmText;
	TextView flowTitle,qqTipsView;
	private Button okButton,cancelButton;
	ProgressDialog progressDialog;
	private RadioGroup radioGroup;
	LinearLayout couponLayout;
	String accountNum;
	String jcValue;
	String imsi;
	Ticket sortFlow;
	OrderFrom flowInfo;

	RadioButton cp1Radio,cp2Radio,cp3Radio;
	CheckBox qqMusicCheck;
	/**
	 * cpCodes match the radio buttons by index: cp1 gets cpCodes[0], cp2 gets [1] and cp3 gets
	 * [2].
	 */
	String[] cpCodes=new String[]{"300509023804","300509023808","300509023809"};
	String[] cpCodesAlt=new String[]{"300509023817","300509023818","300509023819"};
	String allCodes="300509023817,300509023818,300509023819,300509023804,300509023808,300509023809";
	String defaultCode="300509026157";
	String selectedCode="";
	boolean couponSelected=false;
	/**
	 * Follows the gift check box. It starts true, before any change reaches the listener.
	 */
	boolean checked=true;

	private FlowReceiver receiver;

	@Override
	protected final void initViews() {
		super.initViews();
		showBackOnly();
		confirmText=(TextView)findViewById(R.id.title);
		flowTitle=(TextView)findViewById(R.id.flow_title);
		okButton=(Button)findViewById(R.id.ok);
		cancelButton=(Button)findViewById(R.id.cancle);
		progressDialog=new ProgressDialog(context);
		progressDialog.setMessage("正在请求中...");
		radioGroup=(RadioGroup)findViewById(R.id.radioGroup1);
		radioGroup.setOnCheckedChangeListener(this);
		couponLayout=(LinearLayout)findViewById(R.id.yhq);
		cp1Radio=(RadioButton)findViewById(R.id.cp1);
		cp2Radio=(RadioButton)findViewById(R.id.cp2);
		cp3Radio=(RadioButton)findViewById(R.id.cp3);
		qqMusicCheck=(CheckBox)findViewById(R.id.cp4);
		qqTipsView=(TextView)findViewById(R.id.qqts);
		qqMusicCheck.setText(Html.fromHtml("<font color='#FF0000'>(赠)</font>QQ音乐 1G/月免费省内流量"));
		cancelButton.setOnClickListener(this);
		qqTipsView.setOnClickListener(this);
		okButton.setOnClickListener(this);
		titleText.setText("流量订购");
		qqMusicCheck.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the gift check box uses this overload; the radio group calls the RadioGroup one
		// below.
		checked=isChecked;
	}

	/** 显示赠送礼包时默认选中 */
	void setCouponVisible(boolean b) {
		couponSelected=b;
		qqMusicCheck.setChecked(b);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id leaves selectedCode unchanged, so it stays empty until a coupon is picked.
		switch (checkedId) {
		case R.id.cp1:
			selectedCode=cpCodes[0];
			break;
		case R.id.cp2:
			selectedCode=cpCodes[1];
			break;
		case R.id.cp3:
			selectedCode=cpCodes[2];
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ok:
			// A new order task starts on every tap of OK and reads the fields set in onCreate.
			new FlowCouponOrderTask(this, context).execute();
			break;
		case R.id.cancle:
			finish();
			break;
		case R.id.qqts:
			Sort_DirDetailFlowActivity.showGiftIntro(context);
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
		// Registered here and unregistered in onDestroy, so a "com.erp.fcd" broadcast closes this
		// screen only while it exists.
		receiver = new FlowReceiver(this, (byte) 0);
		registerReceiver(receiver, filter);
		initViews();
		sortFlow=(Ticket)getIntent().getSerializableExtra("sortFlow");
		accountNum=getIntent().getStringExtra("num");
		jcValue=getIntent().getStringExtra("jc");
		// The "sortFlow" extra must be present, or this line throws a NullPointerException.
		confirmText.setText("亲爱的用户，您确定要为"+accountNum+"订购"+sortFlow.price+" " +sortFlow.name+" 流量包?");
		couponLayout.setVisibility(View.GONE);
		// 与定向流量相同，10元以上的套餐才查询优惠券
		if(sortFlow.count>9){
			new CouponDetailTask(this, context).execute();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

}
