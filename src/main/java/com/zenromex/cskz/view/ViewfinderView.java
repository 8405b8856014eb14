/*
 * Draws the scanner overlay on each invalidate, reading the framing rect from CameraManager every
 * time. In live mode onDraw paints the mask, the corner marks, one step of the scan line and the
 * points gathered since the last draw. It then schedules a redraw of the frame area after 20 ms,
 * and that loop is the animation. drawResultBitmap switches to showing a bitmap in the frame and
 * stops the loop; drawViewfinder switches back. Points arrive through addPossibleResultPoint and
 * are swapped out under the view's lock.
 */
package com.zenromex.cskz.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.zenromex.cskz.R;
import com.zenromex.cskz.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Laid over the camera preview: darkens everything outside the framing rect, draws the frame's
 * corners, a scan line moving down through it and the possible result points, or the decoded
 * frame once a code is found.
 */
public final class ViewfinderView extends View {

	private static final long ANIMATION_DELAY = 20L;
	private static final int LINE_STEP = 5;
	private static final int POINT_SIZE = 6;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int maskColor;
	private final int resultColor;
	private final int frameColor;
	private final int resultPointColor;
	private final Drawable scanLine;
	private final int cornerLength;
	private final int cornerWidth;
	private Bitmap resultBitmap;
	/**
	 * -1 lies above any frame, so the first draw puts the line at the frame's top.
	 */
	private int lineTop = -1;
	private List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();
	private List<ResultPoint> lastPossibleResultPoints;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskColor = getResources().getColor(R.color.viewfinder_mask);
		resultColor = getResources().getColor(R.color.result_view);
		frameColor = getResources().getColor(R.color.viewfinder_frame);
		resultPointColor = getResources().getColor(R.color.possible_result_points);
		scanLine = getResources().getDrawable(R.drawable.zx_code_line);
		float density = getResources().getDisplayMetrics().density;
		// Scaled by density: at density 2 a corner arm is 32 px long and 8 px thick.
		cornerLength = (int) (16 * density);
		cornerWidth = (int) (4 * density);
	}

	@Override
	public void onDraw(Canvas canvas) {
		Rect frame = CameraManager.getInstance() == null ? null : CameraManager.getInstance().getFramingRect();
		if (frame == null) {
			// With no rect nothing is drawn, and no redraw is scheduled until something
			// invalidates the view.
			return;
		}
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		paint.setAlpha(255);
		paint.setColor(resultBitmap != null ? resultColor : maskColor);
		// Four bands surround the frame: full-width bands above and below it, and side strips to
		// its left and right.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		if (resultBitmap != null) {
			paint.setAlpha(255);
			// A null source rect scales the whole bitmap into the frame. Returning here skips the
			// delayed redraw, so the overlay holds still while a result is shown.
			canvas.drawBitmap(resultBitmap, null, frame, paint);
			return;
		}

		paint.setColor(frameColor);
		// Each corner gets two bars, one horizontal and one vertical, each cornerLength long and
		// cornerWidth thick.
		canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
		canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
		canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
		canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
		canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
		canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
		canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
		canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

		// The scan line moves down a few pixels per frame and starts again at the top.
		if (lineTop < frame.top || lineTop + LINE_STEP >= frame.bottom) {
			// Example with top 100 and bottom 400: the line steps 100, 105, … 395, and from 395
			// the next step would reach 400, so it restarts at 100. A frame that has moved below
			// lineTop also restarts it.
			lineTop = frame.top;
		} else {
			lineTop += LINE_STEP;
		}
		// The line is inset by cornerWidth on both sides so it stays clear of the corner bars, and
		// it is LINE_STEP tall.
		scanLine.setBounds(frame.left + cornerWidth, lineTop, frame.right - cornerWidth, lineTop + LINE_STEP);
		scanLine.draw(canvas);

		// Points found in this frame are drawn full, those of the frame before faded.
		List<ResultPoint> currentPossible;
		synchronized (this) {
			currentPossible = possibleResultPoints;
			// A fresh list goes in under the lock, so points added while this draw runs wait for
			// the next one.
			possibleResultPoints = new ArrayList<ResultPoint>();
		}
		List<ResultPoint> currentLast = lastPossibleResultPoints;
		// A draw with no new points clears the old ones, so previous points remain visible for at
		// most one extra draw.
		lastPossibleResultPoints = currentPossible.isEmpty() ? null : currentPossible;
		paint.setColor(resultPointColor);
		for (ResultPoint point : currentPossible) {
			// Point coordinates are treated as relative to the framing rect's top-left corner.
			canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), POINT_SIZE, paint);
		}
		if (currentLast != null) {
			paint.setAlpha(127);
			paint.setColor(resultPointColor);
			for (ResultPoint point : currentLast) {
				canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), POINT_SIZE / 2, paint);
			}
		}

		// Only the frame area is redrawn, every 20 ms.
		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
	}

	/**
	 * Back to the live viewfinder, dropping the last result.
	 */
	public void drawViewfinder() {
		resultBitmap = null;
		invalidate();
	}

	/**
	 * Shows the frame the code was found in over the framing rect.
	 */
	public void drawResultBitmap(Bitmap barcode) {
		resultBitmap = barcode;
		invalidate();
	}

	public synchronized void addPossibleResultPoint(ResultPoint point) {
		possibleResultPoints.add(point);
	}
}
