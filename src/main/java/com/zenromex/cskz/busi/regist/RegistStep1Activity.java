/*
 * First registration screen, where the user enters a phone number and asks for a verification
 * code. onCreate builds a RegistStep1View as loadingDialog and registers smsListener. A click on
 * next validates the phone and posts SendVerifyCodeRequest. When that send succeeds,
 * onSendCodeResult posts a PhoneNumIntentBuilder with request code 10001, and onActivityResult
 * closes this screen when that request returns RESULT_OK.
 */
package com.zenromex.cskz.busi.regist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.busi.request.SendVerifyCodeRequest;
import com.zenromex.cskz.busi.request.VerifyCodeResponse;
import com.zenromex.cskz.busi.login.LoginThenHomeAction;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class RegistStep1Activity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * A static navigator shared by all instances and registered only through register(), apart
	 * from the per-instance smsListener.
	 */
	private static final EventSubscriber registerListener = new RegistStep1Navigator();
	
	private EventSubscriber smsListener = new RegistStep1EventHandler(this);
	
	public static final void register() {
		EventBus.getInstance().register(registerListener);
	}
	
	/**
	 * Loading is dismissed first. Failure shows the server message; success passes the phone
	 * currently in the view on to the next step.
	 */
	protected void onSendCodeResult(VerifyCodeResponse result) {
		dismissLoading();
		if(!result.isSuccess())
			showLoadingWithCode(result.getMessage(),true,-1);
		else
			postBusEvent(new PhoneNumIntentBuilder(this, ((RegistStep1View)loadingDialog).getPhoneText(),
					10001));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 10001 returning RESULT_OK closes this screen; any other result leaves it
		// open so the user can try again.
		if(requestCode == 10001 && resultCode==Activity.RESULT_OK)
			finish();
	}
	
	@Override
	public void onClick(View view) {
		// The phone is read on every click, including back and agreement clicks, which do not use
		// it.
		String phone = ((RegistStep1View)loadingDialog).getPhoneText();
		if(((RegistStep1View)loadingDialog).isNavBack(view)){
			onBackPressed();
			return;
		}
		if(((RegistStep1View)loadingDialog).isAgreementClick(view)){
			postBusEvent(LoginThenHomeAction.createLoginThenHome(this));
			return;
		}
		if(((RegistStep1View)loadingDialog).isNextClick(view)){
			// Emptiness is checked before format so the user gets the more specific prompt; both
			// failures return before loading is raised.
			if(StringUtil.isEmpty(phone)){
				showLoadingWithCode("请输入手机号",true,-1);
				return;
			}
			if(!StringUtil.isPhoneNumber(phone)){
				showLoadingWithCode("请输入正确的手机号",true,-1);
				return;
			}
			setLoadingCancelable(null, false);
			// The first argument tags the send with this class's name, and the second marks it as
			// an account-registration send.
			postBusEvent(new SendVerifyCodeRequest("RegistStep1Activity", "SEND_BY_REGIST_ACCOUNT",phone,null));
			return;
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		loadingDialog = new RegistStep1View(this);
		registerBusListener(smsListener);
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the listener registered in onCreate.
		unregisterBusListener(smsListener);
	}
}
