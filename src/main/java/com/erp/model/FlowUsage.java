package com.erp.model;

/**
 * The amounts of a flow record, in KB.
 */
public class FlowUsage {
	public float cumulationAlready;
	public float cumulationLeft;
	public float cumulationTotal;
	/**
	 * free is the only amount that HomeActivity.accumulateStats does not sum.
	 */
	public float free;
}
