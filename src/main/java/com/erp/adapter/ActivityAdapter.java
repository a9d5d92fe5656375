/*
 * Feeds a list view with one row per Notice. getView inflates the row layout once, caches its logo
 * and time views in an ActivityViewHolder stored as the row's tag, and reuses that holder when the
 * list hands back a recycled row. The adapter keeps the list reference it was given rather than a
 * copy, so the row count and contents follow that list.
 */
package com.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.erp.model.Notice;
import com.rd.llbldouz.R;

import java.util.List;

public final class ActivityAdapter extends BaseAdapter {
    private Context context;

    private LayoutInflater inflater;

    private List<Notice> deadlines;

    public ActivityAdapter(Context ctx, List<Notice> list) {
        context = ctx;
        inflater = LayoutInflater
                .from(context);
        deadlines = list;
    }

    public final int getCount() {
        return deadlines.size();
    }

    public final Object getItem(int position) {
        return deadlines.get(position);
    }

    public final long getItemId(int position) {
        // The position doubles as the id, so ids only hold while the list keeps its order.
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        Notice notice = deadlines.get(position);

        ActivityViewHolder holder;
        if (view == null) {
            view = inflater.inflate(
                    R.layout.lv_home_death_dd, null);
            holder = new ActivityViewHolder( this);
            holder.logoLayout = (RelativeLayout) view.findViewById(R.id.act_logo);
            holder.timeView = (TextView) view
                    .findViewById(R.id.act_time);
            view.setTag(holder);
        } else {
            holder = (ActivityViewHolder) view
                    .getTag();
        }

        // The logo is tagged with the url so other code can identify it from the view.
        holder.logoLayout.setTag(notice.url);
        // notice.id is passed as a drawable resource id, so it must name a drawable of this app.
        holder.logoLayout.setBackgroundResource(notice.id);

        // The period is shown after the label, as in "截止日期：" followed by the value.
        holder.timeView.setText("截止日期：" + notice.period);
        return view;
    }
}
