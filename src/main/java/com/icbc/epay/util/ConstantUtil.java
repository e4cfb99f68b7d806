/*
 * Holds the relative gateway API paths as constants; EpaySignServiceImpl passes API_ADDR_SIGN_URL
 * as the address argument of the client's exchange call.
 */
package com.icbc.epay.util;

/**
 * @DESCRIPTION:常量类，存储接口地址
 */
public class ConstantUtil {
      public static final String API_ADDR_SIGN_URL="/ccap/ncpay/signncpayagreement/invoke/V2";
      /**
       * Path for requesting the SMS verification code used in signing.
       */
      public static final String API_ADDR_SMS_URL = "/ccap/ncpay/getsmsverificationcode4sign/invoke/V2";


      public static final String API_INFO_SEARCH_URL = "/csi/client/information/V2/search";//客户编号查询
      public static final String API_PHONE_QUERY_URL = "/csi/phone/info/V1/query";//手机信息查询

      public static final String API_CARDINFO_QUERY_URL = "/mybank/customer/cardsinfo/query/V1";//客户卡信息查询


}
