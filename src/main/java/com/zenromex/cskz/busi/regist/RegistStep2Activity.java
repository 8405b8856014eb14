/*
 * Second registration screen: it shows the phone passed in the intent, collects a password, the
 * SMS code and an optional invite code, and posts RegAccountRequest. onCreate disables the next
 * button, starts a 60-second RegistStep2CountDownTimer, registers two bus handlers and registers a
 * router route for invite paths. The next button sends the code again, and on success
 * onSendCodeResult starts a RegistStep2SmsTimer. The code button opens ZxingActivity, whose CODE
 * result is parsed and routed, so a scanned invite path can match the route registered in
 * onCreate.
 */
package com.zenromex.cskz.busi.regist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.ZxingActivity;
import com.zenromex.cskz.busi.request.RegAccountRequest;
import com.zenromex.cskz.busi.request.RegAccountResponse;
import com.zenromex.cskz.busi.request.SendVerifyCodeRequest;
import com.zenromex.cskz.busi.request.VerifyCodeResponse;
import com.zenromex.cskz.busi.route.Router;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.RouteParser;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class RegistStep2Activity extends BaseActivity implements View.OnClickListener{
	
	private static final EventSubscriber registerListener = new RegistStep2Navigator();

	/**
	 * Used both as the first argument of the SMS request and as the key passed to
	 * AccountManager.send after a successful registration.
	 */
	String summary = "mSummary";
	
	private String phone = null;
	
	private String password = null;
	
	private String verifyCode = null;
	
	/**
	 * Empty until submitRegistration reads the trimmed recommend-code field; an empty value is
	 * still sent.
	 */
	private String inviteCode = "";

	
	
	private EventSubscriber smsResultListener = new RegistStep2EventHandler(this);
	

	private EventSubscriber registerResultListener = new RegistStep2ResultHandler(this);
	
	/**
	 * On failure loading is dismissed here. On success it is left up, a new
	 * RegistStep2LoginHandler is registered and the summary flag is stored.
	 */
	void onRegisterResult(RegAccountResponse result){
		if(!result.isSuccess()){
			dismissLoading();
			showLoadingWithCode(result.getMessage(), true, -1);
		}else{
			registerBusListener(new RegistStep2LoginHandler(this));
			AccountManager.send(summary,true); 
		}
	}
	
 	public static final void register(){
 		EventBus.getInstance().register(registerListener);
 	}
 	
	/**
	 * All fields are read from the view again on each submit. The checks run phone, format, code,
	 * password, strength of at least 2, then length 8 to 20, and the first failure shows its
	 * message and returns. For example, a 21-character password of strength 3 fails only the
	 * length check.
	 */
	private void submitRegistration(){
		// The tip text holds the phone number (set from the intent in onCreate).
		phone = ((RegistStep2View)loadingDialog).getTipText();
		password = ((RegistStep2View)loadingDialog).getPasswordText();
		verifyCode = ((RegistStep2View)loadingDialog).getVerifyCodeText();
		inviteCode = ((RegistStep2View)loadingDialog).getRecommendCodeEdit().getText().toString().trim();
		if(StringUtil.isEmpty(phone)){
			showLoadingWithCode("手机号码不能为空",true,-1);
			return ;
		}
		if(!StringUtil.isPhoneNumber(phone)){
			showLoadingWithCode("请输入正确的手机号",true,-1);
			return;
		}	
		if(StringUtil.isEmpty(verifyCode)){
			showLoadingWithCode("请输入收到的手机验证码",true,-1);
			return ;
		}		
		if(StringUtil.isEmpty(password)){
			showLoadingWithCode ("请输入密码",true,-1);
			return ;
		}
		if(((RegistStep2View)loadingDialog).getPasswordLevel()<2){
			showLoadingWithCode("密码强度不够，请重新设置",true,-1);
			return;
		}
		if(password.length()<8 || password.length()>20){
			showLoadingWithCode("密码长度应为8-20位",true,-1);
			return;
		}		
		setLoadingCancelable(null, false);
		// The phone fills both the first and the third argument; loading stays up until
		// onRegisterResult handles the reply.
		postBusEvent(new RegAccountRequest(phone,password,phone,verifyCode,inviteCode));
	}
	
	
	/**
	 * loading is dismissed even when the send path did not raise it.
	 */
	protected void onSendCodeResult(VerifyCodeResponse result) {
		dismissLoading();
		if (!result.isSuccess()) {
			showLoadingWithCode(result.getMessage(), true, -1);
			return;
		}
		((RegistStep2View)loadingDialog).getNextButton().setEnabled(false);
		// 60 * 1000l is 60 000 ms with a 1000 ms interval; a new timer is created for each
		// successful send.
		new RegistStep2SmsTimer(this, 60 * 1000l,1000l).start();
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Only RESULT_OK for request code 0, the scanner started in onClick, is handled; any
    	// exception while parsing or routing the code becomes a toast.
    	if(resultCode==RESULT_OK){
    		switch(requestCode){
	    		case 0:			
	    			try {		
	    				Router.getInstance().route(RouteParser.parse(data.getStringExtra("CODE")));
	    			} catch (Exception e){
	    				showToast(getString(2131427343));
	    			}
    		}
    	}  	
    }
	
	
	@Override
	public void onClick(View view) {
		// The back and protocol buttons both only go back.
		if(((RegistStep2View)loadingDialog).isBackButton(view)){
			onBackPressed();
		} else if(((RegistStep2View)loadingDialog).isProtocolButton(view)){
			onBackPressed();
		} else if(((RegistStep2View)loadingDialog).isNextButton(view)){
			// This local phone hides the field of the same name and is not stored; only the tip
			// text on display is validated.
			String phone = ((RegistStep2View)loadingDialog).getTipText(); 
			if(phone==null||phone.length()==0){
				showLoadingWithCode("请输入手机号",true,-1);
				return ;
			}
			if(!StringUtil.isPhoneNumber(phone)){
				showLoadingWithCode ("请输入正确的手机号",true,-1);
				return ;
			}
			// Unlike submit, this path posts without raising loading first.
			postBusEvent(new SendVerifyCodeRequest(summary, "SEND_BY_REGIST_ACCOUNT",phone,null));
		} else if(((RegistStep2View)loadingDialog).isSubmitButton(view)){
			submitRegistration();
		}else if(((RegistStep2View)loadingDialog).isCodeButton(view)){
			Intent intent = new Intent(RegistStep2Activity.this, ZxingActivity.class);
			startActivityForResult(intent,0);
		}
	}
	

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// The phone from the intent is stored and shown in the tip view, which submitRegistration
		// reads back later.
		phone = getIntent().getStringExtra(PhoneNumIntentBuilder.phoneNumKey);
		loadingDialog = new RegistStep2View(this);	
		((RegistStep2View)loadingDialog).setTipText(phone);
		((RegistStep2View)loadingDialog).getNextButton().setEnabled(false);
		new RegistStep2CountDownTimer(this, 60 * 1000l,1000l).start();
		registerBusListener(smsResultListener);
		registerBusListener(registerResultListener);
		Router.getInstance().register("invite/:recommendCode", new RecommendCodeRouteHandler(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the two listeners registered in onCreate.
		unregisterBusListener(smsResultListener);
		unregisterBusListener(registerResultListener);
	}

}
