/*
 * Fetches ad info with a plain GET through fetchUrlContent and maps the msg, msgurl and version
 * fields into a KeyValueInfo; a reply that isn't a JSON object, such as the timeout text, yields
 * null.
 */
package com.erp.api;

import com.erp.model.KeyValueInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdApi extends HttpApiBase {
	
	public final KeyValueInfo getAdInfo(){
		
		KeyValueInfo kvi=null;
		
		String url=System.getProperty("fcs.server", "http://203.0.113.10:9002/fcs/") + "act?action=ad";
		String json= fetchUrlContent(url);
		
		try {
			JSONObject jo = new JSONObject(json);
			
			kvi = new KeyValueInfo();
			
			kvi.msg = jo.optString("msg");
			kvi.msgUrl = jo.optString("msgurl");
			kvi.version = jo.optInt("version");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return kvi;
	}
}
