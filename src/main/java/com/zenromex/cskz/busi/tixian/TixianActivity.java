/*
 * Withdrawal screen. It reads the bank name, card number, displayed balance and numeric balance
 * from the launching intent and shows them through TixianView. It checks the typed amount and pay
 * password before posting a WithdrawRequest on the event bus. Each WithdrawResponse reaches
 * handleWithdrawResult through a listener that is registered in onCreate and unregistered in
 * onDestroy. register() subscribes the static listener that opens this screen for TixianLauncher
 * events.
 */
package com.zenromex.cskz.busi.tixian;

import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.main.NotifyLoginedSideViewUpdateMsg;
import com.zenromex.cskz.busi.main.NotifyLoginedSideViewUpdateMsg.UpdateFrom;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TixianActivity extends BaseActivity implements View.OnClickListener {
	private final static EventSubscriber registerListener = new TixianNavigationListener();
	
	/**
	 * Accepts 0, or one to eight digits with no leading zero, plus an optional one- or two-digit
	 * fraction. "12.5" and "0.05" match; "012", "1." and "123456789" do not.
	 */
	private Pattern amountPattern = Pattern.compile("^([1-9][\\d]{0,7}|0)(\\.[\\d]{1,2})?$");
	private String amountShow = null;
	/**
	 * The balance limit comes from the intent. It is 0.0 when the extra is missing, and then every
	 * positive amount fails the balance check.
	 */
	private double amount = 0.0;

	@Override
	public void onClick(View v) {
		// The back button is matched by reference rather than by id; the switch below still runs
		// afterwards.
		if (v == ((TixianView)loadingDialog).getBackButton()) {
			this.onBackPressed();
		}
		
		switch (v.getId()) {
		case R.id.submit_button:
			String strAmount = ((TixianView)loadingDialog).getAmount();
			String password = ((TixianView)loadingDialog).getPassword();
			Matcher mat = amountPattern.matcher(strAmount);
			if (!mat.matches()) {
				this.showLoadingWithCode(this.getString(R.string.valid_num), true, -1);
			} else {
				// The checks run in the order sign, zero, balance, one-million cap, then password,
				// and the first failure picks the message. For example, "0.00" passes the pattern
				// but stops at the zero test.
				if (strAmount == null || strAmount.length() == 0
						|| (new BigDecimal(strAmount).compareTo(new BigDecimal("0.00"))) < 0) {
					this.showLoadingWithCode(this.getString(R.string.valid_num), true, -1);
				} else {
					if ((new BigDecimal(strAmount).compareTo(new BigDecimal("0.00"))) == 0) {
						this.showLoadingWithCode(this.getString(R.string.valid_num), true, -1);
					} else {
						// BigDecimal.valueOf uses the double's shortest decimal form, so a balance
						// of 100.5 rejects "100.51" but accepts "100.50".
						if ((new BigDecimal(strAmount).compareTo(BigDecimal.valueOf(amount))) > 0) {
							this.showLoadingWithCode(this.getString(R.string.amount_err), true, -1);
						} else {
							// The pattern allows up to 99999999.99, so this cap rejects an amount
							// like 2000000 even when the balance covers it.
							if (new BigDecimal(strAmount).doubleValue() > 1000000) {
								this.showLoadingWithCode(this.getString(R.string.upper_10lac), true, -1);
							} else {
								if ((password == null || password.length() == 0)) {
									this.showLoadingWithCode(this.getString(R.string.err_tip_input_pay_pwd), true, -1);
								} else {
									// Submit is disabled so a second tap cannot post a duplicate
									// request; handleWithdrawResult re-enables it.
									setLoadingCancelable(null, false);
									((TixianView)loadingDialog).setSubmitEnabled(false);
									this.postBusEvent(new WithdrawRequest(strAmount, password));
								}
								
							}
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String bankName = this.getIntent().getStringExtra("KEY_BankName");
		String cardNo = this.getIntent().getStringExtra("KEY_CardNo");
		amountShow = this.getIntent().getStringExtra("KEY_AmountShow");
		amount = this.getIntent().getDoubleExtra("KEY_Amount", 0.0);
		
		this.loadingDialog = new TixianView(this);
		((TixianView)loadingDialog).showDetails(bankName, cardNo, amountShow);
		// Paired with the unregister in onDestroy, so responses are only handled while this
		// activity exists.
		registerBusListener(resultListener);
	}
	
	@Override
	protected void onDestroy() {
		unregisterBusListener(resultListener);
		super.onDestroy();
	}
	
	@Override
	public void handleRequestCode(int code) {
		// Code 1 is the one handleWithdrawResult passes with a success message; error prompts use
		// -1, which this ignores.
		if (code == 1) {
			this.setResult(RESULT_OK);
			this.finish();
		}
	}
	
	void handleWithdrawResult(final WithdrawResponse response) {
		this.dismissLoading();
		((TixianView)loadingDialog).setSubmitEnabled(true);
		// A null response gets a generic failure message; submit has already been re-enabled on
		// every path.
		if (response == null) {
			this.showLoadingWithCode(this.getString(R.string.request_failed_2), 
					true, -1);
		} else {
			if (!response.isSuccess()) {
				this.showLoadingWithCode(response.getMessage(), 
						true, -1);
			} else {
				((TixianView)loadingDialog).reset(response.getAmount());
				// On success the balance label shows the server's amt value, which is null if the
				// field was absent, and both inputs are cleared.
				this.showLoadingWithCode(response.getMessage(), 
						true, 1);
				// The balance changed, so the side view is told to refresh from the server.
				this.postBusEvent(new NotifyLoginedSideViewUpdateMsg(UpdateFrom.UpdateFromServer));
			}
		}
	}

	/**
	 * Field initializers run during construction, so this listener exists before onCreate
	 * registers it.
	 */
	private final EventSubscriber resultListener = new WithdrawResultListener(
			this);

	public static final void register() {
		EventBus.getInstance().register(registerListener);
	}
}
