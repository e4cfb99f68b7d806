/*
 * Contract for requesting an SMS verification code: one method maps the request to its response.
 */
package com.icbc.epay.service;

import com.icbc.epay.request.EpayGetSmsCodeRequestV1;
import com.icbc.epay.response.EpayGetSmsCodeResponseV1;

public interface IEpayGetSmsCodeService {
    EpayGetSmsCodeResponseV1 epaySign(EpayGetSmsCodeRequestV1 requestV1);
}
