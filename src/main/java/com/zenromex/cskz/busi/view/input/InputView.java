/*
 * Compound input widget that inflates an edit field and a clear button and configures them from
 * XML attributes. When safeinput is set, it creates a KeyboardPopup and attaches it, and the
 * popup's listeners then drive the field through the package-private accessors here. A scroll view
 * and spacer bound with bindScrollView let the input scroll itself above the popup; until they are
 * bound, the scroll and spacer steps return early.
 */
package com.zenromex.cskz.busi.view.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.utils.PhoneUtil;

public class InputView extends LinearLayout {

	private Context context = null;
	EditText editText = null;
	View clearButton = null;
	private KeyboardPopup keyboardPopup = null;
	private View.OnClickListener clearListener = new ClearClickListener(this);
	ScrollView scrollView = null;
	/**
	 * Spacer set to INVISIBLE, which keeps its layout space, while the input must be lifted, and
	 * set to GONE otherwise.
	 */
	private View hiddenView = null;
	boolean hasClear = true;

	public InputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(attrs);
	}

	public InputView(Context context) {
		super(context);
		this.context = context;
		initView(null);
	}

	/**
	 * Reads the InputView styleable: hint, text size (read but unused), left icon, safeinput (the
	 * digital keyboard) and isdel (the clear button).
	 */
	private void initView(AttributeSet attrs) {
		// Inflation must come first, because the findViewById calls below look inside the inflated
		// layout.
		LayoutInflater.from(context).inflate(R.layout.input_view, this);
		editText = (EditText) findViewById(R.id.inputEdit);
		clearButton = findViewById(R.id.clearView);
		clearButton.setOnClickListener(clearListener);

		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					R.styleable.InputView);
			String hint = typedArray.getString(R.styleable.InputView_hint);
			editText.setHint(hint);
			typedArray.getDimension(R.styleable.InputView_textSize, 20);
			int iconResource = typedArray.getResourceId(R.styleable.InputView_leftIcon, 0);
			if (iconResource != 0) {
				Drawable drawable = context.getResources().getDrawable(
						iconResource);
				editText.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
						null, null);
			}
			boolean digital = typedArray.getBoolean(R.styleable.InputView_safeinput, false);
			if (digital) {
				// The raw type marks the content as a text password without altering any other
				// state of the edit field.
				editText
						.setRawInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				// The popup exists only when safeinput is true; otherwise keyboardPopup stays null
				// and the system keyboard is used.
				keyboardPopup = new KeyboardPopup(context);
				keyboardPopup.attachTo(this);
			}
			hasClear = typedArray.getBoolean(R.styleable.InputView_isdel, true);
			if (!hasClear)
				clearButton.setVisibility(View.GONE);
			typedArray.recycle();
		}
		clearButton.setVisibility(View.GONE);
		editText.addTextChangedListener(new InputTextWatcher(this));
	}

	// Scrolls the bound scroll view so this input stays above the keyboard popup.
	void scrollForKeyboard(int keyboardHeight) {
		if (scrollView == null || hiddenView == null)
			return;

		int[] location = new int[2];
		getLocationOnScreen(location);
		if (location.length <= 1)
			return;

		// Example: with a screen 1920 px tall and a 600 px keyboard, the keyboard top is 1320. An
		// input at y=1200 that is 160 px high ends at 1360, so diff is 40 and the view scrolls by
		// 40.
		int keyboardTopY = PhoneUtil.getScreenSize()[1] - keyboardHeight;
		int editBottomY = location[1] + getMeasuredHeight();
		int diff = editBottomY - keyboardTopY;
		if (diff > 0) {
			// The spacer is made INVISIBLE before the scroll is posted, and the scroll itself runs
			// later on the UI thread.
			hiddenView.setVisibility(View.INVISIBLE);
			scrollView.post(new ScrollRunnable(this, diff));
		} else {
			hiddenView.setVisibility(View.GONE);
		}
	}

	public void addTextWatcher(TextWatcher watcher) {
		editText.addTextChangedListener(watcher);
	}

	/**
	 * EditTouchListener consumes the touch, so it is handed to the edit field here to keep cursor
	 * placement working.
	 */
	void forwardTouchEvent(MotionEvent event) {
		editText.onTouchEvent(event);
	}

	public void bindScrollView(ScrollView scrollView, View hiddenView) {
		this.scrollView = scrollView;
		this.hiddenView = hiddenView;
	}

	/**
	 * Called by KeyboardPopup when it dismisses, removing the spacer's space once the keyboard is
	 * gone.
	 */
	void hideHiddenView() {
		if (scrollView == null || hiddenView == null)
			return;
		hiddenView.setVisibility(View.GONE);
	}

	void hideSoftKeyboard() {
		InputMethodHelper.hideSoftInput(context, editText);
	}

	int getInputType() {
		return this.editText.getInputType();
	}

	public Paint getPaint() {
		return editText.getPaint();
	}

	int getSelectionStart() {
		return editText.getSelectionStart();
	}

	/**
	 * Returns an empty string rather than null when the field has no text.
	 */
	public String getStringText() {
		return (editText.getText() != null) ? editText.getText().toString()
				: "";
	}

	Editable getText() {
		return editText.getText();
	}

	public int getTextLength() {
		return (editText.getText() != null) ? editText.getText().length() : 0;
	}

	void setEditTextOnTouchListener(View.OnTouchListener listener) {
		editText.setOnTouchListener(listener);
	}

	public void setHint(int resourceId) {
		if (editText != null)
			editText.setHint(resourceId);
	}

	void setInputType(int type) {
		editText.setInputType(type);
	}

	void setOnEditTextFocusChangeListener(
			android.view.View.OnFocusChangeListener focusListener) {
		editText.setOnFocusChangeListener(focusListener);
	}

	void setSelection(int length) {
		editText.setSelection(length);
	}

	public void setText(String text) {
		editText.setText(text);
	}
}
