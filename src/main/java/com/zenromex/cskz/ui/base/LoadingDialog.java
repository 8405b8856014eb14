/*
 * Pairs a progress dialog with one reusable AlertDialog that has OK and Cancel buttons. show and
 * showWithoutNegative set the message, store a request code in pendingCode, display the alert and
 * restyle it. PositiveClickListener later hands that code to BaseActivity.handleRequestCode.
 * setLoading and dismiss show or hide the progress dialog and disable or re-enable the registered
 * buttons in step.
 */
package com.zenromex.cskz.ui.base;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.dialog.ProgressDialog;
import com.zenromex.cskz.busi.utils.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class LoadingDialog {
	protected ProgressDialog progressDialog = null;// 使用自定义的loading效果
	protected AlertDialog alertDialog = null;// 普通的提示框
	protected BaseActivity activity = null;// activity
	/**
	 * Overwritten by each show call and read when OK is pressed. -1 matches no request code.
	 */
	int pendingCode = -1;

	/**
	 * Buttons that are disabled while progress is shown and re-enabled when it is dismissed.
	 */
	private List disabledButtons = new ArrayList();

	public LoadingDialog(BaseActivity activity) {
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);// 加载框

		AlertDialog.Builder dialog = new AlertDialog.Builder(new ContextThemeWrapper(
				activity, android.R.style.Theme_Holo_Light_Dialog));
		dialog.setTitle(null);
		dialog.setPositiveButton(R.string.general_ok, new PositiveClickListener(
				this, activity));
		dialog.setNegativeButton(R.string.general_cancel,
				new NegativeClickListener(this));
		// Built once, so button visibility and labels persist between show calls.
		alertDialog = dialog.create();
	}

	/**
	 * Has to run after alertDialog.show, because the message view and buttons are looked up from
	 * the shown dialog. The null checks skip any view that is not found.
	 */
	private void applyDialogStyle() {

		// Finds the platform message TextView by its resource name.
		int messageId = activity.getResources().getIdentifier("message", "id",
				"android");
		TextView messageView = (TextView) alertDialog.findViewById(messageId);
		if (messageView != null) {
			// At density 2.0 the padding is 20 px on the sides, 30 px on top and 10 px at the
			// bottom.
			messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
			messageView.setGravity(Gravity.CENTER);
			float density = activity.getResources().getDisplayMetrics().density;
			int pixel = (int) (10f * density);
			int topPixel = (int) (15f * density);
			int bottomPixel = (int) (5f * density);
			messageView.setPadding(pixel, topPixel, pixel, bottomPixel);
			messageView.setVisibility(View.VISIBLE);
		}

		// Restyles the Cancel button's text.
		Button rightText = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		if (rightText != null) {
			rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
			rightText.setTextColor(activity.getResources().getColor(R.color.log_yellow));
		}
	}
	protected void addDisabledButton(Button button) {
		// Duplicates are skipped, so each button is toggled once.
		if (!disabledButtons.contains(button))
			disabledButtons.add(button);
	}

	/**
	 * 显示提示框
	 */
	void show(String msg, String positive, boolean cancelable, int code) {
		alertDialog.setMessage(msg);
		// The code is stored before showing, so the OK button always sees the current one.
		pendingCode = code;
		alertDialog.setCancelable(cancelable);
		if(alertDialog!=null){
			alertDialog.show();
			applyDialogStyle();
			Button leftButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
			if(leftButton!=null){// showWithoutNegative 隐藏过取消按钮
				leftButton.setVisibility(View.VISIBLE);
			}
			Button rightButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			if(rightButton!=null){
				rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
				rightButton.setTextColor(activity.getResources().getColor(R.color.log_yellow));
				if(!StringUtil.isEmpty(positive)){//显示另外的positive
					rightButton.setText(positive);
				}
			}
		}
	}

	/**
	 * 显示隐藏取消按钮的提示框
	 */
	void showWithoutNegative(String msg, String positive, boolean cancelable,
			int code) {
		alertDialog.setMessage(msg);
		pendingCode = code;
		alertDialog.setCancelable(cancelable);
		if (alertDialog != null) {
			alertDialog.show();
			applyDialogStyle();
			Button leftButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
			if(leftButton!=null){
				// GONE removes Cancel from the layout; show makes it visible again.
				leftButton.setVisibility(View.GONE);
			}
			Button rightButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			if (rightButton != null) {
				rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
				rightButton.setTextColor(activity.getResources().getColor(
						R.color.log_yellow));
				// When StringUtil.isEmpty reports the label empty, the button keeps its existing
				// text, which may be a label from an earlier call.
				if (!StringUtil.isEmpty(positive)) {// 显示另外的positive
					rightButton.setText(positive);
				}
			}
		}
	}

	/**
	 * 显示加载
	 */
	public void setLoading(String loadingMsg, boolean cancelable) {
		if (progressDialog != null) {
			progressDialog.showWithMessage(loadingMsg, cancelable);
			// Buttons are disabled only after the progress dialog is asked to show.
			for (Iterator it = disabledButtons.iterator(); it.hasNext();) {
				Button button = (Button) it.next();
				button.setEnabled(false);
			}
		}
	}

	protected View findView(int id) {
		return activity.findView(id);
	}

	void dismiss() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			for (Iterator it = disabledButtons.iterator(); it.hasNext();) {
				Button button = (Button) it.next();
				button.setEnabled(true);
			}
		}
	}

	public boolean isShowing() {
		// Reports only the progress dialog, not the alert.
		return progressDialog != null ? progressDialog.isShowing() : false;
	}
}
