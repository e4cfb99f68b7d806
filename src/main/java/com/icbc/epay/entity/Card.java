/*
 * Holds one card record from an account-information query result, filled from JSON by fastjson
 * through setters whose names match the lowercase keys. Most fields are public and also have plain
 * getters. medbitmp3 and medbitmp1 are private, and their getters are marked serialize=false, so
 * those two values are read from incoming JSON but left out when the object is written back to
 * JSON. All values are kept as strings, including codes such as cardstat and dates such as
 * opendate, so no parsing or range check happens here.
 */
package com.icbc.epay.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 查询工行账户信息 - 返回结果json封装对象
 */
public class Card implements Serializable {
    // 借记卡号，卡号或借记卡号或信用卡号，必输
    public String mdcardno;
    /* 状态，必输：
     1正常
     2冻结
     3口令锁
     4卡挂失
     5卡止付
     6锁定
     7未使用
     8口令加冻结
     9销户
     A销磁不销介
     B可疑冻结
     C透支
     D无效
     E作废
     F待进账户
     G待补介
     Q可疑止付
     T其他可疑
     Z欠卡折费
     */
    public String cardstat;
    /*移动支付标志：
    0 未申请
    1 申请处理中
    2 已生效
    3 已暂停
    6 已撤销
    D 申请失败
    F 已注销
    可输多个
    */
    public String mobpflag;
    //卡种,非必输，卡种或借记卡种或信用卡种（参见易通宝卡类型表）
    public String cardkind;
    //开户日期，非必输
    public String opendate;
    //产品大类：产品大类或产品子类或产品小类，非必输（参见易通宝产品分类表，详见公共数据字段说明中产品编码）
    public String prottype;
    //开户机构，非必输
    public String openzono;
    //2MP卡号，非必输
    private String medbitmp3;
    //MP银行卡号，非必输
    private String medbitmp1;
    //联名编号，联名卡编号
    public String allyno;
    //产品标识：1借记2贷记不能为空
    public String prodflag;

    public String getMdcardno() {
        return mdcardno;
    }

    /**
     * The JSON key must equal this name exactly, so an input key such as "mdCardNo" would leave
     * the field null.
     */
    @JSONField(name = "mdcardno")
    public void setMdcardno(String mdcardno) {
        this.mdcardno = mdcardno;
    }

    public String getCardstat() {
        return cardstat;
    }

    @JSONField(name = "cardstat")
    public void setCardstat(String cardstat) {
        this.cardstat = cardstat;
    }

    public String getMobpflag() {
        return mobpflag;
    }

    @JSONField(name = "mobpflag")
    public void setMobpflag(String mobpflag) {
        this.mobpflag = mobpflag;
    }

    public String getCardkind() {
        return cardkind;
    }

    @JSONField(name = "cardkind")
    public void setCardkind(String cardkind) {
        this.cardkind = cardkind;
    }

    public String getOpendate() {
        return opendate;
    }

    @JSONField(name = "opendate")
    public void setOpendate(String opendate) {
        this.opendate = opendate;
    }

    public String getProttype() {
        return prottype;
    }

    @JSONField(name = "prottype")
    public void setProttype(String prottype) {
        this.prottype = prottype;
    }

    public String getOpenzono() {
        return openzono;
    }

    @JSONField(name = "openzono")
    public void setOpenzono(String openzono) {
        this.openzono = openzono;
    }

    /**
     * Excluded from output: parsing {"medbitmp3":"x"} sets the field through the setter below, but
     * toJSONString on the object omits the key.
     */
    @JSONField(name = "medbitmp3",serialize = false)
    public String getMedbitmp3() {
        return medbitmp3;
    }

    @JSONField(name = "medbitmp3")
    public void setMedbitmp3(String medbitmp3) {
        this.medbitmp3 = medbitmp3;
    }
    
    /**
     * Same input-only rule as medbitmp3: the setter accepts the value, and serialization skips it.
     */
    @JSONField(name = "medbitmp1",serialize = false)
    public String getMedbitmp1() {
        return medbitmp1;
    }

    @JSONField(name = "medbitmp1")
    public void setMedbitmp1(String medbitmp1) {
        this.medbitmp1 = medbitmp1;
    }

    public String getAllyno() {
        return allyno;
    }

    @JSONField(name = "allyno")
    public void setAllyno(String allyno) {
        this.allyno = allyno;
    }

    public String getProdflag() {
        return prodflag;
    }

    /**
     * prodflag is stored as received; nothing here checks that it is one of the documented values.
     */
    @JSONField(name = "prodflag")
    public void setProdflag(String prodflag) {
        this.prodflag = prodflag;
    }
    
    
    
}
