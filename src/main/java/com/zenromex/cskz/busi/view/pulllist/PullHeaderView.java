/*
 * A pull-down header whose visible height is the height of its inflated container, which starts at
 * zero. The list grows it through setVisiableHeight and reads it back through getVisiableHeight.
 * Bottom gravity keeps the content pinned to the lower edge while the container opens. setState
 * moves among NORMAL, READY and REFRESHING: it swaps the arrow for a progress bar while
 * refreshing, rotates the arrow up or back down, and changes the hint text.
 */
package com.zenromex.cskz.busi.view.pulllist;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenromex.cskz.R;

/**
 * 用于使用与下拉刷新的View
 * 
 */
public class PullHeaderView extends LinearLayout {

	public final static int NORMAL = 0;
	public final static int READY = 1;
	public final static int REFRESHING = 2;

	/** Header页面布局的管理View **/
	private LinearLayout container;
	/** 下拉时显示的旋转箭头 **/
	private ImageView arrowImage;
	/** 显示进度条 **/
	private ProgressBar progressBar;
	/** 显示下拉的信息在这里 **/
	private TextView hintText;

	/**
	 * Starts at NORMAL. A first setState with that value is therefore a no-op, and the
	 * hint keeps the text from the inflated layout.
	 */
	private int state = NORMAL;

	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;

	/**
	 * Milliseconds for each arrow flip.
	 */
	private final int rotateDuration = 180;
	
	public PullHeaderView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * 初始化变量与View
	 */
	private void init(Context context) {

		// Height 0 hides the header until the list starts stretching it.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout) View.inflate(context,
				R.layout.x_headerview, null);
		addView(container, lp);
		setGravity(Gravity.BOTTOM);

		// These lookups run on this view after addView, so they find the children of the inflated
		// container.
		arrowImage = (ImageView) findViewById(R.id.header_arrow);
		hintText = (TextView) findViewById(R.id.header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.header_progressbar);

		// Both animations rotate about the arrow's centre. Fill-after keeps the arrow pointing up
		// after the up flip until the down flip or clearAnimation resets it.
		rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateUpAnimation.setDuration(rotateDuration);
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateDownAnimation.setDuration(rotateDuration);
		rotateDownAnimation.setFillAfter(true);
	}

	public int getVisiableHeight() {
		return container.getHeight();
	}

	public void setState(int state) {

		// Repeating the current state would restart animations and text, so it is skipped.
		if (state == this.state)
			return;

		// Clearing first stops a held up-rotation from showing behind the progress bar.
		if (state == REFRESHING) { // 显示旋转进度条，同时箭头消失
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else { // 显示箭头，隐藏旋转进度条
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (state) {
		case NORMAL:
			// Only a drop from READY plays the down flip. Leaving REFRESHING just clears the arrow
			// back to its unrotated pose.
			if (this.state == READY) {
				arrowImage.startAnimation(rotateDownAnimation);
			}
			if (this.state == REFRESHING) {
				arrowImage.clearAnimation();
			}
			hintText.setText(R.string.xlistview_header_hint_normal); // 进行回弹时
			break;
		case READY:
			if (this.state != READY) {
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateUpAnimation);
				hintText.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		case REFRESHING:
			hintText.setText(R.string.xlistview_header_hint_loading); // 刷新时

			break;
		default:
		}
		// Saved last, because the switch compares against the previous state.
		this.state = state;
	}

	public void setVisiableHeight(int height) {
		int visiableHeight = height;
		// Negative input clamps to 0; for example, -20 gives a hidden header.
		if (visiableHeight < 0)
			visiableHeight = 0;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container
				.getLayoutParams();
		lp.height = visiableHeight;
		container.setLayoutParams(lp);
	}
}
