/*
 * List screen for one category, chosen by the "type" extra. It loads entries in the background
 * with AppListTask and adds a footer that starts another load when tapped. Tapping a row opens
 * AppDetailActivity with the App stored on that row's download button.
 */
package com.erp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.erp.adapter.AppListAdapter;
import com.erp.model.App;
import com.erp.model.Topic;
import com.rd.llbldouz.R;

public class APlayListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    AppListAdapter apps;
    Topic topic;
    /**
     * Read from the intent before initViews runs, so it is already set when the first AppListTask
     * starts.
     */
    int type;
    ProgressDialog progressDialog;
    ListView listView;
    LinearLayout progressLayout;
    TextView loadMoreText;
    /**
     * Starts at 0. This class only sets it here.
     */
    int page = 0;
    View footerView;

    @Override
    protected final void initViews() {
        super.initViews();
        showBackOnly();
        titleText.setText(R.string.m_aplay);
        listView = (ListView) findViewById(R.id.appList);
        // The footer holds both the load-more text and the spinner, and onClick switches between
        // them.
        footerView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreText = (TextView) footerView.findViewById(R.id.load_more);
        progressLayout = (LinearLayout) footerView.findViewById(R.id.dialog_progress);
        ImageView loadImage = (ImageView) footerView.findViewById(R.id.img_load);
        RotateAnimation rotation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.refresh);
        loadImage.setAnimation(rotation);
        // isSelectable is false, so the footer does not fire onItemClick and does not reach the
        // App lookup there.
        listView.addFooterView(footerView, null, false);
        listView.setOnItemClickListener(this);
        loadMoreText.setOnClickListener(this);
        // First load. Later loads come from the footer's load-more text.
        new AppListTask(this, context).execute(new String[0]);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.load_more:
                // The spinner replaces the load-more text while a request runs.
                progressLayout.setVisibility(View.VISIBLE);
                loadMoreText.setVisibility(View.GONE);
                // Each tap starts a new task instance, because an AsyncTask can run only once.
                new AppListTask(this, context).execute(new String[0]);
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aplaylist);
        type = getIntent().getIntExtra("type", 0);
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> args, View view, int position, long id) {
        // Reads the App from the tag on the row's download button, so each row must carry one.
        Button button = (Button) view.findViewById(R.id.btn_down);
        App app = (App) button.getTag();
        Intent intent = new Intent(context, AppDetailActivity.class);
        intent.putExtra("app", app);
        startActivity(intent);
    }

}
