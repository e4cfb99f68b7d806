/*
 * Exposes two POST endpoints under /api/test that forward a request message and a target uri to
 * HostTestService: /dsf calls dsfHostTest and /api calls apiHostTest. Both log their inputs first
 * and return the service's string unchanged as the response body.
 */
package com.icbc.epay.controller;

import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;
import com.icbc.epay.service.HostTestService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 主机网关测试
 * @ClassName: HostTestController
 */
@Controller
@RequestMapping("/api/test")
public class HostTestController {

	private final Logger logger = LoggerFactory.getLogger(getClass());
	
	@Autowired
	private HostTestService hostTestService;
	
	/**
	 * DSF网关测试
	 * @param req 报文
	 * @param uri 地址
	 * @return 返回数据
	 */
	@ResponseBody
	@PostMapping("/dsf")
	public String DsfHostTest(
			@RequestParam(value = "req") String req,
			@RequestParam(value = "uri") String uri) {
		// Both req and uri are required request parameters, so Spring rejects the call before this
		// method runs if either is absent.
		logger.info(new StringBuilder("接收报文 --> req:").append(req).append(" URI: ").append(uri).toString());
		
		return hostTestService.dsfHostTest(req, uri);
	}
	
	/**
	 * API网关测试
	 * @param req 报文
	 * @param uri 地址
	 * @return 返回数据
	 */
	@ResponseBody
	@PostMapping("/api")
	public String ApiHostTest(
			@RequestParam(value = "req") String req,
			@RequestParam(value = "uri") String uri) {
		logger.info(new StringBuilder("接收报文 --> req:").append(req).append(" URI: ").append(uri).toString());
		
		// Unlike the DSF endpoint, this one routes to apiHostTest.
		return hostTestService.apiHostTest(req, uri);
	}
}
