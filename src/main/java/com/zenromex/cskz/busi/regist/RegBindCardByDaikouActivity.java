/*
 * Runs the bank-card binding screen during registration, with a BindCardView stored in
 * loadingDialog as the form. onCreate reads the action extra, registers four event subscribers,
 * builds the view and calls loadStep. loadStep posts either IsVerifyRequest (action 0) or
 * BackForBindBankRequest (action 1) on the EventBus. applyBankInfo copies a
 * BackForBindBankResponse back into the form, and submit validates the form and posts a
 * BindBankRequest. Every method casts loadingDialog to BindCardView, so the view must exist before
 * any of them runs.
 */
package com.zenromex.cskz.busi.regist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.data.BankOption;
import com.zenromex.cskz.busi.data.BranchInfo;
import com.zenromex.cskz.busi.data.CmCityinfo;
import com.zenromex.cskz.busi.data.CmProvinceinfo;
import com.zenromex.cskz.busi.request.BackForBindBankRequest;
import com.zenromex.cskz.busi.request.BackForBindBankResponse;
import com.zenromex.cskz.busi.request.BindBankRequest;
import com.zenromex.cskz.busi.request.IsVerifyRequest;
import com.zenromex.cskz.busi.request.SendVCodeRequest;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.busi.view.browser.BrowserLaunchAction;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

import java.util.regex.Pattern;

