/*
 * Builds the detail summary panel from its own layout, in the same way as the info panel but
 * without the rate. The five text views are found once at construction and filled from a
 * ProductDetail in showProducts.
 */
package com.zenromex.cskz.busi.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.utils.AmountFormatter;

public class ProductDetailSummaryView implements ProductPageView {
	
	private Context context = null;
	private View view = null;
	private TextView investableAmountText = null;
	private TextView borrowStartText = null;
	private TextView borrowEndText = null;
	private TextView purchaseAmountText = null;
	private TextView amountPerShareText = null;

	public ProductDetailSummaryView(Context context) {
		this.context = context;
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(context);
		this.view = inflater.inflate(R.layout.p_detail_summary_view, null);

		this.investableAmountText = (TextView) view
				.findViewById(R.id.investment_amount_text);
		// The start date goes to tv_return_day_with_bear_interest and the end date to
		// expired_day_text.
		this.borrowStartText = (TextView) view
				.findViewById(R.id.tv_return_day_with_bear_interest);
		this.borrowEndText = (TextView) view
				.findViewById(R.id.expired_day_text);
		// These two views are looked up by literal numeric ids instead of R constants.
		this.purchaseAmountText = (TextView) view
				.findViewById(2131296516);
		this.amountPerShareText = (TextView) view
				.findViewById(2131296517);

	}

	@Override
	public View getBackView() {
		return this.view;
	}

	@Override
	public void showProducts(ProductDetail detail) {
		// The amounts are formatted with formatAmountText and true, and the dates are shown as
		// received.
		this.investableAmountText.setText(AmountFormatter.formatAmountText(
				detail.investableAmountShow2, true));
		this.borrowStartText.setText(detail.borrowBearingStartDate);
		this.borrowEndText.setText(detail.borrowBearingEndDate);
		this.purchaseAmountText.setText(AmountFormatter.formatAmountText(
				detail.purchaseAmountShow, true));
		this.amountPerShareText.setText(AmountFormatter.formatAmountText(
				detail.amountForEachShareShow, true));
		
	}

}
