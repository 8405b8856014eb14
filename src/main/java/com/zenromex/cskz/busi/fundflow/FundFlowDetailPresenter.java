/*
 * Builds and fills the detail screen. The constructor sets the activity's layout, adds a back icon
 * whose clicks go to the activity, and looks up the four text views; showDetail then writes a
 * FundFlowDetail into them. Extending LoadingDialog lets the activity keep it in its
 * loading-dialog slot.
 */
package com.zenromex.cskz.busi.fundflow;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

public class FundFlowDetailPresenter extends LoadingDialog {

    private FundFlowDetailActivity activity = null;
    private NavigationBar navBar = null;
    private View backButton = null;
    private TextView typeNameView = null;
    private TextView amountView = null;
    private TextView timeView = null;
    private TextView commentView = null;

    
    public FundFlowDetailPresenter(FundFlowDetailActivity activity) {
        super(activity);
        
        this.activity = activity;
        
        initViews();
    }
    
    private void initViews() {
        
        this.activity.setContentView(2130903065);
        navBar = (NavigationBar)this.activity.findViewById(2131296387);
        navBar.setTitle(2131427606);
        backButton = navBar.addBackIcon();
        backButton.setOnClickListener(this.activity);
        
        typeNameView = (TextView)this.activity.findViewById(2131296392);
        amountView = (TextView)this.activity.findViewById(2131296393);
        timeView = (TextView)this.activity.findViewById(2131296395);
        commentView = (TextView)this.activity.findViewById(2131296394);
    }
    
    public View getBackButton() {
        
        return backButton;
    }

    public void showDetail(FundFlowDetail detail) {
        
        if (detail == null) {
            return;
        }
        
        typeNameView.setText(detail.typeName);
        amountView.setText(detail.amount);
        timeView.setText(detail.tradeTime);
        
        // The comment view is written only when there is a comment; otherwise it keeps whatever
        // text it already had.
        if(!StringUtil.isEmpty(detail.tradeComment)){
            // Splits on the full-width semicolon and puts each piece on its own line, then appends
            // a string resource and the trade time. For example, "a；b" with time T becomes
            // "a<br>b<br>" + label + "T<br>", which Html.fromHtml renders as three lines.
            String[] strings = detail.tradeComment.split("；");
            if (strings != null && strings.length > 0) {
                StringBuffer sb = new StringBuffer();
                for (String string : strings) {
                    sb.append(string);
                    sb.append("<br>");
                }

                sb.append(this.activity.getString(2131427608));
                sb.append(detail.tradeTime);
                sb.append("<br>");
                commentView.setText(Html.fromHtml(sb.toString()));
            }
        }
    }
}
