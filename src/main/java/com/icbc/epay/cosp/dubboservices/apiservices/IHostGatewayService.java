/*
 * Contract for a remote gateway call that exchanges request and response maps.
 */
package com.icbc.epay.cosp.dubboservices.apiservices;

import java.util.Map;

public interface IHostGatewayService
{
    public Map invoke(Map requestMap);
}
