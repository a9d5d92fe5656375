/*
 * About screen that shows the installed version name. Its button starts an UpdateCheckTask with
 * the flag set to true.
 */
package com.erp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.erp.callback.UpdateCheckTask;
import com.erp.util.AppVersionHelper;
import com.rd.llbldouz.R;

public class AboutActivity extends BaseActivity {

    private Button checkUpdateButton;
    private TextView versionText;

    @Override
    protected final void initViews() {
        super.initViews();
        titleText.setText("关于");
        versionText = (TextView) findViewById(R.id.version);
        AppVersionHelper appVersionHelper = new AppVersionHelper(context);
        // The version name comes from AppVersionHelper and is shown with a "V" prefix.
        versionText.setText("版本信息：V" + appVersionHelper.getVersionName());
        showBackOnly();
        checkUpdateButton = (Button) findViewById(R.id.chkupdate);
        checkUpdateButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.chkupdate:
                (new UpdateCheckTask(context, true)).execute(new String[0]);
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_about);
        initViews();
    }
}
