package com.erp.util;

import com.erp.model.Flow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 流量查询(account?action=qf3)结果解析
 *
 * The reply is a JSON array with one object per flow package of the number:
 * [{"offerName":"4G流量包","accuName":"国内流量","unit":"已用1.0M","remark":"剩余3.0M",
 *   "cumulationAlready":1024,"cumulationLeft":3072,"cumulationTotal":4096}, ...]
 * offerName and accuName name the package and its item, unit and remark are the used and left
 * texts of the flow detail list, and the cumulation values are the used, left and total amounts
 * in KB. The package whose offerName holds "24小时" is the 24-hour package (parseFlow).
 * HttpApiBase removes all whitespace from a reply, so no value may rely on spaces; the reply is
 * read as UTF-8 when sent as application/json. Any other reply means no flow: an empty list, or
 * null from parseFlow.
 */
public final class FlowParser {

	/**
	 * 24小时包
	 */
	public final Flow parseFlow(String reply) {
		List list = parseFloatFlows(reply);
		for (int i = 0; i < list.size(); i++) {
			Flow flow = (Flow) list.get(i);
			// The first match wins. optString gives "" for a missing offerName, so contains never
			// sees null.
			if (flow.offerName.contains("24小时")) {
				return flow;
			}
		}
		return null;
	}

	/**
	 * 所有流量包
	 */
	public final List parseFloatFlows(String reply) {
		List list = new ArrayList();
		try {
			// Any reply that is not a JSON array of objects lands in the catch.
			JSONArray ja = new JSONArray(reply);
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);
				Flow flow = new Flow();
				flow.offerName = jo.optString("offerName");
				flow.accuName = jo.optString("accuName");
				flow.unit = jo.optString("unit");
				flow.remark = jo.optString("remark");
				// A missing or non-numeric amount becomes 0. KB values such as 4096 fit a float
				// exactly.
				flow.cumulationAlready = (float) jo.optDouble("cumulationAlready", 0);
				flow.cumulationLeft = (float) jo.optDouble("cumulationLeft", 0);
				flow.cumulationTotal = (float) jo.optDouble("cumulationTotal", 0);
				list.add(flow);
			}
		} catch (JSONException e) {
			// One bad element drops every package, so a partly read list is never returned.
			list.clear();
		}
		return list;
	}

	/**
	 * 套餐包明细, the same packages as parseFloatFlows
	 */
	public final List parseStrFlows(String reply) {
		// Both lists come from the same parse, so a change to parseFloatFlows changes both.
		return parseFloatFlows(reply);
	}
}
