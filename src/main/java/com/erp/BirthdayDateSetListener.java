package com.erp;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Stores the chosen birthday and shows it in parentheses.
 */
final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    private MemberDataActivity activity;

    BirthdayDateSetListener(MemberDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, so 0 becomes 1; e.g. 1990, 0, 5 gives "1990-1-5".
        activity.birthday = year + "-" + (month + 1) + "-" + day;
        activity.birthdayView.setText("(" + year + "-" + (month + 1) + "-" + day + ")");
    }
}
