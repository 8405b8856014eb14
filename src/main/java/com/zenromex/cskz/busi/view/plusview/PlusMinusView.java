/*
 * Number stepper made of a minus button, an editable number field and a plus button inflated from
 * one layout. Clicks only rewrite the field's text; the PlusMinusWatcher on that field then
 * informs the registered PlusMinusListener and schedules the minimum check. valueInput, minValue
 * and listener are package-visible because the watcher and MinValueResetTask read them directly.
 */
package com.zenromex.cskz.busi.view.plusview;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 数量加减控制View
 * 
 * 
 */
public class PlusMinusView extends LinearLayout implements View.OnClickListener {
	private Context context = null;
	private ImageView minusButton = null;
	private ImageView plusButton = null;
	EditText valueInput = null;
	int minValue = 0;

	PlusMinusListener listener = null;

	/**
	 * Created during field initialization, which runs before the constructor body, so it already
	 * exists when initView registers it.
	 */
	private TextWatcher textWatcher = new PlusMinusWatcher(this);

	public PlusMinusView(Context context) {
		super(context);
		this.context = context;
		initView(null);
	}

	public PlusMinusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(attrs);
	}

	private void initView(AttributeSet attr) {
		inflate(context, 2130903125, this);

		minusButton = (ImageView) this
				.findViewById(2131296628);
		plusButton = (ImageView) this
				.findViewById(2131296630);

		valueInput = (EditText) findViewById(2131296629);
		valueInput.addTextChangedListener(textWatcher);

		minusButton.setOnClickListener(this);
		plusButton.setOnClickListener(this);
	}

	public int getValue() {

		int retValue = 0;
		try {
			retValue = Integer.parseInt(valueInput.getText().toString());

		} catch (Exception ex) {
		}

		return retValue;
	}

	@Override
	public void onClick(View v) {
		// Empty or non-numeric text counts as 0, so pressing plus on an empty field gives 1.
		int currentValue = 0;
		try {
			currentValue = Integer.parseInt(valueInput.getText().toString());

		} catch (Exception ex) {
		}

		if (v == minusButton) {
			currentValue--;
		} else if (v == plusButton) {
			currentValue++;
		}

		// With minValue 2 and text "2", minus yields 1 and is set back to 2.
		if (currentValue < minValue) {
			currentValue = minValue;
		}

		valueInput.setText(String.valueOf(currentValue));
		// Moves the cursor to the end so typing continues after the new number.
		valueInput.setSelection(valueInput.getText().length());
	}

	public void setMinValue(int min) {
		this.minValue = min;
	}

	public void setOnPlusOrMinus(PlusMinusListener listener) {
		this.listener = listener;
	}

	/**
	 * Not clamped here; a value below minValue is corrected by the watcher's delayed check about a
	 * second later.
	 */
	public void setValue(int value) {
		valueInput.setText(String.valueOf(value));
	}
}
