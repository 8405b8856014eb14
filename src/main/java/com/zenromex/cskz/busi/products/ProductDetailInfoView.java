/*
 * Builds the detail info panel from its layout once, at construction, and keeps the six text
 * views. showProducts fills them from a ProductDetail, and getBackView returns the root so the
 * caller can attach it.
 */
package com.zenromex.cskz.busi.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.utils.AmountFormatter;

public class ProductDetailInfoView implements ProductPageView {

	private Context context = null;
	private View view = null;
	private TextView investableAmountText = null;
	private TextView borrowStartText = null;
	private TextView borrowEndText = null;
	private TextView purchaseAmountText = null;
	private TextView amountPerShareText = null;
	private TextView rateText = null;

	public ProductDetailInfoView(Context context) {
		this.context = context;
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with no parent, so the view stays detached until the caller adds it.
		this.view = inflater.inflate(R.layout.p_detail_info_view, null);

		this.investableAmountText = (TextView) view
				.findViewById(R.id.investment_amount_text);
		this.borrowStartText = (TextView) view
				.findViewById(R.id.interest_star_day_text);
		this.borrowEndText = (TextView) view
				.findViewById(R.id.interest_end_day_text);
		this.purchaseAmountText = (TextView) view
				.findViewById(R.id.subscription_text);
		this.amountPerShareText = (TextView) view
				.findViewById(R.id.dollar_share_text);
		this.rateText = (TextView) view.findViewById(R.id.rate_text);

	}

	@Override
	public View getBackView() {
		return this.view;
	}

	@Override
	public void showProducts(ProductDetail detail) {
		// Amount strings go through formatAmountText with true, while the two dates are set as
		// received.
		this.investableAmountText.setText(AmountFormatter.formatAmountText(
				detail.investableAmountShow2, true));
		this.borrowStartText.setText(detail.borrowBearingStartDate);
		this.borrowEndText.setText(detail.borrowBearingEndDate);
		this.purchaseAmountText.setText(AmountFormatter.formatAmountText(
				detail.purchaseAmountShow, true));
		this.amountPerShareText.setText(AmountFormatter.formatAmountText(
				detail.amountForEachShareShow, true));
		// The yearly rate is the short money format of redeemRate put into the rate_per_year
		// string resource.
		this.rateText.setText(context.getString(R.string.rate_per_year,
				AmountFormatter.formatMoneyShort(detail.redeemRate, true)));

	}

}
