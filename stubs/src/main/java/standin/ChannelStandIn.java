/*
 * Stand-in for the COSP agent (the channel service), which can't be had here: a Dubbo provider with
 * no registry (Dubbo 2.6 binds it to every address of this machine; the program calls it on
 * loopback), of CospAgentService whose genChannelElement answers the channel
 * elements with a fresh channel serial number on every call. stubs/ can't depend on the program,
 * so it is a generic implementation exported under the interface's name; cospCall is not served.
 */
package standin;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.alibaba.dubbo.rpc.service.GenericException;
import com.alibaba.dubbo.rpc.service.GenericService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public class ChannelStandIn implements GenericService {

	private final AtomicLong serial = new AtomicLong();

	public static ServiceConfig<GenericService> start(int port) {
		ServiceConfig<GenericService> service = new ServiceConfig<>();
		service.setApplication(new ApplicationConfig("cosp-agent-stand-in"));
		service.setRegistry(new RegistryConfig(RegistryConfig.NO_AVAILABLE));
		service.setProtocol(new ProtocolConfig("dubbo", port));
		service.setInterface("com.icbc.sd.cosp.dubboservices.dsrservices.CospAgentService");
		service.setGeneric("true");
		service.setRef(new ChannelStandIn());
		service.export();
		return service;
	}

	@Override
	public Object $invoke(String method, String[] parameterTypes, Object[] args) throws GenericException {
		if (!"genChannelElement".equals(method)) {
			throw new GenericException(new UnsupportedOperationException(method + " is not served"));
		}
		String serialNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", serial.incrementAndGet());
		return "<OUT><COSPHEAD><ret_code>0</ret_code><ret_msg>success</ret_msg></COSPHEAD>"
				+ "<COSPBODY><Channel><CHANTYPE>405</CHANTYPE><OAPP>F-COSP</OAPP><CHANSERNO>" + serialNo
				+ "</CHANSERNO></Channel></COSPBODY></OUT>";
	}
}
