/*
 * Connects a password field to SetPwdPresenter so the password level is recomputed after every
 * edit; beforeTextChanged and onTextChanged are left empty.
 */
package com.zenromex.cskz.busi.setting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the strength meter of SetPwdPresenter on every change of the password.
 */
class InnerTextWatcher implements TextWatcher {
    final SetPwdPresenter presenter;

    InnerTextWatcher(SetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called with the field already updated, for deletions and a full clear as well as typing.
        presenter.updatePwdLevel();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
