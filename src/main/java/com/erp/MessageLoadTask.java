/*
 * Background load for MessageActivity. It resolves the account number, fetches account info
 * through AccountApi and reads the stored messages, writing all of it into the activity's fields.
 * onPostExecute then closes the progress dialog, shows a birthday greeting when one is flagged,
 * and chooses between the message list and the empty view. The result is a no-network text or
 * null.
 */
package com.erp;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.erp.adapter.MessageAdapter2;
import com.erp.api.AccountApi;
import com.erp.cache.AdStore;
import com.erp.cache.MessageStore;
import com.erp.util.NetworkUtils;
import com.erp.util.PhoneInfo;
import com.erp.util.UiHelper;

final class MessageLoadTask extends AsyncTask {
	final MessageActivity activity;
	
	public MessageLoadTask(MessageActivity messageActivity) {
		this.activity = messageActivity;
	}
	@Override
	protected final Object doInBackground(Object[] params) {
		if (!NetworkUtils.isNetworkAvailable(this.activity.context)) {
			// A non-null result means no network; only the stored messages are read then.
			this.activity.messages = new MessageStore(this.activity.context).getAllMessages();
			return "当前没有网络！";
		}
		// birthdayText holds the resolved account number; onPostExecute masks it for the greeting.
		this.activity.birthdayText = this.activity.sessionHelper.getAccountNumber();
		if (this.activity.birthdayText.startsWith("fcs")) {
			// Only the non-"fcs" branch below reads the stored messages, so here messages keeps
			// its earlier value.
			this.activity.birthdayText = this.activity.birthdayText.replace("fcs", "");
			AccountApi accountApi = new AccountApi();
			this.activity.userInfo = accountApi.getAccountInfo(this.activity.birthdayText);
		} else {
			// birthdayDate holds the device imsi, which is compared with the stored one.
			this.activity.birthdayDate = PhoneInfo.getImsi(this.activity.context);
			if (this.activity.birthdayDate.equals(this.activity.sessionHelper.getImsi())) {
				this.activity.birthdayText = this.activity.sessionHelper.getAccountNumber();
			} else {
				this.activity.birthdayText = "";
			}
			// Account info is fetched only for a non-empty number that is not "error" or "-2";
			// otherwise userInfo keeps its earlier value.
			if (!TextUtils.isEmpty(this.activity.birthdayText) && !this.activity.birthdayText.equalsIgnoreCase("error") && !this.activity.birthdayText.equals("-2")) {
				AccountApi accountApi = new AccountApi();
				this.activity.userInfo = accountApi.getAccountInfo(this.activity.birthdayText);
			}
			MessageStore store = new MessageStore(this.activity.context);
			this.activity.messages = store.getAllMessages();
		}
		return null;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		String message = (String) result;
		super.onPostExecute(message);
		// Dismissed unconditionally, so the activity must create progressDialog before this task
		// runs.
		this.activity.progressDialog.dismiss();
		if (message != null) {
			UiHelper.showMessage(this.activity.context, message);
		}
		if (this.activity.userInfo != null) {
			// An isBirthday of 1 hides the empty view and shows the birthday layout with the
			// masked number.
			if (1 == this.activity.userInfo.isBirthday) {
				this.activity.emptyView.setVisibility(View.GONE);
				this.activity.birthdayLayout.setVisibility(View.VISIBLE);
				this.activity.showBirth.setText("亲爱的" + AdStore.maskPhone(this.activity.birthdayText) + "会员，祝您生日快乐！");
			} else {
				this.activity.birthdayLayout.setVisibility(View.GONE);
				// While the activity's loading flag is set, the empty view stays hidden.
				if (!this.activity.loading) {
					this.activity.emptyView.setVisibility(View.VISIBLE);
				}
			}
		}
		// A fresh adapter is built on each load. The gift button is enabled only when there are
		// messages.
		if (this.activity.messages != null && this.activity.messages.size() > 0) {
			this.activity.setGiftButtonEnabled(true);
			this.activity.msgAdapter = new MessageAdapter2(this.activity.context, this.activity.messages);
			this.activity.msgList.setVisibility(View.VISIBLE);
			this.activity.emptyView.setVisibility(View.GONE);
			this.activity.msgList.setAdapter(this.activity.msgAdapter);
			this.activity.msgList.setOnItemLongClickListener(this.activity);
			return;
		} else {
			// With no messages the empty view is shown even if the birthday branch above hid it.
			this.activity.msgList.setVisibility(View.GONE);
			this.activity.emptyView.setVisibility(View.VISIBLE);
		}
	}
}
