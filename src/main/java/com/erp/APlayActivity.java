/*
 * Menu screen with four category entries, each of which opens the app list for one numeric type.
 * It also listens for the "com.erp.aplaymsg" broadcast while it exists.
 */
package com.erp;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.rd.llbldouz.R;

public class APlayActivity extends BaseActivity {
    private LinearLayout gameLayout;
    private LinearLayout decorLayout;
    private LinearLayout musicLayout;
    private LinearLayout shoppingLayout;
    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
     */
    private APlayBadgeReceiver receiver;

    @Override
    protected final void initViews() {
        // The four layouts exist only after setContentView in onCreate, which is why initViews is
        // called after it.
        super.initViews();
        titleText.setText(R.string.m_aplay);
        gameLayout = (LinearLayout) findViewById(R.id.aiyouxiLayout);
        decorLayout = (LinearLayout) findViewById(R.id.aizhuangjiLayout);
        musicLayout = (LinearLayout) findViewById(R.id.aiyinyueLayout);
        shoppingLayout = (LinearLayout) findViewById(R.id.aigouwuLayout);
        // This activity is the click handler for all four entries. onClick tells them apart by
        // view id.
        gameLayout.setOnClickListener(this);
        decorLayout.setOnClickListener(this);
        musicLayout.setOnClickListener(this);
        shoppingLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The "type" extra set below is read in APlayListActivity with a default of 0.
        Intent intent = new Intent(this, APlayListActivity.class);

        switch (view.getId()) {
            case R.id.aiyouxiLayout:
                intent.putExtra("type", 22);
                startActivity(intent);
                break;
            case R.id.aizhuangjiLayout:
                intent.putExtra("type", 23);
                startActivity(intent);
                break;
            case R.id.aiyinyueLayout:
                intent.putExtra("type", 24);
                startActivity(intent);
                break;
            case R.id.aigouwuLayout:
                intent.putExtra("type", 25);
                startActivity(intent);
                break;
            // Other ids need nothing beyond the super.onClick call above.
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aplay);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.erp.aplaymsg");
        // The receiver gets a reference to this activity. That reference lives until the receiver
        // is unregistered in onDestroy.
        receiver = new APlayBadgeReceiver(this,(byte) 0);
        registerReceiver(receiver, filter);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
