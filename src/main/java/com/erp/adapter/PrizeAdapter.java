package com.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.erp.model.Prize;
import com.rd.llbldouz.R;

import java.util.List;

/**
 * A grid adapter over Prize items. Each Prize's id is used as a background drawable resource.
 */
public final class PrizeAdapter extends BaseAdapter {
    private Context context;

    private LayoutInflater inflater;

    private List<Prize> prizes;

    public PrizeAdapter(Context ctx, List<Prize> list) {
        context = ctx;
        inflater = LayoutInflater
                .from(context);
        prizes = list;
    }

    public final int getCount() {
        return prizes.size();
    }

    public final Object getItem(int position) {
        return prizes.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        Prize prize = prizes.get(position);

        PrizeViewHolder holder;
        // Reuses a recycled row and its holder from the tag; a row is only inflated when none is
        // given.
        if (view == null) {
            view = inflater.inflate(
                    R.layout.gv_home_prizes_exc, null);
            holder = new PrizeViewHolder( this);
            holder.icon = (ImageView) view
                    .findViewById(R.id.pe_icon);
            holder.text = (TextView) view
                    .findViewById(R.id.pe_txt);
            view.setTag(holder);
        } else {
            holder = (PrizeViewHolder) view
                    .getTag();
        }

        // The icon is tagged with the prize url so that other code can look it up from the view.
        holder.icon.setTag(prize.url);
        // prize.id has to be a valid drawable resource id, otherwise setBackgroundResource throws.
        holder.icon.setBackgroundResource(prize.id);

        holder.text.setText(prize.title);
        return view;
    }
}
