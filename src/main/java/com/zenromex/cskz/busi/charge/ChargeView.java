/*
 * Builds the charge form inside ChargeActivity's layout and holds its input rules. The constructor
 * finds every view and makes the activity the listener for the back icon, confirm button,
 * agreement checkbox and protocol link. bindData then fills the card details, stores the amount
 * limits and chooses between the agreement and payment sections. Before each submit the activity
 * calls getErrorMessage and reads the amount and password through the package-private getters.
 * When the checkbox changes, it toggles the payment section through setConfirmEnabled.
 */
package com.zenromex.cskz.busi.charge;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.ChargeInfo;
import com.zenromex.cskz.busi.utils.AmountFormatter;
import com.zenromex.cskz.busi.view.input.InputView;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

public class ChargeView extends LoadingDialog
{
    private ChargeActivity activity = null;

    private NavigationBar navigationBar = null;
    private View backView = null;

    private TextView nameText = null;

    private TextView cardText = null;

    private TextView limitText = null;

    private ImageView bankIcon = null;

    private TextView limitHintText = null;

    private EditText amountInput = null;

    private InputView payPwdInput = null;

    private ScrollView scrollView = null;

    private View scrollTarget = null;

    private Button confirmButton = null;

    private CheckBox agreeCheckBox = null;

    private View bindLayout = null;

    private View payLayout = null;

    private TextView protocolLink = null;

    /**
     * bindData sets these limits. A value of zero or less means that bound is not enforced, and
     * when both are zero any amount passes.
     */
    private double minAmount = 0.0D;
    private double maxAmount = 0.0D;

    public ChargeView(ChargeActivity activity)
    {
        super(activity);

        this.activity = activity;

        initViews();
    }

    private void initViews()
    {
        // setContentView must come first, because every findViewById below depends on it.
        this.activity.setContentView(R.layout.charge);

        this.navigationBar = ((NavigationBar) this.activity.findViewById(R.id.nav_bar));
        this.navigationBar.setTitle(R.string.busi_charge_title);
        this.backView = this.navigationBar.addBackIcon();
        this.backView.setOnClickListener(this.activity);

        this.nameText = ((TextView) this.activity.findViewById(R.id.name_text));

        this.cardText = ((TextView) this.activity.findViewById(R.id.card_text));

        this.limitText = ((TextView) this.activity.findViewById(R.id.limit_text));

        this.bankIcon = ((ImageView) this.activity.findViewById(R.id.bank_icon));

        this.limitHintText = ((TextView) this.activity.findViewById(R.id.limit_hint_text));

        this.amountInput = ((EditText) this.activity.findViewById(R.id.amount_input));
        // Caps the typed amount at two decimal places.
        this.amountInput.addTextChangedListener(new AmountTextWatcher(this));

        this.confirmButton = ((Button) this.activity.findViewById(R.id.confirm_button));
        this.confirmButton.setOnClickListener(this.activity);

        this.bindLayout = this.activity.findViewById(R.id.bind_layout);

        this.payLayout = this.activity.findViewById(R.id.pay_layout);

        this.agreeCheckBox = ((CheckBox) this.activity.findViewById(R.id.agree_checkbox));
        this.agreeCheckBox.setOnCheckedChangeListener(this.activity);

        this.protocolLink = ((TextView) this.activity.findViewById(R.id.protocol_link));
        this.protocolLink.setOnClickListener(this.activity);

        this.payPwdInput = ((InputView) this.activity.findViewById(R.id.pay_pwd_input));

        this.scrollView = ((ScrollView) this.activity.findViewById(R.id.scroll_view));
        this.scrollTarget = this.activity.findViewById(R.id.scroll_target);

        // Hands the password input the scroll view and a target view inside it.
        this.payPwdInput.bindScrollView(this.scrollView, this.scrollTarget);
    }

    String getPayPassword()
    {
        return this.payPwdInput.getStringText();
    }

