/*
 * Shared HTTP helpers for the API classes: executePost sends a UTF-8 form POST, and
 * fetchUrlContent reads a URL through a plain connection. Both open a fresh connection per call
 * and trim whitespace from the ends of the reply. On failure both return the fixed timeout text,
 * which lookupNumberByImsi compares against.
 */
package com.erp.api;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpApiBase {
	
	private static String removeWhitespace(String content) {
		if (content != null) {
			// Removes only leading and trailing whitespace, e.g. "  ok \n" becomes "ok"; null
			// passes through unchanged.
			Pattern p = Pattern.compile("^\\s+|\\s+$");
			Matcher m = p.matcher(content);
			content = m.replaceAll("");
		}
		return content;
	}
	
	/**
	 * 以表单方式提交POST请求，返回去掉首尾空白的响应内容
	 */
	protected static String executePost(HttpPost request, List params) {
		HttpClient client = new DefaultHttpClient();

		// Remains the reply when any exception occurs, because the catch only logs; a non-200
		// status sets the same text.
		String responseString = "请求超时，稍后重试！";

		try {
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse response = client.execute(request);

			if (response.getStatusLine().getStatusCode() == 200) {

				HttpEntity entity = response.getEntity();
				responseString = EntityUtils.toString(entity);
				responseString = removeWhitespace(responseString);
			} else {
				responseString = "请求超时，稍后重试！";
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		// Reached on every path, including after exceptions, so each per-call client is shut down.
		client.getConnectionManager().shutdown();

		return responseString;
	}
	
	/**
	 * 读取URL内容，返回去掉首尾空白的结果
	 */
	protected static String fetchUrlContent(String urlString) {
		
		String str = "请求超时，稍后重试！";
		
		try {
			URL url=null; 
			try {
				url = new URL(urlString);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			URLConnection conn = url.openConnection();
			conn.connect();
			StringBuilder strBuilder = new StringBuilder();
			BufferedReader reader;
			reader = new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));
			String line;
			   // Lines are joined without separators, so a reply of "a\nb" becomes "ab".
			   while ((line=reader.readLine())!=null) {
			     strBuilder.append(line);
			   }
			
			reader.close();
			str = strBuilder.toString();
			str = removeWhitespace(str);
			
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		return str;
	}
}
