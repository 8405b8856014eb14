/*
 * Runs each request posted on the event bus. It checks the network, turns the parameters into a
 * signed and encrypted form, posts them through HttpUtil, parses the reply with the request's
 * parseResponse and posts the outcome back on the bus. A reply asking for re-login triggers an
 * automatic login that, on success, resends the original request. register must be called for
 * DispatchSubscriber to receive requests.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.crypto.DesEncryptor;
import com.zenromex.cskz.busi.crypto.SignUtil;
import com.zenromex.cskz.busi.message.AccountBlockedMessage;
import com.zenromex.cskz.busi.message.AutoLoginFailedMessage;
import com.zenromex.cskz.busi.message.LoginExpiredMessage;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.AuthManager;
import com.zenromex.cskz.busi.utils.LoginInfoUtil;
import com.zenromex.cskz.busi.utils.Logger;
import com.zenromex.cskz.busi.utils.PhoneUtil;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 请求处理类
 * 
 */
public class RequestDispatcher {

	public static boolean debugEnabled = false;

	private static String buildJsonString(Map map) {
		StringBuffer sb = new StringBuffer();
		for (Object key : map.keySet()) {
			sb.append("\"" + key + "\"");
			sb.append(":");
			String value = (String) map.get(key); // 转义反斜杠和引号
			// Backslashes are escaped before quotes, so the backslashes added for quotes are not
			// doubled: a"b becomes a\"b. A null value is written as the string "null".
			sb.append("\"" + (value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"")) + "\"");
			sb.append(",");
		}
		String result = sb.toString();
		// Drops the trailing comma. An empty map would make substring(0, -1) throw, but
		// BaseRequest's constructor always adds the common parameters.
		result = result.substring(0, result.toString().length() - 1);
		sb = new StringBuffer();
		sb.append("{").append(result).append("}");
		return sb.toString();
	}
	
	private static List signAndPrepare(List paramList){
		BasicNameValuePair nvp = null;
		Map paramMap=new HashMap();// 待加密参数
		for(int i = 0; i < paramList.size();i++){
			nvp = (BasicNameValuePair)paramList.get(i);
			// Parameters go through a HashMap, so a name added twice keeps its last value. The
			// JSON key order follows the map, not the list.
			paramMap.put(nvp.getName(), nvp.getValue());
			Logger.info(nvp.getName(), nvp.getValue());
		}
		
		AuthManager am = new AuthManager();
		
		String jsonStr = buildJsonString(paramMap);// 待加密参数
		
		String mKey = am.getM();
		String sign = SignUtil.sign(jsonStr, mKey);
		
		String dKey = am.getD();
		String paramStr = DesEncryptor.encrypt(jsonStr, dKey);
		
		// A new list is built, which leaves the request's own paramList unchanged so it can be
		// signed again if the request is resent.
		paramList = new ArrayList();
		paramList.add(new BasicNameValuePair("param", paramStr));
		paramList.add(new BasicNameValuePair("sign", sign));
		paramList.add(new BasicNameValuePair("os", "android"));
		
        Logger.debug("debug_cskz", "paramStr+" + paramStr);
        Logger.debug("debug_cskz", "sign+" + sign);

		return paramList;
	}

	private static final EventSubscriber eventSubscriber = new DispatchSubscriber();

	public static final void register() {
		EventBus.getInstance().register(eventSubscriber);
	}

	static void dispatch(BaseRequest request) {
		if (!PhoneUtil.isNetworkAvailable()) {
			EventBus.getInstance().post(request.parseResponse(ResourceUtil.getString2(2131427330)));

		} else {
			String url = request.getUrl();
			List params = signAndPrepare(request.getParams());
			Logger.info("http方法", url);
			Logger.info("http入参", params.toString());
			String response = HttpUtil.postForm(url, params);
			if (response != null && !response.equals("")) {
				BaseResponse baseResponse = request.parseResponse(response);
				if (baseResponse instanceof LoginWithNextResponse) {
					LoginWithNextResponse loginResponse = (LoginWithNextResponse) baseResponse;
					if (loginResponse.isSuccess()) {
						BaseRequest nextRequest = loginResponse.getNextRequest();
						// The queued request captured the old token when it was built, so it must
						// take the new one before being posted again.
						nextRequest.refreshToken();
						EventBus.getInstance().post(nextRequest);
					} else if (loginResponse.isP00012Error()) {
						SessionHelper.clearSession();
						EventBus.getInstance().post(new LoginExpiredMessage());
					} else {
						EventBus.getInstance().post(new AutoLoginFailedMessage());
					}
				} else if (baseResponse.isBlocked()) {
					SessionHelper.clearSession();
					EventBus.getInstance().post(new AccountBlockedMessage(baseResponse.getMessage()));
				} else if (baseResponse.isRelogin()) {
					handleLoginExpired(request);
				} else {
                    EventBus.getInstance().post(baseResponse);
				}
			} else {
				// A null or empty HTTP result still goes through the request's own parser, via a
				// resource string, so subscribers receive a response of the expected type.
				EventBus.getInstance().post(request.parseResponse(ResourceUtil.getString2(2131427331)));
			}
		}
	}

    // token过期需要重新登录时，自动再次发送一次登录请求或退出到登录页面
    private static void handleLoginExpired(BaseRequest curRequest) {
        String[] loginInfo = LoginInfoUtil.getCredentials();
        // Needs at least two stored entries. The first two are sent together with the current
        // request so it can be replayed after login.
        if (loginInfo != null && loginInfo.length > 1) {
            EventBus.getInstance().post(new LoginWithNextRequest(loginInfo[0], loginInfo[1], curRequest));
        } else {
            SessionHelper.clearSession();
            EventBus.getInstance().post(new LoginExpiredMessage());
        }
    }

}
