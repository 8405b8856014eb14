/*
 * Shows a password-strength indicator as three prebuilt rows, one per level; setPwdLevel makes
 * exactly one of them visible. The three parallel arrays give each row's icon, label and color at
 * the same index, and initLevels builds the rows from them in either constructor.
 */
package com.zenromex.cskz.busi.regist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenromex.cskz.R;

public class PwdLevelView extends RelativeLayout{
	private Context context = null;
	
	private int[] levelIcons = {
			R.drawable.ic_level_1,
			R.drawable.ic_level_2,
			R.drawable.ic_level_3
	};
	
	private int[] levelTextIds ={
			R.string.pwd_level_text_low,
			R.string.pwd_level_text_mid,
			R.string.pwd_level_text_height
	};
	
	private int[] levelColorIds = {
			R.color.level_1,
			R.color.level_2,
			R.color.level_3			
	};
	
	/**
	 * Holds the rows in level order. Its fixed size of 3 must match the length of the three
	 * arrays, or initLevels overruns or leaves gaps.
	 */
	private View[] levelViews = new View[3];
	
	public PwdLevelView(Context context) {
		super(context);
		this.context = context;
		initLevels(null);
	}

	public PwdLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initLevels(attrs);
	}
	
	/**
	 * Each row is three copies of the given icon, each followed by a spacer view, then the label.
	 * For example, row 1 repeats ic_level_2 three times. Widths and spacing come from dimension
	 * resources.
	 */
	private View createLevelRow(int iconResId, int textResId, int textColor) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		for (int i = 0; i < 3; i++) {

			ImageView imageView = new ImageView(context);
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					(int)context.getResources()
							.getDimension(R.dimen.pwd_level_pbi_width),
							LinearLayout.LayoutParams.WRAP_CONTENT);
			p.gravity=Gravity.CENTER_VERTICAL;
			imageView.setLayoutParams(p);
			imageView.setBackgroundResource(iconResId);
			layout.addView(imageView);
			
			View v = new View(context);
			v.setLayoutParams(new LayoutParams((int)context.getResources()
					.getDimension(R.dimen.pwd_level_pbi_margin),
					(int)context.getResources().getDimension(
							R.dimen.pwd_level_pbi_border)));
			layout.addView(v);
		}

		TextView textView = new TextView(context);
		textView.setText(context.getResources().getString(textResId));
		// getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
		// scaling it twice.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.pwd_level_text_size));
		textView.setTextColor(context.getResources().getColor(textColor));
		layout.addView(textView);
		
		return layout;
	}
	
	private void initLevels(AttributeSet attrs) {
		// add levels
		for (int i = 0; i < levelIcons.length; i++) {
			View v = createLevelRow(levelIcons[i], levelTextIds[i], levelColorIds[i]);
			levelViews[i] = v;
			// Rows are added with no layout rules, so they sit at the same spot. Until setPwdLevel
			// is called, all three are visible on top of each other.
			this.addView(v);
		}
	}
	
	/**
	 * level is a 0-based index from 0 to 2. Any other value throws ArrayIndexOutOfBoundsException
	 * after all rows have already been hidden.
	 */
	public void setPwdLevel(int level) {
		for (View v : levelViews)
			v.setVisibility(View.GONE);
		levelViews[level].setVisibility(View.VISIBLE);
	}
}
