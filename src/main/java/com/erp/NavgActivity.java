/*
 * Shows a paged introduction with one indicator image per page and a start button. onCreate pairs
 * each child of the scroll layout with the indicator at the same index in navLayout. It marks page
 * 0 as current by disabling its indicator and registers this activity as the page listener.
 * onPageSelected then moves the disabled state to the newly selected indicator, so exactly one
 * indicator is disabled at a time.
 */
package com.erp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.erp.view.NavScrollLayout;
import com.erp.view.PageChangeListener;
import com.rd.llbldouz.R;

public class NavgActivity extends Activity implements PageChangeListener{

    private NavScrollLayout scrollLayout;
    private LinearLayout navLayout;
    private ImageView[] navImages;
    private int pageCount;       // 总页数
    private int currentPage;    // 当前页面
    private Button startBtn;     //启动按钮
    Context context;


    /**
     * Start-button clicks are handled by NavgStartClickListener, which is given this activity.
     */
    private View.OnClickListener clickListener = new NavgStartClickListener(this);

    @Override
    public final void onPageSelected(int n)
    {
        // Out-of-range indexes and reselecting the current page are ignored; with 3 pages, n = 3
        // or n = -1 returns without touching any indicator.
        if ((n < 0) || (n > pageCount - 1) || (currentPage == n))
            return;
        navImages[currentPage].setEnabled(true);
        navImages[n].setEnabled(false);
        currentPage = n;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navg);
        // 初始化
        context = this;
        this.scrollLayout = ((NavScrollLayout)findViewById(R.id.ScrollLayout));
        this.navLayout = ((LinearLayout)findViewById(R.id.llayout));
        findViewById(R.id.mainRLayout);

        startBtn = ((Button)findViewById(R.id.startBtn));
        startBtn.setOnClickListener(clickListener);

        // 初始化页面指示图标
        pageCount = scrollLayout.getChildCount();
        this.navImages = new ImageView[pageCount];
        int i=0;
        while(i<pageCount){
            this.navImages[i] = ((ImageView)this.navLayout.getChildAt(i));
            navImages[i].setEnabled(true);
            // Each indicator's tag holds its page index as an Integer.
            navImages[i].setTag(i);
            i++;
        }

        this.currentPage=0;
        this.navImages[this.currentPage].setEnabled(false);
        this.scrollLayout.setPageChangeListener(this);
    }
}
