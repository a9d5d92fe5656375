/*
 * Feedback chat screen. loadMessages rebuilds messageList from a fixed greeting followed by the
 * stored FeedBack entries for the current account. Each stored issue becomes a sent bubble and
 * each answer a received one. Sending checks the trimmed length, appends the message locally and
 * hands the text and its timestamp to FeedbackSendTask. onCreate shows the stored messages first,
 * then starts FeedbackLoadTask.
 */
package com.erp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.erp.adapter.MessageAdapter;
import com.erp.cache.FeedbackStore;
import com.erp.model.FeedBack;
import com.erp.model.ChatMessage;
import com.erp.prefs.AccountPrefs;
import com.erp.util.PhoneInfo;
import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class FeedbackActivity extends Activity implements OnClickListener {

	private Button sendButton;
	private EditText inputEdit;
	List replies;
	private ListView listView;

	private MessageAdapter chatAdapter;

	private List<ChatMessage> messageList = new ArrayList<ChatMessage>();

	String userId;
	String imsi;
	AccountPrefs sessionHelper;

	private String[] greetings = { "亲爱的用户您好，这里是流量便利店客服中心，如果您有什么问题可以在这里反馈，我们将会在1-3个工作日内为您解答！" };

	private Context context;

	public void loadMessages() {
		// Removing the list from itself empties it in place, so the same list object is reused on
		// every reload.
		messageList.removeAll(messageList);
		FeedbackStore store = new FeedbackStore(context);
		imsi = PhoneInfo.getImsi(context);
		userId = sessionHelper.getAccountNumber();
		// An "fcs" account is used with the prefix stripped; any other account is used only when
		// the device imsi matches the stored one, otherwise the lookup uses an empty string.
		if (userId.startsWith("fcs")) {
			userId = userId.replace("fcs", "");
		} else if (imsi.equals(sessionHelper.getImsi())) {
			userId = sessionHelper.getAccountNumber();
		} else{
			userId = "";
		}
		// The greeting is always the first item, even when the lookup fails or finds nothing.
		ChatMessage s = new ChatMessage();
		s.setTime("");
		s.setName("客服");
		s.setReceived(true);
		s.setText(greetings[0]);
		messageList.add(s);
		// Any exception is swallowed, leaving the greeting plus the entries added before the
		// failure; a null replies list, for example, leaves only the greeting.
		try {

			replies = store.getFeedbackByPhone(userId);
			for (Iterator iterator = replies.iterator(); iterator.hasNext();) {
				FeedBack feedBack = (FeedBack) iterator.next();
				if (!TextUtils.isEmpty(feedBack.issue)) {
					ChatMessage s1 = new ChatMessage();
					s1.setTime(feedBack.issueTime);
					s1.setName("我");
					s1.setReceived(false);
					s1.setText(feedBack.issue);
					messageList.add(s1);
				}
				if (!TextUtils.isEmpty(feedBack.answer)) {
					ChatMessage s2 = new ChatMessage();
					s2.setTime("");
					s2.setName("客服");
					s2.setReceived(true);
					s2.setText(feedBack.answer);
					messageList.add(s2);
				}
			}
		} catch (Exception e) {
		}

		// The adapter is built once, with the avatar; later reloads hand it the rebuilt list.
		if (chatAdapter == null) {
			chatAdapter = new MessageAdapter(this, messageList,
					sessionHelper.getAvatar());
			listView.setAdapter(chatAdapter);
		} else {
			chatAdapter.setMessages(messageList);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send:
			((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(this.getCurrentFocus()
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			String newMessage = inputEdit.getText().toString();

			// The four checks split the trimmed length into disjoint ranges: 0 empty, 1 to 5 too
			// short, 6 to 80 sent, over 80 too long. "  hello  " trims to 5 and is rejected, but
			// an accepted message is sent untrimmed.
			int length = newMessage.trim().length();
			if (length == 0) {
				UiHelper.showMessage(context, "发送内容不能为空");
			}
			if (length > 0 && length < 6) {
				UiHelper.showMessage(context, "发送内容不能小于6个字符");
			}
			if (length > 5 && length < 81) {
				ChatMessage s = new ChatMessage();
				// 当前时间
				Calendar calendar = Calendar.getInstance();// 获得一个日历
				String date = String.valueOf(calendar.get(Calendar.YEAR));
				// Calendar.MONTH counts from zero, hence the +1. No part is zero-padded, so minute
				// 5 prints as "5", not "05".
				String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
				String day = String.valueOf(calendar.get(Calendar.DATE));
				String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
				String minute = String.valueOf(calendar.get(Calendar.MINUTE));

				date = date + "-" + month + "-" + day;
				hour = hour + ":" + minute;
				StringBuffer nowdate = new StringBuffer();
				nowdate.append(date + " " + hour);

				String nowFormatDate = nowdate.toString();

				s.setTime(nowFormatDate);
				s.setName("我");
				s.setReceived(false);
				s.setText(newMessage);
				messageList.add(s);
				// Relies on loadMessages having already created chatAdapter in onCreate.
				chatAdapter.notifyDataSetChanged();
				inputEdit.setText("");// 清空输入框
				// Scrolls to the newly appended last row.
				listView.setSelection(listView.getCount() - 1);

				// The task receives the same timestamp string that the local bubble shows.
				new FeedbackSendTask(this, context).execute(new String[] { newMessage,
						nowFormatDate });
			}
			if (length > 80) {
				UiHelper.showMessage(context, "发送内容不能超过80个字");
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_feedback);
		context = this;
		sessionHelper = new AccountPrefs(context);

		listView = (ListView) findViewById(R.id.listview);
		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);

		inputEdit = (EditText) findViewById(R.id.et_sendmessage);

		// Runs after sessionHelper and listView are set, since loadMessages uses both.
		loadMessages();

		new FeedbackLoadTask(this, context).execute(new String[0]);

	}

}
