package com.erp;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.erp.adapter.GuideImageAdapter;
import com.erp.api.AccountApi;
import com.erp.model.Flow;
import com.erp.model.Member;
import com.erp.util.PhoneInfo;
import com.erp.util.UiHelper;
import com.erp.view.GalleryFlow;
import com.erp.view.PageControlView;
import com.rd.llbldouz.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity {

	TextView phoneText;
	TextView monthUsedText;
	TextView monthLeftText;
	TextView integralText;
	TextView homePre;
	/** 流量表指针 */
	ImageView indexImage;
	private GalleryFlow galleryFlow;
	private PageControlView pageControlView;

	private HomeMessageReceiver homeReceiver;
	private HomeBadgeReceiver badgeReceiver;

	AccountApi accountService = new AccountApi();
	String accountNum;
	String phoneLabel = "用户未登录";
	String points;
	List statList;
	Member userInfo;
	SignInTask signInTask;
	ProgressDialog progressDialog;

	// 已用、剩余、当月总流量(KB)
	float usedTotal = 0f, leftTotal = 0f, monthTotal = 0f;
	DecimalFormat sizeFormat = new DecimalFormat("##0.0");
	/** 指针转角：已用比例乘以此值 */
	float needleMaxAngle = 200f;

	/**
	 * A stored number starting with "fcs" is used without the prefix. With the stored IMSI it is
	 * queried again only when it is "-2"; another SIM clears the session and looks it up again.
	 */
	final String resolveAccount() {
		String stored = sessionHelper.getSavedPhone();
		String imsi = PhoneInfo.getImsi(context);
		String account;
		if (stored.startsWith("fcs")) {
			account = stored.replace("fcs", "");
		} else if (imsi.equals(sessionHelper.getImsi())) {
			account = stored;
			if (account.equals("-2")) {
				account = lookUpAccount(imsi);
			}
		} else {
			// The session is cleared before the lookup. A failed lookup then leaves it empty
			// instead of holding the other SIM's number.
			sessionHelper.clearAll();
			account = lookUpAccount(imsi);
		}
		return account;
	}

	/**
	 * Looks the number up by IMSI and saves it only when one is found; a failed request gives "error".
	 */
	private String lookUpAccount(String imsi) {
		// The result may be empty or "error". It is returned either way, so callers must check it.
		String account = accountService.lookupNumberByImsi(imsi);
		if (!TextUtils.isEmpty(account) && !account.equalsIgnoreCase("error")) {
			sessionHelper.setAccountNumber(account);
			sessionHelper.setImsi(imsi);
		}
		return account;
	}

	/**
	 * 汇总流量，先清零，所以重复调用不会累加
	 */
	final void accumulateStats(List list) {
		usedTotal = 0f;
		leftTotal = 0f;
		monthTotal = 0f;
		if (list != null) {
			// Every element must be a Flow, or this cast throws ClassCastException.
			for (Flow flow : (List<Flow>) list) {
				usedTotal += flow.cumulationAlready;
				leftTotal += flow.cumulationLeft;
				monthTotal += flow.cumulationTotal;
			}
		}
	}

	/**
	 * KB转为K、M、G显示
	 */
	final String formatTraffic(float size) {
		// 1023 × 1024 = 1,047,552 KB. Above that the value shows in G, for example 2,097,152 KB
		// gives "2.0G". Above 1023 KB it shows in M, for example 1536 KB gives "1.5M".
		if (size > 1023 * 1024) {
			return sizeFormat.format(size / 1024f / 1024f) + "G";
		}
		if (size > 1023) {
			return sizeFormat.format(size / 1024f) + "M";
		}
		// sizeFormat is not used here, so Float.toString's digits stay: 512f gives "512.0K".
		return size + "K";
	}

	@Override
	protected final void initViews() {
		super.initViews();
		refreshButton.setVisibility(View.VISIBLE);
		titleDivider.setVisibility(View.VISIBLE);

		phoneText = (TextView) findViewById(R.id.phoneText);
		monthUsedText = (TextView) findViewById(R.id.monthUsedText);
		monthLeftText = (TextView) findViewById(R.id.monthLeftText);
		integralText = (TextView) findViewById(R.id.integralText);
		homePre = (TextView) findViewById(R.id.homePre);
		indexImage = (ImageView) findViewById(R.id.indexImage);
		galleryFlow = (GalleryFlow) findViewById(R.id.galleryFlow);
		pageControlView = (PageControlView) findViewById(R.id.pageControlView);

		refreshButton.setOnClickListener(this);
		galleryFlow.setAdapter(new GuideImageAdapter(context));
		pageControlView.bindGallery(galleryFlow, 2);
		// 加载失败时保留已存的积分
		points = sessionHelper.getPoints();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.top_refresh: //刷新
			// HomeRefreshTask makes the button clickable again when it finishes.
			refreshButton.setClickable(false);
			refreshButton.setFocusable(false);
			new HomeRefreshTask(this, context).execute();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		initViews();

		new HomeLoadTask(this, context).execute();

		// 注册消息广播接收器
		IntentFilter homeFilter = new IntentFilter();
		homeFilter.addAction("com.erp.broadcast");
		homeFilter.addAction("com.erp.msg");
		homeReceiver = new HomeMessageReceiver(this, (byte) 0);
		registerReceiver(homeReceiver, homeFilter);

		IntentFilter badgeFilter = new IntentFilter();
		badgeFilter.addAction("com.erp.homemsg");
		badgeReceiver = new HomeBadgeReceiver(this, (byte) 0);
		registerReceiver(badgeReceiver, badgeFilter);

		new PointsBadgeTask(this, context).execute();

		// The splash ad link the user tapped opens in the browser, and the click is reported.
		String url = getIntent().getStringExtra("url");
		if (!TextUtils.isEmpty(url)) {
			UiHelper.openUrl(context, url);
			// ClickReportRunnable makes a network request, so it runs on its own thread and not on
			// the main one.
			new Thread(new ClickReportRunnable(this, url)).start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both receivers were registered in onCreate. Each must be unregistered exactly once, or
		// unregisterReceiver throws.
		unregisterReceiver(homeReceiver);
		unregisterReceiver(badgeReceiver);
	}
}
