/*
 * Builds the success screen shown after an account setting change. It sets the activity's content
 * layout, wires the back icon and two buttons to the activity as click listener, and fills the
 * title, message and button labels from an integer action code. The activity then asks the
 * is...Button methods which view was clicked. These checks compare by identity against the views
 * found here.
 */
package com.zenromex.cskz.busi.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

public class SetSuccessView extends LoadingDialog{
	private SetSuccessActivity activity = null;
	private NavigationBar navigationBar = null;
	private View rightButton = null;
	private TextView messageText = null;
	private Button viewProductButton = null;
	private Button topUpButton = null;
	
	public SetSuccessView(SetSuccessActivity activity, int action){
		super(activity);
		this.activity = activity;
		// Until this runs, the button fields are null and every is...Button check returns false
		// for a non-null view.
		configureContent(action);
	}
	private void configureContent(int action){
		
		activity.setContentView(R.layout.setting_account_success);
		
		navigationBar = (NavigationBar)activity.findViewById(R.id.account_success_navigation);
		rightButton = navigationBar.addBackIcon();
		rightButton.setOnClickListener(activity);
		
		messageText = (TextView)activity.findViewById(R.id.account_success_text);
		viewProductButton = (Button)activity.findViewById(R.id.account_success_view_product);
		topUpButton = (Button)activity.findViewById(R.id.account_success_topup);
		
		viewProductButton.setOnClickListener(activity);
		topUpButton.setOnClickListener(activity);
		
		// the action code chooses which success message is shown
		switch(action){
		// Codes 2 and 6 keep the second button visible, relabelled "go top up" and "set payment
		// password". Every other listed code hides it. An unlisted code leaves the layout's
		// default texts and visibility unchanged.
		case 1:
			navigationBar.setTitle("重置登录密码成功");
			messageText.setText("重置登录密码成功，请牢记!");
			viewProductButton.setText("查看理财产品");
			topUpButton.setVisibility(View.GONE);
			break;
		case 2:
			navigationBar.setTitle("重置支付密码成功");
			messageText.setText("重置支付密码成功，请牢记!");
			viewProductButton.setText("查看理财产品");
			topUpButton.setText("去充值");
			break;
		case 3:
			navigationBar.setTitle("找回登录密码成功");
			messageText.setText("找回登录密码成功，请牢记!");
			viewProductButton.setText("查看理财产品");
			topUpButton.setVisibility(View.GONE);
			break;
		case 4:
			navigationBar.setTitle("修改手机号成功");
			messageText.setText("手机号修改成功，请牢记!");
			viewProductButton.setText("查看理财产品");
			topUpButton.setVisibility(View.GONE);
			break;
		case 5:
			navigationBar.setTitle("设置支付密码成功");
			messageText.setText("设置支付密码成功，请牢记!");
			viewProductButton.setText("查看理财产品");
			topUpButton.setVisibility(View.GONE);
			break;
		case 6:
			navigationBar.setTitle("快捷绑卡成功");
			messageText.setText("您已成功绑卡!");
			viewProductButton.setText("查看理财产品");
			topUpButton.setText("设置支付密码");
			break;
		case 7:
			navigationBar.setTitle("修改绑卡成功!");
			messageText.setText("您已成功绑卡!");
			viewProductButton.setText("查看理财产品");
			topUpButton.setVisibility(View.GONE);
			break;
		}	
		
	}
	
	/**
	 * Identity comparison: true only for the exact view instance found in configureContent.
	 */
	boolean isViewProductButton(View view){
		return viewProductButton == view;
	}
	
	boolean isTopUpButton(View view){
		return topUpButton == view;
	}

	boolean isBackButton(View view){
		return rightButton == view;
	}
	
}
