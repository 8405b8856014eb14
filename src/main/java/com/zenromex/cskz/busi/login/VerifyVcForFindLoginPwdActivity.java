/*
 * Phone verification step of password recovery, with its UI in a VerifyVcView used as the base
 * class's loadingDialog. One path validates the phone and posts a SendVerifyCodeRequest for
 * SEND_BY_FIND_PWD, and its response reaches onSendCodeResult, which may start a 60-second
 * ResendCountDownTimer. The other path validates the phone and code and posts a
 * CheckVerifyCodeRequest, after which onCheckCodeResult may post a VerifyIntent and finish. The
 * two subscribers are registered in onCreate and unregistered in onDestroy, which also cancels the
 * timer, and the static register hooks a navigation subscriber on the bus.
 */
package com.zenromex.cskz.busi.login;

import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.busi.request.CheckVerifyCodeRequest;
import com.zenromex.cskz.busi.request.CheckVerifyCodeResponse;
import com.zenromex.cskz.busi.request.SendVerifyCodeRequest;
import com.zenromex.cskz.busi.request.VerifyCodeResponse;
import com.zenromex.cskz.busi.setting.VerifyIntent;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 验证码检查
 */
public class VerifyVcForFindLoginPwdActivity extends BaseActivity implements
         View.OnClickListener {

   

    /**
     * Static; registers VerifyVcNavigationSubscriber on the global bus independent of any
     * instance.
     */
    public static final void register() {
        EventBus.getInstance().register(eventListener);
    }

    /**
     * Null or empty input shows a message; a whitespace-only value passes this check, is trimmed,
     * and is then judged by StringUtil.isPhoneNumber.
     */
    private void sendVerificationCode() {
   String phone = ((VerifyVcView)loadingDialog).getPhone();
        if (phone == null || phone.length() == 0) {
            showLoadingWithCode("请输入手机号", true, -1);
            return;
        }
        phone = phone.trim();
        boolean isMobile = StringUtil.isPhoneNumber(phone);
        if (!isMobile) {
            showLoadingWithCode("请输入正确的手机号", true, -1);
            return;
        }
        setLoadingCancelable(null, false);
        postBusEvent(new SendVerifyCodeRequest("VerifyVcForFindLoginPwdActivity",
                "SEND_BY_FIND_PWD", phone, null));//发验证码
    }

    /**
     * Validates the phone exactly as sendVerificationCode does, then requires a non-empty code,
     * trimming it only after the emptiness check.
     */
    private void verifyAndSubmit() {
        String phone =((VerifyVcView)loadingDialog).getPhone();
        if (phone == null || phone.length() == 0) {
            showLoadingWithCode("请输入手机号", true, -1);
            return;
        }
        phone = phone.trim();
        boolean isMobile = StringUtil.isPhoneNumber(phone);
        if (!isMobile) {
            showLoadingWithCode("请输入正确的手机号", true, -1);
            return;
        }
        String code =((VerifyVcView)loadingDialog).getCode();//验证码
        if (code == null || code.length() == 0) {
            showLoadingWithCode("请输入验证码", true, -1);
            return;
        }
        code = code.trim();
        setLoadingCancelable(null, false);
        postBusEvent(new CheckVerifyCodeRequest("VerifyVcForFindLoginPwdActivity",
        		"SEND_BY_FIND_PWD", code, phone,  null, null));//比较验证码
    }

    /**
     * The button is disabled and the 60000 ms timer with 1000 ms ticks started only when
     * super.checkResponse returns false; otherwise nothing further happens here.
     */
    protected void onSendCodeResult(VerifyCodeResponse response) {
        if (!super.checkResponse(response)) {
      ((VerifyVcView)loadingDialog).getSubmitButton().setEnabled(false);
            timer = new ResendCountDownTimer( this,
                    60000, 1000);
            timer.start();
        }
    }

    /**
     * When super.checkResponse returns false, posts a VerifyIntent with 3, the response's
     * phone-verify value and mobile, then finishes this screen.
     */
    protected void onCheckCodeResult(CheckVerifyCodeResponse response) {
        if (!super.checkResponse(response)) {
            postBusEvent(new VerifyIntent(this, 3, response.getPhoneVerify(),
                    response.getMobile(), null));
           finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The view's predicates pick the action: back finishes, and each of the other two buttons
        // runs one of the two request methods.
        if (((VerifyVcView)loadingDialog).isBackView(v)) {
            finish();
        } else if (((VerifyVcView)loadingDialog).isSubmitButton(v)) {
            sendVerificationCode();
        } else if (((VerifyVcView)loadingDialog).isResendButton(v)) {
            verifyAndSubmit();
        }
    }
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any click can arrive, since onClick casts loadingDialog to VerifyVcView.
        loadingDialog = new VerifyVcView(this);
        registerBusListener(sendListener);
        registerBusListener(verifyListener);
    }
 
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterBusListener(sendListener);
        unregisterBusListener(verifyListener);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Field initializers run before onCreate, so both subscribers exist when they are registered
     * there.
     */
    private EventSubscriber sendListener = new VerifyVcSendCodeSubscriber(this);

    private EventSubscriber verifyListener = new VerifyVcCheckCodeSubscriber(this);

    private ResendCountDownTimer timer;

    private static final EventSubscriber eventListener = new VerifyVcNavigationSubscriber();
 
}
