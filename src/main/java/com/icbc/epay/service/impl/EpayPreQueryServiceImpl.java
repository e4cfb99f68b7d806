/*
 * Answers a payment pre-query by chaining three host calls: it checks the request, finds the
 * customer number from the document number and name, confirms that the requested mobile number is
 * one of the customer's registered phones, then pages through the customer's linked cards and
 * returns them. Each call builds a fastjson request from Apollo settings and fixed values and
 * sends it through a sync client. Gateway exceptions are mapped to fixed result codes, so any
 * failure ends the method with an error response. The customer number from the first call feeds
 * the phone and card calls, and a fresh channel serial number is fetched before each request.
 */
package com.icbc.epay.service.impl;

import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;
import com.alibaba.dubbo.config.annotation.Service;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.framework.apollo.Config;
import com.ctrip.framework.apollo.ConfigService;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.ErrorCodeHostException;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.PreHostException;
import com.icbc.epay.cosp.dubboservices.apiservices.exceptions.UnknowHostException;
import com.icbc.epay.cosp.util.HostGateWayInvoker;
import com.icbc.epay.cosp.util.SDAPISyncClient;
import com.icbc.epay.cosp.util.SDDSFAPISyncClient;
import com.icbc.epay.entity.Card;
import com.icbc.epay.request.EpayPreQueryRequestV1;
import com.icbc.epay.response.EpayPreQueryResponseV1;
import com.icbc.epay.service.IEpayPreQueryService;
import com.icbc.epay.util.BeanUtil;
import com.icbc.epay.util.ConstantUtil;
import com.icbc.epay.util.ResultCode;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 支付服务预查询接口
 */
@Service
public class EpayPreQueryServiceImpl implements IEpayPreQueryService {

	/**
	 * Read when the class loads, so the five constants below are fixed from then on, while the
	 * keys that query reads through config are looked up again on each call.
	 */
	private static Config config = ConfigService.getAppConfig(); // 获取apollo配置中心配置
	private static final String ZONENO = config.getProperty("epay.host.zoneno", "01602"); // 归属地
	private static final String BRNO = config.getProperty("epay.host.brno", "00800"); // 网点
	private static final String TELLERNO = config.getProperty("epay.host.tellerno", "00010"); // 柜员号
	private static final String SERVFACE = config.getProperty("epay.host.servface", "12"); // 渠道号
	private static final String TERMID = config.getProperty("epay.host.termid", "12"); // 终端号
	
	/**
	 * Page size sent with every card-list request; the same param object is reused for later
	 * pages, so this value carries over to them.
	 */
	private static final String pg_maxnum = "20";
	/**
	 * Card-list paging keeps asking for pages while the cardflag returned by the host differs from
	 * this value.
	 */
	private static final String FLAG = "6"; //翻页结束标志

	/**
	 * Supplies the channel serial number; query asks it for a new one before every host request,
	 * including each card-list page.
	 */
	@Autowired(required = true)
	private HostGateWayInvoker hsgt_invoker;

	/**
	 * Used only for the card-list query, both the first page and the later pages.
	 */
	@Autowired(required = true)
	@Qualifier("SDDSFAPISyncClient")
	private SDDSFAPISyncClient dsfclient;
	
	/**
	 * Used for the customer-number lookup and the registered-phone lookup.
	 */
	@Autowired(required = true)
	@Qualifier("SDAPISyncClient")
	private SDAPISyncClient apiclient;
	
