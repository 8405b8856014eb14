/*
 * Builds and holds the withdrawal screen's widgets. Building one sets the activity's content to
 * the withdrawal layout, looks up each field and wires the submit and back buttons to the
 * activity's click handler. The activity reads the amount and password through it, toggles submit
 * while a request is pending, and calls reset after a successful withdrawal. Amount edits pass
 * through AmountTextWatcher, which trims the input in place.
 */
package com.zenromex.cskz.busi.tixian;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.utils.PhoneUtil;
import com.zenromex.cskz.busi.view.input.InputView;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

public class TixianView extends LoadingDialog {
	private TixianActivity activity = null;
	private NavigationBar navigationBar = null;
	private TextView bankNameView = null;
	private TextView cardNoView = null;
	private TextView amountShowView = null;
	private EditText amountInput = null;
	private InputView passwordInput = null;
	private Button submitButton = null;
	private View backButton = null;
	
	public TixianView(TixianActivity activity) {
		super(activity);
		
		this.activity = activity;
		
		this.initViews();
	}
	
	private void initViews(){
		// Set first so the lookups below search this layout.
		activity.setContentView(R.layout.tixian_page);
		
		// PhoneUtil.getScreenSize falls back to 480 by 800 when it has no context.
		int[] bounds = PhoneUtil.getScreenSize();
		
		navigationBar = (NavigationBar) findView(R.id.navigation_bar);
		navigationBar.setTitle(R.string.withdrawal);
		backButton = navigationBar.addBackIcon();
		bankNameView = (TextView) findView(R.id.bank_name);
		// Keeps each bank label just under half the screen width; on a 1080-pixel screen that is
		// 540 - 72 = 468 pixels.
		bankNameView.setMaxWidth(bounds[0]/2 - bounds[0]/15);
		cardNoView = (TextView) findView(R.id.bank_card_no);
		cardNoView.setMaxWidth(bounds[0]/2 - bounds[0]/15);
		amountShowView = (TextView) findView(R.id.ava_amount);
		amountInput = (EditText) findView(R.id.amount_input);
		amountInput.addTextChangedListener(new AmountTextWatcher(this));
		passwordInput = (InputView) findView(R.id.pwd_input);
		submitButton = (Button) findView(R.id.submit_button);
		// The activity handles both buttons, and its onClick tells them apart by reference and by
		// id.
		submitButton.setOnClickListener(activity);
		backButton.setOnClickListener(activity);
		
	}
	
	String getPassword() {
		return passwordInput.getStringText();
	}
	
	/**
	 * Shows the server's new balance and empties both inputs so the next withdrawal starts fresh.
	 */
	void reset(String amountShow) {
		amountShowView.setText(amountShow);
		amountInput.setText("");
		passwordInput.setText("");
	}
	
	void showDetails(String bandName, String bankCardNo, String amountShow) {
		bankNameView.setText(bandName);
		cardNoView.setText(bankCardNo);
		amountShowView.setText(amountShow);
	}
	
	void setSubmitEnabled(boolean enabled) {
		this.submitButton.setEnabled(enabled);
	}
	
	/**
	 * Returns the raw text, which may be empty; all checks happen in TixianActivity.onClick.
	 */
	String getAmount() {
		return amountInput.getText().toString();
	}

	View getBackButton() {
		return this.backButton;
	}
}
