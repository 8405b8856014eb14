/*
 * Ends the shake that CheckLockActivity starts by clearing the animation from the target view once
 * it finishes. The start and repeat callbacks need no handling.
 */
package com.zenromex.cskz.busi.lock;

import android.view.View;
import android.view.animation.Animation;

class ShakeAnimationListener implements Animation.AnimationListener {

	private final View targetView;

	final CheckLockActivity activity;

	ShakeAnimationListener(CheckLockActivity activity, View targetedView) {
		this.activity = activity;
		targetView = targetedView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		targetView.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
