/*
 * onEvent is final and only delegates to openActivity, which accepts any ActivityNavigator and
 * always targets ProtocolListActivity regardless of the navigator's type.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * Launches ProtocolListActivity through the navigator of each ProtocolListNavigation event.
 */
class ProtocolListOpener implements EventSubscriber
{
  public void openActivity(ActivityNavigator navigator)
  {
    navigator.launch(ProtocolListActivity.class);
  }
  public final void onEvent(ProtocolListNavigation navigator) {
    openActivity(navigator);
  }
}
