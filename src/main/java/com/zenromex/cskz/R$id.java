package com.zenromex.cskz;

/**
 * View and item IDs, type byte 0x09. The range runs from bs_more = 2131296256 = 0x7F090000 up to
 * shape_bacground = 2131296643 = 0x7F090183 (entry 387). Fields are listed by name, but entries
 * are numbered in a different order, so neighbouring fields are not neighbouring values.
 * findViewById accepts any int, so a value from another class, such as R$layout, compiles but
 * finds no view.
 */
public final class R$id {
    public static final int account_flow_listview = 2131296390;
    public static final int ad_image = 2131296598;
    public static final int again = 2131296397;
    public static final int agreement_txt = 2131296296;
    public static final int agreement_txt1 = 2131296405;
    public static final int agreement_txt2 = 2131296406;
    public static final int amount_edit = 2131296410;
    /**
     *金额
     */
    public static final int amount_txt = 2131296361;
    public static final int area = 2131296435;
    public static final int area_edit = 2131296284;
    public static final int area_label = 2131296283;
    public static final int auth_phone = 2131296547;
    public static final int auth_phone_lable = 2131296546;
    /**
     * auto focus
     */
    public static final int auto_focus = 2131296257;
    public static final int avaiablenum = 2131296508;
    public static final int back = 2131296414;
    public static final int bank_code_txt = 2131296564;
    public static final int bank_logo = 2131296469;
    public static final int bank_mobile_txt = 2131296400;
    /**
     *银行名称
     */
    public static final int bank_name = 2131296470;
    public static final int bank_name_txt = 2131296563;
    public static final int bank_num = 2131296471;
    public static final int bank_tip = 2131296472;
    public static final int bankcode_edit = 2131296280;
    public static final int bankcode_label = 2131296279;
    public static final int banner_page_image = 2131296621;
    public static final int bc_where_bank = 2131296278;
    public static final int benxihe = 2131296370;
    public static final int benxihepre = 2131296371;
    public static final int bindbank_navi = 2131296399;
    public static final int bindcard_check_agreement = 2131296404;
    public static final int bindcard_root = 2131296398;
    public static final int bindcard_vcode_edit = 2131296403;
    public static final int bindcard_vcode_lable = 2131296402;
    public static final int blue = 2131296330;
    public static final int bottom_line = 2131296385;
    public static final int bottom_line_thick = 2131296386;
    public static final int bottom_sheet_gridview = 2131296300;
    public static final int bottom_sheet_title = 2131296299;
    public static final int bottom_sheet_title_image = 2131296298;
    public static final int bs_list_image = 2131296301;
    public static final int bs_list_title = 2131296302;
    /**
     * bs_more is entry 0 in both R$id and R$string (0x7F090000 and 0x7F0B0000). Only the type byte
     * tells them apart.
     */
    public static final int bs_more = 2131296256;
    public static final int btn_shuhui = 2131296366;
    public static final int button = 2131296384;
    public static final int button_accept = 2131296342;
    public static final int button_cancel = 2131296341;
    public static final int buttonflat = 2131296597;
    public static final int buytimelayout = 2131296364;
    public static final int calc_amount = 2131296521;
    public static final int calc_amount_title = 2131296520;
    public static final int calc_earnings = 2131296525;
    public static final int calc_earnings_title = 2131296524;
    public static final int calc_expect = 2131296518;
    public static final int calc_expect_all = 2131296519;
    public static final int calc_time = 2131296523;
    public static final int calc_time_title = 2131296522;
    public static final int cancell_all = 2131296320;
    public static final int card_label = 2131296281;
    public static final int card_no_edit = 2131296551;
    public static final int card_no_rl = 2131296549;
    public static final int cardno_edit = 2131296282;
    public static final int charge_layout = 2131296476;
    /**
     * R$attr uses the same name (2130771985), but only this value is an R$id entry.
     */
    public static final int check = 2131296474;
    public static final int check_layout = 2131296473;
    public static final int chongzhi_jine = 2131296477;
    public static final int chongzhi_result_goto_home = 2131296483;
    public static final int chongzhi_result_goto_record = 2131296484;
    public static final int chongzhi_result_goto_touzi = 2131296482;
    public static final int chongzhi_result_yue = 2131296481;
    public static final int chongzhi_yue = 2131296468;
    public static final int cl_buy_amount = 2131296309;
    public static final int cl_buy_amount_item = 2131296315;
    public static final int cl_cancell = 2131296314;
    public static final int cl_income = 2131296311;
    public static final int cl_income_hint = 2131296316;
    public static final int cl_income_item = 2131296317;
    public static final int cl_income_pre = 2131296310;
    public static final int cl_name = 2131296307;
    public static final int cl_rate = 2131296306;
    public static final int cl_time = 2131296312;
    public static final int cl_time_item = 2131296313;
    public static final int close_btn = 2131296574;
    public static final int content = 2131296373;
    public static final int contentDialog = 2131296337;
    public static final int contentSelector = 2131296326;
    public static final int content_root = 2131296420;
    public static final int dataroot = 2131296501;
    /**
     * decode, decode_failed and decode_succeeded are entries 2 to 4 (0x7F090002 to 0x7F090004). As
     * compile-time constants they can serve as case labels in a switch.
     */
    public static final int decode = 2131296258;
    public static final int decode_failed = 2131296259;
    public static final int decode_succeeded = 2131296260;
    public static final int dialog_rootView = 2131296336;
    /**
     * 圆点
     */
    public static final int dot = 2131296622;
    /**
     * The nine dot fields are named by row and column digits, and their IDs run 2131296586 to
     * 2131296594 in the same row-major order. So dot_00 + 3*r + c equals dot_rc for r and c from 0
     * to 2; for example, dot_12 = 2131296586 + 5 = 2131296591. This holds for the values shown and
     * can change when the table is regenerated.
     */
    public static final int dot_00 = 2131296586;
    public static final int dot_01 = 2131296587;
    public static final int dot_02 = 2131296588;
    public static final int dot_10 = 2131296589;
    public static final int dot_11 = 2131296590;
    public static final int dot_12 = 2131296591;
    public static final int dot_20 = 2131296592;
    public static final int dot_21 = 2131296593;
    public static final int dot_22 = 2131296594;
    public static final int dots = 2131296620;
    public static final int encode_failed = 2131296261;
    public static final int encode_succeeded = 2131296262;
    public static final int endtime = 2131296510;
    public static final int flowdetail_amount = 2131296393;
    public static final int flowdetail_tradecomment = 2131296394;
    public static final int flowdetail_tradetime = 2131296395;
    public static final int flowdetail_typename = 2131296392;
    public static final int get_verify_code_btn = 2131296292;
    public static final int goto_charge = 2131296434;
    /**
     * R$color.green (2131165186) has the same name but a different value and type.
     */
    public static final int green = 2131296329;
    public static final int have = 2131296369;
    public static final int have_expect = 2131296452;
    public static final int have_expect_pre = 2131296451;
    public static final int have_pre = 2131296368;
    public static final int header = 2131296304;
    /**
     * header_layout (2131296388) and headerlayout (2131296303) are different IDs. Using one in
     * place of the other looks up a different view.
     */
    public static final int header_layout = 2131296388;
    public static final int headerlayout = 2131296303;
    public static final int hint_error = 2131296322;
    public static final int ic_account = 2131296343;
    public static final int identity_label = 2131296550;
    public static final int idno_edit = 2131296277;
    public static final int idno_label = 2131296276;
    public static final int image = 2131296631;
    public static final int input = 2131296629;
    public static final int invest_avaiablenum = 2131296423;
    public static final int invest_check_left = 2131296429;
    public static final int invest_days = 2131296424;
    public static final int invest_eachnum = 2131296425;
    public static final int invest_go = 2131296443;
    public static final int invest_leftmoney_title = 2131296432;
    public static final int invest_leftmoney_value = 2131296433;
    public static final int invest_loanname = 2131296421;
    public static final int invest_my_copies = 2131296427;
    public static final int invest_my_copies_value = 2131296428;
    public static final int invest_navi = 2131296418;
    public static final int invest_paypwd = 2131296436;
    public static final int invest_placeholdkeyboard = 2131296444;
    public static final int invest_qigou_title = 2131296422;
    public static final int invest_scroll = 2131296419;
    public static final int invest_startnum = 2131296426;
    public static final int invest_totalcost_title = 2131296430;
    public static final int invest_totalcost_value = 2131296431;
    public static final int investresult_backtohome = 2131296466;
    public static final int investresult_checkhistroy = 2131296465;
    public static final int investresult_investnum = 2131296464;
    public static final int investresult_navi = 2131296461;
    public static final int investresult_projectname = 2131296463;
    public static final int investresult_result = 2131296462;
    public static final int is_agree_checkBox = 2131296295;
    public static final int is_selected_checkBox = 2131296579;
    public static final int itemroot = 2131296506;
    public static final int label_txt = 2131296409;
    /**
     * 启动产品查询
     */
    public static final int launch_product_query = 2131296263;
    public static final int lay_cancell = 2131296319;
    public static final int left = 2131296628;
    public static final int line = 2131296367;
    public static final int line2 = 2131296389;
    public static final int list = 2131296318;
    public static final int listView = 2131296580;
    public static final int listViewCity = 2131296577;
    public static final int listViewProvince = 2131296575;
    public static final int loading = 2131296602;
    public static final int lock_9_view = 2131296323;
    public static final int lock_foget = 2131296324;
    public static final int lock_redraw = 2131296595;
    public static final int lock_title = 2131296321;
    public static final int lockpattern_verify_forget = 2131296489;
    public static final int lockpattern_verify_lockpatternview = 2131296488;
    public static final int lockpattern_verify_navi = 2131296486;
    public static final int lockpattern_verify_relogin = 2131296490;
    public static final int lockpattern_verify_root = 2131296485;
    public static final int lockpattern_verify_tip = 2131296487;
    public static final int login_button = 2131296499;
    public static final int login_forgetpassword = 2131296500;
    public static final int login_navi = 2131296492;
    public static final int login_password = 2131296494;
    public static final int login_root = 2131296491;
    public static final int login_username = 2131296493;
    public static final int login_vcode_container = 2131296496;
    public static final int login_vcode_edit = 2131296497;
    public static final int login_vcode_img = 2131296498;
    public static final int login_vcode_line = 2131296495;
    public static final int logout = 2131296559;
    public static final int message = 2131296340;
    public static final int message_scrollView = 2131296339;
    /**
     * mobile_label (2131296290) and mobile_lable (2131296401) are separate IDs that differ only by
     * spelling.
     */
    public static final int mobile_label = 2131296290;
    public static final int mobile_lable = 2131296401;
    public static final int mobile_txt = 2131296291;
    public static final int more_title = 2131296380;
    public static final int name = 2131296332;
    public static final int name_text = 2131296578;
    public static final int name_txt = 2131296274;
    public static final int nav_title = 2131296387;
    public static final int navi = 2131296271;
    public static final int new_mobile = 2131296570;
    public static final int next = 2131296552;
    public static final int nianhua = 2131296331;
    public static final int nianhua_pre = 2131296305;
    /**
     * nianhua_pre (2131296305) and nianhuapre (2131296374) are separate IDs, and nianhua
     * (2131296331) is a third.
     */
    public static final int nianhuapre = 2131296374;
    public static final int no_bind = 2131296352;
    public static final int nodata = 2131296391;
    public static final int number_indicator_spinner_content = 2131296378;
    public static final int ok = 2131296479;
    public static final int order = 2131296449;
    public static final int order_expect = 2131296450;
    public static final int order_expect_pre = 2131296448;
    public static final int order_pre = 2131296447;
    public static final int paypwd = 2131296478;
    public static final int percent = 2131296375;
    public static final int phone_pre = 2131296345;
    public static final int phone_vcode_container = 2131296289;
    public static final int phone_verify = 2131296582;
    public static final int placeholdkeyboard = 2131296480;
    public static final int pp_acount = 2131296527;
    public static final int pp_sao = 2131296528;
    public static final int pp_side = 2131296526;
    public static final int preview_view = 2131296269;
    public static final int product_c_end = 2131296515;
    public static final int product_c_firststartnum = 2131296516;
    public static final int product_c_plusnum = 2131296517;
    public static final int product_c_start = 2131296514;
    public static final int product_firststartnum = 2131296511;
    public static final int product_plusstartnum = 2131296512;
    /**
     * 退保扣款
     */
    public static final int product_tuibaokoufei = 2131296513;
    public static final int progress = 2131296416;
    public static final int progressBar = 2131296272;
    public static final int progressBarCircularIndetermininate = 2131296572;
    public static final int progress_frame = 2131296600;
    public static final int promoter_frame = 2131296599;
    public static final int protocol = 2131296475;
    public static final int protocol_check = 2131296441;
    public static final int protocol_items = 2131296442;
    public static final int protocollayout = 2131296439;
    public static final int protocols = 2131296440;
    public static final int pwd_edit = 2131296558;
    public static final int pwd_label = 2131296557;
    public static final int pwd_level_view = 2131296413;
    public static final int pwd_txt = 2131296556;
    public static final int quick_buy = 2131296372;
    public static final int quit = 2131296264;
    public static final int realname_edit = 2131296275;
    public static final int recommend_edit = 2131296437;
    public static final int recommend_qr = 2131296438;
    public static final int red = 2131296328;
    public static final int regist_fast_login = 2131296539;
    public static final int regist_iv = 2131296536;
    public static final int regist_modify_phoneNum = 2131296541;
    public static final int regist_navi = 2131296529;
    public static final int regist_next = 2131296538;
    public static final int regist_paypwd_edit = 2131296535;
    public static final int regist_paypwd_label = 2131296534;
    public static final int regist_phoneNum = 2131296537;
    public static final int regist_phoneNum_lable = 2131296540;
    public static final int regist_pwd_edit = 2131296543;
    public static final int regist_pwd_label = 2131296542;
    public static final int regist_root = 2131296273;
    public static final int reset_new_phone = 2131296584;
    public static final int reset_old_p = 2131296581;
    public static final int reset_pwd_navi = 2131296545;
    public static final int reset_pwd_root = 2131296544;
    public static final int reset_verify = 2131296585;
    public static final int reset_verify_code_btn = 2131296583;
    public static final int restart_preview = 2131296265;
    public static final int result = 2131296396;
    public static final int return_scan_result = 2131296266;
    public static final int right = 2131296630;
    public static final int root = 2131296363;
    public static final int rootSelector = 2131296325;
    public static final int scroll = 2131296467;
    public static final int search_bank_btn = 2131296288;
    public static final int search_book_contents_failed = 2131296267;
    public static final int search_book_contents_succeeded = 2131296268;
    public static final int set_complete_navi = 2131296554;
    public static final int set_complete_root = 2131296553;
    public static final int set_pay_pwd_edit = 2131296412;
    public static final int set_pay_pwd_label = 2131296411;
    public static final int set_pwd_navi = 2131296555;
    public static final int setting_navi = 2131296379;
    public static final int shape_bacground = 2131296643;
    public static final int shouyi = 2131296446;
    public static final int shouyipre = 2131296445;
    public static final int side_balance = 2131296357;
    public static final int side_balance_pre = 2131296350;
    public static final int side_bind_card = 2131296353;
    public static final int side_buy_num = 2131296354;
    public static final int side_buy_num_pre = 2131296349;
    public static final int side_card = 2131296351;
    public static final int side_card_pre = 2131296348;
    public static final int side_charge = 2131296358;
    public static final int side_dongjie_tixian = 2131296356;
    public static final int side_dongjie_touzi = 2131296355;
    public static final int side_income_think2 = 2131296347;
    public static final int side_login = 2131296641;
    public static final int side_name = 2131296344;
    public static final int side_phone = 2131296346;
    public static final int side_regist = 2131296642;
    public static final int side_tixian = 2131296359;
    public static final int snackbar = 2131296596;
    public static final int startend = 2131296365;
    public static final int startnum = 2131296333;
    public static final int startnumpre = 2131296308;
    public static final int starttime = 2131296509;
    public static final int status_msg = 2131296601;
    public static final int subBankR = 2131296285;
    public static final int subbank_edit = 2131296287;
    public static final int subbank_label = 2131296286;
    public static final int submit = 2131296297;
    public static final int submit_container = 2131296576;
    public static final int success_txt = 2131296530;
    /**
     * Each tab field has a matching _line field at a fixed offset. tab_info and tab_calc
     * (2131296502, 2131296503) are two below their lines (2131296504, 2131296505). tab_yiyuyue to
     * tab_quanbu (2131296453 to 2131296456) are four below theirs (2131296457 to 2131296460).
     */
    public static final int tab_calc = 2131296503;
    public static final int tab_calc_line = 2131296505;
    public static final int tab_chiyouzhong = 2131296454;
    public static final int tab_chiyouzhong_line = 2131296458;
    public static final int tab_info = 2131296502;
    public static final int tab_info_line = 2131296504;
    public static final int tab_over = 2131296455;
    public static final int tab_over_line = 2131296459;
    public static final int tab_quanbu = 2131296456;
    public static final int tab_quanbu_line = 2131296460;
    public static final int tab_yiyuyue = 2131296453;
    public static final int tab_yiyuyue_line = 2131296457;
    public static final int text = 2131296573;
    public static final int time = 2131296335;
    public static final int time_amount_lefttip = 2131296377;
    /**
     * time_pre (2131296376) and timepre (2131296334) are different IDs.
     */
    public static final int time_pre = 2131296376;
    public static final int time_txt = 2131296362;
    public static final int timepre = 2131296334;
    public static final int title = 2131296338;
    public static final int title_txt = 2131296408;
    public static final int tixian_amount_edit = 2131296567;
    public static final int tixian_amount_label = 2131296565;
    public static final int tixian_amount_txt = 2131296566;
    public static final int tixian_box = 2131296562;
    public static final int tixian_paypwd_edit = 2131296568;
    public static final int tixian_record_listview = 2131296569;
    public static final int toInvest = 2131296507;
    public static final int todo1 = 2131296531;
    public static final int todo2 = 2131296532;
    public static final int todo3 = 2131296533;
    public static final int top_line = 2131296382;
    public static final int top_line_thick = 2131296383;
    public static final int top_margin = 2131296381;
    public static final int type_txt = 2131296360;
    public static final int umeng_common_icon_view = 2131296603;
    public static final int umeng_common_notification = 2131296607;
    public static final int umeng_common_notification_controller = 2131296604;
    public static final int umeng_common_progress_bar = 2131296610;
    public static final int umeng_common_progress_text = 2131296609;
    public static final int umeng_common_rich_notification_cancel = 2131296606;
    public static final int umeng_common_rich_notification_continue = 2131296605;
    public static final int umeng_common_title = 2131296608;
    public static final int umeng_update_content = 2131296614;
    public static final int umeng_update_frame = 2131296611;
    public static final int umeng_update_id_cancel = 2131296617;
    public static final int umeng_update_id_check = 2131296615;
    public static final int umeng_update_id_close = 2131296613;
    public static final int umeng_update_id_ignore = 2131296618;
    public static final int umeng_update_id_ok = 2131296616;
    public static final int umeng_update_wifi_indicator = 2131296612;
    public static final int value = 2131296625;
    public static final int vcode_edit = 2131296293;
    /**
     * vcode_label (2131296294) and vcode_lable (2131296548) are different IDs.
     */
    public static final int vcode_label = 2131296294;
    public static final int vcode_lable = 2131296548;
    public static final int verify_code_edit = 2131296571;
    public static final int viewColor = 2131296327;
    public static final int view_inputview_del = 2131296624;
    public static final int view_inputview_edit = 2131296623;
    public static final int view_safeinputkeyboardview_keyboardview = 2131296627;
    public static final int view_safeinputkeyboardview_layout = 2131296626;
    public static final int viewfinder_view = 2131296270;
    public static final int viewpager = 2131296619;
    public static final int vmount_navi = 2131296407;
    public static final int web_navi = 2131296415;
    public static final int webview_forum = 2131296417;
    public static final int welcome_image = 2131296561;
    public static final int welcome_root = 2131296560;
    public static final int xlistview_footer_content = 2131296632;
    public static final int xlistview_footer_hint_textview = 2131296634;
    public static final int xlistview_footer_progressbar = 2131296633;
    public static final int xlistview_header_arrow = 2131296639;
    public static final int xlistview_header_content = 2131296635;
    public static final int xlistview_header_hint_textview = 2131296637;
    public static final int xlistview_header_progressbar = 2131296640;
    public static final int xlistview_header_text = 2131296636;
    public static final int xlistview_header_time = 2131296638;
}
