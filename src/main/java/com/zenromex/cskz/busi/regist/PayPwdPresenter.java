/*
 * Builds the pay-password screen on a RegPayPwdActivity and grades password strength. The
 * constructor inflates the layout and sets the activity as click listener for the back icon, the
 * next button and the action button. The activity then tells clicks apart with the isXxx
 * predicates, which compare view identity. A PayPwdTextWatcher built with this presenter is
 * attached to the password input. updatePasswordLevel reads that input, counts character classes
 * and drives the PwdLevelView.
 */
package com.zenromex.cskz.busi.regist;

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
 * 支付密码设置
 */
public class PayPwdPresenter extends LoadingDialog {

	private RegPayPwdActivity activity = null;
	private InputView inputView = null;
	private Button nextButton = null;
	private NavigationBar navigationBar = null;
	private View navigationBack = null;
	private LinearLayout container;
	private TextView hintText;
	private Button actionButton;
	private EditText confirmEdit;
	private PwdLevelView pwdLevelView;
	
	// 支付密码级别
	private int pwdLevel = 0;
	/**
	 * These are the four classes counted by updatePasswordLevel. Each class adds at most 1, however
	 * often it occurs.
	 */
	private Pattern digitPattern = Pattern.compile("[0-9]");
	private Pattern lowerPattern = Pattern.compile("[a-z]");
	private Pattern upperPattern = Pattern.compile("[A-Z]");
	private Pattern symbolPattern = Pattern
			.compile("[`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]");
	
	/**
	 * initViews must run here, because every getter and predicate reads the fields it fills.
	 */
	public PayPwdPresenter(RegPayPwdActivity activity) {
		super(activity);
		this.activity = activity;
		initViews();
	}
	
	/**
	 * 初始化控件引用
	 */
	private void initViews() {
		// The layout must be set before the findViewById calls, which look up ids in it.
		this.activity.setContentView(R.layout.reg_pay_pwd);
		this.navigationBar = (NavigationBar) activity.findViewById(R.id.nav_bar);
		this.navigationBar.setTitle(R.string.setPayPwd);
		this.navigationBack = this.navigationBar.addBackIcon();
		this.inputView =(InputView) activity.findViewById(R.id.inputView);
		this.container = (LinearLayout) activity.findViewById(R.id.vcode_container);
		this.hintText = (TextView) activity.findViewById(R.id.vcode_text);
		this.actionButton = (Button) activity.findViewById(R.id.action_button);
		this.confirmEdit = (EditText) activity.findViewById(R.id.vcode_edit);
		this.pwdLevelView = (PwdLevelView) activity.findViewById(R.id.pwdLevelView);
		this.nextButton = (Button) activity.findViewById(R.id.nextButton);
		this.actionButton.setOnClickListener(activity);
		// 设置事件
		this.nextButton.setOnClickListener(activity);
		this.navigationBack.setOnClickListener(activity);
	
		PayPwdTextWatcher textWather = new PayPwdTextWatcher(this);
		// 设置支付密码输入框文本变动事件
		this.inputView.addTextWatcher(textWather);
	}

	/**
	 * Null input, or a length outside 8 to 20, hides the indicator and leaves pwdLevel at its
	 * previous value. Otherwise pwdLevel becomes the number of classes present, from 0 to 4.
	 * Example: "abc12345" has digits and lowercase letters, so pwdLevel is 2 and the view shows
	 * level 1.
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
		
		// One class maps to indicator 0, two to 1, and both three and four to 2. A count of 0,
		// such as eight spaces, matches no pattern and hides the view.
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
	 * Identity check against the icon that addBackIcon returned in initViews.
	 */
	boolean isNavBack(View v) {
		return v == navigationBack;
	}

	String getInputText() {
		return inputView.getStringText();
	}

	boolean isNextClick(View v) {
		return v == nextButton;
	}

	String getConfirmText() {
		return confirmEdit.getText().toString();
	}
	
	boolean isActionClick(View v) {
		return v == actionButton;
	}
	/**
	 * This is the count for the last input that was 8 to 20 characters long; it is not reset when
	 * the length falls outside that range.
	 */
	int getPwdLevel(){
		return pwdLevel;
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
}