    /**
     * Returns the message of the first rule that fails, or null when the form may be submitted.
     * The checks run in order: amount limits, then a password of at least six characters, then the
     * agreement box when the protocol is unsigned. Example with min 100 and max 5000: an amount of
     * 50 returns error1 formatted with the minimum, 6000 returns error2 formatted with the
     * maximum, and 200 moves on to the password check.
     */
    public String getErrorMessage(boolean protocolSigned)
    {
        double amount = AmountFormatter.parseDouble(getAmountText());
        if ((this.minAmount > 0.0D) && (this.maxAmount > 0.0D))
        {
            if (amount < this.minAmount)
            {
                return this.activity.getString(R.string.busi_charge_amount_error1, new Object[] { Double.valueOf(this.minAmount) });
            }
            if (amount > this.maxAmount)
            {
                return this.activity.getString(R.string.busi_charge_amount_error2, new Object[] { Double.valueOf(this.maxAmount) });
            }

        }
        else
        {
            // Only one bound is set here, so only that side is checked; with neither bound set,
            // the amount is not checked at all.
            if (this.minAmount > 0.0D)
            {
                if (amount < this.minAmount)
                {
                    return this.activity.getString(R.string.busi_charge_amount_error1, new Object[] { Double.valueOf(this.minAmount) });
                }
            }
            else
            {
                if ((this.maxAmount > 0.0D) && 
                    (amount > this.maxAmount))
                    return this.activity.getString(R.string.busi_charge_amount_error2, new Object[] { Double.valueOf(this.maxAmount) });
            }
        }

        if (!isPasswordComplete())
        {
            return this.activity.getString(R.string.busi_withdraw_pwd_error);
        }
        // A signed protocol skips the checkbox test entirely.
        if ((!protocolSigned) && (!this.agreeCheckBox.isChecked()))
        {
            return this.activity.getString(R.string.busi_charge_agree_error);
        }

        return null;
    }

    /**
     * Fills the name, card and limit text views from the data's cash, bank name and card number,
     * in that pairing, then sets the limit hint and the bank icon.
     */
    public void bindData(ChargeInfo data)
    {
        this.nameText.setText(data.getCash());

        this.cardText.setText(data.getBankName());

        this.limitText.setText(data.getCardNo());

        this.minAmount = data.getMinInterval();
        this.maxAmount = data.getMaxInterval();
        // The hint follows the same four cases as getErrorMessage (both limits, minimum only,
        // maximum only, or none) and uses the data's display strings for the numbers.
        if ((this.minAmount > 0.0D) && (this.maxAmount > 0.0D))
            this.limitHintText.setText(this.activity.getString(R.string.busi_charge_hint1, new Object[] { data.getMinIntervalShow(), data.getMaxIntervalShow() }));
        else if (this.minAmount > 0.0D)
        {
            this.limitHintText.setText(this.activity.getString(R.string.busi_charge_hint3, new Object[] { data.getMinIntervalShow() }));
        }
        else
        {
            if (this.maxAmount > 0.0D)
                this.limitHintText.setText(this.activity.getString(R.string.busi_charge_hint2, new Object[] { data.getMaxIntervalShow() }));
            else {
                this.limitHintText.setText(this.activity.getString(R.string.busi_charge_hint4));
            }

        }

        int resid = ChargeIconMapper.iconResource(data.getBankCode());

        // ChargeIconMapper returns -1 for unknown codes, and in that case the icon view is left
        // unchanged.
        if (resid > 0)
        {
            this.bankIcon.setImageResource(resid);
        }
        // If the protocol is not signed yet, confirm stays disabled and the
        // password area hidden until the agreement box is checked.
        if (data.isProtocolSigned())
        {
            this.bindLayout.setVisibility(View.GONE);
            this.payLayout.setVisibility(View.VISIBLE);
            this.confirmButton.setEnabled(true);
        }
        else
        {
            this.bindLayout.setVisibility(View.VISIBLE);
            this.payLayout.setVisibility(View.GONE);
            this.confirmButton.setEnabled(false);

            this.agreeCheckBox.setChecked(false);
        }
    }

    /**
     * Called when the agreement checkbox changes: checking it reveals the payment section and
     * enables confirm, and unchecking it hides and disables them again.
     */
    void setConfirmEnabled(boolean enabled)
    {
        if (enabled)
        {
            this.payLayout.setVisibility(View.VISIBLE);
            this.confirmButton.setEnabled(true);
        }
        else
        {
            this.payLayout.setVisibility(View.GONE);
            this.confirmButton.setEnabled(false);
        }
    }

    boolean isPasswordComplete()
    {
        // Only the number of characters is counted: six or more counts as complete, and the
        // content itself is not checked.
        return this.payPwdInput.getTextLength() >= 6;
    }

    String getAmountText()
    {
        Editable editable = this.amountInput.getText();

        // Returns null when the field has no Editable; getErrorMessage passes this value straight
        // to AmountFormatter.parseDouble.
        return editable != null ? editable.toString() : null;
    }

    /**
     * These getters let ChargeActivity identify the clicked or toggled view by reference.
     */
    View getBackView()
    {
        return this.backView;
    }

    View getConfirmButton()
    {
        return this.confirmButton;
    }

    View getProtocolView()
    {
        return this.protocolLink;
    }

    View getAgreeCheckBox()
    {
        return this.agreeCheckBox;
    }
}
