/*
 * Builds the contact screen inside the owning activity. It sets the layout, adds a back icon to
 * the navigation bar and fills a pull list with three fixed items, with the activity wired as
 * every listener. Pulling in either direction is disabled, which matches the activity's empty
 * refresh and load callbacks. The activity keeps this object and asks it, through isBackButton,
 * whether a click came from the back icon.
 */
package com.zenromex.cskz.busi.contactus;

import android.view.View;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.view.item.ItemAdapter;
import com.zenromex.cskz.busi.view.item.ItemDefine;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.busi.view.pulllist.PullListView;
import com.zenromex.cskz.ui.base.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * ContactUsView 联系我们 View
 */
public class ContactUsView extends LoadingDialog {
    // 主控 Activity
    private ContactUsActivity activity = null;
    // 列表
    private PullListView listView = null;
    // 列表适配器
    private ItemAdapter adapter = null;
    // 导航栏
    private NavigationBar navigationBar = null;
    // 回退按钮
    private View backButton = null;
    
    /**
     * activity must be assigned before initViews, which uses it to set the content view and
     * wire listeners.
     */
    public ContactUsView(ContactUsActivity activity) {
        super(activity);
        this.activity = activity;
        initViews();
    }    

    public void initViews() {
        // The layout is set first so that the views looked up below exist in the activity.
        this.activity.setContentView(R.layout.contactus_activity);

        // 导航栏
        navigationBar = (NavigationBar) findView(R.id.nbNavigationBarconsult);
        navigationBar.setTitle(R.string.X0000002);
        backButton = navigationBar.addBackIcon();
        backButton.setOnClickListener(activity);

        // 联系我们列表
        listView = (PullListView) findView(R.id.plvContactUsList);
        listView.setOnItemClickListener(activity);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(activity);
        adapter = new ItemAdapter(activity);
        // List order sets display order only; the activity branches on the item itself, so entries
        // can be reordered without touching the click handling.
        List<ItemDefine> items = new ArrayList<ItemDefine>(3);
        items.add(ItemDefine.KEFU_PHONE);
        items.add(ItemDefine.KEFU_MAIL);
        items.add(ItemDefine.KEFU_ONLINE);
        adapter.setItems(items);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(false);
    }
    
    boolean isBackButton(View v) {
        // Compares identity with the view returned by addBackIcon; before initViews runs,
        // backButton is null, so any non-null view gives false.
        return v == backButton;
    }    
}
