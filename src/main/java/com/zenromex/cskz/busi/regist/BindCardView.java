/*
 * Drives the bank-card binding form of RegBindCardByDaikouActivity: it installs the layout in the
 * activity, looks up the fields and wires listeners, then offers setters to prefill values and
 * getters the activity reads on submit. Clicks on back, next, send-code, branch and the agreement
 * links go to the activity, which uses the is...Click helpers to tell them apart. Bank, area and
 * branch choices come back through dialog callbacks that write into the package-visible fields.
 * Branch search results return over the event bus to the subscriber registered at construction.
 */
package com.zenromex.cskz.busi.regist;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.BankOption;
import com.zenromex.cskz.busi.data.BranchInfo;
import com.zenromex.cskz.busi.data.CmCityinfo;
import com.zenromex.cskz.busi.data.CmProvinceinfo;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class BindCardView extends LoadingDialog {
  /**
   * The owning activity; the view installs its layout there and routes most clicks to it.
   */
  RegBindCardByDaikouActivity activity20 = null;
  private NavigationBar navigationBar = null;
  private View backView = null;

  private CheckBox agreeCheckBox;
  private EditText nameEdit;
  private EditText idNumberEdit;
  Button bankButton;
  // BelongBranch Edit
  EditText cardNumberEdit;

  Button cityButton;
  EditText mobileEdit;
  private LinearLayout errorLayout;
  private TextView errorView;
  TextView branchView;
  private EditText smsCodeEdit;
  RelativeLayout branchLayout;
  private Button submitButton;
  private Button sendCodeButton;
  Button nextButton;
  private TextView userAgreementView;
  private TextView privacyView;
  ProvinceCityDialog areaDialog;
  OpenAccountBankDialog bankDialog;
  BranchSelectDialog branchDialog;
  /**
   * Mirrors the last showError call and is read through isErrorShown.
   */
  private boolean errorShown;
  BankOption selectedBank;
  /**
   * Set by setBranch and cleared whenever BankSelectApply applies a new bank.
   */
  BranchInfo selectedBranch;
  CmProvinceinfo province;
  CmCityinfo city;
  /**
   * Receives branch query results. It is built as a field initializer, so it already exists when
   * the constructor calls registerEvents.
   */
  EventSubscriber eventListener = new BranchQueryCallback(this);

  /**
   * initViews runs first so branchDialog exists before any branch result can reach the registered
   * subscriber.
   */
  public BindCardView(RegBindCardByDaikouActivity activity) {
    super(activity);
    activity20 = activity;
    initViews();
    registerEvents();
  }

  private void registerEvents() {
    EventBus.getInstance().register(eventListener);
  }

  private void initViews() {
    // The layout is set on the activity before any findViewById; otherwise every lookup below
    // would return null.
    this.activity20.setContentView(R.layout.reg_bind_card_daikou);

    navigationBar = (NavigationBar) this.activity20.findViewById(R.id.nav_bar);
    navigationBar.setTitle(R.string.title_activity_reg_bind);
    this.backView = navigationBar.addBackIcon();
    this.backView.setOnClickListener(this.activity20);

    nameEdit = ((EditText) this.activity20.findViewById(R.id.name_edit));
    idNumberEdit = ((EditText) this.activity20.findViewById(R.id.id_number_edit));
    bankButton = ((Button) this.activity20.findViewById(R.id.bank_button));
    cardNumberEdit = ((EditText) this.activity20.findViewById(R.id.tv_below_edit2));
    cityButton = ((Button) this.activity20.findViewById(R.id.address_button));
    mobileEdit = ((EditText)this.activity20.findViewById(R.id.mobile_number_edit));
    errorView = ((TextView) this.activity20.findViewById(R.id.error_view));
    branchView = ((TextView)this.activity20.findViewById(R.id.tv_below2));
    smsCodeEdit = ((EditText) this.activity20.findViewById(R.id.sms_code_edit));
    branchLayout = ((RelativeLayout) this.activity20.findViewById(R.id.layout_below2));
    submitButton = ((Button) this.activity20.findViewById(R.id.submit));
    sendCodeButton = ((Button) this.activity20.findViewById(R.id.send_code_button));
    nextButton = ((Button) this.activity20.findViewById(R.id.next));
    agreeCheckBox = ((CheckBox) this.activity20.findViewById(R.id.agree_check));
    agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckListener(this));
    userAgreementView = ((TextView) this.activity20.findViewById(R.id.user_agreement));
    privacyView = ((TextView) this.activity20.findViewById(R.id.privacy));

    errorLayout = ((LinearLayout) this.activity20.findViewById(R.id.layout_error));
    // The activity is the shared click listener for these views and tells them apart with the
    // is...Click methods below.
    sendCodeButton.setOnClickListener(this.activity20);
    nextButton.setOnClickListener(this.activity20);
    branchView.setOnClickListener(this.activity20);
    userAgreementView.setOnClickListener(this.activity20);
    privacyView.setOnClickListener(this.activity20);
    // These dialogs hold callbacks that write back into this view: a bank pick runs
    // BankSelectTask, and an area pick runs AreaDialogTask.
    this.bankDialog = new OpenAccountBankDialog(this.activity20, new BankSelectTask(this), 1);
    this.areaDialog = new ProvinceCityDialog(this.activity20, new AreaDialogTask(this));
    OnClickListener clickListener = new ShowDialogClickListener(this);
    bankButton.setOnClickListener(clickListener);

    OnClickListener areaClickListener = new ShowCityDialogClickListener(this);
    cityButton.setOnClickListener(areaClickListener);
    this.branchDialog = new BranchSelectDialog(this.activity20, new BankSelectRunnable(this));
    OnClickListener submitClickListener = new BankSearchClickListener(this);
    submitButton.setOnClickListener(submitClickListener);
    cardNumberEdit.setOnFocusChangeListener(new TrimOnFocusLostListener(this));
  }

  public Button getSendCodeButton() {
    return sendCodeButton;
  }

  /**
   * Compares by identity, so it is true only for the user agreement link itself.
   */
  public boolean isRuleClick(View v) {
    return v == userAgreementView;
  }

  public boolean isErrorShown() {
    return errorShown;
  }

  public void setName(String name) {
    nameEdit.setText(name);
  }

  /**
   * The bank must be non-null, because its name is read at once. The dialog is synced so that it
   * opens with the same bank selected.
   */
  public void setBank(BankOption bank) {
    selectedBank = bank;
    bankButton.setText(selectedBank.getName());
    if (bankDialog != null) {
      bankDialog.setSelectedBank(selectedBank);
    }
  }

  public void setProvince(CmProvinceinfo cmProvinceinfo) {
    this.province = cmProvinceinfo;
  }

  /**
   * Call setProvince first, because the label and the dialog are updated only once both province
   * and city are set. Province codes "110" and "120" show the province name alone; for any other
   * province, a province name P and a city name C show as "PC" with no separator.
   */
  public void setCity(CmCityinfo city) {
    this.city = city;
    if ((this.province != null) && (this.city != null)){
      if ((this.province.getPifCode().equals("110"))
          || (this.province.getPifCode().equals("120"))){
        this.cityButton.setText(this.province.getPifName());
      }else {
    	  this.cityButton.setText(this.province.getPifName() + this.city.getCitName());
      }
      if (this.areaDialog != null) {
          areaDialog.setProvince(province);
          areaDialog.setCity(this.city);
      }
    }
  }
  /**
   * A null number leaves the field unchanged; otherwise the text is shown through
   * StringUtil.formatCardNumber.
   */
  public void setCardNumber(String cardNumber) {
    if (cardNumber != null)
      this.cardNumberEdit.setText(StringUtil.formatCardNumber(cardNumber));
  }
  /**
   * A null branch clears the selection but leaves the branch rows as they are. If the branch's
   * subtitle is neither null nor the literal text "null", that subtitle is written into the mobile
   * field.
   */
  public void setBranch(BranchInfo branchInfo) {
    selectedBranch = branchInfo;
    if (selectedBranch != null) {
      if ((selectedBranch.getSubtitle() != null) && (!"null".equals(selectedBranch.getSubtitle()))) {
        this.mobileEdit.setText(selectedBranch.getSubtitle());
      }
      this.branchLayout.setVisibility(View.VISIBLE);
      this.branchView.setVisibility(View.VISIBLE);
    }
  }

  public void setIdNumber(String idNumber) {
	idNumberEdit.setText(idNumber);
  }

  public boolean isBranchClick(View v) {
    return v == branchView;
  }

  public boolean isNavBackClick(View v) {
    return v == backView;
  }

  public boolean isNextClick(View v) {
    return v == nextButton;
  }

  public String getName() {
    return nameEdit.getText().toString();
  }

  public String getIdNumber() {
    return idNumberEdit.getText().toString();
  }

  public BankOption getBank() {
    return selectedBank;
  }

  public CmProvinceinfo getProvince() {
    return province;
  }

  public CmCityinfo getCity() {
    return city;
  }
  
  /**
   * Returns null for an empty field, otherwise the text with every space removed, so "6222 0200
   * 1234" becomes "622202001234".
   */
  public String getCardNumber() {
	String cardNumber = this.cardNumberEdit.getText().toString();
	if ((cardNumber != null) && (cardNumber.length() != 0)) {
		cardNumber = cardNumber.trim().replaceAll(" ", "");
	}else {
		cardNumber = null;
	}
    return cardNumber;
  }
  
  public BranchInfo getBranch() {
    return this.selectedBranch;
  }

  public String getSmsCode(){
    return smsCodeEdit.getText().toString();
  }

  public boolean isAgreed() {
    return agreeCheckBox.isChecked();
  }

public boolean isSendCodeClick(View v) {
	return v == sendCodeButton;
 }

/**
 * Showing sets the message in red. Hiding only collapses the layout and leaves the old text in
 * errorView.
 */
public void showError(boolean errorShown,String error) {
	this.errorShown = errorShown;
	if (this.errorShown) {
	      this.errorLayout.setVisibility(View.VISIBLE);
	      this.errorView.setTextColor(this.activity20.getResources().getColor(R.color.red));
	      this.errorView.setText(error);
	}else{
		this.errorLayout.setVisibility(View.GONE);
	}
}
}
