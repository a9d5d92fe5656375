/*
 * Uploads the avatar bytes held by MineActivity on a background thread, then shows the resulting
 * message and starts a MemberInfoTask to reload member info. It reads and overwrites the
 * activity's shared phone and imsi fields while it works, and sends the activity's imageBytes as
 * the upload payload.
 */
package com.erp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.api.AccountApi;
import com.erp.util.NetworkUtils;
import com.erp.util.PhoneInfo;
import com.erp.util.UiHelper;

final class AvatarUploadTask extends AsyncTask {
	private MineActivity activity;
	private Context context;

	public AvatarUploadTask(MineActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object[] objects) {
		// The no-network text survives only when there is no network; once a network exists it
		// becomes the failure text, which is returned whenever uploadHead is not called.
		String message = "当前没有网络，头像无法保存！";
		if (NetworkUtils.isNetworkAvailable(context)) {
			message = "保存失败";
			activity.phone = activity.sessionHelper.getAccountNumber();
			if (activity.phone.startsWith("fcs")) {
				// replace removes every "fcs" in the number, not just the prefix, so "fcs13800"
				// becomes "13800".
				activity.phone = activity.phone.replace("fcs", "");
				message = AccountApi.uploadHead(activity.imsi, activity.phone, activity.imageBytes);
			} else {
				// imsi is set only in this branch; the "fcs" branch uploads with whatever imsi
				// already holds.
				activity.imsi = PhoneInfo.getImsi(context);
				if (activity.imsi.equals(activity.sessionHelper.getImsi())) {
					activity.phone = activity.sessionHelper.getAccountNumber();
				} else {
					activity.phone = "";
				}
				// The upload runs only for a non-empty number that is not "error" or "-2";
				// otherwise the failure text is returned.
				if (!TextUtils.isEmpty(activity.phone) && !activity.phone.equalsIgnoreCase("error")
						&& !activity.phone.equals("-2")) {
					message = AccountApi.uploadHead(activity.imsi, activity.phone, activity.imageBytes);
				}
			}
		}
		return message;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// doInBackground returns a String on every path, so this cast cannot fail.
		String message = (String) result;
		super.onPostExecute(message);
		UiHelper.showMessage(context, message);
		// the member info is reloaded for the new head's address
		activity.memberInfoTask = new MemberInfoTask(activity, context);
		activity.memberInfoTask.execute();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
