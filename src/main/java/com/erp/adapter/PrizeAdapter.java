package com.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.erp.model.Banner;
import com.rd.llbldouz.R;

import java.util.List;

/**
 * A grid adapter over Banner items. Each Banner's id is used as a background drawable resource.
 */
public final class PrizeAdapter extends BaseAdapter {
    private Context context;

    private LayoutInflater inflater;

    private List<Banner> prizes;

    public PrizeAdapter(Context ctx, List<Banner> list) {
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
        Banner prize = (Banner) prizes.get(position);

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

        // The icon is tagged with the banner name so that other code can look it up from the view.
        holder.icon.setTag(prize.name);
        // prize.id has to be a valid drawable resource id, otherwise setBackgroundResource throws.
        holder.icon.setBackgroundResource(prize.id);

        // The link field supplies the caption text.
        holder.text.setText(prize.link);
        return view;
    }
}
