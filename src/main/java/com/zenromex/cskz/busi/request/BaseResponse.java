/*
 * Common reply parser that reads the "code" and "msg" header and, when "data" holds an object,
 * keeps it in dataJson for subclasses. Subclasses call super(data) first and must check dataJson
 * for null, because header-only or boolean replies leave it null. RequestDispatcher routes replies
 * with isSuccess, isRelogin and isBlocked.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.utils.Logger;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.ui.event.Event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共响应格式
 * 
 */
public abstract class BaseResponse implements Event {
    protected String requestUrl = null;
    protected JSONObject dataJson = null; //真正的返回数据
    protected String code = null; //状态码
    protected String message = null; //提示信息

    /**
     * Leaves code, message and dataJson null. Subclasses that use it set code and message
     * themselves.
     */
    public BaseResponse() {

    }

	/**
	 * @param data 包含消息头code、msg
	 */
	public BaseResponse(String data) {
        Logger.info("http返回", data);
        if (StringUtil.isEmpty(data)) {
            // An empty reply is replaced by a resource string and parsed as if the server had sent
            // it.
            data = ResourceUtil.getString2(2131427331);
        }
        try {
            JSONObject jsonHead = new JSONObject(data);
            parseHeader(jsonHead); // 消息头
        } catch (JSONException e) {
            // When the reply is not JSON, the header is taken from another resource string, so
            // code and message are still set.
            String dataStr = ResourceUtil.getString2(2131427332);
            if (dataStr != null) {
                try {
                    JSONObject jsonHead = new JSONObject(dataStr);
                    parseHeader(jsonHead); // 消息头
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            e.printStackTrace();
        }
        // 有的返回只有消息头code、msg，无消息体
        try {
            // The body is parsed separately, so a header-only or non-JSON reply just leaves
            // dataJson null.
            JSONObject jsonBody = new JSONObject(data);
            parseData(jsonBody); // 消息体
        } catch (JSONException e) {}

	}

	public BaseResponse(String data,String requestUrl){
		this(data);
		this.requestUrl= requestUrl;
	}

    private void parseHeader(JSONObject jsonObject) throws JSONException {
        code = getStringField(jsonObject, "code");
        if(StringUtil.isEmpty(code)){
            // A missing or empty code becomes "L100", which none of the status checks match.
            code = "L100";
        }
        message = getStringField(jsonObject, "msg");
    }


    private void parseData(JSONObject jsonObject) throws JSONException {
        String data = getStringField(jsonObject, "data");
        // The text test drops absent, empty, "true" and "false" data. Any other value must be a
        // JSON object, or getObjectField throws and the constructor silently ignores it.
        if (!StringUtil.isEmpty(data) && !data.equals("true") && !data.equals("false")) {
            dataJson = getObjectField(jsonObject, "data");
        }
    }

    protected String getStringField(JSONObject jsonObject, String name) throws JSONException {
        return jsonObject.has(name) ? jsonObject.getString(name) : null;
    }

    protected JSONObject getObjectField(JSONObject jsonObject, String name) throws JSONException {
       return jsonObject.has(name) ? jsonObject.getJSONObject(name) : null;
    }

	public boolean isSuccess() {
		return StringUtil.isEmpty(code) ? false : code.equals("C00000");
	}

	public boolean isRelogin() {
        return StringUtil.isEmpty(code) ? false : code.equals("W00020");
	}

	public boolean isBlocked() {
        return StringUtil.isEmpty(code) ? false : code.equals("M00012");
	}

	public String getMessage() {
		return StringUtil.isEmpty(message) ? ResourceUtil.getString2(2131427409) : message;
	}

	public String getRequestUrl() {
		return requestUrl;
	}
}
