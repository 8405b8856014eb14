/*
 * Builds the settings screen. It sets the layout, routes clicks, item clicks and pull-list
 * callbacks to the activity, and fills the item list from login state and user status. The
 * activity later uses isActionButton and isRightView to tell clicked views apart. removeUnBindCard
 * drops that entry from the list and refreshes the adapter.
 */
package com.zenromex.cskz.busi.setting;

import android.view.View;
import android.widget.Button;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.UserStatusUtil;
import com.zenromex.cskz.busi.view.item.ItemAdapter;
import com.zenromex.cskz.busi.view.item.ItemDefine;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.busi.view.pulllist.PullListView;
import com.zenromex.cskz.ui.base.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SettingListPresenter extends LoadingDialog{
	private SettingActivity activity = null;
	private PullListView listView = null;
	private ItemAdapter adapter = null;
	private Button actionButton = null;
	private NavigationBar navigationBar = null;
	private View rightView = null;
	private List items;
	
	public SettingListPresenter(SettingActivity activity){
		super(activity);
		this.activity = activity;
		initViews();
		
	}
	public void initViews() {
		
		activity.setContentView(R.layout.setting_layout);
		navigationBar = (NavigationBar)findView(R.id.setting_navigation);
		navigationBar.setTitle(R.string.setting_title);
		rightView = navigationBar.addBackIcon();
		rightView.setOnClickListener(activity);
		actionButton = (Button) findView(R.id.setting_action_button);
		actionButton.setOnClickListener(activity);
		listView = (PullListView) findView(R.id.setting_list);
		listView.setOnItemClickListener(activity);
		listView.setOnItemLongClickListener(activity);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(activity);
		adapter = new ItemAdapter(activity);

		// removeUnBindCard later edits this list and then notifies the adapter. The capacity 3 is
		// only an initial size, since a logged-in Ready user gets four items.
		items = new ArrayList(3);

		if(SessionHelper.isLoggedIn()) {
			items.add(ItemDefine.ResetPhone);
			items.add(ItemDefine.ResetLoginPwd);
			actionButton.setVisibility(View.VISIBLE);
			// Item sets by status: NeedToSetPayPwd adds UnBindCard, Ready adds ResetPayPwd and
			// UnBindCard, and NeedToBindCard adds BindCard. Any other status keeps only the two
			// reset items.
			if(UserStatusUtil.getInstance().getStatus() == UserStatusUtil.Status.NeedToSetPayPwd) {			
				items.add(ItemDefine.UnBindCard);
			}
			if(UserStatusUtil.getInstance().getStatus() == UserStatusUtil.Status.Ready) {			
				items.add(ItemDefine.ResetPayPwd);
				items.add(ItemDefine.UnBindCard);			
			}
			if(UserStatusUtil.getInstance().getStatus() == UserStatusUtil.Status.NeedToBindCard) {			
				items.add(ItemDefine.BindCard);
			}
			
		} else {
			// Logged out: the action button is hidden and the list stays empty.
			actionButton.setVisibility(View.GONE);
		}

		adapter.setItems(items);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(false);

	}
	boolean isActionButton(View view){
		return view == actionButton;
	}
	
	public void removeUnBindCard(){
		// Guarded so the adapter is refreshed only when the entry was present; a second call
		// changes nothing.
		if(items.contains(ItemDefine.UnBindCard)){
			items.remove(ItemDefine.UnBindCard);
			adapter.notifyDataSetChanged();
		}
	}
	boolean isRightView(View  view){
		return view == rightView;
	}
}
