/*
 * Builds the about-us screen for AboutUsActivity: it sets the layout, adds a titled navigation bar
 * with a back icon, and fills a pull list with fixed menu rows plus a headline header. The
 * activity is wired in as the click, item-click and pull listener, so all user input flows back to
 * it.
 */
package com.zenromex.cskz.busi.aboutus;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.view.item.ItemAdapter;
import com.zenromex.cskz.busi.view.item.ItemDefine;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.busi.view.pulllist.PullListView;
import com.zenromex.cskz.ui.base.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AboutUsPresenter extends LoadingDialog {
	
	private AboutUsActivity activity = null;
	private PullListView listView = null;
	private ItemAdapter adapter = null;
	private NavigationBar navigationBar = null;
	private View rightView = null;

	public AboutUsPresenter(AboutUsActivity activity) {
		super(activity);
		this.activity = activity;

		initViews();
	}

	public void initViews() {
		activity.setContentView(R.layout.activity_aboutus);

		navigationBar = (NavigationBar)findView(R.id.aboutus_navigation_bar);
		navigationBar.setTitle(R.string.aboutus);
		// Kept so isBackButton can recognise clicks on this icon; the activity itself is the click
		// listener.
		rightView = navigationBar.addBackIcon();
		rightView.setOnClickListener(activity);
		
		listView = (PullListView)findView(R.id.listview);
		listView.setOnItemClickListener(activity);
		// Both load-more and pull refresh are disabled, which is why the activity's pull callbacks
		// are empty.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(activity);
		adapter=new ItemAdapter(activity);
		List<ItemDefine> items = new ArrayList<ItemDefine>(3);
		items.add(ItemDefine.HELPCENTER);
		items.add(ItemDefine.FORNEW);
		items.add(ItemDefine.ContactUs);
		items.add(ItemDefine.About);
		// Version is listed last; the update result edits that shared row in place, so
		// refreshAdapter alone redraws it.
		items.add(ItemDefine.Version);
		adapter.setItems(items);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(false);

		View headerView = LayoutInflater.from(activity).inflate(
				R.layout.item_headline, null);
		((TextView) headerView.findViewById(R.id.headline_name))
				.setText(ResourceUtil.getString2(R.string.versionUpdate));

		listView.addHeaderView(headerView);
	}
	
	boolean isBackButton(View v) {
		// Matches by identity against the back icon created in initViews.
		return v == rightView;
	}
	
	public void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}
}
