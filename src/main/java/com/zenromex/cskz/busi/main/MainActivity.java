/*
 * Home screen hosting ProductListFragment and a side panel. The panel swaps between
 * MainContentView when logged out and MainListLayoutView when logged in. Side button clicks run a
 * user status check. Its callback either stores a required step in pendingNavigator and confirms
 * it through dialog code 11, or posts a request tagged with eventTag. Tagged responses come back
 * through the subscribers, which call onChargeQueryResult or onCashDataResult. The subscriber
 * array is registered in onCreate and unregistered in onDestroy, and scanned codes are parsed into
 * routes for Router.
 */
package com.zenromex.cskz.busi.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.aboutus.AboutUsAction;
import com.zenromex.cskz.busi.buyhistory.ActivityIntentRequest;
import com.zenromex.cskz.busi.charge.ChargeLauncher;
import com.zenromex.cskz.busi.data.BannerData;
import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.busi.fundflow.FundFlowTypeLauncher;
import com.zenromex.cskz.busi.login.LoginThenHomeAction;
import com.zenromex.cskz.busi.products.ProductListFragment;
import com.zenromex.cskz.busi.regist.SimpleIntentBuilder;
import com.zenromex.cskz.busi.request.CashDataResponse;
import com.zenromex.cskz.busi.request.ChargeQueryResponse;
import com.zenromex.cskz.busi.riskassessment.RiskAssessmentAction;
import com.zenromex.cskz.busi.route.Router;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.setting.PlainIntent;
import com.zenromex.cskz.busi.tixian.TixianLauncher;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.WaitDialog;
import com.zenromex.cskz.busi.utils.RouteParser;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.busi.utils.UserStatusUtil;
import com.zenromex.cskz.busi.view.browser.BrowserLaunchAction;
import com.zenromex.cskz.busi.view.item.ItemDefine;
import com.zenromex.cskz.busi.view.pulllist.PullListener;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.base.LoadingDialog;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 首页：产品列表（ProductListFragment）和左侧菜单（未登录 MainContentView / 已登录 MainListLayoutView）
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, PullListener {

	/**
	 * Code for notice dialogs. handleRequestCode refreshes the side list when it comes back, and
	 * the login-expired and account-blocked subscribers use it.
	 */
	public static final int DIALOG_NOTICE = 10;
	/** 扫码请求（ScanClickListener） */
	static final int REQUEST_SCAN = 1005;
	/**
	 * Passed with LoginThenHomeAction from the account button.
	 */
	static final int REQUEST_LOGIN = 1001;

	/** 两次返回退出：第一次返回置位，ResetFlagHandler 两秒后复位 */
	static boolean isExitPending = false;

	/**
	 * Static and registered by init rather than onCreate, so it is not tied to one instance's
	 * lifetime and onDestroy never removes it.
	 */
	private static final EventSubscriber routeActionHandler = new RouteActionHandler();

	/**
	 * Put on the charge and cash requests and compared with each response's request URL. It is
	 * also passed with the bind card login.
	 */
	String eventTag = "MainActivity";
	MainListLayoutView listLayoutView = null;
	private MainContentView contentView = null;
	/**
	 * Set by the status callbacks when a step is required. handleRequestCode(11) uses it once and
	 * then clears it.
	 */
	ActivityNavigator pendingNavigator = null;
	Dialog confirmDialog = null;
	CashDataResponse pendingResponse = null;

	private View sidePanel = null;
	private View sideMask = null;
	private ViewGroup sideContainer = null;

	/**
	 * Built together with the activity, so each subscriber holds this instance. Registering this
	 * array in onCreate and unregistering the same array in onDestroy keeps the pairs matched.
	 */
	private final EventSubscriber[] subscribers = new EventSubscriber[] {
			new LoginExpiredSubscriber(this), new AccountBlockedSubscriber(this),
			new CashDataSubscriber(this), new AutoLoginFailedSubscriber(this),
			new ChargeQuerySubscriber(this), new ViewArraySubscriber(this),
			new SideHeadEventSubscriber(this), new SideRefreshEventSubscriber(this) };

	/**
	 * ClearTopRouteAction 回到首页
	 */
	public static void init() {
		EventBus.getInstance().register(routeActionHandler);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		loadingDialog = new LoadingDialog(this) {
		};

		sidePanel = findViewById(R.id.side_panel);
		sideMask = findViewById(R.id.side_mask);
		sideMask.setOnClickListener(this);
		sideContainer = (ViewGroup) findViewById(R.id.side_container);
		((ViewGroup) sidePanel).addView(new MainTopView(this), 0);

		contentView = new MainContentView(this);
		contentView.setButtonsOnClickListener(this);
		contentView.setOnItemClickListener(this);
		listLayoutView = new MainListLayoutView(this);
		listLayoutView.setButtonsOnClickListener(this);
		listLayoutView.setOnItemClickListener(this);
		listLayoutView.setXListViewListener(this);

		// Registered for the whole life of the screen: the events also come while another page is
		// on top (login, charge, buy).
		for (EventSubscriber subscriber : subscribers) {
			registerBusListener(subscriber);
		}
		// LoanRouteHandler takes a missing recommendCode as null, so a loan code may come without one.
		LoanRouteHandler loanRouteHandler = new LoanRouteHandler(this);
		Router.getInstance().register("loan/:loanId", loanRouteHandler);
		Router.getInstance().register("loan/:loanId/:recommendCode", loanRouteHandler);

		// Adds the fragment only on a fresh start. After recreation the fragment manager restores
		// the existing fragment, and adding again would stack a second one.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.main_fragment, new ProductListFragment()).commit();
		}
		// Picks the side view for the current login state. When logged in it also posts a server
		// update message.
		refreshSideList();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Lets later getIntent calls see this intent rather than the one that started the
		// activity.
		setIntent(intent);
		refreshSideList();
		// Without the extra, the side panel is left open or closed as it was.
		if (intent.getBooleanExtra("KEY_CLOSE_SIDE_IF_OPENED", false)) {
			closeSide();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A status check may have left for another page without calling back (bind card, pay
		// password), so the side list is not left busy.
		listLayoutView.setLoading(false);
	}

	@Override
	protected void onDestroy() {
		for (EventSubscriber subscriber : subscribers) {
			unregisterBusListener(subscriber);
		}
		listLayoutView.unregister();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled scan or another request code is ignored.
		if (resultCode == RESULT_OK && requestCode == REQUEST_SCAN) {
			// Any exception here, including one from a null data intent, becomes the error toast
			// instead of a crash.
			try {
				Router.getInstance().route(
						RouteParser.parse(data.getStringExtra("CODE")));
			} catch (Exception e) {
				showToast(getString(R.string.p_buy_aim_error));
			}
		}
	}

	@Override
	public void onBackPressed() {
		// An open side panel is closed first. Otherwise a press at 0 ms arms isExitPending and
		// shows a toast. A press at 1500 ms then exits, while one at 2500 ms finds the flag reset
		// and arms it again.
		if (sidePanel.getVisibility() == View.VISIBLE) {
			closeSide();
		} else if (isExitPending) {
			getCskzApp().exitApp();
		} else {
			isExitPending = true;
			Toast.makeText(this, R.string.exit_app, Toast.LENGTH_SHORT).show();
			new ResetFlagHandler().sendEmptyMessageDelayed(0, 2000);
		}
	}

	@Override
	public void handleRequestCode(int requestCode) {
		// 11 is the confirm dialog code that both status callbacks use.
		if (requestCode == 11) {
			// The step the status check asked for (regist, bind card...), confirmed by the user.
			if (pendingNavigator != null) {
				postBusEvent(pendingNavigator);
				// Cleared after posting, so a later code 11 with no new check posts nothing.
				pendingNavigator = null;
			}
		} else if (requestCode == DIALOG_NOTICE) {
			refreshSideList();
		} else {
			// Every other code is left to BaseActivity.
			super.handleRequestCode(requestCode);
		}
	}

	public void showNoticeDialog(String msg, String positive, boolean cancelable, int code) {
		showLoading(msg, positive, cancelable, code);
	}

	public void showConfirmDialog(String msg, String positive, boolean cancelable, int code) {
		updateLoading(msg, positive, cancelable, code);
	}

	public WaitDialog getLoadingDialog() {
		// The status callbacks cancel this helper when their check ends.
		return getUiHelper();
	}

	/**
	 * 充值查询结果：打开充值页
	 */
	void onChargeQueryResult(ChargeQueryResponse response) {
		// Clears the loading state set by the side button before the result decides the next step.
		listLayoutView.setLoading(false);
		if (response.isSuccess()) {
			postBusEvent(new ChargeLauncher(this, response.getData(), false));
		} else {
			// A failure shows the server message, cancelable, with code -1, which
			// handleRequestCode passes on to the base class.
			showNoticeDialog(response.getMessage(), null, true, -1);
		}
	}

	/**
	 * 提现信息结果：打开提现页
	 */
	void onCashDataResult(CashDataResponse response) {
		listLayoutView.setLoading(false);
		if (response.isSuccess()) {
			postBusEvent(new TixianLauncher(this, response.getBankName(),
					response.getCardNo(), response.getAmount(), response.getAmountShow()));
		} else {
			// A failure uses a plain AlertDialog kept in confirmDialog, with
			// DismissDialogClickListener on its OK button.
			confirmDialog = new AlertDialog.Builder(this).setMessage(response.getMessage())
					.setPositiveButton(R.string.general_ok, new DismissDialogClickListener(this))
					.create();
			confirmDialog.show();
		}
	}

	/**
	 * 扫码投资：检查用户状态后进入购买页
	 */
	void doBestLoanBid(String loanId, String recommendCode) {
		LoanApplyCallback callback = new LoanApplyCallback(this, loanId, recommendCode);
		// When not logged in, the callback handles it at once, and neither the status check nor
		// the loading state starts.
		if (!SessionHelper.isLoggedIn()) {
			callback.onNotLoggedIn();
			return;
		}
		// onResume clears this loading state if the check leaves for another page.
		listLayoutView.setLoading(true);
		UserStatusUtil.getInstance().checkStatus(this, callback);
	}

	/**
	 * The side menu opens only through the account button, never by a swipe, so the banner views
	 * need not be kept out of a swipe gesture.
	 */
	void initMaskView(View[] views) {
	}

	/**
	 * 账户按钮：打开侧边栏
	 */
	void refreshSideHead() {
		// Refreshed before showing, so the panel opens with the side view for the current login
		// state.
		refreshSideList();
		sidePanel.setVisibility(View.VISIBLE);
		sideMask.setVisibility(View.VISIBLE);
	}

	/**
	 * 按登录状态显示已登录或未登录的侧边栏；已登录时刷新账户数据
	 */
	void refreshSideList() {
		View side = SessionHelper.isLoggedIn() ? listLayoutView : contentView;
		// The container is emptied and refilled only when the chosen view is not attached, so
		// repeated calls with the same login state do not rebuild it.
		if (side.getParent() == null) {
			sideContainer.removeAllViews();
			sideContainer.addView(side);
		}
		if (side == listLayoutView) {
			// Every call while logged in posts a server update message. Showing the logged-out
			// view posts nothing.
			postBusEvent(new NotifyLoginedSideViewUpdateMsg(
					NotifyLoginedSideViewUpdateMsg.UpdateFrom.UpdateFromServer));
		}
	}

	private void closeSide() {
		sidePanel.setVisibility(View.GONE);
		sideMask.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The mask is checked by reference before any id, so a tap on it only closes the panel.
		if (v == sideMask) {
			closeSide();
		} else if (id == R.id.currentaccount) {
			postBusEvent(LoginThenHomeAction.createWithType(this, REQUEST_LOGIN));
		} else if (id == R.id.yesterdayrate) {
			postBusEvent(new SimpleIntentBuilder(this));
		} else if (id == R.id.side_charge) {
			// Charge and cash each set the list loading and then run a status check, whose
			// callback decides the next step.
			listLayoutView.setLoading(true);
			UserStatusUtil.getInstance().checkStatus(this, new ChargeStatusCallback(this));
		} else if (id == R.id.side_tixian) {
			listLayoutView.setLoading(true);
			UserStatusUtil.getInstance().checkStatus(this, new TixianStatusCallback(this));
		} else if (id == R.id.side_bind_card) {
			// QuickBandCardSubscriber unregisters itself on the answer to this login.
			listLayoutView.setLoading(true);
			registerBusListener(new QuickBandCardSubscriber(this));
			// Sent only after the subscriber above is registered, so the answer already has a
			// listener.
			AccountManager.send(eventTag, true);
		} else if (v.getTag() instanceof BannerData) {
			// Banners are recognised by their view tag, not an id. One with empty trigger content
			// does nothing.
			BannerData banner = (BannerData) v.getTag();
			if (!StringUtil.isEmpty(banner.getTriggerContent())) {
				postBusEvent(new BrowserLaunchAction(this, banner.getTriggerContent(),
						banner.getBannerTitle()));
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header and footer rows give no ItemDefine.
		Object item = parent.getItemAtPosition(position);
		// Items are compared by reference with the ItemDefine constants. Any unmatched row falls
		// through with no action.
		if (item == ItemDefine.BUYRECORD) {
			postBusEvent(new ActivityIntentRequest(this));
		} else if (item == ItemDefine.FLOW) {
			postBusEvent(new FundFlowTypeLauncher(this));
		} else if (item == ItemDefine.PINGGU) {
			postBusEvent(new RiskAssessmentAction(this));
		} else if (item == ItemDefine.SETTING) {
			postBusEvent(new PlainIntent(this));
		} else if (item == ItemDefine.ABOUTUS) {
			postBusEvent(new AboutUsAction(this));
		}
	}

	/**
	 * 已登录侧边栏下拉刷新：重新取账户数据，LoginedSideHeadView 收到后停止刷新
	 */
	@Override
	public void onRefresh() {
		// The same message refreshSideList posts when logged in.
		postBusEvent(new NotifyLoginedSideViewUpdateMsg(
				NotifyLoginedSideViewUpdateMsg.UpdateFrom.UpdateFromServer));
	}

	@Override
	public void onLoadMore() {
	}
}
