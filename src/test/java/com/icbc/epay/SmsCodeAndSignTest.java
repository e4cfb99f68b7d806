package com.icbc.epay;

import static com.icbc.epay.PreQueryTest.codeAndMessage;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class SmsCodeAndSignTest extends StandInTestSupport {

	/**
	 * Fields shared by both requests. A null argument is left out of the JSON, which is how the
	 * tests send a missing field.
	 */
	static JSONObject request(String idNo, String mobileNo) {
		return new JSONObject().fluentPut("trx_serno", "T1").fluentPut("card_no", "6222000000000000099")
				.fluentPut("id_no", idNo).fluentPut("mobile_no", mobileNo);
	}

	@Test
	void smsCodeThenSign(CapturedOutput output) throws Exception {
		JSONObject sms = epay("getSmsCode", request("ID-ONE", "13800000003").toJSONString());
		assertEquals(0, sms.getIntValue("return_code"));
		assertEquals("6222000000000000099", sms.getString("card_no"));
		// Group 1 is the six-digit code and group 2 the verify_code_no it was issued under, as in
		// "your verification code is 042137 (VC3)".
		Matcher code = Pattern.compile("your verification code is (\\d+) \\((\\w+)\\)").matcher(output.getOut());
		assertTrue(code.find());
		assertEquals(code.group(2), sms.getString("verify_code_no"));

		JSONObject signed = epay("epaySign", request("ID-ONE", "13800000003").fluentPut("verify_code", code.group(1))
				.fluentPut("verify_code_no", code.group(2)).toJSONString());
		assertEquals(0, signed.getIntValue("return_code"));
		assertEquals("6222000000000000099", signed.getString("card_no"));
		assertTrue(signed.getString("sign_no").length() > 0);
	}

	@Test
	void blanksAreCheckedIdNumberFirst() throws Exception {
		// When both fields are blank, the id number is reported first: 982001 for getSmsCode and
		// 983001 for epaySign. A blank mobile number alone gives 982002 and 983002.
		assertEquals(982001, epay("getSmsCode", request(" ", null).toJSONString()).getIntValue("return_code"));
		assertEquals(982002, epay("getSmsCode", request("ID-ONE", "").toJSONString()).getIntValue("return_code"));
		assertEquals(983001, epay("epaySign", request(null, "").toJSONString()).getIntValue("return_code"));
		assertEquals(983002, epay("epaySign", request("ID-ONE", " ").toJSONString()).getIntValue("return_code"));
	}

	@Test
	void hostErrorsPassThroughUnchanged() throws Exception {
		assertEquals("2 wrong verification code", codeAndMessage(epay("epaySign",
				request("ID-ONE", "13800000003").fluentPut("verify_code", "x").fluentPut("verify_code_no", "none").toJSONString())));
		assertEquals("1 card or mobile number is not the customer's",
				codeAndMessage(epay("getSmsCode", request("ID-ONE", "13800000001").toJSONString())));
	}
}
