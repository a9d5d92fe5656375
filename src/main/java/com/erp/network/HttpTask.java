/*
 * Runs one HTTP request with the Apache client and reports progress through NetworkTask's status.
 * execute builds a fresh client, applies the timeout and proxy, and sends either a GET with the
 * query in the URL or a form-encoded POST. It then stores the response headers and body stream on
 * the task. cancel shuts that client down and clears the results. Only tasks whose status allows
 * reuse are executed.
 */
package com.erp.network;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

public class HttpTask extends NetworkTask {

	/**
	 * Created anew by each execute call; cancel shuts down the most recent one.
	 */
	private HttpClient client;

	public HttpTask(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public boolean execute() {

		// DONE and RUNNING tasks are skipped, and false is returned.
		if (isReusable()) {

			if (!hasNetwork()) {
				setStatus(NetworkTask.FAILED_NETWORK_NOT_WORK);
				return false;
			}

			setError(null);
			setStatus(NetworkTask.RUNNING);

			// 使用默认Client
			client = new DefaultHttpClient();

			// 设置Timeout
			float timeout = getTimeout();
			// The timeout is in seconds, so the default of 30 becomes 30000 ms for both socket
			// reads and connecting. Zero or a negative value leaves the client's defaults in
			// place.
			if (timeout > 0) {
				client.getParams().setParameter(
						CoreConnectionPNames.SO_TIMEOUT,
						(int) (1000 * timeout));

				client.getParams().setParameter(
						CoreConnectionPNames.CONNECTION_TIMEOUT,
						(int) (1000 * timeout));
			}

			// 设置代理
			ProxyAddress proxy = getProxy();
			if (proxy != null) {
				HttpHost proxyHost = new HttpHost(proxy.getHost(),
						proxy.getPort(), "http");

				client.getParams().setParameter(
						ConnRoutePNames.DEFAULT_PROXY, proxyHost);
			}

			RequestParams params = getParams();
			HttpUriRequest httpRequest = null;

			// Get， HttpUriRequest类型为HttpGet

			if (params.getMethod() == RequestParams.GET) {
				httpRequest = new HttpGet(params.toString());
			} 
			else // Post
			{
				// POST sends the query as the body to the bare URL. If the entity cannot be built,
				// the request goes out without a body.
				httpRequest = new HttpPost(params.getUrl());

				try {
					String query = params.getQuery();
					StringEntity entity = new StringEntity(query);
					entity.setContentType(URLEncodedUtils.CONTENT_TYPE);

					attachEntity((HttpPost) httpRequest, entity);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			// Headers
			Iterator iter = params.getHeaders().entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				String key = entry.getKey().toString();
				String val = entry.getValue().toString();
				httpRequest.addHeader(key, val);
			}

			try {
				HttpResponse response = client.execute(httpRequest);
				int statusCode = response.getStatusLine().getStatusCode();
				// A plain map, so a repeated header name keeps only its last value.
				Map headers = new HashMap();

				for (Header h : response.getAllHeaders()) {
					headers.put(h.getName(), h.getValue());
				}

				setHeaders(headers);
				// The caller now owns the response stream. It stays open after this method
				// returns.
				// A reply without a body (e.g. 204) leaves the stream null.
				setStream(response.getEntity() != null ? response.getEntity().getContent() : null);

				// Any 2xx code, such as 204, counts as success. Other codes return false with the
				// status still RUNNING, which isReusable treats as not reusable.
				if ((statusCode + "").startsWith("2")) {
					setStatus(NetworkTask.DONE);
					return true;
				}
			} catch (Exception e) {
				setError(e);
				setStatus(NetworkTask.FAILED_TASK_ERROR);
			}
		}

		return false;
	}

	public void attachEntity(HttpPost post, HttpEntity entity) {
		post.setEntity(entity);
	}

	@Override
	public void cancel() {
		// Acts only on RUNNING or DONE tasks. It drops the connections, clears the headers, stream
		// and error, and marks the task failed so that it becomes reusable.
		if (!isReusable()) {

			if (this.client != null)
				this.client.getConnectionManager().shutdown();

			setHeaders(null);
			setStream(null);
			setError(null);
			setStatus(NetworkTask.FAILED_TASK_ERROR);
		}
	}
}
