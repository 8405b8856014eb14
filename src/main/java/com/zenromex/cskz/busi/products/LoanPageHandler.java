/*
 * Bus subscriber that ProductListFragment registers in onCreateView; each LoanListResponse goes
 * through onLoanPage to handleLoanPage, which updates paging and the loan rows.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.ui.event.EventSubscriber;

class LoanPageHandler implements EventSubscriber {

    final ProductListFragment fragment;

    LoanPageHandler(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoanPage(LoanListResponse event) {
        fragment.handleLoanPage(event);
    }

    public void onEventMainThread(LoanListResponse event) {
        onLoanPage(event);
    }
}
