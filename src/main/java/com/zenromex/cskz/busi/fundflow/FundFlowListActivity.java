/*
 * Pages through fund-flow records for one filter type. onCreate sets up FundFlowListPresenter as
 * both the screen and the loading dialog, registers a result handler, and posts a
 * FundFlowListRequest for page 1. Refresh, load-more and filter choices post further requests, and
 * each reply returns through the handler to showResult. currentPage is the shared state: every
 * request path increments it before posting, and showResult clears the list when it is 1 and steps
 * it back on failure. The filter survives recreation through onSaveInstanceState.
 */
package com.zenromex.cskz.busi.fundflow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenromex.cskz.busi.utils.AmountFormatter;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.view.pulllist.PullListener;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;
import com.zenromex.cskz.ui.base.BaseActivity;

public class FundFlowListActivity extends BaseActivity
                        implements View.OnClickListener, AdapterView.OnItemClickListener, OnTypeFilterListener, PullListener {

    /**
     * Shared by all instances and added to the bus only through register; it opens this screen on
     * FundFlowTypeLauncher events.
     */
    private static final EventSubscriber launchSubscriber = new ListLaunchHandler();
    private final EventSubscriber listSubscriber = new ListEventHandler(this);
    
    /**
     * The type sent with each request and shown in the title; it stays ALL until the intent, saved
     * state or popup sets another.
     */
    private FundFlowType filterType = FundFlowType.ALL;
    /**
     * Holds the last requested page, counting from 1. Zero means nothing has been requested, and
     * every request path increments it first; a failed request steps it back.
     */
    private int currentPage = 0;
    
    public static final void register() {
        
        EventBus.getInstance().register(launchSubscriber);
    }
    
    /**
     * The indicators and loading dialog are cleared before the response is checked, so a failure
     * or null response still stops them.
     */
    void showResult(FundFlowListResponse response) {
        
        ((FundFlowListPresenter)loadingDialog).stopRefresh();
        ((FundFlowListPresenter)loadingDialog).stopLoadMore();
        ((FundFlowListPresenter)loadingDialog).showRefreshTime(AmountFormatter.currentTimeText());
        dismissLoading();

        FundFlowListPresenter presenter = (FundFlowListPresenter)loadingDialog;
        if (response == null) {
            // Undoes the increment made when the request was posted, so the next load-more retries
            // the same page: page 2 failing leaves 1, and load-more asks for 2 again.
            currentPage--;
            showToast(ResourceUtil.getString2(2131427409), false);
            return;
        }
        
        if (response.isSuccess()) {
            // 清空旧的条目
            if (currentPage == 1) {
                presenter.clearItems();
            }
            
            presenter.showItems(response.getRecords());
            
            // 是否还显示加载更多按钮
            if(currentPage < response.getPageCount()){
                presenter.enableLoadMore();
            } else {
                presenter.disableLoadMore();
            }
                            
        } else {
            currentPage--;
            showToast(response.getMessage(), false);
        }
    }
    
    /**************** implements OnTypeFilterListener *************************/
    
    @Override
    public void onTypeSelected(FundFlowType fundFlowType) {

        // 重新下载数据
        filterType = fundFlowType;
        FundFlowListPresenter presenter = (FundFlowListPresenter)loadingDialog;
        presenter.setTypeTitle(filterType);
        // Resets to 0 and then steps to 1, the same pattern every path uses, so the new type
        // starts from its first page.
        currentPage = 0;
        currentPage++;
        setLoadingCancelable(null, false);
        presenter.dismissFilter();
        FundFlowListRequest req = new FundFlowListRequest(filterType, currentPage);
        EventBus.getInstance().post(req);
    }
    
    /**************** implements PullListener *************************/
    
    @Override
    public void onRefresh() {
        
        FundFlowListPresenter presenter = (FundFlowListPresenter)loadingDialog;
        // Refresh is skipped while the loading dialog is up, so a pull during the initial or
        // filter load posts no second page-1 request.
        if (!presenter.isShowing()) {
            // handle for refresh
            currentPage = 0;
            currentPage++;
            FundFlowListRequest req = new FundFlowListRequest(filterType, currentPage);
            EventBus.getInstance().post(req);
        }
    }

    @Override
    public void onLoadMore() {
      
    	// handle for more
        currentPage++;
        FundFlowListRequest req = new FundFlowListRequest(filterType, currentPage);
        EventBus.getInstance().post(req);
    }
    
    /**************** implements OnClickListener *************************/
    
    @Override
    public void onClick(View v) {
        
        FundFlowListPresenter presenter = (FundFlowListPresenter)loadingDialog;
        if (v == presenter.getBackButton()) {
            finish();
            
        } else if (v == presenter.getFilterButton()) {
            
            presenter.showFilter();
        }
    }
    
    /**************** override function *************************/
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        
        // On a first start the filter comes from the launching intent, and stays ALL if there is
        // none. After recreation, the filter comes from the saved bundle and the list starts again
        // at page 1.
        if (savedInstanceState == null) {
            currentPage = 0;
            Intent intent = getIntent();
            if (intent != null) {
                filterType = FundFlowType.pullFromIntent(intent);
            }
        } else {
            filterType = FundFlowType.pullFromBundle(savedInstanceState);
        }
        
        // 创建显示界面
        loadingDialog = new FundFlowListPresenter(this);
        ((FundFlowListPresenter)loadingDialog).setTypeTitle(filterType);
        EventBus.getInstance().register(listSubscriber);

        // 显示加载进度框
        currentPage++;
        setLoadingCancelable(null, false);
        EventBus.getInstance().post(new FundFlowListRequest(filterType, currentPage));
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Saves the filter code so onCreate can restore it; the list starts again at page 1.
        filterType.saveFieldIntoBundle(outState);
    }
    
    @Override
    protected void onDestroy() {
        
        super.onDestroy();
        unregisterBusListener(listSubscriber);
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        Object item = parent.getItemAtPosition(position);
        if (item == null || !(item instanceof FundFlowItem)) {
            return;
        }
        
        FundFlowItem flowItem = (FundFlowItem)item;
        
        // The item's id travels in a launcher event, and the detail screen opens when the bus
        // hands that event to DetailLaunchHandler, added by FundFlowDetailActivity.register.
        FundFlowIdLauncher launcher = new FundFlowIdLauncher(this, flowItem.id);
        EventBus.getInstance().post(launcher);
    }
}