public class RegBindCardByDaikouActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Static, so all instances share one subscriber, which register() attaches to the bus.
	 */
	private static final EventSubscriber navigator = new RegBindCardByDaikouNavigator();

	private static final int ACTION_REGIST = 0;
	
	private int action = ACTION_REGIST;
	
	/**
	 * Matches the whole string: 15 digits, or 17 digits plus a digit or capital X.
	 * "12345678901234567X" passes, while a lowercase x or 16 digits fail.
	 */
	private Pattern CARD_PATTERN = Pattern
			.compile("(\\d{15}$)|(\\d{17}([0-9]|X)$)");

	private EventSubscriber bindCardListener = new SmsCodeCallback(this);

	private EventSubscriber sendCodeListener = new BindResultCallback(this);

	private EventSubscriber bankListListener = new CardResultCallback(this);

	private EventSubscriber nameListener = new CardInfoCallback(this);

	/**
	 * Fills the form from the saved binding data. isArea is parsed as an int for the bank level,
	 * so it must be numeric text or parseInt throws. The branch is filled only when isArea is
	 * exactly "0".
	 */
	void applyBankInfo(BackForBindBankResponse response) {
		// 姓名
		((BindCardView) loadingDialog).setName(response.getRealName());
		((BindCardView) loadingDialog).setIdNumber(response.getIdNo());
		// 发卡行
		BankOption bankInfo = new BankOption();
		bankInfo.setCode(response.getBankCode());
		bankInfo.setName(response.getBankName());
		bankInfo.setLevel(Integer.parseInt(response.getIsArea()));
		((BindCardView) loadingDialog).setBank(bankInfo);
		// 银行卡号
		((BindCardView) loadingDialog).setCardNumber(response.getCardNo());

		// 省
		CmProvinceinfo province = new CmProvinceinfo();
		province.setPifCode(response.getProvinceCode());
		province.setPifName(response.getBankProvince());
		((BindCardView) loadingDialog).setProvince(province);
		// 市
		CmCityinfo city = new CmCityinfo();
		city.setCitCode(response.getCityCode());
		city.setCitName(response.getBankCity());
		((BindCardView) loadingDialog).setCity(city);

		// 支行
		if ("0".equals(response.getIsArea())) {
			BranchInfo branchInfo = new BranchInfo();
			branchInfo.setTitle(response.getAccountBankId());
			branchInfo.setSubtitle(response.getAccountBankName());
			((BindCardView) loadingDialog).setBranch(branchInfo);
		}
	}

	/**
	 * A null or empty name shows a message and returns false; anything else passes.
	 */
	private boolean checkName(String name) {
		boolean bool = true;
		if (name == null || name.length() == 0) {
			showLoadingWithCode("真实姓名 不能为空", true, -1);
			bool = false;
		}
		return bool;
	}

	/**
	 * Returns false with a message for a null, empty or pattern-failing ID number; otherwise it
	 * returns true.
	 */
	private boolean checkIdCard(String id) {
		boolean bool = true;
		if (id == null || id.length() == 0) {
			showLoadingWithCode("身份证号不能为空", true, -1);
			bool = false;
		} else if (!CARD_PATTERN.matcher(id).matches()) {
			showLoadingWithCode("身份证号输入不正确", true, -1);
			bool = false;
		}
		return bool;
	}

	/**
	 * Every call registers the same shared static subscriber instance.
	 */
	public static final void register() {
		EventBus.getInstance().register(navigator);
	}

	/**
	 * Action 0 asks whether verification is needed. Action 1 flags the view with the account's
	 * real name and loads the saved binding, so it needs AccountManager data. Any other action
	 * loads nothing.
	 */
	private void loadStep() {
		if (action == ACTION_REGIST) {
			EventBus.getInstance().post(new IsVerifyRequest());
		} else if (action == 1) {
			((BindCardView) loadingDialog).showError(
					true,
					AccountManager.getInstance()
							.getData().getRealName());
			EventBus.getInstance().post(new BackForBindBankRequest());
		}
	}

	/**
	 * Checks run in order, and only the first failure is shown: bank, card number, province and
	 * city, branch when the bank level is 0, SMS code when the view's error flag is shown, then
	 * agreement. The name and ID checks come last, after the loading state is made non-cancelable.
	 */
	private void submit() {
		String realName = ((BindCardView) loadingDialog).getName();
		String idNumber = ((BindCardView) loadingDialog).getIdNumber();
		BankOption bankInfo = ((BindCardView) loadingDialog).getBank();
		String cardNumber = ((BindCardView) loadingDialog).getCardNumber();
		CmProvinceinfo province = ((BindCardView) loadingDialog).getProvince();
		CmCityinfo city = ((BindCardView) loadingDialog).getCity();
		BranchInfo branchInfo = ((BindCardView) loadingDialog).getBranch();
		String smsCode = ((BindCardView) loadingDialog).getSmsCode();

		if (bankInfo == null) {
			showLoadingWithCode("请选择开户行", true, -1);
		} else if (!StringUtil.isValidCardNumber(cardNumber)) {
			showLoadingWithCode("请输入正确的银行卡号", true, -1);
		} else if (province == null || city == null) {
			showLoadingWithCode("请选择开户行所在地", true, -1);
		} else if (bankInfo.getLevel() == 0 && branchInfo==null) {
			showLoadingWithCode("请选择所属支行", true, -1);
		} 
		else if (((BindCardView) loadingDialog).isErrorShown()&& (smsCode == null || smsCode.length() == 0)) {
			showLoadingWithCode("请输入验证码", true, -1);
		} else if (!((BindCardView) loadingDialog).isAgreed()) {
			showLoadingWithCode("请同意并阅读安达网站服务协议", true, -1);
		} else {
			setLoadingCancelable(null, false);

				if (checkName(realName) && checkIdCard(idNumber)) {
					BindBankRequest request = new BindBankRequest();
					request.setRealName(realName);
					request.setIdNo(idNumber);
					request.setBankCode(bankInfo.getCode());
					request.setCardNo(cardNumber);
					request.setProvinceCode(province.getPifCode());
					request.setBankProvince(province.getPifName());
					request.setCityCode(city.getCitCode());
					request.setBankCity(city.getCitName());
					// The branch may be null here because it is required above only for level-0
					// banks.
					if (branchInfo != null) {
						request.setAccountBankId(branchInfo.getTitle());
					}
					// The bank level goes back to the server as isArea, the same field
					// applyBankInfo reads it from.
					request.setIsArea(String.valueOf(bankInfo.getLevel()));
					request.setPhoneVerify(smsCode);
					EventBus.getInstance().post(request);
				}
			}
	}

	@Override
	public void onClick(View v) {
		// The view reports which control was tapped, and the first matching check wins.
		if (((BindCardView) loadingDialog).isNavBackClick(v)) {

			onBackPressed();
		} else if (((BindCardView) loadingDialog).isSendCodeClick(v)) {
			EventBus.getInstance().post(
					new SendVCodeRequest(2));
		} else if (((BindCardView) loadingDialog).isNextClick(v)) {
			submit();
		} else if (((BindCardView) loadingDialog).isBranchClick(v)) {
			// Opens the bank phone lookup page in the in-app browser with its own title; the rule
			// link below opens the service page with a null title.
			String loadUrl = ServerConfig.getInstance()
					.getBaseUrl()
					+ "/common/bankMobile";
			EventBus.getInstance().post(
					new BrowserLaunchAction(this, loadUrl, "查询银行电话"));
		} else if (((BindCardView) loadingDialog).isRuleClick(v)) {
			String url = ServerConfig.getInstance().getBaseUrl() + "/common/getService";
			EventBus.getInstance().post(new BrowserLaunchAction(this, url, null));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// A missing extra falls back to ACTION_REGIST, which is 0.
		action = intent.getIntExtra("action", ACTION_REGIST);

		registerBusListener(bindCardListener);
		registerBusListener(nameListener);
		registerBusListener(sendCodeListener);
		registerBusListener(bankListListener);
		// The view is created after the subscribers are registered and before loadStep, which
		// casts loadingDialog.
		loadingDialog = new BindCardView(this);

		// 获取数据
		loadStep();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterBusListener(nameListener);
		unregisterBusListener(bindCardListener);
		unregisterBusListener(sendCodeListener);
		unregisterBusListener(bankListListener);
		// Besides its own four subscribers, the activity also unregisters those held by the view,
		// its bank dialog and its area dialog.
		BindCardView view = (BindCardView) loadingDialog;
		unregisterBusListener(view.eventListener);
		unregisterBusListener(view.bankDialog.bankListListener);
		unregisterBusListener(view.areaDialog.provinceListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
