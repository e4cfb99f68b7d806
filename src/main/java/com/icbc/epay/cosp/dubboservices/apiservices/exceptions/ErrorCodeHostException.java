/*
 * Checked exception that can carry an error code. The message-only constructor leaves the code
 * null, so getErrorCode returns null.
 */
package com.icbc.epay.cosp.dubboservices.apiservices.exceptions;

public class ErrorCodeHostException extends Exception
{
  private String errorCode;

  public ErrorCodeHostException(String msg, String errorCode, Exception e)
  {
    super(msg,e);
    this.errorCode = errorCode;
  }
  public ErrorCodeHostException(String msg)
  {
    super(msg);
  }

  public String getErrorCode()
  {
    return this.errorCode;
  }
}
