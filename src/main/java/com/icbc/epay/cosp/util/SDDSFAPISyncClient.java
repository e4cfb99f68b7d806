/*
 * Sends one request string synchronously to an API gateway and returns the parsed response map. An
 * XML payload is first converted to JSON text. The invoker comes from the context held by the
 * injected gateway configuration and is set up as a POST carrying the payload as "biz_content".
 * After the call, the response's return code is read through the same context. Failures before the
 * call raise PreHostException, a failed call raises ErrorCodeHostException, and an empty response,
 * an unreadable return code or a negative return code raise UnknowHostException.
 */
package com.icbc.epay.cosp.util;

import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;
import com.icbc.apip.context.WebApiContext;
import com.icbc.apip.exception.InvokerException;
import com.icbc.apip.invoker.DefaultInvoker;
import com.icbc.apip.invoker.Invoker;
import com.icbc.epay.cosp.api.bean.HostGateWayConfigBean;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.ErrorCodeHostException;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.PreHostException;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.UnknowHostException;

import java.util.Map;
import net.sf.json.xml.XMLSerializer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean under this name; configure1 is resolved by the qualifier
 * "configure1", so a bean with that id must exist for injection to succeed.
 */
@Component("SDDSFAPISyncClient")
public class SDDSFAPISyncClient {
	/**
     * 工行网关配置对象
     */
    @Autowired
    @Qualifier("configure1")
    public HostGateWayConfigBean configure1;
	
	/**
     * 日志信息
     */
    protected final Logger logger = LoggerFactory.getLogger(getClass());
    
	/**
	 * api 同步接口
	 * @param reqStr 上送主机字符串,可选xml json格式
	 * @param apiurl api平台地址
	 * @param isxml 上送报文格式xml：true； json：false
	 * @return map
	 * @throws PreHostException
	 * @throws ErrorCodeHostException
	 * @throws UnknowHostException
	 */
	public Map<String,Object>  exchange(String reqStr,String apiurl,boolean isxml) throws PreHostException, ErrorCodeHostException, UnknowHostException{
		
        // Starts as the raw input, so when isxml is false the string is sent exactly as given and
        // is assumed to be JSON already.
        String reqjson=reqStr;
		
		//上送主机业务处理类，上送api平台,获取响应描述
		//api请求
		try {
			//xml 转 json
			if(isxml) {
				XMLSerializer xmlser = new XMLSerializer();
				// XMLSerializer parses the XML into a json-lib JSON value, and its toString gives
				// the JSON text; any parse error lands in the catch below and becomes a
				// PreHostException.
				Object oxml = xmlser.read(reqStr);
				reqjson= oxml.toString();
				logger.info("<!--- input xml:" + reqStr + "--->");
				logger.info("<!--- to json:" + reqjson + "--->");
			}
			
		} catch (Exception e) {
			logger.error("<!--- 上送平台类SDDSFAPISyncClient方法exchange："
					+ "xml报文转json时出错！" + e.getMessage() + "--->");
			throw new PreHostException(
					"上送平台类SDDSFAPISyncClient方法exchange："
					+ "xml报文转json时出错！", e);
		}
		
		//api 网关配置及调用（对象）
		WebApiContext apicontext = null;
		DefaultInvoker invoker = null;
		try {
			// These checks turn a missing bean, context or invoker into a PreHostException before
			// any request is built, instead of a NullPointerException later at setUri.
			if(this.configure1==null){
            	throw  new Exception("HostGateWayConfigBean is null");
            }
						
			apicontext = this.configure1.getContext();

			if (apicontext == null){
				throw  new Exception("apicontext is null,bean id: " );
			}

			invoker = apicontext.getDefaultInvoker();
			
			if (invoker == null){
				throw  new Exception("invoker is null");
			}			
		}catch (Exception e){
			logger.error("<!--- 上送主机类SDDSFAPISyncClient方法exchange："
					+"获取网关配置对象时出错！" + e.getMessage() + "--->");
			throw new PreHostException("设置apisdk异常",e);
		}
							
		// 设置接口地址
		invoker.setUri(apiurl);
		
		// 设置接口调用方式
		invoker.setMethod(Invoker.HttpMethodType.POST);
		// The whole payload travels as the single form parameter biz_content, not as the request
		// body.
		invoker.addParameter("biz_content", reqjson);
		logger.info("<!--- SysBaseUri: " + apicontext.getConfigure().getSysBaseUri() + "--->");
		logger.info("<!--- AppId: " + apicontext.getConfigure().getAppId() + "--->");
		logger.info("<!--- uri: " + apiurl + "--->");
		
		//发送交易api + errlog
		Map<String, Object> resp_map=null;
		
		try{			
			resp_map=invoker.syncInvoke();
		}catch(Exception e){
			logger.error("<!--- 上送平台类SDDSFAPISyncClient方法exchange："
					+ "上送api invoker.syncInvoke报异常！" + e.getMessage() + "--->");
			throw new ErrorCodeHostException("上送平台类SDDSFAPISyncClient方法exchange："
					+ "上送api invoker.syncInvoke报异常! " + e.getMessage());
		}
		
		// A null map is reported as an unknown outcome rather than an error code, because the
		// platform gave no answer at all.
		if(resp_map == null){
			logger.error("<!--- 上送平台类SDDSFAPISyncClient方法exchange：api平台返回值为空--->");
			throw new UnknowHostException("api平台返回值为空", null);
		}
		
		logger.info("<!---  "+" resp_map = " + resp_map.toString() + "--->");
	    // This starting value is never the one checked: getReturnCode either replaces it or
	    // throws.
	    int returnCode=98000000;

		try{
			 returnCode = apicontext.getReturnCode(resp_map);
			
		}catch(InvokerException e){
			logger.error("<!--- SDDSFAPISyncClient类获取平台返回码异常："+e+"--->");
			throw new UnknowHostException("上送平台类SDDSFAPISyncClient方法exchange：apicontext.getReturnCode", e);
		}

		// Only negative codes are rejected. For example, -1 raises UnknowHostException, while 0 or
		// any positive code returns the map, so callers must inspect the business result in it
		// themselves.
		if(returnCode<0){
	    	logger.error("<!--- SDDSFAPISyncClient类获取平台返回码："
		            +returnCode+"--->");
		    throw new UnknowHostException("上送平台类SDDSFAPISyncClient方法exchange："
		    		+ "returnCode=" + returnCode + "平台返回未知错误！", null);
		}
		return resp_map;
	
	}

}
