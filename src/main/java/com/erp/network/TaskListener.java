/*
 * Callback for status changes of a NetworkTask, called from setStatus.
 */
package com.erp.network;

/**
 * 
 * 网络状态监听接口
 *
 */
public interface TaskListener 
{
    public void onStatusChanged(NetworkTask task, int status);
}
