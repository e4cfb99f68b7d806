/*
 * Spring component with two Dubbo-referenced services for outbound calls. invokeGateWayService
 * validates six caller strings and copies them into a map under the gateway's own key names. It
 * sends that map to the gateway service and returns the reply map unchanged, so callers must
 * inspect its codes themselves. genChannelFromDubboService asks the agent service for channel data
 * with a fixed empty request and parses the XML reply. It requires ret_code "0" and copies each
 * Channel tag into a new Channel bean. Failures before or during the remote call are reported as
 * PreHostException or UnknowHostException, as each method's steps show.
 */
package com.icbc.epay.cosp.util;

import com.alibaba.dubbo.config.annotation.Reference;
import com.icbc.cospn.runtime.ctx.xml.XmlContext;
import com.icbc.epay.cosp.api.bean.Channel;
import com.icbc.epay.cosp.dubboservices.apiservices.IHostGatewayService;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.PreHostException;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.UnknowHostException;
import com.icbc.sd.cosp.dubboservices.dsrservices.CospAgentService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class HostGateWayInvoker {
	/**
	 * With check=false Dubbo does not fail startup when no provider is available. The methods
	 * still test these fields for null before use.
	 */
	@Reference(check = false)
	private IHostGatewayService gatewayService;
	
	@Reference(check = false)
	private CospAgentService cospAgentService;
	
	public static final String RET_CODE  = "ret_code";
	public static final String RET_MSG   = "ret_msg";
	public static final String HOST_RETCODE="host_retcode";
	public static final String HOST_RETMSG="host_retmsg";
	public static final String RESULTXML  ="resultXml";
	public static final String RESPDATA   ="respData";
	
	//调用网关服务的专用方法，用于检查传入的参数。返回的结果Map自行鉴别
	public Map invokeGateWayService(String hstgw_trxcode, String sendXml, String invoker_projectid, String invoker_appcode
			,String invoker_trxcode, String invoker_serno) throws PreHostException, UnknowHostException
	{
		// The arguments are checked in order: gateway trxcode, sendXml, projectid, appcode, caller
		// trxcode, serno. The first null or empty one throws PreHostException before any map is
		// built or remote call made.
		if (hstgw_trxcode == null || "".equals(hstgw_trxcode))
		{
			throw new PreHostException("HostGateWayInoker，invokeGateWayService方法：trxcode为空！");
		}
		if (sendXml == null || "".equals(sendXml))
		{
			throw new PreHostException("HostGateWayInoker，invokeGateWayService方法：传入参数sendXml为空！");
		}
		if (invoker_projectid == null || "".equals(invoker_projectid))
		{
			throw new PreHostException("HostGateWayInoker，invokeGateWayService方法：projectid为空！");
		}
		if (invoker_appcode == null || "".equals(invoker_appcode))
		{
			throw new PreHostException("HostGateWayInoker，invokeGateWayService方法：cospappcode为空！");
		}
		if (invoker_trxcode == null || "".equals(invoker_trxcode))
		{
			throw new PreHostException("HostGateWayInoker，invokeGateWayService方法：cosptrxcode为空！");
		}
		if (invoker_serno == null || "".equals(invoker_serno))
		{
			throw new PreHostException("HostGateWayInoker，invokeGateWayService方法：cospserno为空！");
		}
		// The parameter names are not the wire keys. hstgw_trxcode goes out as "trxcode",
		// invoker_trxcode as "cosptrxcode", invoker_serno as "cospserno" and invoker_appcode as
		// "cospappcode".
		Map map = new HashMap();
		map.put("sendXml", sendXml);
		map.put("trxcode", hstgw_trxcode);
		map.put("cospserno", invoker_serno);
		map.put("cospappcode", invoker_appcode);
		map.put("cosptrxcode", invoker_trxcode);
	
		if(invoker_projectid != null && !(invoker_projectid.equals("")) && !(invoker_projectid.equals("null"))){
			map.put("projectid", invoker_projectid);
		}else{
			throw new PreHostException("HostGateWayInoker，invokeGateWayService方法：项目代码为空！");
		}
	
		// This is checked only after argument validation, so bad input is reported before a
		// missing gateway reference.
		if (this.gatewayService == null)
		{
			throw new PreHostException("HostGateWayInoker，invokeGateWayService方法：gatewayService is null异常！");
		}
		// Prints the whole outgoing map to standard output, including the full sendXml.
		System.out.println("上送前map："+map);
		
		Map invokeresult_inner;

		try
		{
			// Any exception from the remote call, runtime ones included, is wrapped as
			// UnknowHostException with the original as cause.
			invokeresult_inner = this.gatewayService.invoke(map);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new UnknowHostException("HostGateWayInoker，invokeGateWayService方法：上送主机异常！", e);
		}
//		正常调用中，网关应该返回数据，这里判断一下。如果为空，则报错
		if (invokeresult_inner == null)
		{
			// A null reply is treated as a host failure and carries no cause.
			throw new UnknowHostException("HostGateWayInoker，invokeGateWayService方法：上送主机返回空！", null);
		}
		
		System.out.println("返回map："+invokeresult_inner);		
		
		// The reply map is returned as received, with no code checks, so a business failure inside
		// it still reaches the caller as a normal return.
		return invokeresult_inner;
	}
	
	//从协议服务取渠道要素的方法
	public Channel genChannelFromDubboService() throws PreHostException 
	{
		// The bean is created first but returned only after every check below passes. Any
		// exception discards it.
		Channel channelentity = new Channel();
		if (this.cospAgentService == null)
		{
			throw new PreHostException("HostGateWayInoker：cospAgentService is null异常！");
		}
		HashMap<String, Object> map2cosp = new HashMap<>();
		// The request is fixed: one key "cosp" holding an empty req element. No caller data is
		// sent.
		map2cosp.put("cosp", "<req></req>");
		
		String channelxml = "";
		XmlContext ctxs;
		try
		{
			// Failures of the agent call surface as PreHostException, the same type used for the
			// null-reference and empty-reply checks.
			channelxml = this.cospAgentService.genChannelElement(map2cosp);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new PreHostException("AbstractGateWayBean，genChannelFromDubboService方法：获取渠道要素异常！", e);
		}
		
		if ((channelxml == null) || (channelxml.equals("")))
		{
			throw new PreHostException("AbstractGateWayBean，genChannelFromDubboService方法：获取渠道要素返回空！");
		}
		
		ctxs = new XmlContext();
		try
		{
			// XML that XmlContext cannot parse becomes a PreHostException with the parse error as
			// cause.
			ctxs.setXml(channelxml);
		}
	    catch (Exception e)
	    {
	      throw new PreHostException("AbstractGateWayBean，genChannelFromDubboService方法：XML转换异常！", e);
	    }
		
	    // The code and message are read from the COSPHEAD section under the OUT root. If get
	    // returns null, String.valueOf yields the text "null", not a null reference.
	    String ret_code = String.valueOf(ctxs.get("/OUT/COSPHEAD/ret_code"));
	    String ret_msg = String.valueOf(ctxs.get("/OUT/COSPHEAD/ret_msg"));
	    
	    if ((ret_code == null) || (ret_code.equals("")))
	    {
	      throw new PreHostException("AbstractGateWayBean，genChannelFromDubboService方法：ret_code为空！");
	    }
	    // Only the exact string "0" counts as success. For example, ret_code "1" with ret_msg "x"
	    // throws with both values embedded in the message.
	    if (!ret_code.equals("0"))
	    {
	      throw new PreHostException("AbstractGateWayBean，genChannelFromDubboService方法：调用服务异常,错误码:" + ret_code + ",错误信息：" + ret_msg);
	    }

	    // Each Channel setter takes the text of the same-named tag under /OUT/COSPBODY/Channel.
	    // For an absent tag where get returns null, the stored value is the four-letter string
	    // "null".
	    channelentity.setChannel__chan_type(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/CHANTYPE")));
	    channelentity.setChannel__oapp(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/OAPP")));
	    channelentity.setChannel__chan_serialno(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/CHANSERNO")));
	    channelentity.setChannel__chan_no(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/CHANLNO")));
	    channelentity.setChannel__mac(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/MAC")));
	    channelentity.setChannel__ip(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/IP")));
	    channelentity.setChannel__oserialn(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/OSERIALN")));
	    channelentity.setChannel__preflag(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/PREFLAG")));
	    channelentity.setChannel__auth_zone(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/AUTHZONE")));
	    channelentity.setChannel__auth_brno(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/AUTHBRNO")));
	    channelentity.setChannel__auth_flag(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/AUTHFLAG")));
	    channelentity.setChannel__tell_pass(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/TELLPASS")));
	    channelentity.setChannel__prodid(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/PRODID")));
	    channelentity.setChannel__cobprodid(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/COBPRODID")));
	    channelentity.setChannel__flag1(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/FLAG1")));
	    channelentity.setChannel__flag2(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/FLAG2")));
	    channelentity.setChannel__flag3(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/FLAG3")));
	    channelentity.setChannel__field1(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/FIELD1")));
	    channelentity.setChannel__field2(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/FIELD2")));
	    channelentity.setChannel__field3(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/FIELD3")));
	    channelentity.setChannel__field4(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/FIELD4")));
	    channelentity.setChannel__field5(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/FIELD5")));
	    channelentity.setChannel__field6(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/FIELD6")));
	    channelentity.setChannel__field7(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/FIELD7")));
	    channelentity.setChannel__field8(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/FIELD8")));
	    channelentity.setChannel__field9(String.valueOf(ctxs.get("/OUT/COSPBODY/Channel/FIELD9")));
	    
	    return channelentity;
	}
}
