/*
 * Base activity that ties each screen into the app lock and the event bus. While started, between
 * onStart and onStop, it holds an AppLockManager acquire and a bus listener that answers lock
 * timeout events by opening the lock screen. Each touch-down schedules the lock timeout again.
 * onPageResumed and onReleaseResources are empty hooks called from onResume and onDestroy. Dialog
 * helpers are created lazily, and initNavigationBar gives a page a titled bar with a back icon.
 */
package com.zenromex.cskz.busi.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.zenromex.cskz.R;
import com.zenromex.cskz.ZxingActivity;
import com.zenromex.cskz.busi.lock.AppLockManager;
import com.zenromex.cskz.busi.lock.CheckLockActivity;
import com.zenromex.cskz.busi.lock.Lock9View;
import com.zenromex.cskz.busi.lock.SetLockPathActivity;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.WaitDialog;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.event.Event;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class LockAwareActivity extends FragmentActivity {

	protected WaitDialog uiHelper; // ui辅助
	protected com.gc.materialdesign.b.a progressDialog;
	private final EventSubscriber busListener = new LockEventListener(this);
	private NavigationBar navigationBar;
	private View rightView;

	// Shows the lock screen, except on the lock and scanner pages themselves.
	void showLockIfNeeded() {
		if (this instanceof CheckLockActivity || this instanceof SetLockPathActivity
				|| this instanceof ZxingActivity) {
			return;
		}
		// No lock screen is started unless a session is logged in.
		if (!SessionHelper.isLoggedIn()) {
			return;
		}
		// Lock9View decides which lock activity to open.
		Intent intent = new Intent(this, Lock9View.getTargetClass());
		startActivity(intent);
	}
	
	protected void unregisterBusListener(EventSubscriber subscriber) {
		EventBus.getInstance().unregister(subscriber);
	}
	
	public void postBusEvent(Event event) {
		EventBus.getInstance().post(event);
	}
	
	public void showToast(String txt){
		Toast.makeText(this, txt, Toast.LENGTH_SHORT).show();
	}
	protected void registerBusListener(EventSubscriber subscriber) {
		EventBus.getInstance().register(subscriber);
	}
	
	public void initNavigationBar(String title){
		// Expects the content view to contain R.id.navigation_bar already, so call this after
		// setContentView; otherwise findViewById returns null and setTitle throws.
		navigationBar = (NavigationBar)findViewById(R.id.navigation_bar);
		navigationBar.setTitle(title);
		rightView = navigationBar.addBackIcon();
		rightView.setOnClickListener(new BackClickListener(this));
	}

	protected void onInitData() {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only the first event of each gesture reschedules the timeout, not every move.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AppLockManager.getInstance().scheduleTimeout();
		}
		return super.dispatchTouchEvent(event);
	}
	
	protected void onReleaseResources(){
	}
	
	protected void onPageResumed() {
	}
	
	public com.gc.materialdesign.b.a getProgressDialog() {
		// Created on first request and reused for the activity's lifetime.
		if (progressDialog == null) {
			progressDialog = new com.gc.materialdesign.b.a(this, "", "");
		}
		return progressDialog;
	}

	public WaitDialog getUiHelper() {
		if (uiHelper == null) {
			uiHelper = new WaitDialog(this);
		}
		return uiHelper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.onReleaseResources();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onPageResumed();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registration and acquire here are undone in onStop, so only started activities receive
		// lock events and hold the lock manager.
		EventBus.getInstance().register(busListener);
		AppLockManager.getInstance().acquire();
	}

	@Override
	protected void onStop() {
		super.onStop();
		EventBus.getInstance().unregister(busListener);
		AppLockManager.getInstance().release();
	}

}
