/*
 * Checked exception for unexpected host results, with an optional cause.
 */
package com.icbc.epay.cosp.dubboservices.apiservices.exceptions;

public class UnknowHostException extends Exception
{
  public UnknowHostException(String msg, Exception e)
  {
    super(msg,e);
  }
}
