/*
 * Posts user feedback and reads back a number's feedback history from the feedBack endpoints,
 * mapping each array element of the reply into a FeedBack.
 */
package com.erp.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.erp.model.FeedBack;

public final class FeedbackApi extends HttpApiBase {
	
	/**
	 * Each method appends its action name here: "addis" to submit, "getfb" to list.
	 */
	private final static String baseUrl = System.getProperty("fcs.server", "http://203.0.113.10:9002/fcs/") + "feedBack?action=";
	
	/**
	 * 提交反馈意见
	 */
	public final String submitFeedback(String phonenum,String content) {
		HttpPost request = new HttpPost(baseUrl+"addis");
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonenum", phonenum));
		params.add(new BasicNameValuePair("content", content));
		
		return executePost(request, params);
	}

	/**
	 * 获取反馈
	 */
	public List getFeedbacks(String phonenum) {
		
		List list = new ArrayList();
		FeedBack feedBack;
		
		HttpPost request = new HttpPost(baseUrl+"getfb");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonenum", phonenum));
		String json = executePost(request, params);
		try {
			// The reply must be a JSON array. Anything else, including the timeout text
			// executePost returns on failure, makes the method return null, while an empty array
			// gives an empty list.
			JSONArray ja=new JSONArray(json);
			if(ja.length()>0){
				
				for (int i = 0; i < ja.length(); i++) {
					feedBack = new FeedBack();
					JSONObject jo = ja.getJSONObject(i);
					
					// The reply uses short keys: antime, istime and num fill answerTime, issueTime
					// and phoneNum.
					feedBack.id = jo.optInt("id");
					feedBack.answer = jo.optString("answer");
					feedBack.answerTime = jo.optString("antime");
					feedBack.issue = jo.optString("issue");
					feedBack.issueTime = jo.optString("istime");
					feedBack.phoneNum = jo.optString("num");
					
					list.add(feedBack);
				}
				
			}
		} catch (JSONException e) {
			list=null;
		}
		
		return list;
	}
}
