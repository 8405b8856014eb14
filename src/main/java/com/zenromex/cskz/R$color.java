package com.zenromex.cskz;

/**
 * Colour resource IDs, type byte 0x07. For example, bs_divider_color is 2131165184 = 0x7F070000. A
 * field holds an ID, not an ARGB value, so the colour has to be fetched through Resources first.
 * Passing the field where a colour int is expected paints with the ID number itself.
 */
public final class R$color {
    public static final int account_title_color = 2131165250;
    public static final int account_value_color = 2131165251;
    public static final int activity_bg = 2131165249;
    public static final int bg_area = 2131165193;
    public static final int bg_blue_normal = 2131165197;
    public static final int bg_blue_pressed = 2131165198;
    public static final int bg_disabled = 2131165209;
    public static final int bg_gray_normal = 2131165203;
    public static final int bg_gray_pressed = 2131165204;
    public static final int bg_green_normal = 2131165207;
    public static final int bg_green_pressed = 2131165208;
    public static final int bg_keyboard = 2131165195;
    public static final int bg_line = 2131165194;
    /**
     *无网络背景
     */
    public static final int bg_nonetwork = 2131165196;
    public static final int bg_orange_normal = 2131165205;
    public static final int bg_orange_pressed = 2131165206;
    public static final int bg_page = 2131165192;
    /**
     * Levels 1 to 3 exist under the same stem in three types, each with its own ID. For level 1
     * these are colour bg_pwd_level_1 2131165217, drawable pwd_level_1 2130837643 and string
     * pwd_level_1 2131427439.
     */
    public static final int bg_pwd_level_1 = 2131165217;
    public static final int bg_pwd_level_2 = 2131165218;
    public static final int bg_pwd_level_3 = 2131165219;
    public static final int bg_red_normal = 2131165199;
    public static final int bg_red_pressed = 2131165200;
    public static final int bg_side = 2131165191;
    public static final int bg_white_normal = 2131165201;
    public static final int bg_white_pressed = 2131165202;
    public static final int bs_dark_divider_color = 2131165185;
    public static final int bs_divider_color = 2131165184;
    public static final int contents_text = 2131165223;
    public static final int encode_view = 2131165224;
    public static final int gray = 2131165246;
    public static final int green = 2131165186;
    public static final int help_button_view = 2131165225;
    public static final int help_view = 2131165226;
    public static final int lightgreen = 2131165247;
    public static final int line_color = 2131165189;
    public static final int lockpattern_bg = 2131165220;
    public static final int lockpattern_line_red = 2131165222;
    public static final int lockpattern_line_yellow = 2131165221;
    public static final int possible_result_points = 2131165227;
    public static final int result_image_border = 2131165228;
    public static final int result_minor_text = 2131165229;
    public static final int result_points = 2131165230;
    public static final int result_text = 2131165231;
    public static final int result_view = 2131165232;
    public static final int sbc_header_text = 2131165233;
    public static final int sbc_header_view = 2131165234;
    public static final int sbc_layout_view = 2131165236;
    public static final int sbc_list_item = 2131165235;
    public static final int sbc_page_number_text = 2131165237;
    public static final int sbc_snippet_text = 2131165238;
    public static final int share_text = 2131165239;
    public static final int share_view = 2131165240;
    public static final int status_text = 2131165242;
    public static final int status_view = 2131165241;
    public static final int tb_munion_item_force = 2131165252;
    public static final int tc_black = 2131165210;
    /**
     * R$drawable.tc_blue (2130837658) and R$drawable.tc_red share names with tc_blue and tc_red
     * here. They are different resources, told apart by type byte 0x02 versus 0x07.
     */
    public static final int tc_blue = 2131165211;
    public static final int tc_gray = 2131165212;
    public static final int tc_green = 2131165213;
    public static final int tc_orange = 2131165215;
    public static final int tc_red = 2131165214;
    public static final int tc_white = 2131165216;
    public static final int text_color = 2131165187;
    public static final int thumbColor = 2131165188;
    /**
     * This is the ID of a colour resource, not a colour of value 0. The ID is 2131165190.
     */
    public static final int transparent = 2131165190;
    public static final int viewfinder_frame = 2131165243;
    public static final int viewfinder_laser = 2131165244;
    public static final int viewfinder_mask = 2131165245;
    /**
     *白色
     */
    public static final int white = 2131165248;
}
