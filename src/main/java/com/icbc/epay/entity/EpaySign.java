/*
 * Carries the input and result of an agreement-signing request, with fastjson key names declared
 * on the fields. Several getters add serialize=false (trx_date, trx_time, merchant_no, mobile_no,
 * id_type, id_no, holder_name, verify_code), so those values are accepted when JSON is parsed and
 * omitted when it is written. Output keeps return_code, return_msg, trx_serno, card_no,
 * verify_code_no and sign_no. The (int, String) constructor builds a reply holding only a code and
 * message. Only trxSerno carries @NotBlank, enforced only when a validator runs.
 */
package com.icbc.epay.entity;

import com.alibaba.fastjson.annotation.JSONField;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 协议签约 - 返回结果json封装对象
 */
public class EpaySign {
    
    /**
     * 返回错误码
     */
    @JSONField(name="return_code")
    private int returnCode;
    /**
     * 返回错误信息
     */
    @JSONField(name="return_msg")
    private String returnMsg;
    /**
     * 商户流水号
     */
    @JSONField(name="trx_serno")
    @NotBlank(message = "流水号不能为空")
    private String trxSerno;
    /**
     * 交易日期yyyy-MM-dd
     */
    @JSONField(name="trx_date")
    private String trxDate;
    /**
	         *交易时间 HH:mm:ss
     */
    @JSONField(name="trx_time")
    private String trxTime;
    /**
     * 商户代码 
     */
    @JSONField(name = "merchant_no")
    private String merchantNo;
    /**
     * 银行卡号(不可空)
     */
    @JSONField(name = "card_no")
    private String cardNo;
    /**
     * 手机号
     */
    @JSONField(name = "mobile_no")
    private String mobileNo;
    /**
     * 证件请类型
     */
    @JSONField(name = "id_type")
    private String idType;
    /**
     * 证件号码
     */
    @JSONField(name = "id_no")
    private String idNo;

    /**
     * 持卡人姓名
     */
    @JSONField(name = "holder_name")
    private String holderName;
    /**
     * 短信验证码（锁频）
     */
    @JSONField(name = "verify_code")
    private String verifyCode;
    /**
     * 短信验证码编号（锁频）
     */
    @JSONField(name = "verify_code_no")
    private String verifyCodeNo;
    /**
     * 签约编号（省行要）
     */
    @JSONField(name = "sign_no")
    private String signNo;
    
    
    /**
     * Lets fastjson create an empty instance before the setters are called during parsing.
     */
    public EpaySign() {
		super();
	}
    
    /**
     * Result-only reply: all request fields, including signNo, stay null.
     */
    public EpaySign(int returnCode, String returnMsg){
    	this.returnCode=returnCode;
    	this.returnMsg=returnMsg;
    }
    
    
	/**
	 * Primitive int, so the code reads 0 when return_code is absent from the input.
	 */
	public int getReturnCode() {
		return returnCode;
	}
	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}
	public String getReturnMsg() {
		return returnMsg;
	}
	public void setReturnMsg(String returnMsg) {
		this.returnMsg = returnMsg;
	}
	public String getTrxSerno() {
		return trxSerno;
	}
	public void setTrxSerno(String trxSerno) {
		this.trxSerno = trxSerno;
	}
	/**
	 * The setter has no annotation, yet the field-level name still maps trx_date on input;
	 * serialize=false only removes it from output.
	 */
	@JSONField(name="trx_date",serialize = false)
	public String getTrxDate() {
		return trxDate;
	}
	public void setTrxDate(String trxDate) {
		this.trxDate = trxDate;
	}
	@JSONField(name="trx_time" ,serialize = false)
	public String getTrxTime() {
		return trxTime;
	}
	
	

	public void setTrxTime(String trxTime) {
		this.trxTime = trxTime;
	}
	@JSONField(name="merchant_no",serialize = false)
	public String getMerchantNo() {
		return merchantNo;
	}
	public void setMerchantNo(String merchantNo) {
		this.merchantNo = merchantNo;
	}
	/**
	 * card_no has no serialize=false here, so, unlike in EpayGetSmsCode, the card number is
	 * written into the output.
	 */
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	@JSONField(name="mobile_no",serialize = false)
	public String getMobileNo() {
		return mobileNo;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	@JSONField(name="id_type",serialize = false)
	public String getIdType() {
		return idType;
	}
	public void setIdType(String idType) {
		this.idType = idType;
	}
	/**
	 * id_no is excluded from output here, the reverse of EpayGetSmsCode, where id_no is written.
	 */
	@JSONField(name="id_no",serialize = false)
	public String getIdNo() {
		return idNo;
	}
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
	@JSONField(name="holder_name" ,serialize = false)
	public String getHolderName() {
		return holderName;
	}
	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}
	/**
	 * sign_no is serialized, so a signing number set on the result reaches the JSON reply.
	 */
	public String getSignNo() {
		return signNo;
	}
	public void setSignNo(String signNo) {
		this.signNo = signNo;
	}
	/**
	 * verify_code is read from input but hidden on output, while verify_code_no below is still
	 * written.
	 */
	@JSONField(name="verify_code" ,serialize = false)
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
