/*
 * Plain data holder for a set of channel header values: twenty-eight String fields, each with one
 * getter and one setter that only read or assign it, plus a main method. Nothing is validated or
 * defaulted, so an unset field stays null.
 */
package com.icbc.epay.cosp.api.bean;

public class Channel {
	
	/**
	 * The channel__ prefix with its double underscore is part of every field and accessor name, so
	 * JavaBean-based tools see properties such as channel__chan_type. Renaming a field or accessor
	 * changes the property name they read or write.
	 */
	private String channel__chan_type; /*渠道类型*/
	private String channel__oapp; /*所属应用系统*/
	private String channel__chan_serialno; /*渠道流水号*/
	private String channel__chan_no; /*渠道编号*/
	private String channel__mac; /*MAC*/
	
	/**
	 * Every field is a String, including the level, flag and number values, so no range or format
	 * is checked when they are set.
	 */
	private String channel__ip; /*渠道网点*/
	private String channel__sev_level; /*灾备级别*/
	private String channel__mserialn; /*上层系统交易流水号*/
	private String channel__oserialn; /*平台流水号*/
	private String channel__preflag; /*预留区标志*/
	
	/**
	 * Authorization values are kept as three separate strings; nothing here ties the flag to the
	 * zone and branch codes.
	 */
	private String channel__auth_zone;/*交易设置授权地区代码*/
	private String channel__auth_brno;/*交易设置授权分行代码*/
	private String channel__auth_flag;/*授权生效标志*/
	private String channel__tell_pass;/*电话银行密码*/
	private String channel__prodid; /*产品代码*/
	
	private String channel__cobprodid;/*合作方产品代码*/
	private String channel__flag1;/*分区标志1*/
	private String channel__flag2;/*分区标志2*/
	private String channel__flag3;/*分区标志3*/
	
	/**
	 * The nine numbered partition fields are handled identically. The class has no array or lookup
	 * by index, so each one is reached only through its own accessor.
	 */
	private String channel__field1;/*分区字段1*/
	private String channel__field2;/*分区字段2*/
	private String channel__field3;/*分区字段3*/
	private String channel__field4;/*分区字段4*/
	private String channel__field5;/*分区字段5*/
	private String channel__field6;/*分区字段6*/
	private String channel__field7;/*分区字段7*/
	private String channel__field8;/*分区字段8*/
	private String channel__field9;/*分区字段9*/
	
