/*
 * Screen where the user types a new password after the code step. The action extra (1, 2 or 3)
 * decides which fields go into the request, and the phone, code and ID card extras fill them.
 * SetPwdPresenter owns the views and the strength score that validation reads. submitPassword
 * posts a ResetPasswordRequest on the event bus, and SetPwdResultSubscriber routes the
 * NewPasswordResponse back to handleResult. On success a SettingActionIntent carrying the same
 * action is posted and the page finishes.
 */
package com.zenromex.cskz.busi.setting;

import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.busi.request.NewPasswordResponse;
import com.zenromex.cskz.busi.request.ResetPasswordRequest;
import com.zenromex.cskz.busi.utils.LoginInfoUtil;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class SetPwdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Defaults to 0 when KEY_ACTION is missing. With 0 the request carries only the action and
     * code, and a successful result neither navigates nor finishes.
     */
    private int action = 0;

    /**
     * Filled from intent extras in onCreate; each stays null when its extra is absent. Only action
     * 3 sends phone, only action 2 sends idCard, and vcCode goes into every request.
     */
    private String phone = null;
    private String vcCode = null;
    private String idCard = null;

    /**
     * Per-instance subscriber registered in onCreate and removed in onDestroy, so
     * NewPasswordResponse events reach only a live activity.
     */
    private EventSubscriber resultListener = new SetPwdResultSubscriber(this);
    /**
     * Static, so one navigator serves the class. register() subscribes it to the event bus;
     * without that call SetPwdNavigator never launches this screen.
     */
    private static final EventSubscriber navigator = new SetPwdNavigator();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action = getIntent().getIntExtra("KEY_ACTION", 0);
        phone = getIntent().getStringExtra("KEY_PHONE");
        vcCode = getIntent().getStringExtra("KEY_VC");
        idCard = getIntent().getStringExtra("KEY_IDCARD");

        // The presenter inflates the layout and wires clicks back to this activity, so it must
        // exist before any view or password access. Every later cast of loadingDialog to
        // SetPwdPresenter relies on this assignment.
        loadingDialog = new SetPwdPresenter(this, action);

        registerBusListener(resultListener);

    }

    protected void onDestroy() {
        super.onDestroy();
        unregisterBusListener(resultListener);
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own message: empty, then
     * a length outside 8..20 (e.g. 7 or 21 characters), then a presenter strength below 2. Because
     * length is tested first, a strength left from an earlier valid-length input is never used for
     * an out-of-range password.
     */
    private boolean isPasswordValid(String password) {
        if (StringUtil.isEmpty(password)) {
            showLoadingWithCode("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a", true, -1);
            return false;
        } else if (password.length() < 8 || password.length() > 20) {
            showLoadingWithCode("\u5bc6\u7801\u957f\u5ea6\u4e0d\u6b63\u786e", true, -1);
            return false;
        } else if (((SetPwdPresenter) loadingDialog).getStrength()<2) {
            showLoadingWithCode("\u5bc6\u7801\u5f3a\u5ea6\u4e0d\u591f\uff0c\u8bf7\u91cd\u65b0\u8bbe\u7f6e", true, -1);
            return false;
        } else {
            return true;
        }
    }

    public static final void register() {
        EventBus.getInstance().register(navigator);
    }

    /**
     * Reads the current text from the presenter and validates it; nothing is posted when
     * validation fails.
     */
    private void submitPassword() {
        String password = ((SetPwdPresenter) loadingDialog).getPassword();
        if (isPasswordValid(password)) {

            // The code from the verify step is always sent; which password field and extra
            // identifier are set depends on action.
            ResetPasswordRequest req = new ResetPasswordRequest(action, vcCode);
            switch (action) {
            // Action 1 sets only the new password; action 2 sends it as the confirm password
            // together with the ID card; action 3 sends the new password with the phone. Any other
            // action posts the request with no password set.
            case 1:
                // 修改登录密码
                req.setNewPassword(password);
                break;
            case 2:
                // 修改支付密码
                req.setConfirmPassword(password);
                req.setIdCardNo(idCard);
                break;
            case 3:
                // 重新设置登录密码
                req.setNewPassword(password);
                req.setPhone(phone);
                break;
            }

            // Paired with the dismissLoading() call at the start of handleResult, which ends this
            // non-cancellable loading state.
            setLoadingCancelable(null, false);
            postBusEvent(req);
        }
    }

    /**
     * Reached on the main thread through SetPwdResultSubscriber. A failed response shows the
     * server message and keeps the page open for another try; success moves on by action and
     * finishes this activity.
     */
    protected void handleResult(NewPasswordResponse response) {
        dismissLoading();
        if (!response.isSuccess()) {
            showLoadingWithCode(response.getMessage(), true, -1);
            return;
        }

        switch (action) {
        case 1:
            // 重设登录密码
            LoginInfoUtil.savePassword(response.getNewPassword());
            // Only action 1 stores the returned new password locally before moving on; the
            // SettingActionIntent carries the same action number for the next screen.
            EventBus.getInstance().post(new SettingActionIntent(this, 1));
            finish();
            break;
        case 2:
            // 重设支付密码
            EventBus.getInstance().post(new SettingActionIntent(this, 2));
            finish();
            break;
        case 3:
            // 重新设置登录密码
            EventBus.getInstance().post(new SettingActionIntent(this, 3));
            finish();
            break;
        }
    }

    /**
     * This activity is the listener for both the back and confirm views, so the presenter tells
     * them apart by comparing the clicked view.
     */
    public void onClick(View v) {
        if (((SetPwdPresenter) loadingDialog).isBackClick(v)) {
            // 返回
            onBackPressed();
        } else if (((SetPwdPresenter) loadingDialog).isConfirmClick(v)) {
            // 提交新密码
            submitPassword();
        }

    }

}
