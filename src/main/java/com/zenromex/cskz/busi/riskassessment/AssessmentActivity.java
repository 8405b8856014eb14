/*
 * Shows the user's risk-assessment result and sends the user to the web assessment. The button
 * opens the assessment page in the in-app browser. When that page reports completion, the static
 * AssessmentResultListener sends a login tagged "AssessmentActivity". The per-page
 * AssessmentStatusListener redraws the text once that login answers. register() must have run for
 * completion to be heard; the status listener lives only from onCreate to onDestroy.
 */
package com.zenromex.cskz.busi.riskassessment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.UserStatusUtil;
import com.zenromex.cskz.busi.view.browser.BrowserLaunchAction;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.base.LoadingDialog;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

/** 风险评估页面：显示评估结果，评估或重新评估在网页中进行 */
public class AssessmentActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Registered on the global bus only through register(); hears the end of the web
	 * assessment.
	 */
	private static final EventSubscriber listener = new AssessmentResultListener();

	public static final void register() {
		EventBus.getInstance().register(listener);
	}

	private final EventSubscriber statusListener = new AssessmentStatusListener(this);
	private TextView resultText;
	private Button againButton;

	@Override
	public void onClick(View v) {
		// The logged-in account's token is appended as the token query parameter, and the browser
		// title reuses this page's title.
		postBusEvent(new BrowserLaunchAction(this, ServerConfig.getInstance().getBaseUrl()
				+ "/view/page/assessment.html?token=" + AccountManager.getInstance().getData().getToken(),
				getString(R.string.assessment_title)));
	}

	/** 显示当前的评估结果，未评估时提示先评估 */
	void showResult() {
		UserStatusUtil status = UserStatusUtil.getInstance();
		// With no level yet, both the text and the button switch to their first-assessment
		// wording.
		if (status.hasRiskLevel()) {
			resultText.setText(getString(R.string.assessment_result, status.getRiskLevelValue()));
			againButton.setText(R.string.assessment_again);
		} else {
			resultText.setText(R.string.invest_to_assessment);
			againButton.setText(R.string.btn_go_assess);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_assessment);
		loadingDialog = new LoadingDialog(this) {
		};
		initNavigationBar(getString(R.string.assessment_title));
		resultText = (TextView) findViewById(R.id.result);
		againButton = (Button) findViewById(R.id.again);
		againButton.setOnClickListener(this);
		// The status listener is registered here and removed in onDestroy, so it never outlives
		// the page.
		registerBusListener(statusListener);
	}

	@Override
	protected void onPageResumed() {
		// Runs on every return to the page and shows whatever UserStatusUtil holds at that moment,
		// before any login answer arrives.
		showResult();
	}

	@Override
	protected void onDestroy() {
		unregisterBusListener(statusListener);
		super.onDestroy();
	}
}
