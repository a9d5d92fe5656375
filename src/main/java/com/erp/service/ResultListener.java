package com.erp.service;

/**
 * Receives each line that LogcatReader reads.
 */
public interface ResultListener {

	void onResult(String data);
}
