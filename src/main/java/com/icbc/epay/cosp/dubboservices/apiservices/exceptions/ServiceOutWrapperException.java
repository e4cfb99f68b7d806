/*
 * Subtype of AfterHostException that always takes a message and cause.
 */
package com.icbc.epay.cosp.dubboservices.apiservices.exceptions;

public class ServiceOutWrapperException extends AfterHostException
{
  public ServiceOutWrapperException(String msg, Exception e)
  {
    super(msg,e);
  }
}
