/*
 * Contract for a signing query: one method turns a query request into a response that lists cards.
 */
package com.icbc.epay.service;

import com.icbc.epay.request.EpayPreQueryRequestV1;
import com.icbc.epay.response.EpayPreQueryResponseV1;

/**
 * 电商端协议签约查询服务类
 */
public interface IEpayPreQueryService {

	EpayPreQueryResponseV1 query(EpayPreQueryRequestV1 requestV1);
	
}
