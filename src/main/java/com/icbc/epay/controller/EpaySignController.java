/*
 * Serves POST /api/epay/epaySign: the biz_content form parameter is logged, converted from JSON
 * into an EpaySignRequestV1 by BeanUtil, and passed to the injected IEpaySignService. The response
 * bean goes back to the caller as a JSON string.
 */
package com.icbc.epay.controller;

import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;
import com.alibaba.fastjson.JSONObject;
import com.icbc.epay.request.EpaySignRequestV1;
import com.icbc.epay.response.EpaySignResponseV1;
import com.icbc.epay.service.IEpaySignService;
import com.icbc.epay.util.BeanUtil;

import javax.validation.ConstraintViolationException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * epay签约 前端控制器
 * 
 * @ClassName: EpaySignController
 * @Description: EpaySignController前端控制器
 */
@Controller
@RequestMapping("/api/epay")
public class EpaySignController {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IEpaySignService epaySignService;

	/**
	 * <p>
	 * epay签约
	 * </p>
	 */
	@ResponseBody
	@PostMapping("/epaySign")
	public String epaySign(@RequestParam(value = "biz_content") String signInfo) {
		// Logs the whole raw payload.
		logger.info(new StringBuilder("receive data --> signInfo:").append(signInfo).toString());
		// Parsing happens outside the try, so any exception from BeanUtil propagates directly.
		EpaySignRequestV1 epaySignRequestV1 = BeanUtil.jsonToBean(EpaySignRequestV1.class, signInfo);
		EpaySignResponseV1 epaySignResponseV1;
		// A ConstraintViolationException is rethrown as is, which leaves its handling to Spring.
		try {
			epaySignResponseV1 = epaySignService.epaySign(epaySignRequestV1);
		} catch (ConstraintViolationException e) {
			throw e;
		}
		// fastjson turns the response bean into the string body.
		return JSONObject.toJSONString(epaySignResponseV1);
	}

}
