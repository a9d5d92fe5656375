// Stand-in for the app's native library (com.example.hellojni.HelloJni).
// stringFromJNI gives the number-lookup address on the server replacement; the caller appends
// the IMSI. The server is set by the system property "fcs.server".
package com.example.hellojni;

public class HelloJni {

	// The argument (a hidden string) is not used.
	public String stringFromJNI(String key) {
		return System.getProperty("fcs.server", "http://203.0.113.10:9002/fcs/")
				+ "account?action=get&imsi=";
	}
}
