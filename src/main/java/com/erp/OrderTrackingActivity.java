/*
 * Shows the order-query screen. It binds a back-only title bar and the list view, registers an
 * OrderTrackReceiver for "com.erp.orderTrack" broadcasts, and starts an OrderLoadTask with this
 * activity and its context. The list, adapter, dialog, phone and imsi fields are package-visible
 * rather than private.
 */
package com.erp;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.erp.adapter.OrderListAdapter;
import com.rd.llbldouz.R;

import java.util.List;

/**
 * 订单查询
 *
 *
 */
public class OrderTrackingActivity extends BaseActivity {
    ListView orderListView;
    ProgressDialog loadingDialog;

    List orderList;
    OrderListAdapter orderAdapter;
    String phone;
    String imsi;

    private OrderTrackReceiver trackReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_order_tracking);
        // Views are bound before the receiver and task are created, so neither starts before
        // orderListView is set.
        initViews();
        //注册订单跟踪广播接收器
        IntentFilter trackFilter = new IntentFilter();
        trackFilter.addAction("com.erp.orderTrack");
        trackReceiver = new OrderTrackReceiver(this, (byte) 0);
        registerReceiver(trackReceiver, trackFilter);

        OrderLoadTask loadTask = new OrderLoadTask(this, context);
        // The task is started with an empty String array as its parameters.
        loadTask.execute(new String[0]);
    }

    @Override
    protected final void initViews(){
        super.initViews();
        showBackOnly();
        titleText.setText("订单查询");
        orderListView = (ListView) findViewById(R.id.lv_ot);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // This pairs with the registerReceiver call in onCreate, which keeps the receiver
        // registered for the activity's whole lifetime.
        unregisterReceiver(trackReceiver);
    }


}
