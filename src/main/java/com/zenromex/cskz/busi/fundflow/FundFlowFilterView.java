/*
 * A vertical column of buttons, one for each of five fund-flow types: ALL, CHONGZHI, TIXIAN, TOUZI
 * and JIESUAN. A click on any button reports that button's type to the registered
 * OnTypeFilterListener. The list presenter places this view in a FilterPopupWindow and registers
 * the list activity as the listener.
 */
package com.zenromex.cskz.busi.fundflow;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class FundFlowFilterView extends LinearLayout implements View.OnClickListener {

    private Context context = null;
    private OnTypeFilterListener typeListener;
    
    public FundFlowFilterView(Context context) {
        super(context);
        
        this.context = context;
        
        initViews();
    }
    
    /**
     * Each button is tagged with its type, which onClick reads back to learn what was chosen.
     */
    private Button createTypeButton(FundFlowType fundFlowType) {
        // 创建按钮
        Button btn = new Button(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        btn.setLayoutParams(lp);
        btn.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        btn.setBackgroundResource(2130837518);
        
        int padding = (int)context.getResources().getDimension(2131230726);
        btn.setPadding(padding, padding, padding, padding);
        
        btn.setTextColor(context.getResources().getColor(2131165216));
        btn.setText(fundFlowType.getDisplayText());
        // getDimension returns pixels, so the text size unit is set to pixels to avoid scaling the
        // value a second time.
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(2131230753));
        btn.setOnClickListener(this);
        
        btn.setTag(fundFlowType);
        
        return btn;
    }
    
    private void initViews() {
        
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        setOrientation(LinearLayout.VERTICAL);
        
        // 添加按钮项
        this.addView(createTypeButton(FundFlowType.ALL));
        // The call order fixes the button order from the top; the remaining types are not offered
        // in this view.
        this.addView(createTypeButton(FundFlowType.CHONGZHI));
        this.addView(createTypeButton(FundFlowType.TIXIAN));
        this.addView(createTypeButton(FundFlowType.TOUZI));
        this.addView(createTypeButton(FundFlowType.JIESUAN));
    }
    
    @Override
    public void onClick(View v) {

        if (v.getTag() == null || !(v.getTag() instanceof FundFlowType)) {
            return;
        }
        
        // Without a listener a click does nothing.
        if (typeListener != null) {
            typeListener.onTypeSelected((FundFlowType)v.getTag());
        }
    }
    
    public void setOnTypeFilterListener(OnTypeFilterListener listener) {
        
        this.typeListener = listener;
    }
}
