/*
 * Builds the list screen and hides its widgets behind small methods the list activity calls. The
 * constructor sets the layout, adds back and filter icons to the navigation bar, binds a
 * FundFlowAdapter to the pull list, and puts a FundFlowFilterView in a FilterPopupWindow. All
 * click, item, pull and filter callbacks go to the activity. Being a LoadingDialog lets the
 * activity store it in its loading-dialog slot and check isShowing.
 */
package com.zenromex.cskz.busi.fundflow;

import android.view.View;

import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.busi.view.pulllist.PullListView;
import com.zenromex.cskz.ui.base.LoadingDialog;

import java.util.List;

public class FundFlowListPresenter extends LoadingDialog {

    private PullListView listView = null;
    private FundFlowAdapter adapter = null;
    private NavigationBar navBar = null;
    private View emptyView = null;
    private View backButton = null;
    private View filterButton = null;
    private FilterPopupWindow filterPopup = null;
    private FundFlowFilterView filterView;
    
    public FundFlowListPresenter(FundFlowListActivity listActivity) {
        super(listActivity);

        listActivity.setContentView(2130903064);
        navBar = (NavigationBar)listActivity.findViewById(2131296387);
        // Placeholder title; the activity calls setTypeTitle with the real filter right after
        // construction.
        navBar.setTitle(FundFlowType.ALL.getDisplayText());
        
        emptyView = listActivity.findViewById(2131296391);
        
        backButton = navBar.addBackIcon();
        filterButton = navBar.addRightImage(2130837620);
        backButton.setOnClickListener(listActivity);
        filterButton.setOnClickListener(listActivity);
        
        listView = (PullListView)listActivity.findViewById(2131296390);
        adapter = new FundFlowAdapter(listActivity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listActivity);
        // Load-more starts off, and the activity turns it on only when a reply shows more pages.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(listActivity);
        
        // 创建过滤选择项
        filterView = new FundFlowFilterView(listActivity);
        filterView.setOnTypeFilterListener(listActivity);
        filterPopup = new FilterPopupWindow(listActivity);
        // setContent measures the filter view, so the popup has its size before showFilter runs.
        filterPopup.setContent(filterView);
    }
    
    public void showFilter() {

        // Anchored below the navigation bar and shifted right by the popup's offset rule.
        filterPopup.showBelow(navBar);
    }
    
    public void setTypeTitle(FundFlowType fundFlowType) {
        
        this.navBar.setTitle(fundFlowType.getDisplayText());
    }
    
    public void showRefreshTime(String time) {
        
        this.listView.setRefreshTime(time);
    }
    
    public void showItems(List items) {
        
        if (items== null || items.size() < 1){
              
            emptyView.setVisibility(View.VISIBLE);
        } else {
              
            emptyView.setVisibility(View.GONE);
        }
        // A null list is passed on as well; the adapter ignores it.
        this.adapter.addItems(items);
    }
    
    public void dismissFilter() {
        
        this.filterPopup.dismiss();
    }
    
    public void clearItems() {
        
        this.adapter.clearItems();
    }
    
    public void stopLoadMore() {
        
        this.listView.stopLoadMore();
    }
    
    public void enableLoadMore() {
        
        this.listView.setPullLoadEnable(true);
    }
    
    public void disableLoadMore() {
        
        this.listView.setPullLoadEnable(false);
    }
    
    public void stopRefresh() {
        
        this.listView.stopRefresh();
    }
    
    public View getBackButton() {
        
        return backButton;
    }
    
    public View getFilterButton() {
        
        return filterButton;
    }
}
