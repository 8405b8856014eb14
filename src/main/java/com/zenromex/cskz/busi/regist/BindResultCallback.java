/*
 * Subscriber that finishes the bind-card request. It closes the loading dialog and shows the
 * server message on failure. On success it updates the stored user status and posts a
 * BankCardIntentBuilder on the event bus.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.request.BindBankResponse;
import com.zenromex.cskz.busi.utils.UserStatusUtil;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

class BindResultCallback implements EventSubscriber {
  BindResultCallback(RegBindCardByDaikouActivity activity) {
    this.activity = activity;
  }

  private void handleBindResult(BindBankResponse bindResponse) {
    this.activity.dismissLoading();
    if (!bindResponse.isSuccess()){
      this.activity.showLoadingWithCode(bindResponse.getMessage(), true, -1);
    }else {
      UserStatusUtil.getInstance().setStatus(
          UserStatusUtil.Status.create(2));
      EventBus.getInstance().post(
          new BankCardIntentBuilder(this.activity, 1));
    }
  }

  public void onBindResult(BindBankResponse bindResponse) {
    handleBindResult(bindResponse);
  }

  /**
   * Method the event bus calls with each BindBankResponse.
   */
  public void onEventMainThread(BindBankResponse bindResponse) {
    onBindResult(bindResponse);
  }
  
  /**
   * The activity whose loading dialog this callback closes and whose message display it uses.
   */
  final RegBindCardByDaikouActivity activity;
}
