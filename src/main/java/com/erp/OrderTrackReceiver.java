/*
 * Drops a processed order from OrderTrackingActivity's list when a "com.erp.orderTrack" broadcast
 * names its id, and refreshes the adapter if one is bound.
 */
package com.erp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.erp.model.OrderFrom;

import java.util.Iterator;

/**
 * 接收订单处理结果的广播
 */
final class OrderTrackReceiver extends BroadcastReceiver{
	private OrderTrackingActivity activity;

	private OrderTrackReceiver(OrderTrackingActivity activity) {
		this.activity = activity;
	}

	OrderTrackReceiver(OrderTrackingActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		int orderId = intent.getIntExtra("id", -1);
		if(action.equals("com.erp.orderTrack")) {
			Iterator<OrderFrom> iterator = activity.orderList.iterator();
			while (iterator.hasNext()) {
				OrderFrom orderFrom = iterator.next();
				// A missing "id" extra gives -1, and only positive ids can match. Returning right
				// after remove keeps the iterator from advancing over the changed list, so only
				// the first match is removed.
				if(orderId > 0 && orderFrom.id == orderId) {
					activity.orderList.remove(orderFrom);
					if (activity.orderAdapter != null) {
						activity.orderAdapter.notifyDataSetChanged();
					}
					return;
				}
			}
		}
	}
}
