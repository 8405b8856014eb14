/*
 * Collects a cardholder's name, ID number, phone and card number, plus a bank, province, city and
 * optional sub-branch, then binds the card in two rounds over an event bus. The send-SMS button
 * posts a verification-code request, and the submit button posts the bind request with the typed
 * code. onClick posts requests, and replies come back through six subscribers registered in
 * onPageResumed and removed in onReleaseResources. The package-private show*Dialog and onSmsResult
 * methods take those replies' response types. province, city, bank and subBank stay null until
 * assigned; validateInputs checks them, and requestSms and submitBind read them.
 */
package com.zenromex.cskz.busi.bindcard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cocosw.bottomsheet.l;
import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.base.LockAwareActivity;
import com.zenromex.cskz.busi.request.SubBankListRequest;
import com.zenromex.cskz.busi.request.BankListResponse;
import com.zenromex.cskz.busi.request.BindBankByQuickPayRequest;
import com.zenromex.cskz.busi.request.CityInfoResponse;
import com.zenromex.cskz.busi.request.ProvinceRequest;
import com.zenromex.cskz.busi.request.ProvinceResponse;
import com.zenromex.cskz.busi.request.QuickPayBankCodesRequest;
import com.zenromex.cskz.busi.request.QuickPayBankCodesResponse;
import com.zenromex.cskz.busi.request.RegistSendQuickPayVCodeRequest;
import com.zenromex.cskz.busi.request.SendVCodeByQuickPayResponse;
import com.zenromex.cskz.busi.utils.Logger;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.ui.event.EventSubscriber;

import java.util.regex.Pattern;

/**
 * 类描述：快捷绑卡
 */

public class QuickBandCardActivity extends LockAwareActivity implements View.OnClickListener {

    /**
     * Accepts either 15 digits, or 17 digits followed by a digit or an uppercase X. Because it is
     * used with matches(), the whole trimmed input must fit, so a lowercase x is rejected.
     */
    private Pattern idCardPattern = Pattern.compile("(\\d{15}$)|(\\d{17}([0-9]|X)$)");
    /**
     * 持卡人姓名
     */
    private EditText realNameEdit;
    /**
     * realName, idNo, phoneNo and cardNo are overwritten from their EditTexts on each
     * validateInputs call, so requestSms and submitBind send the text as of the latest validation.
     */
    private String realName;

    /**
     * 绑定的身份证号
     */
    private EditText idNoEdit;
    private String idNo;

    /**
     * 快捷支付手机号码
     */
    private EditText phoneEdit;
    private String phoneNo;

    /**
     * 银行卡编号
     */
    private EditText cardNoEdit;
    private String cardNo;

    /**
     * 银行卡所在地按钮
     */
    Button pickAreaButton;
    private l cityDialog;


    EditText bankKeywordEdit;
    private String bankKeyword;

    /**
     * 选择开户行
     */
    Button pickBankButton;
    private l bankDialog;

    /**
     * 选择支行开户名
     */
    SubBank subBank;
    private l subBankDialog;

    /**
     * Each subscriber is built with this activity. It is on the bus only from onPageResumed to
     * onReleaseResources.
     */
    private EventSubscriber bankCallback = new QuickBandCardBankCodesCallback(QuickBandCardActivity.this);

    private EventSubscriber smsCallback = new QuickBandCardSmsCodeCallback(QuickBandCardActivity.this);

    private EventSubscriber bindCallback = new QuickBandCardBindSuccessCallback(QuickBandCardActivity.this);

    private EventSubscriber provinceCallback = new QuickBandCardProvinceCallback(QuickBandCardActivity.this);
    private EventSubscriber cityCallback = new QuickBandCardCityCallback(QuickBandCardActivity.this);

    private EventSubscriber subBankCallback = new QuickBandCardSubBankCallback(QuickBandCardActivity.this);


    /**
     * 短信验证码按钮和输入框
     */
    Button sendSmsButton;
    private EditText smsCodeEdit;
    private String smsCode;


