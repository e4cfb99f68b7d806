/*
 * Base response body that every response in this package inherits, holding a return code and
 * message. @JSONField maps them to return_code and return_msg when fastjson serializes, and one
 * constructor copies both values from a ResultCode.
 */
package com.icbc.epay.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.icbc.epay.util.ResultCode;

import java.io.Serializable;

public class AbstractResponse implements Serializable {
	
    @JSONField(name = "return_code")
    private int returnCode;

    @JSONField(name = "return_msg")
    private String returnMsg;
    

	public AbstractResponse() {
	}
    
	public AbstractResponse(int return_code, String return_msg) {
		super();
		this.returnCode = return_code;
		this.returnMsg = return_msg;
	}

	/**
	 * Reads the code and message from the given ResultCode, so a null argument throws
	 * NullPointerException.
	 */
	public AbstractResponse(ResultCode code) {
		super();
		this.returnCode = code.getCode();
		this.returnMsg = code.getMessage();
	}

	@JSONField(name = "return_code")
	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int return_code) {
		this.returnCode = return_code;
	}

	@JSONField(name = "return_msg")
	public String getReturnMsg() {
		return returnMsg;
	}

	public void setReturnMsg(String return_msg) {
		this.returnMsg = return_msg;
	}

	@Override
	public String toString() {
		return new StringBuilder("AbstractResponse [returnCode=")
				.append(returnCode).append(", returnMsg=").append(returnMsg)
				.append("]").toString();
	}

}