	/**
	 * Standalone entry point that prints 111 to standard output and touches no field of the class.
	 */
	public static void main(String []args)
	{
		System.out.println(111);
	}
	/**
	 * The accessor pairs start here with chan_no, mac and ip; they do not follow the order in
	 * which the fields are declared.
	 */
	public String getChannel__chan_no() {
		return channel__chan_no;
	}
	public void setChannel__chan_no(String channel__chan_no) {
		this.channel__chan_no = channel__chan_no;
	}
	public String getChannel__mac() {
		return channel__mac;
	}
	public void setChannel__mac(String channel__mac) {
		this.channel__mac = channel__mac;
	}
	public String getChannel__ip() {
		return channel__ip;
	}
	public void setChannel__ip(String channel__ip) {
		this.channel__ip = channel__ip;
	}
	public String getChannel__sev_level() {
		return channel__sev_level;
	}
	public void setChannel__sev_level(String channel__sev_level) {
		this.channel__sev_level = channel__sev_level;
	}
	public String getChannel__mserialn() {
		return channel__mserialn;
	}
	public void setChannel__mserialn(String channel__mserialn) {
		this.channel__mserialn = channel__mserialn;
	}
	public String getChannel__oserialn() {
		return channel__oserialn;
	}
	public void setChannel__oserialn(String channel__oserialn) {
		this.channel__oserialn = channel__oserialn;
	}
	public String getChannel__preflag() {
		return channel__preflag;
	}
	public void setChannel__preflag(String channel__preflag) {
		this.channel__preflag = channel__preflag;
	}
	public String getChannel__auth_zone() {
		return channel__auth_zone;
	}
	public void setChannel__auth_zone(String channel__auth_zone) {
		this.channel__auth_zone = channel__auth_zone;
	}
	public String getChannel__auth_brno() {
		return channel__auth_brno;
	}
	public void setChannel__auth_brno(String channel__auth_brno) {
		this.channel__auth_brno = channel__auth_brno;
	}
	public String getChannel__auth_flag() {
		return channel__auth_flag;
	}
	public void setChannel__auth_flag(String channel__auth_flag) {
		this.channel__auth_flag = channel__auth_flag;
	}
	public String getChannel__tell_pass() {
		return channel__tell_pass;
	}
	public void setChannel__tell_pass(String channel__tell_pass) {
		this.channel__tell_pass = channel__tell_pass;
	}
	/**
	 * prodid and cobprodid are independent fields, so setting one leaves the other unchanged.
	 */
	public String getChannel__prodid() {
		return channel__prodid;
	}
	public void setChannel__prodid(String channel__prodid) {
		this.channel__prodid = channel__prodid;
	}
	public String getChannel__cobprodid() {
		return channel__cobprodid;
	}
	public void setChannel__cobprodid(String channel__cobprodid) {
		this.channel__cobprodid = channel__cobprodid;
	}
	/**
	 * flag1 to flag3 match field1 to field3 only in their names; the code never links them.
	 */
	public String getChannel__flag1() {
		return channel__flag1;
	}
	public void setChannel__flag1(String channel__flag1) {
		this.channel__flag1 = channel__flag1;
	}
	public String getChannel__flag2() {
		return channel__flag2;
	}
	public void setChannel__flag2(String channel__flag2) {
		this.channel__flag2 = channel__flag2;
	}
	public String getChannel__flag3() {
		return channel__flag3;
	}
	public void setChannel__flag3(String channel__flag3) {
		this.channel__flag3 = channel__flag3;
	}
	/**
	 * Setters assign the reference directly and getters return it, so a later get returns the last
	 * value set, null included.
	 */
	public String getChannel__field1() {
		return channel__field1;
	}
	public void setChannel__field1(String channel__field1) {
		this.channel__field1 = channel__field1;
	}
	public String getChannel__field2() {
		return channel__field2;
	}
	public void setChannel__field2(String channel__field2) {
		this.channel__field2 = channel__field2;
	}
	public String getChannel__field3() {
		return channel__field3;
	}
	public void setChannel__field3(String channel__field3) {
		this.channel__field3 = channel__field3;
	}
	public String getChannel__field4() {
		return channel__field4;
	}
	public void setChannel__field4(String channel__field4) {
		this.channel__field4 = channel__field4;
	}
	public String getChannel__field5() {
		return channel__field5;
	}
	public void setChannel__field5(String channel__field5) {
		this.channel__field5 = channel__field5;
	}
	public String getChannel__field6() {
		return channel__field6;
	}
	public void setChannel__field6(String channel__field6) {
		this.channel__field6 = channel__field6;
	}
	public String getChannel__field7() {
		return channel__field7;
	}
	public void setChannel__field7(String channel__field7) {
		this.channel__field7 = channel__field7;
	}
	public String getChannel__field8() {
		return channel__field8;
	}
	public void setChannel__field8(String channel__field8) {
		this.channel__field8 = channel__field8;
	}
	public String getChannel__field9() {
		return channel__field9;
	}
	public void setChannel__field9(String channel__field9) {
		this.channel__field9 = channel__field9;
	}
	/**
	 * The three fields declared first, chan_type, oapp and chan_serialno, get their accessor pairs
	 * here at the end of the class.
	 */
	public String getChannel__chan_type() {
		return channel__chan_type;
	}
	public void setChannel__chan_type(String channel__chan_type) {
		this.channel__chan_type = channel__chan_type;
	}
	public String getChannel__oapp() {
		return channel__oapp;
	}
	public void setChannel__oapp(String channel__oapp) {
		this.channel__oapp = channel__oapp;
	}
	public String getChannel__chan_serialno() {
		return channel__chan_serialno;
	}
	public void setChannel__chan_serialno(String channel__chan_serialno) {
		this.channel__chan_serialno = channel__chan_serialno;
	}

	
	
}