	private final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	@Override
	public EpayPreQueryResponseV1 query(EpayPreQueryRequestV1 preQueryrequest) {
		// 入参校验
		try {
			// On a constraint violation only the message template of the first violation from the
			// set is returned, with ValidateErr989000, and no host is contacted.
			BeanUtil.validateBean(preQueryrequest);
		} catch (ConstraintViolationException e) {
			return new EpayPreQueryResponseV1(ResultCode.ValidateErr989000.getCode(), e.getConstraintViolations().iterator().next().getMessageTemplate());
		}
		
		//查询客户编号
		//#1、private
		JSONObject ob_private = new JSONObject();
		// The customer is identified by document number and name from the request; search type,
		// document type and query flag come from Apollo with defaults.
		ob_private.put("lgldocno", preQueryrequest.getCustCode());	//合法证件号码
		ob_private.put("name", preQueryrequest.getCustName());	//客户名称
		ob_private.put("searchtype", config.getProperty("epay.prequery.client.information.searchtype", "2"));	//查询方式
		ob_private.put("lgldoctp", config.getProperty("epay.prequery.client.information.lgldoctp", "0")); //合法证件类别
		ob_private.put("operflag", config.getProperty("epay.prequery.client.information.operflag", "1")); //查询标志
		
		//#2、public
		JSONObject ob_public = new JSONObject();
		// The same four teller and branch values are sent in the public block of both the customer
		// and the phone requests.
		ob_public.put("servface", SERVFACE);
		ob_public.put("brno", BRNO);
		ob_public.put("zoneno", ZONENO);
		ob_public.put("tellerno", TELLERNO);
		
		//#3、infocomm
		JSONObject ob_infocomm = new JSONObject();
		ob_infocomm.put("trxcode", config.getProperty("epay.prequery.client.information.trxcode", "8001"));
		ob_infocomm.put("termid", TERMID);

		//#4、channel
		JSONObject ob_channel = new JSONObject();
		// If no channel serial number can be obtained, the query stops with HostGatewayErr980001
		// before anything is sent.
		try {
			ob_channel.put("chan_serialno", hsgt_invoker.genChannelFromDubboService().getChannel__chan_serialno());
		} catch (PreHostException e) {
			logger.error("<!--- exception: 查询客户编号网关数据上送失败获 取渠道要素 --->" + e.getMessage());
			return new EpayPreQueryResponseV1(ResultCode.HostGatewayErr980001);
		}
		ob_channel.put("oapp", config.getProperty("epay.prequery.client.information.oapp", "F-RFBP"));
		ob_channel.put("chan_type", config.getProperty("epay.prequery.client.information.chan_type", "405"));
		
		//#5、inqwork
		JSONObject ob_inqwork = new JSONObject();
		ob_inqwork.put("init_flag", config.getProperty("epay.prequery.client.information.init_flag", "1"));
		
		// The five blocks are nested under fixed keys and serialized with toJSONString as the body
		// of the exchange.
		JSONObject param0 = new JSONObject();
		param0.put("private", ob_private);
		param0.put("public", ob_public);
		param0.put("infocomm", ob_infocomm);
		param0.put("channel", ob_channel);
		param0.put("inqwork", ob_inqwork);
		JSONObject cisqueryresult;
		try {
			// PreHostException maps to HostGatewayErr980001, ErrorCodeHostException to
			// HostGatewayErr980002, UnknowHostException to HostGatewayUnknow980999, and anything
			// else, including a failed cast of the reply, to UNKNOW; the phone and card calls use
			// the same mapping.
			cisqueryresult = (JSONObject) apiclient.exchange(param0.toJSONString(), ConstantUtil.API_INFO_SEARCH_URL, false);
		} catch (PreHostException e) {
			logger.error("<!--- exception: 查询客户编号网关数据上送失败 ，上主机前异常： --->" + e.getMessage());
			return new EpayPreQueryResponseV1(ResultCode.HostGatewayErr980001);
		} catch (ErrorCodeHostException e) {
			logger.error("<!--- exception: 查询客户编号主机返回错误码： --->" + e.getMessage());
			return new EpayPreQueryResponseV1(ResultCode.HostGatewayErr980002);
		} catch (UnknowHostException e) {
			logger.error("<!--- exception:查询客户编号上主机疑账超时未知 --->" + e.getMessage());
			return new EpayPreQueryResponseV1(ResultCode.HostGatewayUnknow980999);
		} catch (Exception e) {
			logger.error("<!--- exception: 查询客户编号未知错误 --->" + e.getMessage());
			return new EpayPreQueryResponseV1(ResultCode.UNKNOW);
		}
		
		// fastjson's getIntValue yields 0 for a missing key; any code other than SUCCESS is
		// reported as PreQueryErr981007 without passing on the host's reason.
		int return_code = cisqueryresult.getIntValue("return_code");
		if(ResultCode.SUCCESS.getCode()!=return_code){
			logger.info("<!--- info: 查询查无此档案 --->custcode：" + preQueryrequest.getCustCode());
			return new EpayPreQueryResponseV1(ResultCode.PreQueryErr981007);
		}
		
		//获取客户编号
		String cino = cisqueryresult.getJSONObject("result1").getString("individualid");
				
		//es手机调用
		//#1 channel
		JSONObject ob_getphone_channel = new JSONObject();
		try {
			// A new serial number is taken here, separate from the one used for the customer
			// lookup.
			ob_getphone_channel.put("chan_serialno", hsgt_invoker.genChannelFromDubboService().getChannel__chan_serialno());
		} catch (PreHostException e) {
			logger.error("<!--- exception: 查询可信手机网关数据上送失败 取渠道要素--->" + e.getMessage());
			return new EpayPreQueryResponseV1(ResultCode.HostGatewayErr980001);
		}
		ob_getphone_channel.put("chan_type", config.getProperty("epay.prequery.client.phone.chan_type", "405"));
		ob_getphone_channel.put("oapp", config.getProperty("epay.prequery.client.phone.oapp", "F-COSP"));
		
		//#2 input
		JSONObject ob_getphone_input = new JSONObject();
		// The customer number from result1.individualid is the only request-specific input to the
		// phone query.
		ob_getphone_input.put("custno", cino);

		//#3 public
		JSONObject ob_getphone_public = new JSONObject();
		ob_getphone_public.put("servface", SERVFACE);
		ob_getphone_public.put("brno", BRNO);
		ob_getphone_public.put("zoneno", ZONENO);
		ob_getphone_public.put("tellerno", TELLERNO);
		
		JSONObject getphoneparam = new JSONObject();
		getphoneparam.put("channel", ob_getphone_channel);
		getphoneparam.put("input", ob_getphone_input);
		getphoneparam.put("public", ob_getphone_public);

		JSONObject phoneresultJson;
		try {
			// Same exception-to-result-code mapping as the customer lookup.
			phoneresultJson = (JSONObject) apiclient.exchange(getphoneparam.toJSONString(), ConstantUtil.API_PHONE_QUERY_URL, false);
		} catch (PreHostException e) {
			logger.error("<!--- exception: 查询可信手机网关数据上送失败 ，上主机前异常--->" + e.getMessage());
			return new EpayPreQueryResponseV1(ResultCode.HostGatewayErr980001);
		} catch (ErrorCodeHostException e) {
			logger.error("<!--- exception: 查询可信手机网关数据交互失败,主机返回错误码： --->" + e.getMessage());
			return new EpayPreQueryResponseV1(ResultCode.HostGatewayErr980002);
		} catch (UnknowHostException e) {
			logger.error("<!--- exception: 查询可信手机上主机疑账超时未知 --->" + e.getMessage());
			return new EpayPreQueryResponseV1(ResultCode.HostGatewayUnknow980999);
		} catch (Exception e) {
			logger.error("<!--- exception: 查询可信手机未知错误 --->" + e.getMessage());
			return new EpayPreQueryResponseV1(ResultCode.UNKNOW);
		}

		// The same return_code variable is reused; success leads to the phone check, any other
		// code to PreQueryErr981006.
		return_code = phoneresultJson.getIntValue("return_code");
		if (ResultCode.SUCCESS.getCode() == return_code) {
			// 处理结果
			// 获取项目总条数
			int items = Integer.valueOf(phoneresultJson.getJSONObject("inqwork").getString("items"));
			// items is parsed from the string in inqwork; zero or a negative count means no
			// registered phone and gives PreQueryErr981005.
			if (items > 0) {
				// 获取重复域
				JSONArray out = phoneresultJson.getJSONArray("out");
				// tag becomes 0 only when a no_body equals the requested mobile number, and the
				// loop stops at the first match; for example, with items 3 and phones A, B, C and
				// mobile B, the match is at i = 1 and the loop ends.
				int tag = 1; // 用于判断for循环，如果不满足条件退出for循环。
				for (int i = 0; i < items; i++) {
					String tel_info = out.getJSONObject(i).getString("no_body");
					// 判断手机号是否预留
					if (tel_info.equals(preQueryrequest.getMobileNo())) {
						tag = 0;
						break;
					}else{
						tag = 1;
					}
				}

				// 手机号非预留退出
				if (tag != 0) {
					// A mobile number that is not registered ends the query with
					// PreQueryErr981004, and no cards are fetched.
					logger.info("<!--- info: 手机号非预留 ---> telno：" + preQueryrequest.getMobileNo());
					return new EpayPreQueryResponseV1(ResultCode.PreQueryErr981004);
				}

				//dsf调用查询下挂卡信息				
				JSONObject param = new JSONObject();
				try {
					// eventid carries a fresh channel serial number for the card-list request.
					param.put("eventid", hsgt_invoker.genChannelFromDubboService().getChannel__chan_serialno());
				} catch (PreHostException e) {
					logger.error("<!--- exception: 查下挂卡列表网关数据上送失败  获取渠道要素失败：--->" + e.getMessage());
					return new EpayPreQueryResponseV1(ResultCode.HostGatewayErr980001);
				}
				param.put("chncode", config.getProperty("epay.prequery.client.getcardlist.chncode", "405"));
				param.put("oapp", config.getProperty("epay.prequery.client.getcardlist.oapp", "F-COSP"));
				param.put("trancode", config.getProperty("epay.prequery.client.getcardlist.trancode", "IPVS5076"));
				// The configured pg_flag applies to the first page only; later pages overwrite it
				// with "3" and add nextmdcardno.
				param.put("pg_flag", config.getProperty("epay.prequery.client.getcardlist.pg_flag", "1"));
				param.put("pg_maxnum", pg_maxnum);
				param.put("cino", cino);
				param.put("custsort", config.getProperty("epay.prequery.client.getcardlist.custsort", "0"));
				param.put("custcode", preQueryrequest.getCustCode());
				// The first request uses the configured cardflag; each later page sends back the
				// cardflag returned by the page before it.
				param.put("cardflag", config.getProperty("epay.prequery.client.getcardlist.cardflag", "0"));
				
				JSONObject cardlistresult;
				try {
					// Same exception-to-result-code mapping as the earlier host calls.
					cardlistresult = (JSONObject) dsfclient.exchange(param.toJSONString(), ConstantUtil.API_CARDINFO_QUERY_URL, false);
				} catch (PreHostException e) {
					logger.error("<!--- exception: 查下挂卡列表网关数据上送失败 ，上主机前异常 --->" + e.getMessage());
					return new EpayPreQueryResponseV1(ResultCode.HostGatewayErr980001);
				} catch (ErrorCodeHostException e) {
					logger.error("<!--- exception: 查下挂卡列表网关数据交互失败 ,主机返回错误码：--->" + e.getMessage());
					return new EpayPreQueryResponseV1(ResultCode.HostGatewayErr980002);
				} catch (UnknowHostException e) {
					logger.error("<!--- exception: 查下挂卡列表上主机疑账超时未知  --->" + e.getMessage());
					return new EpayPreQueryResponseV1(ResultCode.HostGatewayUnknow980999);
				} catch (Exception e) {
					logger.error("<!--- exception: 查下挂卡列表未知错误 --->" + e.getMessage());
					return new EpayPreQueryResponseV1(ResultCode.UNKNOW);
				}
				
				// The returned cardflag decides whether more pages follow.
				String cardflag = cardlistresult.getString("cardflag");
				JSONArray eacharray = cardlistresult.getJSONArray("cardsinfo");

				//结果集
				EpayPreQueryResponseV1 preQueryResponse = new EpayPreQueryResponseV1(ResultCode.SUCCESS);
				
				// Cards from the first page are converted with JSON.toJavaObject and added in the
				// order the host returned them.
				for(int i = 0; i < eacharray.size(); i++){							
					Card card = JSON.toJavaObject(eacharray.getJSONObject(i), Card.class);
					preQueryResponse.addCardlist(card);
				}

				String result_num = "";
				String nextmdcardno = "";
				// Each pass asks for the page that follows the last card of the current page,
				// until cardflag equals FLAG.
				while(!FLAG.equals(cardflag)){	//翻页标志为非最后一页
					result_num = cardlistresult.getString("result_num");
					// result_num is used as the number of cards in the current page; for example,
					// result_num "20" picks index 19, and that card's mdcardno becomes the cursor.
					nextmdcardno = eacharray.getJSONObject(Integer.valueOf(result_num) - 1).getString("mdcardno");
					try {
						// Each page request gets its own eventid.
						param.put("eventid", hsgt_invoker.genChannelFromDubboService().getChannel__chan_serialno());					
					} catch (PreHostException e) {
						logger.error("<!--- exception: 查下挂卡列表网关数据上送失败，翻页取渠道要素失败： --->" + e.getMessage());
						return new EpayPreQueryResponseV1(ResultCode.HostGatewayErr980001);
					}
					// Echoing the host's cardflag and setting pg_flag to "3" makes this a
					// follow-up request rather than a first-page one.
					param.put("cardflag", cardflag);
					param.put("pg_flag", "3");
					param.put("nextmdcardno", nextmdcardno);
					
					try {
						// A failure on any later page drops the cards collected so far and returns
						// only the error code.
						cardlistresult = (JSONObject) dsfclient.exchange(param.toJSONString(), ConstantUtil.API_CARDINFO_QUERY_URL, false);
					} catch (PreHostException e) {
						logger.error("<!--- exception: 查下挂卡列表网关数据上送失败 ，翻页上主机前异常 --->" + e.getMessage());
						return new EpayPreQueryResponseV1(ResultCode.HostGatewayErr980001);
					} catch (ErrorCodeHostException e) {
						logger.error("<!--- exception: 查下挂卡列表网关数据交互失败 ,翻页主机返回错误码：--->" + e.getMessage());
						return new EpayPreQueryResponseV1(ResultCode.HostGatewayErr980002);
					} catch (UnknowHostException e) {
						logger.error("<!--- exception: 查下挂卡列表翻页上主机疑账超时未知  --->" + e.getMessage());
						return new EpayPreQueryResponseV1(ResultCode.HostGatewayUnknow980999);
					} catch (Exception e) {
						logger.error("<!--- exception: 查下挂卡列表翻页未知错误 --->" + e.getMessage());
						return new EpayPreQueryResponseV1(ResultCode.UNKNOW);
					}
					
					// Both the flag and the array are replaced so that the next loop check and the
					// next cursor use the newest page.
					cardflag = cardlistresult.getString("cardflag");
					eacharray = cardlistresult.getJSONArray("cardsinfo");
					for(int j = 0; j < eacharray.size(); j++) {
						Card card = JSON.toJavaObject(eacharray.getJSONObject(j), Card.class);
						preQueryResponse.addCardlist(card);
					}
				}
				// Only the last page's response is logged, since cardlistresult holds the latest
				// reply.
				logger.info("receive data from api gateway --> " + cardlistresult.toJSONString());
				// Success, with the cards from all pages in request order.
				return preQueryResponse;
			}else{
				// The host answered successfully but listed no phones for this customer.
				logger.info("<!--- info: 未绑定手机号 ---> custcode：" + preQueryrequest.getCustCode());
				return new EpayPreQueryResponseV1(ResultCode.PreQueryErr981005);
			}
		}else{
			// The host's return_msg is logged, while the caller receives only PreQueryErr981006.
			logger.info("<!--- info: 查询可信手机号主机返回错误 :" + phoneresultJson.getString("return_msg"));
			return new EpayPreQueryResponseV1(ResultCode.PreQueryErr981006);
		}
	}
}
