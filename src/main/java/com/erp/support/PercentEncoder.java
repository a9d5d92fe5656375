package com.erp.support;

import java.util.regex.Pattern;

/**
 * Encodes each byte as "%" followed by the decimal sum of the byte and a key byte.
 */
public class PercentEncoder {
    private static final String key = StringConstants.constantText028;
    private static final Pattern pattern = Pattern.compile(StringConstants.constantText131);
    
    public static String encode(String url) {
    	byte[] datas = url.getBytes();
		byte[] keys = key.getBytes();
    	StringBuilder en = new StringBuilder();
        for (int i = 0; i < datas.length; i++) {
        	// Bytes are signed, so each sum lies between -256 and 254 and may carry a minus sign.
        	// The key repeats cyclically.
        	en.append("%" + (datas[i] + keys[i%keys.length]));
		}
        return en.toString();
    }
}
