/*
 * Replacement for the bank API platform SDK's RequestBodyInvoker: sends its JSON as the body.
 */
package com.icbc.apip.invoker;

import com.icbc.apip.context.ApiConfigure;

public class RequestBodyInvoker extends Invoker {

	private String requestBodyParam;

	public RequestBodyInvoker(ApiConfigure configure) {
		super(configure);
	}

	public void setRequestBodyParam(String requestBodyParam) {
		this.requestBodyParam = requestBodyParam;
	}

	@Override
	protected String body() {
		return requestBodyParam;
	}

	@Override
	protected String contentType() {
		return "application/json";
	}
}
