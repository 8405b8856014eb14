/*
 * Screen for creating a gesture pattern. onCreate inflates the layout, and onInitData binds the
 * hint text, the clear button, the nine indicator buttons and the Lock9View. The view gets a
 * SetLockNodeListener, which fills firstPassword and saves the confirmed pattern. The clear button
 * drops firstPassword and returns to the first step. The back key is ignored.
 */
package com.zenromex.cskz.busi.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.base.LockAwareActivity;

public class SetLockPathActivity extends LockAwareActivity implements
		View.OnClickListener {
	ImageButton[] nodeButtons;
	private Lock9View lockView;
	TextView hintView;
	View clearButton;
	/**
	 * Null until a first pattern of at least four nodes is drawn; the listener compares the second
	 * drawing against it.
	 */
	String firstPassword = null;

	void clearNodeButtons() {
		for (int i = 0; i < nodeButtons.length; ++i) {
			nodeButtons[i].setSelected(false);
		}
	}

	@Override
	protected void onInitData() {
		clearButton = findViewById(R.id.clear_view);
		// Hidden until a gesture has been drawn.
		clearButton.setVisibility(View.INVISIBLE);
		clearButton.setOnClickListener(this);
		hintView = (TextView) findViewById(R.id.hint_view);
		lockView = (Lock9View) findViewById(R.id.lock_nine);
		nodeButtons = new ImageButton[9];
		nodeButtons[0] = (ImageButton) findViewById(R.id.check1);
		nodeButtons[1] = (ImageButton) findViewById(R.id.check2);
		nodeButtons[2] = (ImageButton) findViewById(R.id.check3);
		nodeButtons[3] = (ImageButton) findViewById(R.id.check4);
		nodeButtons[4] = (ImageButton) findViewById(R.id.check5);
		nodeButtons[5] = (ImageButton) findViewById(R.id.check6);
		nodeButtons[6] = (ImageButton) findViewById(R.id.check7);
		nodeButtons[7] = (ImageButton) findViewById(R.id.check8);
		nodeButtons[8] = (ImageButton) findViewById(R.id.check9);
		lockView.setChangeNode(new SetLockNodeListener(this));
	}

	@Override
	protected void onPageResumed() {
	}

	@Override
	protected void onReleaseResources() {
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear_view:
			// Returns to the first step, so the next valid drawing becomes the new firstPassword.
			firstPassword = null;
			hintView.setText("设置手势密码");
			clearButton.setVisibility(View.INVISIBLE);
			clearNodeButtons();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903105);
		onInitData();
	}
}
