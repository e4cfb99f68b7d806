/*
 * Replacement for the bank API platform SDK's configuration: where the gateway is and who calls it.
 */
package com.icbc.apip.context;

public class ApiConfigure {

	private String sysBaseUri;

	private String appId;

	public String getSysBaseUri() {
		return sysBaseUri;
	}

	public void setSysBaseUri(String sysBaseUri) {
		this.sysBaseUri = sysBaseUri;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
