/*
 * Wraps the account endpoints of the flow server: each method builds a POST to baseUrl plus an
 * action name, sends form fields through executePost, and returns either the raw reply or a parsed
 * model. The flow queries share one saved reply through FlowCache. needsRefresh chooses between
 * the network and the saved reply. A reply that parses is saved with a fresh query time, and a
 * saved reply that no longer parses triggers a new request. uploadHead uses its own multipart
 * client, and lookupNumberByImsi gets its URL prefix from a native call.
 */
package com.erp.api;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.erp.cache2.FlowCache;
import com.erp.model.Flow;
import com.erp.model.Member;
import com.erp.util.AppVersionHelper;
import com.erp.util.FlowParser;
import com.erp.support.StringDecoder;
import com.example.hellojni.HelloJni;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class AccountApi extends HttpApiBase {
	
	private final static String hostname="http://203.0.113.10:9002/";
	/**
	 * Resolved once at class load: the fcs.server system property, when set, replaces the default
	 * server root, and each method appends its action name after "action=", e.g. "head" or "qf3".
	 */
	private final static String baseUrl = System.getProperty("fcs.server", hostname+"fcs/")+"account?action=";
	
	/**
	 * Posts the image as multipart form data, with the number and IMSI as UTF-8 text parts and the
	 * bytes as a file part named tmp.png. On status 200 it returns the reply lines joined without
	 * separators. Any other status, or a protocol or I/O error, yields an empty string or whatever
	 * was read before the error, not the timeout text that executePost returns.
	 */
	public static String uploadHead(String imsi,String phoneNum,byte[] head){
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(baseUrl+"head");
		
		StringBuilder builder = new StringBuilder();
		
		try {  
	        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
	        multipartEntity.addPart("phonenum", new StringBody(phoneNum,Charset.forName("UTF-8")));
	        multipartEntity.addPart("imsi",new StringBody(imsi,Charset.forName("UTF-8")));
	        multipartEntity.addPart("head",new ByteArrayBody(head,"tmp.png"));
	  
	        httppost.setEntity(multipartEntity);  
	        HttpResponse response = httpclient.execute(httppost);  
	        
	        int statusCode = response.getStatusLine().getStatusCode();  
	        if (statusCode == 200) {  
	  
	            BufferedReader reader = new BufferedReader(new InputStreamReader(  
	                    response.getEntity().getContent(), "UTF-8"));  
	            String sResponse;  
	            while ((sResponse = reader.readLine()) != null) {  
	                builder = builder.append(sResponse);  
	            }  
	            reader.close();
	        }  
	  
	    } catch (ClientProtocolException e) {  
	        e.printStackTrace();  
	    } catch (IOException e) {  
	        e.printStackTrace();  
	    }   
		// Reached on success and on error alike, because the catches only log; it releases the
		// connections of this per-call client.
		httpclient.getConnectionManager().shutdown();
		
		return builder.toString();
	}
	
	/**
	 * 查询流量
	 */
	private String requestFlow(String phonenum){

		// Shared by the flow queries below; both the parsers and FlowCache.saveFlow take this raw
		// reply string.
		HttpPost request = new HttpPost(baseUrl+"qf3");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonenum", phonenum));
		
		return executePost(request, params);
	}
	
	/**
	 * 流量24小时包查询
	 */
	public final Flow getFlow24H(String phonenum,Context context) {
		
		Flow flow = null;
		
		//是否需要查询流量
		FlowCache flowCache = new FlowCache(context);
		
		// needsRefresh stamps the query time when it returns true, so even if this request fails,
		// calls in the next 15 minutes take the cache branch below.
		if(flowCache.needsRefresh()){
			
			String response = requestFlow(phonenum);
			
			FlowParser flowParser = new FlowParser();
			flow = flowParser.parseFlow(response);
			
			// Only a reply that parses is saved, so a failed request never overwrites the last
			// good reply.
			if(flow != null){
				flowCache.recordQueryTime();
				//保存查询结果
				flowCache.saveFlow(response);
			}
			
			System.out.println("getFlow24HPKG重新查询流量:" + flow);
			
		}else{
			
			//取出最后一次查询的流量
			String result = flowCache.loadFlow();
			
			//解析
			FlowParser flowParser = new FlowParser();
			// loadFlow gives whatever was last saved; when that doesn't parse, flow is null and a
			// new request runs.
			flow = flowParser.parseFlow(result);
			
			System.out.println("getFlow24HPKG缓存查询流量:" + flow);
			
			//如果不能解析，则再次查询
			if(flow == null){
				
				String response = requestFlow(phonenum);
				flow = flowParser.parseFlow(response);
				
				if(flow != null){
					flowCache.recordQueryTime();
					flowCache.saveFlow(response);
				}
				
				System.out.println("getFlow24HPKG重新查询流量2:" + flow);
			}
		}
		
		// Null when neither the network reply nor the saved reply parses.
		return flow;
	}
	
	/**
	 * 积分查询
	 */
	public final String queryIntegral(String accNbr){
		
		String result="";
		
		// Uses a separate points server, taken from the points.server property when it is set.
		HttpPost request = new HttpPost(System.getProperty("points.server", "http://points.example/")+"apkQueryIntegral.do");
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accNbr", accNbr));
		
		result = executePost(request, params);
		
		// Only a 200 reply that is empty or all whitespace (trimmed by executePost) becomes "0"; a
		// failed request still returns the timeout text.
		if(TextUtils.isEmpty(result)){
			result = "0";
		}
		
		return result;
	}
	
	/**
	 * 请求由so库生成的地址加IMSI，返回该卡的号码
	 */
	public String lookupNumberByImsi(String imsi){
		
		// Decodes a fixed encoded string into the argument passed to the native call below.
		String key = new String(StringDecoder.decode("MjNmc2Rmcw=="));

		//调用so获取地址前缀
		HelloJni hj=new HelloJni();
		String urlPrefix=hj.stringFromJNI(key);
		
		// The IMSI is appended directly to the prefix, with no encoding or separator.
		String urlString = urlPrefix+imsi;
		
		String response = fetchUrlContent(urlString);
		// 请求失败与查不到号码一样返回"error"
		if (response.equals("请求超时，稍后重试！")) {
			response = "error";
		}
		return response;
	}
	
	/**
	 * 刷新首页流量
	 */
	public final List refreshHomeFlow(String phonenum,Context context) {

		FlowCache flowCache = new FlowCache(context);
		
		// Always requests, skipping needsRefresh; a non-empty list refreshes the saved reply and
		// query time that the cached queries read.
		String response = requestFlow(phonenum);
		
		System.out.println("刷新首页流量:" + response);
		
		FlowParser flowParser = new FlowParser();
		List list = flowParser.parseFloatFlows(response);
		
		// An empty list is how a parse failure shows here, and it leaves the cache untouched.
		if (list.size() > 0) {
			flowCache.recordQueryTime();
			flowCache.saveFlow(response);
		}
		
		System.out.println("刷新首页流量:" + list.size());
		
		return list;
	}
	
	/**
	 * 套餐包查询
	 */
	public final List getFlowByStrList(String phonenum,Context context) {
		
		//是否需要查询流量
		FlowCache flowCache = new FlowCache(context);
		
		// Same cache logic as getFlow24H, but parseStrFlows signals failure with an empty list
		// instead of null.
		List list;
		
		if (flowCache.needsRefresh()) {
			
			String response = requestFlow(phonenum);
			
			FlowParser flowParser = new FlowParser();
			list = flowParser.parseStrFlows(response);
			
			if (list.size() > 0) {
				flowCache.recordQueryTime();
				flowCache.saveFlow(response);
			}
			
			System.out.println("getFlowByStr_Cache重新查询流量1:" + list.size());
			
		} else {

			// 取出最后一次查询的流量
			String result = flowCache.loadFlow();

			// 解析
			FlowParser flowParser = new FlowParser();
			// All flow queries save the same qf3 reply, so a reply saved by getFlow24H or
			// refreshHomeFlow is parsed here as string flows.
			list = flowParser.parseStrFlows(result);

			System.out.println("getFlowByStr_Cache缓存查询流量:" + list.size());
			
			// 如果不能解析，则再次查询
			if (list.size() == 0) {
				
				String response = requestFlow(phonenum);
				list = flowParser.parseStrFlows(response);

				if (list.size() > 0) {
					flowCache.recordQueryTime();
					flowCache.saveFlow(response);
				}

				System.out.println("getFlowByStr_Cache重新查询流量2:" + list.size());
				
			}
		}
		
		return list;
	}
	
	/**
	 * 套余量包查询
	 */
	public final List getFlowByFloat_Cache(String phonenum,Context context) {
		// Mirrors getFlowByStrList but uses parseFloatFlows, the same parser as refreshHomeFlow.
		List list=null;
		
		//是否需要查询流量
		FlowCache flowCache = new FlowCache(context);
		
		if(flowCache.needsRefresh()){
			
			String response = requestFlow(phonenum);
			
			FlowParser flowParser = new FlowParser();
			list = flowParser.parseFloatFlows(response);
			
			if (list.size() > 0) {
				flowCache.recordQueryTime();
				flowCache.saveFlow(response);
			}
			
			System.out.println("getFlowByFloat_Cache重新查询流量1:" + list.size());
			
		}else{
			
			// 取出最后一次查询的流量
			String result = flowCache.loadFlow();
			
			// 解析
			FlowParser flowParser = new FlowParser();
			list = flowParser.parseFloatFlows(result);
			
			System.out.println("getFlowByFloat_Cache缓存查询流量:" + list.size());
			
			// 如果不能解析，则再次查询
			if (list.size() == 0) {

				String response = requestFlow(phonenum);
				list = flowParser.parseFloatFlows(response);
				
				if (list.size() > 0) {
					flowCache.recordQueryTime();
					flowCache.saveFlow(response);
				}
				
				System.out.println("getFlowByFloat_Cache重新查询流量2:" + list.size());
			}
		}
		
		return list;
	}
	
	
	/**
	 * 检查本月是否可领取免费流量
	 */
	public final String checkFreeFlowClaimable(String phonenum,String imsi) {
		
		String responseString="请求失败";
		
		// A phone number of "-2" returns the failure text without contacting the server; login and
		// claimFreeFlow use the same check.
		if(phonenum.equals("-2")){
			return responseString;
		}
		
		HttpPost request = new HttpPost(baseUrl+"isget");
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonenum", phonenum));
		params.add(new BasicNameValuePair("imsi", imsi));
		
		responseString = executePost(request, params);;
		
		return responseString;
	}
	
	/**
	 * 登录
	 */
	public final String login(String phonenum,String imsi,Context context) {
		
		String responseString="请求失败";
		
		if(phonenum.equals("-2")){
			return responseString;
		}
		
		//获取版本信息
		AppVersionHelper appVersionHelper = new AppVersionHelper(context);
		
		HttpPost request = new HttpPost(baseUrl+"rl");
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Besides number and IMSI, sends the app version name from AppVersionHelper and the device
		// model.
		params.add(new BasicNameValuePair("phonenum", phonenum));
		params.add(new BasicNameValuePair("imsi", imsi));
		params.add(new BasicNameValuePair("version", appVersionHelper.getVersionName()));
		params.add(new BasicNameValuePair("model", Build.MODEL));
		
		responseString = executePost(request, params);;
		
		System.out.println("login:"+responseString);
		
		
		return responseString;
	}
	
	/**
	 * 按号码和imsi领取本月免费流量
	 */
	public final String claimFreeFlow(String phonenum,String imsi) {
		
		String responseString="请求失败";
		
		if(phonenum.equals("-2")){
			return responseString;
		}
		
		HttpPost request = new HttpPost(baseUrl+"get");
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonenum", phonenum));
		params.add(new BasicNameValuePair("imsi", imsi));
		
		responseString = executePost(request, params);;
		System.out.println("res"+responseString);
		
		return responseString;
	}
	
	/**
	 * 获取积分帐户信息
	 */
	public final Member getAccountInfo(String phonenum) {
		
		HttpPost request = new HttpPost(baseUrl+"query");
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonenum", phonenum));
		
		String json= executePost(request, params);
		Member acc=null;
		
		try {
			
			// A reply that isn't a JSON object, including the timeout text from executePost,
			// throws here before acc is created, so the method returns null. Absent fields fall
			// back to 0 from optInt and "" from optString.
			JSONObject jo=new JSONObject(json);
			acc=new Member();
			acc.id= jo.optInt("id");
			acc.birthday= jo.optString("birthday");
			
			String head = jo.optString("head");
			
			if(TextUtils.isEmpty(head)){
				acc.headUrl="";
			}else{
				// A non-empty head path from the reply is joined to the server root (the
				// fcs.server property or the default), not to baseUrl, which carries the action
				// query.
				acc.headUrl=System.getProperty("fcs.server", hostname+"fcs/")+ head;
			}
			
			
			acc.consume= jo.optInt("consume");
			acc.imsi= jo.optString("imsi");
			acc.phoneNum= jo.optString("phonenum");
			acc.level= jo.optInt("level");
			acc.info= jo.optString("info");
			acc.memberName= jo.optString("membername");
			acc.isBirthday= jo.optInt("isbirthday");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return acc;
	}
	
	/**
	 * 签到
	 */
	public final String signIn(String phonenum) {
		HttpPost request = new HttpPost(baseUrl+"qd");
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonenum", phonenum));
		
		return executePost(request, params);
	}
	
	/**
	 * 领取生日礼包
	 */
	public final String claimBirthdayGift(String phonenum) {
		HttpPost request = new HttpPost(baseUrl+"rec");
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonenum", phonenum));
		
		return executePost(request, params);
	}
	
	/**
	 *  帐户信息更新
	 *	
	 *	@param phonenum：电话号码
	 *	@param birthday:生日
	 */
	public final String submitMemberInfo(String phonenum, String info,String birthday) {
		HttpPost request = new HttpPost(baseUrl+"imd");
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonenum", phonenum));
		params.add(new BasicNameValuePair("info", info));
		params.add(new BasicNameValuePair("birthday", birthday));
		
		return executePost(request, params);
	}
	
	/**
	 * 积分帐户信息更新
	 *	
	 * @param phonenum:电话号码
	 */
	public final String updateMemberInfo(String phonenum, String info) {
		HttpPost request = new HttpPost(baseUrl+"umd");
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonenum", phonenum));
		params.add(new BasicNameValuePair("info", info));
		
		return executePost(request, params);
	}
	
	/**
	 *  注销帐户
	 *	
	 *	@param phonenum：电话号码
	 */
	public final void unbindAccount(String phonenum) {
		HttpPost request = new HttpPost(baseUrl+"un");
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phonenum", phonenum));
		
		// The reply is discarded; the method returns nothing in either case.
		executePost(request, params);
	}
	
}
