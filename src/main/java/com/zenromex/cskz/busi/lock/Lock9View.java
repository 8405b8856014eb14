/*
 * A 3x3 gesture-pattern view that creates nine LockNode children, numbered 1 to 9, and lays them
 * out in a square grid. Touches select nodes in order: each index is appended to passwordBuilder,
 * a line is recorded between consecutive nodes, and the ChangeNodeListener is told. Lifting the
 * finger reports the digit string and clears the selection. onDraw paints the recorded lines plus
 * a live line from the last node to the finger. Static helpers read and reset the stored pattern
 * in shared preferences.
 */
package com.zenromex.cskz.busi.lock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class Lock9View extends ViewGroup {

	/**
	 * Fixed lines between consecutive chosen nodes, kept in drawing order.
	 */
	private List<Pair<LockNode, LockNode> > selectedPairs = new ArrayList<Pair<LockNode, LockNode> >();
	private Paint linePaint;
	private int lineColor;
	private float lineWidth;
	private float padding;
	private float spacing;
	/**
	 * The last chosen node, and the start of the live line; null when no gesture is in progress.
	 */
	private LockNode currentNode;
	private float touchX, touchY;
	/**
	 * Package-visible so that each LockNode can swap its background between these two drawables.
	 */
	Drawable normalDrawable;

	Drawable selectedDrawable;
	/**
	 * Digits of the chosen node indexes in order; touching nodes 1, 5 and 9 gives "159".
	 */
	private StringBuilder passwordBuilder = new StringBuilder();
	private ChangeNodeListener changeListener;

	public Lock9View(Context context) {
		this(context, null);
	}

	public Lock9View(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public Lock9View(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, 0);
	}

	/**
	 * Every constructor chains here, so the attributes are read and the nine nodes are created
	 * whichever constructor is used.
	 */
	public Lock9View(Context context, AttributeSet attrs, int defStyle,
			int defStyle2) {
		super(context, attrs, defStyle);
		initAttributes(attrs, defStyle);
	}

	/**
	 * Returns the first child whose bounds contain the point, with left and top inclusive and
	 * right and bottom exclusive. Returns null when the point falls in padding or spacing.
	 */
	private LockNode findNodeAt(float x, float y) {
		LockNode selectedChild = null;
		for (int i = 0; i < getChildCount(); ++i) {
			LockNode child = (LockNode) getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight()
					&& y >= child.getTop() && y < child.getBottom()) {
				selectedChild = child;
				break;
			}
		}
		return selectedChild;
	}

	public static void resetPassword() {
		// Resets the count to 6 attempts and the path to "0", the marker that getTargetClass
		// treats as no pattern set.
		SharedPrefs.getInstance().putString(
				"PASSWORD_LAST", "6");
		SharedPrefs.getInstance().putString(
				"PASSWORD_PATH", "0");
	}

	private void initAttributes(AttributeSet attrs, int defStyle) {
		TypedArray ta = getContext().obtainStyledAttributes(attrs,
				R.styleable.Lock9View, defStyle, 0);
		// Indexes 0 to 5 are positions in R.styleable.Lock9View. A missing color defaults to fully
		// transparent and a missing size to 0.
		normalDrawable = ta.getDrawable(0);
		selectedDrawable = ta.getDrawable(1);
		lineColor = ta.getColor(2,
				Color.argb(0, 0, 0, 0));
		lineWidth = ta.getDimension(3, 0.f);
		padding = ta.getDimension(4, 0.f);
		spacing = ta.getDimension(5, 0.f);
		ta.recycle();
		linePaint = new Paint(Paint.DITHER_FLAG);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(lineWidth);
		linePaint.setColor(lineColor);
		linePaint.setAntiAlias(true);

		for (int i = 0; i < 9; ++i) {
			// Nodes get index i + 1, so passwords use the digits 1 to 9 and never 0.
			addView(new LockNode(this, getContext(), i + 1));
		}

		// A ViewGroup skips onDraw by default; this turns it on so the lines get painted.
		setWillNotDraw(false);
	}

	// A stored path of "0" means no gesture password has been set yet
	public static Class getTargetClass() {
		// A missing key also counts as "0", so the app goes to SetLockPathActivity until a pattern
		// has been saved.
		return "0".equals(SharedPrefs.getInstance().getStringWithDefault(
				"PASSWORD_PATH", "0")) ? SetLockPathActivity.class
				: CheckLockActivity.class;
	}

	/**
	 * Resets all gesture state and node backgrounds; touch handling calls it after each finished
	 * gesture.
	 */
	public void clearSelection() {
		selectedPairs.clear();
		currentNode = null;
		passwordBuilder.setLength(0);
		for (int i = 0; i < getChildCount(); ++i) {
			((LockNode) getChildAt(i)).setChosen(false);
		}

		invalidate();
	}

	/**
	 * Returns the live builder rather than a copy, so any change a caller makes affects the next
	 * password.
	 */
	public StringBuilder getPasswordBuilder() {
		return passwordBuilder;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Draws the fixed lines first, then the live segment that ends at the finger.
		for (final Pair<LockNode, LockNode> pair : selectedPairs) {
			canvas.drawLine(pair.first.getCenterX(), pair.first.getCenterY(),
					pair.second.getCenterX(), pair.second.getCenterY(),
					linePaint);
		}

		if (currentNode != null) {
			canvas.drawLine(currentNode.getCenterX(), currentNode.getCenterY(),
					touchX, touchY, linePaint);
		}
	}

	@Override
	protected void onLayout(boolean arg0, int left, int top, int right,
			int bottom) {
		/**
		 * 规划布局
		 */
		if (arg0) {
			// Runs only when the layout changed. Example: width 900, padding 30, spacing 60 gives
			// (900 - 60 - 120) / 3 = 240 per cell. Column 2 then starts at 30 + 2 * (240 + 60) =
			// 630 and ends at 870, leaving 30 on the right.
			int eachLength = (int) ((right - left - padding * 2 - spacing * 2) / 3);
			for (int i = 0; i < 9; ++i) {
				final LockNode child = (LockNode) getChildAt(i);
				// Child i sits in row i / 3 and column i % 3; for example, i = 5 (node 6) is row
				// 1, column 2.
				final int row = i / 3, col = i % 3;
				final int childLeft = (int) (padding + col
						* (eachLength + spacing));
				final int childTop = (int) (padding + row
						* (eachLength + spacing));
				child.layout(childLeft, childTop, childLeft + eachLength,
						childTop + eachLength);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width value is used for both dimensions, so the view is square to match the square
		// cells onLayout places.
		setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Tells the listener that a new gesture is starting, before the first node is handled.
			if (changeListener != null) {
				changeListener.onReset();
			}
			// falls through so the touch-down point is handled like a move
		case MotionEvent.ACTION_MOVE:
			touchX = event.getX();
			touchY = event.getY();
			LockNode selectedChild = findNodeAt(touchX, touchY);
			// The first node of a gesture draws no line; it is only marked and recorded.
			if (currentNode == null) {
				if (selectedChild != null) {
					currentNode = selectedChild;
					currentNode.setChosen(true);
					passwordBuilder.append(currentNode.getIndex());
					if (changeListener != null) {
						changeListener.onNodeSelected(currentNode.getIndex());
					}
					invalidate();
				}
			} else {
				// Nodes already chosen are skipped, so each digit appears at most once; a path
				// over 1, 2, then 1 again yields "12".
				if (selectedChild != null && !selectedChild.isChosen()) {
					selectedChild.setChosen(true);
					final Pair<LockNode, LockNode> pair = new Pair<LockNode, LockNode>(
							currentNode, selectedChild);
					selectedPairs.add(pair);
					currentNode = selectedChild;
					passwordBuilder.append(currentNode.getIndex());
					if (changeListener != null) {
						changeListener.onNodeSelected(currentNode.getIndex());
					}
				}
				// Redraws on every move so the live line follows the finger even when no new node
				// is hit.
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			// A touch that never hit a node gets no callback and no clearing.
			if (passwordBuilder.length() > 0) {
				if (changeListener != null) {
					changeListener.onPasswordDrawn(passwordBuilder.toString());
				}
				// The listener already holds a copy of the string, so clearing afterwards cannot
				// change what it received.
				clearSelection();
			}
			break;
		}

		// Returning true for every action keeps the move and up events coming after the down.
		return true;
	}

	public void setChangeNode(ChangeNodeListener changeNode) {
		this.changeListener = changeNode;
	}

	/**
	 * Replaces the builder that touch handling appends to and that clearSelection empties.
	 */
	public void setPasswordBuilder(final StringBuilder passwordBuilder) {
		this.passwordBuilder = passwordBuilder;
	}
}
