/*
 * Result page shown after a settings change. The action extra picks what its buttons do, and
 * SetSuccessView builds the layout and identifies clicks. Navigation happens by posting route
 * events or by starting SetPayPasswordActivity. The page is opened by SetSuccessNavigator once
 * register() has run.
 */
package com.zenromex.cskz.busi.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.busi.bindcard.SetPayPasswordActivity;
import com.zenromex.cskz.busi.main.ClearTopRouteAction;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 设置成功页面
 * 
 */
public class SetSuccessActivity extends BaseActivity implements View.OnClickListener {

    private static final EventSubscriber navigator = new SetSuccessNavigator();
    /** 页面类型，由 Intent 的 "action" 传入 **/
    private int action = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action = getIntent().getIntExtra("action", 0);
        loadingDialog = new SetSuccessView(this, action);
    }

    public static final void register() {
        EventBus.getInstance().register(navigator);
    }

    /**
     * The product button always posts ClearTopRouteAction with true. The top-up button acts only
     * for action 2, which posts the route with false, and for action 6, which opens pay-password
     * setup and finishes this page; any other action ignores it.
     */
    public void onClick(View v) {
        if (((SetSuccessView) loadingDialog).isBackButton(v)) {
            onBackPressed();
        } else if (((SetSuccessView) loadingDialog).isViewProductButton(v)) {
            EventBus.getInstance().post(new ClearTopRouteAction(this, true));
        } else if (((SetSuccessView) loadingDialog).isTopUpButton(v)) {
            // 充值按钮
            if (action == 2) {
                EventBus.getInstance().post(new ClearTopRouteAction(this, false));
            } else if (action == 6) {
                // 设置支付密码
                startActivity(new Intent(this, SetPayPasswordActivity.class));
                finish();

            }

        }
    }

}
