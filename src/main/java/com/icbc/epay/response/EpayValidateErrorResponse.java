/*
 * Error body for validation failures, holding only the inherited return code and message.
 */
package com.icbc.epay.response;

public class EpayValidateErrorResponse extends AbstractResponse {
    public EpayValidateErrorResponse(int return_code, String return_msg) {
        super(return_code, return_msg);
    }

    public EpayValidateErrorResponse() {
    }
}
