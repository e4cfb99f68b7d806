/*
 * Checks a signing request, sends its fields as a JSON body to the signing API path through the
 * injected sync client, and turns the gateway reply or exception into an EpaySignResponseV1. A
 * blank ID number or mobile number returns an error code before any remote call is made. A reply
 * whose return_code is not the success code becomes a response holding that code and message. On
 * success the whole reply JSON is converted into the response type, and each client exception type
 * maps to its own ResultCode.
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
import com.icbc.epay.request.EpaySignRequestV1;
import com.icbc.epay.response.EpaySignResponseV1;
import com.icbc.epay.service.IEpaySignService;
import com.icbc.epay.util.ResultCode;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import static com.icbc.epay.util.ConstantUtil.API_ADDR_SIGN_URL;
import static com.icbc.epay.util.ResultCode.SUCCESS;
import static com.icbc.epay.util.ResultCode.UNKNOW;

/**
 * @DESCRIPTION: 签约业务实现类
 */
@Service
public class EpaySignServiceImpl  implements IEpaySignService {

    /**
     * The named bean supplies the exchange call used for the remote request; with required set to
     * true, Spring fails at startup if no such bean exists.
     */
    @Qualifier(value="SDDSFAPISyncClient")
    @Autowired(required = true)
    private SDDSFAPISyncClient client;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * @Description: 签约
     * @param epaySignRequestV1
     * @return: com.icbc.epay.response.EpaySignResponseV1
     */
    @Override
    public EpaySignResponseV1 epaySign(EpaySignRequestV1 epaySignRequestV1) {
        // The ID number is checked before the mobile number, so a request missing both gets
        // SingErr983001; blank covers null, empty and whitespace-only values.
        if(StringUtils.isBlank(epaySignRequestV1.getIdNo())){
            return new EpaySignResponseV1(ResultCode.SingErr983001);
        }
        if(StringUtils.isBlank(epaySignRequestV1.getMobileNo())){
            return new EpaySignResponseV1(ResultCode.SingErr983002);
        }

        // Only idNo and mobileNo are validated; every other field is passed through under the
        // snake_case key the signing API reads.
        JSONObject param = new JSONObject();
        param.put("trx_serno",epaySignRequestV1.getTrxSerno());
        param.put("trx_date",epaySignRequestV1.getTrxDate());
        param.put("trx_time",epaySignRequestV1.getTrxTime());
        param.put("merchant_no",epaySignRequestV1.getMerchantNo());
        param.put("card_no",epaySignRequestV1.getCardNo());
        param.put("mobile_no",epaySignRequestV1.getMobileNo());
        param.put("id_type",epaySignRequestV1.getIdType());
        param.put("id_no",epaySignRequestV1.getIdNo());
        param.put("holder_name",epaySignRequestV1.getHolderName());
        param.put("verify_code",epaySignRequestV1.getVerifyCode());
        param.put("verify_code_no",epaySignRequestV1.getVerifyCodeNo());

        try{
            // A null result or a non-JSONObject result raises an exception here or on the next
            // line, which falls to the generic handler and yields UNKNOW.
            JSONObject resultJson =  (JSONObject) client.exchange(param.toJSONString(),API_ADDR_SIGN_URL,false);
            // fastjson's getIntValue returns 0 for a missing key, and SUCCESS is 0, so a reply
            // without return_code takes the success branch.
            int returnCode = resultJson.getIntValue("return_code");
            if(SUCCESS.getCode()!=returnCode){
                return new EpaySignResponseV1(resultJson.getIntValue("return_code"),resultJson.getString("return_msg"));
            }else{
                // Reply keys are bound onto EpaySignResponseV1 properties by fastjson's bean
                // conversion.
                return JSONObject.toJavaObject(resultJson,EpaySignResponseV1.class);
            }
        } catch (PreHostException e) {
            // Failure before the request reaches the host maps to code 980001.
            logger.error("<!--- exception: 查询客户编号网关数据上送失败 ，上主机前异常： --->" + e.getMessage());
            return new EpaySignResponseV1(ResultCode.HostGatewayErr980001);
        } catch (ErrorCodeHostException e) {
            logger.error("<!--- exception: 查询客户编号主机返回错误码： --->" + e.getMessage());
            return new EpaySignResponseV1(ResultCode.HostGatewayErr980002);
        } catch (UnknowHostException e) {
            // An unknown outcome, such as a timeout, gets the negative code -980999 so callers can
            // tell it apart from the definite failures 980001 and 980002.
            logger.error("<!--- exception:查询客户编号上主机疑账超时未知 --->" + e.getMessage());
            return new EpaySignResponseV1(ResultCode.HostGatewayUnknow980999);
        }catch (Exception e) {
            logger.error("<!--- exception: 查询客户编号未知错误 --->" + e.getMessage());
            return new EpaySignResponseV1(UNKNOW);
        }
    }
}
