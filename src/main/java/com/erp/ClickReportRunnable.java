package com.erp;

import com.erp.api.RecommendApi;
import com.erp.util.PhoneInfo;

/**
 * Reports a click on text for the current SIM's IMSI; run it off the main thread since it calls
 * the network.
 */
final class ClickReportRunnable implements Runnable {
    private HomeActivity activity;
    private final String text;

    ClickReportRunnable(HomeActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        // The IMSI is read when the thread runs, so the report carries whichever SIM is present at
        // that moment.
        new RecommendApi().reportClick(PhoneInfo.getImsi(activity.context), text);
    }
}
