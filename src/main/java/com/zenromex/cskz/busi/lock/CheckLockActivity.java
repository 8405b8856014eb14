/*
 * Unlock screen that checks a drawn pattern against the stored one. onCreate loads and decrypts
 * the saved path and reads the remaining attempt count from shared preferences. It then wires the
 * Lock9View to a PasswordCheckListener, which compares patterns and changes remainingChances.
 * onDestroy writes the count back, so attempts carry over between launches. The back key is
 * ignored.
 */
package com.zenromex.cskz.busi.lock;

import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.base.LockAwareActivity;
import com.zenromex.cskz.busi.utils.AesCrypto;
import com.zenromex.cskz.busi.utils.Logger;
import com.zenromex.cskz.busi.utils.SharedPrefs;

public class CheckLockActivity extends LockAwareActivity {
	private Lock9View lockView;
	private TextView hintView;
	TextView messageView;
	/**
	 * Overwritten in onCreate from "PASSWORD_LAST", which reads "6" when nothing is stored.
	 */
	int remainingChances = 5;
	/**
	 * Decrypted in onCreate; if decryption throws, it keeps the stored encrypted text.
	 */
	String savedPassword = null;

	/**
	 * Slides the view horizontally from offset to offset2 with an overshoot, and the listener
	 * clears the animation when it ends. For example, (50, -50, 500, 0) moves it from 50 px right
	 * to 50 px left over 500 ms, starting at once.
	 */
	public void shakeView(View targetedView, float offset, float offset2,
			long animDuration, long startOffset) {
		TranslateAnimation anim = new TranslateAnimation(offset, offset2, 0, 0);
		anim.setInterpolator(new OvershootInterpolator());
		anim.setDuration(animDuration);
		anim.setStartOffset(startOffset);
		anim.setAnimationListener(new ShakeAnimationListener(this, targetedView));
		targetedView.startAnimation(anim);
	}

	@Override
	protected void onInitData() {
		messageView = (TextView) findViewById(R.id.message_view);
		findViewById(R.id.login_view)
				.setOnClickListener(new LoginClickListener(this));
		hintView = (TextView) findViewById(R.id.hint_view);
		lockView = (Lock9View) findViewById(R.id.lock_nine);
		lockView.setChangeNode(new PasswordCheckListener(this));
	}

	@Override
	protected void onPageResumed() {
	}

	@Override
	protected void onReleaseResources() {
	}

	/**
	 * The empty override keeps the back key from leaving the lock screen.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903049);
		savedPassword = SharedPrefs.getInstance().getString(
				"PASSWORD_PATH");
		try {
			savedPassword = AesCrypto.decrypt("CSKZ",
					savedPassword);
		} catch (Exception e) {
			e.printStackTrace();
		}

		remainingChances = Integer.parseInt(SharedPrefs.getInstance()
				.getStringWithDefault("PASSWORD_LAST", "6"));

		Logger.info("错误", "进入有" + remainingChances);

		// Runs after setContentView so that the findViewById lookups find the inflated views.
		onInitData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Saves on every teardown, so a count changed by PasswordCheckListener is what the next
		// onCreate reads.
		SharedPrefs.getInstance().putString(
				"PASSWORD_LAST", String.valueOf(remainingChances));
	}
}
