/*
 * Bus subscriber with no state: each posted RealNameIntentBuilder is passed to launchActivity,
 * which asks that navigator to start RegBindCardByDaikouActivity.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * Opens RegBindCardByDaikouActivity whenever a RealNameIntentBuilder event is posted.
 */
class RegBindCardByDaikouNavigator implements EventSubscriber {
  public void launchActivity(ActivityNavigator navigator) {
    navigator.launch(RegBindCardByDaikouActivity.class);
  }

  /**
   * Accepting the builder where an ActivityNavigator is expected requires RealNameIntentBuilder to
   * extend it.
   */
  public final void onEvent(RealNameIntentBuilder navigator) {
    launchActivity(navigator);
  }
}
