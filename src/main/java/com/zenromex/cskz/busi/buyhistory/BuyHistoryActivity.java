/*
 * Shows a paged list of the user's investments, filtered by the selected tab, and lets a row's
 * revoke button start a revoke that needs the payment password. Each load posts a
 * BuyHistoryRequest on the event bus. ListResultSubscriber hands the reply to onListResult, which
 * replaces or extends the rows held by BuyHistoryView and turns load-more on or off. A revoke runs
 * from PasswordConfirmListener through cancelOrder to a RevokeMyInvestRequest, and its reply
 * reaches onCancelResult. pageNo, pageSize, pageCount and filterStatus are shared between the
 * request senders and the reply handler.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.request.RevokeMyInvestRequest;
import com.zenromex.cskz.busi.request.RevokeMyInvestResponse;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.AmountFormatter;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.busi.view.CustomInputDialog;
import com.zenromex.cskz.busi.view.pulllist.PullListener;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;
import com.zenromex.cskz.ui.base.BaseActivity;

public class BuyHistoryActivity extends BaseActivity implements View.OnClickListener,
		TabSelectionListener, PullListener {

	private final String tag = "BuyHistoryActivity";

	/**
	 * Static, so one instance serves every launch; registerStartSubscriber puts it on the bus so
	 * navigation requests can open this screen before any instance of it exists.
	 */
	private static final EventSubscriber startActivitySubscriber = new StartActivitySubscriber();

	/**
	 * Page last requested, one-based. Refreshes and tab changes reset it to 1, load-more adds one,
	 * and onListResult overwrites it with the page the server reports.
	 */
	private int pageNo = 0;
	private int pageSize = 20;
	private int pageCount = 0;
	/**
	 * Status filter sent with every list request: tab one 1, two 2, three 3, four 0. The
	 * first load uses 1.
	 */
	private int filterStatus = 1;

	/**
	 * Adapter position of the row whose revoke was last started, taken from the button's tag.
	 * Stays -1 until a revoke button is tapped, and is read back in onCancelResult.
	 */
	private int selectedPosition = -1;

	private final EventSubscriber listSubscriber = new ListResultSubscriber(
			this);
	private final EventSubscriber orderSubscriber = new OrderEventSubscriber(
			this);
	/**
	 * Not registered in onCreate; cancelOrder registers it and onCancelResult removes it, so it
	 * only listens while a revoke from this screen is pending.
	 */
	private final EventSubscriber cancelSubscriber = new CancelResultSubscriber(
			this);
	
	CustomInputDialog passwordDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 绑定UI
		loadingDialog = new BuyHistoryView(this);

		registerBusListener(listSubscriber);
		registerBusListener(orderSubscriber);

		// Reset then incremented, so the first request asks for page 1.
		pageNo = 0;
		pageNo++;

		setLoadingCancelable(null, false);
		AccountManager.send(tag, true);

		postBusEvent(new BuyHistoryRequest(pageNo, pageSize, filterStatus));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		unregisterBusListener(listSubscriber);
		unregisterBusListener(orderSubscriber);
		unregisterBusListener(cancelSubscriber);

	}

	public static final void registerStartSubscriber() {
		EventBus.getInstance().register(startActivitySubscriber);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so this can follow the first request at once.
		// onRefresh's isShowing check decides whether a second request is posted. Coming back from
		// CancellListActivity reloads page 1.
		onRefresh();
	}

	@Override
	public void onTabSelected(int tag) {

		// An id that matches no case keeps the previous filterStatus, but page 1 is still
		// reloaded.
		switch (tag) {
		case R.id.tab_text_one:
			filterStatus = 1;
			break;
		case R.id.tab_text_two:
			filterStatus = 2;
			break;
		case R.id.tab_text_three:
			filterStatus = 3;
			break;
		case R.id.tab_text_four:
			filterStatus = 0;
			break;
		}

		pageNo = 0;

		pageNo++;

		postBusEvent(new BuyHistoryRequest(pageNo, pageSize, filterStatus));
	}

	@Override
	public void onRefresh() {
		// Skipped while the view reports isShowing, so a refresh does not post a request on top of
		// one in progress.
		if (!((BuyHistoryView) loadingDialog).isShowing()) {
			pageNo = 0;

			pageNo++;
			
			postBusEvent(new BuyHistoryRequest(pageNo, pageSize, filterStatus));
			AccountManager.send(tag, true);
		}
	}

	@Override
	public void onLoadMore() {
		// No upper bound here. It relies on onListResult turning load-more off once pageNo reaches
		// pageCount. For example, with pageCount 3, the reply for page 3 disables it.
		pageNo++;
		postBusEvent(new BuyHistoryRequest(pageNo, pageSize, filterStatus));
	}

	@Override
	public void onClick(View v) {
		// Both the back icon and every row's button1 send clicks here. button1 carries its adapter
		// position as its tag, set in BuyHistoryAdapter.getView.
		if (v == ((BuyHistoryView) loadingDialog).getBackView()) {
			onBackPressed();
		} else if (v.getId() == R.id.button1) {

			if (v.getTag() != null && v.getTag() instanceof Integer) {
				int position = (Integer) v.getTag();
				if (position >= 0) {
					selectedPosition = position;
					String loanId = ((BuyHistoryView) loadingDialog)
							.getLoanId(position);
					if (!StringUtil.isEmpty(loanId)) {
						Button button = (Button) v;
						// Continues only when the label is the revocable one that
						// BuyHistoryItemHolder.bind sets for isCanCancell rows. The cancelled
						// label uses the same button but leaves it disabled.
						if (button.getText().toString().equals("可撤销")) {
							// Built once and reused on later taps.
							if (passwordDialog == null) {
								passwordDialog = new CustomInputDialog(this,
										"请输入支付密码", "");
							}
							passwordDialog.show();
							passwordDialog.getConfirmButton().setTextColor(
									getResources().getColor(R.color.main_blue));
							passwordDialog.getCancelButton()
									.setTextColor(
											getResources().getColor(
													R.color.main_blue));

							// A new listener is attached on each tap so the confirm button carries
							// the loanId of the row just tapped.
							passwordDialog.getConfirmButton()
									.setOnClickListener(
											new PasswordConfirmListener(this, loanId));

						}
					}
				}
			}

		}
	}
	
	/**
	 * Called only from PasswordConfirmListener, after the password passes isBlank and
	 * isValidPassword.
	 */
	void cancelOrder(String pwd, String loanId) {
		setLoadingCancelable(null, false);
		// Only while this screen's own revoke is pending: CancellListActivity's revoke replies
		// with the same response type.
		registerBusListener(cancelSubscriber);
		postBusEvent(new RevokeMyInvestRequest(loanId, pwd));
	}

	void onListResult(BuyHistoryResponse response) {

		((BuyHistoryView) loadingDialog).stopRefresh();

		((BuyHistoryView) loadingDialog).setRefreshTime(AmountFormatter.currentTimeText());

		// The refresh spinner and loading are cleared first, for success and failure alike. A null
		// response is reported as a network error.
		this.dismissLoading();
		if (response == null) {
			Toast.makeText(this, R.string.ERR_NETWORK, Toast.LENGTH_SHORT)
					.show();
		} else {
			if (response.isSuccess()) {
				// Takes the server's paging values, so the next load-more asks for the page after
				// the one actually returned.
				pageNo = response.getPage();
				pageCount = response.getPageCount();
				pageSize = response.getPageSize();

				// Page 1 clears the rows, so refreshes and tab changes replace the list; later
				// pages append to it.
				if (pageNo == 1) {
					((BuyHistoryView) loadingDialog).clearItems();
				}
				((BuyHistoryView) loadingDialog).showData(
						response.getInvestList(), response.getUserInfo());

				// For example, page 2 of 5 enables load-more, page 5 of 5 disables it, and page 1
				// with pageCount 0 also disables it.
				if (pageNo < pageCount) {
					((BuyHistoryView) loadingDialog).enableLoadMore();
				} else {
					((BuyHistoryView) loadingDialog).disableLoadMore();
				}

			} else {
				Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
	
	void onCancelResult(RevokeMyInvestResponse response) {
		// Removed before anything else, which closes the window opened in cancelOrder.
		unregisterBusListener(cancelSubscriber);
		this.dismissLoading();

		if (response == null) {
			this.showToast(ResourceUtil.getString2(R.string.ERR_NETWORK), false);
		} else {
			if (!response.isSuccess()) {
				this.showLoadingWithCode(response.getMessage(), true, -1);
			} else {
				
				// The list is not reloaded. Only the row at selectedPosition is marked, and
				// markItemWaiting sets its status to the value isShuhuiWaiting checks.
				this.showLoadingWithCode("赎回成功！", true, -1);
				((BuyHistoryView)loadingDialog).markItemWaiting(selectedPosition);

			}
		}

	}

	boolean isBlank(String loanId) {
		return StringUtil.isEmpty(loanId);
	}

	boolean isValidPassword(String pwd) {
		// Only length is checked: "12345" fails and "123456" passes.
		return pwd.length() >= 6;
	}

}
