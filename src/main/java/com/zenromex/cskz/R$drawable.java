package com.zenromex.cskz;

/**
 * Drawable resource IDs, type byte 0x02, numbered in name order. They run from a_qr_btn =
 * 2130837504 = 0x7F020000 (entry 0) to zx_code_line = 2130837686 = 0x7F0200B6 (entry 182). Adding
 * a drawable that sorts earlier shifts the entries of every later name.
 */
public final class R$drawable {
    public static final int a_qr_btn = 2130837504;
    public static final int background_button = 2130837505;
    public static final int background_button_float = 2130837506;
    public static final int background_button_rectangle = 2130837507;
    public static final int background_checkbox = 2130837508;
    public static final int background_checkbox_check = 2130837509;
    public static final int background_checkbox_uncheck = 2130837510;
    public static final int background_progress = 2130837511;
    public static final int background_switch_ball_uncheck = 2130837512;
    public static final int background_transparent = 2130837513;
    public static final int barcode_normal = 2130837514;
    public static final int barcode_press = 2130837515;
    public static final int bg_corner_redline_view = 2130837516;
    public static final int bg_dot_selector = 2130837517;
    public static final int bg_filter_gray = 2130837518;
    public static final int bg_gray_circle = 2130837519;
    public static final int bg_green = 2130837520;
    public static final int bg_hollow_blue = 2130837521;
    public static final int bg_jianbian_red = 2130837522;
    public static final int bg_keyboard_normal = 2130837523;
    public static final int bg_keyboard_pressed = 2130837524;
    public static final int bg_keyboard_selector = 2130837525;
    public static final int bg_minus_button_selector = 2130837526;
    public static final int bg_minus_normal = 2130837527;
    public static final int bg_minus_pressed = 2130837528;
    public static final int bg_no_data = 2130837529;
    public static final int bg_orange = 2130837530;
    public static final int bg_plus_button_selector = 2130837531;
    public static final int bg_plus_minus_input = 2130837532;
    public static final int bg_plus_normal = 2130837533;
    public static final int bg_plus_pressed = 2130837534;
    public static final int bg_progress = 2130837535;
    public static final int bg_rect_gray = 2130837536;
    public static final int bg_rectangle = 2130837537;
    public static final int bg_red = 2130837538;
    public static final int bg_red_circle = 2130837539;
    public static final int bg_red_circle_normal = 2130837540;
    public static final int bg_red_fangxing = 2130837541;
    public static final int bg_red_noconer = 2130837542;
    public static final int bg_side_menu_selector = 2130837543;
    public static final int bg_white = 2130837544;
    public static final int bindcard_dialog_shape = 2130837545;
    /**
     * The numbers in the bk_ names are not the IDs. bk_102 is entry 42 (0x7F02002A) and bk_510 is
     * entry 71. The name numbers jump, for example from 310 to 315, while the entries stay
     * consecutive. Mapping a number to one of these drawables therefore needs an explicit table or
     * a lookup by name.
     */
    public static final int bk_102 = 2130837546;
    public static final int bk_103 = 2130837547;
    public static final int bk_104 = 2130837548;
    public static final int bk_105 = 2130837549;
    public static final int bk_201 = 2130837550;
    public static final int bk_202 = 2130837551;
    public static final int bk_203 = 2130837552;
    public static final int bk_301 = 2130837553;
    public static final int bk_302 = 2130837554;
    public static final int bk_303 = 2130837555;
    public static final int bk_304 = 2130837556;
    public static final int bk_305 = 2130837557;
    public static final int bk_306 = 2130837558;
    public static final int bk_307 = 2130837559;
    public static final int bk_308 = 2130837560;
    public static final int bk_309 = 2130837561;
    public static final int bk_310 = 2130837562;
    public static final int bk_315 = 2130837563;
    public static final int bk_316 = 2130837564;
    public static final int bk_403 = 2130837565;
    public static final int bk_501 = 2130837566;
    public static final int bk_502 = 2130837567;
    public static final int bk_503 = 2130837568;
    public static final int bk_504 = 2130837569;
    public static final int bk_505 = 2130837570;
    public static final int bk_506 = 2130837571;
    public static final int bk_507 = 2130837572;
    public static final int bk_508 = 2130837573;
    public static final int bk_509 = 2130837574;
    public static final int bk_510 = 2130837575;
    public static final int bs_ic_clear = 2130837576;
    public static final int bs_ic_clear_light = 2130837577;
    public static final int bs_ic_more = 2130837578;
    public static final int bs_ic_more_light = 2130837579;
    public static final int bs_list_dark_selector = 2130837580;
    public static final int bs_list_selector = 2130837581;
    public static final int circle_red_btn = 2130837582;
    public static final int close_dialog = 2130837583;
    public static final int dialog_background = 2130837584;
    public static final int et_bg_transp = 2130837585;
    public static final int et_black = 2130837586;
    public static final int float_button1_shadowp = 2130837587;
    public static final int float_button_shadow1 = 2130837588;
    /**
     * R$id.header (2131296304) and R$layout.header (2130903054) use the same name. Each belongs to
     * its own type and has its own value.
     */
    public static final int header = 2130837589;
    /**
     * プログレスバースタイル
     */
    public static final int horizontal_progressbar_green = 2130837590;
    /**
     *账号
     */
    public static final int ic_account = 2130837591;
    public static final int ic_arrow_right = 2130837592;
    public static final int ic_back = 2130837593;
    /**
     *余额
     */
    public static final int ic_balance = 2130837594;
    public static final int ic_check_no = 2130837595;
    public static final int ic_check_off = 2130837596;
    public static final int ic_check_on = 2130837597;
    /**
     * チェックボックスの状態
     */
    public static final int ic_check_selector = 2130837598;
    public static final int ic_del = 2130837599;
    public static final int ic_dot_normal = 2130837600;
    public static final int ic_dot_selected = 2130837601;
    public static final int ic_hint = 2130837602;
    public static final int ic_home = 2130837603;
    public static final int ic_kefu_mail = 2130837604;
    public static final int ic_kefu_mm = 2130837605;
    public static final int ic_kefu_phone = 2130837606;
    public static final int ic_keyboard_caps_off = 2130837607;
    public static final int ic_keyboard_caps_on = 2130837608;
    public static final int ic_keyboard_del = 2130837609;
    public static final int ic_launcher = 2130837610;
    public static final int ic_lockpattern_circle_normal = 2130837611;
    public static final int ic_lockpattern_circle_pressed = 2130837612;
    public static final int ic_lockpattern_circle_wrong = 2130837613;
    public static final int ic_lockpattern_direction_green_up = 2130837614;
    public static final int ic_lockpattern_direction_red_up = 2130837615;
    public static final int ic_login_password = 2130837616;
    public static final int ic_login_user = 2130837617;
    public static final int ic_login_vcode = 2130837618;
    /**
     *logo
     */
    public static final int ic_logo = 2130837619;
    public static final int ic_plus = 2130837620;
    public static final int ic_reloj_max = 2130837621;
    public static final int ic_success = 2130837622;
    public static final int ic_warning = 2130837623;
    public static final int icon_scan = 2130837624;
    /**
     * loading01 to loading12 hold consecutive entries 121 to 132 (0x7F020079 to 0x7F020084), so
     * loading01 + i equals frame i + 1 for i from 0 to 11. That arithmetic holds only while no
     * other drawable name sorts among them.
     */
    public static final int loading01 = 2130837625;
    public static final int loading02 = 2130837626;
    public static final int loading03 = 2130837627;
    public static final int loading04 = 2130837628;
    public static final int loading05 = 2130837629;
    public static final int loading06 = 2130837630;
    public static final int loading07 = 2130837631;
    public static final int loading08 = 2130837632;
    public static final int loading09 = 2130837633;
    public static final int loading10 = 2130837634;
    public static final int loading11 = 2130837635;
    public static final int loading12 = 2130837636;
    public static final int lock_9_view_node_highlighted = 2130837637;
    public static final int lock_9_view_node_normal = 2130837638;
    public static final int lockpattern_dot_selector = 2130837639;
    public static final int nav_select_bg = 2130837640;
    public static final int pic_banner = 2130837641;
    public static final int pic_welcome_default = 2130837642;
    public static final int pwd_level_1 = 2130837643;
    public static final int pwd_level_2 = 2130837644;
    public static final int pwd_level_3 = 2130837645;
    public static final int radio_bg = 2130837646;
    public static final int radio_bg_selected = 2130837647;
    public static final int radio_bg_selector = 2130837648;
    public static final int sao_icon = 2130837649;
    public static final int searcher_bg = 2130837650;
    public static final int shadow = 2130837651;
    public static final int shadow_down = 2130837652;
    public static final int shadow_right = 2130837653;
    public static final int shape_dashline = 2130837654;
    public static final int sprite_check = 2130837655;
    public static final int tb_munion_icon = 2130837656;
    public static final int tb_munion_item_selector = 2130837657;
    /**
     * This is a drawable, not the colour R$color.tc_blue (2131165211), even though both names
     * exist.
     */
    public static final int tc_blue = 2130837658;
    public static final int tc_red = 2130837659;
    public static final int umeng_common_gradient_green = 2130837660;
    public static final int umeng_common_gradient_orange = 2130837661;
    public static final int umeng_common_gradient_red = 2130837662;
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837663;
    public static final int umeng_update_btn_check_off_holo_light = 2130837664;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837665;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837666;
    public static final int umeng_update_btn_check_on_holo_light = 2130837667;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837668;
    public static final int umeng_update_button_cancel_bg_focused = 2130837669;
    public static final int umeng_update_button_cancel_bg_normal = 2130837670;
    public static final int umeng_update_button_cancel_bg_selector = 2130837671;
    public static final int umeng_update_button_cancel_bg_tap = 2130837672;
    public static final int umeng_update_button_check_selector = 2130837673;
    public static final int umeng_update_button_close_bg_selector = 2130837674;
    public static final int umeng_update_button_ok_bg_focused = 2130837675;
    public static final int umeng_update_button_ok_bg_normal = 2130837676;
    public static final int umeng_update_button_ok_bg_selector = 2130837677;
    public static final int umeng_update_button_ok_bg_tap = 2130837678;
    public static final int umeng_update_close_bg_normal = 2130837679;
    public static final int umeng_update_close_bg_tap = 2130837680;
    public static final int umeng_update_dialog_bg = 2130837681;
    public static final int umeng_update_title_bg = 2130837682;
    public static final int umeng_update_wifi_disable = 2130837683;
    public static final int xlistview_arrow = 2130837684;
    public static final int yellow_circle = 2130837685;
    public static final int zx_code_line = 2130837686;
}
