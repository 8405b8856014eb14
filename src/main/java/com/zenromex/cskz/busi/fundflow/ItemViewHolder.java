/*
 * Caches one list row's three text views so FundFlowAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.zenromex.cskz.busi.fundflow;

import android.widget.TextView;

class ItemViewHolder {

    final FundFlowAdapter adapter;
    TextView typeView;
    TextView amountView;
    TextView dateView;
    
    ItemViewHolder(FundFlowAdapter adapter) {
        
        this.adapter = adapter;
    }

}
