package com.zenromex.cskz;

/**
 * Index constants and attribute-ID arrays for reading custom attributes. Each NAME_attr constant
 * is a position in the array named NAME. For example, BottomSheet_bs_closeDrawable = 10 selects
 * BottomSheet[10] = 2130771978, which is R$attr.bs_closeDrawable. The index constants are
 * positions, not resource IDs.
 */
public final class R$styleable {
    public static final int BottomSheet_bottomSheetStyle = 0;
    public static final int BottomSheet_bs_closeDrawable = 10;
    public static final int BottomSheet_bs_collapseListIcons = 11;
    public static final int BottomSheet_bs_dialogBackground = 1;
    public static final int BottomSheet_bs_dividerColor = 3;
    public static final int BottomSheet_bs_gridItemTitleTextAppearance = 7;
    public static final int BottomSheet_bs_listItemTitleTextAppearance = 6;
    public static final int BottomSheet_bs_listStyle = 2;
    public static final int BottomSheet_bs_moreDrawable = 8;
    public static final int BottomSheet_bs_moreText = 9;
    public static final int BottomSheet_bs_numColumns = 4;
    public static final int BottomSheet_bs_titleTextAppearance = 5;
    /**
     * border_width takes slot 0 because its ID, 2130772002, is the smallest of the three, not
     * because of field order.
     */
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_overlay = 2;
    public static final int CircleImageView_border_width = 0;
    /**
     * Indexes 0 to 9 follow the attribute IDs 2130771980 to 2130771989 in order. For example,
     * rippleColor = 9 selects 2130771989, which is R$attr.rippleColor.
     */
    public static final int CustomAttributes_animate = 7;
    public static final int CustomAttributes_check = 5;
    public static final int CustomAttributes_iconFloat = 6;
    public static final int CustomAttributes_max = 1;
    public static final int CustomAttributes_min = 2;
    public static final int CustomAttributes_progress = 4;
    public static final int CustomAttributes_rippleColor = 9;
    public static final int CustomAttributes_rippleSpeed = 8;
    public static final int CustomAttributes_showNumberIndicator = 0;
    public static final int CustomAttributes_value = 3;
    /**
     * The InputView slots are hint 0, textSize 1, leftIcon 2, safeinput 3 and isdel 4, matching
     * 2130771990 to 2130771994.
     */
    public static final int InputView_hint = 0;
    public static final int InputView_isdel = 4;
    public static final int InputView_leftIcon = 2;
    public static final int InputView_safeinput = 3;
    public static final int InputView_textSize = 1;
    public static final int Lock9View_lock9_lineColor = 2;
    public static final int Lock9View_lock9_lineWidth = 3;
    public static final int Lock9View_lock9_nodeOnSrc = 1;
    public static final int Lock9View_lock9_nodeSrc = 0;
    public static final int Lock9View_lock9_padding = 4;
    public static final int Lock9View_lock9_spacing = 5;
    /**
     * LockPatternView has a single slot, aspect at 0. Lock9View is a separate array with its own
     * six indexes.
     */
    public static final int LockPatternView_aspect = 0;
    /**
     * The IDs are in ascending order, which attribute lookup expects. Each index constant above
     * must match its slot, so reordering an array without renumbering its constants reads the
     * wrong attribute.
     */
    public static final int[] BottomSheet = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973,
            2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979};
    /**
     * Unlike the int fields, the arrays are not compile-time constants, so callers read them at
     * run time instead of copying their values in.
     */
    public static final int[] CircleImageView = {2130772002, 2130772003, 2130772004};
    public static final int[] CustomAttributes = {2130771980, 2130771981, 2130771982, 2130771983, 2130771984,
            2130771985, 2130771986, 2130771987, 2130771988, 2130771989};
    public static final int[] InputView = {2130771990, 2130771991, 2130771992, 2130771993, 2130771994};
    public static final int[] Lock9View = {2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001};
    public static final int[] LockPatternView = {2130771995};
}
