/*
 * Builds and holds the views of the second registration step for RegistStep2Activity. The
 * constructor inflates regist_step2_activity into the activity and sends all clicks to it. The
 * activity then uses the is...Button checks to tell the views apart and reads the entered text
 * through the getters. A PasswordChangeListener is attached to the password input, and
 * updatePasswordLevel rates the password by how many character classes it contains and drives
 * PwdLevelView.
 */
package com.zenromex.cskz.busi.regist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.view.input.InputView;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

import java.util.regex.Pattern;

public class RegistStep2View extends LoadingDialog
{
	private RegistStep2Activity activity = null;
	private NavigationBar navigationBar = null;
	private TextView tipText = null;
	
	private Button nextButton = null;
	private EditText verifyCodeEdit = null;	/*输入的验证码*/
	private InputView passwordInput = null;	/*输入的密码*/
	private PwdLevelView pwdLevelView = null;

	private EditText codeEdit = null;
	private View codeButton = null;
	private View backView = null;	/*返回键*/
	
	private TextView protocolText = null;
	private Button submitButton = null;		
	
	//最大值4，最小值0。
	private int pwdLevel = 0;
	/**
	 * Each of the four patterns adds one to pwdLevel when it finds at least one character of its
	 * class.
	 */
	private Pattern digitPattern = Pattern.compile("[0-9]");
	private Pattern lowerPattern = Pattern.compile("[a-z]");
	private Pattern upperPattern = Pattern.compile("[A-Z]");
	/**
	 * Covers ASCII and full-width punctuation. A character in none of the four classes, such as a
	 * space, '+', '-' or '%', adds nothing.
	 */
	private Pattern symbolPattern = Pattern.compile("[`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]");
	
	public RegistStep2View(RegistStep2Activity activity)
	{
		super(activity);
		this.activity = activity;
		// Runs in the constructor, so creating this object replaces the activity's content view.
		initViews();
	}
	
	public EditText getRecommendCodeEdit()
	{
		return codeEdit;
	}

	public void setTipText(String text)
	{
		tipText.setText(text);
	}
	
	public boolean isCodeButton(View view)
	{
		return codeButton.equals(view);
	}
	
	public void initViews()
	{
		activity.setContentView(R.layout.regist_step2_activity);
		
		navigationBar = (NavigationBar) activity.findViewById(R.id.navigation_bar);
		navigationBar.setTitle(R.string.regist_step2_regist);

		// The back icon also reports to the activity, which recognises it through isBackButton.
		backView = navigationBar.addBackIcon();
		backView.setOnClickListener(activity);	
		
		codeButton = activity.findViewById(R.id.code_button);
		codeEdit = (EditText) activity.findViewById(R.id.code_edit);
		codeButton.setOnClickListener(activity);
		tipText = (TextView) activity.findViewById(R.id.regist_step2_tip_text);
		protocolText = (TextView) activity.findViewById(R.id.protocol_text);
		protocolText.setOnClickListener(activity);
		
		nextButton = (Button) activity.findViewById(R.id.next_button);
		nextButton.setOnClickListener(activity);
		
		// The verify-code field is bound to the phone_edit id.
		verifyCodeEdit = (EditText) activity.findViewById(R.id.phone_edit);
		passwordInput = (InputView) activity.findViewById(R.id.password_input);
		pwdLevelView = (PwdLevelView) activity.findViewById(R.id.pwd_level_view);

		submitButton = (Button) activity.findViewById(R.id.confirm_button);
		submitButton.setOnClickListener(activity);
		
		PasswordChangeListener listener = new PasswordChangeListener(this);
		passwordInput.addTextWatcher(listener);
	}
	
	boolean isNextButton(View view)
	{
		return nextButton == view;
	}
	
	public String getTipText()
	{
		return tipText.getText().toString();
	}
	
	boolean isSubmitButton(View view)
	{
		return submitButton == view;
	}
	
	public String getVerifyCodeText()
	{
		return verifyCodeEdit.getText().toString();
	}
	
	boolean isBackButton(View view)
	{
		return backView == view;
	}
	
	public String getPasswordText()
	{
		return passwordInput.getStringText();
	}
	
	boolean isProtocolButton(View view)
	{
		return protocolText == view;
	}
	
	Button getNextButton()
	{
		return nextButton;
	}
	
	public void updatePasswordLevel()
	{
		String input = passwordInput.getStringText();
		
		// Outside 8 to 20 characters the indicator is hidden and pwdLevel keeps its previous
		// value, so getPasswordLevel can return an older count.
		if(input == null || input.length() < 8 || input.length() > 20)
		{
			pwdLevelView.setVisibility(View.GONE);
			return;
		}
		
		// For example, "abc12345" matches lower case and digits, giving 2 and display level 1,
		// while "Abc12345!" gives 4 and display level 2.
		this.pwdLevel = 0;
		if(digitPattern.matcher(input).find())
		{
			pwdLevel++;
		}
		if(lowerPattern.matcher(input).find())
		{
			pwdLevel++;
		}
		if(upperPattern.matcher(input).find())
		{
			pwdLevel++;
		}
		if(symbolPattern.matcher(input).find())
		{
			pwdLevel++;
		}
		
		pwdLevelView.setVisibility(View.VISIBLE);
		// Maps 3 or 4 classes to level 2, 2 classes to level 1 and 1 class to level 0.
		if(pwdLevel >= 3)
		{
			pwdLevelView.setPwdLevel(2);
		}
		else if(pwdLevel >= 2)
		{
			pwdLevelView.setPwdLevel(1);
		}
		else if(pwdLevel >= 1)
		{
			pwdLevelView.setPwdLevel(0);
		}
		else {
			// Zero classes, for example eight spaces, hides the indicator.
			pwdLevelView.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the raw class count, from 0 to 4, not the displayed level from 0 to 2.
	 */
	public int getPasswordLevel()
	{
		return pwdLevel;
	}
	
}
