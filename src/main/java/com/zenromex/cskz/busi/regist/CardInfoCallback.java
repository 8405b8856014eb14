/*
 * Subscriber for the card verify check. On failure it shows the server message; on success it
 * passes the verified flag to BindCardView.showError.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.request.IsVerifyResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class CardInfoCallback implements EventSubscriber {
  final RegBindCardByDaikouActivity activity;

  CardInfoCallback(RegBindCardByDaikouActivity activity) {
    this.activity = activity;
  }

  private void handleCardInfoResult(IsVerifyResponse response) {
    this.activity.dismissLoading();
    if (!response.isSuccess())
      this.activity.showLoadingWithCode(response.getMessage(),
          true, -1);
    else{
      // A verified card is treated as the error case, and the response phone becomes the shown
      // text. A flag of true shows the phone; false hides the error row.
      boolean hasError = response.isVerified();
      String error = hasError ? response.getPhone() : "";
      ((BindCardView) this.activity.loadingDialog).showError(hasError, error);
    }
  }

  public void onCardInfoResult(IsVerifyResponse response) {
    handleCardInfoResult(response);
  }

  public void onEventMainThread(IsVerifyResponse response) {
    onCardInfoResult(response);
  }
}
