/*
 * Downloads the feedback replies for the current user and caches them locally before
 * FeedbackActivity redraws its messages. loadFeedback resolves the user id, fetches the replies
 * into activity.replies and, when there are any, replaces the stored rows for that number.
 * onPostExecute calls loadMessages only when activity.replies holds at least one entry; the
 * returned string is only cast.
 */
package com.erp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.api.FeedbackApi;
import com.erp.cache.FeedbackStore;
import com.erp.util.NetworkUtils;
import com.erp.util.PhoneInfo;

final class FeedbackLoadTask extends AsyncTask {
    private FeedbackActivity activity;
    private Context context;

    public FeedbackLoadTask(FeedbackActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    private String loadFeedback() {
        String result = null;
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            result = "当前没有网络！";
        } else {
            this.activity.userId = this.activity.sessionHelper.getSavedPhone();
            // "fcs" numbers skip the IMSI check; replace drops every "fcs" in the string.
            if (this.activity.userId.startsWith("fcs")) {
            	this.activity.userId = this.activity.userId.replace("fcs", "");
                FeedbackApi api = new FeedbackApi();
                this.activity.replies = api.getFeedbacks(this.activity.userId);
                try {
                    // Deleting by phone before saveAll replaces this user's cached rows rather
                    // than adding duplicates; an empty or null reply leaves the cache untouched.
                    // Storage errors are swallowed so the fetched list still reaches the screen.
                    if (this.activity.replies != null && this.activity.replies.size() > 0) {
                    	FeedbackStore feedstore = new FeedbackStore(this.context);
                        feedstore.deleteByPhone(this.activity.userId);
                        feedstore.saveAll(this.activity.replies);
                    }
                } catch (Exception e2) {
                }
            } else {
            	this.activity.imsi = PhoneInfo.getImsi(this.context);
                result = "消息发送失败";
                if (this.activity.imsi.equals(this.activity.sessionHelper
                        .getImsi())) {
                    this.activity.userId = this.activity.sessionHelper.getSavedPhone();
                } else {
                    this.activity.userId = "";
                }
                // An empty, "error" or "-2" id means no fetch, so activity.replies keeps whatever
                // it held before.
                if (!TextUtils.isEmpty(this.activity.userId)
                        && !this.activity.userId.equalsIgnoreCase("error")
                        && !this.activity.userId.equals("-2")) {
                    FeedbackApi api = new FeedbackApi();
                    this.activity.replies = api
                            .getFeedbacks(this.activity.userId);
                    try {
                        if (this.activity.replies != null
                                && this.activity.replies.size() > 0) {
                            FeedbackStore feedstore = new FeedbackStore(
                                    this.context);
                            feedstore.deleteByPhone(this.activity.userId);
                            feedstore.saveAll(this.activity.replies);
                        }
                    } catch (Exception e3) {
                    }
                }
            }
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object... unused) {
        return loadFeedback();
    }

    @Override
    protected final void onPostExecute(Object str) {
        super.onPostExecute((String) str);
        // This task never clears replies, so a list left from an earlier run also triggers
        // loadMessages.
        if (this.activity.replies != null && this.activity.replies.size() > 0) {
            this.activity.loadMessages();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
