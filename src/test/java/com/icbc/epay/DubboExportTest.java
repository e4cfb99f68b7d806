/*
 * Calls the pre-query service as a remote Dubbo client aimed straight at the port the test context
 * exports it on, with no registry. It checks the return code and the status of the first card in
 * the reply.
 */
package com.icbc.epay;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ReferenceConfig;
import com.icbc.epay.request.EpayPreQueryRequestV1;
import com.icbc.epay.response.EpayPreQueryResponseV1;
import com.icbc.epay.service.IEpayPreQueryService;

import org.junit.jupiter.api.Test;

class DubboExportTest extends StandInTestSupport {

	@Test
	void preQueryOverDubbo() {
		ReferenceConfig<IEpayPreQueryService> reference = new ReferenceConfig<>();
		reference.setApplication(new ApplicationConfig("mapsadm-test"));
		reference.setInterface(IEpayPreQueryService.class);
		// A direct URL skips registry lookup, so the reference reaches the provider the Spring
		// context exported on DUBBO_PORT.
		reference.setUrl("dubbo://127.0.0.1:" + DUBBO_PORT);
		try {
			EpayPreQueryRequestV1 request = new EpayPreQueryRequestV1();
			request.setCustCode("ID-ONE");
			request.setCustName("One Card");
			request.setMobileNo("13800000003");
			EpayPreQueryResponseV1 reply = reference.get().query(request);
			assertEquals(0, reply.getReturnCode());
			assertEquals("2", reply.getCardlist().get(0).getCardstat());
		} finally {
			// Releases the client reference even when an assertion above fails.
			reference.destroy();
		}
	}
}
