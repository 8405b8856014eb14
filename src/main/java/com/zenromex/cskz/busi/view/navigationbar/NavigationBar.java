/*
 * Builds a top bar on a RelativeLayout. Both constructors set background colour, height and
 * padding from resources and then add a centered title; callers may afterwards add a back icon on
 * the left or an image or a button on the right. applyStyle must run before addTitleView because
 * the title's height is taken from barHeight. The add methods return the new view so callers can
 * attach listeners; only the back icon gets one here, which finishes the hosting Activity.
 */
package com.zenromex.cskz.busi.view.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NavigationBar extends RelativeLayout {

	private Context context = null;
	/**
	 * Replaced by applyStyle in both constructors before any child is added; it sets the height of
	 * the title and image children.
	 */
	private int barHeight = 100;

	private TextView titleView = null;

	public NavigationBar(Context context) {
		super(context);
		this.context = context;
		this.applyStyle();
		this.addTitleView();
	}

	public NavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.applyStyle();
		this.addTitleView();
	}

	private void applyStyle() {
		this.setBackgroundColor(context.getResources().getColor(
				2131165201));

		// getDimension returns pixels as a float and the cast truncates, so 48.75 becomes 48.
		barHeight = (int) (context.getResources()
				.getDimension(2131230780));
		int leftRightPadding = (int) context.getResources().getDimension(
				2131230726);
		int buttonsTopBottom = (int) context.getResources().getDimension(
				2131230725);

		this.setPadding(leftRightPadding, buttonsTopBottom, leftRightPadding,
				buttonsTopBottom);
	}

	private void addTitleView() {
		RelativeLayout.LayoutParams barLayoutParas = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, barHeight);
		// Centered on the whole bar rather than between the side views, so the title stays
		// centered whichever side views are added.
		barLayoutParas.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

		titleView = createTitleView();
		titleView.setGravity(Gravity.CENTER);

		this.addView(titleView, barLayoutParas);
	}

	private TextView createTitleView() {
		TextView tv = new TextView(context);
		tv.setText("");
		// Pixel unit is given because getDimension already returns pixels; the default sp unit
		// would scale the size a second time.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
				.getDimension(2131230757));

		tv.setTextColor(context.getResources().getColor(
				2131165214));

		return tv;
	}

	private Button createButton() {

		Button bt = new Button(context);
		bt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				context.getResources()
						.getDimension(
								2131230755));

		int leftRightPadding = (int) context.getResources().getDimension(
				2131230726);
		int topBottomPadding = (int) context.getResources().getDimension(
				2131230724);

		bt.setPadding(leftRightPadding, topBottomPadding, leftRightPadding,
				topBottomPadding);

		bt.setBackgroundResource(2131165190);
		bt.setTextColor(context.getResources().getColor(
				2131165214));

		return bt;
	}

	/**
	 * The image gets the full bar height, and adjustViewBounds lets its wrap-content width follow
	 * the image's aspect ratio within that height.
	 */
	public View addBackIcon() {
		RelativeLayout.LayoutParams barLayoutParas = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, barHeight);
		barLayoutParas.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		barLayoutParas.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

		ImageView im = new ImageView(this.context);
		im.setImageResource(2130837593);
		im.setAdjustViewBounds(true);

		im.setOnClickListener(new BackClickListener(this));

		this.addView(im, barLayoutParas);
		return im;
	}

	/**
	 * addRightImage and addRightButton both pin their view to the right edge with no rule relative
	 * to each other, so calling both puts the two views in the same place.
	 */
	public View addRightImage(int drawableId) {
		RelativeLayout.LayoutParams barLayoutParas = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, barHeight);
		barLayoutParas.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		barLayoutParas.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

		ImageView im = new ImageView(context);
		im.setImageResource(drawableId);
		im.setAdjustViewBounds(true);

		this.addView(im, barLayoutParas);
		return im;
	}

	public Button addRightButton() {
		// Wrap-content height, unlike the image methods, so the button's padding and text size
		// decide its height while it stays vertically centered.
		RelativeLayout.LayoutParams btnLayoutParas = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		btnLayoutParas.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		btnLayoutParas.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

		Button bt = createButton();
		this.addView(bt, btnLayoutParas);

		return bt;
	}

	public void setTitle(int resourceId) {
		if (titleView == null) {
			return;
		}

		titleView.setText(resourceId);
	}

	public void setTitle(String title) {
		if (titleView == null) {
			return;
		}

		titleView.setText(title);
	}
}
