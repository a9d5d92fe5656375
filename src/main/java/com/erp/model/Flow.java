package com.erp.model;

/**
 * A flow record of the flow query (qf3); its used and left amounts are in FlowUsage.
 */
public class Flow extends FlowUsage {
	/**
	 * Adds only text fields; every amount is inherited from FlowUsage.
	 */
	public String offerName;
	public String accuName;
	public String unit;
	public String remark;
}
