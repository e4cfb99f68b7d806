/*
 * Replacement for the bank API platform SDK's invoker (the SDK is not served here): POSTs to the
 * configured base URI plus the invoker's uri and parses the JSON reply.
 */
package com.icbc.apip.invoker;

import com.alibaba.fastjson.JSON;
import com.icbc.apip.context.ApiConfigure;
import com.icbc.apip.exception.InvokerException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class Invoker {

	public enum HttpMethodType {
		POST
	}

	private final ApiConfigure configure;

	private String uri;

	protected HttpMethodType method = HttpMethodType.POST;

	protected Invoker(ApiConfigure configure) {
		this.configure = configure;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	/** The request body and its content type. */
	protected abstract String body();

	protected abstract String contentType();

	public Map<String, Object> syncInvoke() throws InvokerException {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(configure.getSysBaseUri() + uri).openConnection();
			conn.setRequestMethod(method.name());
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", contentType() + "; charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body().getBytes(StandardCharsets.UTF_8));
			}
			int status = conn.getResponseCode();
			if (status / 100 != 2) {
				throw new InvokerException("gateway answered HTTP " + status + " for " + uri);
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream reply = new ByteArrayOutputStream();
				in.transferTo(reply);
				return JSON.parseObject(reply.toString(StandardCharsets.UTF_8));
			}
		} catch (IOException | RuntimeException e) {
			throw new InvokerException("invoke " + uri + " failed: " + e.getMessage(), e);
		}
	}
}
