package com.erp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.erp.cache.MessageStore;
import com.erp.model.MsgInfo;
import com.erp.prefs.AccountPrefs;
import com.rd.llbldouz.R;

/** A push reaching the app through MyReceiver, and the message centre opened from More. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

	@Test
	public void pushReachesCentreAndBadges() {
		Context app = Stub.phone(true);
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.top_msg).performClick();
		Intent open = shadowOf(more).getNextStartedActivity();
		assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
		MessageActivity centre = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
		// An empty centre shows its empty view before any push.
		Stub.await(() -> centre.emptyView.getVisibility() == View.VISIBLE);

		// The category is the app's package name, as a push broadcast for this app carries.
		Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory(app.getPackageName())
				.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
				.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "流量提醒")
				.putExtra("cn.jpush.android.ALERT", "本月流量已用80%")
				.putExtra(JPushInterface.EXTRA_EXTRA, "{\"url\":\"http://127.0.0.1/tip\"}");
		app.sendBroadcast(push);
		Stub.await(() -> centre.msgList.getVisibility() == View.VISIBLE);
		assertEquals(1, centre.msgList.getAdapter().getCount());
		// One new message shows as the badge "1" on More.
		assertEquals(View.VISIBLE, more.msgNum.getVisibility());
		assertEquals("1", more.msgNum.getText().toString());

		// the same notification opened: the centre comes up, the message is not stored or counted again
		app.sendBroadcast(push.setAction(JPushInterface.ACTION_NOTIFICATION_OPENED));
		ShadowLooper.idleMainLooper();
		assertEquals(1, centre.msgList.getAdapter().getCount());
		open = shadowOf(centre.getApplication()).getNextStartedActivity();
		assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
		MessageActivity opened = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
		Stub.await(() -> opened.msgList.getVisibility() == View.VISIBLE);
		assertEquals(1, opened.msgList.getAdapter().getCount());
		// Opening the notification clears the new-message count and hides the badge.
		assertEquals(0, new AccountPrefs(app).getNewMsgCount());
		assertEquals(View.GONE, more.msgNum.getVisibility());

		opened.msgList.getAdapter().getView(0, null, opened.msgList).findViewById(R.id.zq).performClick();
		Intent web = shadowOf(opened).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://127.0.0.1/tip", web.getStringExtra("cur_url"));

		// A long click picks row 0, then menu item 1 removes it, leaving the empty view.
		centre.msgList.getOnItemLongClickListener().onItemLongClick(centre.msgList, null, 0, 0);
		centre.onContextItemSelected(new RoboMenuItem(1));
		assertEquals(0, centre.msgList.getAdapter().getCount());
		assertEquals(View.VISIBLE, centre.emptyView.getVisibility());
	}

	@Test
	public void storedMessagesShowWithNoNetwork() {
		Context app = Stub.phone(true);
		MsgInfo msg = new MsgInfo();
		msg.title = "流量提醒";
		msg.content = "本月流量已用80%";
		new MessageStore(app).saveMessage(msg);
		// The network is removed after storing, so the list can only come from the store.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
		Stub.await(() -> !centre.progressDialog.isShowing());
		assertEquals(View.VISIBLE, centre.msgList.getVisibility());
		assertEquals(1, centre.msgList.getAdapter().getCount());
	}
}
