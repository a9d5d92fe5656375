/*
 * Entry screen for the flow categories: four tappable rows each open a matching Sort_ activity
 * through UiHelper. A boolean "is" intent extra switches the title bar to back-only mode. A
 * SortBadgeReceiver is registered for "com.erp.sortmsg" broadcasts for the activity's lifetime.
 */
package com.erp;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

/**
 * 流量分类入口
 * 
 *
 */
public class SortActivity extends BaseActivity {
	private RelativeLayout dirFlowLayout;
	private RelativeLayout tlimitFlowLayout;
	private RelativeLayout pFlowLayout;
	private RelativeLayout nFlowLayout;
	
	//为true时只显示返回按钮
	private boolean isSelectMode = false;
	
	private SortBadgeReceiver sortReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sort);
		// The extra is read before initViews, which checks isSelectMode; reading it later would
		// leave the default false in effect.
		isSelectMode = this.getIntent().getBooleanExtra("is", false);
		
		//注册分类消息广播接收器
        IntentFilter sortFilter = new IntentFilter();
        sortFilter.addAction("com.erp.sortmsg");
        sortReceiver = new SortBadgeReceiver(this, (byte) 0);
        registerReceiver(sortReceiver, sortFilter);
		initViews();
	}

	@Override
	protected final void initViews(){
		 super.initViews();
	     titleText.setText(R.string.m_sort);
	     dirFlowLayout = (RelativeLayout) findViewById(R.id.sort_df);
	     tlimitFlowLayout = (RelativeLayout) findViewById(R.id.sort_tlf);
	     pFlowLayout = (RelativeLayout) findViewById(R.id.sort_pf);
	     nFlowLayout = (RelativeLayout) findViewById(R.id.sort_nf);
	     // Without the extra, the title bar keeps whatever BaseActivity.initViews set up.
	     if(isSelectMode){
	    	 showBackOnly();
	     }
	     // Each row sends clicks to this activity's onClick, which dispatches by view id.
	     dirFlowLayout.setOnClickListener(this);
	     tlimitFlowLayout.setOnClickListener(this);
	     pFlowLayout.setOnClickListener(this);
	     nFlowLayout.setOnClickListener(this);
	}
	
	 @Override
	 public void onClick(View v) {
	     // BaseActivity.onClick sees every click before the row dispatch; ids matching no row fall
	     // through the switch with no effect.
	     super.onClick(v);
	     switch (v.getId()){
         case R.id.sort_df:
             UiHelper.startActivity(context, Sort_DirFlowActivity.class);
             break;
         case R.id.sort_tlf:
             UiHelper.startActivity(context, Sort_TLimitFlowActivity.class);
             break;
         case R.id.sort_pf:
             UiHelper.startActivity(context, Sort_PFlowActivity.class);
             break;
         case R.id.sort_nf:
        	 UiHelper.startActivity(context, Sort_NFlowActivity.class);
             break;
         }
	 }
	 
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // This pairs with the registerReceiver call in onCreate; the receiver must not be
        // unregistered anywhere else first.
        unregisterReceiver(sortReceiver);
    }
}
