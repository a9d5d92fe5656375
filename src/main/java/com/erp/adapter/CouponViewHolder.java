/*
 * Caches the icon and button of one coupon row for CouponAdapter.
 */
package com.erp.adapter;

import android.widget.Button;
import android.widget.ImageView;

final class CouponViewHolder {
	Button couponButton;
	ImageView iconView;

	CouponViewHolder(CouponAdapter adapter) {}
}
