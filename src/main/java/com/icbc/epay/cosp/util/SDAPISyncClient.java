/*
 * Spring component that sends one request body to an API gateway path and returns the response
 * map. When isxml is true, the XML input is first turned into JSON with lower-cased keys. The
 * WebApiContext and its RequestBodyInvoker come from the injected configure1 bean on each call.
 * Conversion and setup failures raise PreHostException, and a failing syncInvoke raises
 * ErrorCodeHostException. A null response, an unreadable return code, or a negative return code
 * raises UnknowHostException. Zero or positive codes return the map.
 */
package com.icbc.epay.cosp.util;

import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.NameFilter;
import com.icbc.apip.context.WebApiContext;
import com.icbc.apip.exception.InvokerException;
import com.icbc.apip.invoker.RequestBodyInvoker;
import com.icbc.epay.cosp.api.bean.HostGateWayConfigBean;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.ErrorCodeHostException;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.PreHostException;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.UnknowHostException;

import java.util.Map;
import net.sf.json.xml.XMLSerializer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("SDAPISyncClient")
public class SDAPISyncClient {

  /**
   * Injected by qualifier; supplies the WebApiContext read on every exchange call.
   */
  @Autowired
  @Qualifier("configure1")
  public HostGateWayConfigBean configure1;
  
  protected final Logger logger = LoggerFactory.getLogger(getClass());
  
  public Map<String,Object> exchange(String reqStr,String apiurl,boolean isxml) throws PreHostException, ErrorCodeHostException, UnknowHostException {
	  
	  // When isxml is false, reqStr is sent unchanged as the request body.
	  String reqjson=reqStr;
	  try{
		  if(isxml){
			  // json-lib reads the XML into a JSON structure. Its text is reparsed by fastjson
			  // with OrderedField so element order is kept, then re-serialized through the key
			  // filter.
			  XMLSerializer xmlser = new XMLSerializer();
			  // Keys are lower-cased; values keep their case.
			  reqjson = JSON.toJSONString(JSON.parse(xmlser.read(reqStr).toString(), Feature.OrderedField), (NameFilter) (o, key, v) -> key.toLowerCase());
			  logger.info("<!--- input xml:"+reqStr+"--->");
			  logger.info("<!--- to json:"+reqjson+"--->");			  
		  }
	  }catch (Exception e) {
		  logger.error("<!--- 上送主机类SDAPISyncClient方法exchange：xml报文转json时出错！"+e.getMessage()+"--->");
		  throw new PreHostException("上送主机类SDAPISyncClient方法exchange：xml报文转json时出错！", e);
	}
	  
	  Map<String,Object> resp_map = null;
      WebApiContext apicontext = null;
	  RequestBodyInvoker invoker = null;
	  
	  int returnCode = 98000000;
      
	  //获取网关配置对象  
	  try
	  {
		  // The plain Exceptions thrown here exist to reach the single catch, which reports any
		  // missing link in the configure1, context, invoker chain as PreHostException.
		  if(configure1==null){
			  throw new Exception("HostGateWayConfigBean is null");
		  }
		  apicontext = configure1.getContext();
		  if(apicontext==null){
			  throw new Exception("apicontext is null ");
		  } 
		  invoker = apicontext.getRequestBodyInvoker();
		  if(invoker==null){
			  throw new Exception("invoker is null");
		  }
		  
	  } catch (Exception e) {	  
		  logger.error("<!--- 上送主机类SDAPISyncClient方法exchange：获取网关配置对象时出错！"+e.getMessage()+"--->");
		  throw new PreHostException("apisdk初始化失败",e);
	  }
	  
	  //设置接口url
	  invoker.setUri(apiurl);
	  invoker.setRequestBodyParam(reqjson);
	  logger.info("<!--- SysBaseUri: "+apicontext.getConfigure().getSysBaseUri()+"--->");
	  logger.info("<!--- AppId: "+apicontext.getConfigure().getAppId()+"--->");
	  logger.info("<!--- uri: "+apiurl+"--->");
	  
	  try{
		  resp_map = invoker.syncInvoke();
	  }catch(Exception e){
		  e.printStackTrace();
		  logger.error("<!---上送主机类SDAPISyncClient方法exchange：上送api invoker.syncInvoke报异常！--->");
		  // Built with the message-only constructor, so getErrorCode returns null and the cause
		  // survives only as message text.
		  throw new ErrorCodeHostException("上送主机类SDAPISyncClient方法exchange：上送api invoker.syncInvoke报异常! "+e.getMessage());
	  }
      
      if(resp_map == null) {
    	  logger.error("上送主机类SDAPISyncClient方法exchange：api平台返回值为空");
    	  throw new UnknowHostException("api平台返回值为空",null);
      }
      logger.info("<!---   resp_map = " + resp_map.toString()+"--->");
      
      //根据返回的Map，解析返回码
        try
        {
        		// The context extracts a numeric code from the response map; an InvokerException
        		// here is reported as UnknowHostException with that cause.
        		returnCode = apicontext.getReturnCode(resp_map);
        }catch (InvokerException e){
        	logger.error("上送主机类SDAPISyncClient方法exchange：获取返回码和返回信息时异常!" + e.getMessage());
        	throw new UnknowHostException("上送主机类SDAPISyncClient方法exchange：apicontext.getReturnCode",e);
        }
        
        // Only negative codes throw. For example, -1 raises UnknowHostException, while 0 or any
        // positive code returns the full map for the caller to interpret.
        if (returnCode < 0) {
        	logger.error("<!--- SDAPISyncClient类获取平台返回码："+returnCode+"--->");
          throw new UnknowHostException("上送主机类SDAPISyncClient方法exchange：returnCode="+returnCode+"主机返回未知错误！",null);
        }
        
        return resp_map;
	}
}
