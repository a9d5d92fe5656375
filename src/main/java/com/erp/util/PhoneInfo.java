/*
 * Reads the subscriber id and returns "-1" when it is empty, the text "null", or shorter than 8
 * characters. If the call throws, the value kept from a previous call is checked instead.
 */
package com.erp.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class PhoneInfo {

  private static String imsi = "-1";

  // 获取手机所使用何种服务提供商的卡(imsi)
  public static String getImsi(Context context) {
    try {
      TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      imsi = telManager.getSubscriberId();
      Logger.log("PhoneState", "获取系统接口imsi", true, context);
    } catch (Exception e) {
    }
    if ((TextUtils.isEmpty(imsi)) || (imsi.equalsIgnoreCase("null")) || (imsi.length() < 8)) {
      imsi = "-1";
    }

    return imsi;
  }

}
