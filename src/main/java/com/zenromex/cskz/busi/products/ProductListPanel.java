/*
 * Builds the product page's view tree for ProductListFragment: an account strip with a scan icon
 * above a pull-to-refresh list whose header is an auto-scrolling banner and whose rows come from a
 * ProductListAdapter. The fragment drives it through thin wrappers such as stopRefresh, appendList
 * and enableLoadMore, and receives refresh and load-more callbacks through setXListViewListener.
 * The progress bar's visibility also serves as the fragment's is-loading flag.
 */
package com.zenromex.cskz.busi.products;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.PhoneUtil;
import com.zenromex.cskz.busi.view.pulllist.PullListView;

import java.util.List;

public class ProductListPanel {

    private View rootView = null;

    private PullListView pullListView = null;
    private ProductListAdapter adapter = null;
    private ProgressBar progressBar = null;

    private BannerView headerView = null;
    private ProductBannerAdapter headerAdapter = null;
    /**
     * Holds the fragment's activity, not a fragment; ScanClickListener launches the scanner from
     * it.
     */
    FragmentActivity hostFragment;

    private View loginPanel = null;
    private TextView accountText = null;
    private ImageView scanButton;

    public ProductListPanel(ProductListFragment fragment, LayoutInflater inflater) {
        this.hostFragment=fragment.getActivity();
        rootView = inflater.inflate(R.layout.product_page, null);
        loginPanel = this.rootView.findViewById(R.id.account_info);
        loginPanel.setOnClickListener(new AccountClickListener(this));
        this.accountText = (TextView) this.rootView.findViewById(R.id.user_account);
        scanButton = (ImageView) this.rootView.findViewById(R.id.scan);
        scanButton.setOnClickListener(new ScanClickListener(this));
        // Initial label only; handleAccount updates it on AccountChangedEvent events.
        if (SessionHelper.isLoggedIn()) {
            this.accountText.setText("我的账户");
        } else {
            this.accountText.setText("登录/注册");
        }
        // The account text carries its own listener, so a tap on the text itself is handled by
        // MainPageClickListener.
        this.accountText.setOnClickListener(new MainPageClickListener(this));
        this.pullListView = (PullListView) this.rootView.findViewById(R.id.pull_list);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.progress_bar);
        this.adapter = new ProductListAdapter(fragment);
        this.pullListView.setAdapter(adapter);
        // Load more stays off until handleLoanPage learns there is a further page.
        this.pullListView.setPullLoadEnable(false);
        this.pullListView.setPullRefreshEnable(true);
        this.pullListView.setXListViewListener(fragment);
        this.headerView = new BannerView(fragment.getActivity());
        // Full screen width and 30% of screen height, truncated: a size array of 1080 by 1920
        // gives 1080 by 576.
        this.headerView.setLayoutParams(new AbsListView.LayoutParams(PhoneUtil.getScreenSize()[0], (int) (PhoneUtil.getScreenSize()[1] * 0.3)));
        this.headerAdapter = new ProductBannerAdapter(fragment.getActivity(), inflater, fragment.getMainActivity());
        this.headerView.setAdapter(headerAdapter);
        this.pullListView.addHeaderView(this.headerView);
    }

    void setItemClickListener(AdapterView.OnItemClickListener listener) {
        this.pullListView.setOnItemClickListener(listener);
    }

    void setRefreshTime(String time) {
        this.pullListView.setRefreshTime(time);
    }

    /**
     * A null list is ignored; otherwise the indicators are rebuilt for the new count and auto
     * scroll restarts with the same adapter.
     */
    void setItems(List banners) {
        if (banners != null) {
            this.headerAdapter.setItems(banners);
            this.headerView.showIndicators(banners.size());
            this.headerView.startAutoScroll(headerAdapter);
        }
    }

    void setLoadingVisible(boolean visible) {
        this.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * True from onViewCreated until the first loan-page reply hides the bar; onRefresh relies on
     * this.
     */
    boolean isLoading() {
        return this.progressBar.getVisibility() == View.VISIBLE;
    }

    void clearList() {
        this.adapter.clearItems();
    }

    void appendList(List loans) {
        this.adapter.addItems(loans);
    }

    /**
     * Only the banner header is exposed; the fragment posts this array in a ViewArrayEvent.
     */
    View[] getHeaderViews() {
        return new View[]{this.headerView};
    }

    View getRootView() {
        return this.rootView;
    }

    void stopRefresh() {
        this.pullListView.stopRefresh();
    }

    void stopLoadMore() {
        this.pullListView.stopLoadMore();
    }

    void enableLoadMore() {
        this.pullListView.setPullLoadEnable(true);
    }

    void disableLoadMore() {
        this.pullListView.setPullLoadEnable(false);
    }

    TextView getAccountText() {
        return this.accountText;
    }

}
