/*
 * Shows an interest calculator for one product. showProducts fills the principal, annual rate and
 * day-count fields from a ProductDetail, takes the days-per-year divisor from its accrualBenchmark
 * and writes the first interest and total. It then attaches one shared InvestCalcWatcher to all
 * three fields. The getters and updateResults are package-private so code in the package can
 * recompute from edited text. The layout is inflated once in the constructor, so every view
 * reference is ready before showProducts runs.
 */
package com.zenromex.cskz.busi.products;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.utils.AmountFormatter;

import java.text.DecimalFormat;

public class InvestCalcView implements ProductPageView {

	private Context context = null;
	private View rootView = null;
	private EditText editPrincipal = null;
	private EditText editRate = null;
	private EditText editDays = null;
	private TextView textHorz=null;
	private TextView textInterest = null;
	private TextView textIncome = null;

	/**
	 * Days per year, used as the divisor. It stays 365 until showProducts replaces it with the
	 * product's accrualBenchmark.
	 */
	int days = 365;

	private TextWatcher watcher = new InvestCalcWatcher(this);

	public InvestCalcView(Context context) {
		this.context = context;
		bindViews();
	}

	/**
	 * Interest is principal times rate percent times days over isDay. For example, 10000 at 5 for
	 * 30 days on 365 gives 10000*5/100*30/365 ≈ 41.10, and the income view then shows 10041.10.
	 * All arithmetic is double, so an isDay of 0 yields an infinite or NaN value rather than an
	 * exception.
	 */
	final void updateResults(double principal, double rate, int dateSpace,
			int isDay) {
		// interest = principal * rate% * days / days per year
		double doubleInterest = principal * rate / 100d * dateSpace / isDay;
		textInterest.setText(AmountFormatter.formatAmountText(
				AmountFormatter.formatMoney(doubleInterest, false), false));
		textIncome.setText(AmountFormatter.formatMoney(doubleInterest + principal, true));
	}

	private void bindViews() {
		rootView = LayoutInflater.from(context).inflate(
				R.layout.fragment_loan_calc, null);
		editPrincipal = (EditText) rootView.findViewById(R.id.edit_principal);
		editRate = (EditText) rootView.findViewById(R.id.edit_yearly_rate);
		editDays = (EditText) rootView.findViewById(R.id.edit_scroll_days);
		textHorz=(TextView)rootView.findViewById(R.id.text_days);
		textInterest = (TextView) rootView.findViewById(R.id.text_interest);
		textIncome = (TextView) rootView.findViewById(R.id.text_repay_amount);
	}

	/**
	 * Text that is empty or not a number leaves the result at 0, so the calculator shows zero
	 * interest instead of failing.
	 */
	final double getPrincipal() {
		double amount = 0.0D;
		try {
			amount = Double.parseDouble(editPrincipal.getText().toString());
		} catch (Exception ex) {
			// ignore
		}
		return amount;
	}

	final double getRate() {
		double rate = 0.0D;
		try {
			rate = Double.parseDouble(editRate.getText().toString());
		} catch (Exception ex) {
			// ignore
		}
		return rate;
	}

	/**
	 * Only whole numbers parse; "30.5" fails Integer.parseInt and yields 0.
	 */
	final int getDays() {
		int days = 0;
		try {
			days = Integer.parseInt(editDays.getText().toString());
		} catch (Exception ex) {
			// ignore
		}
		return days;
	}

	@Override
	public View getBackView() {
		return rootView;
	}

	@Override
	public void showProducts(ProductDetail products) {

		double principal = AmountFormatter.parseDouble(products.amount);
		double rate = products.annualInterestRate;
		// dateSpace is the day count between the bearing start and end dates. The principal is
		// then written with pattern #.00, which keeps two decimals but forces no integer digit, so
		// 1234.5 shows as 1234.50 and 0.5 as .50.
		int dateSpace = AmountFormatter.daysBetween(products.borrowBearingStartDate, products.borrowBearingEndDate);

		// update ui
		editPrincipal.setText(new DecimalFormat("#.00").format(principal)
				+ "");
		editRate.setText(AmountFormatter.formatDecimal(rate, false));
		editDays.setText(String.valueOf(dateSpace));

		// update field
		this.days = products.accrualBenchmark;

		// show results
		updateResults(principal, rate, dateSpace, days);

		// set listeners
		editPrincipal.addTextChangedListener(watcher);
		// Listeners are added only after the fields are filled, so the setText calls above do not
		// fire the watcher.
		editRate.addTextChangedListener(watcher);
		editDays.addTextChangedListener(watcher);

		// loadType 0 and 1 each pick a label; any other value leaves textHorz with the text the
		// layout gave it.
		switch (AmountFormatter.parseInt(products.loanType)) {
		case 0:
			textHorz.setText(R.string.invest_label_horz);
			break;
		case 1:
			textHorz.setText(R.string.invest_label_horz_manage);
			break;
		default:;
		}
	}
}
