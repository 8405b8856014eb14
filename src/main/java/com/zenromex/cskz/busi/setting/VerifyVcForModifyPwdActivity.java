/*
 * First step of changing a password. The user requests a verify code for the account, types it in,
 * adds an ID card number for action 2, and submits it for checking. The action extra (1 or 2)
 * chooses the request type strings, and VerifyVcPresenter holds the views. An accepted send reply
 * starts a 60-second countdown. A passing check posts a VerifyIntent with the phone verify value
 * and, for action 2, the ID card, then closes this page; SetPwdNavigator reacts to that intent.
 */
package com.zenromex.cskz.busi.setting;

import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.busi.request.CheckVerifyCodeRequest;
import com.zenromex.cskz.busi.request.CheckVerifyCodeResponse;
import com.zenromex.cskz.busi.request.SendVerifyCodeRequest;
import com.zenromex.cskz.busi.request.VerifyCodeResponse;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class VerifyVcForModifyPwdActivity extends BaseActivity implements View.OnClickListener {
    private static final EventSubscriber navigator = new VerifyVcNavigationHandler();

    /**
     * Read from KEY_ACTION; only 1 and 2 trigger any send or check.
     */
    private int action = 0;
    /**
     * Both subscribers are registered in onCreate and removed in onDestroy, so bus replies stop
     * reaching a destroyed page.
     */
    private EventSubscriber sendCodeListener = new VerifyVcResultCallback(this);
    private EventSubscriber verifyCodeListener = new ModifyPwdVcCallback(this);
    /**
     * Null until a send reply is accepted. onDestroy cancels it so its ticks stop with the page.
     */
    private VcCountDownTimer countDown;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action = getIntent().getIntExtra("KEY_ACTION", 0);

        loadingDialog = new VerifyVcPresenter(this, action);
        registerBusListener(sendCodeListener);
        registerBusListener(verifyCodeListener);

    }

    protected void onDestroy() {
        super.onDestroy();
        unregisterBusListener(sendCodeListener);
        unregisterBusListener(verifyCodeListener);
        if (countDown != null) {
            countDown.cancel();
        }
    }

    public static final void register() {
        EventBus.getInstance().register(navigator);
    }

    /**
     * Each send carries the current account token; an action other than 1 or 2 sends nothing.
     */
    private void sendVerifyCode() {

        switch (action) {
        case 1:
            // 修改登录密码
            postBusEvent(new SendVerifyCodeRequest("VerifyVcForModifyPwdActivity", "SEND_BY_MODIFY_PWD", null, AccountManager.getInstance().getData().getToken()));
            break;
        case 2:
            // 修改支付密码
            postBusEvent(new SendVerifyCodeRequest("VerifyVcForModifyPwdActivity", "SEND_BY_MODIFY_PAY_PWD", null, AccountManager.getInstance().getData().getToken()));
            break;
        }
    }

    /**
     * An empty code only shows a prompt. Otherwise the code is trimmed (e.g. " 123456 " becomes
     * "123456") and checked with the type string for the action.
     */
    private void submitVerifyCode() {
        String code = ((VerifyVcPresenter) loadingDialog).getCode();
        if (StringUtil.isEmpty(code)) {
            showLoadingWithCode("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801", true, -1);
        } else {
            code = code.trim();
            switch (action) {
            case 1:
                // 修改登录密码
                setLoadingCancelable(null, false);
                postBusEvent(new CheckVerifyCodeRequest("VerifyVcForModifyPwdActivity", "SEND_BY_MODIFY_PWD", code, null, null,AccountManager
                        .getInstance().getData().getToken()));
                break;
            case 2:
                // 修改支付密码
                String idCardNo = null;
                // For action 2 the ID card is trimmed and also required. An empty one shows a
                // prompt and breaks out before any loading state or request.
                if (action == 2) {
                    idCardNo = ((VerifyVcPresenter) loadingDialog).getIdCard().trim();
                    if (StringUtil.isEmpty(idCardNo)) {
                        showLoadingWithCode("\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7", true, -1);
                        break;
                    }
                    setLoadingCancelable(null, false);
                    postBusEvent(new CheckVerifyCodeRequest("VerifyVcForModifyPwdActivity", "SEND_BY_MODIFY_PAY_PWD", code, null, idCardNo,AccountManager
                            .getInstance().getData().getToken()));
                }
                break;
            }
        }
    }

    /**
     * Acts only when super.checkResponse returns false for the send reply. It disables the send
     * button and starts a timer of 60 000 ms in 1 000 ms steps, 60 ticks in all.
     */
    protected void startCountdown(VerifyCodeResponse response) {
        if (!super.checkResponse(response)) {
            ((VerifyVcPresenter) loadingDialog).getSendButton().setEnabled(false);
            countDown = new VcCountDownTimer(this, 1000 * 60, 1000);
            countDown.start();
        }
    }

    /**
     * Uses the same checkResponse gate as startCountdown. For action 2 the ID card is read again
     * from the input and trimmed when the reply arrives.
     */
    protected void handleVerifyResult(CheckVerifyCodeResponse response) {
        if (!super.checkResponse(response)) {
            switch (action) {
            case 1:
                EventBus.getInstance().post(new VerifyIntent(this, 1, response.getPhoneVerify(), null, null));
                finish();
                break;
            case 2:
                EventBus.getInstance().post(
                        new VerifyIntent(this, 2, response.getPhoneVerify(), null, ((VerifyVcPresenter) loadingDialog).getIdCard().trim()));
                finish();
                break;

            }
        }
    }

    /**
     * This activity is the click listener for the back, send and confirm views; the presenter
     * tells them apart by identity.
     */
    public void onClick(View v) {

        if (((VerifyVcPresenter) loadingDialog).isBackClick(v)) {
            // 返回
            onBackPressed();
        } else if (((VerifyVcPresenter) loadingDialog).isSendClick(v)) {
            // 发送验证码
            sendVerifyCode();
        } else if (((VerifyVcPresenter) loadingDialog).isConfirmClick(v)) {
            // 提交验证码
            submitVerifyCode();
        }

    }
}
