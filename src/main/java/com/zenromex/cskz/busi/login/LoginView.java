/*
 * Login form built on LoadingDialog. The constructor inflates the login layout into LoginActivity,
 * looks up its widgets and sets the activity as the click listener for each clickable one, and the
 * activity tells them apart through the is-methods. It also holds the captcha state:
 * captchaRequired decides whether LoginActivity demands a captcha, and lastUserName records the
 * name the captcha belongs to. LoginInputWatcher compares the two as the user types, and
 * showCaptcha reveals the captcha row and starts a VerifyCodeLoader for the current name.
 */
package com.zenromex.cskz.busi.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.view.input.InputView;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class LoginView extends LoadingDialog {

	/**
	 * Set in the constructor before initViews, which depends on it.
	 */
	LoginActivity loginActivity = null;
	private NavigationBar navigationBar = null;
	private Button topRightButton = null;
	private View backButton = null;
	private ScrollView scrollView = null;
	private View scrollContent = null;

	InputView userNameInput = null;
	private InputView passwordInput = null;
	private Button loginButton = null;
	private boolean inputsReady = false;
	private TextView forgotPasswordText = null;

	private boolean captchaRequired = false;
	LinearLayout captchaLayout = null;
	private InputView captchaInput = null;
	ImageView captchaImage = null;
	View captchaView = null;
	/**
	 * Written only by getUserName and null until its first call.
	 */
	String lastUserName = null;
	private TextWatcher textWatcher = new PasswordTextWatcher(this);

	// 下载验证码图片
	Bitmap loadBitmap(String url) {
		Bitmap bitmap = null;
		InputStream stream = null;
		try {
			stream = new URL(url).openStream();
			bitmap = BitmapFactory.decodeStream(stream);
			stream.close();
			stream = null;
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	public void setCaptchaRequired(boolean captchaRequired) {
		this.captchaRequired = captchaRequired;
	}

	private void initViews() {
		// The layout must be set first because every findViewById below depends on it.
		loginActivity.setContentView(R.layout.activity_login);
		navigationBar = (NavigationBar) loginActivity.findViewById(R.id.login_navigationbar);
		navigationBar.setTitle(R.string.login);

		backButton = navigationBar.addBackIcon();
		backButton.setOnClickListener(loginActivity);

		topRightButton = navigationBar.addRightButton();
		topRightButton.setText(2131427385);
		topRightButton.setOnClickListener(loginActivity);

		userNameInput = (InputView) loginActivity.findViewById(R.id.login_account);
		// The user-name field gets a LoginInputWatcher and the password field a
		// PasswordTextWatcher.
		userNameInput.addTextWatcher(new LoginInputWatcher(this));
		passwordInput = (InputView) loginActivity.findViewById(R.id.login_pwd);
		passwordInput.addTextWatcher(textWatcher);

		loginButton = (Button) loginActivity.findViewById(R.id.login_btn);
		loginButton.setOnClickListener(loginActivity);
		loginButton.setEnabled(true);

		captchaLayout = (LinearLayout) loginActivity.findViewById(R.id.login_verify_code);
		captchaInput = (InputView) loginActivity.findViewById(R.id.login_verify_code_inputview);
		captchaImage = (ImageView) loginActivity.findViewById(R.id.login_verify_code_img);
		captchaView = loginActivity.findViewById(R.id.spance);

		forgotPasswordText = (TextView) loginActivity.findViewById(R.id.tv_forget_btn);// 忘记密码

		forgotPasswordText.setOnClickListener(loginActivity);// 添加监听
		forgotPasswordText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
		captchaImage.setOnClickListener(loginActivity);

		scrollView = (ScrollView) activity.findViewById(R.id.login_scrollView);
		scrollContent = activity.findViewById(R.id.login_ll_content);
		passwordInput.bindScrollView(scrollView, scrollContent);
	}

	final void refreshInputs() {
		if (!inputsReady) {
			userNameInput.getTextLength();
			passwordInput.getTextLength();
		}

	}

	/**
	 * Side effect: records the name in lastUserName, which LoginInputWatcher later compares
	 * against; both a login attempt and showCaptcha go through here.
	 */
	String getUserName() {
		lastUserName = userNameInput.getStringText();
		return lastUserName;
	}

	boolean isLoginButton(View v) {
		return v == loginButton;
	}

	String getPassword() {
		return passwordInput.getStringText();
	}

	boolean isTopRightButton(View v) {
		return v == topRightButton;
	}

	boolean isBackButton(View v) {
		return v == backButton;
	}

	public boolean isCaptchaRequired() {
		return captchaRequired;
	}

	/**
	 * Does not set captchaRequired, so callers set it themselves.
	 */
	public void showCaptcha() {
		captchaLayout.setVisibility(View.VISIBLE); // 设置Visibility
		captchaView.setVisibility(View.VISIBLE);
		String loginName = getUserName();
		VerifyCodeLoader loadThread = new VerifyCodeLoader(this, loginName);
		loadThread.start();

	}

	public boolean isForgotPasswordView(View v) {
		return v == forgotPasswordText;
	}

	public String getCaptcha() {
		return captchaInput.getStringText();
	}

	public boolean isCaptchaImage(View v) {
		return v == captchaImage;
	}

	/**
	 * super runs before loginActivity is assigned, and initViews runs last because it needs that
	 * field.
	 */
	public LoginView(LoginActivity activity) {
		super(activity);
		this.loginActivity = activity;
		initViews();
	}

	/**
	 * Called by LoginActivity right after construction to restore the button's text size and
	 * label.
	 */
	void resetLoginButton() {
		inputsReady = false;
		loginButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, loginActivity.getResources().getDimension(R.dimen.text_size_n));
		loginButton.setText(loginActivity.getString(R.string.login));
		refreshInputs();
	}
	
	

}
