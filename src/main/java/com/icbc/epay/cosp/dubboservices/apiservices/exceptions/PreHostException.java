/*
 * Checked exception for failures before the host call, with optional cause.
 */
package com.icbc.epay.cosp.dubboservices.apiservices.exceptions;

public class PreHostException extends Exception
{
  public PreHostException(String msg, Exception e)
  {
    super(msg,e);
  }
  public PreHostException(String msg)
  {
    super(msg);
  }
}
