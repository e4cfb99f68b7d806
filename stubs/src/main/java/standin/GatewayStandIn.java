/*
 * Stand-in for the bank's API gateway and the hosts behind it, which can't be had here: an HTTP
 * server on loopback that answers the five APIs the program calls from a JSON data file of
 * customers, their reserved mobile numbers and their cards. Any other path gets a negative
 * return_code, the platform's own failure.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class GatewayStandIn implements HttpHandler {

	private final JSONArray customers;

	/** verify_code_no to the code and card it was issued for. */
	private final Map<String, JSONObject> issued = new ConcurrentHashMap<>();

	private final AtomicLong serial = new AtomicLong();

	private final SecureRandom random = new SecureRandom();

	private GatewayStandIn(JSONArray customers) {
		this.customers = customers;
	}

	public static HttpServer start(int port, String dataFile) throws IOException {
		JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new GatewayStandIn(data.getJSONArray("customers")));
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		if (!"POST".equals(exchange.getRequestMethod())) {
			exchange.sendResponseHeaders(405, -1);
			exchange.close();
			return;
		}
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			body = formParameter(body, "biz_content");
		}
		JSONObject reply;
		try {
			reply = answer(exchange.getRequestURI().getPath(), JSON.parseObject(body));
		} catch (RuntimeException e) {
			reply = fail(-2, "bad request: " + e.getMessage());
		}
		byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream stream = exchange.getResponseBody()) {
			stream.write(out);
		}
	}

	private static String formParameter(String form, String name) {
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && name.equals(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8))) {
				return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	private JSONObject answer(String path, JSONObject req) {
		switch (path) {
		case "/csi/client/information/V2/search":
			return search(req.getJSONObject("private"));
		case "/csi/phone/info/V1/query":
			return phones(customer("cino", req.getJSONObject("input").getString("custno")));
		case "/mybank/customer/cardsinfo/query/V1":
			return cards(req);
		case "/ccap/ncpay/getsmsverificationcode4sign/invoke/V2":
			return smsCode(req);
		case "/ccap/ncpay/signncpayagreement/invoke/V2":
			return sign(req);
		default:
			return fail(-1, "no such api: " + path);
		}
	}

	private JSONObject search(JSONObject person) {
		JSONObject customer = customer("id_no", person.getString("lgldocno"));
		if (customer == null || !customer.getString("name").equals(person.getString("name"))) {
			return fail(1, "no customer of that id number and name");
		}
		JSONObject result1 = new JSONObject();
		result1.put("individualid", customer.getString("cino"));
		return ok().fluentPut("result1", result1);
	}

	private JSONObject phones(JSONObject customer) {
		if (customer == null || !customer.containsKey("mobiles")) {
			return fail(1, "no phone information for the customer");
		}
		JSONArray out = new JSONArray();
		for (Object mobile : customer.getJSONArray("mobiles")) {
			out.add(new JSONObject().fluentPut("no_body", mobile));
		}
		JSONObject inqwork = new JSONObject().fluentPut("items", String.valueOf(out.size()));
		return ok().fluentPut("inqwork", inqwork).fluentPut("out", out);
	}

	private JSONObject cards(JSONObject req) {
		JSONObject customer = customer("cino", req.getString("cino"));
		if (customer == null) {
			return fail(1, "no customer of that number");
		}
		JSONArray cards = customer.getJSONArray("cards");
		int from = 0;
		if ("3".equals(req.getString("pg_flag"))) {
			from = indexOfCard(cards, req.getString("nextmdcardno")) + 1;
			if (from == 0) {
				return fail(1, "no such card to page from");
			}
		}
		int to = Math.min(cards.size(), from + req.getIntValue("pg_maxnum"));
		List<Object> page = cards.subList(from, to);
		return ok().fluentPut("result_num", String.valueOf(page.size()))
				.fluentPut("cardsinfo", page)
				.fluentPut("cardflag", to == cards.size() ? "6" : "1");
	}

	private JSONObject smsCode(JSONObject req) {
		JSONObject customer = customer("id_no", req.getString("id_no"));
		String cardNo = req.getString("card_no");
		if (customer == null || indexOfCard(customer.getJSONArray("cards"), cardNo) < 0
				|| !customer.containsKey("mobiles") || !customer.getJSONArray("mobiles").contains(req.getString("mobile_no"))) {
			return fail(1, "card or mobile number is not the customer's");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		String verifyCodeNo = "VC" + serial.incrementAndGet();
		issued.put(verifyCodeNo, new JSONObject().fluentPut("code", code).fluentPut("card_no", cardNo));
		System.out.println("SMS to " + req.getString("mobile_no") + ": your verification code is " + code
				+ " (" + verifyCodeNo + ")");
		return ok().fluentPut("trx_serno", req.getString("trx_serno")).fluentPut("card_no", cardNo)
				.fluentPut("verify_code_no", verifyCodeNo);
	}

	private JSONObject sign(JSONObject req) {
		String verifyCodeNo = String.valueOf(req.getString("verify_code_no"));
		JSONObject code = issued.get(verifyCodeNo);
		if (code == null || !code.getString("code").equals(req.getString("verify_code"))) {
			return fail(2, "wrong verification code");
		}
		issued.remove(verifyCodeNo);
		return ok().fluentPut("trx_serno", req.getString("trx_serno"))
				.fluentPut("card_no", code.getString("card_no"))
				.fluentPut("sign_no", "SN" + serial.incrementAndGet());
	}

	private JSONObject customer(String key, String value) {
		for (int i = 0; i < customers.size(); i++) {
			if (customers.getJSONObject(i).getString(key).equals(value)) {
				return customers.getJSONObject(i);
			}
		}
		return null;
	}

	private static int indexOfCard(JSONArray cards, String cardNo) {
		for (int i = 0; i < cards.size(); i++) {
			if (cards.getJSONObject(i).getString("mdcardno").equals(cardNo)) {
				return i;
			}
		}
		return -1;
	}

	private static JSONObject ok() {
		return new JSONObject().fluentPut("return_code", 0).fluentPut("return_msg", "success");
	}

	private static JSONObject fail(int code, String msg) {
		return new JSONObject().fluentPut("return_code", code).fluentPut("return_msg", msg);
	}
}
