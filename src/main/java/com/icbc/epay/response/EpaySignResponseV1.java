/*
 * Response body for agreement signing. It adds transaction serial, card number, verification code
 * fields and a sign number to the inherited return code and message, all exposed in JSON under
 * snake_case names. Constructors fill only the inherited pair.
 */
package com.icbc.epay.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.icbc.epay.util.ResultCode;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 工行易商户金融签约响应报文
 */
public class EpaySignResponseV1 extends AbstractResponse {

	private static final long serialVersionUID = 5798299998341635463L;

	@JSONField(name = "trx_serno")
    @NotBlank(message="流水号不能为空")
    private String trxSerno;

    @JSONField(name = "card_no")
    private String cardNo;

    @JSONField(name = "verify_code")
    private String verifyCode;

    @JSONField(name = "verify_code_no")
    private String verifyCodeNo;

    @JSONField(name = "sign_no")
    private String signNo;

	public EpaySignResponseV1(int return_code, String return_msg) {
		super(return_code, return_msg);
	}

	public EpaySignResponseV1(ResultCode code) {
		super(code);
	}

	public EpaySignResponseV1() {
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

	public String getSignNo() {
		return signNo;
	}

	public void setSignNo(String signNo) {
		this.signNo = signNo;
	}

}
