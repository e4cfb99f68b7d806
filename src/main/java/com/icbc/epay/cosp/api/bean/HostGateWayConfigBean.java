/*
 * Mutable holder that pairs a WebApiContext with a dsrHostID string; both package-private fields
 * start null and change only through their setters or same-package code.
 */
package com.icbc.epay.cosp.api.bean;

import com.icbc.apip.context.WebApiContext;

/**
 * 类功能说明： host网关配置
 * @ClassName: HostGateWayConfigBean
 */
public class HostGateWayConfigBean {
	
	WebApiContext context;
	
	String dsrHostID;

	public WebApiContext getContext() {
		return context;
	}

	public void setContext(WebApiContext context) {
		this.context = context;
	}

	public String getDsrHostID() {
		return dsrHostID;
	}

	public void setDsrHostID(String dsrHostID) {
		this.dsrHostID = dsrHostID;
	}

}
