/*
 * Gives the signing request its own serializable type, adding no fields to EpaySign.
 */
package com.icbc.epay.request;

import com.icbc.epay.entity.EpaySign;

import java.io.Serializable;

/**
 * 协议签约请求报文，字段及JSON名见 EpaySign
 */
public class EpaySignRequestV1 extends EpaySign implements Serializable {

	private static final long serialVersionUID = 1L;

}
