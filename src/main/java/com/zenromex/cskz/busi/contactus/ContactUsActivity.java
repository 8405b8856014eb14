/*
 * Shows a contact screen with three fixed entries and reacts to taps on them. The phone and mail
 * entries hand off to system apps. The online entry shows a busy indicator and posts an
 * OnlineServiceHostRequest on the event bus, and serviceResultListener handles the response. The
 * view built in onCreate is stored in the inherited loadingDialog field and read back by onClick,
 * so onCreate must run first. The result listener is registered in onCreate and unregistered in
 * onReleaseResources, which ties its lifetime to this activity.
 */
package com.zenromex.cskz.busi.contactus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenromex.cskz.busi.request.OnlineServiceHostRequest;
import com.zenromex.cskz.busi.view.item.ItemDefine;
import com.zenromex.cskz.busi.view.pulllist.PullListener;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;
import com.zenromex.cskz.ui.base.BaseActivity;

/**
 * ContactUsActivity 联系我们 Activity
 */
public class ContactUsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullListener {
    /**
     * Activity 启动器。
     */
    private static final EventSubscriber launchListener = new ContactUsLauncher();

    /**
     * 服务器调用结果监听器：在线客服。
     */
    private final EventSubscriber serviceResultListener = new ServiceResultListener(this);

    /**
     * 注册此 Activity。
     */
    public static final void register() {
        // Registers the class-wide launcher so that ContactUsNavigator events posted on the bus
        // can start this activity; it must run before any such event is posted.
        EventBus.getInstance().register(ContactUsActivity.launchListener);
    }

    @Override
    public void onRefresh() {
        // 禁止下拉刷新
    }

    @Override
    public void onLoadMore() {
        // 禁止上拉加载更多
    }

    @Override
    public void onClick(View v) {
        // 点击回退键直接退出
        ContactUsView view = (ContactUsView) loadingDialog;
        // Only the navigation bar's back icon is matched; any other click routed here is ignored.
        if (view.isBackButton(v)) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the view sets the content view and wires this activity as the click, item-click
        // and pull listener, so it must come after super.onCreate.
        loadingDialog = new ContactUsView(this);
        registerBusListener(serviceResultListener);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Items that are not ItemDefine values are ignored, and the switch keys on the item itself
        // rather than on its position.
        Object item = parent.getItemAtPosition(pos);
        if (item instanceof ItemDefine) {
            switch ((ItemDefine) item) {
            case KEFU_PHONE:
                // 拨打客服电话
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:5550123")));
                break;
            case KEFU_MAIL:
                // 发送邮件
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:service@support.example")));
                break;
            case KEFU_ONLINE:
                // 打开在线客服页面
                getUiHelper().show();
                postBusEvent(new OnlineServiceHostRequest());
                break;
            default:
                break;
            }
        }
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        unregisterBusListener(serviceResultListener);
    }
}
