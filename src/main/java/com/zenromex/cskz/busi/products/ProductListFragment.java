/*
 * Product list screen: it owns one ProductListPanel and talks to the rest of the app through
 * EventBus, posting banner and loan-page requests and receiving replies through three subscriber
 * objects. pageNo is advanced before each request, then replaced by the page number of a
 * successful reply or stepped back on a failed one. Page 1 clears the list before appending, so a
 * refresh replaces the rows while later pages extend them. The loading bar is shown only during
 * onViewCreated's load and also serves as the flag that makes onRefresh skip while that load runs.
 */
package com.zenromex.cskz.busi.products;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.BannerData;
import com.zenromex.cskz.busi.request.BannersRequest;
import com.zenromex.cskz.busi.request.BannersResponse;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.main.ViewArrayEvent;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.AmountFormatter;
import com.zenromex.cskz.busi.view.pulllist.PullListener;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends Fragment implements AdapterView.OnItemClickListener, PullListener {

    /**
     * Last requested or loaded page, counted from 1; it is 0 only before the first request.
     */
    private int pageNo = 0;
    private int pageSize = 20;
    private int totalPages = 0;

    private ProductListPanel listView = null;

    /**
     * Registered in onCreateView and unregistered in onDestroyView().
     */
    private final EventSubscriber loanPageListener = new LoanPageHandler(this);
    private final EventSubscriber picListListener = new PicListHandler(this);
    private final EventSubscriber accountListener = new AccountHandler(this);

    /**
     * One default BannerData stands in while banners load or when none can be shown, so the header
     * always has an item.
     */
    void loadEmptyPicList() {
        List banners = new ArrayList();
        banners.add(new BannerData());
        listView.setItems(banners);
    }

    void handlePicList(BannersResponse event) {
        StringBuffer buffer = new StringBuffer();
        // A null response leaves the header unchanged; a failed or empty reply puts the
        // placeholder back.
        if (event == null) {
            buffer.append("response is null; ");
        } else {
            if (event.isSuccess()) {
                if (event.getBanners() != null && event.getBanners().size() > 0) {
                    listView.setItems(event.getBanners());
                } else {
                    buffer.append("pic list is null; ");
                    loadEmptyPicList();
                }
            } else {
                loadEmptyPicList();
            }
        }
    }

    /**
     * The refresh, the load more and the loading bar stop whatever the outcome, so neither onRefresh
     * nor onLoadMore is blocked after an error.
     */
    void handleLoanPage(LoanListResponse event) {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(AmountFormatter.currentTimeText());
        listView.setLoadingVisible(false);
        if (event == null) {
            // Steps back the increment made before the request, so a later load more asks for the
            // same page again; after a failed refresh it falls to 0.
            pageNo--;
            Toast.makeText(this.getActivity(), R.string.server_response_error, Toast.LENGTH_SHORT).show();
        } else {
            if (event.isSuccess()) {
                pageNo = event.getCurrentPage();
                totalPages = event.getPageCount();
                pageSize = event.getPageSize();
                // Page 1 replaces the rows, which is how a pull to refresh or onResume drops old
                // loans and, through clearItems, their timers.
                if (pageNo == 1) {
                    listView.clearList();
                }
                listView.appendList(event.getLoanList());
                // Example: a reply for page 2 of 3 enables pulling for more; page 3 of 3, or an
                // empty result reporting 0 pages, disables it.
                if (pageNo < totalPages) {
                    listView.enableLoadMore();
                } else {
                    listView.disableLoadMore();
                }
            } else {
                pageNo--;
                Toast.makeText(this.getActivity(), event.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    void handleAccount(AccountChangedEvent event) {
        if (listView.getAccountText() != null) {
            if (SessionHelper.isLoggedIn()) {
                listView.getAccountText().setText("我的账户");
            } else {
                listView.getAccountText().setText("登录/注册");
            }
        }
    }

    MainActivity getMainActivity() {
        return (MainActivity) this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The panel is built once and kept across view recreation. Listeners are registered on
        // every call, and onDestroyView() removes them.
        if (listView == null) {
            // Later calls reuse the same panel, so its adapter rows and banner state survive for
            // as long as the fragment lives.
            listView = new ProductListPanel(this, inflater);
            listView.setItemClickListener(this);
        }
        EventBus.getInstance().register(loanPageListener);
        EventBus.getInstance().register(picListListener);
        EventBus.getInstance().register(accountListener);
        return listView.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getInstance().post(new ViewArrayEvent(listView.getHeaderViews()));
        loadEmptyPicList();
        EventBus.getInstance().post(new BannersRequest());
        // pageNo becomes 1 here, and the visible loading bar makes the onRefresh call from
        // onResume return early, so page 1 is requested once.
        pageNo = 0;
        pageNo++;
        listView.setLoadingVisible(true);
        EventBus.getInstance().post(new LoanListRequest(pageNo, pageSize));
    }

    @Override
    public void onRefresh() {
        // While the first load shows the loading bar a refresh would duplicate its request, so the
        // call is dropped; the pull-to-refresh indicator still stops when that load's reply
        // arrives.
        if (listView.isLoading()) {
            return;
        }
        pageNo = 0;
        pageNo++;
        EventBus.getInstance().post(new LoanListRequest(pageNo, pageSize));
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one requested; the reply then sets pageNo, and a failed
        // reply steps it back.
        pageNo++;
        EventBus.getInstance().post(new LoanListRequest(pageNo, pageSize));
    }

    @Override
    public void onResume() {
        // Reloads page 1 each time onResume() runs.
        super.onResume();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getInstance().unregister(loanPageListener);
        EventBus.getInstance().unregister(picListListener);
        EventBus.getInstance().unregister(accountListener);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Object selectedItem = parent.getItemAtPosition(position);

        // Only rows whose item is a LoanProduct post an InvestNavigation carrying its loanId, the
        // event ProductDetailOpener's onEvent takes.
        if (selectedItem != null && selectedItem instanceof LoanProduct) {
            EventBus.getInstance().post(new InvestNavigation(getActivity(), ((LoanProduct) selectedItem).loanId, null));
        }
    }
}
