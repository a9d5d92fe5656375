/*
 * Screen that lists nine apps with traffic offers and a claim button. onCreate inflates the
 * layout, binds the views and then starts FreeFlowLoadTask. That task reads the app arrays and
 * writes appItems, adapter, userId, imsi and progressDialog back into these package-private
 * fields. A press on the claim button starts FreeFlowClaimTask.
 */
package com.erp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.erp.adapter.AppListAdapter2;
import com.rd.llbldouz.R;

import java.util.ArrayList;
import java.util.List;

public class MineFreeFlowActivity extends BaseActivity{
	ListView listView;
	LinearLayout container;
	ProgressDialog progressDialog;
	String userId;
	String imsi;
	AppListAdapter2 adapter;
	Button claimButton;
	/**
	 * The six arrays are parallel: index i of each describes one app. FreeFlowLoadTask iterates
	 * over iconIds, so all six must keep at least nine entries in the same order.
	 */
	int[] iconIds={R.drawable.logo_yixin,R.drawable.zs360,R.drawable.baidu,
			R.drawable.yilong,R.drawable.wangyi,R.drawable.baiduliulanqi,R.drawable.gaode,
			R.drawable.tianyizhangting,R.drawable.baidushousuo};
	String[] appTitles={"易信", "360手机助手", "百度地图", "艺龙旅行网", "网易新闻","百度浏览器", "高德地图", "天翼掌厅", "百度搜索"};
	/**
	 * The load task stores these size strings in App.category.
	 */
	String[] appSizes={"26.1M","6.0M","15.7M","6.1M","10.2M","5.6M","16.2M","4.42M","16.1M"};
	String[] appDescriptions={"天翼用户注册易信送300M流量，每月成功发送5条及以上的天翼易信用户次月申领送60M流量。",
			"安全下载，手机游戏恶意扣费先行赔付！江苏电信用户在360手机助手机客户端免流量专区内下载应用免流量费！",
			"快速定位，探索周边美食娱乐，免费语音导航。连续签到更可得150M省内流量。",
			"随时定位周边好玩儿景点，订酒店实时确认，超方便！下载安装客户端，手机号注册即可获得60M省内流量。",
			"网易新闻客户端提供极具特色的新闻，充分满足网友多种资讯需求。网易新用户登录送60M流量。",
			"百度手机浏览器视频小说大招出击，全新改版！新书热剧，分类榜单无限丰富；经典流行，各色专题一网打尽！",
			"高德地图——哪都熟！亿万用户的出行好选择！女神地图来袭！林志玲倾情代言，真人语音导航，让女神为您指路！最新、最权威的地图数据，谷歌、苹果官方在华地图数据供应商；",
			"天翼掌厅客户端面向手机、固话、宽带等电信全产品用户，提供费用查询、充值交费、业务办理、基于 LBS应用的营业网点查询、手机维修点查询、WiFi热点查询等便捷、优质、贴心的服务，天翼掌厅客户端 7*24小时竭诚为您服务！",
			"百度搜索是百度推出的一款方便手机用户随时随地使用百度搜索服务的应用. 覆盖多种搜索方式： "};
	String[] appUrls={"http://js.wap.vnet.mobi/gg7/index.jsp",
			"http://js.wap.vnet.mobi/a/",
			"http://js.wap.vnet.mobi/gg2/index.jsp",
			"http://js.wap.vnet.mobi/gg3/index.jsp",
			"http://js.wap.vnet.mobi/gg8/index.jsp",
			"http://js.wap.vnet.mobi/gg4/index.jsp",
			"http://js.wap.vnet.mobi/gg9/index.jsp",
			"http://js.wap.vnet.mobi/gg6/index.jsp",
			"http://js.wap.vnet.mobi/gg5/index.jsp"};
	String [] appPackages={"im.yixin","com.qihoo.appstore","com.baidu.BaiduMap","com.dns.portals_package2130",
	        "com.netease.newsreader.activity","com.baidu.browser.apps","com.autonavi.minimap","com.ataaw.tianyi","com.baidu.searchbox"};
	
	/**
	 * Starts empty for each activity instance; FreeFlowLoadTask fills it and passes it to
	 * AppListAdapter2.
	 */
	List appItems=new ArrayList();
	@Override
	protected final void initViews() {
		super.initViews();
		showBackOnly();
		titleText.setText("我的免费流量");
		listView=(ListView)findViewById(R.id.app_lv);
		container=(LinearLayout)findViewById(R.id.mian);
		claimButton=(Button)findViewById(R.id.lq);
		// The activity is the listener, so presses reach onClick below.
		claimButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.lq:
			// A new claim task starts on every press; the load task leaves the button unclickable
			// unless its reply contained "success".
			new FreeFlowClaimTask(this, context).execute();
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_free_flow);
		initViews();
		// This must run after initViews, because the task's result handler uses container,
		// listView and claimButton.
		new FreeFlowLoadTask(this, context).execute();
	}

}
