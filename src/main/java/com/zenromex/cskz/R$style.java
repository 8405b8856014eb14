package com.zenromex.cskz;

/**
 * Style IDs, type byte 0x0C. For example, BottomSheet is 2131492864 = 0x7F0C0000. Dots in style
 * names appear as underscores in these field names.
 */
public final class R$style {
    public static final int AppBaseTheme = 2131492886;
    public static final int AppTheme = 2131492887;
    public static final int BottomSheet = 2131492864;
    public static final int BottomSheet_Animation = 2131492884;
    public static final int BottomSheet_Dialog = 2131492865;
    public static final int BottomSheet_Dialog_Dark = 2131492866;
    public static final int BottomSheet_Grid = 2131492882;
    public static final int BottomSheet_GridItem = 2131492883;
    public static final int BottomSheet_GridItemImage = 2131492880;
    public static final int BottomSheet_GridItemTitle = 2131492881;
    public static final int BottomSheet_Icon = 2131492873;
    public static final int BottomSheet_List = 2131492874;
    public static final int BottomSheet_ListDivider = 2131492879;
    public static final int BottomSheet_ListItem = 2131492876;
    public static final int BottomSheet_ListItemImage = 2131492877;
    public static final int BottomSheet_ListItemTitle = 2131492878;
    public static final int BottomSheet_List_Dark = 2131492875;
    public static final int BottomSheet_Title = 2131492872;
    public static final int BottomSheet_TopDivider = 2131492885;
    public static final int CustomDialog = 2131492888;
    public static final int CustomProgressDialog = 2131492889;
    public static final int RegBindCardDialog = 2131492891;
    public static final int Text = 2131492867;
    public static final int Text_Headline = 2131492868;
    public static final int Text_Hint = 2131492870;
    public static final int Text_Subhead = 2131492871;
    public static final int Text_Title = 2131492869;
    public static final int account_item_lable_font_style = 2131492890;
    /**
     * R$layout.dialog (2130903052) shares this name, and CustomDialog (2131492888) is a separate
     * style.
     */
    public static final int dialog = 2131492892;
}
