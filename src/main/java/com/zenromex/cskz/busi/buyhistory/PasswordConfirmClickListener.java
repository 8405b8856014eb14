/*
 * Handles the confirm button of the payment-password dialog. It closes the dialog and validates
 * the input through the activity. On valid input it shows the loading indicator and posts a revoke
 * request on the bus.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.view.View;

import com.zenromex.cskz.busi.request.RevokeMyInvestRequest;
import com.zenromex.cskz.busi.request.RevokeOneInvestRequest;
import com.zenromex.cskz.busi.data.CancellListOutputBean;

class PasswordConfirmClickListener implements View.OnClickListener {
    final PasswordDialogClickListener parent;
    private final int position;

    PasswordConfirmClickListener(final PasswordDialogClickListener _parent, final int _position) {
        this.parent = _parent;
        this.position = _position;
    }

    @Override
    public void onClick(View confirmBtn) {
        // Dismissed before validation, so a blank or invalid password closes the dialog and leaves
        // only a toast.
        parent.activity.passwordDialog.dismiss();
        // 确认.
        String inputStr = parent.activity.passwordDialog.getInputText();
        if (parent.activity.isBlank(inputStr)) {
            parent.activity.showToast("请输入支付密码");
        } else if (!parent.activity.isValidPassword(inputStr)) {
            parent.activity.showToast("请输入正确的支付密码");
        } else {
            // 这里处理确定请求
            parent.activity.getUiHelper().show();
            // Position -1 means the whole investment of activity.intro; any other value indexes
            // the adapter's list for one record.
            if (position == -1) {
                parent.activity.postBusEvent(new RevokeMyInvestRequest(parent.activity.intro.loanId, inputStr));
            } else {
                CancellListOutputBean outputBean = (CancellListOutputBean) parent.activity.adapter.getItems().get(
                        position);
                // Ids are turned into strings by appending an empty string.
                parent.activity.postBusEvent(new RevokeOneInvestRequest(outputBean.getLoanId() + "", outputBean
                        .getInverstId() + "", inputStr));
            }
        }
    }
}
