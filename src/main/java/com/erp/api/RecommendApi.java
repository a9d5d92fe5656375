/*
 * Loads the list of recommendation pictures and reports clicks on them, using form POSTs to the
 * "recommend" endpoint under the configurable server base. The picture list is parsed into PicV
 * objects, and the click report ignores the reply.
 */
package com.erp.api;

import com.erp.model.PicV;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐
 */
public final class RecommendApi extends HttpApiBase {

	// initialize api uri
	private static final String RECOMMEND_URI = System.getProperty("fcs.server", "http://203.0.113.10:9002/fcs/") + "recommend?action=";

	/**
	 * 获取推荐图片列表，解析失败时返回已解析的部分
	 */
	public final List getRecommendPics() {
		// Pictures are added one by one so that entries parsed before a failure are still
		// returned.
		List picVs = new ArrayList();
		HttpPost request = new HttpPost(RECOMMEND_URI + "hd");
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		// The "hd" action sends no form fields.
		String infoString = executePost(request, values);

		try {
			// Any exception stops the loop but keeps what has been added; for example, if the
			// third element is not an object, two pictures are returned.
			JSONArray jsonArray = new JSONArray(infoString);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				PicV pic = new PicV();
				// A missing "version" or "time" becomes 0 through optInt.
				pic.version = obj.optInt("version");
				pic.logoUrl = obj.optString("pic");
				pic.clickUrl = obj.optString("url");
				pic.time = obj.optInt("time");
				picVs.add(pic);
			}

		} catch (Exception e) {
		}
		System.out.println("picVs:" + picVs.size());
		return picVs;
	}

	/**
	 * 上报点击
	 */
	public final void reportClick(String imsi, String url) {
		HttpPost request = new HttpPost(RECOMMEND_URI + "click");
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("url", url));
		values.add(new BasicNameValuePair("imsi", imsi));
		// The reply is discarded and nothing signals failure to the caller.
		executePost(request, values);
	}
}
