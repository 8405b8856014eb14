/*
 * Inflates one list-row layout and keeps its name and value text views, divider, and the icon and
 * spacer views on both sides, so the row can be refilled without further lookups. ItemAdapter
 * creates a holder per new row and calls bind for each position; bind copies an ItemDefine's text,
 * icons and click listener into the views and picks the visible side views from its place code.
 * Every branch sets each view it touches explicitly, so a recycled row never keeps settings from
 * its previous item.
 */
package com.zenromex.cskz.busi.view.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * 一般视图条目控制类
 * 
 */
public class ItemHolder {
	private View rootView = null;
	private TextView nameView = null;
	private TextView valueView = null;

	private View dividerView = null;

	private View prefixIcon = null;
	private View suffixIcon = null;

	private View prefixSpacer = null;
	private View suffixSpacer = null;

	public View getRootView() {
		return this.rootView;
	}

	public ItemHolder(LayoutInflater inflater) {
		// Inflated with no parent so the adapter can return this root directly; the tag set next
		// is what ItemAdapter.getView reads to reuse this holder.
		rootView = inflater.inflate(2130903120, null);
		rootView.setTag(this);

		nameView = (TextView) rootView
				.findViewById(2131296332);
		valueView = (TextView) rootView
				.findViewById(2131296625);

		dividerView = rootView.findViewById(2131296381);

		prefixIcon = rootView
				.findViewById(2131296382);
		suffixIcon = rootView
				.findViewById(2131296385);

		prefixSpacer = rootView
				.findViewById(2131296383);
		suffixSpacer = rootView
				.findViewById(2131296386);

	}

	public void bind(ItemDefine define) {
		nameView.setText(define.getName());
		if (define.getNameIcon() != null) {
			// The name icon is drawn left of the label; passing nulls in the other branch clears
			// an icon left over from a previous item.
			nameView.setCompoundDrawablesWithIntrinsicBounds(
					define.getNameIcon(), null, null, null);
		} else {
			nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					null);
		}

		valueView.setText(define.getValue());
		if (define.getValueIcon() != null) {
			valueView.setCompoundDrawablesWithIntrinsicBounds(null, null,
					define.getValueIcon(), null);
		} else {
			valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					null);
		}

		if (define.getValueOnClickListener() != null) {
			valueView.setOnClickListener(define.getValueOnClickListener());
		} else {
			// setOnClickListener marks a view clickable even when given null, so clickability is
			// switched off afterwards; these two calls must stay in this order.
			valueView.setOnClickListener(null);
			valueView.setClickable(false);
		}

		// For example ResetPhone has code 1001, so only the prefix spacer stays visible and the
		// divider keeps its space without being drawn, while 1004 shows both icon views and drops
		// both spacers.
		switch (define.getPlaceType()) {
		case 1001:
			prefixIcon.setVisibility(View.GONE);
			prefixSpacer.setVisibility(View.VISIBLE);

			suffixIcon.setVisibility(View.GONE);
			suffixSpacer.setVisibility(View.GONE);

			// INVISIBLE keeps the divider's space in the layout, whereas GONE removes it, so 1001
			// and 1005 rows reserve that space without drawing a line.
			dividerView.setVisibility(View.INVISIBLE);
			break;
		case 1002:
			prefixIcon.setVisibility(View.GONE);
			prefixSpacer.setVisibility(View.GONE);

			suffixIcon.setVisibility(View.GONE);
			suffixSpacer.setVisibility(View.VISIBLE);

			dividerView.setVisibility(View.GONE);
			break;
		case 1003:
			prefixIcon.setVisibility(View.VISIBLE);
			prefixSpacer.setVisibility(View.GONE);

			suffixIcon.setVisibility(View.GONE);
			suffixSpacer.setVisibility(View.VISIBLE);

			dividerView.setVisibility(View.GONE);
			break;
		case 1004:
			prefixIcon.setVisibility(View.VISIBLE);
			prefixSpacer.setVisibility(View.GONE);

			suffixIcon.setVisibility(View.VISIBLE);
			suffixSpacer.setVisibility(View.GONE);

			dividerView.setVisibility(View.GONE);
			break;
		case 1005:
			prefixIcon.setVisibility(View.GONE);
			prefixSpacer.setVisibility(View.VISIBLE);

			suffixIcon.setVisibility(View.GONE);
			suffixSpacer.setVisibility(View.VISIBLE);

			dividerView.setVisibility(View.INVISIBLE);
			break;
		// Any code outside 1001 to 1005 hides every side view and the divider.
		default:
			prefixIcon.setVisibility(View.GONE);
			prefixSpacer.setVisibility(View.GONE);

			suffixIcon.setVisibility(View.GONE);
			suffixSpacer.setVisibility(View.GONE);

			dividerView.setVisibility(View.GONE);
			break;
		}

		rootView.invalidate();
	}

}
