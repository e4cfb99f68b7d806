/*
 * Checked exception for failures after the host call, with optional cause.
 */
package com.icbc.epay.cosp.dubboservices.apiservices.exceptions;

public class AfterHostException extends Exception
{
  public AfterHostException(String msg, Exception e)
  {
    super(msg,e);
  }
  public AfterHostException(String msg)
  {
    super(msg);
  }
}
