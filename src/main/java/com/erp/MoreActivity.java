/*
 * "More" menu screen whose rows open several screens and web pages, run a sign-in task, or open a
 * share dialog. onCreate binds the rows, starts ShareSDK, shows the warning threshold, and
 * registers two broadcast receivers for "com.erp.moremsg" and "com.erp.moremsg2". It then starts
 * MoreLoadThread, which prepares the share picture. onDestroy stops ShareSDK and unregisters both
 * receivers. The share row reads the static sharePicPath at the time of the press, so the image it
 * sends depends on whether that preparation has finished.
 */
package com.erp;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

import java.io.File;
import java.io.FileOutputStream;

public class MoreActivity extends BaseActivity {
    private LinearLayout saveMoneyLayout, calculatorLayout, tutorialsLayout,
            regLayout, opLayout, aboutLayout, shareLayout;
    private TextView settingText;
    String phone, imsi;
    ProgressDialog progressDialog;
    private MoreBadgeReceiver msgReceiver;
    private MsgReceiver2 msgReceiver2;
    /**
     * Empty until prepareShareImage sets it, and null if that step failed; it is static, so every
     * instance shares it.
     */
    static String sharePicPath = "";

    /**
     * 更新预警区间
     */
    final void refreshWarningText() {
        if (sessionHelper.isWarningEnabled()) {
            // The threshold is shown as a percentage, e.g. a value of 80 gives "(预警区间80%)".
            settingText.setText("(预警区间"
                    + sessionHelper.getRemindThreshold() + "%)");
        } else {
            settingText.setText("(预警提示已关闭)");
        }
    }

    /**
     * Writes the launcher icon to share.jpg once, on external storage if mounted,
     * else in the app's files directory.
     */
    static void prepareShareImage(MoreActivity activity) {
        try {
            // "mounted" is the value of Environment.MEDIA_MOUNTED.
            if ("mounted".equals(Environment.getExternalStorageState())
                    && Environment.getExternalStorageDirectory().exists()) {
                sharePicPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/share.jpg";
            } else {
                sharePicPath = activity.getApplication().getFilesDir().getAbsolutePath() + "/share.jpg";
            }
            File file = new File(sharePicPath);
            // The picture is written only when the file is missing, so later launches reuse the
            // existing share.jpg.
            if (!file.exists()) {
                file.createNewFile();
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
                FileOutputStream stream = new FileOutputStream(file);
                // JPEG at quality 100, the highest setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            sharePicPath = null;
        }
    }

    /**
     * Runs on MoreLoadThread: prepares the picture the share item sends.
     */
    final void loadData() {
        prepareShareImage(this);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        titleText.setText(R.string.m_more);
        aboutLayout = (LinearLayout) findViewById(R.id.more_about);
        saveMoneyLayout = (LinearLayout) findViewById(R.id.more_save_money);
        tutorialsLayout = (LinearLayout) findViewById(R.id.more_internet_tutorials);
        calculatorLayout = (LinearLayout) findViewById(R.id.more_flow_calculator);
        regLayout = (LinearLayout) findViewById(R.id.more_reg);
        opLayout = (LinearLayout) findViewById(R.id.more_op);
        shareLayout = (LinearLayout) findViewById(R.id.more_share);
        settingText = (TextView) findViewById(R.id.more_setting_txt);

        saveMoneyLayout.setOnClickListener(this);
        tutorialsLayout.setOnClickListener(this);
        calculatorLayout.setOnClickListener(this);
        regLayout.setOnClickListener(this);
        opLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs before this switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.more_reg:
                new MoreSignInTask(this, context).execute();
                break;
            case R.id.more_about:
                UiHelper.startActivity(context, AboutActivity.class);
                break;
            case R.id.more_op:
                UiHelper.startActivity(context, QncActivity.class);
                break;
            case R.id.more_internet_tutorials:
                // Both web rows open an in-app page under the given title instead of starting an
                // activity.
                UiHelper.openWebPage(context, "http://203.0.113.10:9900/js/sssd/index.html", "随时随地上网教程");
                break;
            case R.id.more_flow_calculator:
                UiHelper.openWebPage(context, "http://203.0.113.10:9900/all/liuliang/index.html", "流量计算器");
                break;
            case R.id.more_save_money:
                UiHelper.startActivity(context, TraffSetActivity.class);
                break;
            case R.id.more_share:
                // A new OnekeyShare is built on each press; its title and text both use the
                // downloadUrl string.
                OnekeyShare oks = new OnekeyShare();
                oks.setTitle(context.getString(R.string.downloadUrl));
                oks.setTitleUrl("http://portal.example");
                oks.setText(context.getString(R.string.downloadUrl));
                oks.setImagePath(sharePicPath);
                oks.setUrl("http://203.0.113.10:9002/fcs/index.html");
                oks.setSilent(false);
                oks.show(MoreActivity.this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        initViews();
        // Paired with ShareSDK.stopSDK in onDestroy.
        ShareSDK.initSDK(this);
        refreshWarningText();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.erp.moremsg");
        // Each receiver instance is kept in a field so that onDestroy can unregister the same
        // object.
        msgReceiver = new MoreBadgeReceiver(this, (byte) 0);
        registerReceiver(msgReceiver, intentFilter);
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("com.erp.moremsg2");
        msgReceiver2 = new MsgReceiver2(this);
        registerReceiver(msgReceiver2, intentFilter2);
        // Created on the main thread, so it is bound to the main looper, and anything
        // MoreLoadThread posts to it runs on the UI thread.
        Handler handler = new Handler();
        new MoreLoadThread(this, handler).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
        // Both receivers are registered in onCreate, so each unregister call matches a
        // registration.
        unregisterReceiver(msgReceiver);
        unregisterReceiver(msgReceiver2);
    }
}
