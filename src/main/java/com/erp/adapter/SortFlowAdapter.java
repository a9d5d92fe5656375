/*
 * Lists tickets as rows of name and price, each with a button. On a tap the adapter picks one
 * outcome: a not-logged-in message, the direct detail screen, the coupon detail screen, or a login
 * dialog. The adapter is its own click listener, and each button carries its Ticket as a tag.
 * onClick reads the account number and stored IMSI from AccountPrefs and the device IMSI from
 * PhoneInfo. The tapped ticket, account number and IMSI are kept in fields and overwritten on each
 * tap.
 */
package com.erp.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.erp.FlowCoupondDetailActivity;
import com.erp.Sort_DirDetailFlowActivity;
import com.erp.model.Ticket;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

import java.util.List;

public final class SortFlowAdapter extends BaseAdapter implements
        View.OnClickListener {
    /**
     * Passed to both detail screens as the jc extra; it is 0 unless the category constructor sets
     * it.
     */
    private String category;
    private Context context;
    /**
     * Package-private so SortFlowDialogListener can dismiss it; it is assigned before its listener
     * is set.
     */
    com.erp.view.MessageDialog dialog;

	/**
	 * When true, a tap always opens Sort_DirDetailFlowActivity and skips the product code and
	 * account checks.
	 */
	private boolean directMode;

    private LayoutInflater inflater;

    private com.erp.prefs.AccountPrefs loginStore;
    private String num;
    private ProgressDialog progressDialog;

    private List<Ticket> sortFlows;
    private Ticket sortFlow;
    private String imsi;

    public SortFlowAdapter(Context ctx, List<Ticket> list) {
        directMode = false;
        category = "0";
        context = ctx;
        inflater = LayoutInflater.from(
                context);
        sortFlows = list;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在请求中...");
        loginStore = new com.erp.prefs.AccountPrefs(context);
    }

    public SortFlowAdapter(Context ctx, List<Ticket> list, String category) {
        directMode = false;
        this.category = "0";
        context = ctx;
        inflater = LayoutInflater.from(
                context);
        sortFlows = list;
        this.category = category;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在请求中...");
        loginStore = new com.erp.prefs.AccountPrefs(context);
    }

	/**
	 * The flag's value is not read; this constructor always turns direct mode on.
	 */
	public SortFlowAdapter(Context ctx, List<Ticket> list, boolean flag) {
        directMode = false;
        category = "0";
        context = ctx;
        inflater = LayoutInflater.from(
                context);
        sortFlows = list;
        directMode = true;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在请求中...");
        loginStore = new com.erp.prefs.AccountPrefs(context);
    }

    public final int getCount() {
        return sortFlows.size();
    }

    public final Object getItem(int index) {
        return sortFlows.get(index);
    }

    public final long getItemId(int index) {
        return index;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        Ticket sortFlow = sortFlows
                .get(position);
        SortFlowViewHolder holder;
        if (view == null) {
            view = inflater.inflate(
                    R.layout.lv_sort_flow, null);
            holder = new SortFlowViewHolder( this);
            holder.sortText = (TextView) view
                    .findViewById(R.id.sort_f);
            holder.detailButton = (Button) view
                    .findViewById(R.id.btn_dg);
            view.setTag(holder);
        } else {
            holder = (SortFlowViewHolder) view
                    .getTag();
        }
        // The row text is the name, a space and the price.
        holder.sortText.setText((new StringBuilder(
                String.valueOf(sortFlow.name))).append(" ").append(
                sortFlow.price).toString());
        // The ticket rides on the button's tag so that onClick, shared by every row, knows which
        // one was tapped.
        holder.detailButton.setTag(sortFlow);
        holder.detailButton.setOnClickListener(this);
        return view;
    }

    public final void onClick(View view) {
        sortFlow = (com.erp.model.Ticket)view.getTag();
        // Read on each tap, so a SIM change while the screen is open is noticed.
        imsi = com.erp.util.PhoneInfo.getImsi(context);
        num = loginStore.getAccountNumber();

        // An account number that is empty, error in any letter case, or -2 counts as not logged
        // in; the same three values are checked again after the IMSI step.
        if (TextUtils.isEmpty(num)
                || num.equalsIgnoreCase("error")
                || num.equals("-2"))
            com.erp.util.UiHelper.showMessage(context,
                    "您还未登录帐号，请先登录！");
        else {
            // Direct mode opens Sort_DirDetailFlowActivity with the ticket, account and category,
            // without checking the product code.
            if (directMode) {
                Intent intent = new Intent(context, Sort_DirDetailFlowActivity.class);
                intent.putExtra("sortFlow", sortFlow);
                intent.putExtra("num", num);
                intent.putExtra("jc", category);
                context.startActivity(intent);
            } else {
            	
            	// An account starting with "fcs" goes to the detail screen without the IMSI check.
            	// An empty product code means the feature is not available yet.
            	if (num.startsWith("fcs")) {
	                        if (TextUtils.isEmpty(sortFlow.productCode))
	                            com.erp.util.UiHelper.showMessage(context, "暂未开发，敬请期待！");
	                        else {
	                            Intent intent = new Intent(context, FlowCoupondDetailActivity.class);
	                            intent.putExtra("sortFlow", sortFlow);
	                            intent.putExtra("num", num);
	                            intent.putExtra("jc", category);
	                            context.startActivity(intent);
	                        }
              	    
				} else {
					// 以下是当登录账号不为fcs并且不为空的代码
					if (imsi.equals(loginStore.getImsi())) {
						// The account is used only when the device IMSI matches the one stored;
						// another SIM has none.
						num = loginStore.getAccountNumber();
					} else {
						// Clearing the number makes the next check fail, so a SIM change leads to
						// the login dialog. For example, stored IMSI A and device IMSI B give an
						// empty num and the dialog.
						num = "";
					}

					// The login dialog follows when the account changed in between or the SIM is
					// not the stored one.
					if (!TextUtils.isEmpty(num) && !num.equalsIgnoreCase("error") && !num.equals("-2")) {
				            	// Same product code rule as the fcs branch: an empty code shows
				            	// 暂未开发，敬请期待！ (not developed yet) instead of opening the screen.
				            	if (TextUtils.isEmpty(sortFlow.productCode)) { 
				                com.erp.util.UiHelper.showMessage(context, "暂未开发，敬请期待！");
				            	} else {
				            		Intent intent = new Intent(context, 
				                            FlowCoupondDetailActivity.class);
				                    intent.putExtra("sortFlow", sortFlow);
				                    intent.putExtra("num", num);
				                    intent.putExtra("jc", category);
				                    context.startActivity(intent);
								}      			    		
					} else {
						// The dialog's only listener, SortFlowDialogListener, just closes it.
						dialog = new MessageDialog(context, "登录", R.style.dialog, "提示",
								"亲爱的用户，您当前尚未登录!");
						dialog.setClickListener(new SortFlowDialogListener(
								this));
						dialog.show();
					}
				}
            }
        }
    }
}
