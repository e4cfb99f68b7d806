/*
 * Carries both the input and the result of an SMS verification-code request, mapped by fastjson to
 * snake_case keys. The two-argument constructor builds a reply that holds only a return code and
 * message. Getters marked serialize=false (trx_date, trx_time, merchant_no, card_no, mobile_no,
 * id_type, holder_name) accept those values on input but drop them from output. trx_serno, id_no,
 * verify_code, verify_code_no, return_code and return_msg are written. The @NotBlank rules on
 * cardNo, mobileNo and idNo take effect only when a Bean Validation validator is run on the
 * object.
 */
package com.icbc.epay.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 获取短信验证码 - 返回结果json封装对象
 */
public class EpayGetSmsCode implements Serializable {
	
    /**
     * 序列化类型
     */
	private static final long serialVersionUID = 1L;
	/**
     * 返回错误码
     */
    @JSONField(name = "return_code")
    private int returnCode;
    /**
     * 返回错误信息
     */
    @JSONField(name = "return_msg")
    private String returnMsg;
    /**
     * 商户流水号
     */
    private String trxSerno;
    /**
     * 交易日期
     */
    private String trxDate;
    /**
     * 交易时间
     */
    private String trxTime;
    /**
     * 商户代码
     */
    private String merchantNo;
    /**
     * 银行卡号(必填)
     */
    @NotBlank(message = "银行卡不能为空")
    private String cardNo;
    /**
     * 手机号(必填)
     */
    @NotBlank(message = "手机号不能为空")
    private String mobileNo;
    /**
     * 证件类型
     */
    private String idType;
    /**
     * 证件号码(必填)
     */
    @NotBlank(message = "证件号码不能为空")
    private String idNo;
    /** 持卡人姓名
     */
    private String holderName;
    
    
    /**
     * 短信验证码(选填)
     */
    @JSONField(name = "verify_code")
    private String verifyCode;
    /** 短信验证码编码  （省总开通短信模板时不要）
     */
    @JSONField(name = "verify_code_no")
    private String verifyCodeNo;
 
    
    /**
     * Builds a result-only object: every request field stays null, and with the serialize=false
     * getters the output holds little beyond return_code and return_msg.
     */
    public EpayGetSmsCode(int returnCode, String returnMsg){
    	this.returnCode=returnCode;
    	this.returnMsg=returnMsg;
    }
    
    /**
     * Lets fastjson create an empty instance and then fill it through the annotated setters.
     */
    public EpayGetSmsCode(){
    	
    }


    /**
     * returnCode is a primitive int, so it reads 0 when the JSON has no return_code key or when
     * the no-arg constructor was used.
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

    /**
     * 商户流水号（电子商务平台分配的流水号）
     *
     * @return trxSerno
     */

    @JSONField(name = "trx_serno")
    public String getTrxSerno() {
        // No serialize=false here, so trx_serno appears in both parsed input and generated output.
        return trxSerno;
    }

    @JSONField(name = "trx_serno")
    public void setTrxSerno(String trxSerno) {
        this.trxSerno = trxSerno;
    }

    /**
     * 交易日期：yyyy-MM-dd
     *
     * @return trxDate
     */
    @JSONField(name = "trx_date",serialize = false)
    public String getTrxDate() {
        return trxDate;
    }

    /**
     * Input-only pair: parsing {"trx_date":"2020-01-01"} sets trxDate, but the getter's
     * serialize=false keeps it out of toJSONString.
     */
    @JSONField(name = "trx_date")
    public void setTrxDate(String trxDate) {
        this.trxDate = trxDate;
    }

    /**
     * 交易时间：HH:mm:ss
     *
     * @return trxTime
     */
    @JSONField(name = "trx_time",serialize = false)
    public String getTrxTime() {
        return trxTime;
    }

    @JSONField(name = "trx_time")
    public void setTrxTime(String trxTime) {
        this.trxTime = trxTime;
    }

    /**
     * 商户代码
     *
     * @return merchantNo
     */
    @JSONField(name = "merchant_no",serialize = false)
    public String getMerchantNo() {
        return merchantNo;
    }

    @JSONField(name = "merchant_no")
    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    /**
     * 银行卡号
     *
     * @return cardNo
     */
    @JSONField(name = "card_no",serialize = false)
    public String getCardNo() {
        return cardNo;
    }

    @JSONField(name = "card_no")
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * 手机号
     *
     * @return mobileNo
     */
    @JSONField(name = "mobile_no",serialize = false)
    public String getMobileNo() {
        return mobileNo;
    }

    @JSONField(name = "mobile_no")
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * 证件类型
     *
     * @return idType
     */

    @JSONField(name = "id_type",serialize = false)
    public String getIdType() {
        return idType;
    }

    @JSONField(name = "id_type")
    public void setIdType(String idType) {
        this.idType = idType;
    }

    /**
     * 证件号码
     *
     * @return idNo
     */
    @JSONField(name = "id_no")
    public String getIdNo() {
        // Unlike card_no and mobile_no, id_no has no serialize=false, so the identity number is
        // written into the output JSON.
        return idNo;
    }

    @JSONField(name = "id_no")
    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    /**
     * 持卡人姓名
     *
     * @return holderName
     */
    @JSONField(name = "holder_name",serialize = false)
    public String getHolderName() {
        return holderName;
    }

    @JSONField(name = "holder_name")
    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }


    /**
     * 9.获取CA短信验证码（锁频）(验证码)
     */
    @JSONField(name = "verify_code")
    public String getVerifyCode() {
        // verify_code is both read and written; it is optional, so it may be null in a reply.
        return verifyCode;
    }

    @JSONField(name = "verify_code")
    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * 获取CA短信验证码（锁频）SeqNo
     */
    @JSONField(name = "verify_code_no")
    public String getVerifyCodeNo() {
        return verifyCodeNo;
    }

    @JSONField(name = "verify_code_no")
    public void setVerifyCodeNo(String verifyCodeNo) {
        // verify_code_no is both read and written; it may stay null because nothing here requires
        // it.
        this.verifyCodeNo = verifyCodeNo;
    }

}
