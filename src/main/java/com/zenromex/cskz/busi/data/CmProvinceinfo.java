package com.zenromex.cskz.busi.data;

import android.content.Intent;

import com.zenromex.cskz.busi.utils.StringUtil;

import java.io.Serializable;

/**
 * CmProvinceinfo 省份信息
 */
public class CmProvinceinfo implements Serializable {

    /**
     * Returns null when either extra is absent. Present values are trimmed by the setters, and an
     * empty string still passes this check.
     */
    public static CmProvinceinfo pullFromIntent(Intent intent) {
        String pifCode = intent.getStringExtra("pifCode");
        String pifName = intent.getStringExtra("pifName");
        if (pifCode == null || pifName == null) {
            return null;
        } else {
            CmProvinceinfo data = new CmProvinceinfo();
            data.setPifCode(pifCode);
            data.setPifName(pifName);
            return data;
        }
    }

    private Integer id;

    private String pifName;

    private String pifCode;

    private boolean selected;

    /**
     * 获取：ID
     * 
     * @return ID
     */
    public Integer getId() {
        return id;
    }

    /**
     * 获取：省份编码
     * 
     * @return 省份编码
     */
    public String getPifCode() {
        return pifCode;
    }

    /**
     * 获取：省份名称
     * 
     * @return 省份名称
     */
    public String getPifName() {
        return pifName;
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
     * 当前省是否能够被放在 Intent 中传递。
     * 
     * @return 当前省是否能够被放在 Intent 中传递。
     */
    public boolean isValidToIntentTransfer() {
        return !StringUtil.isEmpty(this.pifCode) && !StringUtil.isEmpty(this.pifName);
    }

    /**
     * 将 bean 完全放置到 Intent 中。
     * 
     * @param intent
     *            目标 Intent。
     */
    public void pushToIntent(Intent intent) {
        intent.putExtra("pifCode", pifCode);
        intent.putExtra("pifName", pifName);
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
     * 设置：省份编码
     * 
     * @param pifCode
     *            省份编码
     */
    public void setPifCode(String pifCode) {
        // Trims surrounding spaces. A blank string becomes "" and null stays null.
        this.pifCode = pifCode == null ? null : pifCode.trim();
    }

    /**
     * 设置：省份名称
     * 
     * @param pifName
     *            省份名称
     */
    public void setPifName(String pifName) {
        this.pifName = pifName == null ? null : pifName.trim();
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
