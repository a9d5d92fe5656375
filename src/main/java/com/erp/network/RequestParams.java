/*
 * Holds a request URL, query parameters and headers, and renders them for HttpTask. getQuery
 * form-encodes the non-null parameters in insertion order and passes the result through
 * ParamEncoder when encode is set. toString appends that query to the URL for GET requests.
 */
package com.erp.network;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.erp.core.StringConstants;
import com.erp.bitmap.ParamEncoder;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * HTTP请求参数包装类
 *
 */
public class RequestParams 
{
	public final static int GET = 0;
	
	private boolean encode;
	private String url;
	private int method;
	private Map query;
	private Map headers;
	
	public RequestParams(String url)
	{
		this.url = url;
		this.method = GET; 
		this.query = new LinkedHashMap();
	}
	
	/**
	 * Created lazily under the instance lock. Insertion order is kept, and a repeated key replaces
	 * its value.
	 */
	public synchronized Map getHeaders() 
	{
		if (headers == null)
		{
			headers = new LinkedHashMap();
		}
		return headers;
	}
	
	public synchronized void addHeader(String key, Object value)
	{
		if (headers == null) 
		{
			headers = new LinkedHashMap();
			headers.put(key, value);		
		} 
		else 
		{
			headers.put(key, value);
		}
	}
	
	public int getMethod() 
	{
		return method;
	}

	public String getUrl() 
	{
		return url;
	}
	
	public String getQuery() 
	{
		if (query.isEmpty()) 
		{
			return "";
		}
		else
		{
			List pairs = new ArrayList();

			for (Object key : query.keySet()) 
			{
				Object val = query.get(key);
				// Null values are dropped. If every value is null, the result is empty and
				// toString returns the bare URL.
				if (val != null) 
				{
					pairs.add(new BasicNameValuePair(key.toString(), val.toString()));
				}
			}
			
			String rawQuery = URLEncodedUtils.format(pairs, StringConstants.QUERY_CHARSET);
			
			return (encode ? ParamEncoder.encode(rawQuery) : rawQuery);
		}
	}
	
	@Override
	public String toString() 
	{
		String query = getQuery();
		if ("".equals(query)) 
		{
			return url;
		} 
		else 
		{
			return url + '?' + query;
		}
	}
}
