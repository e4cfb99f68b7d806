package com.icbc.epay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import standin.ChannelStandIn;

class PreQueryTest extends StandInTestSupport {

	/**
	 * A null argument is dropped by toJSONString, since fastjson leaves out null values by
	 * default, so the field is simply absent from biz_content.
	 */
	JSONObject preQuery(String custCode, String custName, String mobileNo) throws Exception {
		return epay("preQuery", new JSONObject().fluentPut("cust_code", custCode).fluentPut("cust_name", custName)
				.fluentPut("mobile_no", mobileNo).toJSONString());
	}

	@Test
	void listsEveryCardAcrossPages() throws Exception {
		JSONObject reply = preQuery("ID-PAGES", "Many Cards", "13800000002");
		assertEquals(0, reply.getIntValue("return_code"));
		JSONArray cards = reply.getJSONArray("cardlist");
		List<String> numbers = new ArrayList<>();
		// The expected list runs from 6222000000000000001 to 6222000000000000021: 14 fixed digits
		// plus the index padded to five.
		for (int i = 1; i <= 21; i++) {
			numbers.add(String.format("62220000000000%05d", i));
		}
		// Comparing the whole list in order catches cards lost, repeated or reordered where one
		// gateway page ends and the next begins.
		assertEquals(numbers, cards.stream().map(c -> ((JSONObject) c).getString("mdcardno")).collect(Collectors.toList()));
		assertEquals("1", cards.getJSONObject(20).getString("cardstat"));
		// The reply's card entries must not carry the host's medbitmp3 field through.
		assertFalse(cards.getJSONObject(0).containsKey("medbitmp3"));
	}

	@Test
	void blankFieldGivesItsMessage() throws Exception {
		// Whitespace, empty and null each count as blank, and each gives code 989000 with the
		// message of its own field's @NotBlank.
		assertEquals("989000 证件号码不能为空", codeAndMessage(preQuery(" ", "Many Cards", "13800000001")));
		assertEquals("989000 姓名不能为空", codeAndMessage(preQuery("ID-PAGES", "", "13800000001")));
		assertEquals("989000 手机号不能为空", codeAndMessage(preQuery("ID-PAGES", "Many Cards", null)));
	}

	@Test
	void customerChecks() throws Exception {
		// A name that doesn't match the id number gives 981007, and a mobile number that isn't the
		// customer's gives 981004.
		assertEquals(981007, preQuery("ID-PAGES", "Other Name", "13800000001").getIntValue("return_code"));
		assertEquals(981004, preQuery("ID-PAGES", "Many Cards", "13800000003").getIntValue("return_code"));
		assertEquals(981005, preQuery("ID-NOMOBILE", "No Mobile", "13800000001").getIntValue("return_code"));
		assertEquals(981006, preQuery("ID-NOPHONE", "No Phone Record", "13800000001").getIntValue("return_code"));
	}

	@Test
	void channelServiceStopped() throws Exception {
		channel.unexport();
		try {
			assertEquals(980001, preQuery("ID-ONE", "One Card", "13800000003").getIntValue("return_code"));
		} finally {
			channel = ChannelStandIn.start(CHANNEL_PORT);
		}
		assertEquals(0, preQuery("ID-ONE", "One Card", "13800000003").getIntValue("return_code"));
	}

	@Test
	void gatewayFailures() throws Exception {
		assertEquals(-980999, withGateway(GATEWAY + "/elsewhere", () -> preQuery("ID-ONE", "One Card", "13800000003")).getIntValue("return_code"));
		assertEquals(980002, withGateway("http://" + CLOSED, () -> preQuery("ID-ONE", "One Card", "13800000003")).getIntValue("return_code"));
	}

	/**
	 * Joins code and message with a space, as in "989000 姓名不能为空", so one assertion checks both;
	 * SmsCodeAndSignTest uses it too.
	 */
	static String codeAndMessage(JSONObject reply) {
		return reply.getIntValue("return_code") + " " + reply.getString("return_msg");
	}
}
