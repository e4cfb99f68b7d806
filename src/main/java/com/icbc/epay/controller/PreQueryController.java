/*
 * Serves POST /api/epay/preQuery: the biz_content JSON is logged, turned into an
 * EpayPreQueryRequestV1, and passed to the injected IEpayPreQueryService's query method. The
 * response is returned as a fastjson JSONObject, which Spring's message conversion writes as the
 * body.
 */
package com.icbc.epay.controller;

import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;
import com.alibaba.fastjson.JSONObject;
import com.icbc.epay.request.EpayPreQueryRequestV1;
import com.icbc.epay.response.EpayPreQueryResponseV1;
import com.icbc.epay.service.IEpayPreQueryService;
import com.icbc.epay.util.BeanUtil;

import javax.validation.ConstraintViolationException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * epay预查询 前端控制器
 * @ClassName: PreQueryController 
 */
@Controller
@RequestMapping("/api/epay")
public class PreQueryController {
	
	private final Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IEpayPreQueryService service;
	
	
    @ResponseBody
    @PostMapping("/preQuery")
	public JSONObject preQuery(@RequestParam(value = "biz_content") String req) {
    	logger.info(new StringBuilder("接收报文 --> req:").append(req).toString());
    	EpayPreQueryResponseV1 preQueryResponse;
    	try {
    		// Here parsing sits inside the try, but only ConstraintViolationException is caught,
    		// and it is rethrown unchanged.
    		EpayPreQueryRequestV1 preQueryrequest = BeanUtil.jsonToBean(EpayPreQueryRequestV1.class,req);
    		preQueryResponse = service.query(preQueryrequest);
		}catch(ConstraintViolationException e) {
			throw e;
		}
    	// toJSON converts the response bean into a JSON tree; the cast matches the JSONObject
    	// return type.
    	return (JSONObject) JSONObject.toJSON(preQueryResponse);
    }

}
