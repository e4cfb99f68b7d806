/*
 * Lists numeric result codes, each with an English and a Chinese message, and picks the language
 * from the Apollo app config key env.lang. Each constant reads that key when the enum is
 * initialized and defaults to "ch". Codes are grouped by step: gateway 98000x, validation 989000,
 * customer query 98100x, SMS code 98200x, signing 98300x.
 */
package com.icbc.epay.util;

import com.ctrip.framework.apollo.Config;
import com.ctrip.framework.apollo.ConfigService;

/**
 * 系统返回状态枚举类
 */
public enum ResultCode {
    SUCCESS(0,        "success", "成功"),
    UNKNOW(-1,        "unknow exception", "未知异常"),

    /*网关*/
    HostGatewayUnknow980999(-980999,     "host unknow exception", "交易返回未知状态"),
    HostGatewayErr980001(980001,     "pre host err", "交易失败"),
    HostGatewayErr980002(980002,     "host exchange err", "交易失败"),


    ValidateErr989000(989000,               "validate err", "入参校验失败"),

    /*客户编号查询*/
    PreQueryErr981001(981001,         "idcard cannot null", "证件号码不能为空"),
    PreQueryErr981002(981002,         "name cannot null", "姓名不能为空"),
    PreQueryErr981003(981003,         "telno cannot null", "手机号不能为空"),
    PreQueryErr981004(981004,         "telno is not reserved", "手机号非预留"),
    PreQueryErr981005(981005,         "telno has not binded", "未绑定手机号"),
    PreQueryErr981006(981006,         "prequeryhost return err", "核验手机号异常"),
    PreQueryErr981007(981007,         "no record", "查无此档案"),

    /*获取短信验证码*/
    SmsCodeErr982001(982001,         "idcard cannot null", "证件号码不能为空"),
    SmsCodeErr982002(982002,         "telno cannot null", "手机号不能为空"),

    /*签约*/
    SingErr983001(983001,         "idcard cannot null", "证件号码不能为空"),
    SingErr983002(983002,         "telno cannot null", "手机号不能为空");

    //设置语言环境
    private Config config = ConfigService.getAppConfig();
    /**
     * Evaluated once per constant during enum initialization; getMessage compares against this
     * stored value.
     */
    private String LANG = config.getProperty("env.lang","ch");
    final String EN = "en";
    final String CH = "ch";
    private int code;
    private String en_message;
    private String ch_message;

    ResultCode(int code, String en_message, String ch_message) {
        this.code = code;
        this.en_message = en_message;
        this.ch_message = ch_message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Changes the code on the shared enum constant, so every later getCode call on it sees the new
     * value.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        // The match is exact and case-sensitive; for example "EN" or any value other than "en"
        // returns ch_message.
        if(LANG.equals(EN)){
            return en_message;
        }else{
            return ch_message;
        }
    }

}
