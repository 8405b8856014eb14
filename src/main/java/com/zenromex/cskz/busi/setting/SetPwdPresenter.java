/*
 * View holder and input scorer for SetPwdActivity, built as a LoadingDialog subclass so the
 * activity can keep it in loadingDialog. The constructor inflates the layout, points the back and
 * confirm clicks at the activity, sets texts for the action, and attaches an InnerTextWatcher to
 * the input. updatePwdLevel scores the typed password by character classes and drives
 * PwdLevelView. The activity reads that score through getStrength when validating.
 */
package com.zenromex.cskz.busi.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.regist.PwdLevelView;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.view.input.InputView;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

import java.util.regex.Pattern;

public class SetPwdPresenter extends LoadingDialog {
    private SetPwdActivity activity = null;

    /**
     * Each pattern is searched with find(), so a single matching character anywhere counts its
     * class.
     */
    private Pattern digitPattern = Pattern.compile("[0-9]");
    private Pattern lowerPattern = Pattern.compile("[a-z]");
    private Pattern upperPattern = Pattern.compile("[A-Z]");
    /**
     * Only the listed ASCII and full-width punctuation counts; characters such as '-', '+', '%',
     * '"' or a space are not in the class and add nothing to the score.
     */
    private Pattern symbolPattern = Pattern
            .compile("[`~!@#$^&*()_=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]");

    private NavigationBar navBar = null;
    private View backView = null;

    private String title = null;
    private TextView hintView = null;
    private TextView tipView = null;
    private InputView inputView = null;
    private Button confirmButton = null;
    private PwdLevelView levelView = null;
    /**
     * Number of character classes found (0..4). Only updatePwdLevel writes it, and only for inputs
     * 8 to 20 characters long.
     */
    private int strength = 0;

    public SetPwdPresenter(SetPwdActivity activity, int action) {
        super(activity);

        this.activity = activity;
        initView(action);
    }

    // 填写密码
    private void initView(int action) {
        // Replaces the activity's content view, so every findViewById below depends on this
        // layout.
        activity.setContentView(R.layout.activity_set_pwd);
        navBar = (NavigationBar) activity.findViewById(R.id.set_pwd_navigation);
        backView = navBar.addBackIcon();
        backView.setOnClickListener(activity);

        hintView = (TextView) activity.findViewById(R.id.set_hint);
        tipView = (TextView) activity.findViewById(R.id.set_info);
        inputView = (InputView) activity.findViewById(R.id.input_pwd);
        levelView = (PwdLevelView) activity.findViewById(R.id.pwd_level_view);
        confirmButton = (Button) activity.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(activity);

        InnerTextWatcher watcher = new InnerTextWatcher(this);
        inputView.addTextWatcher(watcher);

        String hint = null;
        String tip = null;

        // With action 0 the layout's default title and texts remain. An action outside 1..3 still
        // reaches the setters below with null values.
        if (action != 0) {
            switch (action) {
            case 1:
                // 重设登录密码
                title = ResourceUtil.getString2(R.string.modify_login_pwd);
                hint = ResourceUtil.getString2(R.string.find_modify_login_pwd);
                tip = ResourceUtil.getString2(R.string.find_reset_login_success_info);
                break;
            case 2:
                // 重设支付密码
                title = ResourceUtil.getString2(R.string.modify_pay_pwd);
                hint = ResourceUtil.getString2(R.string.find_modify_pay_pwd);
                tip = ResourceUtil.getString2(R.string.find_reset_pay_success_info);
                inputView.setHint(R.string.set_hint_pay);
                break;
            case 3:
                // 重设登录密码
                title = ResourceUtil.getString2(R.string.set_login_pwd);
                hint = ResourceUtil.getString2(R.string.set_login_pwd_success2);
                tip = ResourceUtil.getString2(R.string.find_reset_login_success_info);
                break;
            }
            navBar.setTitle(title);
            hintView.setText(hint);
            tipView.setText(tip);
        }

    }

    // 按数字、小写、大写、符号的种类数计算密码强度
    public void updatePwdLevel() {

        // Outside the 8..20 length range the level view is hidden and strength keeps its previous
        // value.
        String pwd = inputView.getStringText();
        if (pwd != null && pwd.length() >= 8 && pwd.length() <= 20) {

            // Reset before counting so each call scores the current text alone. Example:
            // "abc12345" finds digits and lowercase, strength 2, level 1; "Abc12345!" finds all
            // four, strength 4, level 2; "abcdefgh" gives 1, level 0, which SetPwdActivity
            // rejects.
            strength = 0;
            if (digitPattern.matcher(pwd).find()) {
                strength++;
            }
            if (lowerPattern.matcher(pwd).find()) {
                strength++;
            }
            if (upperPattern.matcher(pwd).find()) {
                strength++;
            }
            if (symbolPattern.matcher(pwd).find()) {
                strength++;
            }

            levelView.setVisibility(View.VISIBLE);
            // Maps the score to three levels: 3 or 4 classes is level 2, 2 is level 1, and 1 is
            // level 0. A score of 0 (e.g. eight '-' characters) hides the view.
            if (strength>=3) {
                levelView.setPwdLevel(2);
            } else if (strength>=2) {
                levelView.setPwdLevel(1);
            } else if (strength>=1) {
                levelView.setPwdLevel(0);
            } else {
                levelView.setVisibility(View.GONE);
            }

        } else {
            levelView.setVisibility(View.GONE);
        }

    }

    /**
     * Identity comparison: only the back icon instance created in initView matches.
     */
    boolean isBackClick(View v) {
        return v == backView;
    }

    String getPassword() {
        return inputView.getStringText();
    }

    boolean isConfirmClick(View v) {
        return v == confirmButton;
    }

    /**
     * Last value set by updatePwdLevel; it is 0 before any valid-length input.
     */
    int getStrength() {
        return strength;
    }
}
