/*
 * Builds the purchase screen inside BuyActivity and also serves as the activity's loading dialog.
 * Construction replaces the activity's layout, looks up every view, and routes clicks, check
 * changes and plus/minus changes to the activity. bindOrder then fills the screen from a
 * ProductInfo and its protocols, while the activity reads the inputs through the getters. The buy
 * button's enabled state is set by updateBuyButton from the agreement box and the quantity, and is
 * overridden by the product status in bindOrder.
 */
package com.zenromex.cskz.busi.products;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.NamedLink;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.AmountFormatter;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.busi.view.input.InputView;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.busi.view.plusview.PlusMinusView;
import com.zenromex.cskz.ui.base.LoadingDialog;

import java.util.List;

public class BuyPresenter extends LoadingDialog {
	private BuyActivity activity = null;
	private NavigationBar navigationBar = null;
	private View backView = null;
	/**
	 * Hidden by initViews and made visible only by bindOrder, so nothing shows before product data
	 * arrives.
	 */
	private View contentView = null;

	private TextView productNameText = null;
	private Button topRightButton = null;
	private TextView totalText = null;
	private TextView balanceText = null;
	private TextView agreementText = null;
	private PlusMinusView quantityView = null;
	private InputView payPasswordInput = null;
	private CheckBox buyAllBox = null;
	// 协议
	private View protocolArea = null;
	private LinearLayout protocolLayout = null;
	private CheckBox agreeCheck = null;
	private TextView protocolText = null;
	private Button buyButton = null;
	/**
	 * Returned by getSubmitButton; the city picker writes the chosen province and city names into
	 * its text.
	 */
	private Button nextButton;
	/**
	 * Looked up by R.id.recommend_code; bindOrder writes the minimum unit count into it.
	 */
	private TextView countText;
	private ScrollView scrollView = null;
	private View bottomView = null;

    private TextView rateText = null;
    private TextView periodText = null;
    private EditText recommendCodeInput;

	public BuyPresenter(BuyActivity activity) {
		super(activity);
		this.activity = activity;
		initViews();
	}

	private void initViews() {
		// Must run before any findViewById below, since the lookups search this newly set layout.
		this.activity.setContentView(R.layout.investment_layout);
		this.navigationBar = (NavigationBar) this.activity.findViewById(R.id.buy_navigationbar);
		this.navigationBar.setTitle(R.string.submit_order);

		this.backView = this.navigationBar.addBackIcon();
		this.contentView = this.activity.findViewById(R.id.buy_trade_view);
		this.contentView.setVisibility(View.INVISIBLE);

        this.topRightButton = this.navigationBar.addRightButton();
        this.topRightButton.setText(this.activity.getString(R.string.trade_detail));

		this.backView.setOnClickListener(this.activity);
		this.topRightButton.setOnClickListener(this.activity);

		this.productNameText = (TextView) this.activity.findViewById(R.id.product_name);
		this.rateText = (TextView) this.activity.findViewById(R.id.rate);
        this.countText = (TextView) this.activity.findViewById(R.id.recommend_code);
		// The recommend code is read from the view with id investment_number.
		this.recommendCodeInput = (EditText) this.activity.findViewById(R.id.investment_number);

        this.periodText = (TextView) this.activity.findViewById(R.id.investment_period);

        this.balanceText = (TextView) this.activity.findViewById(R.id.buy_trade_balance);

		this.quantityView = (PlusMinusView) this.activity.findViewById(R.id.buy_trade_quantity);
		this.quantityView.setOnPlusOrMinus(this.activity);
        // A floor of 1 until bindOrder replaces it with the product's minimum unit.
        this.quantityView.setMinValue(1);

        this.totalText = (TextView) this.activity.findViewById(R.id.buy_trade_total);

		this.agreementText = (TextView) this.activity.findViewById(R.id.buy_trade_agreement);
		this.agreementText.setOnClickListener(this.activity);

		this.buyAllBox = (CheckBox) this.activity.findViewById(R.id.buy_trade_purpose);
		// 协议区域
		this.protocolArea = this.activity.findViewById(R.id.buy_trade_protocol_area);
		this.protocolLayout = (LinearLayout) this.activity
				.findViewById(R.id.buy_trade_protocols);
		this.agreeCheck = (CheckBox) this.activity.findViewById(R.id.buy_trade_agree);
		
		this.protocolText = (TextView) this.activity.findViewById(R.id.buy_trade_protocol);
		this.agreeCheck.setOnCheckedChangeListener(this.activity);

		this.buyButton = (Button) this.activity.findViewById(R.id.buy_trade_button);
        // Starts disabled; updateBuyButton and the status switch in bindOrder enable it later.
        this.buyButton.setEnabled(false);
		this.buyButton.setOnClickListener(this.activity);

		this.payPasswordInput = (InputView) this.activity.findViewById(R.id.card_number);
		
		this.scrollView = (ScrollView) this.activity.findViewById(R.id.invest_scroll_view);
		this.bottomView = this.activity.findViewById(R.id.bottom_view);
		// Needs scrollView and bottomView, so both are looked up just before this call.
		this.payPasswordInput.bindScrollView(scrollView, bottomView);
		
		this.nextButton = (Button)this.activity.findViewById(R.id.button_next); 
		this.nextButton.setOnClickListener(this.activity);
	}

	/**
	 * Shows the formatted total, then re-evaluates whether the buy button is enabled.
	 */
	void setTotal(double value) {
		this.totalText.setText(AmountFormatter.formatDecimal(value, true));
		this.updateBuyButton();
	}

