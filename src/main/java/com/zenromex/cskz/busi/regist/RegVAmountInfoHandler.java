/*
 * Shows where the verification transfer went. On success it builds an HTML hint with the bank name
 * and the card number in an orange font tag; RegVAmountView.showHint renders it through
 * Html.fromHtml. On failure it shows the server message instead.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.request.VBankInfoResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 打款银行卡信息结果
 * */
class RegVAmountInfoHandler implements EventSubscriber {

	final RegVAmountActivity activity;

	RegVAmountInfoHandler(RegVAmountActivity activity) {
		this.activity = activity;
	}

	private void handleInfo(VBankInfoResponse response) {
		activity.dismissLoading();
		if (!response.isSuccess()) {
			activity.showLoadingWithCode(response.getMessage(), true, -1);
		} else {
			String hint = new StringBuilder().append("系统已向您的").append(response.getBankName()).append(" <font color=\'#ff7802\'>")
					.append(response.getCardNo()).append("</font> 的银行卡转账，请填写收到的金额并提交<br>").toString();
			((RegVAmountView) activity.loadingDialog).showHint(hint);
		}
	}

	public void onInfoEvent(VBankInfoResponse response) {
		handleInfo(response);
	}

	public void onEventMainThread(VBankInfoResponse event) {
		onInfoEvent(event);
	}
}
