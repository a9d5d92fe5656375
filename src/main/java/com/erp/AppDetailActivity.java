/*
 * Detail screen for one App passed as a serializable "app" extra. It shows the icon, a readable
 * size and a button label that depends on install and update state, then starts AppDetailTask for
 * more content.
 */
package com.erp;

import android.os.Bundle;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.erp.model.App;
import com.erp.util.ImageLoader;
import com.rd.llbldouz.R;

import java.text.DecimalFormat;

public class AppDetailActivity extends BaseActivity {
    TextView contentText;
    Gallery picGallery;
    App app;
    String imsi;
    String phone;
    private Button downloadButton;
    private TextView nameText;
    private ImageView iconView;
    private DecimalFormat sizeFormat;
    private TextView sizeText;
    private float megabyte;
    private float kilobyte;
    private ScrollView scrollView;

    /**
     * Thresholds in bytes: 1024 for KB and 1048576 for MB. Sizes are shown with one decimal place.
     */
    public AppDetailActivity() {
        sizeFormat = new DecimalFormat("##0.0");
        megabyte = 1048576.0F;
        kilobyte = 1024.0F;
    }

    @Override
    protected final void initViews() {
        super.initViews();
        // Uses app, so app must be read from the intent before initViews is called.
        titleText.setText(app.appName);
        showBackOnly();
        iconView = (ImageView) findViewById(R.id.app_icon);
        contentText = (TextView) findViewById(R.id.content);
        nameText = (TextView) findViewById(R.id.appName);
        sizeText = (TextView) findViewById(R.id.size);
        picGallery = (Gallery) findViewById(R.id.detailPic);
        downloadButton = (Button) findViewById(R.id.btn_downLoad);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_detail);
        // getExtras() is used without a check, so the activity relies on the starting intent
        // carrying the "app" extra.
        app = (App) getIntent().getExtras().getSerializable("app");
        initViews();
        scrollView = (ScrollView) findViewById(R.id.application_parent);
        scrollView.scrollTo(0, 0);
        downloadButton.setOnClickListener(new AppDetailClickListener(this));
        // The click listener can read the App back from this tag.
        downloadButton.setTag(app);
        (new ImageLoader(this)).displayImage(app.iconUrl, iconView);
        // Zero or negative sizes keep "0MB".
        String sizeString = "0MB";
        int size = app.appSize;
        // The checks run in order and a later match replaces an earlier one. 500 gives "500B", and
        // 1024 gives "1024B" because the KB check needs more than 1024. 2048 gives "2.0KB", and
        // 1048576 passes the last check and gives "1.0MB".
        if (size > 0 && (float) size < kilobyte + 1.0F) {
            sizeString = size + "B";
        }

        if ((float) size > kilobyte && (float) size < megabyte) {
            sizeString = sizeFormat.format((float) size / kilobyte) + "KB";
        }

        if ((float) size > megabyte - 1.0F) {
            sizeString = sizeFormat.format((float) size / megabyte) + "MB";
        }

        sizeText.setText("大小" + sizeString);
        nameText.setText(app.appName + "(" + sizeString + ")");
        // The label is update when the app is installed and updatable, open when it is installed
        // and current, and download when it is not installed.
        if (app.installed) {
            if (app.updatable) {
                downloadButton.setText("更新");
            } else {
                downloadButton.setText("打开");
            }
        } else {
            downloadButton.setText("点击下载");
        }

        (new AppDetailTask(this, context)).execute(new String[0]);
    }

}
