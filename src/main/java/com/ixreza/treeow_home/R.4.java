package com.ixreza.treeow_home;

public final class R {

    public static final class id {

        private id() {}

        public static int uvLayout = 2131232804;

        public static int versionUpdateCancelTv = 2131232805;

        public static int versionUpdateConfirmTv = 2131232806;

        public static int versionUpdateContentTv = 2131232807;

        public static int versionUpdateLayout1 = 2131232808;

        public static int versionUpdateLayout2 = 2131232809;

        public static int versionUpdateTv1 = 2131232810;

        public static int versionUpdateVerCodeTv = 2131232811;

        public static int view1 = 2131232816;

        public static int view2 = 2131232817;

        public static int view3 = 2131232818;

        public static int view4 = 2131232819;

        public static int viewLayout = 2131232821;

        public static int viewfinderView = 2131232828;

        public static int weatherChartAqiLayout = 2131232831;

        public static int weatherChartAqiTv = 2131232832;

        public static int weatherChartDayTv = 2131232833;

        public static int weatherChartHourTv = 2131232834;

        public static int weatherChartHumLayout = 2131232835;

        public static int weatherChartPm25Layout = 2131232836;

        public static int weatherChartPm25Tv = 2131232837;

        public static int weatherChartTempLayout = 2131232838;

        public static int weatherChartType1Iv = 2131232839;

        public static int weatherChartType2Iv = 2131232840;

        public static int weatherValueChartLayout = 2131232841;

        public static int weatherValueCoTv = 2131232842;

        public static int weatherValueLeftShowTv = 2131232843;

        public static int weatherValueNo2Tv = 2131232844;

        public static int weatherValueO3Tv = 2131232845;

        public static int weatherValuePm10Tv = 2131232846;

        public static int weatherValuePm25Tv = 2131232847;

        public static int weatherValueRightShowTv = 2131232848;

        public static int weatherValueShowDistrictTv = 2131232849;

        public static int weatherValueShowHintIV = 2131232850;

        public static int weatherValueShowHintIv = 2131232851;

        public static int weatherValueShowHintLayout = 2131232852;

        public static int weatherValueShowHintTv = 2131232853;

        public static int weatherValueSo2Tv = 2131232854;

        public static int weatherValueStatusTv = 2131232855;

        public static int weatherValueTimeTv = 2131232856;

        public static int weatherValueTv = 2131232857;

        public static int weatherValueUnitTv = 2131232858;

        public static int webContent = 2131232859;

        public static int webView = 2131232860;

        public static int tvRefuse = 2131232785;

        public static int zhiganLayout = 2131232870;
    }

    public static final class layout {

        private layout() {}

        public static int activity_about_us = 2131427356;

        public static int activity_account_security = 2131427357;

        public static int activity_add_device = 2131427358;

        public static int activity_add_device_connect = 2131427359;

        public static int activity_add_device_list = 2131427360;

        public static int activity_add_device_single = 2131427361;

        public static int activity_add_device_single_complete = 2131427362;

        public static int activity_add_device_wifi = 2131427363;

        public static int activity_agreement_new = 2131427364;

        public static int activity_change_group_new = 2131427365;

        public static int activity_change_password = 2131427366;

        public static int activity_company_customer_service = 2131427367;

        public static int activity_custom_capture = 2131427368;

        public static int activity_delete_account = 2131427369;

        public static int activity_delete_account_hint = 2131427370;

        public static int activity_device_edit_name = 2131427371;

        public static int activity_device_edit_name_new = 2131427372;

        public static int activity_device_firmware_upgrade_new = 2131427373;

        public static int activity_device_firmware_upgrade_progress_new = 2131427374;

        public static int activity_device_information_new = 2131427375;

        public static int activity_device_manager = 2131427376;

        public static int activity_device_share_new = 2131427377;

        public static int activity_f4_control_new = 2131427378;

        public static int activity_f4_device_details_new = 2131427379;

        public static int activity_f4_filter_new = 2131427380;

        public static int activity_f4_filter_new_type1 = 2131427381;

        public static int activity_f4_filter_new_type2 = 2131427382;

        public static int activity_f4_filter_new_type3 = 2131427383;

        public static int activity_f4_smart_humidity_on_off = 2131427384;

        public static int activity_f4_smart_setting_new = 2131427385;

        public static int activity_f4_target_humidity_new = 2131427386;

        public static int activity_family = 2131427387;

        public static int activity_family_create = 2131427388;

        public static int activity_family_create_group = 2131427389;

        public static int activity_family_edit = 2131427390;

        public static int activity_family_edit_name = 2131427391;

        public static int activity_family_remove_member = 2131427392;

        public static int activity_g1_control_new = 2131427393;

        public static int activity_g1_device_details_new = 2131427394;

        public static int activity_g1_filter_new = 2131427395;

        public static int activity_g1_filter_new_type1 = 2131427396;

        public static int activity_g1_filter_new_type2 = 2131427397;

