// Stand-in for an unavailable library (MaterialDesignLibrary's dialog, shrunk name b.a, not served
// as a jar): a small working replacement with just the members the app calls. A title, a message
// and two flat buttons (cancel, then accept), all built at construction so callers may set them
// before or after show(); either button dismisses the dialog until a caller replaces its listener.
package com.gc.materialdesign.b;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonFlat;

public class a extends Dialog implements View.OnClickListener {

	private final TextView titleTextView;
	private final TextView messageTextView;
	private final ButtonFlat buttonCancel;
	private final ButtonFlat buttonAccept;

	public a(Context context, String title, String message) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(pad, pad, pad, pad / 2);
		titleTextView = new TextView(context);
		titleTextView.setTextSize(19);
		content.addView(titleTextView);
		ScrollView scrollView = new ScrollView(context);
		messageTextView = new TextView(context);
		messageTextView.setPadding(0, pad / 2, 0, pad / 2);
		scrollView.addView(messageTextView);
		content.addView(scrollView);
		LinearLayout buttons = new LinearLayout(context);
		buttons.setGravity(Gravity.RIGHT);
		buttonCancel = new ButtonFlat(context);
		buttonCancel.setText("取消");
		buttonCancel.setPadding(pad, pad / 2, pad, pad / 2);
		buttonCancel.setOnClickListener(this);
		buttons.addView(buttonCancel);
		buttonAccept = new ButtonFlat(context);
		buttonAccept.setText("确定");
		buttonAccept.setPadding(pad, pad / 2, pad, pad / 2);
		buttonAccept.setOnClickListener(this);
		buttons.addView(buttonAccept);
		content.addView(buttons);
		setContentView(content);
		setTitle(title);
		setMessage(message);
	}

	@Override
	public void onClick(View v) {
		// Dismisses at once. The library's dialog plays a hide animation here, and a show
		// animation when it opens; this stub animates neither.
		dismiss();
	}

	public void setTitle(String title) {
		titleTextView.setText(title);
		titleTextView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
	}

	public void setMessage(String message) {
		messageTextView.setText(message);
	}

	public ButtonFlat getConfirmButton() {
		return buttonAccept;
	}

	public ButtonFlat getCancelButton() {
		return buttonCancel;
	}
}
