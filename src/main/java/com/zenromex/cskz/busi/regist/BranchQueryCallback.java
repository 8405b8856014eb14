/*
 * Event-bus subscriber for branch search results. It closes the loading dialog, then toasts the
 * server message on failure or a fixed notice when no branch was found. Otherwise it opens the
 * branch dialog filled with the results.
 */
package com.zenromex.cskz.busi.regist;

import android.widget.Toast;

import com.zenromex.cskz.busi.request.SubBankInfoResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

import java.util.List;

class BranchQueryCallback implements EventSubscriber {
  final BindCardView view;


  BranchQueryCallback(BindCardView view) {
    this.view = view;
  }
  
  private void handleBranchResult(SubBankInfoResponse response) {
    this.view.activity20.dismissLoading();
    if (!response.isSuccess()){
      Toast.makeText(this.view.activity20, response.getMessage(), Toast.LENGTH_LONG).show();
    }else if (response != null) {
      List subBanks = response.getSubBanks();
      // A null list and an empty list both count as no match.
      if ((subBanks == null) || (subBanks.size() == 0))
        Toast.makeText(this.view.activity20, "没找到您要搜索的支行信息，请重新输入", Toast.LENGTH_LONG).show();
      else {
        this.view.branchDialog.show();
        this.view.branchDialog.setBranches(response.getSubBanks());
      }
    }
  }
  
  public void onBranchResult(SubBankInfoResponse response)
  {
    handleBranchResult(response);
  }
  /**
   * Method the event bus calls with each SubBankInfoResponse.
   */
  public void onEventMainThread(SubBankInfoResponse response)
  {
    onBranchResult(response);
  }
}
