/*
 * Replacement for the bank API platform SDK's InvokerException (the SDK is not served here).
 */
package com.icbc.apip.exception;

public class InvokerException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvokerException(String msg) {
		super(msg);
	}

	public InvokerException(String msg, Exception e) {
		super(msg, e);
	}
}
