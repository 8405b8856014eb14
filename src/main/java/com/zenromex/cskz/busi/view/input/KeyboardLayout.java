/*
 * Keyboard panel with one KeyboardView and three key sets loaded from XML: primary, symbol and
 * extra. toggleSymbols switches between the primary and symbol sets, and toggleExtended switches
 * between the symbol and extra sets. toggleShift rewrites the primary keys' labels and codes in
 * place to change their case. The listener set through setOnKeyActionListener receives every key
 * press.
 */
package com.zenromex.cskz.busi.view.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zenromex.cskz.R;

import java.util.List;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class KeyboardLayout extends RelativeLayout {

	private Context context = null;
	protected KeyboardView keyboardView = null;
	private Keyboard primaryKeyboard = null;
	private Keyboard symbolKeyboard = null;
	private Keyboard extraKeyboard = null;
	public boolean uppercase = false;
	/**
	 * True while the primary set is shown; toggleSymbols uses it to choose which set to show next.
	 */
	private boolean primaryActive = true;
	/**
	 * True means the next toggleExtended shows the extra set; toggleSymbols resets it to true.
	 */
	private boolean extendedActive = true;

	public KeyboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		initKeyboards(attrs);
	}

	public KeyboardLayout(Context context) {
		super(context);
		this.context = context;
		initKeyboards(null);
	}

	private void initKeyboards(AttributeSet attrs) {
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		LayoutInflater.from(context).inflate(R.layout.keyboard_layout, this);

		primaryKeyboard = new Keyboard(context, R.xml.key_primary);
		symbolKeyboard = new Keyboard(context, R.xml.key_symbol);
		extraKeyboard = new Keyboard(context, R.xml.key_extra);

		keyboardView = (KeyboardView) findViewById(R.id.keyboard_contents_softkeyboardView);
		keyboardView.setKeyboard(primaryKeyboard);
		keyboardView.setEnabled(true);
		// Key press previews are turned off.
		keyboardView.setPreviewEnabled(false);
	}

	private boolean isLetter(String source) {
		// Matches when the lower-cased label occurs in the alphabet string. An empty label also
		// matches, because indexOf of "" is 0.
		return "abcdefghijklmnopqrstuvwxyz".indexOf(source.toLowerCase(
				Locale.US)) > -1;
	}

	public void toggleSymbols() {
		extendedActive = true;

		if (primaryActive) {
			primaryActive = false;
			keyboardView.setKeyboard(symbolKeyboard);
		} else {
			primaryActive = true;
			keyboardView.setKeyboard(primaryKeyboard);
		}
	}

	public void toggleExtended() {

		if (extendedActive){
			extendedActive  = false;
			keyboardView.setKeyboard(extraKeyboard);
		}
		else{
			extendedActive = true;
			keyboardView.setKeyboard(symbolKeyboard);
		}
	}

	public void toggleShift() {
		List<Keyboard.Key> keys = primaryKeyboard.getKeys();
		if (uppercase) {
			uppercase = false;
			for (Keyboard.Key k : keys) {
				// The shift key only has its icon swapped and is skipped, so its code is never
				// shifted.
				if (k.codes != null && k.codes.length > 0
						&& k.codes[0] == Keyboard.KEYCODE_SHIFT) {
					k.icon = context.getResources().getDrawable(
							2130837607);
					continue;
				}

				if (k.label != null && isLetter(k.label.toString())) {
					k.label = k.label.toString().toLowerCase(Locale.US);
					// A lower-case ASCII letter's code is its upper-case code plus 32; for
					// example, 'A' (65) becomes 'a' (97). The code changes along with the label,
					// so the inserted character matches what the key shows.
					k.codes[0] += 32;
				}
			}
		} else {
			uppercase = true;
			for (Keyboard.Key k : keys) {
				if (k.codes != null && k.codes.length > 0
						&& k.codes[0] == Keyboard.KEYCODE_SHIFT) {
					k.icon = context.getResources().getDrawable(
							2130837608);
					continue;
				}

				if (k.label != null && isLetter(k.label.toString())) {
					k.label = k.label.toString().toUpperCase(Locale.US);
					k.codes[0] -= 32;
				}
			}
		}
		// Setting the keyboard again makes the view redraw the keys edited above.
		keyboardView.setKeyboard(primaryKeyboard);
	}

	public void setOnKeyActionListener(KeyboardView.OnKeyboardActionListener listener) {
		keyboardView.setOnKeyboardActionListener(listener);
	}
}
