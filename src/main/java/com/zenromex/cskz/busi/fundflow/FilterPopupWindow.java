/*
 * A popup window with a fixed width taken from a dimension resource and a height sized to its
 * measured content, dropped down below an anchor and shifted right by the screen width.
 */
package com.zenromex.cskz.busi.fundflow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.zenromex.cskz.busi.utils.PhoneUtil;

public class FilterPopupWindow extends PopupWindow {
    
    private Context context = null;
    private int screenWidth = 480, popupWidth = 300;

    public FilterPopupWindow(Context context) {
        super(context);
        
        this.context = context;
        
        initPopup();
    }
    
    private void initPopup() {

        // Replaces the 480 and 300 defaults; the first element of the screen size is taken as the
        // width.
        screenWidth = PhoneUtil.getScreenSize()[0];
        popupWidth = (int)this.context.getResources().getDimension(2131230787);
        
        setOutsideTouchable(true);
        setFocusable(true);
    }
    
    public void setContent(View v) {
        
        setContentView(v);
        
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        
        setWidth(popupWidth);
        // Height is the content's unspecified-measure height plus 12 pixels.
        setHeight(v.getMeasuredHeight() + 12);
    }
    
    public void showBelow(View parent) {
        
        // The x offset is screen width minus popup width, for example 1080 - 400 = 680, so an
        // anchor at the left edge puts the popup against the right edge; setContent must run first
        // so getWidth is set.
        showAsDropDown(parent, screenWidth - getWidth(), 0);
    }

}
