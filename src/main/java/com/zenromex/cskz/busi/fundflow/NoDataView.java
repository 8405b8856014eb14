/*
 * A LinearLayout that fills itself from one fixed layout resource, usable both from XML through
 * the attribute constructor and from code; the inflated views become its children.
 */
package com.zenromex.cskz.busi.fundflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NoDataView extends LinearLayout {

    private Context context = null;

    public NoDataView(Context context, AttributeSet attrs) {

        super(context, attrs);

        this.context = context;

        inflateLayout(attrs);
    }

    public NoDataView(Context context) {

        super(context);

        this.context = context;

        inflateLayout(null);
    }

    private void inflateLayout(AttributeSet attrs) {

        int resId = 2130903124;
        inflate(context, resId, this);
    }
}
