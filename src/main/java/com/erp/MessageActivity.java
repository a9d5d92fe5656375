/*
 * Shows the message center. initViews binds the list, empty text, birthday row and gift button and
 * starts MessageLoadTask. onCreate clears push notifications, sends the five broadcasts from
 * sendClearBroadcasts, resets the session's new-message count and shows a loading dialog. A long
 * press records a row position, and context-menu item 1 deletes that message from MessageStore and
 * reloads the list. Leaving by the back key or the top back button sends the same broadcasts
 * again. If AppManager reports no activities, MainTabActivity is started before this screen
 * finishes.
 */
package com.erp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.erp.adapter.MessageAdapter2;
import com.erp.cache.MessageStore;
import com.erp.model.Member;
import com.erp.model.MsgInfo;
import com.erp.util.AppManager;
import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

import java.util.List;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity implements AdapterView.OnItemLongClickListener{
	
	ListView msgList;
	TextView emptyView;
	private Button giftButton;
	LinearLayout birthdayLayout;
	private MessageListReceiver msgReceiver;
	MessageAdapter2 msgAdapter;
	/**
	 * Raw List of MsgInfo. Deletion indexes it by the long-pressed ListView position, so its order
	 * must match the rows.
	 */
	List messages;
	
	Member userInfo;
	public static boolean showingBirthday = false;
	String birthdayDate;
	String birthdayText;
	private int selectedPosition = 0;// 要删除的消息 ListView中的position列数

	/** 是否正在加载 */
	boolean loading = false;

	ProgressDialog progressDialog;
	TextView showBirth; // 提示信息

	/**
	 * One Intent is reused, and each sendBroadcast goes out with the action set just before it, so
	 * each call sends five broadcasts. MineActivity listens for com.erp.minemsg.
	 */
	private void sendClearBroadcasts() {
		Intent cIntent = new Intent();
		cIntent.setAction("com.erp.homemsg");
		context.sendBroadcast(cIntent);
		cIntent.setAction("com.erp.sortmsg");
		context.sendBroadcast(cIntent);
		cIntent.setAction("com.erp.minemsg");
		context.sendBroadcast(cIntent);
		cIntent.setAction("com.erp.moremsg");
		context.sendBroadcast(cIntent);
		cIntent.setAction("com.erp.aplaymsg");
		context.sendBroadcast(cIntent);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		showBackOnly();
		
		titleText.setText("消息中心");
		giftButton = (Button) findViewById(R.id.zq);
		birthdayLayout = (LinearLayout) findViewById(R.id.birthdayLayout);
		msgList = (ListView) findViewById(R.id.msgList);
		birthdayLayout.setOnClickListener(this);
		giftButton.setOnClickListener(this);
		showBirth = (TextView) findViewById(R.id.showBirth);
		emptyView = (TextView) findViewById(R.id.empty);
		new MessageLoadTask(this).execute();
	}

	/**
	 * Enables or disables the gift button zq.
	 */
	final void setGiftButtonEnabled(boolean enabled) {
		giftButton.setEnabled(enabled);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// 屏蔽返回键回退消息效果
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// This branch runs only on the first key-down of the back key, so holding the key does
			// not repeat the broadcasts.
			sendClearBroadcasts();

			// When AppManager reports activities, finishing alone is enough. Otherwise
			// MainTabActivity is started before finishing.
			if (AppManager.getInstance().hasActivities()) {
				MessageActivity.this.finish();
			} else {
				UiHelper.startActivity(context, MainTabActivity.class);
				MessageActivity.this.finish();
			}
		}
		// Every event, including the back key handled above, still reaches super.
		return super.dispatchKeyEvent(event);
	}

	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.top_back:
			sendClearBroadcasts();

			if (AppManager.getInstance().hasActivities()) {
				MessageActivity.this.finish();
			} else {
				UiHelper.startActivity(context, MainTabActivity.class);
				MessageActivity.this.finish();
			}
			break;
		// The birthday row and the gift button both close this screen and open
		// MemberPrivilegeActivity, whose gift button shows the birthday gift dialog.
		case R.id.birthdayLayout:
			MessageActivity.this.finish();
			UiHelper.startActivity(context, MemberPrivilegeActivity.class);
			break;
		case R.id.zq:
			MessageActivity.this.finish();
			UiHelper.startActivity(context, MemberPrivilegeActivity.class);
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_message);
		this.initViews();

		// 清除通知
		JPushInterface.clearAllNotifications(context);

		sendClearBroadcasts();

		// 广播
		IntentFilter msgFilter = new IntentFilter();
		msgFilter.addAction("com.erp.msg");
		msgReceiver = new MessageListReceiver(this);
		this.registerReceiver(msgReceiver, msgFilter);

		// 重置消息计数
		sessionHelper.setNewMsgCount(0);

		// 显示数据加载提示
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("加载中...");
		progressDialog.show();
		
	}

	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(msgReceiver);
	}

	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Item 1 deletes the message at selectedPosition, taken from the last long click. For
		// example, a long press on row 2 deletes messages.get(2).
		case 1:
			MessageStore store = new MessageStore(context);
			MsgInfo msg = (MsgInfo) messages.get(this.selectedPosition);
			store.deleteMessage(msg.id);
			// The list is re-read from the store instead of being edited in place, so the rows
			// keep matching storage order.
			messages = store.getAllMessages();
			if (msgAdapter != null) {
				msgAdapter.updateItems(messages);
			}
			// A null or empty result hides the list.
			if (messages == null || messages.size() == 0) {
				msgList.setVisibility(View.GONE);
				// The empty text stays hidden while a birthday entry (isBirthday == 1) can still be
				// shown in place of the list.
				if (userInfo == null || userInfo.isBirthday != 1) {
					emptyView.setVisibility(View.VISIBLE);
				}
			}
		}
		return super.onContextItemSelected(item);
	}

	public boolean onItemLongClick(AdapterView<?> av, View view, int position,
			long l) {
		selectedPosition = position;
		System.out.println("要删除的ID" + selectedPosition);
		// Returning false leaves the long click unconsumed, so the ListView goes on to open the
		// context menu built by the listener set here.
		msgList.setOnCreateContextMenuListener(new MessageContextMenuListener(this));
		return false;
	}
}
