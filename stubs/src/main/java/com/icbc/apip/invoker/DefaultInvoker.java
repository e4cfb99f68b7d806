/*
 * Replacement for the bank API platform SDK's DefaultInvoker: sends its parameters form-encoded.
 */
package com.icbc.apip.invoker;

import com.icbc.apip.context.ApiConfigure;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class DefaultInvoker extends Invoker {

	private final Map<String, String> parameters = new LinkedHashMap<>();

	public DefaultInvoker(ApiConfigure configure) {
		super(configure);
	}

	public void setMethod(HttpMethodType method) {
		this.method = method;
	}

	public void addParameter(String name, String value) {
		parameters.put(name, value);
	}

	@Override
	protected String body() {
		return parameters.entrySet().stream()
				.map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "="
						+ URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
				.collect(Collectors.joining("&"));
	}

	@Override
	protected String contentType() {
		return "application/x-www-form-urlencoded";
	}
}
