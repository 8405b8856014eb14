/*
 * Application class that loads the native cskz library when the class is first loaded. On creation
 * it stores itself as a static singleton, gives ResourceUtil the application context, runs each
 * page's static registration hook, and starts the router with that context. exitApp finishes all
 * activities tracked by AppManager and then ends the process.
 */
package com.zenromex.cskz.busi.main;

import android.app.Application;

import com.zenromex.cskz.busi.aboutus.AboutUsActivity;
import com.zenromex.cskz.busi.buyhistory.BuyHistoryActivity;
import com.zenromex.cskz.busi.charge.ChargeActivity;
import com.zenromex.cskz.busi.charge.ChargeSuccessActivity;
import com.zenromex.cskz.busi.contactus.ContactUsActivity;
import com.zenromex.cskz.busi.request.RequestDispatcher;
import com.zenromex.cskz.busi.fundflow.FundFlowDetailActivity;
import com.zenromex.cskz.busi.fundflow.FundFlowListActivity;
import com.zenromex.cskz.busi.login.LoginActivity;
import com.zenromex.cskz.busi.login.VerifyVcForFindLoginPwdActivity;
import com.zenromex.cskz.busi.products.BuyActivity;
import com.zenromex.cskz.busi.products.BuySuccessActivity;
import com.zenromex.cskz.busi.products.ProductDetailActivity;
import com.zenromex.cskz.busi.products.ProtocolListActivity;
import com.zenromex.cskz.busi.regist.RegBindCardByDaikouActivity;
import com.zenromex.cskz.busi.regist.RegPayPwdActivity;
import com.zenromex.cskz.busi.regist.RegSuccessActivity;
import com.zenromex.cskz.busi.regist.RegVAmountActivity;
import com.zenromex.cskz.busi.regist.RegistStep1Activity;
import com.zenromex.cskz.busi.regist.RegistStep2Activity;
import com.zenromex.cskz.busi.riskassessment.AssessmentActivity;
import com.zenromex.cskz.busi.riskassessment.RiskAssessmentInitializer;
import com.zenromex.cskz.busi.route.Router;
import com.zenromex.cskz.busi.setting.SetPwdActivity;
import com.zenromex.cskz.busi.setting.SetSuccessActivity;
import com.zenromex.cskz.busi.setting.SettingActivity;
import com.zenromex.cskz.busi.setting.VerifyVcForModifyPwdActivity;
import com.zenromex.cskz.busi.tixian.TixianActivity;
import com.zenromex.cskz.busi.utils.AppManager;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.view.browser.BrowserActivity;

public class CskzApp extends Application {
	/**
	 * Set only in onCreate, so getInstance returns null until the Application has been created.
	 */
	private static CskzApp instance;

	public static CskzApp getInstance() {
		return instance;
	}

	static {
		// Runs once when the class is first loaded, before onCreate. A missing library fails here
		// with UnsatisfiedLinkError.
		System.loadLibrary("cskz");
	}

	/**
	 * Runs the static registration hook of each page.
	 */
	private void registerActivities() {
		// The hooks are plain static calls, run in the listed order on each onCreate.
		MainActivity.init();
		LoginActivity.register();
		RequestDispatcher.register();
		RegistStep1Activity.register();
		RegistStep2Activity.register();
		RegBindCardByDaikouActivity.register();
		RegVAmountActivity.register();
		ProductDetailActivity.register();
		BuyActivity.register();
		BuySuccessActivity.register();
		SettingActivity.register();
		RegPayPwdActivity.register();
		SetPwdActivity.register();
		VerifyVcForModifyPwdActivity.register();
		SetSuccessActivity.register();
		RegSuccessActivity.register();
		FundFlowListActivity.register();
		FundFlowDetailActivity.register();
		VerifyVcForFindLoginPwdActivity.register();
		ChargeActivity.register();
		ChargeSuccessActivity.register();
		TixianActivity.register();
		BuyHistoryActivity.registerStartSubscriber();
		BrowserActivity.register();
		RiskAssessmentInitializer.init();
		AboutUsActivity.registerEventListener();
		ContactUsActivity.register();
		ProtocolListActivity.register();
		AssessmentActivity.register();

	}

	void startRouter() {
		// Passes the application context rather than this instance.
		Router.getInstance().start(getApplicationContext());
	}

	public void exitApp() {
		// Activities are finished first. System.exit(0) then stops the process, so nothing after
		// this call runs.
		AppManager.getInstance().finishAll();
		System.exit(0);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Assigned before registration and router start, so code they reach can already use
		// getInstance.
		instance = this;
		ResourceUtil.setContext(getApplicationContext());
		registerActivities();
		startRouter();
	}
}
