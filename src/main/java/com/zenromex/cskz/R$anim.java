package com.zenromex.cskz;

/**
 * Animation resource IDs. Each value packs the package byte 0x7F, a type byte and a 16-bit entry
 * index. For example, bs_list_item_in is 2130968576 = 0x7F040000: type 0x04, entry 0. These are
 * compile-time constants, so the compiler copies them into every class that reads them, and those
 * classes keep the old numbers until rebuilt.
 */
public final class R$anim {
    public static final int bs_list_item_in = 2130968576;
    public static final int bs_list_layout_anim_in = 2130968577;
    public static final int dialog_main_hide_amination = 2130968578;
    public static final int dialog_main_show_amination = 2130968579;
    public static final int dialog_root_hide_amin = 2130968580;
    public static final int dialog_root_show_amin = 2130968581;
    /**
     * Dock Enter Bottom
     */
    public static final int dock_bottom_enter = 2130968582;
    /**
     * Dock Exit Bottom
     */
    public static final int dock_bottom_exit = 2130968583;
    /**
     *右侧进入
     */
    public static final int in_from_right = 2130968584;
    /**
     * This name is also used by R$id.loading (2131296602). The type byte, 0x04 here and 0x09
     * there, keeps the two apart.
     */
    public static final int loading = 2130968585;
    /**
     *左侧消失
     */
    public static final int out_to_left = 2130968586;
    public static final int progress_indeterminate_animation = 2130968587;
    public static final int safeinputkeyboard_in = 2130968588;
    public static final int safeinputkeyboard_out = 2130968589;
    public static final int snackbar_hide_animation = 2130968590;
    public static final int snackbar_show_animation = 2130968591;
}
