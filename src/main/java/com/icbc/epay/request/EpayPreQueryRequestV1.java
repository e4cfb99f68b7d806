/*
 * Holds the three customer fields of a signing pre-query under the JSON names set by @JSONField.
 * Each field is @NotBlank, which rejects null, empty and whitespace-only values alike. As
 * PreQueryTest shows, a value of " " fails with that field's message just as null or "" does.
 */
package com.icbc.epay.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 电商企签约预查询请求报文
 */
public class EpayPreQueryRequestV1 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 证件号码
	 */
	@JSONField(name = "cust_code")
	@NotBlank(message = "证件号码不能为空")
	private String custCode;

	/**
	 * 姓名
	 */
	@JSONField(name = "cust_name")
	@NotBlank(message = "姓名不能为空")
	private String custName;

	/**
	 * 手机号
	 */
	@JSONField(name = "mobile_no")
	@NotBlank(message = "手机号不能为空")
	private String mobileNo;

	public String getCustCode() {
		return custCode;
	}

	public void setCustCode(String custCode) {
		this.custCode = custCode;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

}
