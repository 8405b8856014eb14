/*
 * Header of the logged-in side panel. It fills the name, mobile, cash and card texts from
 * AccountManager's account when the view is built and after each successful login response. The
 * constructor registers two bus subscribers, and they stay registered until unregister is called,
 * so the owner must call it to end delivery. A server update message makes it send a login again
 * with this view's name. The answer stops the pull refresh of the list given through
 * setListOfThisHeadView.
 */
package com.zenromex.cskz.busi.main;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.Account;
import com.zenromex.cskz.busi.request.LoginResponse;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.busi.view.pulllist.PullListView;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 已登录侧边栏的头部：姓名、手机、余额、银行卡，以及充值、提现、绑卡按钮
 */
public class LoginedSideHeadView extends LinearLayout {
	/**
	 * May stay null, in which case onLoginResult skips stopping the refresh.
	 */
	private PullListView listOfThisHeadView = null;

	private TextView nameView = null;
	private TextView phoneView = null;
	private TextView balanceView = null;
	private TextView cardView = null;
	private View bindCardButton = null;
	private View chargeButton = null;
	private View tixianButton = null;

	/**
	 * Kept in fields so that unregister removes the same instances that were registered.
	 */
	private final EventSubscriber headSubscriber = new LoginedSideHeadSubscriber(this);
	private final EventSubscriber updateSubscriber = new LoginedSideViewUpdateSubscriber(this);

	public LoginedSideHeadView(Context context) {
		super(context);
		inflate(context, R.layout.view_loginedside_head, this);
		nameView = (TextView) findViewById(R.id.side_name);
		phoneView = (TextView) findViewById(R.id.side_phone);
		balanceView = (TextView) findViewById(R.id.side_balance);
		cardView = (TextView) findViewById(R.id.side_card);
		bindCardButton = findViewById(R.id.side_bind_card);
		chargeButton = findViewById(R.id.side_charge);
		tixianButton = findViewById(R.id.side_tixian);
		// If no account is stored yet, showAccount returns early and the views keep the layout's
		// texts.
		showAccount(AccountManager.getInstance().getData());
		EventBus.getInstance().register(headSubscriber);
		EventBus.getInstance().register(updateSubscriber);
	}

	void unregister() {
		EventBus.getInstance().unregister(headSubscriber);
		EventBus.getInstance().unregister(updateSubscriber);
	}

	void setListOfThisHeadView(PullListView list) {
		this.listOfThisHeadView = list;
	}

	/**
	 * While loading, the buttons are disabled so a second tap does not start the same request.
	 */
	void setLoading(boolean loading) {
		chargeButton.setEnabled(!loading);
		tixianButton.setEnabled(!loading);
		bindCardButton.setEnabled(!loading);
	}

	void setButtonsOnClickListener(View.OnClickListener l) {
		chargeButton.setOnClickListener(l);
		tixianButton.setOnClickListener(l);
		bindCardButton.setOnClickListener(l);
	}

	/**
	 * 账户数据有变化：重新登录一次，取服务器上的最新数据
	 */
	void refreshAccount(NotifyLoginedSideViewUpdateMsg msg) {
		// The enum has only UpdateFromServer, so every message with a non-null source passes this
		// check.
		if (msg.getUpdateFrom() == NotifyLoginedSideViewUpdateMsg.UpdateFrom.UpdateFromServer) {
			AccountManager.send("LoginedSideHeadView", true);
		}
	}

	/**
	 * The response has already put the account into AccountManager, so the head shows that.
	 */
	void onLoginResult(LoginResponse loginResponse) {
		if (listOfThisHeadView != null) {
			listOfThisHeadView.stopRefresh();
		}
		// On failure the old texts stay. The refresh was stopped above in either case.
		if (loginResponse.isSuccess()) {
			showAccount(AccountManager.getInstance().getData());
		}
	}

	private void showAccount(Account account) {
		if (account == null) {
			return;
		}
		nameView.setText(account.getRealName());
		phoneView.setText(account.getMobile());
		balanceView.setText(account.getCash());
		// An empty card number shows the unbound text and offers the bind button. Otherwise the
		// card text is the bank name, a space, then the card number, and the button is hidden.
		if (StringUtil.isEmpty(account.getCardNo())) {
			cardView.setText(R.string.side_unbind);
			bindCardButton.setVisibility(View.VISIBLE);
		} else {
			cardView.setText(account.getBankName() + " " + account.getCardNo());
			bindCardButton.setVisibility(View.GONE);
		}
	}
}