	/**
	 * Expects a non-null product; protocols is read as a list of NamedLink, and a null or empty
	 * list hides the protocol area.
	 */
	public void bindOrder(ProductInfo product, List protocols) {
		this.contentView.setVisibility(View.VISIBLE);

		// Any sellType other than 0 hides the investment_absolutely_container section.
		if(product.sellType != 0){
            activity.findViewById(R.id.investment_absolutely_container).setVisibility(View.GONE);
		}
        this.productNameText.setText(product.title);
        this.rateText.setText(product.investmentAmount);
        this.periodText.setText(product.amountPerShareShow);
        this.balanceText.setText(product.cashShow);
        this.quantityView.setMinValue(product.minInvestUnit);
        // For a minInvestUnit of 5, the text reads "5份".
        this.countText.setText(product.minInvestUnit +"份");
        this.quantityView.setValue(product.minInvestUnit);
		// The initial total is amountPerShare times minInvestUnit, for example 100 × 5 = 500,
		// before formatting.
		this.totalText.setText(AmountFormatter.formatDecimal(product.amountPerShare * product.minInvestUnit, true));

		// Runs before the status switch, so for status 0, 1 or 2 the switch has the last word on
		// the enabled state.
		this.updateBuyButton();
		if (protocols != null&&protocols.size()>=1 ) {
			LayoutInflater inflater = LayoutInflater.from(this.activity);
			StringBuffer protocolStr = new StringBuffer();
			this.protocolArea.setVisibility(View.VISIBLE);
			for (Object obj : protocols) {
				NamedLink protocol = (NamedLink) obj;
				ProductItemHolder holder = new ProductItemHolder(
						inflater);
				this.protocolLayout.addView(holder.getRootView());

				// Every protocol row shares id 1112 and carries its NamedLink as tag. This
				// replaces the holder tag set by ProductItemHolder, so the activity tells rows
				// apart by the NamedLink.
				holder.getRootView().setId(1112);
				holder.getRootView().setTag(protocol);
				holder.getRootView().setOnClickListener(this.activity);

				holder.bind(protocol);

				// Names are wrapped in 《》 and followed by 、; for protocols A and B the buffer is
				// 《A》、《B》、 until the trailing 、 is removed.
				protocolStr.append("《" + protocol.name + "》");
				protocolStr.append("、");
			}
			// 去掉末尾多余的分隔符
			protocolStr.deleteCharAt(protocolStr.length() - 1);
			// The joined names fill the format argument of the read_product_protocol string.
			this.protocolText.setText(this.activity.getString(R.string.read_product_protocol, protocolStr.toString()));
		}else{
			this.protocolArea.setVisibility(View.GONE);
		}

		// Status 0 and 2 disable the button and 1 enables it. Other values change nothing.
		switch (product.status) {
		case 0:
			this.buyButton.setBackgroundResource(R.drawable.bg_button_grey_state);
			this.buyButton.setEnabled(false);
			this.buyButton.setText(R.string.investment_not_available_now);
			break;
		case 1:
			this.buyButton.setBackgroundResource(R.drawable.bg_button_state);
			this.buyButton.setEnabled(true);
			this.buyButton.setText(R.string.investing_now);
			break;
		case 2:
			this.buyButton.setBackgroundResource(R.drawable.bg_button_state);
			this.buyButton.setEnabled(false);
			this.buyButton.setText(R.string.investment_finish);
			break;
		default:
			break;
		}
	}

    public EditText getRecommendCodeInput ()
    {
        return this.recommendCodeInput;
    }
	
	public Button getSubmitButton(){
        return this.nextButton;
    }
	
	/**
	 * Returns the trimmed text of the recommend code input; blank input gives an empty string.
	 */
	public String getRecommendCode(){
		String result=this.recommendCodeInput.getText().toString().trim();
		if("".equals(result)){
			return "";
		}else{
			return result;
		}
	}

	String getPayPassword() {
		return this.payPasswordInput.getStringText();
	}

	/**
	 * Reads the current value of the plus/minus control, which bindOrder starts at the product's
	 * minimum unit.
	 */
	int getQuantity() {
		return this.quantityView.getValue();
	}

	/**
	 * Returns 1 when the buy-all box is checked, otherwise 0.
	 */
	int getBuyAllFlag() {
		return this.buyAllBox.isChecked() ? 1 : 0;
	}

	View getAgreeCheck() {
		return this.agreeCheck;
	}

	View getBackViewOf() {
		return this.backView;
	}

	View getBuyButton() {
		return buyButton;
	}

	View getProtocolLink() {
		return agreementText;
	}

	View getTopRightButton() {
		return topRightButton;
	}

	/**
	 * Enabled only when the agreement box is checked and the quantity is above zero; for example,
	 * a quantity of 0 disables it even when the box is checked.
	 */
	void updateBuyButton() {
		if (this.agreeCheck.isChecked() && getQuantity() > 0) {
			this.buyButton.setEnabled(true);
		} else {
			this.buyButton.setEnabled(false);
		}
	}

	boolean isPayPasswordEmpty() {
		return StringUtil.isEmpty(this.payPasswordInput.getStringText());
	}

	/**
	 * Checks length only (at least 6 characters); isPayPasswordEmpty checks the content.
	 */
	boolean isPayPasswordLengthValid() {
		return this.payPasswordInput.getTextLength() >= 6;
	}
	
	/**
	 * Reads cash from the AccountManager singleton and appends 元 when it is missing, so "100.00"
	 * shows as "100.00元"; a value already containing 元 is shown unchanged.
	 */
	public void updateBalance(){
		if (balanceText!=null) {
			String balance=AccountManager.getInstance().getData().getCash();
			
			if (balance!=null&&balance.indexOf("元")==-1) {
				balance=balance+"元";
			}
			
			balanceText.setText(balance);
		}
	}
}
