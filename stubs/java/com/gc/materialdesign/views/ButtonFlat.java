// Stand-in for an unavailable library (MaterialDesignLibrary's flat button, not served as a jar):
// a small working replacement with just the members the app calls, a clickable box holding a
// centred label. The label is always built, with or without android:text.
package com.gc.materialdesign.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ButtonFlat extends RelativeLayout {

	private final TextView textButton;

	public ButtonFlat(Context context) {
		this(context, null);
	}

	public ButtonFlat(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		textButton = new TextView(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_IN_PARENT);
		addView(textButton, params);
		// Reads only android:text. The library's ButtonFlat takes colour and ripple attributes and
		// draws a touch ripple, which this stub lacks.
		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
			CharSequence text = array.getText(0);
			array.recycle();
			if (text != null) {
				textButton.setText(text);
			}
		}
	}

	public void setText(String text) {
		textButton.setText(text);
	}

	public void setTextColor(int color) {
		textButton.setTextColor(color);
	}
}
