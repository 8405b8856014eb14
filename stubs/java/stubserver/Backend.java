/*
 * Keeps all users, sessions, codes, loans, investments and fund flows in memory, rebuilt from
 * seed.json each time the process starts, so nothing outlives a restart. Each request goes through
 * handle, which holds the object's lock, clears the success message, runs route and turns a thrown
 * Fail into its code, message and data; any other runtime exception becomes E00002. Loan sale
 * windows are counted from the moment the backend started, not from fixed dates, so a loan's
 * status and phase move on while the stub keeps running. SMS codes and card verify amounts only go
 * to standard output through log.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in backend: the state (users, sessions, SMS codes, cards, money, loans, investments,
 * fund-flow records) and the rules of the endpoints the app calls. Seed data: stubs/seed.json.
 * Replies are the envelope {code, msg, data} that BaseResponse parses. Used by StubServer.
 */
class Backend {

	static final long DAY = 86400000L, IDLE = 30 * 60000L, CODE_LIFE = 10 * 60000L;
	static final String[] FLOW_TYPES = { "全部", "充值", "提现", "购买", "结算", "其他", "转让", "手续费", "奖励", "如意宝" };
	static final String[] CARD_FIELDS = { "cardNo", "bankCode", "accountBankId", "realName", "idNo", "phoneNo", "isArea",
			"bankProvince", "provinceCode", "bankCity", "cityCode", "quickCode" };

	static class Fail extends RuntimeException {
		final String code;
		final Object data;

		Fail(String code, String msg, Object data) {
			super(msg);
			this.code = code;
			this.data = data;
		}
	}

	static class User {
		int id, status = 1, riskLevel, failedLogins;
		String userName, mobile, pwd, payPwd, realName, idCardNo, riskLevelValue = "", recommended;
		boolean blocked, oldPhoneChecked, chargeProtocol;
		BigDecimal cash = BigDecimal.ZERO, earnings = BigDecimal.ZERO, verifyAmount;
		JSONObject card;
	}

	static class Session {
		User user;
		long lastUse;
	}

	static class Code {
		String code;
		long sent;
	}

	static class Loan {
		JSONObject seed;
		String id;
		BigDecimal amount, price, remaining;
		double rate;
		long openStart, openEnd;
		int termDays;
	}

	static class Invest {
		int id, shares;
		User user;
		Loan loan;
		BigDecimal amount, interest;
		long time;
		String status = "100", recommendCode, provinceCode;
	}

	static class Flow {
		int id, type;
		User user;
		BigDecimal amount;
		long time;
		String comment;
	}

	final JSONObject seed;
	final long started = System.currentTimeMillis();
	final Random random = new Random();
	String base = "";
	int seq = 10000;
	final List<User> users = new ArrayList<User>();
	final Map<String, Session> sessions = new HashMap<String, Session>();
	final Map<String, Code> codes = new HashMap<String, Code>(); // purpose:mobile
	final Map<String, String> lastSms = new HashMap<String, String>(); // mobile -> code
	final Map<String, String> captchas = new HashMap<String, String>(); // userName -> text
	final Map<String, Loan> loans = new LinkedHashMap<String, Loan>();
	final List<Invest> invests = new ArrayList<Invest>();
	final List<Flow> flows = new ArrayList<Flow>();

