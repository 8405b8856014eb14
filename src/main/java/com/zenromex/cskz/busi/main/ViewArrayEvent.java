/*
 * Event that carries an array of views; the array is stored and returned as given, not copied.
 */
package com.zenromex.cskz.busi.main;

import android.view.View;

import com.zenromex.cskz.ui.event.Event;

public class ViewArrayEvent implements Event {

	private View[] views = null;

	public View[] getViews() {
		return views;
	}

	public ViewArrayEvent(View[] views) {
		this.views = views;
	}

}
