/*
 * Centered modal dialog with an optional message and a frame animation that runs while it is on
 * screen. showWithMessage starts the animation after showing, and both dismiss and hide stop it.
 */
package com.zenromex.cskz.busi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.utils.StringUtil;

public class ProgressDialog extends Dialog {

	private ImageView animationImage = null;

	private TextView messageText = null;

	private AnimationDrawable animation = null;

	public ProgressDialog(Context context) {
		super(context, R.style.progress_dialog);
		initView();
	}

	public void initView() {
		setContentView(R.layout.progress_dialog_activity);

		getWindow().getAttributes().gravity = Gravity.CENTER;

		messageText = (TextView) findViewById(R.id.progress_message);
		animationImage = (ImageView) findViewById(R.id.animation_image);
		// The image's background in the layout must be an AnimationDrawable, or this cast throws.
		animation = (AnimationDrawable) animationImage.getBackground();
	}

	public void showWithMessage(String message, boolean isCancelable) {
		// An empty message hides the text view entirely instead of showing blank text.
		if (StringUtil.isEmpty(message)) {
			messageText.setVisibility(View.GONE);
		} else {
			messageText.setVisibility(View.VISIBLE);
			messageText.setText(message);
		}

		setCancelable(isCancelable);
		super.show();

		// Only showWithMessage starts the animation, so a plain show() call leaves it still.
		animation.start();
	}

	public void dismiss() {
		super.dismiss();
		animation.stop();
	}

	@Override
	public void hide() {
		super.hide();
		animation.stop();
	}
}
