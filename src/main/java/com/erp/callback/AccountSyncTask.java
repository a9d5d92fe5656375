/*
 * Logs the account in from a background thread, choosing the phone number from stored preferences
 * or from a server lookup by the SIM's IMSI. The number stored in AccountPrefs is reused only
 * while the current IMSI matches the IMSI saved there.
 */
package com.erp.callback;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.api.AccountApi;
import com.erp.prefs.AccountPrefs;
import com.erp.util.PhoneInfo;

/**
 * 同步帐户信息
 */
public final class AccountSyncTask extends AsyncTask {

	private Context context;
	private AccountPrefs accountPrefs;
	private AccountApi accountApi;
	private String phoneNumber;

	public AccountSyncTask(Context context) {
		this.context = context;
		accountApi = new AccountApi();
		accountPrefs = new AccountPrefs(context);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String accountNumber = accountPrefs.getAccountNumber();
		String imsi = PhoneInfo.getImsi(context);
		if (accountNumber.startsWith("fcs")) {
			String pNumber = accountNumber.replace("fcs", "");
			accountApi.login(pNumber, pNumber, context);
			return null;
		}
		// "-1" from PhoneInfo means no IMSI could be read, so no login is attempted.
		if (imsi.equals("-1")) {
			return null;
		}

		// "-2" is the AccountPrefs default for "no number saved", so a matching IMSI with no saved
		// number falls through to the lookup.
		if (imsi.equals(accountPrefs.getImsi()) && !accountPrefs.getAccountNumber().equals("-2")) {
			phoneNumber = accountPrefs.getAccountNumber();
			accountApi.login(accountNumber, imsi, context);
		} else {
			// An empty result or the text "error" (in any letter case) means the lookup failed, so
			// login is skipped.
			phoneNumber = accountApi.lookupNumberByImsi(imsi);
			if (!TextUtils.isEmpty(phoneNumber) && !phoneNumber.equalsIgnoreCase("error")) {
				accountApi.login(phoneNumber, imsi, context);
			}
		}

		return null;
	}
}
