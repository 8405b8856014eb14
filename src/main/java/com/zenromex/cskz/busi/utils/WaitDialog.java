/*
 * Non-cancellable centred wait dialog whose dismiss and hide run 10 ms later on the Handler of the
 * thread that built it, each only if the dialog is still showing then.
 */
package com.zenromex.cskz.busi.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

public class WaitDialog extends Dialog {

	// 事件传递
	private Handler handler;

	// 文本提示控件
	private TextView messageView;

	public WaitDialog(Context context) {
		// 对话框主题
		super(context, 2131492892);
		initView();
	}

	/**
	 * new Handler() binds to the constructing thread's looper, so the dialog has to be created on
	 * a thread that has one, normally the main thread.
	 */
	public void initView() {
		// 初始化传递事件对象
		handler = new Handler();

		// 设置布局
		setContentView(2130903098);

		// 居中显示，点击屏幕提示框不消失
		getWindow().getAttributes().gravity = Gravity.CENTER;
		// Back presses and outside touches are ignored, so only dismiss or hide close it.
		setCancelable(false);

		messageView = (TextView) findViewById(2131296573);

		// 设置提示文本默认的展现状态
		messageView.setText("请稍候...");

		findViewById(2131296572).setBackgroundColor(
				getContext().getResources().getColor(2131165199));
	}

	// 隐藏dialog
	@Override
	public void dismiss() {

		handler.postDelayed(new Runnable() {

			public void run() {
				// Checking again when the delayed task runs makes a second dismiss, or one after
				// the dialog is already gone, do nothing.
				if (isShowing() == true) {
					WaitDialog.super.dismiss();
				}
			}

		}, 10);

	}

	@Override
	public void hide() {

		handler.postDelayed(new Runnable() {

			public void run() {
				if (isShowing() == true) {
					WaitDialog.super.hide();
				}
			}

		}, 10);

	}

	@Override
	public void show() {
		super.show();
	}
}
