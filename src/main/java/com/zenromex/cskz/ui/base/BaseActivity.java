/*
 * Base for the app's activities. Each one is added to AppManager while alive, exits the app from
 * onCreate when AuthManager().getU() is false, and subscribes three event handlers to EventBus
 * between onStart and onStop. It wraps LoadingDialog for progress and message dialogs. A message
 * dialog carries a request code that its OK button hands to handleRequestCode, where
 * REQUEST_CODE_LOGIN posts a login-then-home action.
 */
package com.zenromex.cskz.ui.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.base.LockAwareActivity;
import com.zenromex.cskz.busi.login.LoginThenHomeAction;
import com.zenromex.cskz.busi.main.CskzApp;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.utils.WaitDialog;
import com.zenromex.cskz.busi.utils.AppManager;
import com.zenromex.cskz.busi.utils.AuthManager;
import com.zenromex.cskz.ui.event.Event;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

public abstract class BaseActivity extends LockAwareActivity {
	/**
	 * Every dialog method below dereferences this, so it has to be assigned before any of them
	 * runs.
	 */
	public LoadingDialog loadingDialog = null;
	protected WaitDialog helper;

	/**
	 * Code given to message dialogs whose OK button should trigger the login-then-home action.
	 */
	public static int REQUEST_CODE_LOGIN = 1000001;

	/**
	 * The fields are final so the same handler instances registered in onStart are the ones
	 * unregistered in onStop.
	 */
	private final EventSubscriber loginEventListener = new LoginEventHandler(
			this);
	private final EventSubscriber statusEventListener = new StatusEventHandler(
			this);
	private final EventSubscriber kickEventListener = new KickEventHandler(this);

	/**
	 * 注销全线广播
	 */
	@Override
	protected void unregisterBusListener(EventSubscriber listener) {
		EventBus.getInstance().unregister(listener);
	}

	@Override
	public void postBusEvent(Event notify) {
		EventBus.getInstance().post(notify);
	}

	/**
	 * 显示只有确定按钮的提示框
	 */
	protected void showLoading(String msg, String positive, boolean cancelable,
			int code) {
		// positive replaces the OK label; cancelable controls back-key dismissal.
		loadingDialog.showWithoutNegative(msg, positive, cancelable, code);
	}

	/**
	 * 弹出提示
	 */
	public void showToast(String content, boolean centered) {
		Toast toast = Toast.makeText(this, content, Toast.LENGTH_LONG);
		if (centered) {
			toast.setGravity(Gravity.CENTER, 0, 0);
		}
		toast.show();
	}

	/**
	 * 显示只有确定按钮的提示框
	 */
	public void showLoadingWithCode(String msg, boolean cancelable, int code) {
		// A null label keeps whatever text the OK button already has.
		loadingDialog.showWithoutNegative(msg, null, cancelable, code);
	}

	/**
	 * 检查响应，出错时弹出提示，返回是否出错
	 */
	protected boolean checkResponse(BaseResponse response) {
		// Example: a non-null response failing isSuccess shows its own message and returns true.
		// Code -1 makes OK do nothing in handleRequestCode.
		boolean isError = false;
		// Progress is closed first so it does not stay over the error dialog.
		dismissLoading();
		if (response == null) {
			isError = true;
			showLoadingWithCode(
					getString(R.string.error_content_server_error), true, -1);
		} else {
			if (!response.isSuccess()) {
				isError = true;
				showLoadingWithCode(response.getMessage(), true, -1);
			}
		}

		return isError;
	}

	public void handleRequestCode(int requestCode) {
		// Other codes, such as -1 from checkResponse, are ignored.
		if (requestCode == REQUEST_CODE_LOGIN) {
			EventBus.getInstance().post(LoginThenHomeAction.createLoginThenHome(this));
		}
	}

	// 注册主线程接受广播
	@Override
	protected void registerBusListener(EventSubscriber listener) {
		EventBus.getInstance().register(listener);
	}

	public void updateLoading(String loadingText, String okButton,
			boolean cancelable, int requestCode) {
		loadingDialog.show(loadingText, okButton, cancelable, requestCode);
	}

	public void setLoadingCancelable(String loadingMsg, boolean cancelable) {
		loadingDialog.setLoading(loadingMsg, cancelable);
	}
	protected View findView(int id) {
		return this.findViewById(id);
	}

	@Override
	public WaitDialog getUiHelper() {
		// Created on first request and reused afterwards.
		if (helper == null) {
			helper = new WaitDialog(this);
		}
		return helper;
	}

	/**
	 * 设置activity管理
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().add(this);// 设置activity管理
		// Runs after the activity is registered with AppManager.
		if (!new AuthManager().getU()) {
			getCskzApp().exitApp();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().remove(this);// 销毁后不再管理
	}

	/** 注册可接受的广播 **/
	@Override
	protected void onStart() {
		super.onStart();

		// Handlers only receive events while the activity is started.
		registerBusListener(loginEventListener);
		registerBusListener(statusEventListener);
		registerBusListener(kickEventListener);
	}

	/** activity停止的时候，取消对广播的监听 **/
	@Override
	protected void onStop() {
		super.onStop();

		unregisterBusListener(loginEventListener);
		unregisterBusListener(statusEventListener);
		unregisterBusListener(kickEventListener);
	}

	/**
	 * 获取Application
	 */
	protected CskzApp getCskzApp() {
		// The cast requires the application class to be CskzApp.
		return (CskzApp) getApplication();
	}

	/**
	 * 关闭加载的显示框
	 */
	public void dismissLoading() {
		loadingDialog.dismiss();
	}
}
