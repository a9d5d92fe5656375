/*
 * Keeps the last flow reply and its query time in AccountPrefs, creating a fresh AccountPrefs from
 * the stored Context on each call. needsRefresh compares the time against a 15-minute window and
 * stamps the current time when it returns true, so a second call right after returns false.
 */
package com.erp.cache2;

import android.content.Context;

import com.erp.prefs.AccountPrefs;

public final class FlowCache {
	
	private Context context;
	
	public FlowCache(Context context) {
		super();
		this.context = context;
	}

	/**
	 * 记录查询时间
	 */
	public void recordQueryTime(){
		AccountPrefs ap = new AccountPrefs(context);
		ap.setFlowQueryTime(System.currentTimeMillis());
	}
	
	/**
	 * 保存流量查询结果
	 */
	public void saveFlow(String data){
		AccountPrefs ap = new AccountPrefs(context);
		ap.setFlowReply(data);
	}
	
	/**
	 * 读取保存的流量查询结果
	 */
	public String loadFlow(){
		AccountPrefs ap = new AccountPrefs(context);
		return ap.getFlowReply();
	}
	
	/**
	 * 是否需要查询流量
	 */
	public boolean needsRefresh(){
		
		AccountPrefs ap = new AccountPrefs(context);
		
		long lastQueryTime = ap.getFlowQueryTime();
		
		// 间隔的分钟数
		long time_difference = ((System.currentTimeMillis() - lastQueryTime) / (1000 * 60));

		System.out.println("time_difference:" + time_difference);

		// 已有查询记录且间隔小于15分钟则不重新查询
		if (lastQueryTime > 0l && time_difference < 15) {
			return false;
		} 
		// 记录时间并重新查询
		else {
			recordQueryTime();
		}

		return true;
	}

}
