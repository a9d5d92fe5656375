/*
 * Sends flow-pack order requests to the server as form POSTs and turns some of the replies into
 * OrderFrom objects. Each method builds an HttpPost from the shared base URI plus an action
 * suffix, adds its form fields, and passes both to executePost from HttpApiBase. The base address
 * comes from the "fcs.server" system property, with a fallback address. createOrder reads a JSON
 * object and queryOrders reads a JSON array, while cancelOrder, confirmOrder and queryCoupons
 * return the raw reply string for the caller to interpret.
 */
package com.erp.api;

import com.erp.model.OrderFrom;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订购流量包接口实现
 */
public final class OrderFlowApi extends HttpApiBase {

	/** 流量包订购 **/
	private static final String ORDERPACK_URI = System.getProperty("fcs.server", "http://203.0.113.10:9002/fcs/") + "orderFlowPack?action=";

	/**
	 * 发送流量下单请求
	 */
	public final OrderFrom createOrder(String phonenum, String id) {
		OrderFrom order = null;
		// The "ksdg" action is appended to the base URI, which ends in "action=", so it becomes
		// the query value.
		HttpPost request = new HttpPost(ORDERPACK_URI + "ksdg");
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("phonenum", phonenum));
		values.add(new BasicNameValuePair("id", id));
		System.out.println("phonum:" + phonenum + "," + "id:" + id);
		String responseJson = executePost(request, values);
		try {
			order = new OrderFrom();
			// If the reply is not a JSON object, this throws and the catch turns the half-built
			// order back into null.
			JSONObject response = new JSONObject(responseJson);
			// optString returns an empty string when a key is missing, so a missing field gives ""
			// rather than null.
			order.message = response.optString("msg");
			// The reply's "id" field is what goes into status.
			order.status = response.optString("id");
		} catch (JSONException e) {
			e.printStackTrace();
			// 回复不是JSON（请求失败）时返回null，调用方按请求失败处理
			order = null;
		}
		return order;
	}

	/**
	 * 退订：提交手机号、验证码和id
	 */
	public final String cancelOrder(String phonenum, String code, String id) {
		// The reply is returned unparsed, so the caller decides whether the unsubscribe succeeded.
		HttpPost request = new HttpPost(ORDERPACK_URI + "td");
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("phonenum", phonenum));
		values.add(new BasicNameValuePair("code", code));
		values.add(new BasicNameValuePair("id", id));
		return executePost(request, values);
	}

	/**
	 * 确认订购：提交手机号、验证码、id和下单时返回的pid
	 */
	public final String confirmOrder(String phonenum, String code, String id, String pid) {
		System.out.println("phonenum:" + phonenum + "," + "code:" + code + ",id:" + id + ",pid:" + pid);
		// The "zbdg" action sends the same fields as cancelOrder plus pid.
		HttpPost request = new HttpPost(ORDERPACK_URI + "zbdg");
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("phonenum", phonenum));
		values.add(new BasicNameValuePair("code", code));	
		values.add(new BasicNameValuePair("id", id));
		values.add(new BasicNameValuePair("pid", pid));
		return executePost(request, values);
	}

	/**
	 * 查询号码持有哪些优惠券
	 */
	public final String queryCoupons(String phonenum, String id) {
		// The "yhj" action sends only the phone number and id, and the reply text is passed
		// through as is.
		HttpPost request = new HttpPost(ORDERPACK_URI + "yhj");
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("phonenum", phonenum));
		values.add(new BasicNameValuePair("id", id));
		return executePost(request, values);
	}

	/**
	 * 发送查询流量订购请求，解析失败时返回null
	 */
	public final List queryOrders(String phonenum, String id) {
		// The list starts empty, so an empty JSON array in the reply skips the loop and returns an
		// empty list, while a parse failure returns null.
		List<OrderFrom> orders = new ArrayList<OrderFrom>();
		HttpPost request = new HttpPost(ORDERPACK_URI + "query");
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("phonenum", phonenum));
		values.add(new BasicNameValuePair("id", id));
		String resultString = executePost(request, values);
		try {
			JSONArray jsonArray = new JSONArray(resultString);
			if (jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					OrderFrom order = new OrderFrom();
					// getJSONObject throws if an element is not an object, and the catch then
					// discards every order parsed so far.
					JSONObject obj = jsonArray.getJSONObject(i);
					// optInt gives 0 when "id" is missing or not numeric.
					order.id = obj.optInt("id");
					order.code = obj.optString("code");
					order.dgtime = obj.optString("dgtime");
					order.xdtime = obj.optString("xdtime");
					order.phonenum = obj.optString("phonenum");
					order.name = obj.optString("name");
					orders.add(order);
				}
				return orders;
			}
		} catch (JSONException e) {
			orders = null;
		}
		return orders;
	}
}