	Backend() {
		try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
			seed = JSON.parseObject(in, StandardCharsets.UTF_8, JSONObject.class);
		} catch (Exception e) {
			throw new IllegalStateException("seed.json not on the classpath", e);
		}
		for (Object o : seed.getJSONArray("users")) {
			JSONObject j = (JSONObject) o;
			User u = newUser(j.getString("userName"), j.getString("password"));
			u.payPwd = j.getString("payPwd");
			u.realName = j.getString("realName");
			u.idCardNo = j.getString("idCardNo");
			u.status = j.getIntValue("status");
			u.riskLevel = j.getIntValue("riskLevel");
			u.riskLevelValue = nz(j.getString("riskLevelValue"));
			u.cash = money(j.getString("cash"));
			u.card = j.getJSONObject("card");
		}
		for (Object o : seed.getJSONArray("loans")) {
			JSONObject j = (JSONObject) o;
			Loan l = new Loan();
			l.seed = j;
			l.id = j.getString("loanId");
			l.amount = money(j.getString("amount"));
			l.price = money(j.getString("amountForEachShare"));
			l.remaining = l.amount.subtract(money(j.getString("sold")));
			l.rate = j.getDoubleValue("annualInterestRate");
			// Counting from started means a seed loan with openStartDays 0 and openDays 7 is on
			// sale from startup for seven days. Restarting the stub moves both ends.
			l.openStart = started + j.getIntValue("openStartDays") * DAY;
			l.openEnd = l.openStart + j.getIntValue("openDays") * DAY;
			l.termDays = j.getIntValue("termCount") * (j.getIntValue("termUnit") == 3 ? 30 : 1);
			loans.put(l.id, l);
		}
	}

	// ---------------------------------------------------------------- endpoints

	private String done; // the success msg of the request in hand; TixianActivity shows it

	synchronized JSONObject handle(String path, Map<String, String> p) {
		JSONObject r;
		try {
			done = "";
			Object data = route(path, p);
			r = reply("C00000", done, data);
		} catch (Fail f) {
			r = reply(f.code, f.getMessage(), f.data);
		} catch (RuntimeException e) {
			e.printStackTrace();
			r = reply("E00002", "参数错误", null);
		}
		if (path.startsWith("/area/") || path.equals("/bank/getBankListById")) // AreaInfo/SubBankInfo read the second envelope
			r.putAll(obj("ec", r.get("code"), "em", r.get("msg"), "cd", r.get("data")));
		return r;
	}

	private Object route(String path, Map<String, String> p) {
		User u;
		switch (path) {
		case "/login/userLogin":
			return login(p);
		case "/login/logout":
			sessions.remove(nz(p.get("token")));
			return null;
		case "/regist/regAccount": {
			String phone = p.get("phone");
			check(phone != null && phone.matches("1\\d{10}"), "E00002", "手机号格式不正确");
			check(findUser(phone) == null, "E00005", "该手机号已注册");
			check(!empty(p.get("password")), "E00002", "请输入密码");
			verify("SEND_BY_REGIST_ACCOUNT", phone, p.get("phoneVerify"), true);
			u = newUser(phone, p.get("password"));
			u.recommended = p.get("recommended");
			return obj("token", newSession(u));
		}
		case "/message/sendVeirfyCode": {
			String bt = nz(p.get("businessType")), mobile = p.get("mobile");
			if (bt.startsWith("SEND_BY_MODIFY")) {
				u = session(p);
				if (bt.equals("SEND_BY_MODIFY_PWD") || bt.equals("SEND_BY_MODIFY_PAY_PWD"))
					mobile = u.mobile;
				else if (bt.equals("SEND_BY_MODIFY_PHONE_OLD"))
					check(u.mobile.equals(mobile), "E00007", "手机号与当前手机号不一致");
				else
					check(findUser(mobile) == null, "E00005", "该手机号已注册");
			} else if (bt.equals("SEND_BY_REGIST_ACCOUNT")) {
				check(findUser(mobile) == null, "E00005", "该手机号已注册");
			} else {
				check(bt.equals("SEND_BY_FIND_PWD"), "E00002", "业务类型错误");
				check(findUser(mobile) != null, "E00008", "该手机号未注册");
			}
			send(bt, mobile);
			return null;
		}
		case "/message/checkVeirfyCode": {
			String bt = nz(p.get("businessType")), mobile = p.get("mobile");
			u = bt.startsWith("SEND_BY_MODIFY") ? session(p) : null;
			verify(bt, mobile == null && u != null ? u.mobile : mobile, p.get("phoneVerify"), false);
			if (bt.equals("SEND_BY_MODIFY_PAY_PWD"))
				check(nz(u.idCardNo).equalsIgnoreCase(p.get("idCardNo")), "E00006", "身份证号不正确");
			if (bt.equals("SEND_BY_MODIFY_PHONE_OLD"))
				u.oldPhoneChecked = u.mobile.equals(mobile);
			return null;
		}
		case "/updatePassword/reSetLoginPassword":
			u = session(p);
			check(!empty(p.get("newPwd")), "E00002", "请输入新密码");
			verify("SEND_BY_MODIFY_PWD", u.mobile, p.get("phoneVerify"), true);
			u.pwd = p.get("newPwd");
			return null;
		case "/updatePayPassword/resetPayPwdPhone":
			u = session(p);
			check(!empty(p.get("newPwd")), "E00002", "请输入新支付密码");
			check(nz(u.idCardNo).equalsIgnoreCase(p.get("idCardNo")), "E00006", "身份证号不正确");
			verify("SEND_BY_MODIFY_PAY_PWD", u.mobile, p.get("phoneVerify"), true);
			u.payPwd = p.get("newPwd");
			return null;
		case "/findPassword/findLoginPwdByPhone":
			u = findUser(p.get("phone"));
			check(u != null, "E00008", "该手机号未注册");
			check(!empty(p.get("newPwd")), "E00002", "请输入新密码");
			verify("SEND_BY_FIND_PWD", p.get("phone"), p.get("phoneVerify"), true);
			u.pwd = p.get("newPwd");
			u.failedLogins = 0;
			return null;
		case "/updateMobile/checkBalanceForUpdateMobile":
			session(p);
			return null;
		case "/updateMobile/checkNewMobileForUpdatePhone": {
			u = session(p);
			String phone = p.get("newPhone");
			check(u.oldPhoneChecked, "E00009", "请先验证原手机号");
			check(phone != null && findUser(phone) == null, "E00005", "该手机号已注册");
			verify("SEND_BY_MODIFY_PHONE", phone, p.get("phoneVerify"), true);
			if (u.userName.equals(u.mobile))
				u.userName = phone;
			u.mobile = phone;
			u.oldPhoneChecked = false;
			return null;
		}
		case "/modifyBankCardController/getBindedInfo":
			needCard(session(p));
			return null;
		case "/modifyBankCardController/sendVCodeByQuickPay":
			needCard(session(p));
			send("QUICK_PAY", card(p, true).getString("phoneNo"));
			return null;
		case "/modifyBankCardController/modifyBankCard": {
			u = needCard(session(p));
			JSONObject c = card(p, true);
			check(c.getString("realName").equals(u.realName) && c.getString("idNo").equalsIgnoreCase(u.idCardNo), "E00062",
					"持卡人须与实名信息一致");
			verify("QUICK_PAY", c.getString("phoneNo"), p.get("phoneVerify"), true);
			u.card = c;
			return null;
		}
		case "/regist/sendVCodeByQuickPay":
			session(p);
			send("QUICK_PAY", card(p, true).getString("phoneNo"));
			return null;
		case "/regist/bindBankByQuickPay": {
			u = session(p);
			check(u.status < 3, "E00061", "已绑定银行卡");
			JSONObject c = card(p, true);
			verify("QUICK_PAY", c.getString("phoneNo"), p.get("phoneVerify"), true);
			bind(u, c);
			u.status = u.payPwd != null ? 4 : 3;
			return null;
		}
		case "/bank/getBankCodesForQuickPay":
		case "/bank/getBankCodes": {
			boolean quick = path.endsWith("QuickPay");
			JSONArray first = new JSONArray(), other = new JSONArray();
			for (Object o : seed.getJSONArray("banks")) {
				JSONObject b = (JSONObject) o;
				JSONObject row = quick
						? obj("bankCode", b.getString("code"), "bankName", b.getString("name"), "quickCode", b.getString("quickCode"),
								"isArea", b.getString("isArea"), "id", b.getString("code"), "display", "1", "status", "1")
						: obj("pubName", b.getString("code"), "pubValue", b.getString("name"), "isArea", b.getIntValue("isArea"),
								"pubCode", b.getString("quickCode"));
				(b.getBooleanValue("first") ? first : other).add(row);
			}
			return obj("show_bankCode_first", first, "show_bankCode_other", other);
		}
		case "/area/getAllProvinceinfo":
		case "/loan/getLoanProvince": {
			if (path.startsWith("/loan"))
				session(p);
			JSONArray rows = new JSONArray();
			for (Object o : seed.getJSONArray("provinces")) {
				JSONObject r = (JSONObject) o;
				rows.add(obj("pifCode", r.getString("pifCode"), "pifName", r.getString("pifName"), "id", r.getString("pifCode"), "page", "1"));
			}
			return rows;
		}
		case "/area/getCityinfoByPcode": {
			JSONArray rows = new JSONArray();
			for (Object o : seed.getJSONArray("provinces")) {
				JSONObject r = (JSONObject) o;
				if (r.getString("pifCode").equals(p.get("pcode")))
					for (Object c : r.getJSONArray("cities"))
						rows.add(obj("citCode", ((JSONObject) c).getString("citCode"), "citName", ((JSONObject) c).getString("citName"),
								"citProvince", r.getString("pifCode"), "id", ((JSONObject) c).getString("citCode"), "page", "1"));
			}
			return rows;
		}
		case "/bank/getBankListById": {
			String key = nz(p.get("bankCodeKey")), code = key.split("_", 2)[0];
			String word = key.indexOf('_') < 0 ? "" : key.substring(key.indexOf('_') + 1).replace("null", "");
			JSONArray rows = new JSONArray();
			for (Object o : seed.getJSONArray("branches")) {
				JSONObject b = (JSONObject) o;
				if (b.getString("bankCode").equals(code) && b.getString("bankName").contains(word))
					rows.add(obj("bankId", b.getString("bankId"), "bankName", b.getString("bankName")));
			}
			return rows;
		}
		case "/regist/sendVCodeForAccount":
			send("ACCOUNT", session(p).mobile);
			return null;
		case "/regist/sendVCodeForBindBank":
			send("BIND_BANK", session(p).mobile);
			return null;
		case "/regist/sendVCodeForPayPwd":
			send("PAY_PWD", session(p).mobile);
			return null;
		case "/regist/bindBank": {
			u = session(p);
			check(u.status < 3, "E00061", "已绑定银行卡");
			JSONObject c = card(p, false);
			verify("BIND_BANK", u.mobile, p.get("phoneVerify"), true);
			bind(u, c);
			// No money goes to the card. The amount is drawn at random: nextInt(99) plus 1 gives 1
			// to 99 cents, so 0.01 to 0.99. Only the console log shows it.
			u.verifyAmount = new BigDecimal(1 + random.nextInt(99)).movePointLeft(2);
			log("verify amount for " + u.userName + " (card " + c.getString("cardNo") + "): " + u.verifyAmount);
			u.status = 2;
			return null;
		}
		case "/regist/backForBindBank": {
			JSONObject c = (JSONObject) needCard(session(p)).card.clone();
			c.put("accountBankName", branchName(c.getString("accountBankId")));
			return c;
		}
		case "/regist/getIsVerify":
			return obj("isVerify", true, "phone", mask(session(p).mobile, 3));
		case "/regist/getVBankInfo":
			u = needCard(session(p));
			return obj("bankName", u.card.getString("bankName"), "cardNo", mask(u.card.getString("cardNo"), 6));
		case "/bank/getVerifyBankCardChannel":
			session(p);
			return obj("verifyBankCardChannel", 1, "minPayAmount", "0.01");
		case "/regist/verifyAmount":
			u = session(p);
			check(u.status == 2 || u.status == 3 && u.payPwd == null, "E00050", "当前无需验证金额"); // again while the pay password is unset
			check(money(p.get("amount")).compareTo(u.verifyAmount) == 0, "E00051", "验证金额不正确");
			u.status = 3;
			return null;
		case "/regist/registPayPwd": {
			u = session(p);
			check(u.status >= 3, "E00052", "请先完成银行卡绑定");
			check(!empty(p.get("payPwd")), "E00002", "请输入支付密码");
			verify("PAY_PWD", u.mobile, p.containsKey("phoneVerify") ? p.get("phoneVerify") : p.get("phoneverify"), true);
			u.payPwd = p.get("payPwd");
			u.status = 4;
			return null;
		}
		case "/homePage/getBanners": {
			JSONArray rows = new JSONArray();
			for (Object o : seed.getJSONArray("banners")) {
				JSONObject b = (JSONObject) ((JSONObject) o).clone();
				b.put("bannerPic", abs(b.getString("bannerPic")));
				b.put("triggerContent", abs(b.getString("triggerContent")));
				rows.add(b);
			}
			return obj("bannerList", rows);
		}
		case "/loan/getLoanListAll": // the same list, for a logged-in user
			session(p);
		case "/loan/getLoanList": {
			JSONArray rows = new JSONArray();
			for (Loan l : loans.values())
				rows.add(loanJson(l));
			JSONObject d = page(rows, p, "loanList");
			d.put("systemTime", String.valueOf(now()));
			return d;
		}
		case "/loan/getLoanDetail": {
			Loan l = loan(p);
			JSONObject d = loanJson(l);
			d.putAll(obj("amountShow", show(l.amount), "activityStatus", "0", "minInvestUnitShow", l.seed.getString("minInvestUnit") + "份",
					"openTime", time(l.openStart), "openEndTime", time(l.openEnd), "investableAmount", plain(l.remaining),
					"redeemRate", "0", "accrualBenchmark", "365"));
			return d;
		}
		case "/loan/getLoanDetailForInverst": {
			u = session(p);
			Loan l = loan(p);
			JSONObject d = loanJson(l);
			d.putAll(obj("investmentAmount", show(l.remaining), "loanStatus", status(l), "cash", plain(u.cash), "cashShow", show(u.cash),
					"termCountShow", l.seed.getString("termCount") + (l.seed.getIntValue("termUnit") == 3 ? "个月" : "天"),
					"amountForEachShare", plain(l.price), "protocolList", protocols()));
			return d;
		}
		case "/protocol/getProtocolData":
			loan(p);
			return obj("protocolList", protocols());
		case "/invest/doInvest":
			return invest(session(p), loan(p), p);
		case "/userInvest/getMyInvestDatas": {
			u = session(p);
			int type = parseInt(p.get("type"));
			Map<Loan, List<Invest>> byLoan = new LinkedHashMap<Loan, List<Invest>>();
			for (int k = invests.size() - 1; k >= 0; k--) {
				Invest i = invests.get(k);
				if (i.user == u && (type <= 0 || phase(i.loan) == type)) {
					if (!byLoan.containsKey(i.loan))
						byLoan.put(i.loan, new ArrayList<Invest>());
					byLoan.get(i.loan).add(i);
				}
			}
			JSONArray rows = new JSONArray();
			for (Map.Entry<Loan, List<Invest>> e : byLoan.entrySet())
				rows.add(historyRow(u, e.getKey(), e.getValue()));
			JSONObject d = page(rows, p, "datas");
			d.put("userInfo", holdings(u));
			return d;
		}
		case "/userInvest/getLoanInvestorRecord": {
			u = session(p);
			Loan l = loan(p);
			JSONArray rows = new JSONArray();
			for (int k = invests.size() - 1; k >= 0; k--) {
				Invest i = invests.get(k);
				if (i.user == u && i.loan == l)
					rows.add(recordRow(i));
			}
			return page(rows, p, "datas");
		}
		case "/revokeInvest/revokeMyInvest":
		case "/revokeInvest/revokeOneInvest": {
			u = session(p);
			payPwd(u, p.get("password"));
			int n = 0;
			for (Invest i : invests) {
				if (i.user == u && i.loan.id.equals(p.get("loanId")) && revocable(i)
						&& (path.endsWith("MyInvest") || String.valueOf(i.id).equals(p.get("investId")))) {
					i.status = "410";
					i.loan.remaining = i.loan.remaining.add(i.amount);
					u.cash = u.cash.add(i.amount);
					flow(u, 3, i.amount, "撤销投资：" + i.loan.seed.getString("title"));
					n++;
				}
			}
			check(n > 0, "E00030", "没有可撤销的投资");
			return null;
		}
		case "/charge/queryCharge":
			u = needCard(session(p));
			return obj("cash", plain(u.cash), "bankName", u.card.getString("bankName"), "bankCode", u.card.getString("bankCode"),
					"cardNo", mask(u.card.getString("cardNo"), 6), "protocol", u.chargeProtocol ? 1 : 0, "minInterval", 1,
					"maxInterval", 50000, "minIntervalShow", show(money("1")), "maxIntervalShow", show(money("50000")), "phone",
					mask(u.mobile, 3));
		case "/charge/withholdCharge": {
			u = needCard(session(p));
			payPwd(u, p.get("payPwd"));
			BigDecimal a = money(p.get("chargeAmount"));
			check(a.compareTo(BigDecimal.ONE) >= 0 && a.compareTo(new BigDecimal(50000)) <= 0, "E00040", "充值金额须在1.00元至50,000.00元之间");
			// The balance is credited straight away; no bank is charged, and the charge never
			// comes back as pending or failed.
			u.cash = u.cash.add(a);
			u.chargeProtocol = true;
			flow(u, 1, a, "银行卡代扣充值：" + u.card.getString("bankName"));
			return obj("userAmount", plain(u.cash));
		}
		case "/charge/getCashData":
			u = needCard(session(p));
			return obj("bankName", u.card.getString("bankName"), "cardNo", mask(u.card.getString("cardNo"), 6), "amount", plain(u.cash),
					"amountShow", show(u.cash));
		case "/charge/doCash": {
			u = needCard(session(p));
			payPwd(u, p.get("payPwd"));
			BigDecimal a = money(p.get("amount"));
			check(a.signum() > 0, "E00002", "请输入提现金额");
			check(a.compareTo(u.cash) <= 0, "E00041", "提现金额超过可用余额");
			// Only the balance drops; no payout reaches the card, and the flow is recorded as done
			// at once.
			u.cash = u.cash.subtract(a);
			String card = u.card.getString("bankName") + "（尾号" + last4(u.card.getString("cardNo")) + "）";
			flow(u, 2, a.negate(), "提现到" + card);
			done = "提现" + show(a) + "已提交，将转入" + card;
			return obj("amt", show(u.cash)); // TixianView.reset shows it as the available amount
		}
		case "/user/getRecordList": {
			u = session(p);
			int type = parseInt(p.get("type"));
			JSONArray rows = new JSONArray();
			for (int k = flows.size() - 1; k >= 0; k--) {
				Flow f = flows.get(k);
				if (f.user == u && (type <= 0 || f.type == type))
					rows.add(obj("id", String.valueOf(f.id), "userId", String.valueOf(u.id), "tradeType", FLOW_TYPES[f.type], "accountType",
							"现金账户", "dealAmount", signed(f.amount), "createDate", time(f.time)));
			}
			return page(rows, p, "recordList");
		}
		case "/user/moneyRecordDetail": {
			u = session(p);
			for (Flow f : flows)
				if (f.user == u && String.valueOf(f.id).equals(p.get("recordId")))
					return obj("id", String.valueOf(f.id), "type", String.valueOf(f.type), "amount", signed(f.amount), "typeName",
							FLOW_TYPES[f.type], "tradeTime", time(f.time), "tradeComment", f.comment);
			throw new Fail("E00070", "记录不存在", null);
		}
		case "/config/get":
			check("online.service.host".equals(p.get("key")), "E00002", "配置项不存在");
			return abs(seed.getString("serviceHost"));
		case "/bankCardModify/unBindCrad":
			u = needCard(session(p));
			check(u.cash.signum() == 0 && holdings(u).getBigDecimal("investAmount").signum() == 0, "E00063", "账户尚有余额或在投资产，无法解绑");
			u.card = null;
			u.status = 1;
			return null;
		default:
			throw new Fail("S00404", "接口不存在：" + path, null);
		}
	}

	private JSONObject login(Map<String, String> p) {
		String name = nz(p.get("userName"));
		User u = findUser(name);
		check(u == null || !u.blocked, "M00012", "账户已被冻结，请联系客服");
		if (u != null && u.failedLogins >= 3) {
			String c = captchas.remove(name); // one try per picture
			check(c != null && c.equalsIgnoreCase(p.get("vcode")), "W00003", "验证码错误", obj("isVerfyCode", 1));
		}
		if (u == null || !u.pwd.equals(p.get("password"))) {
			if (u != null)
				u.failedLogins++;
			throw new Fail("P00012", "用户名或密码错误", obj("isVerfyCode", u != null && u.failedLogins >= 3 ? 1 : 0));
		}
		u.failedLogins = 0;
		return account(u, newSession(u));
	}

	private Object invest(User u, Loan l, Map<String, String> p) {
		JSONObject s = l.seed;
		check(status(l) == 1, "E00010", "该产品当前不可购买");
		payPwd(u, p.get("payPwd"));
		boolean all = "1".equals(p.get("buyLeftAll"));
		int shares = all ? l.remaining.divide(l.price, 0, RoundingMode.DOWN).intValue() : parseInt(p.get("investUnit"));
		BigDecimal amount = l.price.multiply(new BigDecimal(shares));
		check(shares > 0 && amount.compareTo(l.remaining) <= 0, "E00011", "购买份数超过剩余可投份数");
		check(all || shares >= s.getIntValue("minInvestUnit") && shares <= s.getIntValue("maxInvestUnit"), "E00011",
				"购买份数须在" + s.getIntValue("minInvestUnit") + "至" + s.getIntValue("maxInvestUnit") + "份之间");
		if (s.getIntValue("loanSellType") == 0)
			check(s.getJSONArray("provinces").contains(p.get("provinceCode")), "E00012", "该产品不在所选地区销售");
		check(!s.getBooleanValue("riskRequired") || u.riskLevel > 0, "W00018", "购买该产品前请先完成风险评估");
		check(u.cash.compareTo(amount) >= 0, "M02005", "账户余额不足，请先充值");
		Invest i = new Invest();
		i.id = ++seq;
		i.user = u;
		i.loan = l;
		i.shares = shares;
		i.amount = amount;
		i.interest = amount.multiply(new BigDecimal(l.rate * l.termDays / 36500.0)).setScale(2, RoundingMode.DOWN);
		i.time = now();
		i.recommendCode = p.get("recommendCode");
		i.provinceCode = p.get("provinceCode");
		invests.add(i);
		u.cash = u.cash.subtract(amount);
		l.remaining = l.remaining.subtract(amount);
		flow(u, 3, amount.negate(), "购买" + s.getString("title") + " " + shares + "份");
		return obj("investAmount", show(amount));
	}

	// ---------------------------------------------------------------- views of the state

	JSONObject account(User u, String token) {
		JSONObject j = holdings(u);
		boolean invested = false;
		for (Invest i : invests)
			invested |= i.user == u;
		j.putAll(obj("token", token, "userId", String.valueOf(u.id), "userName", u.userName, "mobile", u.mobile, "realName", nz(u.realName),
				"idCardNo", nz(u.idCardNo), "cardNo", u.card == null ? "" : mask(u.card.getString("cardNo"), 6), "bankName",
				u.card == null ? "" : u.card.getString("bankName"), "cash", plain(u.cash), "interestAmount", plain(u.earnings),
				"totalInvestInterest", plain(u.earnings), "isInvest", invested, "status", u.status, "isVerfyCode", 0, "riskLevel",
				u.riskLevel, "riskLevelValue", u.riskLevelValue));
		return j;
	}

	private JSONObject holdings(User u) {
		BigDecimal frozen = BigDecimal.ZERO, frozenInterest = BigDecimal.ZERO, principal = BigDecimal.ZERO, interest = BigDecimal.ZERO;
		for (Invest i : invests) {
			if (i.user == u && i.status.equals("100")) {
				principal = principal.add(i.amount);
				interest = interest.add(i.interest);
				if (phase(i.loan) == 1) {
					frozen = frozen.add(i.amount);
					frozenInterest = frozenInterest.add(i.interest);
				}
			}
		}
		return obj("totalEarnings", plain(u.earnings), "toBeCollectedPrincipal", plain(principal), "toBeCollectedInterest", plain(interest),
				"toBeCollectedPrincipalInterest", plain(principal.add(interest)), "frozenInvestCash", plain(frozen),
				"frozenInvestInterest", plain(frozenInterest), "frozenWithdrawCash", "0.00", "investAmount", plain(principal));
	}

	private JSONObject loanJson(Loan l) {
		JSONObject j = new JSONObject(true);
		for (String k : new String[] { "loanId", "title", "loanType", "annualInterestRate", "minInvestUnit", "maxInvestUnit", "termCount",
				"termUnit", "loanSellType" })
			j.put(k, l.seed.getString(k));
		BigDecimal bought = l.amount.subtract(l.remaining);
		j.putAll(obj("amount", plain(l.amount), "purchaseAmount", plain(bought), "purchaseAmountShow", show(bought), "amountForEachShareShow",
				show(l.price), "loanStatus", String.valueOf(status(l)), "borrowBearingStartDate", date(bearingStart(l)),
				"borrowBearingEndDate", date(bearingEnd(l)), "openStartDate", String.valueOf(l.openStart), "openEndDate",
				String.valueOf(l.openEnd), "investableAmountShow", show(l.remaining), "biddingAmount", plain(bought), "remainingAmount",
				plain(l.remaining)));
		return j;
	}

	private JSONObject historyRow(User u, Loan l, List<Invest> list) {
		BigDecimal amount = BigDecimal.ZERO, interest = BigDecimal.ZERO;
		boolean active = false, revocable = false;
		for (Invest i : list) {
			if (i.status.equals("100")) {
				amount = amount.add(i.amount);
				interest = interest.add(i.interest);
				active = true;
			}
			revocable |= revocable(i);
		}
		JSONObject j = loanJson(l);
		j.putAll(obj("revokeStatus", revocable ? "1" : "0", "status", active ? "100" : "410", "isAllowRedeem", "0", "investorUserId",
				String.valueOf(u.id), "investAmount", plain(amount), "toBeCollectedPrincipal", plain(amount), "toBeCollectedInterest",
				plain(interest), "investTime", time(list.get(0).time), "investEndTime", date(bearingEnd(l)), "receivedAmount", "0.00", "type",
				String.valueOf(phase(l))));
		return j;
	}

	private JSONObject recordRow(Invest i) {
		Loan l = i.loan;
		JSONObject s = l.seed;
		return obj("inverstId", String.valueOf(i.id), "investAmount", plain(i.amount), "receivedAmount", "0.00", "status", i.status, "type", 1,
				"loanId", Integer.parseInt(l.id), "investorUserId", i.user.id, "annualInterestRate", (int) l.rate, "collectedInterest", 0,
				"loanType", s.getIntValue("loanType"), "loanSellType", s.getIntValue("loanSellType"), "termCount", s.getIntValue("termCount"),
				"termUnit", s.getIntValue("termUnit"), "isAllowRedeem", 0, "loanStatus", status(l), "revokeStatus", revocable(i) ? 1 : 0,
				"isRevokeInRaiseTime", 1, "title", s.getString("title"), "amount", plain(l.amount), "investTime", time(i.time),
				"investEndTime", date(bearingEnd(l)), "investEndTime_", date(bearingEnd(l)), "biddingAmount", plain(i.amount),
				"toBeCollectedPrincipal", plain(i.status.equals("100") ? i.amount : BigDecimal.ZERO), "toBeCollectedInterest",
				plain(i.status.equals("100") ? i.interest : BigDecimal.ZERO), "borrowBearingStartDate", date(bearingStart(l)),
				"borrowBearingEndDate", date(bearingEnd(l)));
	}

	private JSONArray protocols() {
		JSONArray rows = new JSONArray();
		for (Object o : seed.getJSONArray("protocols")) {
			JSONObject r = (JSONObject) ((JSONObject) o).clone();
			r.put("url", abs(r.getString("url")));
			rows.add(r);
		}
		return rows;
	}

	// html page of seed.pages (title, text); the risk assessment page sets the session user's level
	synchronized String page(String path, Map<String, String> q) {
		String extra = "";
		// The page asks no questions. Without a level it lists three links. Following one sets the
		// session user's level from 1 to 3 and calls the app's riskAssessmentFinished hook when
		// the page runs inside the app.
		if (path.equals("/view/page/assessment.html")) {
			Session s = sessions.get(nz(q.get("token")));
			if (s != null && q.containsKey("level")) {
				s.user.riskLevel = parseInt(q.get("level"));
				s.user.riskLevelValue = new String[] { "", "保守型", "稳健型", "进取型" }[Math.max(0, Math.min(3, s.user.riskLevel))];
				extra = "<p>评估结果：" + s.user.riskLevelValue + "</p><script>window.androidjs&&androidjs.riskAssessmentFinished('"
						+ s.user.riskLevelValue + "')</script>";
			} else
				for (int k = 1; k <= 3; k++)
					extra += "<p><a href='?token=" + q.get("token") + "&level=" + k + "'>" + new String[] { "", "保守型", "稳健型", "进取型" }[k] + "</a></p>";
			return "<html><head><meta charset='utf-8'><title>风险评估</title></head><body><h3>风险评估</h3>" + extra + "</body></html>";
		}
		JSONArray t = seed.getJSONObject("pages").getJSONArray(path.startsWith("/service") ? "/service/" : path);
		return t == null ? null
				: "<html><head><meta charset='utf-8'><title>" + t.getString(0) + "</title></head><body><h3>" + t.getString(0) + "</h3><p>"
						+ t.getString(1) + "</p></body></html>";
	}

	// ---------------------------------------------------------------- rules

	private User session(Map<String, String> p) {
		Session s = sessions.get(nz(p.get("token")));
		if (s == null || now() - s.lastUse > IDLE) {
			sessions.remove(nz(p.get("token")));
			throw new Fail("W00020", "登录已过期，请重新登录", null);
		}
		check(!s.user.blocked, "M00012", "账户已被冻结，请联系客服");
		s.lastUse = now();
		return s.user;
	}

	private String newSession(User u) {
		Session s = new Session();
		s.user = u;
		s.lastUse = now();
		String token = UUID.randomUUID().toString().replace("-", "");
		sessions.put(token, s);
		return token;
	}

	private User newUser(String phone, String pwd) {
		User u = new User();
		u.id = ++seq;
		u.userName = u.mobile = phone;
		u.pwd = pwd;
		users.add(u);
		return u;
	}

	User findUser(String name) {
		for (User u : users)
			if (u.userName.equals(name) || u.mobile.equals(name))
				return u;
		return null;
	}

	private void send(String purpose, String mobile) {
		check(mobile != null && mobile.matches("1\\d{10}"), "E00002", "手机号格式不正确");
		Code c = codes.get(purpose + ":" + mobile);
		check(c == null || now() - c.sent >= 60000, "E00003", "验证码发送过于频繁，请稍后再试");
		c = new Code();
		// No text message is sent. The zero-padded six-digit code is stored under purpose:mobile
		// and printed, and a second send for the same pair within 60 seconds fails with E00003.
		c.code = String.format("%06d", random.nextInt(1000000));
		c.sent = now();
		codes.put(purpose + ":" + mobile, c);
		lastSms.put(mobile, c.code);
		log("SMS " + purpose + " to " + mobile + ": " + c.code);
	}

	// a check leaves the code for the final action, which uses it up
	private void verify(String purpose, String mobile, String code, boolean useUp) {
		Code c = codes.get(purpose + ":" + mobile);
		check(c != null && now() - c.sent < CODE_LIFE && c.code.equals(code), "E00004", "验证码错误或已过期");
		if (useUp)
			codes.remove(purpose + ":" + mobile);
	}

	private JSONObject card(Map<String, String> p, boolean quick) {
		check(!empty(p.get("realName")), "E00002", "请输入真实姓名");
		check(nz(p.get("idNo")).matches("\\d{15}|\\d{17}[\\dXx]"), "E00002", "身份证号格式不正确");
		check(nz(p.get("cardNo")).matches("\\d{12,19}"), "E00002", "银行卡号格式不正确");
		JSONObject bank = null;
		for (Object o : seed.getJSONArray("banks"))
			if (((JSONObject) o).getString("code").equals(p.get("bankCode")))
				bank = (JSONObject) o;
		check(bank != null, "E00002", "请选择开户银行");
		check(quick || bank.getIntValue("isArea") != 0 || !empty(p.get("accountBankId")), "E00002", "请选择开户支行");
		check(!quick || nz(p.get("phoneNo")).matches("1\\d{10}"), "E00002", "请输入银行预留手机号");
		JSONObject c = new JSONObject(true);
		for (String k : CARD_FIELDS)
			c.put(k, nz(p.get(k)));
		c.put("idNo", c.getString("idNo").toUpperCase());
		c.put("bankName", bank.getString("name"));
		return c;
	}

	private void bind(User u, JSONObject card) {
		u.card = card;
		u.realName = card.getString("realName");
		u.idCardNo = card.getString("idNo");
	}

	private User needCard(User u) {
		check(u.card != null, "E00060", "请先绑定银行卡");
		return u;
	}

	private void payPwd(User u, String pwd) {
		check(u.payPwd != null, "E00020", "请先设置支付密码");
		check(u.payPwd.equals(pwd), "E00021", "支付密码错误");
	}

	private Loan loan(Map<String, String> p) {
		Loan l = loans.get(nz(p.get("loanId")));
		check(l != null, "E00013", "产品不存在");
		return l;
	}

	// 0 waiting, 1 open, 2 sold out or closed
	private int status(Loan l) {
		long now = now();
		return now < l.openStart ? 0 : l.remaining.signum() > 0 && now <= l.openEnd ? 1 : 2;
	}

	private long bearingStart(Loan l) {
		return l.openEnd + DAY;
	}

	private long bearingEnd(Loan l) {
		return bearingStart(l) + l.termDays * DAY;
	}

	// 1 raising, 2 bearing interest, 3 ended
	private int phase(Loan l) {
		long now = now();
		return now < bearingStart(l) ? 1 : now < bearingEnd(l) ? 2 : 3;
	}

	private boolean revocable(Invest i) {
		return i.status.equals("100") && now() <= i.loan.openEnd;
	}

	private void flow(User u, int type, BigDecimal amount, String comment) {
		Flow f = new Flow();
		f.id = ++seq;
		f.user = u;
		f.type = type;
		f.amount = amount;
		f.time = now();
		f.comment = comment + "；交易后余额：" + show(u.cash);
		flows.add(f);
	}

	// ---------------------------------------------------------------- helpers

	static JSONObject reply(String code, String msg, Object data) {
		JSONObject j = obj("code", code, "msg", msg);
		if (data != null)
			j.put("data", data);
		return j;
	}

	static JSONObject obj(Object... kv) {
		JSONObject j = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2)
			j.put((String) kv[i], kv[i + 1]);
		return j;
	}

	private JSONObject page(JSONArray rows, Map<String, String> p, String key) {
		int n = rows.size(), cur = Math.max(1, parseInt(p.get("currentPage"))), size = parseInt(p.get("pageSize"));
		size = size > 0 ? size : 20;
		return obj("currentPage", cur, "pageSize", size, "recordCount", n, "pageCount", (n + size - 1) / size, key,
				new JSONArray(rows.subList(Math.min((cur - 1) * size, n), Math.min(cur * size, n))));
	}

	private static void check(boolean ok, String code, String msg) {
		check(ok, code, msg, null);
	}

	private static void check(boolean ok, String code, String msg, Object data) {
		if (!ok)
			throw new Fail(code, msg, data);
	}

	private String abs(String s) {
		return s != null && s.startsWith("/") ? base + s : s;
	}

	private String branchName(String bankId) {
		for (Object o : seed.getJSONArray("branches"))
			if (((JSONObject) o).getString("bankId").equals(bankId))
				return ((JSONObject) o).getString("bankName");
		return "";
	}

	long now() {
		return System.currentTimeMillis();
	}

	static void log(String s) {
		System.out.println("[stub] " + s);
	}

	static String nz(String s) {
		return s == null ? "" : s;
	}

	static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	static int parseInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	static BigDecimal money(String s) {
		try {
			return new BigDecimal(s.replace(",", "").replace("元", "").trim()).setScale(2, RoundingMode.HALF_UP);
		} catch (Exception e) {
			throw new Fail("E00002", "金额格式不正确", null);
		}
	}

	static String plain(BigDecimal b) {
		return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	static String show(BigDecimal b) {
		return new DecimalFormat("#,##0.00").format(b) + "元";
	}

	static String signed(BigDecimal b) {
		return (b.signum() >= 0 ? "+" : "") + plain(b);
	}

	static String mask(String s, int head) {
		return s == null || s.length() < head + 4 ? s : s.substring(0, head) + "****" + last4(s);
	}

	static String last4(String s) {
		return s.substring(s.length() - 4);
	}

	static String date(long t) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
	}

	static String time(long t) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
	}
}
