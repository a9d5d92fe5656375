/*
 * Shows Flow items as lv_mine_flow rows of four text views, with no click handling. getView
 * inflates a row only when none is recycled and caches its views in a MineFlowHolder stored as the
 * tag. It then writes offerName, accuName, unit and remark into the views with ids name, tc_name,
 * tc_flow_usered and tc_flow_left.
 */
package com.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.erp.model.Flow;
import com.rd.llbldouz.R;

import java.util.List;

public final class MineFlowAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List items;

	public MineFlowAdapter(Context context, List items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Flow item = (Flow) items.get(position);
		MineFlowHolder holder;
		if ((convertView == null)) {
			convertView = this.inflater.inflate(R.layout.lv_mine_flow, null);
			holder = new MineFlowHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.tcNameView = (TextView) convertView.findViewById(R.id.tc_name);
			holder.tcNameView = (TextView) convertView.findViewById(R.id.tc_name);
			holder.flowUsedView = (TextView) convertView.findViewById(R.id.tc_flow_usered);
			holder.flowLeftView = (TextView) convertView.findViewById(R.id.tc_flow_left);
			convertView.setTag(holder);
		} else {
			holder = (MineFlowHolder) convertView.getTag();
		}
		// All four fields are set on every call, so no text from a recycled row survives.
		holder.nameView.setText(item.offerName);
		holder.tcNameView.setText(item.accuName);
		holder.flowUsedView.setText(item.unit);
		holder.flowLeftView.setText(item.remark);
		return convertView;
	}
}
