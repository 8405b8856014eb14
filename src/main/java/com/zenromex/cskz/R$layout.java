package com.zenromex.cskz;

/**
 * Layout IDs, type byte 0x03, numbered in name order. They run from activity_zxing = 2130903040 =
 * 0x7F030000 (entry 0) to view_unloginside_head = 2130903132 = 0x7F03005C (entry 92). Inflating a
 * layout builds a new view tree each time, and R$id values find views within that tree.
 */
public final class R$layout {
    public static final int activity_zxing = 2130903040;
    public static final int band_card = 2130903041;
    public static final int bottom_sheet_dialog = 2130903042;
    public static final int bs_grid_entry = 2130903043;
    public static final int bs_list_divider = 2130903044;
    public static final int bs_list_entry = 2130903045;
    public static final int cancell_header = 2130903046;
    public static final int cancell_item = 2130903047;
    public static final int cancell_order = 2130903048;
    public static final int check_lock = 2130903049;
    public static final int color_selector = 2130903050;
    public static final int detail_header = 2130903051;
    public static final int dialog = 2130903052;
    public static final int edit_dialog = 2130903053;
    public static final int header = 2130903054;
    public static final int itemview_accountflow = 2130903055;
    public static final int itemview_buyproduct = 2130903056;
    public static final int itemview_product = 2130903057;
    public static final int itemview_protocol = 2130903058;
    public static final int number_indicator_spinner = 2130903059;
    public static final int page_aboutus = 2130903060;
    public static final int page_aboutus_foot = 2130903061;
    public static final int page_aboutus_head = 2130903062;
    public static final int page_aboutus_item = 2130903063;
    public static final int page_account_flow = 2130903064;
    public static final int page_account_flow_detail = 2130903065;
    public static final int page_assessment = 2130903066;
    public static final int page_bindcard_step1 = 2130903067;
    public static final int page_bindcard_vamount = 2130903068;
    public static final int page_browser = 2130903069;
    public static final int page_buy = 2130903070;
    public static final int page_buyhistory = 2130903071;
    public static final int page_buyhistory_head = 2130903072;
    public static final int page_buyhistory_tabs = 2130903073;
    public static final int page_buysuccess = 2130903074;
    public static final int page_charge = 2130903075;
    public static final int page_chargesuccess = 2130903076;
    public static final int page_contactus = 2130903077;
    public static final int page_lock = 2130903078;
    public static final int page_login = 2130903079;
    public static final int page_productdetail = 2130903080;
    public static final int page_productdetail_a_info = 2130903081;
    public static final int page_productdetail_c_info = 2130903082;
    public static final int page_productdetail_calc = 2130903083;
    public static final int page_products = 2130903084;
    public static final int page_protocollist = 2130903085;
    public static final int page_regist_complete = 2130903086;
    public static final int page_regist_paypwd = 2130903087;
    public static final int page_regist_step1 = 2130903088;
    public static final int page_regist_step2 = 2130903089;
    public static final int page_reset_pwd_step1 = 2130903090;
    public static final int page_set_complete = 2130903091;
    public static final int page_set_pwd = 2130903092;
    public static final int page_setting = 2130903093;
    public static final int page_setting_item = 2130903094;
    public static final int page_start = 2130903095;
    public static final int page_tixian = 2130903096;
    public static final int page_vcode_find_pwd = 2130903097;
    public static final int progress_bar = 2130903098;
    public static final int regist_area_dialog = 2130903099;
    public static final int regist_area_item = 2130903100;
    public static final int regist_bankinfo_dialog = 2130903101;
    public static final int regist_bankinfo_item = 2130903102;
    public static final int reset_phone = 2130903103;
    public static final int reset_phone2 = 2130903104;
    public static final int set_lock = 2130903105;
    public static final int set_pay_password = 2130903106;
    public static final int side_content = 2130903107;
    public static final int side_left = 2130903108;
    /**
     * R$id.snackbar (2131296596) shares this name. This value is the layout to inflate, not an ID
     * inside it.
     */
    public static final int snackbar = 2130903109;
    public static final int tb_munion_aditem = 2130903110;
    public static final int tb_munion_adview = 2130903111;
    public static final int text = 2130903112;
    public static final int umeng_common_download_notification = 2130903113;
    public static final int umeng_update_dialog = 2130903114;
    public static final int verify_path_lay = 2130903115;
    public static final int view_banner = 2130903116;
    public static final int view_banner_page = 2130903117;
    public static final int view_dot = 2130903118;
    public static final int view_input = 2130903119;
    public static final int view_item = 2130903120;
    public static final int view_keyboard = 2130903121;
    public static final int view_loginedside = 2130903122;
    public static final int view_loginedside_head = 2130903123;
    public static final int view_nodataview = 2130903124;
    public static final int view_plusminusview = 2130903125;
    public static final int view_progressdialog = 2130903126;
    public static final int view_pulllist_footer = 2130903127;
    public static final int view_pulllist_header = 2130903128;
    public static final int view_servernoconnected = 2130903129;
    public static final int view_unloginside = 2130903130;
    public static final int view_unloginside_foot = 2130903131;
    public static final int view_unloginside_head = 2130903132;
}
