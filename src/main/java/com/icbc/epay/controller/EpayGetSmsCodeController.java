/*
 * Serves POST /api/epay/getSmsCode: the biz_content form parameter is logged, converted from JSON
 * into an EpayGetSmsCodeRequestV1 by BeanUtil, and handed to the injected service's epaySign
 * method. The returned response bean is written back as a JSON string body.
 */
package com.icbc.epay.controller;

import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;
import com.alibaba.fastjson.JSONObject;
import com.icbc.epay.request.EpayGetSmsCodeRequestV1;
import com.icbc.epay.response.EpayGetSmsCodeResponseV1;
import com.icbc.epay.service.IEpayGetSmsCodeService;
import com.icbc.epay.util.BeanUtil;

import javax.validation.ConstraintViolationException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * epay签约获取验证码 前端控制器
 * 
 * @ClassName: EpayGetSmsCodeController
 * @Description: EpayGetSmsCodeController
 */
@Controller
@RequestMapping("/api/epay")
public class EpayGetSmsCodeController {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IEpayGetSmsCodeService epayGetSmsCodeService;

	/**
	 * <p>
	 * epay获取验证码
	 * </p>
	 */
	@ResponseBody
	@PostMapping("/getSmsCode")
	public String getSmsCode(@RequestParam(value = "biz_content") String signInfo) {
		// The raw biz_content is logged in full before any parsing.
		logger.info(new StringBuilder("receive data --> signInfo:").append(signInfo).toString());
		EpayGetSmsCodeRequestV1 epayGetSmsCodeRequestV1 = BeanUtil.jsonToBean(EpayGetSmsCodeRequestV1.class, signInfo);
		EpayGetSmsCodeResponseV1 epayGetSmsCodeResponseV1;
		// The catch rethrows the ConstraintViolationException unchanged, so a validation failure
		// leaves this method exactly as if it were not caught.
		try {
			epayGetSmsCodeResponseV1 = epayGetSmsCodeService.epaySign(epayGetSmsCodeRequestV1);
		} catch (ConstraintViolationException e) {
			throw e;
		}
		// Serialized with fastjson; @ResponseBody sends the string as the body.
		return JSONObject.toJSONString(epayGetSmsCodeResponseV1);
	}

}
