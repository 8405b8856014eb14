/*
 * Shows one fund-flow record. onCreate reads the record id from the Intent, installs
 * FundFlowDetailPresenter as both the screen and its loading dialog, registers a per-instance
 * result handler, and posts a MoneyRecordDetailRequest. The handler passes the reply to
 * showResult, which fills the presenter or shows a toast. The static launch handler is added
 * through register so bus launch events can open this screen.
 */
package com.zenromex.cskz.busi.fundflow;

import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;
import com.zenromex.cskz.ui.base.BaseActivity;

public class FundFlowDetailActivity extends BaseActivity implements View.OnClickListener {
    
    private static final EventSubscriber launchSubscriber = new DetailLaunchHandler();
    private final EventSubscriber resultSubscriber = new DetailEventHandler(this);
    
    public static final void register() {
        
        EventBus.getInstance().register(launchSubscriber);
    }
    
    /**
     * Dismisses the loading dialog first so every outcome, including a null response, leaves no
     * spinner up.
     */
    void showResult(FundFlowDetailResponse response) {
        
        dismissLoading();
        if (response == null) {
            showToast(ResourceUtil.getString2(2131427409), false);
            return;
        }
        
        if (response.isSuccess()) {
            // loadingDialog holds the presenter set in onCreate, so this cast matches.
            FundFlowDetailPresenter presenter = (FundFlowDetailPresenter)loadingDialog;
            presenter.showDetail(response.getDetail());
            
        } else {
            showToast(response.getMessage(), false);
        }
    }
    /**************** override function *************************/
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        
        String fundFlowId = getIntent().getStringExtra("FlowIdIntentKey");
        
        // 创建显示界面
        loadingDialog = new FundFlowDetailPresenter(this);
        // Registered before the request is posted, so a reply delivered through the bus finds this
        // handler; with an empty id nothing is requested and no loading is shown.
        EventBus.getInstance().register(resultSubscriber);

        // 显示加载进度框
        if (!StringUtil.isEmpty(fundFlowId)) {
            setLoadingCancelable(null, false);
            MoneyRecordDetailRequest request = new MoneyRecordDetailRequest(fundFlowId);
            EventBus.getInstance().post(request);
        }
    }
    
    @Override
    protected void onDestroy() {
        
        super.onDestroy();
        EventBus.getInstance().unregister(resultSubscriber);
    }

    @Override
    public void onClick(View v) {
        
        FundFlowDetailPresenter presenter = (FundFlowDetailPresenter)loadingDialog;
        if (v == presenter.getBackButton()) {
            onBackPressed();
        }
    }
}
