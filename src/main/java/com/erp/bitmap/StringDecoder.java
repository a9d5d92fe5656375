/*
 * Decodes a string wrapped in a leading x and a trailing y by stripping both markers and
 * subtracting a key value from each remaining character.
 */
package com.erp.bitmap;

/**
 * 
 * 字符串解码
 * 
 */
public class StringDecoder 
{
	private static int[] key = new int[] { 0 };
	
	public static String decode(String toBeDecoded)
	{
		if(toBeDecoded == null)
		{
			return "";
		}
	    
		// Null or unwrapped input yields an empty string, never null.
		if(!toBeDecoded.startsWith("x") || !toBeDecoded.endsWith("y"))
		{
			return "";
		}
		
		{
			StringBuilder builder = new StringBuilder(toBeDecoded);
			builder.deleteCharAt(0);
			builder.deleteCharAt(builder.length() - 1);
			char[] arr = builder.toString().toCharArray();
			
			StringBuilder result = new StringBuilder();
			
			try 
			{
				for (int i = 0; i < arr.length; i++) 
				{
					result.append((char) (arr[i] - key[(arr.length + i) % key.length]));
				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
			return result.toString();
		}
	}
}
