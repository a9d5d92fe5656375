package com.erp.network;

/**
 * 代理地址
 */
public class ProxyAddress
{
	private String host;
	private int port;
	
	/**
	 * Host and port are stored as given; neither is checked here.
	 */
	public ProxyAddress(String host, int port)
	{
		this.host = host;
		this.port = port;
	}
	
	public String getHost()
	{
		return host;
	}
	
	public int getPort()
	{
		return port;
	}
}
