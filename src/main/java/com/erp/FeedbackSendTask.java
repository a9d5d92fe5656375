/*
 * Saves a user's feedback message locally and submits it to the server. doInBackground expects the
 * message and its time, resolves the user id as FeedbackLoadTask does, stores a FeedBack row
 * through FeedbackStore and then calls submitFeedback. onPostExecute treats only the exact reply
 * "true" as success and shows a failure message for anything else.
 */
package com.erp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.api.FeedbackApi;
import com.erp.cache.FeedbackStore;
import com.erp.model.FeedBack;
import com.erp.util.NetworkUtils;
import com.erp.util.PhoneInfo;
import com.erp.util.UiHelper;

final class FeedbackSendTask extends AsyncTask {
    private FeedbackActivity activity;
    private Context context;

    public FeedbackSendTask(FeedbackActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    private String sendFeedback(String... parameters) {
        // The parameters must hold at least two strings, message first and then its time; fewer
        // throws ArrayIndexOutOfBoundsException.
        String message = parameters[0];
        String time = parameters[1];
        String result = null;
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            result = "当前没有网络！";
        } else {
        	this.activity.imsi = PhoneInfo.getImsi(this.context);
            // This failure text stays as the result when no valid user id is found, so the caller
            // reports a failed send.
            result = "消息发送失败";
            this.activity.userId = this.activity.sessionHelper.getSavedPhone();
            if (this.activity.userId.startsWith("fcs")) {
            	this.activity.userId = this.activity.userId.replace("fcs", "");
                // The local copy is saved before the upload and storage errors are ignored, so a
                // cache failure does not block the submit; the row stays even if the submit fails.
                try {
                	FeedbackStore feedstore = new FeedbackStore(this.context);
                    FeedBack feed = new FeedBack();
                    feed.issue = message;
                    feed.issueTime = time;
                    feed.phoneNum = this.activity.userId;
                    feedstore.saveFeedback(feed);
                } catch (Exception e2) {
                }
                result = new FeedbackApi().submitFeedback(this.activity.userId, message);
            } else {
                if (this.activity.imsi.equals(this.activity.sessionHelper.getImsi())) {
                	this.activity.userId = this.activity.sessionHelper.getSavedPhone();
                } else {
                	this.activity.userId = "";
                }
                if (!TextUtils.isEmpty(this.activity.userId) && !this.activity.userId.equalsIgnoreCase("error")
                        && !this.activity.userId.equals("-2")) {
					try {
						FeedbackStore feedstore = new FeedbackStore(this.context);
						FeedBack feed = new FeedBack();
						feed.issue = message;
						feed.issueTime = time;
						feed.phoneNum = this.activity.userId;
						feedstore.saveFeedback(feed);
					} catch (Exception e) {
					}
					result = new FeedbackApi().submitFeedback(this.activity.userId, message);
				}
            }
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object... parameters) {
        return sendFeedback((String[]) parameters);
    }

    @Override
    protected final void onPostExecute(Object str) {
        super.onPostExecute((String) str);
        // Offline and not-logged-in results are not "true" either, so they show the same failure
        // message.
        if (!((String) str).equals("true")) {
            UiHelper.showMessage(context, "消息发送失败！");
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
