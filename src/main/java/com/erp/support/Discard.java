package com.erp.support;

/**
 * Holds only the no-op consume method and keeps no state.
 */
public class Discard {
	// Accepts any value and does nothing with it.
	public static void consume(Object o) {
	}
}
