package com.icbc.epay;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.dubbo.config.ServiceConfig;
import com.alibaba.dubbo.rpc.service.GenericService;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.icbc.apip.context.ApiConfigure;
import com.icbc.epay.cosp.api.bean.HostGateWayConfigBean;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import standin.ChannelStandIn;
import standin.GatewayStandIn;

/**
 * The program as it is joined, against the stand-ins of stubs/ on loopback with the tests' data;
 * the channel stand-in's port is the one of src/test/resources/dubbo-resolve.properties.
 */
@SpringBootTest(properties = { "epay.apigw.base-uri=" + StandInTestSupport.GATEWAY, "dubbo.protocol.port=" + StandInTestSupport.DUBBO_PORT })
@AutoConfigureMockMvc
public abstract class StandInTestSupport {

	// This port and DUBBO_PORT are compile-time constants, which lets them appear inside the
	// annotation's property strings.
	static final int GATEWAY_PORT = 18790;

	static final String GATEWAY = "http://127.0.0.1:" + GATEWAY_PORT;

	static final int DUBBO_PORT = 20980;

	/** Nothing listens here. */
	static final String CLOSED = "127.0.0.1:1";

	static final int CHANNEL_PORT = 20981;

	// Static and reassignable: PreQueryTest stops this provider and stores a new one here, so the
	// field always holds the running one.
	static ServiceConfig<GenericService> channel;

	static {
		try {
			// The data file path is relative to the working directory, so the tests must run from
			// the module root.
			GatewayStandIn.start(GATEWAY_PORT, "src/test/resources/test-data.json");
		} catch (IOException e) {
			// A static initializer can't throw checked exceptions. Wrapping the error makes the
			// class fail to initialize, so every test in it errors rather than running without a
			// gateway.
			throw new IllegalStateException(e);
		}
		channel = ChannelStandIn.start(CHANNEL_PORT);
	}

	@Autowired
	MockMvc mvc;

	// The gateway configuration bean whose ApiConfigure withGateway edits in place.
	@Autowired
	@Qualifier("configure1")
	HostGateWayConfigBean configure1;

	/** POSTs name/value pairs as form parameters and answers the body. */
	String call(String path, String... params) throws Exception {
		MockHttpServletRequestBuilder request = post(path);
		// params alternate name, value, name, value, so an odd count throws
		// ArrayIndexOutOfBoundsException on its last name.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		// Any status other than 200 fails the test here. The body is decoded as UTF-8 so Chinese
		// messages compare correctly.
		return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	JSONObject epay(String endpoint, String bizContent) throws Exception {
		// The epay endpoints take the whole business JSON as one biz_content form parameter.
		return JSON.parseObject(call("/api/epay/" + endpoint, "biz_content", bizContent));
	}

	/** Runs the call with the gateway at another base URI. */
	<T> T withGateway(String baseUri, Callable<T> call) throws Exception {
		// The change goes into the live, shared configuration, so the program's next gateway call
		// sees it.
		ApiConfigure configure = configure1.getContext().getConfigure();
		String base = configure.getSysBaseUri();
		configure.setSysBaseUri(baseUri);
		try {
			return call.call();
		} finally {
			// Restores the old base URI even when the call throws; otherwise every later test
			// would reach the wrong gateway.
			configure.setSysBaseUri(base);
		}
	}
}
