/*
 * Drives pattern setup by mirroring selected nodes onto the activity's nine indicator buttons and
 * running a two-step enter-and-confirm flow. A pattern shorter than four nodes is rejected. The
 * first valid pattern is held in firstPassword. A matching second pattern is encrypted into
 * "PASSWORD_PATH", the attempt count is reset to 6, and the screen finishes. A mismatch keeps
 * firstPassword, so the user can retry the confirmation or use the clear button.
 */
package com.zenromex.cskz.busi.lock;

import android.view.View;

import com.zenromex.cskz.busi.utils.AesCrypto;
import com.zenromex.cskz.busi.utils.SharedPrefs;

class SetLockNodeListener implements ChangeNodeListener {

	final SetLockPathActivity activity;

	SetLockNodeListener(SetLockPathActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReset() {
		for (int i = 0; i < activity.nodeButtons.length; ++i) {
			activity.nodeButtons[i].setSelected(false);
		}
	}

	@Override
	public void onNodeSelected(int index) {
		// Node indexes run from 1 to 9, so index - 1 picks buttons 0 to 8.
		activity.nodeButtons[index - 1].setSelected(true);
	}

	@Override
	public void onPasswordDrawn(String result) {
		// The clear button appears after any drawn gesture, even one rejected as too short.
		activity.clearButton.setVisibility(View.VISIBLE);
		if (result.length() < 4) {
			activity.showToast("手势密码至少要连接四个点，请重新设置");
		} else if (activity.firstPassword == null) {
			activity.firstPassword = result;
			activity.hintView.setText("请确认手势密码");
		} else if (!activity.firstPassword.equals(result)) {
			activity.showToast("两次绘制的密码不一样，请重新绘制");
		} else {
			activity.showToast("手势密码设置成功");
			activity.hintView.setText("手势密码设置成功");
			try {
				SharedPrefs.getInstance().putString(
						"PASSWORD_PATH",
						AesCrypto.encrypt("CSKZ",
								activity.firstPassword));
			} catch (Exception e) {
				e.printStackTrace();
			}

			SharedPrefs.getInstance().putString("PASSWORD_LAST",
					String.valueOf(6));

			activity.finish();
		}
	}
}
