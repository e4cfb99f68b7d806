/*
 * Response body for an SMS verification code request. It adds transaction serial, card number and
 * verification code fields to the inherited return code and message, each renamed to snake_case in
 * JSON by @JSONField. Constructors set only the inherited pair, and the other fields stay null
 * until set.
 */
package com.icbc.epay.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.icbc.epay.util.ResultCode;

/**
 * 获取短信验证码响应报文
 */
public class EpayGetSmsCodeResponseV1 extends AbstractResponse {

	/**
	 * Pins the Java serialization identity, which applies because AbstractResponse implements
	 * Serializable.
	 */
	private static final long serialVersionUID = -1976802203765026304L;

	@JSONField(name = "trx_serno")
    private String trxSerno;

    @JSONField(name = "card_no")
    private String cardNo;

    @JSONField(name = "verify_code")
    private String verifyCode;

    @JSONField(name = "verify_code_no")
    private String verifyCodeNo;

	public EpayGetSmsCodeResponseV1() {
	}
		
	public EpayGetSmsCodeResponseV1(int return_code, String return_msg) {
		super(return_code, return_msg);
	}

	public EpayGetSmsCodeResponseV1(ResultCode code) {
		super(code);
	}

	public String getTrxSerno() {
		return trxSerno;
	}

	public void setTrxSerno(String trxSerno) {
		this.trxSerno = trxSerno;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public String getVerifyCodeNo() {
		return verifyCodeNo;
	}

	public void setVerifyCodeNo(String verifyCodeNo) {
		this.verifyCodeNo = verifyCodeNo;
	}

}
