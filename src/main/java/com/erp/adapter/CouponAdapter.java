/*
 * Shows Coupon items as lv_mine_coupon rows with an icon and one button. getView reuses rows
 * through a CouponViewHolder kept in the row's tag and styles the button from the coupon's usable
 * flag: green and clickable with 使用, or greyed out and not clickable with 已使用. A tap on a usable
 * button opens SortActivity with the extra "is" set to true.
 */
package com.erp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.erp.SortActivity;
import com.erp.model.Coupon;
import com.erp.util.ImageLoader;
import com.rd.llbldouz.R;

import java.util.List;

public final class CouponAdapter extends BaseAdapter implements OnClickListener {

	private Context context;
	private LayoutInflater inflater;
	private List items;
	private ImageLoader imageLoader;

	public CouponAdapter(Context context, List items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.imageLoader = new ImageLoader(context);
		this.imageLoader.setPlaceholder(R.drawable.ic_launcher);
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
		Coupon item = (Coupon) items.get(position);
		CouponViewHolder holder;
		// A row is inflated only when no recycled view is offered; otherwise the holder in its tag
		// is reused.
		if ((convertView == null)) {
			convertView = this.inflater.inflate(R.layout.lv_mine_coupon, null);
			holder = new CouponViewHolder(this);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.yhq_icon);
			holder.couponButton = (Button) convertView
					.findViewById(R.id.btn_dg);
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		// icon is passed as a drawable resource id, so each Coupon must hold a valid one.
		holder.iconView.setBackgroundResource(item.icon);
		holder.couponButton.setTag(item);
		// Set before the branches: setOnClickListener makes the button clickable again.
		holder.couponButton.setOnClickListener(this);
		// Both branches set the label, so a recycled row shows the one of its own coupon.
		if (item.usable) {
			holder.couponButton.setFocusable(true);
			holder.couponButton.setClickable(true);
			holder.couponButton.setText("使用");
			holder.couponButton.setBackgroundResource(R.drawable.button_green_bg);
		} else {
			// setClickable(false) runs after the listener is set, so taps on a used coupon never
			// reach onClick.
			holder.couponButton.setFocusable(false);
			holder.couponButton.setClickable(false);
			holder.couponButton.setText("已使用");
			holder.couponButton.setBackgroundResource(R.drawable.btn_unclick);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_dg:
			Intent intent = new Intent(this.context,
					SortActivity.class);
			// Every usable coupon opens the same screen; this extra is the only data passed to it.
			intent.putExtra("is", true);
			this.context.startActivity(intent);
			break;
		}
	}
}
