/*
 * Loading dialog that also owns the layout of the find-login-password verification page. The
 * constructor sets the layout on the activity and looks up the navigation bar, the phone and code
 * fields, and the submit and resend buttons. It routes their clicks to the activity, which tells
 * the clicked view apart through the identity checks and reads the typed phone and code through
 * the getters.
 */
package com.zenromex.cskz.busi.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

/**
 * View of VerifyVcForFindLoginPwdActivity.
 */
public class VerifyVcView extends LoadingDialog {
	private VerifyVcForFindLoginPwdActivity verifyVcActivity = null;
	private NavigationBar navigationBar = null;
	private android.widget.Button submitButton = null;
	private EditText phoneEditText = null;
	private EditText codeEditText = null;
	private android.widget.Button resendButton = null;
	private View backView = null;

	public VerifyVcView(VerifyVcForFindLoginPwdActivity verifyVcActivity) {
		super(verifyVcActivity);
		this.verifyVcActivity = verifyVcActivity;
		this.setupViews();
	}

	private void setupViews() {
		// The content view must be set before the findViewById lookups below, or they find nothing
		// and return null.
		this.verifyVcActivity.setContentView(R.layout.activity_verify_vc);
		this.navigationBar = (NavigationBar) this.verifyVcActivity
				.findViewById(R.id.navBar);
		this.navigationBar.setTitle(R.string.login_verify_vc_nav_title);
		this.backView = this.navigationBar.addBackIcon();
		this.submitButton = (android.widget.Button) this.verifyVcActivity
				.findViewById(R.id.btn_verify_vc_sub);
		this.phoneEditText = (EditText) this.verifyVcActivity
				.findViewById(R.id.et_verify_vc_phone);
		this.codeEditText = (EditText) this.verifyVcActivity
				.findViewById(R.id.et_verify_vc_code);
		this.resendButton = (android.widget.Button) this.verifyVcActivity
				.findViewById(R.id.btn_resend);

		// All three views share the activity as their click listener, so its handler has to use
		// isSubmitButton, isResendButton and isBackView to branch.
		submitButton.setOnClickListener(this.verifyVcActivity);
		resendButton.setOnClickListener(this.verifyVcActivity);
		backView.setOnClickListener(this.verifyVcActivity);

		// Both buttons are handed to the LoadingDialog base through addDisabledButton.
		super.addDisabledButton(submitButton);
		super.addDisabledButton(resendButton);
	}

	String getCode() {
		return this.codeEditText.getText().toString();
	}

	/**
	 * Compares by reference, so only the exact view returned by addBackIcon matches.
	 */
	boolean isBackView(View view) {
		return view == backView;
	}

	String getPhone() {
		return phoneEditText.getText().toString();
	}

	boolean isSubmitButton(View view) {
		return view == submitButton;
	}

	Button getSubmitButton() {
		return this.submitButton;
	}

	boolean isResendButton(View view) {
		return view == resendButton;
	}
}
