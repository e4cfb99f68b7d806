/*
 * Standalone checked exception wrapping a message and a cause.
 */
package com.icbc.epay.cosp.dubboservices.apiservices.exceptions;

public class ServiceWrapperException extends Exception
{
  public ServiceWrapperException(String msg, Exception e)
  {
    super(msg,e);
  }
}
