/*
 * Bridge that page script calls through the name in NAME. It hands login data only to pages from
 * the configured server, and turns page signals into EventBus posts for the loan list, recharge,
 * card binding and risk assessment. Its methods run on the WebView's bridge thread, so UI work
 * goes through runOnUiThread.
 */
package com.zenromex.cskz.busi.view.browser;

import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.request.ChargeQueryRequest;
import com.zenromex.cskz.busi.main.ClearTopRouteAction;
import com.zenromex.cskz.busi.main.NotifyLoginedSideViewUpdateMsg;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.LoginInfoUtil;
import com.zenromex.cskz.busi.utils.PhoneUtil;
import com.zenromex.cskz.ui.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS与Android交互，注意此类不能被混淆，否则没办法用
 */
public class JsObject {

    static final String NAME = "androidjs";

    BrowserActivity mActivity = null;

    public JsObject(BrowserActivity activity) {
        mActivity = activity;
    }

    /**
     * Android与js交互，获得登录用户的信息
     */
    @JavascriptInterface
    public String getUserInfo() {

        JSONObject jsonObject = new JSONObject();
        // 登录信息只给本应用服务器的页面（协议、主机和端口相同）
        String pageUrl = ((BrowserViewHolder) mActivity.loadingDialog).pageUrl;
        // A null pageUrl becomes Uri.EMPTY, whose null scheme fails the comparison below.
        Uri page = pageUrl == null ? Uri.EMPTY : Uri.parse(pageUrl), server = Uri.parse(ServerConfig.getInstance().getBaseUrl());
        // Scheme and host:port must match the base URL: a page with a different path passes, and
        // one on a different port gets "{}".
        if (!server.getScheme().equals(page.getScheme()) || !server.getEncodedAuthority().equals(page.getEncodedAuthority())) {
            return jsonObject.toString();
        }
        try {
            jsonObject.put("token", AccountManager.getInstance().getData().getToken());
            // Element 0 is the username and element 1 the password.
            jsonObject.put("username", LoginInfoUtil.getCredentials()[0]);
            jsonObject.put("pwd", LoginInfoUtil.getCredentials()[1]);
            jsonObject.put("sourceId", PhoneUtil.getUniqueId());

        } catch (JSONException e) {

            // On failure, the fields put so far are still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Android与js交互，跳转到借款列表
     */
    @JavascriptInterface
    public void getLoanList() {
        EventBus.getInstance().post(new ClearTopRouteAction(mActivity, true));
        mActivity.finish();
    }


    /**
     * Android与js交互，跳转到充值
     */
    @JavascriptInterface
    public void getRecharge() {

        // Registered before the request is posted, so the handler already exists when a reply is
        // delivered.
        EventBus.getInstance().register(new ChargeQueryHandler(this));
        mActivity.runOnUiThread(new RechargeRunnable(this));

        EventBus.getInstance().post(new ChargeQueryRequest(NAME));


    }

    /*
    Android与js交互 绑卡成功之后，通知侧边栏更新
     */
    @JavascriptInterface
    public void bindCardSuccess() {

        EventBus.getInstance().post(new NotifyLoginedSideViewUpdateMsg(NotifyLoginedSideViewUpdateMsg.UpdateFrom.UpdateFromServer));
    }

    /**
     * 风险评估的接口
     *
     */
    @JavascriptInterface
    public void riskAssessmentFinished(String result) {

        // The result string is passed on unchanged inside RiskAssessmentEvent.
        EventBus.getInstance().post(new RiskAssessmentEvent(result));
    }

}
