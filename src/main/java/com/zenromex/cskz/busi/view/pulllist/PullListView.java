/*
 * Extends ListView with pull-to-refresh and pull-up-to-load. Touch moves stretch a PullHeaderView
 * at the top or raise the PullFooterView's bottom margin at the end. Releasing either fires a
 * PullListener callback or springs back. onTouchEvent drives all of it: moves go through
 * updateHeaderHeight or updateFooterMargin, and any other action ends the gesture, decides whether
 * to refresh or load, then calls resetHeader or resetFooter. Those start the shared Scroller, with
 * scrollTarget telling computeScroll which view to animate. The refreshing and loading flags stay
 * set until the caller invokes stopRefresh or stopLoadMore.
 */
package com.zenromex.cskz.busi.view.pulllist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.zenromex.cskz.R;

/**
 * 带有上拉与下拉功能的{@link android.widget.ListView}, header和footer的布局在xml里定义
 * 使用下拉刷新时，必须在实现{@link PullListener}接口的方法{@link PullListener#onRefresh()}里 调用{@link #stopRefresh()}
 * ，加载更多时，必须在实现{@link PullListener}接口的方法{@link PullListener#onLoadMore()}里 调用
 * {@link #stopLoadMore()}
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {
	/** 滑动的监听事件 **/
	private AbsListView.OnScrollListener scrollListener;
	/** 设置当前ListView设置监听事件要实现该接口 **/
	private PullListener pullListener;
	/** 上一次手势的y坐标值 **/
	private float lastY = -1;

	/**
	 * Shared by the header and footer spring-backs. scrollTarget tells computeScroll which of the
	 * two the current animation moves.
	 */
	private Scroller scroller;
	// -- header view
	/** 头部刷新View **/
	private PullHeaderView headerView;
	/** 头部中的内容容器 **/
	RelativeLayout headerContent;
	/** 刷新时间显示数据 **/
	private TextView refreshTimeView;
	/** 头部中的内容容器高度 **/
	int headerHeight;
	// -- footer view
	/** 底部查看更多View **/
	private PullFooterView footerView;
	// total list items, used to detect is at the bottom of listview.
	/** 列表总数 **/
	private int totalItemCount;

	/** 滚动的实际目标,0为头部,1为底部 **/
	private int scrollTarget;

	/** 是否开启刷新功能 **/
	private boolean pullRefreshEnabled = true;
	/** 是否开启上拉加载更多功能 **/
	private boolean pullLoadEnabled;

	/** 是否正在刷新 **/
	private boolean refreshing = false;
	/** 是否正在加载 **/
	private boolean loading;
	/** 是否已添加底部View **/
	private boolean footerAdded;


	/**
	 * Adds delta to the visible height; setVisiableHeight clamps the result below zero. Unless a
	 * refresh is running, it shows READY once the header is taller than headerHeight and NORMAL
	 * otherwise. Example: headerHeight 60, visible 50, delta 15 gives 65 and READY.
	 */
	private void updateHeaderHeight(float delta) {
		headerView.setVisiableHeight((int) delta
				+ headerView.getVisiableHeight());
		if (pullRefreshEnabled) {
			if (!refreshing) { // 未处于刷新状态，更新箭头
				if (headerView.getVisiableHeight() > headerHeight) {
					headerView.setState(PullHeaderView.READY);
				} else {
					headerView.setState(PullHeaderView.NORMAL);
				}
			}
		}
		// Keeps the first row in place, so the growing header pushes the list down instead of
		// scrolling it.
		this.setSelection(0); // scroll to top each time
	}

	// set headView content and footerView content
	private void init(Context context) {
		// addHeaderLayout
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Registered on super because this class's own setOnScrollListener only stores the
		// caller's listener.
		super.setOnScrollListener(this);

		headerView = new PullHeaderView(context);
		headerContent = (RelativeLayout) headerView
				.findViewById(R.id.header_content);
		refreshTimeView = (TextView) headerView
				.findViewById(R.id.header_hint_textview2);
		// The header is added at construction; the footer waits for setAdapter.
		addHeaderView(headerView);
		// addFooterLayout
		footerView = new PullFooterView(context);
		/**
		 * 获取到头部内容布局后的高度值
		 */
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeaderLayoutListener(this));
	}

	/**
	 * 更新bottomMargin
	 */
	private void updateFooterMargin(float delta) {
		// Example: margin 40 plus delta 20 gives 60, which is past PULL_LOAD_MORE_DELTA (50), so
		// the hint switches to release-to-load.
		int bottomMargin = footerView.getBottomMargin() + (int) delta;
		if (pullLoadEnabled && !loading) {
			if (bottomMargin > PullFooterView.PULL_LOAD_MORE_DELTA) {
				footerView.setState(PullFooterView.PULL_LOAD_MORE);
			} else {
				footerView.setState(PullFooterView.NORMAL);
			}
		}
		// A negative sum is ignored by setBottomMargin. For example, margin 10 with delta -30
		// leaves the margin at 10.
		footerView.setBottomMargin(bottomMargin);
	}

	private void notifyScrollCallback() {
		AbsListView.OnScrollListener l = scrollListener;
		// Only a listener that also implements PullScrollListener hears about header movement.
		if (l instanceof PullScrollListener) {
			((PullScrollListener) l).onHeaderScrolled(headerView);
		}
	}

	/**
	 * Header spring-back. During a refresh a header taller than headerHeight settles at
	 * headerHeight; otherwise it collapses to zero. Example: refreshing, headerHeight 60, height
	 * 150 scrolls by -90 over SCROLL_DURATION ms.
	 */
	private void resetHeader() {
		int height = headerView.getVisiableHeight();
		if (height == 0) // 同样不需要移动
			return;
		// 刷新时头部露出一部分，不用重置
		if (refreshing && height <= headerHeight) {
			return;
		}
		scrollTarget = 0;
		int setHeight = 0;
		if (refreshing && height > headerHeight) {
			setHeight = headerHeight;
		}
		scroller.startScroll(0, height, 0, setHeight - height,
				PullFooterView.SCROLL_DURATION);
		invalidate();
	}

	/**
	 * Animates the footer margin back to zero; it does nothing when the margin is already zero.
	 */
	private void resetFooter() {
		int footerMargin = footerView.getBottomMargin();
		// 滚动交给了scroller，来移动仍显示的部分
		if (footerMargin > 0) {
			scrollTarget = 1;
			scroller.startScroll(0, footerMargin, 0, -footerMargin,
					PullFooterView.SCROLL_DURATION);
			invalidate();
		}
	}

	final void startLoadMore() {
		// A footer tap while a load runs starts no second one.
		if (loading)
			return;
		// Stays true until stopLoadMore, which the listener has to call when the load ends.
		loading = true;
		footerView.setState(PullFooterView.LOADING);
		if (pullListener != null) {
			pullListener.onLoadMore();
		}
	}

	/**
	 * 刷新结束时调用
	 */
	public void stopRefresh() {
		// The flag is cleared before resetHeader so the header collapses fully instead of parking
		// at headerHeight.
		if (refreshing) {
			refreshing = false;
			resetHeader();
		}
	}

	/**
	 * 加载更多结束时调用
	 */
	public void stopLoadMore() {
		if (loading) {
			loading = false;
			// Only the hint resets here; the margin was already returned by resetFooter on
			// release.
			footerView.setState(PullFooterView.NORMAL);
		}
	}

	@Override
	public void computeScroll() {
		// Each frame writes the scroller's current y into the header height or footer margin, then
		// requests another frame until the animation ends.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == 0) {
				headerView.setVisiableHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyScrollCallback();
		}
		super.computeScroll();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {// 记录总数量
		// Used by onTouchEvent to tell whether the last row is visible.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A gesture whose down event was missed starts measuring from the first event that
		// arrives.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:// 处理下拉，或者上拉
			// Raw screen coordinates keep the list's own scrolling from skewing the delta.
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Handles a pull down at the top, or any move while the header is open, so pushing
			// back up shrinks it.
			if (getFirstVisiblePosition() == 0
					&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {// 处理下拉时header高度
				// HEADER_RATIO damps the drag: a 90 px drag grows the header by 50 px.
				updateHeaderHeight(deltaY / HEADER_RATIO);
				notifyScrollCallback();
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {// 处理上拉时bottom
				// The sign is flipped so that upward finger motion raises the margin; a 36 px
				// upward drag adds 20 px.
				updateFooterMargin(-deltaY / FOOT_RATIO);
			}
			break;
		default:
			// Any action other than down or move, such as up or cancel, ends the gesture.
			lastY = -1; // reset
			if (getFirstVisiblePosition() == 0) {// 下拉回弹
				if (pullRefreshEnabled) {
					// A refresh starts only when the header is released beyond headerHeight and no
					// refresh is running; otherwise it just springs back.
					if (!refreshing && headerView.getVisiableHeight() > headerHeight) {
						refreshing = true;
						headerView.setState(PullHeaderView.REFRESHING);
						if (pullListener != null) {
							pullListener.onRefresh();
						}
					}
				}
				// Runs in both cases; during a refresh it leaves the header at headerHeight.
				resetHeader();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				// 上拉回弹
				if (pullLoadEnabled && footerView.getBottomMargin() > PullFooterView.PULL_LOAD_MORE_DELTA
						&& !loading) { // 上拉超过加载距离时
					// Release with more than 50 px of margin loads more, unless a load is already
					// running.
					startLoadMore();
				}
				resetFooter();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部View只添加一次
		if (!footerAdded) {
			footerAdded = true;
		    addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	// 保存外部的滑动监听，内部监听仍为自身
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		// The stored listener then receives every callback forwarded from onScroll and
		// onScrollStateChanged.
		this.scrollListener = listener;
	}

	/**
	 * 控制是否使用加载更多功能
	 */
	public void setPullLoadEnable(boolean enable) {
		// Off collapses the footer content and drops the tap handler. On clears any leftover
		// loading flag, restores the normal hint and makes taps load more.
		pullLoadEnabled = enable;
		if (!pullLoadEnabled) {
			footerView.hideFooter();
			footerView.setOnClickListener(null);
		} else {
			loading = false;
			footerView.showFooter();
			footerView.setState(PullFooterView.NORMAL);
			// both "pull up" and "click" will invoke load more.
			footerView.setOnClickListener(new FooterClickListener(this));
		}
	}

	/**
	 * 控制是否使用刷新功能
	 */
	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		if (!pullRefreshEnabled) { // disable, hide the content
			// INVISIBLE keeps the space, so headerHeight still applies. Pulling still stretches
			// the header, but it never shows READY or starts a refresh.
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置刷新时间的显示文字
	 */
	public void setRefreshTime(String text) {
		refreshTimeView.setText(text);
	}

	/**
	 * 设置实现的监听事件
	 */
	public void setXListViewListener(PullListener l) {
		pullListener = l;
	}

	/** header 下拉内容比例 ***/
	private static final float HEADER_RATIO = 1.8f;
	/** footer 上拉内容比例 ***/
	private static final float FOOT_RATIO = 1.8f;

	public PullListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public PullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullListView(Context context) {
		super(context);
		init(context);
	}
}
