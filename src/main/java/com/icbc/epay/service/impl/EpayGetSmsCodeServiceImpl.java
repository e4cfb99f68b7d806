/*
 * Sends a request for an SMS verification code for agreement payment. It first checks the ID
 * number and mobile number, then copies the request into a JSON payload and sends it through the
 * injected sync client. The host reply, or any exception from that call, becomes an
 * EpayGetSmsCodeResponseV1 result code.
 */
package com.icbc.epay.service.impl;

import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;
import com.alibaba.dubbo.config.annotation.Service;
import com.alibaba.fastjson.JSONObject;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.ErrorCodeHostException;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.PreHostException;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.UnknowHostException;
import com.icbc.epay.cosp.util.SDDSFAPISyncClient;
import com.icbc.epay.request.EpayGetSmsCodeRequestV1;
import com.icbc.epay.response.EpayGetSmsCodeResponseV1;
import com.icbc.epay.service.IEpayGetSmsCodeService;
import com.icbc.epay.util.ConstantUtil;
import com.icbc.epay.util.ResultCode;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * @Description: 协议支付获取短信验证码
 */

@Service
public class EpayGetSmsCodeServiceImpl implements IEpayGetSmsCodeService {

    /**
     * The request never supplies verify_code_type; this fixed value goes out on every call.
     */
    private final static String verify_code_type = "1";

    /**
     * This is a required injection of the bean with this qualifier. It is the only outbound
     * channel the method uses.
     */
    @Autowired(required = true)
    @Qualifier("SDDSFAPISyncClient")
    private SDDSFAPISyncClient client;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());


    @Override
    public EpayGetSmsCodeResponseV1 epaySign(EpayGetSmsCodeRequestV1 epayGetSmsCodeRequestV1) {

        // Blank covers null, empty and whitespace-only values. The ID number is checked first, so
        // a request missing both fields gets 982001. No other field is validated.
        if (StringUtils.isBlank(epayGetSmsCodeRequestV1.getIdNo())) {
            return new EpayGetSmsCodeResponseV1(ResultCode.SmsCodeErr982001);
        }

        if (StringUtils.isBlank(epayGetSmsCodeRequestV1.getMobileNo())) {
            return new EpayGetSmsCodeResponseV1(ResultCode.SmsCodeErr982002);
        }


        // Fields are copied under snake_case keys. Getters that return null put nulls in the map,
        // and fastjson's toJSONString leaves null entries out by default.
        JSONObject param = new JSONObject();
        param.put("trx_serno", epayGetSmsCodeRequestV1.getTrxSerno());
        param.put("trx_date", epayGetSmsCodeRequestV1.getTrxDate());
        param.put("trx_time", epayGetSmsCodeRequestV1.getTrxTime());
        param.put("merchant_no", epayGetSmsCodeRequestV1.getMerchantNo());
        param.put("card_no", epayGetSmsCodeRequestV1.getCardNo());
        param.put("mobile_no", epayGetSmsCodeRequestV1.getMobileNo());
        param.put("id_type", epayGetSmsCodeRequestV1.getIdType());
        param.put("id_no", epayGetSmsCodeRequestV1.getIdNo());
        param.put("holder_name", epayGetSmsCodeRequestV1.getHolderName());
        param.put("verify_code_type", verify_code_type);

        JSONObject resultJson;

        try {
            // The reply is cast to JSONObject. Any other type throws ClassCastException, which the
            // final catch turns into UNKNOW.
            resultJson = (JSONObject) client.exchange(param.toJSONString(), ConstantUtil.API_ADDR_SMS_URL, false);
            // getIntValue gives 0 when return_code is missing, so such a reply is compared with
            // SUCCESS's code as 0.
            int returnCode = resultJson.getIntValue("return_code");
            if (ResultCode.SUCCESS.getCode() != returnCode) {    //处理异常情况
                // On failure, only the host's code and message are passed back.
                return new EpayGetSmsCodeResponseV1(resultJson.getIntValue("return_code"),
                        resultJson.getString("return_msg"));
            }

            // On success, the whole reply is mapped onto the response by matching field names.
            return JSONObject.toJavaObject(resultJson,EpayGetSmsCodeResponseV1.class);
        } catch (PreHostException e) {
            // Each specific host exception has its own catch and result code. They must stay above
            // the generic Exception catch.
            logger.error(new StringBuilder("<!--- exception: 查询客户编号网关数据上送失败 ，上主机前异常： --->").append(e.getMessage()).toString());
            return new EpayGetSmsCodeResponseV1(ResultCode.HostGatewayErr980001);
        } catch (ErrorCodeHostException e) {
            logger.error(new StringBuilder("<!--- exception: 查询客户编号主机返回错误码： --->").append(e.getMessage()).toString());
            return new EpayGetSmsCodeResponseV1(ResultCode.HostGatewayErr980002);
        } catch (UnknowHostException e) {
            logger.error(new StringBuilder("<!--- exception:查询客户编号上主机疑账超时未知 --->").append(e.getMessage()).toString());
            return new EpayGetSmsCodeResponseV1(ResultCode.HostGatewayUnknow980999);
        } catch (Exception e) {
            // Everything else lands here as UNKNOW. This includes a null reply, which fails on
            // getIntValue with a NullPointerException.
            logger.error(new StringBuilder("<!--- exception: 查询客户编号未知错误 --->").append(e.getMessage()).toString());
            return new EpayGetSmsCodeResponseV1(ResultCode.UNKNOW);
        }
    }
}
