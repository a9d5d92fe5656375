/*
 * Strips a leading "s" and a trailing "e" from the input, then subtracts keyTable values from each
 * remaining character, cycling through the table.
 */
package com.erp.support;

public class StringDecoder {

	// Placeholder key table.
	private static int[] keyTable = new int[] { 0 };
	
	public static String decode(String input){
		if (input == null) {
			return "";
		}

		// Null input, or input lacking either marker, yields an empty string.
		if (!input.startsWith("s") || !input.endsWith("e")) {
			return "";
		}

		//取中间
		StringBuilder sb = new StringBuilder(input);
		sb.deleteCharAt(0);
		sb.deleteCharAt(sb.length() - 1);
		input = sb.toString();
		char []ch = input.toCharArray();

		sb = new StringBuilder();

		try {
			for (int i=0; i<ch.length; i++) {
				// Using i % keyTable.length repeats the table when the input is longer than it.
				sb.append((char)(ch[i]-keyTable[i%keyTable.length]));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return sb.toString();
	}
}
