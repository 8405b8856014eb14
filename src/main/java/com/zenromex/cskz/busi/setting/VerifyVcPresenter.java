/*
 * Owns the code-entry layout for VerifyVcForModifyPwdActivity. It inflates the screen, sends back,
 * send and confirm clicks to the activity, shows the account's mobile, and sets the title by
 * action and user status. The activity reads the typed code and ID card through package-private
 * getters. It also reaches the send button through getSendButton to disable it during the
 * countdown.
 */
package com.zenromex.cskz.busi.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.utils.UserStatusUtil;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

public class VerifyVcPresenter extends LoadingDialog {

    private VerifyVcForModifyPwdActivity activity = null;
    private NavigationBar navBar = null;
    private View backView = null;
    // 提示布局
    private RelativeLayout hintLayout = null;

    private Button sendButton = null;
    private Button confirmButton = null;
    private TextView phoneText = null;
    private EditText codeInput = null;
    private EditText idInput = null;

    /**
     * Copied once from the account data in initView and only displayed.
     */
    private String phone = null;

    Button getSendButton() {
        return sendButton;
    }

    public VerifyVcPresenter(VerifyVcForModifyPwdActivity activity, int action) {
        super(activity);
        this.activity = activity;
        initView(action);
    }

    private void initView(int action) {
        activity.setContentView(R.layout.activity_input_verify_code);
        navBar = (NavigationBar) activity.findViewById(R.id.app_navigation);
        backView = navBar.addBackIcon();
        backView.setOnClickListener(activity);
        hintLayout = (RelativeLayout) activity.findViewById(R.id.hint_layout);

        sendButton = (Button) activity.findViewById(R.id.send_verify_vc);
        confirmButton = (Button) activity.findViewById(R.id.confirm_verify_vc);
        sendButton.setOnClickListener(activity);
        confirmButton.setOnClickListener(activity);
        codeInput = (EditText) activity.findViewById(R.id.verify_code);
        idInput = (EditText) activity.findViewById(R.id.edit_id_card);
        phoneText = (TextView) activity.findViewById(R.id.input_phone_text);
        phone = AccountManager.getInstance().getData().getMobile();
        phoneText.setText(phone);

        super.addDisabledButton(sendButton);
        super.addDisabledButton(confirmButton);

        // The hint layout starts hidden and is shown only for action 2.
        String title = null;
        hintLayout.setVisibility(View.GONE);
        switch (action) {
        case 1:
            title = ResourceUtil.getString2(R.string.modify_login_pwd);
            break;
        case 2:
            // For action 2 the title depends on the user status: NeedToSetPayPwd gets the set
            // title and Ready the modify title. Any other status leaves title null for setTitle.
            if (UserStatusUtil.getInstance().getStatus() == UserStatusUtil.Status.NeedToSetPayPwd) {
                title = ResourceUtil.getString2(R.string.set_pay_pwd);
            } else if (UserStatusUtil.getInstance().getStatus() == UserStatusUtil.Status.Ready) {
                title = ResourceUtil.getString2(R.string.modify_pay_pwd);
            }
            hintLayout.setVisibility(View.VISIBLE);
            break;
        }
        navBar.setTitle(title);
    }

    boolean isBackClick(View v) {
        return v == backView;
    }

    /**
     * Returns the raw text; trimming is left to the caller.
     */
    String getCode() {
        return codeInput.getText().toString();
    }

    boolean isSendClick(View v) {
        return sendButton == v;
    }

    /**
     * Raw text; the activity trims it before use.
     */
    String getIdCard() {
        return idInput.getText().toString();
    }

    boolean isConfirmClick(View v) {
        return v == confirmButton;
    }

}
