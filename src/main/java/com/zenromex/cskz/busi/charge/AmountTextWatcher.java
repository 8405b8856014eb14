/*
 * Limits the charge amount field to two decimal places as the user types.
 */
package com.zenromex.cskz.busi.charge;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher
        implements TextWatcher
{
    final ChargeView view;

    AmountTextWatcher(ChargeView view)
    {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // keep at most two digits after the decimal point
        String text = s.toString();
        int index = text.indexOf(".");
        // For "12.345" the point is at 2 and three digits follow, so delete(5, 6) drops the third
        // decimal; changing the Editable runs this watcher again, so a longer paste loses one
        // extra digit per pass.
        if ((index > 0) && (text.length() - index - 1 > 2))
        {
            s.delete(index + 3, index + 4);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
