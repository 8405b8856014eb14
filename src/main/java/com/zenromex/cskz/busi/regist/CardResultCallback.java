/*
 * Subscriber for the card lookup result. It closes the loading dialog, then either shows the
 * server message or hands the response to the activity's applyBankInfo.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.request.BackForBindBankResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class CardResultCallback implements EventSubscriber {
  final RegBindCardByDaikouActivity activity;

  CardResultCallback(RegBindCardByDaikouActivity activity) {
    this.activity = activity;
  }


  private void handleCardResult(BackForBindBankResponse cardResponse) {
    this.activity.dismissLoading();
    if (!cardResponse.isSuccess()) {
      this.activity.showLoadingWithCode(cardResponse.getMessage(), true, -1);
      // The early return keeps a failed response from being applied to the form.
      return;
    }
    this.activity.applyBankInfo(cardResponse);
  }

  public void onCardResult(BackForBindBankResponse cardResponse) {
    handleCardResult(cardResponse);
  }

  public void onEventMainThread(BackForBindBankResponse cardResponse) {
    onCardResult(cardResponse);
  }
}