    /**
     * Null until a choice is assigned. validateInputs stops with a toast while bank, city or
     * province is null. subBank may stay null, because both requests add its bank id only when it
     * is set.
     */
    Provinceinfo province;
    CityInfo city;
    BankInfo bank;
    private l provinceDialog;


    /**
     * Builds a new l on every call, so each keyword search starts from the latest response. Every
     * sub-bank name goes in with its position i in getSubBanks(), and the listener is given that
     * same response object.
     */
    void showSubBankDialog(BankListResponse response) {
        subBankDialog = new l(QuickBandCardActivity.this);
        for (int i = 0; i < response.getSubBanks().size(); i++) {
            subBankDialog.a(i, ((SubBank) response.getSubBanks().get(i)).getBankName());
        }
        subBankDialog.a(new QuickBandCardBankClickListener(QuickBandCardActivity.this, response));


        subBankDialog.a();
    }

    /**
     * 效验用户实名信息
     */

    private boolean validateRealName(String name) {
        boolean isValid = true;
        // Only null or empty fails. validateInputs trims first, so a name of only spaces arrives
        // here empty and is rejected.
        if (name == null || name.length() == 0) {
            isValid = false;
            showToast("真实姓名 不能为空");
        }
        return isValid;
    }

    private boolean validateIdNo(String idCard) {
        boolean isValid = true;
        // Emptiness is checked before the pattern so the two cases get different toasts. An empty
        // field gives the first message; for example, 16 digits gives the second.
        if (idCard == null || idCard.length() == 0) {
            isValid = false;
            showToast("身份证号不能为空");
        } else if (!idCardPattern.matcher(idCard).matches()) {
            isValid = false;
            showToast("身份证号输入不正确");
        }
        return isValid;
    }

    /**
     * Re-runs validateInputs, so the fields are freshly read. It then copies names and codes from
     * province, city and bank, adds the sub-branch id only when one was picked, logs the payload
     * and posts the SMS request. idNo goes out as typed here, not upper-cased.
     */
    private void requestSms() {

        if (validateInputs()) {
            VerifyPhoneInput verifyPhoneInput = new VerifyPhoneInput();
            verifyPhoneInput.setBankCity(city.getCitName());
            verifyPhoneInput.setBankCode(bank.getBankCode());
            if (subBank != null) {
                verifyPhoneInput.setBankId(subBank.getBankId());
            }
            verifyPhoneInput.setBankProvince(province.getPifName());
            verifyPhoneInput.setCardNo(cardNo);
            verifyPhoneInput.setCityCode(city.getCitCode());
            verifyPhoneInput.setIdNo(idNo);
            // getIsArea() already returns a String. String.valueOf turns a null into the text
            // "null" instead of passing null on.
            verifyPhoneInput.setIsArea(String.valueOf(bank.getIsArea()));
            verifyPhoneInput.setPhoneNo(phoneNo);
            verifyPhoneInput.setProvinceCode(province.getPifCode());
            verifyPhoneInput.setQuickCode(bank.getQuickCode());
            verifyPhoneInput.setRealName(realName);


            Logger.info("绑卡短信入参", verifyPhoneInput.toString());

            postBusEvent(new RegistSendQuickPayVCodeRequest(verifyPhoneInput));
        }
    }

    /**
     * Reads and trims all four text fields first, then checks them in a fixed order and stops at
     * the first failure with a single toast. The order is: name, ID number, bank chosen, card
     * number, city and province chosen, phone number. For example, with a valid name and ID but no
     * bank picked, only the bank toast appears, even if the card number is also bad.
     */
    private boolean validateInputs() {
        boolean isValid = false;
        realName = realNameEdit.getText().toString().trim();
        idNo = idNoEdit.getText().toString().trim();
        phoneNo = phoneEdit.getText().toString().trim();
        cardNo = cardNoEdit.getText().toString().trim();

        if (validateRealName(realName)) {
            if (validateIdNo(idNo)) {
                if (bank == null) {
                    showToast("请选择开户行");
                } else if (!StringUtil.isValidCardNumber(cardNo)) {
                    showToast("请输入正确的银行卡号");
                } else if (city == null || province == null) {
                    showToast("请选择开户行所在地");
                } else if (!StringUtil.isPhoneNumber(phoneNo)) {
                    showToast("请选择正确的手机号码");
                } else {
                    isValid = true;
                }
            }

        }
        return isValid;
    }

