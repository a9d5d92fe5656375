/*
 * Base class for a network request whose status moves between NOT_STARTED, RUNNING, DONE and two
 * failure codes, with a listener told of each change. Subclasses implement execute and cancel and
 * record results through setStatus, setStream, setHeaders and setError. isReusable decides which
 * states may run again, and reset cancels the task and then returns it to NOT_STARTED. getProxy
 * and hasNetwork read the active connection from ConnectivityManager.
 */
package com.erp.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.erp.core.StringConstants;

import java.io.InputStream;
import java.util.Map;

/**
 * 网络任务抽象类
 *
 */
public abstract class NetworkTask 
{

	public static final int NOT_STARTED = -1;
	public static final int RUNNING = -2;
	public static final int FAILED_TASK_ERROR = -3;
	public static final int FAILED_NETWORK_NOT_WORK = -4;
	public static final int DONE = 200;

	protected Context context;
	private TaskListener listener;
	private RequestParams params;
	private InputStream stream;
	private Exception error;
	private Map headers;
	private int status;
	/**
	 * In seconds; HttpTask multiplies it by 1000.
	 */
	private float timeout;
	private ProxyAddress proxy;
	
	public NetworkTask(Context context, RequestParams params) 
	{
		this.context = context;
		this.params = params;
		this.status = NetworkTask.NOT_STARTED;
		this.timeout = 30;
	}
	
	public ConnectivityManager getConnectivityManager(Context ctx) 
	{
		return (ConnectivityManager) 
				ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	public abstract boolean execute();
	
	public abstract void cancel(); 
	
	protected void setStatus(int status) 
	{
		// The listener fires only on an actual change, and it runs on whichever thread calls
		// setStatus, such as a worker thread.
		if (status != this.status) 
		{
			this.status = status;

			if (listener != null)
				listener.onStatusChanged(this, status);
		}
	}

	public void setListener(TaskListener l) 
	{
		this.listener = l;
	}

	protected void setStream(InputStream stream) 
	{
		this.stream = stream;
	}

	protected void setError(Exception e) 
	{
		this.error = e;
	}

	protected void setHeaders(Map headers) 
	{
		this.headers = headers;
	}
	
	public boolean isReusable()
	{
		switch(status)
		{
		// reusable
		case FAILED_TASK_ERROR:
		case FAILED_NETWORK_NOT_WORK:
		case NOT_STARTED:
			return true;
			
		// not reusable 
		case DONE:
		case RUNNING:
		default:
			return false;
		}
	}
	
	public RequestParams getParams() 
	{
		return params;
	}
	
	public void reset() 
	{
		cancel();
		// Assigned directly, so the listener is not told about this return to NOT_STARTED.
		this.status = NOT_STARTED;
	}

	public InputStream getStream() 
	{
		return stream;
	}

	public Map getHeaders() 
	{
		return headers;
	}

	public int getStatus() 
	{
		return status;
	}

	public Exception getError() 
	{
		return error;
	}

	public float getTimeout() 
	{
		return timeout;
	}
	
	public ProxyAddress getProxy()
	{
		if (proxy == null) 
		{
			try 
			{
				NetworkInfo networkInfo = getConnectivityManager(context).getActiveNetworkInfo();

				if (networkInfo != null) 
				{
					String extra = networkInfo.getExtraInfo();

					// A matching WAP APN returns a new ProxyAddress on port 80 without storing it,
					// so each call with no stored proxy repeats the lookup. The last APN is
					// compared ignoring case.
					if (StringConstants.PRIMARY_WAP_APN.equals(extra)
							|| StringConstants.SECOND_WAP_APN.equals(extra)
							|| StringConstants.PRIMARY_WAP_APN.equals(extra)
							|| StringConstants.THIRD_WAP_APN.equals(extra)) 
					{
						return new ProxyAddress(StringConstants.WAP_PROXY_HOST, 80);
					} 
					else if (StringConstants.OTHER_WAP_APN.equalsIgnoreCase(extra)) 
					{
						return new ProxyAddress(StringConstants.OTHER_PROXY_HOST, 80);
					}
				}
			} 
			catch (Exception e) 
			{
				// If the lookup fails, the stored proxy field is returned.
				;// Ignore
			}
		}

		return proxy;
	}

	public boolean hasNetwork() 
	{
		boolean exist = true;

		try 
		{
			NetworkInfo networkInfo = 
					((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

			// exist starts true, so a lookup that throws is treated as having a network. Only a
			// null active network reports none.
			exist = networkInfo != null;
		} 
		catch (Exception e) 
		{
			;// Ignore
		}

		return exist;
	}
	
}
