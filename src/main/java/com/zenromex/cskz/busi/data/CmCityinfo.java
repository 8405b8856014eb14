package com.zenromex.cskz.busi.data;

import android.content.Intent;

import com.zenromex.cskz.busi.utils.StringUtil;

import java.io.Serializable;

/**
 * CmCityinfo 城市信息
 */
public class CmCityinfo implements Serializable {

    /**
     * Returns null when either extra is absent. Present values are trimmed by the setters, and an
     * empty string still passes this check.
     */
    public static CmCityinfo pullFromIntent(Intent intent) {
        String citCode = intent.getStringExtra("citCode");
        String citName = intent.getStringExtra("citName");
        if (citCode == null || citName == null) {
            return null;
        } else {
            CmCityinfo data = new CmCityinfo();
            data.setCitCode(citCode);
            data.setCitName(citName);
            return data;
        }
    }

    private Integer id;

    private String citCode;

    private String citName;

    private String citProvince;

    private boolean selected;

    /**
     * 获取：城市代码
     * 
     * @return 城市代码
     */
    public String getCitCode() {
        return citCode;
    }

    /**
     * 获取：城市中文名
     * 
     * @return 城市中文名
     */
    public String getCitName() {
        return citName;
    }

    /**
     * 获取：省代码
     * 
     * @return 省代码
     */
    public String getCitProvince() {
        return citProvince;
    }

    /**
     * 获取：ID
     * 
     * @return ID
     */
    public Integer getId() {
        return id;
    }

    /**
     * 是否选中当前条目。
     * 
     * @return 是否选中当前条目。
     */
    public boolean isSelected() {
        return this.selected;
    }

    /**
     * 当前城市是否能够被放在 Intent 中传递。
     * 
     * @return 当前城市是否能够被放在 Intent 中传递。
     */
    public boolean isValidToIntentTransfer() {
        return !StringUtil.isEmpty(this.citCode) && !StringUtil.isEmpty(this.citName);
    }

    /**
     * 将 bean 完全放置到 Intent 中。
     * 
     * @param intent
     *            目标 Intent。
     */
    public void pushToIntent(Intent intent) {
        intent.putExtra("citCode", citCode);
        intent.putExtra("citName", citName);
    }

    /**
     * 设置：城市代码
     * 
     * @param citCode
     *            城市代码
     */
    public void setCitCode(String citCode) {
        // Trims surrounding spaces, for example " 010 " becomes "010". A blank string becomes ""
        // and null stays null.
        this.citCode = citCode == null ? null : citCode.trim();
    }

    /**
     * 设置：城市中文名
     * 
     * @param citName
     *            城市中文名
     */
    public void setCitName(String citName) {
        this.citName = citName == null ? null : citName.trim();
    }

    /**
     * 设置：省代码
     * 
     * @param citProvince
     *            省代码
     */
    public void setCitProvince(String citProvince) {
        this.citProvince = citProvince == null ? null : citProvince.trim();
    }

    /**
     * 设置：ID
     * 
     * @param id
     *            ID
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 设置当前条目是否选中。
     * 
     * @param selected
     *            当前条目是否选中。
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
