/*
 * Fills MineActivity's account labels. In the background it resolves the phone number from the
 * stored account and imsi, then stores a masked form, or a not-logged-in label, in nicknameText.
 * onPostExecute writes that text and levelDesc to the labels and closes the refresh state.
 */
package com.erp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.cache.AdStore;
import com.erp.util.PhoneInfo;

final class MineAccountLabelTask extends AsyncTask {
	private MineActivity activity;
	private Context context;

	public MineAccountLabelTask(MineActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object[] objects) {
		activity.imsi = PhoneInfo.getImsi(context);
		activity.phone = activity.sessionHelper.getAccountNumber();
		// "fcs" accounts skip both the imsi match and the validity check, so the stripped number
		// is always masked.
		if (activity.phone.startsWith("fcs")) {
			activity.phone = activity.phone.replace("fcs", "");
		} else {
			if (activity.imsi.equals(activity.sessionHelper.getImsi())) {
				activity.phone = activity.sessionHelper.getAccountNumber();
			} else {
				activity.phone = "";
			}
			// An empty, "error" or "-2" number sets the not-logged-in label and skips masking.
			if (TextUtils.isEmpty(activity.phone) || activity.phone.equalsIgnoreCase("error") || activity.phone.equals("-2")) {
				activity.nicknameText = "用户未登录";
				return null;
			}
		}
		activity.nicknameText = AdStore.maskPhone(activity.phone);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The result is always null, and casting null to String succeeds.
		super.onPostExecute((String) result);
		activity.phoneText.setText(activity.nicknameText);
		// levelDesc is set by MemberInfoTask, which runs before this task.
		activity.levelText.setText(activity.levelDesc);
		// the refresh ends here: this task runs after MemberInfoTask
		if (activity.refreshDialog != null) {
			activity.refreshDialog.dismiss();
		}
		// Makes the refresh button clickable and focusable again, so another refresh can be
		// started.
		activity.refreshButton.setClickable(true);
		activity.refreshButton.setFocusable(true);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
