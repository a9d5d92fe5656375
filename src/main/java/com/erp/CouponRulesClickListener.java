package com.erp;

import android.view.View;

import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

/**
 * Shows the fixed coupon rules in a dialog. The text is HTML-style markup with <br /> and &nbsp;,
 * so MessageDialog must render markup for the layout to hold.
 */
final class CouponRulesClickListener implements View.OnClickListener {
	private CouponLoadTask task;
	CouponRulesClickListener(CouponLoadTask task) {
		this.task = task;
	}
	@Override
	public final void onClick(View v) {
		// The task's context is reused, so the dialog is tied to the activity that started the
		// task.
		MessageDialog couponRulesDialog = new MessageDialog(task.context, R.style.dialog, "优惠券规则", "1、通过本活动页面中领取的流量电子券仅限于在流量便利店使用，每个用户限领一次。<br />2、本次活动所发放的流量电子券统一有效期至2014年5月31日，请在有效期内使用，逾期使用无效。<br />3、所领流量电子券分别在单笔订单金额达到以下指定额度时使用：<br />&nbsp;&nbsp;流量电子券面额 30M 100M 200M <br />&nbsp;&nbsp;单笔订单金额条件 ≥10元 ≥20元 ≥30元<br /> 4、订购上网包、闲时包、定向包，选择对应流量券，订购成功后，券中流量将于次月5个工作日内生效，最多连续享受3个月（如中途退订则不再享受优惠）；<br />&nbsp;&nbsp;订购加餐包，选择对应流量券，订购成功后，券中流量当月立即生效，仅限当月使用。<br />5、流量电子券中流量均为省内流量，您可发送短信108到10001查询券中流量是否到帐。<br />6、流量电子券不可合并使用，不可转让，用户单笔订单仅可使用一张流量电子券。");
		couponRulesDialog.show();
	}
}
