/*
 * Replacement for the bank API platform SDK's WebApiContext (the SDK is not served here): hands out
 * invokers bound to its configuration and reads the platform's return code.
 */
package com.icbc.apip.context;

import com.icbc.apip.exception.InvokerException;
import com.icbc.apip.invoker.DefaultInvoker;
import com.icbc.apip.invoker.RequestBodyInvoker;

import java.util.Map;

public class WebApiContext {

	private ApiConfigure configure;

	public ApiConfigure getConfigure() {
		return configure;
	}

	public void setConfigure(ApiConfigure configure) {
		this.configure = configure;
	}

	public DefaultInvoker getDefaultInvoker() {
		return new DefaultInvoker(configure);
	}

	public RequestBodyInvoker getRequestBodyInvoker() {
		return new RequestBodyInvoker(configure);
	}

	public int getReturnCode(Map<String, Object> response) throws InvokerException {
		Object code = response.get("return_code");
		if (code == null) {
			throw new InvokerException("return_code is missing");
		}
		try {
			return Integer.parseInt(code.toString().trim());
		} catch (NumberFormatException e) {
			throw new InvokerException("return_code is not a number: " + code, e);
		}
	}
}