        public static int activity_g1_filter_new_type3 = 2131427398;

        public static int activity_g1_smart_humidity_on_off = 2131427399;

        public static int activity_g1_smart_setting_new = 2131427400;

        public static int activity_g1_target_humidity_new = 2131427401;

        public static int activity_g2_control_new = 2131427402;

        public static int activity_g2_device_details_new = 2131427403;

        public static int activity_g2_filter_new = 2131427404;

        public static int activity_g2_filter_new_type1 = 2131427405;

        public static int activity_g2_filter_new_type2 = 2131427406;

        public static int activity_g2_filter_new_type3 = 2131427407;

        public static int activity_g2_filter_new_type_purification = 2131427408;

        public static int activity_g2_pro_control_new = 2131427409;

        public static int activity_g2_pro_device_details_new = 2131427410;

        public static int activity_g2_pro_filter_new = 2131427411;

        public static int activity_g2_pro_filter_new_type1 = 2131427412;

        public static int activity_g2_pro_filter_new_type2 = 2131427413;

        public static int activity_g2_pro_filter_new_type3 = 2131427414;

        public static int activity_g2_pro_smart_humidity_on_off = 2131427415;

        public static int activity_g2_pro_smart_pm25_on_off = 2131427416;

        public static int activity_g2_pro_smart_setting_new = 2131427417;

        public static int activity_g2_pro_target_humidity_new = 2131427418;

        public static int activity_g2_screen_backlight_new = 2131427419;

        public static int activity_g2_smart_humidity_on_off = 2131427420;

        public static int activity_g2_smart_night_speed_new = 2131427421;

        public static int activity_g2_smart_setting_new = 2131427422;

        public static int activity_g2_target_humidity_new = 2131427423;

        public static int activity_goods_web = 2131427424;

        public static int activity_k2_control_new = 2131427425;

        public static int activity_k2_device_details_new = 2131427426;

        public static int activity_k2_filter_new = 2131427427;

        public static int activity_k2_screen_display_new = 2131427428;

        public static int activity_k3_control_new = 2131427429;

        public static int activity_k3_device_details_new = 2131427430;

        public static int activity_k3_filter_new = 2131427431;

        public static int activity_k3_screen_display_new = 2131427432;

        public static int activity_login_new = 2131427433;

        public static int activity_main_new = 2131427434;

        public static int activity_message = 2131427435;

        public static int activity_my_family = 2131427436;

        public static int activity_personal = 2131427437;

        public static int activity_personal_nick_name_new = 2131427438;

        public static int activity_privacy_setting = 2131427439;

        public static int activity_register_account_new = 2131427440;

        public static int activity_reset_password_new = 2131427441;

        public static int activity_screen_backlight_f4_new = 2131427442;

        public static int activity_screen_backlight_g1_new = 2131427443;

        public static int activity_screen_backlight_g2_pro_new = 2131427444;

        public static int activity_screen_backlight_k2_new = 2131427445;

        public static int activity_screen_backlight_t2_new = 2131427446;

        public static int activity_screen_backlight_t3_new = 2131427447;

        public static int activity_screen_backlight_t3_pro_new = 2131427448;

        public static int activity_setting_new = 2131427449;

        public static int activity_share_select_device = 2131427450;

        public static int activity_share_select_home = 2131427451;

        public static int activity_share_select_type = 2131427452;

        public static int activity_share_select_user = 2131427453;

        public static int activity_splash = 2131427454;

        public static int activity_switch_language = 2131427455;

        public static int activity_t2_control_new = 2131427456;

        public static int activity_t2_device_details_new = 2131427457;

        public static int activity_t2_filter_new = 2131427458;

        public static int activity_t2_smart_hcho_on_off = 2131427459;

        public static int activity_t2_smart_night_speed_new = 2131427460;

        public static int activity_t2_smart_pm25_on_off = 2131427461;

        public static int activity_t2_smart_setting_new = 2131427462;

        public static int activity_t3_control_new = 2131427463;

        public static int activity_t3_device_details_new = 2131427464;

        public static int activity_t3_filter_new = 2131427465;

        public static int activity_t3_pro_control_new = 2131427466;

        public static int activity_t3_pro_device_details_new = 2131427467;

        public static int activity_t3_pro_filter_list_new = 2131427468;

        public static int activity_t3_pro_filter_new = 2131427469;

        public static int activity_t3_pro_smart_hcho_on_off = 2131427470;

        public static int activity_t3_pro_smart_night_speed_new = 2131427471;

        public static int activity_t3_pro_smart_pm25_on_off = 2131427472;

        public static int activity_t3_pro_smart_setting_new = 2131427473;

        public static int activity_t3_smart_hcho_on_off = 2131427474;

        public static int activity_t3_smart_night_speed_new = 2131427475;

        public static int activity_t3_smart_pm25_on_off = 2131427476;

        public static int activity_t3_smart_setting_new = 2131427477;

        public static int activity_text_hint_new = 2131427478;

