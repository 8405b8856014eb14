package com.zenromex.cskz.busi.lock;

import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.Logger;
import com.zenromex.cskz.busi.utils.SharedPrefs;

class PasswordCheckListener implements ChangeNodeListener {
	final CheckLockActivity activity;
	PasswordCheckListener(CheckLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReset() {
	}

	@Override
	public void onNodeSelected(int index) {
	}

	@Override
	public void onPasswordDrawn(String result) {
		// A correct pattern restores the count to 6, also the one onDestroy writes back.
		if (result.equals(activity.savedPassword)) {
			activity.remainingChances = 6;
			SharedPrefs.getInstance().putString("PASSWORD_LAST",
					String.valueOf(6));
			activity.finish();
		} else if (activity.remainingChances > 1) {
			// savedPassword must be non-null here.
			if (!activity.savedPassword.equals(result)) {
				--activity.remainingChances;
				activity.messageView.setText("手势输入错误，您还有"
						+ (activity.remainingChances) + "次机会");
				activity.shakeView(activity.messageView, 50, -50, 500, 0);

				Logger.info("错误", "错了" + activity.remainingChances);
			}
		} else {
			// Out of attempts: drop the session and ask the user to log in again
			activity.getProgressDialog().show();
			// Runs before the buttons are set up, so the lock and credentials are reset even if no
			// button is pressed.
			SessionHelper.clearSession();
			// the count that clearSession restored, which onDestroy writes back
			activity.remainingChances = 6;
			activity.getProgressDialog().setCancelable(false);
			activity.getProgressDialog().getConfirmButton().setText("去登陆");
			activity.getProgressDialog().getConfirmButton()
					.setOnClickListener(new RetryLoginClickListener(this));
			activity.getProgressDialog().getCancelButton().setText("退出");
			activity.getProgressDialog().getCancelButton()
					.setOnClickListener(new ExitClickListener(this));
			activity.getProgressDialog().setTitle("提示");
			activity.getProgressDialog().setMessage("密码错误次数过多，您需要重新登陆");
		}
	}
}
