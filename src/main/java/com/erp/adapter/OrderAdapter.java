/*
 * Shows Ticket products as gv_sort_flow cells and runs the first step of ordering one. A tap on a
 * cell's ok view stores the product, the device IMSI and the saved account in package-visible
 * fields, then opens a MessageDialog whose listener reads them back. FcsConfirmListener and
 * OrderConfirmListener start an SmsCodeTask, while LoginDialogListener only closes the dialog.
 * That task shows and dismisses the progress dialog built in the constructor, and it fills
 * lastOrder.
 */
package com.erp.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.erp.model.OrderFrom;
import com.erp.model.Ticket;
import com.erp.prefs.AccountPrefs;
import com.erp.util.PhoneInfo;
import com.erp.util.UiHelper;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

import java.util.List;

public final class OrderAdapter extends BaseAdapter implements
		OnClickListener {

	/**
	 * Package-visible so the dialog listeners and SmsCodeTask can reach the context and the
	 * progress dialog.
	 */
	Context context;
	private LayoutInflater inflater;
	private List items;
	private AccountPrefs session;
	ProgressDialog progressDialog;

	public OrderAdapter(Context context, List items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		// Created once here and shared by every SmsCodeTask this adapter starts.
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("正在请求中...");
		session = new AccountPrefs(context);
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
		Ticket item = (Ticket) items.get(position);
		FlowHolder holder;
		if ((convertView == null)) {
			convertView = this.inflater.inflate(R.layout.gv_sort_flow, null);
			holder = new FlowHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.okView = (TextView) convertView.findViewById(R.id.ok);
			convertView.setTag(holder);
		} else {
			holder = (FlowHolder) convertView.getTag();
		}
		holder.nameView.setText(item.name);
		holder.okView.setTag(item);
		// The cell's ok view carries the Ticket and receives the tap, which onClick reads back
		// through getTag.
		holder.okView.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// These fields are overwritten on every click; SmsCodeTask keeps the product of the click
		// that started it.
		selectedProduct = (Ticket) v.getTag();
		imsi = PhoneInfo.getImsi(context);
		account = session.getAccountNumber();
		// accounts prefixed with "fcs" go straight to the order confirmation
		if (account.startsWith("fcs")) {
			// An empty product code means the product has no order code yet, so only a notice is
			// shown and no dialog opens.
			if(TextUtils.isEmpty(selectedProduct.productCode)){
				UiHelper.showMessage(context, "暂未开发，敬请期待！");
			}else{
				confirmDialog = new MessageDialog(context, "确认", R.style.dialog,
						"提示", "亲爱的用户，您确定要为" + account + "订购"
								+ selectedProduct.price + " " + selectedProduct.name
								+ " 流量包?", true);
				confirmDialog.setClickListener(new FcsConfirmListener(this));
				confirmDialog.show();
			}
		} else {
			// The stored account counts only when the device IMSI equals the saved one; on a
			// mismatch account is cleared, so the login dialog opens.
			if (imsi.equals(session.getImsi())) {
				account = session.getAccountNumber();
			} else {
				account = "";
			}
			// An empty account, "error" in any letter case and "-2" all count as not logged in;
			// for example, a saved "ERROR" with a matching IMSI opens the login dialog.
			if (!TextUtils.isEmpty(account)
					&& !account.equalsIgnoreCase("error")
					&& !account.equals("-2")) {
				if(TextUtils.isEmpty(selectedProduct.productCode)){
					 UiHelper.showMessage(context, "暂未开发，敬请期待！");
				 }else{
				confirmDialog = new MessageDialog(context, "确认", R.style.dialog,
						"提示", "亲爱的用户，您确定要为" + account + "订购"
								+ selectedProduct.name + " 流量包?", true);
				confirmDialog.setClickListener(new OrderConfirmListener(this));
				confirmDialog.show();
				 }
			} else {
				confirmDialog = new MessageDialog(context, "登录", R.style.dialog,
						"提示", "亲爱的用户，您当前尚未登录!");
				confirmDialog.setClickListener(new LoginDialogListener(this));
				confirmDialog.show();
			}
		}
	}

	/**
	 * Written by SmsCodeTask from the order API in the background; it stays null until the first
	 * request has run.
	 */
	OrderFrom lastOrder;
	Ticket selectedProduct;
	/**
	 * Shared by all three listeners, which dismiss whatever dialog this field holds when they run.
	 */
	MessageDialog confirmDialog;
	String account;
	private String imsi;

}
