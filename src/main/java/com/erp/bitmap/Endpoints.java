/*
 * Exposes the shared base URL constant as a static, non-final field.
 */
package com.erp.bitmap;

import com.erp.core.StringConstants;

public class Endpoints {
	public static String baseUrl = StringConstants.BASE_URL;
}
