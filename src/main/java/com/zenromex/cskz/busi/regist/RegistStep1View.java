/*
 * Builds registration step one on a RegistStep1Activity, with a phone field, a next button and an
 * agreement link. The back icon, the next button and the link all report clicks to the activity,
 * which identifies them with the isXxx predicates.
 */
package com.zenromex.cskz.busi.regist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

/**
 *  注册第一步界面
 *  */
public class RegistStep1View extends LoadingDialog {
	private NavigationBar navigationBar = null;
	private EditText phoneEdit = null;
	private Button nextButton = null;
	private TextView agreementText = null;
	private View navigationBack = null;
	private RegistStep1Activity activity = null;

	public RegistStep1View(RegistStep1Activity activity){
		super(activity);
		this.activity = activity;
		initViews();
	}
	/**
	 * This method is public, and the constructor already calls it once. Calling it again would
	 * inflate the layout again and replace every view reference.
	 */
	public void initViews() {
		this.activity.setContentView(R.layout.reg_step1);
		this.navigationBar = (NavigationBar) activity.findViewById(R.id.nav_bar);
		this.navigationBar.setTitle(R.string.title_reg_step1);
		this.navigationBack = this.navigationBar.addBackIcon();
		this.navigationBack.setOnClickListener(this.activity);
		this.phoneEdit = (EditText) activity.findViewById(R.id.phoneEdit);
		this.agreementText = (TextView) activity.findViewById(R.id.protocol_url);
		this.agreementText.setOnClickListener(activity);
		this.nextButton = (Button) activity.findViewById(R.id.reg_step1_next);
		this.nextButton.setOnClickListener(activity);
	}

	boolean isNavBack(View v) {
		return this.navigationBack == v;
	}

	/**
	 * Returns the raw field text, neither trimmed nor checked.
	 */
	public String getPhoneText() {
		return this.phoneEdit.getText().toString();
	}

	boolean isNextClick(View v) {
		return this.nextButton == v;
	}

	boolean isAgreementClick(View v) {
		return this.agreementText == v;
	}

}
