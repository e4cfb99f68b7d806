package com.icbc.sd.cosp.dubboservices.dsrservices;

import java.util.Map;

/**
 * cosp 网关接口
 */
public interface CospAgentService {
    /**
     * 访问cosp渠道同步接口
     *
     * @param params 接口所需参数
     * @return 接口返回结果，String类型
     */
    String cospCall(Map<String, Object> params);

    /**
     * 生成渠道接口报文元素
     *
     * @param params 接口所需参数
     * @return 接口返回结果，String类型
     */
    String genChannelElement(Map<String, Object> params);
}
