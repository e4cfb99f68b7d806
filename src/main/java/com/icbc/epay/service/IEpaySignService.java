/*
 * Contract for agreement signing: epaySign takes a signing request and returns a response with a
 * return code, a message and the signing fields. The UnusedReturnValue suppression silences the
 * inspection when callers ignore that result.
 */
package com.icbc.epay.service;

import com.icbc.epay.request.EpaySignRequestV1;
import com.icbc.epay.response.EpaySignResponseV1;

public interface IEpaySignService {

    /**工行协议签约服务
     * 提供工行e商户协议签约
     *
     * @param requestV1 签约请求报文
     * @return EpaySignResponseV1
     */
    @SuppressWarnings("UnusedReturnValue")
    EpaySignResponseV1 epaySign(EpaySignRequestV1 requestV1);
}
