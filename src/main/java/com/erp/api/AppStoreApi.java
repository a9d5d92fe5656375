/*
 * Queries an app-store interface, either for one app's details or for a page of apps under a
 * topic, signing each POST with an access token, a timestamp and a sign value. Both methods map
 * the JSON reply into App models. Each app is marked installed or updatable by checks that AdStore
 * runs with the stored Context. getAppsByTopic also builds a display string from the version name
 * and a formatted size.
 */
package com.erp.api;

import android.content.Context;

import com.erp.cache.AdStore;
import com.erp.model.App;
import com.erp.model.Topic;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppStoreApi extends HttpApiBase {
	
	private Context context;
	
	private String baseUrl = System.getProperty("store.server", "http://203.0.113.20/share_jiangsu/interface/");
	/**
	 * Sent with each request, and hashed together with key and the timestamp into the sign field;
	 * key itself is never sent.
	 */
	private String access_token="YOUR_ACCESS_TOKEN";
	private String key="YOUR_SIGN_KEY";
	
	/**
	 * Gives fourteen digits from year to second; the same string fills the timestamp field and
	 * goes into the sign.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
	
	/**
	 * One decimal place for sizes; kb and mb are 1024 and 1024*1024 bytes, used only by
	 * getAppsByTopic.
	 */
	private DecimalFormat sizeFormat = new DecimalFormat("##0.0");  
	private float mb =1024*1024f;
	private float kb =1024f;
	
	public AppStoreApi(Context context){
		
		this.context=context;
		
	}
	
	/**
	 * 获取应用信息
	 */
    public final App getAppDetail(int appId,String phonenum,String imsi){
    	
    	App app = null;
    	
    	String url = baseUrl+"getAppDetail?";
    	
    	System.out.println(phonenum+"imsi:"+imsi);
    	
    	String timestamp=sdf.format(new Date());
    	
    	HttpPost request = new HttpPost(url);
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("access_token",access_token));
		params.add(new BasicNameValuePair("timestamp",timestamp));
		// sign is AdStore.md5 of access_token, timestamp and key, joined in that order.
		params.add(new BasicNameValuePair("sign",AdStore.md5(access_token+timestamp+key)));
		params.add(new BasicNameValuePair("appId",  appId+""));
		params.add(new BasicNameValuePair("mobile",  phonenum));
		params.add(new BasicNameValuePair("sim",  imsi));
		
		String json = executePost(request, params);
		
		try {
			
			JSONObject jo= new JSONObject(json);
			
			app = new App();
			int resCode= jo.optInt("resCode");
			// The reply's resDesc is stored in category, so callers can read the server's message
			// even when resCode is non-zero.
			app.category= jo.optString("resDesc");

			
			// item arrives as a string holding a JSON object; if it is missing, optString gives ""
			// and parsing throws, so the app is returned with only category set.
			if(resCode == 0){
				String item= jo.optString("item");
				JSONObject jo2=new JSONObject(item);
				
				app.appId = jo2.optInt("appId");
				app.appName = jo2.optString("appName");
				app.appSize = jo2.optInt("appSize");
				app.author = jo2.optString("author");
				app.downloadTimes = jo2.optString("downloadTimes");
				app.downUrl = jo2.optString("downUrl");
				
				String pkgName =jo2.optString("pkgName");
				String versionName =jo2.optString("versionName");
				
				app.pkgName = pkgName;
				app.iconUrl = jo2.optString("iconUrl");
				app.versionName = versionName;
				app.description = jo2.optString("appBrief");
				app.screenshots = jo2.optString("cutUrl");
				
				// Errors from the device checks are ignored, which leaves installed and updatable
				// at their App defaults.
				try {
					boolean isInstalled = AdStore.isPackageInstalled(pkgName, context);
					boolean hasUpdate = AdStore.needsUpdate(context, pkgName,versionName);
					
					app.installed = isInstalled;
					app.updatable = hasUpdate;
				} catch (Exception e) {
				}
			 }
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    	return app;
	}
    
    /**
     * 通过主题ID获取相关的应用
     */
    public final Topic getAppsByTopic(int topicId,int startIndex,String phonenum,String imsi){
    	
    	Topic topic = null;
    	
    	String url = baseUrl+"getAppByTopic?";
    	
    	System.out.println(phonenum+"imsi:"+imsi);
    	
    	String timestamp=sdf.format(new Date());
    	
    	HttpPost request = new HttpPost(url);
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("access_token",access_token));
		params.add(new BasicNameValuePair("timestamp",timestamp));
		params.add(new BasicNameValuePair("sign",AdStore.md5(access_token+timestamp+key)));
		params.add(new BasicNameValuePair("startIndex",  startIndex+""));
		// Asks for 20 items per page, starting at startIndex.
		params.add(new BasicNameValuePair("maxNum",  "20"));
		params.add(new BasicNameValuePair("topicId",  topicId+""));
		params.add(new BasicNameValuePair("mobile",  phonenum));
		params.add(new BasicNameValuePair("sim",  imsi));
		
		String json = executePost(request, params);
		
		try {
			
			JSONObject jo= new JSONObject(json);
			
			topic = new Topic();
			
			topic.resCode = jo.optInt("resCode");
			topic.resDesc= jo.optString("resDesc");
			
			if(topic.resCode == 0){
				topic.currentCount = jo.optInt("currentCount");
				topic.itemCount = jo.optInt("itemCount");
				
				// Items are parsed only when resCode is 0 and currentCount is positive; otherwise
				// the topic carries only its codes and counts.
				if(topic.currentCount > 0){
					String item= jo.optString("item");
					JSONArray ja = new JSONArray(item);
					
					if(ja.length()>0){
						
						for (int i = 0; i < ja.length(); i++) {
							
							JSONObject jo2 = ja.getJSONObject(i);
							App app = new App();
							
							app.appId = jo2.optInt("appId");
							app.appName = jo2.optString("appName");
							int appSize = jo2.optInt("appSize");
							app.appSize = appSize;
							app.author = jo2.optString("author");
							app.downloadTimes = jo2.optString("downloadTimes");
							app.downUrl = jo2.optString("downUrl");
							
							String pkgName =jo2.optString("pkgName");
							String versionName =jo2.optString("versionName");
							
							app.pkgName = pkgName;
							app.iconUrl = jo2.optString("iconUrl");
							app.versionName = versionName;
							app.description = jo2.optString("appBrief");
							app.screenshots = jo2.optString("cutUrl");
							
							try {
								boolean isInstalled = AdStore.isPackageInstalled(pkgName, context);
								boolean hasUpdate = AdStore.needsUpdate(context, pkgName,versionName);
								
								app.installed = isInstalled;
								app.updatable = hasUpdate;
								
							} catch (Exception e) {
							}
							
							// The checks run in order, and a later match overwrites an earlier
							// one: 512 gives "512B", 1024 still "1024B", 2048 gives "2.0KB",
							// 1048575 gives "1024.0KB", 1048576 gives "1.0MB", and 0 or less stays
							// "0MB".
							String strSize = "0MB";
							
							if(appSize>0 && appSize<kb+1){
								strSize = appSize+"B";
							}
							
							if(appSize>kb && appSize<mb){
								strSize = sizeFormat.format(appSize/kb)+"KB";
							}
							
							if(appSize>mb-1){
								strSize = sizeFormat.format(appSize/mb)+"MB";
							}
							
							// For example, version 1.2 at 2048 bytes gives "版本:1.2 | 2.0KB".
							app.versionInfo = "版本:"+versionName+" | "+strSize;
							
							topic.apps.add(app);
						}
					}
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    	return topic;
	}
}
