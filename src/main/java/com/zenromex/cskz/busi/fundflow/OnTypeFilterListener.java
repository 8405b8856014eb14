/*
 * Callback FundFlowFilterView uses to report the type a user tapped.
 */
package com.zenromex.cskz.busi.fundflow;

public interface OnTypeFilterListener {

    public void onTypeSelected(FundFlowType fundFlowType);
}
