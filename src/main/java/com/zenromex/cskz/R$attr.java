package com.zenromex.cskz;

/**
 * Attribute IDs, type byte 0x01. For example, bottomSheetStyle is 2130771968 = 0x7F010000. Entries
 * are grouped the way the R$styleable arrays list them, so each array's IDs are consecutive and
 * ascending. The BottomSheet group takes entries 0 to 11 and the CircleImageView group takes 34 to
 * 36.
 */
public final class R$attr {
    public static final int animate = 2130771987;
    public static final int aspect = 2130771995;
    public static final int border_color = 2130772003;
    public static final int border_overlay = 2130772004;
    public static final int border_width = 2130772002;
    public static final int bottomSheetStyle = 2130771968;
    public static final int bs_closeDrawable = 2130771978;
    public static final int bs_collapseListIcons = 2130771979;
    /**
     * 背景
     */
    public static final int bs_dialogBackground = 2130771969;
    public static final int bs_dividerColor = 2130771971;
    public static final int bs_gridItemTitleTextAppearance = 2130771975;
    /**
     * 标题文本外观
     */
    public static final int bs_listItemTitleTextAppearance = 2130771974;
    public static final int bs_listStyle = 2130771970;
    public static final int bs_moreDrawable = 2130771976;
    public static final int bs_moreText = 2130771977;
    /**
     * 多列
     */
    public static final int bs_numColumns = 2130771972;
    /**
     * 标题外观
     */
    public static final int bs_titleTextAppearance = 2130771973;
    /**
     * R$id.check uses the same name, but its value is 2131296474 with type byte 0x09, so the two
     * are not interchangeable.
     */
    public static final int check = 2130771985;
    public static final int hint = 2130771990;
    public static final int iconFloat = 2130771986;
    public static final int isdel = 2130771994;
    public static final int leftIcon = 2130771992;
    public static final int lock9_lineColor = 2130771998;
    public static final int lock9_lineWidth = 2130771999;
    public static final int lock9_nodeOnSrc = 2130771997;
    public static final int lock9_nodeSrc = 2130771996;
    public static final int lock9_padding = 2130772000;
    public static final int lock9_spacing = 2130772001;
    /**
     * This value is read back through R$styleable.CustomAttributes at index 1, and min sits at
     * index 2.
     */
    public static final int max = 2130771981;
    public static final int min = 2130771982;
    public static final int progress = 2130771984;
    public static final int rippleColor = 2130771989;
    public static final int rippleSpeed = 2130771988;
    public static final int safeinput = 2130771993;
    public static final int showNumberIndicator = 2130771980;
    public static final int textSize = 2130771991;
    public static final int value = 2130771983;
}
