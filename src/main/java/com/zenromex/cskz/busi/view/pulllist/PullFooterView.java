/*
 * Footer for PullListView whose back_footer child is the part that moves. The list raises that
 * child by changing its bottom margin as the user pulls up, and reads the margin back to decide
 * when to load and how far to spring back. setState shows either a hint text or a loading view.
 * hideFooter and showFooter collapse or restore the child when load-more is switched off or on.
 */
package com.zenromex.cskz.busi.view.pulllist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenromex.cskz.R;

public class PullFooterView extends LinearLayout {
	/** 界面初始状态 **/
	public final static int NORMAL = 0;
	/** 显示正在加载中的界面 **/
	public final static int LOADING = 2;
	/** 显示可以开始加载更多的界面 **/
	public final static int PULL_LOAD_MORE = 1;
	
	/** 底部提示文字 ***/
	private TextView hintText;
	/** 底部View **/
	private View footerView;
	/** 加载中View **/
	private View loadingView;

	/** 用于加载布局 **/
	private Context context;

	/**
	 * Margin in pixels past which releasing the pull starts a load-more.
	 */
	static final int PULL_LOAD_MORE_DELTA = 50;
	/**
	 * Spring-back length in milliseconds, used by PullListView for both header and footer
	 * animations.
	 */
	static final int SCROLL_DURATION = 400;

	public PullFooterView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		// initView
		this.context = context;
		// Inflated with no parent, so the layout's root params are dropped and are set explicitly
		// after addView.
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(
				this.context).inflate(R.layout.x_footerview, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		footerView = moreView.findViewById(R.id.back_footer);
		loadingView = moreView.findViewById(R.id.footer_loading);
		hintText = (TextView) moreView.findViewById(R.id.footer_hint_textview);
	}

	/** 隐藏底部View **/
	public void hideFooter() {
		// The cast assumes back_footer sits in a LinearLayout. Height 0 collapses the content
		// while the footer itself stays attached to the list.
		LayoutParams p = (LayoutParams) footerView
				.getLayoutParams();
		p.height = 0;
		footerView.setLayoutParams(p);
	}

	/** 恢复界面 **/
	public void showFooter() {
		LayoutParams p = (LayoutParams) footerView
				.getLayoutParams();
		p.height = LayoutParams.WRAP_CONTENT;
		footerView.setLayoutParams(p);
	}

	/** 获取底部外边距 **/
	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) footerView
				.getLayoutParams();
		return lp.bottomMargin;
	}

	/** 设置底部外边距，负值忽略 **/
	public void setBottomMargin(int height) {
		// Keeps the margin at zero or above, since the scroller animates it down to exactly 0.
		if (height < 0)
			return;
		LayoutParams lp = (LayoutParams) footerView
				.getLayoutParams();
		lp.bottomMargin = height;
		footerView.setLayoutParams(lp);
	}

	/**
	 * Hides both views first and then shows one of them. Any value other than PULL_LOAD_MORE or
	 * LOADING falls through to the normal hint.
	 */
	public void setState(int state) {
		hintText.setVisibility(View.INVISIBLE);
		loadingView.setVisibility(View.INVISIBLE);
		hintText.setVisibility(View.INVISIBLE);

		if (state == PULL_LOAD_MORE) {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.xlistview_footer_hint_waiting);
		} else if (state == LOADING) {
			loadingView.setVisibility(View.VISIBLE);
		} else {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.xlistview_footer_hint_normal);
		}
	}
}
