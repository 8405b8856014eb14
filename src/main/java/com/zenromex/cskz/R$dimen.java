package com.zenromex.cskz;

/**
 * Dimension resource IDs, type byte 0x08. For example, bs_grid_left_padding is 2131230720 =
 * 0x7F080000. Each field is an ID, not a size. Pixel values come from the Resources lookup, which
 * applies the screen density.
 */
public final class R$dimen {
    public static final int account_item_height = 2131230772;
    public static final int bs_grid_bottom_padding = 2131230723;
    public static final int bs_grid_left_padding = 2131230720;
    public static final int bs_grid_right_padding = 2131230722;
    public static final int bs_grid_top_padding = 2131230721;
    public static final int buy_button_size = 2131230788;
    public static final int calc_edit_width = 2131230784;
    public static final int calc_item_height = 2131230783;
    public static final int calc_title_width = 2131230782;
    /**
     * dis1 to dis20 sit at entry N + 3: dis1 is 0x7F080004 and dis20 is 0x7F080017. dis10 comes
     * right after dis1 in the field list only because fields sort by name.
     */
    public static final int dis1 = 2131230724;
    public static final int dis10 = 2131230733;
    public static final int dis11 = 2131230734;
    public static final int dis12 = 2131230735;
    public static final int dis13 = 2131230736;
    public static final int dis14 = 2131230737;
    public static final int dis15 = 2131230738;
    public static final int dis16 = 2131230739;
    public static final int dis17 = 2131230740;
    public static final int dis18 = 2131230741;
    public static final int dis19 = 2131230742;
    public static final int dis2 = 2131230725;
    public static final int dis20 = 2131230743;
    public static final int dis3 = 2131230726;
    public static final int dis4 = 2131230727;
    public static final int dis5 = 2131230728;
    public static final int dis6 = 2131230729;
    public static final int dis7 = 2131230730;
    public static final int dis8 = 2131230731;
    public static final int dis9 = 2131230732;
    /**
     * fs6 to fs28 sit at entry N + 18: fs6 is 0x7F080018 (24) and fs28 is 0x7F08002E (46). The
     * number in a name is not the entry index.
     */
    public static final int fs10 = 2131230748;
    public static final int fs11 = 2131230749;
    public static final int fs12 = 2131230750;
    public static final int fs13 = 2131230751;
    public static final int fs14 = 2131230752;
    public static final int fs15 = 2131230753;
    public static final int fs16 = 2131230754;
    public static final int fs17 = 2131230755;
    public static final int fs18 = 2131230756;
    public static final int fs19 = 2131230757;
    public static final int fs20 = 2131230758;
    public static final int fs21 = 2131230759;
    public static final int fs22 = 2131230760;
    public static final int fs23 = 2131230761;
    public static final int fs24 = 2131230762;
    public static final int fs25 = 2131230763;
    public static final int fs26 = 2131230764;
    public static final int fs27 = 2131230765;
    /**
     * 最大字体
     */
    public static final int fs28 = 2131230766;
    /**
     * 最小字体
     */
    public static final int fs6 = 2131230744;
    public static final int fs7 = 2131230745;
    public static final int fs8 = 2131230746;
    public static final int fs9 = 2131230747;
    public static final int fs_keyboard = 2131230781;
    /**
     * label宽度
     */
    public static final int label_width = 2131230769;
    /**
     *  分割線
     */
    public static final int line1 = 2131230778;
    /**
     * 厚线
     */
    public static final int line2 = 2131230779;
    /**
     * 导航栏高度
     */
    public static final int navi_height = 2131230780;
    /**
     * plusMinusViewの高さ
     */
    public static final int plus_minus_height = 2131230785;
    /**
     * plusMinusViewの中間入力の幅
     */
    public static final int plus_minus_input_width = 2131230786;
    public static final int menu_pop_width = 2131230787;
    public static final int pwd_level_width = 2131230770;
    public static final int regist_bindbank_dialog_btn_width = 2131230776;
    public static final int regist_bindbank_dialog_title_height = 2131230774;
    /**
     * 底部弹出卡片信息的标题大小
     */
    public static final int regist_bindbank_dialog_title_size = 2131230775;
    /**
     * 注册绑银行卡信息的Label宽度
     */
    public static final int regist_bindbank_label_width = 2131230773;
    public static final int regist_agreement_font_size = 2131230792;
    /**
     *注册页面label宽度
     */
    public static final int regist_label_width = 2131230790;
    public static final int regist_look_around_font_size = 2131230793;
    /**
     * 注册页面值的字体大小
     */
    public static final int regist_value_font_size = 2131230791;
    public static final int tc_pwd_level = 2131230771;
    public static final int view_item_height = 2131230777;
    public static final int view_pull_header_height = 2131230768;
    public static final int login_vcode_img_width = 2131230767;
    public static final int lockpattern_line_width = 2131230789;
}
