/*
 * Gives the SMS-code request its own type while adding no fields to EpayGetSmsCode.
 */
package com.icbc.epay.request;

import com.icbc.epay.entity.EpayGetSmsCode;

/**
 * 获取短信验证码请求报文，字段及JSON名见 EpayGetSmsCode
 */
public class EpayGetSmsCodeRequestV1 extends EpayGetSmsCode {

	private static final long serialVersionUID = 1L;

}
