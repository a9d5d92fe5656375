/*
 * Encodes a query string by adding each byte to a cycling key byte and writing the decimal sum
 * after a percent sign.
 */
package com.erp.bitmap;

import com.erp.core.StringConstants;

import java.util.regex.Pattern;

/**
 * 
 * HTTP请求参数编码类
 *
 */
public class ParamEncoder
{
	private static final String key = StringConstants.PARAM_KEY;
	private static final Pattern pattern = Pattern.compile(StringConstants.PARAM_PATTERN);
	
	public static String encode(String target)
	{
		byte[] targetBytes = target.getBytes();
		byte[] keyBytes = key.getBytes();
		
		StringBuilder result = new StringBuilder();
		
		for(int i = 0; i < targetBytes.length; i ++)
		{
			// Java bytes are signed, so 97 plus 3 gives %100, while a non-ASCII byte such as -100
			// plus 50 gives %-50.
			result.append("%" + (targetBytes[i] + keyBytes[i % keyBytes.length]));
		}
		
		return result.toString();
	}
}
