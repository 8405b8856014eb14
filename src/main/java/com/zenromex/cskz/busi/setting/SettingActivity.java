/*
 * Settings list screen. SettingListPresenter shows the rows; taps post bind checks or action
 * intents, and a long press on the unbind row starts a balance request. The logout confirmation
 * dialog returns through handleRequestCode. Four event subscribers are registered in onCreate and
 * removed in onDestroy. Logout posts the logout request, clears the session, announces the account
 * change and clears the stack back to a route.
 */
package com.zenromex.cskz.busi.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.bindcard.QuickBandCardActivity;
import com.zenromex.cskz.busi.main.ClearTopRouteAction;
import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.request.BindCheckRequest;
import com.zenromex.cskz.busi.request.CashDataRequest;
import com.zenromex.cskz.busi.products.AccountChangedEvent;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.view.item.ItemDefine;
import com.zenromex.cskz.busi.view.pulllist.PullListener;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class SettingActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        PullListener, AdapterView.OnItemLongClickListener {

    /**
     * Static navigator; register() must run before SettingNavigationHandler can open this screen.
     */
    private static final EventSubscriber navigator = new SettingNavigationHandler();
    private EventSubscriber balanceListener = new AssetBalanceCallback(this);
    private EventSubscriber unbindListener = new SettingResultCallback(this);
    private EventSubscriber bindCheckListener = new ResetOptionCallback(this);
    private EventSubscriber logoutListener = new IgnoredEventCallback(this);
    /**
     * Posted and cleared when requestCode 11 comes back; null means nothing is waiting.
     */
    private ActivityNavigator pendingTask = null;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new SettingListPresenter(this);
        registerBusListener(logoutListener);
        registerBusListener(balanceListener);
        registerBusListener(unbindListener);
        registerBusListener(bindCheckListener);
    }

    /**
     * A null response is treated as still processing and shown as a toast, and a failure shows the
     * server message. Only a success goes on to change the list and account state.
     */
    void handleUnbindResult(UnBindCardResponse response) {
        dismissLoading();
        if (response == null) {
            showToast(ResourceUtil.getString2(R.string.unbind_processing), false);
            return;
        } else if (!response.isSuccess()) {
            showLoadingWithCode(response.getMessage(), true, -1);
            return;
        }
        // After the success message the row is dropped from the list and a non-cancellable loading
        // state is set. A new BindCardResultCallback is then registered, and AccountManager.send
        // is called tagged with this screen's name.
        showLoadingWithCode("\u94f6\u884c\u5361\u89e3\u7ed1\u6210\u529f\uff01", true, -1);
        ((SettingListPresenter) loadingDialog).removeUnBindCard();
        setLoadingCancelable(null, false);
        registerBusListener(new BindCardResultCallback(this));
        AccountManager.send("SettingActivity", true);
    }

    public static final void register() {
        EventBus.getInstance().register(navigator);
    }

    /**
     * requestCode 1001 is the code the logout confirmation in onClick is opened with.
     */
    @Override
    public void handleRequestCode(int requestCode) {
        super.handleRequestCode(requestCode);
        // 注销
        if (requestCode == 1001) {
            // Logout order: the request is posted first, then the session is cleared, subscribers
            // are told the account changed, and the stack is cleared back to a route with false.
            // Finally this screen finishes.
            postBusEvent(new LogoutRequest());
            SessionHelper.clearSession();
            postBusEvent(new AccountChangedEvent());
            postBusEvent(new ClearTopRouteAction(this, false));
            finish();

        } else if (requestCode == 11 && pendingTask != null) {
            // Posted once, then cleared so a second result with code 11 does nothing.
            EventBus.getInstance().post(pendingTask);
            pendingTask = null;
        }
    }

    /**
     * Required by PullListener; this list does nothing on refresh or load more.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * isRightView is handled as the back control. The action button opens a confirmation whose
     * result comes back through handleRequestCode as 1001.
     */
    public void onClick(View v) {
        if (((SettingListPresenter) loadingDialog).isRightView(v)) {
            onBackPressed();
        } else if (((SettingListPresenter) loadingDialog).isActionButton(v)) {
            // 退出登录
            updateLoading(getString(R.string.confirm_logout), null, true, 1001);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        unregisterBusListener(logoutListener);
        unregisterBusListener(balanceListener);
        unregisterBusListener(unbindListener);
        unregisterBusListener(bindCheckListener);

    }

    /**
     * Rows that are not ItemDefine values are ignored.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof ItemDefine) {
            ItemDefine define = (ItemDefine) obj;
            switch (define) {
            // ResetPhone and UnBindCard both show the UI helper and post a BindCheckRequest tagged
            // with the row name.
            case ResetPhone:
                // 修改手机号
                getUiHelper().show();
                postBusEvent(new BindCheckRequest("ResetPhone"));
                break;
            // Password rows post an ActionIntent with 1 or 2, the same action numbers that
            // VerifyVcForModifyPwdActivity and SetPwdActivity switch on.
            case ResetLoginPwd:
                // 修改登录密码
                postBusEvent(new ActionIntent(this, 1));
                break;
            case ResetPayPwd:
                // 修改支付密码
                postBusEvent(new ActionIntent(this, 2));
                break;
            // Binding a card opens QuickBandCardActivity directly, without an event.
            case BindCard:
                // 绑定银行卡
                Intent intent = new Intent(this, QuickBandCardActivity.class);
                startActivity(intent);
                break;
            case UnBindCard:
                getUiHelper().show();
                postBusEvent(new BindCheckRequest("UnBindCard"));
                break;
            }
        }

    }

    /**
     * A long press on the UnBindCard row unbinds the card: the balance is checked first
     * (AssetBalanceCallback), then UnBindCardRequest is sent.
     */
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Returning false for any other row leaves the long press unconsumed; the true below
        // consumes it for the unbind row.
        if (parent.getItemAtPosition(position) != ItemDefine.UnBindCard) {
            return false;
        }
        setLoadingCancelable(null, false);
        // The anonymous subclass overrides parseResponse, so the reply is built as a
        // BalanceCheckResponse instead of whatever CashDataRequest builds by default.
        postBusEvent(new CashDataRequest("SettingActivity") {
            public BaseResponse parseResponse(String data) {
                return new BalanceCheckResponse(data);
            }
        });
        return true;
    }

}