        public static int activity_timed_task_add_edit_f4_new = 2131427479;

        public static int activity_timed_task_add_edit_g1_new = 2131427480;

        public static int activity_timed_task_add_edit_g2_new = 2131427481;

        public static int activity_timed_task_add_edit_g2_pro_new = 2131427482;

        public static int activity_timed_task_add_edit_k2_new = 2131427483;

        public static int activity_timed_task_add_edit_k3_new = 2131427484;

        public static int activity_timed_task_add_edit_new = 2131427485;

        public static int activity_timed_task_add_edit_t2_new = 2131427486;

        public static int activity_timed_task_add_edit_t3_new = 2131427487;

        public static int activity_timed_task_add_edit_t3_pro_new = 2131427488;

        public static int activity_timed_task_f4_new = 2131427489;

        public static int activity_timed_task_g1_new = 2131427490;

        public static int activity_timed_task_g2_new = 2131427491;

        public static int activity_timed_task_g2_pro_new = 2131427492;

        public static int activity_timed_task_k2_new = 2131427493;

        public static int activity_timed_task_k3_new = 2131427494;

        public static int activity_timed_task_t2_new = 2131427495;

        public static int activity_timed_task_t3_new = 2131427496;

        public static int activity_timed_task_t3_pro_new = 2131427497;

        public static int activity_version_update = 2131427498;

        public static int activity_weather_aqi_or_pm25_value_show = 2131427499;

        public static int activity_weather_temp_or_hum_value_show = 2131427500;

        public static int add_device_add_list_item_layout = 2131427501;

        public static int add_device_content_item_laytout = 2131427502;

        public static int add_device_tab_item_laytout = 2131427503;

        public static int add_device_top_item_laytout = 2131427504;

        public static int base_add_pop_layout = 2131427505;

        public static int base_layout = 2131427506;

        public static int custom_marker_view = 2131427508;

        public static int device_change_group_new_item = 2131427524;

        public static int device_data_chart_g2_layout = 2131427525;

        public static int device_data_chart_g_new_layout = 2131427526;

        public static int device_data_chart_layout = 2131427527;

        public static int device_data_chart_t_new_layout = 2131427528;

        public static int device_item_layout = 2131427529;

        public static int device_select_item_layout = 2131427530;

        public static int device_timed_task_new_item_layout = 2131427531;

        public static int dialog_permission_details_show = 2131427532;

        public static int family_create_group_item = 2131427533;

        public static int family_edit_group_item = 2131427534;

        public static int family_item_layout = 2131427535;

        public static int family_item_tab_layout = 2131427536;

        public static int family_user1_item_layout = 2131427537;

        public static int family_user2_item_layout = 2131427538;

        public static int firmware_upgradable_data_new_item_layout = 2131427539;

        public static int fragment_main_home_new = 2131427540;

        public static int fragment_main_mine_new = 2131427541;

        public static int fragment_message_child = 2131427542;

        public static int fragment_message_child_notify = 2131427543;

        public static int home_device_new_item_layout = 2131427544;

        public static int home_more_group_item_layout = 2131427545;

        public static int home_more_home_item_layout = 2131427546;

        public static int item_cover_banner = 2131427547;

        public static int list_content_empty_device = 2131427554;

        public static int list_content_empty_message = 2131427555;

        public static int message_child_home_item_layout = 2131427575;

        public static int message_child_item_layout = 2131427576;

        public static int more_group_item_layout = 2131427577;

        public static int pop_add_shortcut_device_layout = 2131427626;

        public static int pop_device_offline_new_layout = 2131427627;

        public static int pop_dialog_user_agreement = 2131427628;

        public static int pop_download_layout = 2131427629;

        public static int pop_edit_hint_layout = 2131427630;

        public static int pop_edit_hint_new_layout = 2131427631;

        public static int pop_filter_hint_layout = 2131427632;

        public static int pop_filter_hint_new_layout = 2131427633;

        public static int pop_filter_reset_new_layout = 2131427634;

        public static int pop_function_long_hint_layout = 2131427635;

        public static int pop_hint_new_layout = 2131427636;

        public static int pop_hint_new_layout2 = 2131427637;

        public static int pop_hint_new_layout3 = 2131427638;

        public static int pop_hint_text_layout = 2131427639;

        public static int pop_screen_display_layout1_new = 2131427640;

        public static int pop_screen_display_layout2_new = 2131427641;

        public static int pop_select_home_group_layout = 2131427642;

        public static int pop_show_device_hint_new_layout = 2131427643;

        public static int pop_text_select_layout = 2131427644;

        public static int pop_time_select_new_layout = 2131427645;

        public static int pop_version_upgrade_layout = 2131427646;

        public static int progress_custom = 2131427647;

        public static int share_select_home_item_layout = 2131427674;

        public static int share_select_user_item_layout = 2131427675;

        public static int view_tab_item_layout = 2131427679;

        public static int weather_chart_new_layout = 2131427680;

        public static int zxl_capture = 2131427681;
    }
}
