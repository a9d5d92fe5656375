/*
 * Shows the user's coupons. onCreate sets the layout, initViews binds the list, empty text, order
 * button and bottom bar, and CouponLoadTask is started with this activity. The package-private
 * fields, including the code arrays and coupons, are left for that task to read and fill.
 */
package com.erp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.erp.adapter.CouponAdapter;
import com.rd.llbldouz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class MineCouponActivity extends BaseActivity {	
	
	RelativeLayout bottomLayout;
	ListView couponList;
	TextView emptyView;
	CouponAdapter couponAdapter;
	String uid;
	
	String imsi;

	/**
	 * 固定优惠券
	 */
	String[] amountCodes = { "300509023804","300509023808",
			"300509023809" };
	/**
	 * 免费优惠券
	 */
	String[] freeCodes = { "300509023817", "300509023818",
			"300509023819" };
	/**
	 * Holds freeCodes followed by amountCodes, joined with commas, so it must be edited together
	 * with those arrays.
	 */
	String allCodes = "300509023817,300509023818,300509023819,300509023804,300509023808,300509023809";
	/**
	 * 优惠券图片
	 */
	int[] couponImages = { R.drawable.yhq30, R.drawable.yhq100,
			R.drawable.yhq200,};

	ProgressDialog progressDialog;

	/**
	 * Starts as an empty list, not null, so reading it before the task fills it gives zero
	 * coupons.
	 */
	List coupons = new ArrayList();
		
	Button couponButton;
	@Override
	protected final void initViews() {
		super.initViews();
		
		showBackOnly();
		emptyView = (TextView) findViewById(R.id.empty);
		couponList = (ListView) findViewById(R.id.app_lv);
		titleText.setText("我的优惠券");
		couponButton = (Button) findViewById(R.id.btn_dg);
		bottomLayout = (RelativeLayout) findViewById(R.id.bottom);
	    

	}
	
			
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mine_coupon);
		getIntent().getStringExtra("id");
		
		this.initViews();
		
		/**
		 * 启动异步任务
		 */
	    new CouponLoadTask(this,context).execute();
		
	}
	

}