    private boolean validateBankKeyword() {
        boolean isValid;
        bankKeyword = bankKeywordEdit.getText().toString().trim();
        // trim() never returns null, so only the empty case reaches this branch, as with input of
        // only spaces.
        if (bankKeyword == null || bankKeyword.length() == 0) {
            isValid = false;
            showToast("请输入支行关键字");
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Unlike the province and bank dialogs, this one is rebuilt on every call, so each new city
     * list replaces the previous entries.
     */
    void showCityDialog(CityInfoResponse response) {
        cityDialog = new l(QuickBandCardActivity.this);
        for (int i = 0; i < response.getCities().size(); i++) {
            cityDialog.a(i, ((CityInfo) response.getCities().get(i)).getCitName());
        }
        cityDialog.a(new QuickBandCardCityClickListener(QuickBandCardActivity.this, response));

        cityDialog.a();
    }

    //地区列表展示列表
    void showProvinceDialog(ProvinceResponse response) {

        // Built only on the first call. Later responses reuse the cached dialog and its listener,
        // which keeps the first response, so the entries and the list the listener holds stay in
        // step.
        if (provinceDialog == null) {
            provinceDialog = new l(QuickBandCardActivity.this);
            for (int i = 0; i < response.getProvinces().size(); i++) {
                provinceDialog.a(i, ((Provinceinfo) response.getProvinces().get(i)).getPifName());
            }
            provinceDialog.a(new QuickBandCardProvinceClickListener(QuickBandCardActivity.this, response));
        }

        provinceDialog.a();
    }

    //开户行列表展示
    void showBankDialog(QuickPayBankCodesResponse response) {
        // Cached like the province dialog. The bank names and the response the listener holds both
        // come from the first reply for the life of this activity.
        if (bankDialog == null) {
            bankDialog = new l(QuickBandCardActivity.this);
            for (int i = 0; i < response.getBankCodes().size(); i++) {
                bankDialog.a(i, ((BankInfo) response.getBankCodes().get(i)).getBankName());
            }

            bankDialog.a(new QuickBandCardBankInfoClickListener(QuickBandCardActivity.this, response));
        }

        bankDialog.a();
    }
    /**
     * 获取验证码结果
     */
    protected void onSmsResult(SendVCodeByQuickPayResponse response) {
        // Only a successful reply disables sendSmsButton and starts the countdown, with 60000 and
        // 1000 as its two values. A failure puts the server message into the progress dialog and
        // returns early, leaving the button enabled.
        if (!response.isSuccess()) {
            QuickBandCardActivity.this.getProgressDialog();
            progressDialog.show();
            progressDialog.setMessage(response.getMessage());
            return;
        }
        sendSmsButton.setEnabled(false);
        new QuickBandCardCodeCountdown(QuickBandCardActivity.this, 60000, 1000).start();
    }
    /**
     * 校验短信验证码
     */
    boolean validateSmsCode() {
        // Stores the trimmed code in smsCode, which submitBind later copies into phoneVerify. Only
        // emptiness is checked, not length or digits.
        smsCode = smsCodeEdit.getText().toString().trim();
        /**
         * 验证验证码不能为空
         */
        if (StringUtil.isEmpty(smsCode)) {
            showToast("请输入短信验证码");
            return false;
        }

        return true;
    }


    @Override
    protected void onInitData() {
        super.onInitData();

        // These lookups need the layout that onCreate sets before calling this method. All five
        // buttons wired below route their clicks to this activity's onClick.
        pickAreaButton = (Button) findViewById(R.id.pickAreaButton);
        pickBankButton = (Button) findViewById(R.id.pickBankButton);
        sendSmsButton = (Button) findViewById(R.id.sendSmsButton);
        sendSmsButton.setOnClickListener(this);
        cardNoEdit = (EditText) findViewById(R.id.cardNoEdit);
        idNoEdit = (EditText) findViewById(R.id.idNoEdit);
        realNameEdit = (EditText) findViewById(R.id.realNameEdit);

        pickAreaButton.setOnClickListener(this);
        pickBankButton.setOnClickListener(this);
        findViewById(R.id.cskzApp).setVisibility(View.GONE);
        bankKeywordEdit = (EditText) findViewById(R.id.bankKeywordEdit);
        searchButton = (Button) findViewById(R.id.searchButton);
        searchButton.setOnClickListener(this);
        phoneEdit = (EditText) findViewById(R.id.phoneEdit);
        smsCodeEdit = (EditText) findViewById(R.id.smsCodeEdit);
        findViewById(R.id.submitButton).setOnClickListener(this);

    }
    private Button searchButton;

    /**
     * Assumes validateInputs and validateSmsCode have passed, so city, bank and province are
     * non-null.
     */
    void submitBind() {
        // Builds the payload from the fields that validateInputs and validateSmsCode just stored,
        // so both must run immediately before it, as the submit branch of onClick does.
        BindBankInput input = new BindBankInput();
        input.setBankCity(city.getCitName());
        input.setBankCode(bank.getBankCode());
        if (subBank != null) {
            input.setBankId(subBank.getBankId());
        }
        input.setBankProvince(province.getPifName());
        input.setCardNo(cardNo);
        input.setCityCode(city.getCitCode());
        // Upper-casing applies only to the bind request; the SMS request sends the ID number as
        // typed.
        input.setIdNo(idNo.toUpperCase());
        input.setIsArea(String.valueOf(bank.getIsArea()));
        input.setPhoneNo(phoneNo);
        input.setPhoneVerify(smsCode);
        input.setQuickCode(bank.getQuickCode());
        input.setRealName(realName);
        input.setProvinceCode(province.getPifCode());
        Logger.info("绑卡入参", input.toString());
        postBusEvent(new BindBankByQuickPayRequest(input));
    }

    @Override
    protected void onPageResumed() {
        super.onPageResumed();
        // All six subscribers are added on each resume; onReleaseResources removes the same six.
        registerBusListener(bankCallback);
        registerBusListener(provinceCallback);
        registerBusListener(cityCallback);
        registerBusListener(subBankCallback);
        registerBusListener(smsCallback);
        registerBusListener(bindCallback);
    }


    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        unregisterBusListener(bankCallback);
        unregisterBusListener(provinceCallback);
        unregisterBusListener(cityCallback);
        unregisterBusListener(smsCallback);
        unregisterBusListener(subBankCallback);
        unregisterBusListener(bindCallback);

    }
    @Override
    public void onClick(View view) {
        // Each branch that posts a request first shows the UI helper's busy state. A failed check
        // posts nothing and only shows a toast.
        switch (view.getId()) {
            case R.id.pickBankButton:
                getUiHelper().show();
                postBusEvent(new ProvinceRequest());
                break;
            case R.id.pickAreaButton:
                getUiHelper().show();
                postBusEvent(new QuickPayBankCodesRequest());
                break;
            case R.id.searchButton:
                // 支行搜索需要先选择开户行
                if (bank == null) {
                    showToast("请选择开户行");
                } else if (validateBankKeyword()) {
                    getUiHelper().show();
                    postBusEvent(new SubBankListRequest(bank.getBankCode(), bankKeyword));
                }
                break;
            case R.id.sendSmsButton:
                // validateInputs runs here and again inside requestSms. Nothing changes in
                // between, so the second pass returns the same result.
                if (validateInputs()) {
                    getUiHelper().show();
                    requestSms();
                }
                break;
            case R.id.submitButton:
                // The inputs are checked before the SMS code, so a missing code is reported only
                // once everything else is valid.
                if (validateInputs()) {
                    if (validateSmsCode()) {
                        getUiHelper().show();
                        submitBind();
                    }
                }
                break;
        }
    }
    /**
     * 生命周期
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before onInitData, whose findViewById calls would otherwise
        // return null and fail on setOnClickListener.
        setContentView(R.layout.my_quickbandcard);
        initNavigationBar("快捷绑卡");

        onInitData();
    }


}
