package com.zenromex.cskz.busi.data;

import com.zenromex.cskz.busi.crypto.SignUtil;
import com.zenromex.cskz.busi.utils.AmountFormatter;
import com.zenromex.cskz.busi.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BannerData Banner 数据结构
 */
public class BannerData {
    /**
     * 描述：Banner 的 URL
     */
    private String bannerPic = null;
    /**
     * 描述：Banner 的标题
     */
    private String bannerTitle = null;
    /**
     * 描述：动作代码
     */
    private int triggerType = 0;
    /**
     * 描述：动作参数
     */
    private String triggerContent = null;

    /**
     * 获取 Banner 的 URL
     */
    public String getBannerPic() {
        return this.bannerPic;
    }

    /**
     * 获取 Banner 的标题
     */
    public String getBannerTitle() {
        return this.bannerTitle;
    }

    /**
     * 获取动作参数
     */
    public String getTriggerContent() {
        return this.triggerContent;
    }

    /**
     * 从 Json 对象中解析出一个 BANNER 数据
     *
     * @param object
     *            Json 对象
     * @throws JSONException
     */
    public void parseFromJson(JSONObject object) throws JSONException {
        if (object != null) {
            if (object.has("bannerPic")) {
                this.bannerPic = object.getString("bannerPic");
            }
            if (object.has("bannerTitle")) {
                this.bannerTitle = object.getString("bannerTitle");
            }
            if (object.has("triggerType")) {
                // triggerType is read as a string and converted by AmountFormatter.parseInt, so
                // JSON numbers and numeric strings are both accepted.
                this.triggerType = AmountFormatter.parseInt(object.getString("triggerType"));
            }
            if (object.has("triggerContent")) {
                this.triggerContent = object.getString("triggerContent");
            }
        }
    }

    /**
     * 获取经 SignUtil 处理后的 Banner URL，bannerPic 为空时返回 null
     */
    public String getBannerUrl() {
        return StringUtil.isEmpty(this.bannerPic)?null: SignUtil.sign(this.bannerPic);
    }
    
    /**
     * 是否能接受点击响应。
     * 
     * @return 是否能接受点击响应。
     */
    public boolean isEnabled() {
        // Banner 不可点击
        return false;
    }
}
