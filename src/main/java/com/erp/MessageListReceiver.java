/*
 * Receiver for the "com.erp.msg" broadcast. It clears the JPush notifications, reloads all stored
 * messages into MessageActivity's shared fields, then updates or creates the list adapter. Finally
 * it switches between showing the list and the empty view.
 */
package com.erp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.erp.adapter.MessageAdapter2;
import com.erp.cache.MessageStore;

final class MessageListReceiver extends BroadcastReceiver {
	final MessageActivity activity;
	
	MessageListReceiver(MessageActivity messageActivity) {
		this.activity = messageActivity;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		// Any other action is ignored.
		if (intent.getAction().equals("com.erp.msg")) {
			JPushInterface.clearAllNotifications(context);
			MessageStore store = new MessageStore(context);
			this.activity.messages = store.getAllMessages();
			// An existing adapter is refreshed with updateItems. The first time, a new adapter is
			// created and the long-click handler is wired.
			if (this.activity.msgAdapter != null) {
				this.activity.msgAdapter.updateItems(this.activity.messages);
			} else {
				this.activity.msgAdapter = new MessageAdapter2(context, this.activity.messages);
				this.activity.msgList.setAdapter(this.activity.msgAdapter);
				this.activity.msgList.setOnItemLongClickListener(this.activity);
			}
			// With no messages the list is hidden, and the empty view is shown unless userInfo
			// flags a birthday (isBirthday == 1), in which case it is left as it was. The return
			// keeps the list from being shown again.
			if (this.activity.messages == null || this.activity.messages.size() == 0) {
				this.activity.msgList.setVisibility(View.GONE);
				if (this.activity.userInfo != null && this.activity.userInfo.isBirthday == 1) {
                } else {
                    this.activity.emptyView.setVisibility(View.VISIBLE);
                }
                return;
			}
			this.activity.msgList.setVisibility(View.VISIBLE);
			this.activity.emptyView.setVisibility(View.GONE);
		}
	}
}
