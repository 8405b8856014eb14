/*
 * Builds the amount-verification screen on a RegVAmountActivity; the screen also takes the new pay
 * password and an optional SMS code. initViews inflates the layout and sets the activity as click
 * listener for the back icon and the next, submit and action buttons. It also attaches a
 * RegVAmountTextWatcher built with this view to the password input. The handlers reach this object
 * through activity.loadingDialog: they call showHint, toggle the code container, run the action
 * button countdown, and read the code and password text.
 */
package com.zenromex.cskz.busi.regist;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.view.input.InputView;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

import java.util.regex.Pattern;

/**
 * 金额验证界面
 * */
public class RegVAmountView extends LoadingDialog {
	
	
	private RegVAmountActivity activity = null;
	private TextView titleText = null;
	private EditText amountEdit = null;
	private Button nextButton = null;
	private Button submitButton = null; // 提交按钮
	private NavigationBar navigationBar = null;
	private View navigationBack = null;
	private InputView inputView = null;
	private LinearLayout container;
	private TextView hintText;
	private Button actionButton;
	private EditText codeEdit;
	private PwdLevelView pwdLevelView;
	
	// 支付密码强度
	private int pwdLevel = 0;
	/**
	 * Each pattern matches one character and find() needs only one hit, so each class adds at most
	 * 1 to pwdLevel.
	 */
	private Pattern digitPattern = Pattern.compile("[0-9]");
	private Pattern lowerPattern = Pattern.compile("[a-z]");
	private Pattern upperPattern = Pattern.compile("[A-Z]");
	/**
	 * Covers ASCII and full-width punctuation. Spaces fall in no class, so a password made only of
	 * spaces scores 0.
	 */
	private Pattern symbolPattern = Pattern
			.compile("[`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]");
	
	
	public RegVAmountView(RegVAmountActivity activity){
		super(activity);
		this.activity = activity;
		// This must run here because the getters and the handlers that cast activity.loadingDialog rely on
		// these fields.
		initViews();
	}
	
	private void initViews(){
		// The layout must be set before any findViewById call, since the ids are looked up in it.
		this.activity.setContentView(R.layout.reg_vamount);
		this.navigationBar = (NavigationBar) activity.findViewById(R.id.vamount_nav_bar);
		this.navigationBar.setTitle(R.string.title_pay_pwd);
		this.navigationBack = this.navigationBar.addBackIcon();
		this.titleText = (TextView) activity.findViewById(R.id.title_text);
		this.amountEdit = (EditText)activity.findViewById(R.id.payPassword);
		this.nextButton = (Button) activity.findViewById(R.id.nextButton); // 下一步
		this.submitButton = (Button) activity.findViewById(R.id.submitButton);
		this.nextButton.setOnClickListener(activity);
		this.submitButton.setOnClickListener(activity);
		this.navigationBack.setOnClickListener(activity);
		// 设置支付密码的输入框
		this.inputView = (InputView) activity.findViewById(R.id.vamount_input);
		// 密码强度
		this.pwdLevelView = (PwdLevelView) activity.findViewById(R.id.pwdLevelView);
		// 短信验证码
		this.container = (LinearLayout) activity.findViewById(R.id.vcode_container);
		this.hintText = (TextView) activity.findViewById(R.id.vcode_text);
		this.actionButton = (Button) activity.findViewById(R.id.action_button);
		this.actionButton.setOnClickListener(activity);
		this.codeEdit = (EditText) activity.findViewById(R.id.vcode_edit);
		RegVAmountTextWatcher textWatcher = new RegVAmountTextWatcher(this);
		// 支付密码输入框内容改变事件	
		this.inputView.addTextWatcher(textWatcher);
	}

	/**
	 * Null input, or a length outside 8 to 20, hides the indicator and leaves pwdLevel unchanged;
	 * otherwise pwdLevel is recounted. Example: "Abcdefg1!" contains all four classes, so pwdLevel
	 * is 4 and the indicator shows level 2, the same as for three classes.
	 */
	public void updatePasswordLevel() {
		String pwd = inputView.getStringText();
		if(pwd == null || pwd.length() < 8 || pwd.length() > 20){
			pwdLevelView.setVisibility(View.GONE);
			return ;
		}
		pwdLevel = 0;
		if(digitPattern.matcher(pwd).find())pwdLevel ++;		// 包含数字
		if(lowerPattern.matcher(pwd).find())pwdLevel ++;		// 包含小写字母
		if(upperPattern.matcher(pwd).find())pwdLevel ++;		// 包含大写字母
		if(symbolPattern.matcher(pwd).find())pwdLevel ++;	// 包含特殊字符
		
		//判断密码等级
		switch (pwdLevel) {
		case 3:// 包含三类字符
			pwdLevelView.setVisibility(View.VISIBLE);
			pwdLevelView.setPwdLevel(2);
			break;
		case 2:// 包含两类字符
			pwdLevelView.setVisibility(View.VISIBLE);
			pwdLevelView.setPwdLevel(1);
			break;
		case 1:// 只包含一类字符
			pwdLevelView.setVisibility(View.VISIBLE);
			pwdLevelView.setPwdLevel(0);
			break;
		case 4:
			pwdLevelView.setVisibility(View.VISIBLE);
			pwdLevelView.setPwdLevel(2);
			break;
		default:
			pwdLevelView.setVisibility(View.GONE);
			break;
		}
		
	}
	
	/**
	 * The hint is parsed as HTML, so the font tag added by RegVAmountInfoHandler colors the card
	 * number.
	 */
	public void showHint(String hint){
		titleText.setText(Html.fromHtml(hint));
	}
	
	boolean isNavBack(View v) {
		return v == this.navigationBack;
	}

	String getAmountText() {
		return this.amountEdit.getText().toString();
	}
	
	boolean isSubmitClick(View v) {
		return this.submitButton == v;
	}

	String getInputText() {
		return this.inputView.getStringText();
	}

	boolean isNextClick(View v) {
		return this.nextButton == v;
	}

	/**
	 * Returns the last computed count, which is not updated while the length is outside 8 to 20.
	 */
	int getPwdLevel(){
		return pwdLevel;
	}
	
	boolean isActionClick(View v) {
		return v == actionButton;
	}
	
	Button getActionButton(){
		return actionButton;
	}
	
	View getContainer(){
		return container;
	}
	
	TextView getHintView(){
		return hintText;
	}

	/**
	 * Returns an empty string when nothing was typed. RegVAmountCheckHandler treats an empty code
	 * as missing when pending is set.
	 */
	String getCodeText() {
		return codeEdit.getText().toString();
	}

}
