/*
 * Request event for unbinding the bank card. It targets the card-modify unbind endpoint under the
 * configured base url and parses the reply into an UnBindCardResponse.
 */
package com.zenromex.cskz.busi.setting;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.request.BaseRequest;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.ui.event.Event;

public class UnBindCardRequest extends BaseRequest implements Event {
	
    @Override
    public BaseResponse parseResponse(String responseText) {
        // Delegates so callers that want the concrete response type can call createResponse
        // directly.
        return createResponse(responseText);
    }

    public UnBindCardResponse createResponse(String responseText) {
        return new UnBindCardResponse(responseText);
    }

    @Override
    public String getUrl() {
        return ServerConfig.getInstance().getBaseUrl() + "/bankCardModify/unBindCrad";
    }
}
