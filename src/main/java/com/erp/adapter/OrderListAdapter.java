/*
 * Lists past OrderFrom orders as lv_ot rows with a title, an order time and two buttons: ok to
 * order again and cancle to cancel. Both buttons carry the row's order and share onClick, which
 * picks the action label from the button id, checks the account and opens a MessageDialog. For fcs
 * accounts that dialog's listener is FcsOrderListConfirmListener, which runs an OrderRequestTask
 * with actionLabel. Other accounts get ExchangeDialogListener, or OrderListLoginListener when no
 * usable account is found.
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
import android.widget.Button;
import android.widget.TextView;

import com.erp.model.OrderFrom;
import com.erp.prefs.AccountPrefs;
import com.erp.util.PhoneInfo;
import com.erp.util.UiHelper;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

import java.util.List;

public final class OrderListAdapter extends BaseAdapter implements
		OnClickListener {

	Context context;
	private LayoutInflater inflater;
	private List items;
	private AccountPrefs session;

	/**
	 * Package-visible, like context, so the tasks started from the dialogs can show and dismiss
	 * it.
	 */
	ProgressDialog progressDialog;

	public OrderListAdapter(Context context, List items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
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
		OrderFrom item = (OrderFrom) items.get(position);
		OrderViewHolder holder;
		if ((convertView == null)) {
			convertView = this.inflater.inflate(R.layout.lv_ot, null);
			holder = new OrderViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.messageView = (TextView) convertView
					.findViewById(R.id.content);
			holder.confirmButton = (Button) convertView.findViewById(R.id.ok);
			holder.cancelButton = (Button) convertView.findViewById(R.id.cancle);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		holder.messageView.setText("订单时间：" + item.dgtime);
		holder.titleView.setText("产品：" + item.name);
		// Tags and listeners are reset on each bind, so recycled buttons point at this row's
		// order.
		holder.confirmButton.setTag(item);
		holder.confirmButton.setOnClickListener(this);
		holder.cancelButton.setTag(item);
		holder.cancelButton.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		selectedOrder = (OrderFrom) v.getTag();
		imsi = PhoneInfo.getImsi(context);
		account = session.getAccountNumber();
		int id = v.getId();
		// accounts prefixed with "fcs" go straight to the order confirmation
		if (account.startsWith("fcs")) {
			// Every occurrence of "fcs" is removed, not only the prefix; for example, "fcsfcs123"
			// becomes "123" in the dialog text.
			account = account.replace("fcs", "");
			if(TextUtils.isEmpty(selectedOrder.code)){
				UiHelper.showMessage(context, "暂未开发，敬请期待！");
			}else{
				// Any id other than ok, which here means the cancle button, selects the cancel
				// label.
				actionLabel = id == R.id.ok ? "再次订购" : "取消订购";
				confirmDialog = new MessageDialog(context, "确认", R.style.dialog,
						"提示", "亲爱的用户，您确定为" + account + actionLabel + selectedOrder.name
								+ "流量包?", true);
				confirmDialog
						.setClickListener(new FcsOrderListConfirmListener(this));
				confirmDialog.show();
			}
		} else {
			// The stored account is used only when the device IMSI matches the saved one.
			if (imsi.equals(session.getImsi())) {
				account = session.getAccountNumber();
			} else {
				account = "";
			}
			// An empty account, "error" in any letter case and "-2" all fall through to the login
			// dialog.
			if (!TextUtils.isEmpty(account)
					&& !account.equalsIgnoreCase("error")
					&& !account.equals("-2")) {
				if(TextUtils.isEmpty(selectedOrder.code)){
					UiHelper.showMessage(context, "暂未开发，敬请期待！");
				}else{
				actionLabel = id == R.id.ok ? "再次订购" : "取消订购";
				confirmDialog = new MessageDialog(context, "确认", R.style.dialog,
						"提示", "亲爱的用户，您确定为" + account + actionLabel + selectedOrder.name
								+ "流量包?", true);
				confirmDialog.setClickListener(new ExchangeDialogListener(this));
				confirmDialog.show();
				 }
			} else {
				confirmDialog = new MessageDialog(context, "登录", R.style.dialog,
						"提示", "亲爱的用户，您当前尚未登录!");
				confirmDialog.setClickListener(new OrderListLoginListener(this));
				confirmDialog.show();
			}
		}
	}

	MessageDialog confirmDialog;
	OrderFrom selectedOrder;
	OrderFrom pendingOrder;
	String account;
	/**
	 * Starts as the reorder label and then keeps the label chosen by the latest click that opened
	 * a confirm dialog.
	 */
	String actionLabel = "再次订购";
	private String imsi;

}
