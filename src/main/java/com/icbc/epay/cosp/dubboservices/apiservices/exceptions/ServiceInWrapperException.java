/*
 * Subtype of PreHostException, so handlers of that type catch it too.
 */
package com.icbc.epay.cosp.dubboservices.apiservices.exceptions;

public class ServiceInWrapperException extends PreHostException
{
  public ServiceInWrapperException(String msg) {
	super(msg);
  }
  public ServiceInWrapperException(String msg, Exception e) {
	super(msg,e);
  }
}
