package com.icbc.epay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.icbc.epay.cosp.util.SDAPISyncClient;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class HostTestEndpointsTest extends StandInTestSupport {

	@Autowired
	SDAPISyncClient apiclient;

	@Test
	void dsfSendsFormParameter() throws Exception {
		JSONObject reply = JSON.parseObject(call("/api/test/dsf", "req", "{\"cino\":\"CI-2\",\"pg_flag\":\"1\",\"pg_maxnum\":\"20\"}",
				"uri", "/mybank/customer/cardsinfo/query/V1"));
		assertEquals("6222000000000000099", reply.getJSONArray("cardsinfo").getJSONObject(0).getString("mdcardno"));
		assertEquals("6", reply.getString("cardflag"));
	}

	@Test
	void apiSendsJsonBody() throws Exception {
		JSONObject reply = JSON.parseObject(call("/api/test/api", "req", "{\"private\":{\"lgldocno\":\"ID-ONE\",\"name\":\"One Card\"}}",
				"uri", "/csi/client/information/V2/search"));
		assertEquals("CI-2", reply.getJSONObject("result1").getString("individualid"));
	}

	@Test
	void failureLabels() throws Exception {
		assertTrue(call("/api/test/dsf", "req", "{}", "uri", "/no/such/api").startsWith("未知主机"));
		assertTrue(withGateway("http://" + CLOSED, () -> call("/api/test/api", "req", "{}", "uri", "/csi/phone/info/V1/query"))
				.startsWith("网关数据交互失败"));
	}

	@Test
	void xmlBodyHasLowerCaseKeysAndValuesAsGiven() throws Exception {
		// The request tags are upper-case, but the reply map is read by lower-case keys, and the
		// serial number Tx1 keeps its case.
		Map<String, Object> reply = apiclient.exchange("<req><TRX_SERNO>Tx1</TRX_SERNO><CARD_NO>6222000000000000099</CARD_NO>"
				+ "<MOBILE_NO>13800000003</MOBILE_NO><ID_NO>ID-ONE</ID_NO></req>", "/ccap/ncpay/getsmsverificationcode4sign/invoke/V2", true);
		assertEquals("0 Tx1", reply.get("return_code") + " " + reply.get("trx_serno"));
	}
}
