/*
 * Screen that checks a bank-card amount and sets a password during registration. onCreate builds a
 * RegVAmountView as loadingDialog and registers six bus handlers for the responses, then posts
 * VBankInfoRequest and IsVerifyRequest behind non-cancelable loading; onDestroy unregisters the
 * same six. Clicks are routed by the view's isX checks to going back, VerifyChannelRequest,
 * SendVCodeRequest(3) or submitForm, which validates the input and then posts VerifyAmountRequest.
 * onAmountResult handles the BankCardConfigResponse and moves on through RealNameIntentBuilder
 * only when the verify channel is 1.
 */
package com.zenromex.cskz.busi.regist;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.busi.request.BankCardConfigResponse;
import com.zenromex.cskz.busi.request.IsVerifyRequest;
import com.zenromex.cskz.busi.request.SendVCodeRequest;
import com.zenromex.cskz.busi.request.VBankInfoRequest;
import com.zenromex.cskz.busi.request.VerifyAmountRequest;
import com.zenromex.cskz.busi.request.VerifyChannelRequest;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class RegVAmountActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * A single static navigator shared by every instance. register() registers it on the
	 * global bus, apart from any activity's lifecycle.
	 */
	private static final EventSubscriber amountListener = new RegVAmountNavigator();
		
 	/**
 	 * Static and free of instance state, so it can be called before any activity instance exists.
 	 */
 	public static final void register(){
 		EventBus.getInstance().register(amountListener);	
 	}
 	
	/**
	 * Read from the intent extra "action" in onCreate, defaulting to 0; a value of 1 makes the
	 * submit click just go back.
	 */
	private int action = 0;
	private EventSubscriber resultListener = new RegVAmountResultHandler(this);
	
	/**
	 * Matches 0, or an integer of 1 to 8 digits with no leading zero, each optionally followed by
	 * one or two decimal places. "12.5" and "0.01" match; "012", "1.234" and "123456789" do not.
	 */
	private Pattern amountPattern = Pattern.compile("^([1-9][\\d]{0,7}|0)(\\.[\\d]{1,2})?$");
	
	/**
	 * Loading is dismissed first. A null response and any verify channel other than 1 show the
	 * same resource message, while a failed response shows its own message.
	 */
	void onAmountResult(BankCardConfigResponse ar){
		dismissLoading();
		if(ar==null)
			showLoadingWithCode(ResourceUtil.getString2(2131427409),true,-1);
		else{
			if(!ar.isSuccess())
			    showLoadingWithCode(ar.getMessage(),true,-1);
			else{
				if(ar.getVerifyChannel()==1)
					EventBus.getInstance().post(new RealNameIntentBuilder(this,1));
				else
					showLoadingWithCode(ResourceUtil.getString2(2131427409),true,-1);
			}
		}
	}

	boolean pending = false;

	EventSubscriber payListener = new RegVAmountCheckHandler(this);

	
	private EventSubscriber verifyListener = new RegVAmountVerifyHandler(this);
	
	private EventSubscriber smsListener = new RegVAmountSmsHandler(this);
	
	private EventSubscriber startListener = new RegVAmountInfoHandler(this);
	
	private EventSubscriber payPwdListener = new RegVAmountDoneHandler(this);
		
	/**
	 * The checks run in order, and the first failure shows its message and returns. For example,
	 * "0.00" passes the pattern and sign checks but is rejected as zero, and a password of
	 * strength 2 but length 7 fails only on length.
	 */
	private void submitForm(){
		String am = ((RegVAmountView)loadingDialog).getAmountText();
		String pwd = ((RegVAmountView)loadingDialog).getInputText();
		// The pattern is tested before new BigDecimal(am), so because of short-circuiting a
		// malformed amount is rejected instead of throwing NumberFormatException.
		if(am==null||am.length()==0||!amountPattern.matcher(am).matches()||(new BigDecimal(am)).compareTo(new BigDecimal("0.00"))<0){
			showLoadingWithCode(ResourceUtil.getString2(2131427474),true,-1);
			return;
		}
		if(!amountPattern.matcher(am).matches()){
			showLoadingWithCode(ResourceUtil.getString2(2131427474),true,-1);
			return;
		}
		if((new BigDecimal(am)).compareTo(new BigDecimal("0.00"))==0){
			showLoadingWithCode(ResourceUtil.getString2(2131427474),true,-1);
			return;
		}		
		if(pwd==null||pwd.length()==0){
			showLoadingWithCode("请输入密码",true,-1);
			return;
		}
		if(((RegVAmountView)loadingDialog).getPwdLevel()<2){
			showLoadingWithCode("密码强度不够，请重新设置",true,-1);
			return;
		}
		if(pwd.length()<8 || pwd.length()>20){
			showLoadingWithCode("密码长度应为8-20位",true,-1);
			return;
		}		
		// Non-cancelable loading goes up before VerifyAmountRequest is posted.
		setLoadingCancelable(null,false);
		EventBus.getInstance().post(new VerifyAmountRequest(am));
	}
		
	
	// Builds a key from the hash of the app's first signing certificate.
	public String buildRegistKey(String signature) {
		// Stays 0 when the package lookup throws or returns no signatures, which gives "0regist".
		// A negative hash keeps its sign, so -12345 gives "-12345regist".
		int signHash = 0;
		Context context = getCskzApp();
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			Signature[] signs = packageInfo.signatures;
			if (signs != null && signs.length > 0) {
				Signature sign = signs[0];
				signHash = sign.hashCode();
			}
		} catch (Exception e) {
		}

		String signatureStr = String.valueOf(signHash);
		return signatureStr + "regist";
	}
	
	@Override
	public void onClick(View v) {
		// Each branch returns, so only the first matching view check acts and the order of the
		// checks sets precedence.
		if(((RegVAmountView)loadingDialog).isNavBack(v)){
			onBackPressed();
			return;
		}
		if(((RegVAmountView)loadingDialog).isSubmitClick(v)){
			// With action 1 submit only goes back; otherwise it posts VerifyChannelRequest behind
			// non-cancelable loading.
			if(action==1){
				onBackPressed();
			}else{
				setLoadingCancelable(null,false);
				EventBus.getInstance().post(new VerifyChannelRequest());
			}
			return;
		}
		if(((RegVAmountView)loadingDialog).isActionClick(v)){
			EventBus.getInstance().post(new SendVCodeRequest(3));
			return;
		}
		if(((RegVAmountView)loadingDialog).isNextClick(v)){
			submitForm();
			return;
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(2130903068);
		action = this.getIntent().getIntExtra("action", 0);
		// loadingDialog is assigned before any handler is registered, because the click and submit
		// code cast it to RegVAmountView.
		loadingDialog = new RegVAmountView(this);
	    // The handlers are registered before the two requests below are posted, so their responses
	    // have subscribers.
	    registerBusListener(startListener);
		registerBusListener(resultListener);
		registerBusListener(payListener);
		registerBusListener(verifyListener);
		registerBusListener(payPwdListener);
		registerBusListener(smsListener);
		setLoadingCancelable(null, false);
		EventBus.getInstance().post(new VBankInfoRequest());
		EventBus.getInstance().post(new IsVerifyRequest());
	}
	
	

	@Override
	protected void onDestroy() {
		// Every listener registered in onCreate is unregistered here; adding a listener means
		// adding it in both places.
		super.onDestroy();
		unregisterBusListener(startListener);	
		unregisterBusListener(resultListener);
		unregisterBusListener(payListener);
		unregisterBusListener(payPwdListener);
		unregisterBusListener(verifyListener);
		unregisterBusListener(smsListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
