package com.erp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.erp.model.Flow;

@RunWith(RobolectricTestRunner.class)
public class FlowParserTest {

	/**
	 * The second package has empty unit and remark, so reading it must not depend on those fields.
	 */
	private static final String REPLY = "[{\"offerName\":\"4G流量包\",\"accuName\":\"国内流量\",\"unit\":\"已用1.0M\","
			+ "\"remark\":\"剩余3.0M\",\"cumulationAlready\":1024,\"cumulationLeft\":3072,\"cumulationTotal\":4096},"
			+ "{\"offerName\":\"24小时流量包\",\"accuName\":\"省内\",\"unit\":\"\",\"remark\":\"\","
			+ "\"cumulationAlready\":100,\"cumulationLeft\":924,\"cumulationTotal\":1024}]";

	private final FlowParser parser = new FlowParser();

	@Test
	public void readsEveryPackageAndFindsTheDayPackage() {
		List flows = parser.parseFloatFlows(REPLY);
		assertEquals(2, flows.size());
		Flow first = (Flow) flows.get(0);
		assertEquals("4G流量包", first.offerName);
		assertEquals(1024f, first.cumulationAlready, 0f);
		assertEquals(3072f, first.cumulationLeft, 0f);
		assertEquals(4096f, first.cumulationTotal, 0f);
		// parseFlow gives the 24-hour package, not the first entry: 924 is the second object's
		// cumulationLeft.
		assertEquals(924f, parser.parseFlow(REPLY).cumulationLeft, 0f);
	}

	@Test
	public void aFailedQueryGivesNoFlow() {
		// A reply that is not JSON, such as a timeout message, gives an empty list rather than
		// throwing.
		assertTrue(parser.parseFloatFlows("请求超时，稍后重试！").isEmpty());
		assertTrue(parser.parseStrFlows("").isEmpty());
		assertNull(parser.parseFlow("error"));
	}
}
