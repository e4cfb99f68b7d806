/*
 * Sends a raw JSON request string to a host endpoint through one of two injected sync clients and
 * returns the reply as text. dsfHostTest uses the bean qualified SDDSFAPISyncClient and
 * apiHostTest the one qualified SDAPISyncClient, and otherwise the two methods match. Neither lets
 * an Exception escape. Each known gateway exception, and any other exception, is logged and turned
 * into a fixed Chinese label followed by the exception message. Callers therefore get a String
 * either way and must inspect its content to tell a reply from a failure.
 */
package com.icbc.epay.service;

import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;
import com.alibaba.fastjson.JSONObject;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.ErrorCodeHostException;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.PreHostException;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.UnknowHostException;
import com.icbc.epay.cosp.util.HostGateWayInvoker;
import com.icbc.epay.cosp.util.SDAPISyncClient;
import com.icbc.epay.cosp.util.SDDSFAPISyncClient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class HostTestService {

    @Autowired(required = true)
    private HostGateWayInvoker hsgt_invoker;
    @Autowired(required = true)
    @Qualifier(value = "SDDSFAPISyncClient")
    private SDDSFAPISyncClient dsfclient;
    @Autowired(required = true)
    @Qualifier(value = "SDAPISyncClient")
    private SDAPISyncClient apiclient;

    private final Logger logger = LoggerFactory.getLogger(getClass());

    public String dsfHostTest(String reqjson, String uri) {
        try {
            // The reply is cast to JSONObject. A reply of another type, or a null reply, raises an
            // exception that the final catch turns into the generic label.
            JSONObject res = (JSONObject) dsfclient.exchange(reqjson, uri, false);
            return res.toJSONString();
        } catch (PreHostException e) {
            logger.error("<!--- exception: 网关数据上送失败 --->");
            return new StringBuilder("网关数据上送失败").append(e.getMessage()).toString();
        } catch (ErrorCodeHostException e) {
            logger.error("<!--- exception: 网关数据交互失败 --->");
            return new StringBuilder("网关数据交互失败").append(e.getMessage()).toString();
        } catch (UnknowHostException e) {
            logger.error("<!--- exception: 未知主机 --->");
            return new StringBuilder("未知主机").append(e.getMessage()).toString();
        } catch (Exception e) {
            logger.error("<!--- exception: 未知错误 --->");
            return new StringBuilder("未知错误").append(e.getMessage()).toString();
        }
    }

    /**
     * Same flow as dsfHostTest, but through the SDAPISyncClient bean.
     */
    public String apiHostTest(String reqjson, String uri) {
        try {
            JSONObject res = (JSONObject) apiclient.exchange(reqjson, uri, false);
            return res.toJSONString();
        } catch (PreHostException e) {
            logger.error("<!--- exception: 网关数据上送失败 --->");
            return new StringBuilder("网关数据上送失败").append(e.getMessage()).toString();
        } catch (ErrorCodeHostException e) {
            logger.error("<!--- exception: 网关数据交互失败 --->");
            return new StringBuilder("网关数据交互失败").append(e.getMessage()).toString();
        } catch (UnknowHostException e) {
            logger.error("<!--- exception: 未知主机 --->");
            return new StringBuilder("未知主机").append(e.getMessage()).toString();
        } catch (Exception e) {
            logger.error("<!--- exception: 未知错误 --->");
            return new StringBuilder("未知错误").append(e.getMessage()).toString();
        }
    }
}
