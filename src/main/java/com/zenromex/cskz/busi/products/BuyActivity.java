/*
 * Purchase screen for one product, with a BuyPresenter kept in loadingDialog. onCreate reads the
 * product id and an optional recommend code from the intent, registers five per-instance bus
 * subscribers and posts a detail request; the package-private result handlers then update the
 * presenter or show messages. The buy button validates the form and posts an InvestRequest.
 * Request codes 101, 102 and 103 passed to showLoadingWithCode or updateLoading return through
 * handleRequestCode to start a charge query, close the page or start risk assessment. productInfo
 * is read without null checks, so the detail response must arrive before totals or buying.
 */
package com.zenromex.cskz.busi.products;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.zenromex.cskz.R;
import com.zenromex.cskz.ZxingActivity;
import com.zenromex.cskz.busi.request.ChargeQueryRequest;
import com.zenromex.cskz.busi.request.ChargeQueryResponse;
import com.zenromex.cskz.busi.request.CityInfoResponse;
import com.zenromex.cskz.busi.request.LoanProvinceRequest;
import com.zenromex.cskz.busi.request.ProvinceResponse;
import com.zenromex.cskz.busi.bindcard.CityInfo;
import com.zenromex.cskz.busi.bindcard.Provinceinfo;
import com.zenromex.cskz.busi.charge.ChargeLauncher;
import com.zenromex.cskz.busi.data.NamedLink;
import com.zenromex.cskz.busi.main.NotifyLoginedSideViewUpdateMsg;
import com.zenromex.cskz.busi.main.NotifyLoginedSideViewUpdateMsg.UpdateFrom;
import com.zenromex.cskz.busi.riskassessment.RiskAssessmentAction;
import com.zenromex.cskz.busi.route.Router;
import com.zenromex.cskz.busi.utils.RouteParser;
import com.zenromex.cskz.busi.view.browser.BrowserLaunchAction;
import com.zenromex.cskz.busi.view.plusview.PlusMinusListener;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class BuyActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener, View.OnClickListener,
		PlusMinusListener {

	/**
	 * Identifies this page in every ChargeQueryRequest it posts.
	 */
	private final String pageTag = "InvestActivity";
	private String productId = "";
	/**
	 * Null until onProductInfoResult succeeds with invest info; onValueChanged, the buy click and
	 * a successful onInvestResult all read it.
	 */
	private ProductInfo productInfo = null;
	/**
	 * Built once, on the first showProvinceSheet call, and reused; citySheet is rebuilt on every
	 * showCitySheet call.
	 */
	private com.cocosw.bottomsheet.l provinceSheet;
	private com.cocosw.bottomsheet.l citySheet;
	/**
	 * Shared by all instances and registered on the global bus only through register().
	 * onDestroy does not remove it.
	 */
	private static final EventSubscriber listener = new BuyOpenListener();
	/**
	 * Per-instance subscribers registered in onCreate and unregistered in onDestroy.
	 */
	private final EventSubscriber orderListener = new BuyOrderUpdateListener(
			this);
	private final EventSubscriber infoListener = new BuyInfoListener(this);
	private final EventSubscriber investResultListener = new BuyInvestResultListener(
			this);
	private EventSubscriber provinceListListener = new BuyProvinceListListener(
			this);
	private EventSubscriber cityListListener = new BuyCityListListener(this);

	public static final void register() {
		EventBus.getInstance().register(listener);
	}

	/** 充值查询结果处理 */
	void onBuyResult(final ChargeQueryResponse result) {
		dismissLoading();
		// A null result gets the generic error text and a successful one launches the charge flow
		// with its data. Code -1 matches none of the codes handled below.
		if (result == null) {
			showLoadingWithCode(getString(R.string.p_error), true, -1);
		} else if (result.isSuccess()) {
			postBusEvent(new ChargeLauncher(this, result.getData(),
					true));
		} else {
			showLoadingWithCode(result.getMessage(), true, -1);
		}
	}

	/** 产品详情数据 */
	void onProductInfoResult(final LoanDetailForInvestResponse result) {
		dismissLoading();
		if (result == null) {
			// Code 102 makes handleRequestCode finish the page when the details can't be loaded.
			showLoadingWithCode(getString(R.string.p_error), false,
					102);
		} else if (result.isSuccess()) {
			// A success without invest info leaves productInfo null and the presenter unbound.
			if (result.getLoanInvestInfo() != null) {
				productInfo = result.getLoanInvestInfo();
				((BuyPresenter) loadingDialog).bindOrder(productInfo, result.getProtocolList());
			}
		} else {
			showLoadingWithCode(result.getMessage(), false,
					102);
		}
	}

	void onInvestResult(final InvestResponse response) {
		dismissLoading();
		((BuyPresenter) loadingDialog).getBuyButton().setEnabled(true);
		if (response == null) {
			showLoadingWithCode(getString(R.string.p_error), true, -1);
		} else if (response.isSuccess()) {
			// The side view is told to refresh from the server before navigating to the success
			// page with the title and amount, then this page closes.
			postBusEvent(new NotifyLoginedSideViewUpdateMsg(
					UpdateFrom.UpdateFromServer));
			postBusEvent(new BuySuccessNavigation(this,
					productInfo.title, response.getInvestAmount()));
			finish();
		} else if (response.isInvestSuccess()) {
			updateLoading(getString(R.string.stage_buy), getString(R.string.stage_buy_tips), true, 101);
		} else if (response.isBalanceInsufficient()) {
			// Code 103 turns a confirm into a risk assessment.
			updateLoading(response.getMessage(), getString(R.string.btn_go_assess), true, 103);
		} else {
			showLoadingWithCode(response.getMessage(), true, -1);
		}
	}

	@Override
	public void onValueChanged(int value) {
		// For example, 100.0 per share with the stepper at 3 gives a total of 300.0.
		double total = productInfo.amountPerShare * value;
		((BuyPresenter) loadingDialog).setTotal(total);
	}

	void showCitySheet(CityInfoResponse cities) {
		citySheet = new com.cocosw.bottomsheet.l(this);
		// cities.getCities() is read again on every pass and each element is cast to CityInfo.
		for (int i = 0; i < cities.getCities().size(); i++) {
			citySheet.a(i,
					((CityInfo) cities.getCities().get(i)).getCitName());
		}
		citySheet.a(new BuyCityPickListener(this, cities));
		citySheet.a();
	}

	void showProvinceSheet(ProvinceResponse provinces) {
		// Only the first ProvinceResponse fills the sheet; later responses just show the existing
		// one.
		if (provinceSheet == null) {
			provinceSheet = new com.cocosw.bottomsheet.l(this);
			for (int i = 0; i < provinces.getProvinces().size(); i++) {
				provinceSheet.a(i, ((Provinceinfo) provinces.getProvinces().get(i))
						.getPifName());
			}
			provinceSheet.a(new BuyProvincePickListener(this, provinces));
		}
		provinceSheet.a();
	}

	/** 错误码处理 */
	@Override
	public void handleRequestCode(int requestCode) {
		// The base handling runs first, then the codes this page uses.
		super.handleRequestCode(requestCode);
		if (requestCode == 101) {
			setLoadingCancelable(null, false);
			postBusEvent(new ChargeQueryRequest(pageTag));
		} else if (requestCode == 103) {
			postBusEvent(new RiskAssessmentAction(this));
		} else if (requestCode == 102) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the scan started from the aim_qr click (request code 0) is handled. The scanned
		// CODE extra is parsed into a route; any exception while parsing or routing shows a toast.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				try {
					Router.getInstance().route(
							RouteParser.parse(data.getStringExtra("CODE")));
				} catch (Exception e) {
					showToast(getString(R.string.p_buy_aim_error));
				}
				break;
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the agreement check box changes the buy button state.
		if (buttonView == ((BuyPresenter) loadingDialog).getAgreeCheck()) {
			((BuyPresenter) loadingDialog).updateBuyButton();
		}

	}

	@Override
	public void onClick(View v) {
		BuyPresenter buyPresenter = (BuyPresenter) loadingDialog;
		// The branches compare v with presenter views by identity and at most one matches.
		if (v == buyPresenter.getBackViewOf()) {
			finish();
		} else if (v == buyPresenter.getBuyButton()) {
			// Checks run in this order and the first failure returns with its message: empty pay
			// password, quantity below 1, bad password length, then a missing province when
			// sellType is 0.
			if (buyPresenter.isPayPasswordEmpty()) {
				showLoadingWithCode(getString(R.string.p_bank_card_error), true,
						-1);
				return;
			}
			/** 如果购买份数小于1 */
			if (buyPresenter.getQuantity() < 1) {
				showLoadingWithCode("购买份数必须大于0", true, -1);
				return;
			}
			if (!buyPresenter.isPayPasswordLengthValid()) {
				showLoadingWithCode(getString(R.string.p_bank_card_len_error),
						true, -1);
				return;
			}
			if (productInfo.sellType == 0 && selectedProvince == null) {
				showLoadingWithCode(getString(R.string.invest_area), true, -1);
				return;
			}
			setLoadingCancelable(null, false);
			/** 开始购买 */
			buyPresenter.getBuyButton().setEnabled(false);
			// The province code is added only when a province has been picked.
			if (selectedProvince != null) {
				postBusEvent(new InvestRequest(productId, buyPresenter
						.getPayPassword(), buyPresenter.getQuantity(), buyPresenter
						.getBuyAllFlag(), buyPresenter.getRecommendCode(), selectedProvince
						.getPifCode()));
			} else {
				postBusEvent(new InvestRequest(productId, buyPresenter
						.getPayPassword(), buyPresenter.getQuantity(), buyPresenter
						.getBuyAllFlag(), buyPresenter.getRecommendCode()));
			}
		} else if (v == buyPresenter.getProtocolLink()) {
			setLoadingCancelable(null, false);
			postBusEvent(new ChargeQueryRequest(pageTag));
		} else if (v == buyPresenter.getTopRightButton()) {
			postBusEvent(new InvestNavigation(this, productId, null));
		}

		// These id checks run after the chain above, whether or not a branch there matched.
		if ((v.getId() == 1112) && (v.getTag() != null)
				&& (v.getTag() instanceof NamedLink)) {
			NamedLink item = (NamedLink) v.getTag();
			postBusEvent(new BrowserLaunchAction(this, item.url,
					getString(R.string.more_protocol)));
		}
		if (v.getId() == R.id.aim_qr) {
			startActivityForResult(new Intent(this, ZxingActivity.class), 0);
		}
		if (v.getId() == R.id.button_next) {
			// The province list response reaches provinceListListener.
			getUiHelper().show();
			postBusEvent(new LoanProvinceRequest());
		}
	}

	/**
	 * Both stay null until a pick is made; a null province sends the InvestRequest without a
	 * province code.
	 */
	Provinceinfo selectedProvince;
	CityInfo selectedCity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Created before the intent is read because the recommend code is written into its input.
		loadingDialog = new BuyPresenter(this);
		if (intent != null) {
			this.productId = intent.getStringExtra("KEY_PRODUCT_ID");
			String recommondCode = intent.getStringExtra("KEY_RECOUND");
			// A non-empty recommend code is shown and locked so it can't be edited.
			if (recommondCode != null && !recommondCode.equals("")) {
				((BuyPresenter) loadingDialog).getRecommendCodeInput().setText(recommondCode);
				((BuyPresenter) loadingDialog).getRecommendCodeInput().setEnabled(false);
			}
		}
		registerBusListener(orderListener);
		registerBusListener(infoListener);
		registerBusListener(investResultListener);
		registerBusListener(cityListListener);
		registerBusListener(provinceListListener);
		// The loading dialog stays non-cancelable while the detail request is in flight.
		setLoadingCancelable(null, false);
		postBusEvent(new LoanDetailForInvestRequest(productId));
		findView(R.id.aim_qr).setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		// Unregisters the same five subscribers onCreate registered, before the base teardown.
		unregisterBusListener(orderListener);
		unregisterBusListener(infoListener);
		unregisterBusListener(investResultListener);
		unregisterBusListener(cityListListener);
		unregisterBusListener(provinceListListener);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on every resume: the Router keeps the latest handler for a pattern, so the
		// page in front receives the scanned recommend code.
		Router.getInstance().register("invite/:recommendCode",
				new BuyRecommendCodeRouteListener(this));
		// The balance is refreshed on every resume.
		if (loadingDialog != null) {
			((BuyPresenter) loadingDialog).updateBalance();
		}
	}

}
