package com.ixreza.treeow_home;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int fragment_in_anim = 2130772001;
        public static int fragment_out_anim = 2130772002;
        public static int pop_in_anim = 2130772016;
        public static int pop_in_anim2 = 2130772017;
        public static int pop_out_anim = 2130772018;
        public static int pop_out_anim2 = 2130772019;
    }

    public static final class attr {
        private attr() {}

        public static int circleProgressBarAnimationEnable = 2130903259;
        public static int circleProgressBarBackgroundColor = 2130903260;
        public static int circleProgressBarCentreBackgroundIconDrawable = 2130903261;
        public static int circleProgressBarColor = 2130903262;
        public static int circleProgressBarGradientCenterColor = 2130903263;
        public static int circleProgressBarGradientEndColor = 2130903264;
        public static int circleProgressBarGradientStartColor = 2130903265;
        public static int circleProgressBarIconDrawable = 2130903266;
        public static int circleProgressBarIconSize = 2130903267;
        public static int circleProgressBarShowType = 2130903268;
        public static int circleProgressBarTextColor = 2130903269;
        public static int circleProgressBarTextSize = 2130903270;
        public static int circleProgressBarWidth = 2130903271;
        public static int cornerColor = 2130903376;
        public static int cornerRectHeight = 2130903383;
        public static int cornerRectWidth = 2130903384;
        public static int frameColor = 2130903569;
        public static int frameGravity = 2130903570;
        public static int frameHeight = 2130903571;
        public static int frameLineWidth = 2130903572;
        public static int framePaddingBottom = 2130903573;
        public static int framePaddingLeft = 2130903574;
        public static int framePaddingRight = 2130903575;
        public static int framePaddingTop = 2130903576;
        public static int frameRatio = 2130903578;
        public static int frameWidth = 2130903579;
        public static int gridColumn = 2130903583;
        public static int gridHeight = 2130903584;
        public static int indicator_count = 2130903673;
        public static int indicator_margins = 2130903674;
        public static int indicator_normal_color = 2130903675;
        public static int indicator_normal_height = 2130903676;
        public static int indicator_normal_width = 2130903677;
        public static int indicator_radius = 2130903678;
        public static int indicator_select_color = 2130903679;
        public static int indicator_select_height = 2130903680;
        public static int indicator_select_width = 2130903681;
        public static int inner_round_color = 2130903683;
        public static int inner_round_width = 2130903684;
        public static int labelText = 2130903729;
        public static int labelTextColorV = 2130903730;
        public static int labelTextLocation = 2130903731;
        public static int labelTextPaddingV = 2130903732;
        public static int labelTextSizeV = 2130903733;
        public static int labelTextWidthV = 2130903734;
        public static int laserColor = 2130903736;
        public static int laserStyle = 2130903737;
        public static int maskColor = 2130903845;
        public static int progressBarBackground = 2130904029;
        public static int progressBarBackgroundColor = 2130904030;
        public static int progressBarGradientAngle = 2130904031;
        public static int progressBarGradientCenterColor = 2130904032;
        public static int progressBarGradientEndColor = 2130904033;
        public static int progressBarGradientStartColor = 2130904034;
        public static int progressBarHeight = 2130904035;
        public static int progressBarIconDrawable = 2130904036;
        public static int progressBarIconSize = 2130904037;
        public static int progressBarIsSlide = 2130904038;
        public static int progressBarNumberGears = 2130904039;
        public static int progressBarNumberGearsLine = 2130904040;
        public static int progressBarNumberGearsLineColor = 2130904041;
        public static int progressBarRadius = 2130904043;
        public static int progressBarTopBottomOffset = 2130904045;
        public static int progressHeightSize = 2130904046;
        public static int round_color = 2130904089;
        public static int round_width = 2130904090;
        public static int scannerAnimationDelay = 2130904094;
        public static int scannerLineHeight = 2130904095;
        public static int scannerLineMoveDistance = 2130904096;
        public static int semicircleProgressBarAnimationEnable = 2130904110;
        public static int semicircleProgressBarGradientCenterColor = 2130904111;
        public static int semicircleProgressBarGradientEndColor = 2130904112;
        public static int semicircleProgressBarGradientStartColor = 2130904113;
        public static int semicircleProgressBarIconDrawable = 2130904114;
        public static int semicircleProgressBarIconSize = 2130904115;
        public static int semicircleProgressBarWidth = 2130904116;
        public static int semicircleProgressBgColor = 2130904117;
        public static int slidingBlockBackgroundDrawable = 2130904152;
        public static int slidingBlockForegroundDrawable = 2130904153;
        public static int slidingBlockIconDrawable = 2130904154;
        public static int slidingBlockIconHeight = 2130904155;
        public static int slidingBlockIconWidth = 2130904156;
        public static int slidingBlockText = 2130904157;
        public static int slidingBlockTextColor = 2130904158;
        public static int slidingBlockTextSize = 2130904159;
        public static int slidingBlockTopBottomOffset = 2130904160;
        public static int textDisplayItemCount = 2130904355;
        public static int textSelectColor = 2130904371;
        public static int textSelectSize = 2130904372;
        public static int textUnSelectColor = 2130904374;
        public static int textUnSelectSize = 2130904375;
        public static int waveAmplitude = 2130904509;
        public static int waveColor = 2130904510;
        public static int waveFillBottom = 2130904512;
        public static int waveFillTop = 2130904513;
        public static int waveFillType = 2130904514;
        public static int waveIsGradientColor = 2130904515;
        public static int waveSpeed = 2130904520;
        public static int waveStart = 2130904521;
        public static int waveStartPeriod = 2130904522;
        public static int waveType = 2130904523;
    }

    public static final class color {
        private color() {}

        public static int color000000 = 2131034158;
        public static int color000000_27 = 2131034159;
        public static int color000000_38 = 2131034160;
        public static int color000000_40 = 2131034161;
        public static int color000000_50 = 2131034162;
        public static int color000000_70 = 2131034163;
        public static int color000000_80 = 2131034164;
        public static int color00C672 = 2131034165;
        public static int color00DDE6 = 2131034166;
        public static int color00DE40 = 2131034167;
        public static int color030404 = 2131034168;
        public static int color030404_81 = 2131034169;
        public static int color060606 = 2131034170;
        public static int color080808 = 2131034171;
        public static int color0F0F0F = 2131034172;
        public static int color0F1010 = 2131034173;
        public static int color0F1010_52 = 2131034174;
        public static int color0F1010_80 = 2131034175;
        public static int color101011 = 2131034176;
        public static int color101011_70 = 2131034177;
        public static int color101011_80 = 2131034178;
        public static int color111111 = 2131034179;
        public static int color111512 = 2131034180;
        public static int color121212 = 2131034181;
        public static int color121314 = 2131034182;
        public static int color131613 = 2131034183;
        public static int color138F37 = 2131034184;
        public static int color151A19 = 2131034185;
        public static int color161719 = 2131034186;
        public static int color17191A = 2131034187;
        public static int color181818 = 2131034188;
        public static int color181A1A = 2131034189;
        public static int color18231B = 2131034190;
        public static int color18231B_31 = 2131034191;
        public static int color18D951 = 2131034192;
        public static int color19D686 = 2131034193;
        public static int color19D686_25 = 2131034194;
        public static int color1A1C1E = 2131034195;
        public static int color1C2122 = 2131034196;
        public static int color1D2021 = 2131034197;
        public static int color1EDA51 = 2131034198;
        public static int color262C30 = 2131034199;
        public static int color282C2D = 2131034200;
        public static int color292A29 = 2131034201;
        public static int color292E33 = 2131034202;
        public static int color292F33 = 2131034203;
        public static int color292F33_31 = 2131034204;
        public static int color29DB51 = 2131034205;
        public static int color2A2F34 = 2131034206;
        public static int color2ADB51 = 2131034207;
        public static int color2BDB51 = 2131034208;
        public static int color2D2D2D = 2131034209;
        public static int color333333 = 2131034210;
        public static int color363B3B = 2131034211;
        public static int color393A3E_60 = 2131034212;
        public static int color3E3F3F = 2131034213;
        public static int color3F4546 = 2131034214;
        public static int color404040 = 2131034215;
        public static int color424737 = 2131034216;
        public static int color444A4B = 2131034217;
        public static int color444A4B_70 = 2131034218;
        public static int color44A530 = 2131034219;
        public static int color46494A = 2131034220;
        public static int color484E57 = 2131034221;
        public static int color4C5340 = 2131034222;
        public static int color4E4F4F = 2131034223;
        public static int color555555 = 2131034224;
        public static int color555759 = 2131034225;
        public static int color55595D = 2131034226;
        public static int color555B5A = 2131034227;
        public static int color555B5A_52 = 2131034228;
        public static int color555B5A_63 = 2131034229;
        public static int color555B5A_80 = 2131034230;
        public static int color565656 = 2131034231;
        public static int color57595A = 2131034232;
        public static int color585858 = 2131034233;
        public static int color5C5E61 = 2131034234;
        public static int color5D5D5D = 2131034235;
        public static int color5DCD92 = 2131034236;
        public static int color666666 = 2131034237;
        public static int color707070 = 2131034238;
        public static int color707070_27 = 2131034239;
        public static int color707763 = 2131034240;
        public static int color73CC79 = 2131034241;
        public static int color757575 = 2131034242;
        public static int color75CD7A = 2131034243;
        public static int color76797A = 2131034244;
        public static int color777777 = 2131034245;
        public static int color78CF7B = 2131034246;
        public static int color7EC027 = 2131034247;
        public static int color7F7F7F = 2131034248;
        public static int color81E44D = 2131034249;
        public static int color878787 = 2131034250;
        public static int color888888 = 2131034251;
        public static int color939393 = 2131034252;
        public static int color94C72C = 2131034253;
        public static int color979797 = 2131034254;
        public static int color979797_21 = 2131034255;
        public static int color989898 = 2131034256;
        public static int color999999 = 2131034257;
        public static int color999999_80 = 2131034258;
        public static int colorA0ACB8_45 = 2131034259;
        public static int colorA2A2A2 = 2131034260;
        public static int colorA4A4A4 = 2131034261;
        public static int colorA7E850 = 2131034262;
        public static int colorACACAC = 2131034263;
        public static int colorAEAEAE = 2131034264;
        public static int colorB0F188 = 2131034265;
        public static int colorB4B4B4 = 2131034266;
        public static int colorB4FF6E = 2131034267;
        public static int colorB5F68B = 2131034268;
        public static int colorB8B8B8 = 2131034269;
        public static int colorBBBBBB = 2131034270;
        public static int colorBBBBBB_60 = 2131034271;
        public static int colorBCBCBC = 2131034272;
        public static int colorBFBFBF = 2131034273;
        public static int colorBFBFBF_60 = 2131034274;
        public static int colorC4C4C4 = 2131034275;
        public static int colorC6C6C6 = 2131034276;
        public static int colorC8C7CB = 2131034277;
        public static int colorC8C7CB_60 = 2131034278;
        public static int colorC8C8C8 = 2131034279;
        public static int colorCCCCCC = 2131034280;
        public static int colorD1D1D1 = 2131034281;
        public static int colorD2D2D2 = 2131034282;
        public static int colorD5D5D5 = 2131034283;
        public static int colorD5EDF8 = 2131034284;
        public static int colorD68425 = 2131034285;
        public static int colorD6D6D6 = 2131034286;
        public static int colorD8D8D8 = 2131034287;
        public static int colorD94C22 = 2131034288;
        public static int colorDADADA = 2131034289;
        public static int colorDDDDDD = 2131034290;
        public static int colorDEDEDE = 2131034291;
        public static int colorE15757 = 2131034292;
        public static int colorE1E1E1 = 2131034293;
        public static int colorE1E1E1_60 = 2131034294;
        public static int colorE3863F = 2131034295;
        public static int colorE3E03F = 2131034296;
        public static int colorE5E5E5 = 2131034297;
        public static int colorE6E6E6 = 2131034298;
        public static int colorE7EEE2 = 2131034299;
        public static int colorE9E9E9 = 2131034300;
        public static int colorECECEC = 2131034301;
        public static int colorEFEFEF = 2131034302;
        public static int colorF1F1F1 = 2131034303;
        public static int colorF3F048 = 2131034304;
        public static int colorF3F3F3 = 2131034305;
        public static int colorF3F3F4 = 2131034306;
        public static int colorF40408 = 2131034307;
        public static int colorF4E443 = 2131034308;
        public static int colorF4F4F4 = 2131034309;
        public static int colorF5F5F5 = 2131034310;
        public static int colorF5F7FA = 2131034311;
        public static int colorF6F6F6 = 2131034312;
        public static int colorF8F8F8 = 2131034313;
        public static int colorF8F8F8_40 = 2131034314;
        public static int colorF8FFFF = 2131034315;
        public static int colorF9AD14 = 2131034316;
        public static int colorF9F9F9 = 2131034317;
        public static int colorFBC925 = 2131034318;
        public static int colorFBE725 = 2131034319;
        public static int colorFC7D28 = 2131034320;
        public static int colorFE9822 = 2131034321;
        public static int colorFEBD37 = 2131034322;
        public static int colorFF0000 = 2131034323;
        public static int colorFF3A3A = 2131034324;
        public static int colorFF5722 = 2131034325;
        public static int colorFF9820 = 2131034326;
        public static int colorFF9900 = 2131034327;
        public static int colorFFFF00 = 2131034328;
        public static int colorFFFFFF = 2131034329;
        public static int colorFFFFFF_1 = 2131034330;
        public static int colorFFFFFF_10 = 2131034331;
        public static int colorFFFFFF_20 = 2131034332;
        public static int colorFFFFFF_60 = 2131034333;
        public static int colorFFFFFF_70 = 2131034334;
        public static int colorFFFFFF_80 = 2131034335;
        public static int colorTransparent = 2131034336;
        public static int viewfinder_corner = 2131034978;
        public static int viewfinder_frame = 2131034979;
        public static int viewfinder_laser = 2131034980;
        public static int viewfinder_mask = 2131034981;
        public static int viewfinder_text_color = 2131034982;
    }

    public static final class drawable {
        public static int add_ap_f4_connect=0x7f070077;
        public static int add_ap_g1_connect=0x7f070078;
        public static int add_ap_g2_connect=0x7f070079;
        public static int add_ap_k3_connect=0x7f07007a;
        public static int add_ap_t2_connect=0x7f07007b;
        public static int add_ap_t3_connect=0x7f07007c;
        public static int app_logo_background=0x7f07007d;
        public static int banner_indicator_normal_bg=0x7f070080;
        public static int banner_indicator_select_bg=0x7f070081;
        public static int checkbox_agreement_selector_new=0x7f07008a;
        public static int checkbox_agreement_selector_new_2=0x7f07008b;
        public static int checkbox_agreement_selector_new_3=0x7f07008c;
        public static int checkbox_button_show_hide_lv_new=0x7f07008d;
        public static int checkbox_button_show_hide_new=0x7f07008e;
        public static int checkbox_password_show_hide=0x7f07008f;
        public static int edit_color_cursor=0x7f070095;
        public static int edit_color_cursor_new=0x7f070096;
        public static int error_ic2=0x7f070097;
        public static int f_bg_black_2=0x7f070098;
        public static int f_bluetooth=0x7f070099;
        public static int f_calendar=0x7f07009a;
        public static int f_camera=0x7f07009b;
        public static int f_location=0x7f07009c;
        public static int f_phone=0x7f07009d;
        public static int f_recording=0x7f07009e;
        public static int f_storage=0x7f07009f;
        public static int gif_weather_show_fangshai=0x7f0700a3;
        public static int gif_weather_show_gaowen=0x7f0700a4;
        public static int gif_weather_show_wumai=0x7f0700a5;
        public static int gif_weather_show_xiayu=0x7f0700a6;
        public static int gif_weather_show_yuan=0x7f0700a7;
        public static int ic_512_app_logo=0x7f0700a8;
        public static int ic_alarm2=0x7f0700a9;
        public static int ic_alarm4=0x7f0700aa;
        public static int ic_f4_fault_fu_zi=0x7f0700ae;
        public static int ic_f4_fault_shui_beng=0x7f0700af;
        public static int ic_f4_fault_shui_xiang_copy=0x7f0700b0;
        public static int ic_filter_g2_device_purification_1_copy=0x7f0700b1;
        public static int ic_find=0x7f0700b2;
        public static int ic_g1_fault_shui_beng_copy=0x7f0700b3;
        public static int ic_g1_fault_shui_xiang_copy=0x7f0700b4;
        public static int ic_g2_pro_fault_fu_zi=0x7f0700b5;
        public static int ic_g2_pro_fault_shui_beng=0x7f0700b6;
        public static int ic_g2_pro_fault_shui_xiang=0x7f0700b7;
        public static int ic_g2_pro_fault_shui_xiang_copy=0x7f0700b8;
        public static int ic_new_f4_control_1_bai_copy=0x7f0700c1;
        public static int ic_new_f4_control_1_copy=0x7f0700c2;
        public static int ic_new_f4_control_1_hong_copy=0x7f0700c3;
        public static int ic_new_f4_control_1_huang_copy=0x7f0700c4;
        public static int ic_new_f4_copy=0x7f0700c5;
        public static int ic_new_filter_1=0x7f0700c6;
        public static int ic_new_filter_2=0x7f0700c7;
        public static int ic_new_filter_3=0x7f0700c8;
        public static int ic_new_filter_4_copy=0x7f0700c9;
        public static int ic_new_filter_f4_copy=0x7f0700ca;
        public static int ic_new_g1=0x7f0700cb;
        public static int ic_new_g1_control_1=0x7f0700cc;
        public static int ic_new_g2=0x7f0700cd;
        public static int ic_new_g2_control_1_copy=0x7f0700ce;
        public static int ic_new_g2pro=0x7f0700cf;
        public static int ic_new_g2pro_control_1=0x7f0700d0;
        public static int ic_new_k2=0x7f0700d1;
        public static int ic_new_k2_control_1=0x7f0700d2;
        public static int ic_new_k3=0x7f0700d3;
        public static int ic_new_k3_control_1_copy=0x7f0700d4;
        public static int ic_new_t2=0x7f0700d5;
        public static int ic_new_t2_control_1=0x7f0700d6;
        public static int ic_new_t3=0x7f0700d7;
        public static int ic_new_t3_control_1=0x7f0700d8;
        public static int ic_new_t3pro=0x7f0700d9;
        public static int ic_new_t3pro_control_1=0x7f0700da;
        public static int ic_qr_jiashi=0x7f0700db;
        public static int ic_qr_jinghua=0x7f0700dc;
        public static int progress_custom_bg=0x7f070129;
        public static int progress_custom_bg2=0x7f07012a;
        public static int progress_style_h_scene=0x7f07012b;
        public static int progressbar_style=0x7f07012c;
        public static int ps_image_placeholder=0x7f070159;
        public static int selector_color_1=0x7f07016d;
        public static int selector_color_2=0x7f07016e;
        public static int selector_shape_corners_1=0x7f07016f;
        public static int selector_shape_corners_2=0x7f070170;
        public static int shape_button_1=0x7f070171;
        public static int shape_button_10=0x7f070172;
        public static int shape_button_11=0x7f070173;
        public static int shape_button_12=0x7f070174;
        public static int shape_button_13=0x7f070175;
        public static int shape_button_14=0x7f070176;
        public static int shape_button_15=0x7f070177;
        public static int shape_button_16=0x7f070178;
        public static int shape_button_17=0x7f070179;
        public static int shape_button_2=0x7f07017a;
        public static int shape_button_3=0x7f07017b;
        public static int shape_button_4=0x7f07017c;
        public static int shape_button_5=0x7f07017d;
        public static int shape_button_6=0x7f07017e;
        public static int shape_button_7=0x7f07017f;
        public static int shape_button_8=0x7f070180;
        public static int shape_button_9=0x7f070181;
        public static int shape_corners_1=0x7f070182;
        public static int shape_corners_10=0x7f070183;
        public static int shape_corners_100=0x7f070184;
        public static int shape_corners_101=0x7f070185;
        public static int shape_corners_102=0x7f070186;
        public static int shape_corners_103=0x7f070187;
        public static int shape_corners_11=0x7f070188;
        public static int shape_corners_12=0x7f070189;
        public static int shape_corners_13=0x7f07018a;
        public static int shape_corners_14=0x7f07018b;
        public static int shape_corners_15=0x7f07018c;
        public static int shape_corners_16=0x7f07018d;
        public static int shape_corners_17=0x7f07018e;
        public static int shape_corners_18=0x7f07018f;
        public static int shape_corners_19=0x7f070190;
        public static int shape_corners_2=0x7f070191;
        public static int shape_corners_20=0x7f070192;
        public static int shape_corners_21=0x7f070193;
        public static int shape_corners_22=0x7f070194;
        public static int shape_corners_23=0x7f070195;
        public static int shape_corners_24=0x7f070196;
        public static int shape_corners_25=0x7f070197;
        public static int shape_corners_26=0x7f070198;
        public static int shape_corners_27=0x7f070199;
        public static int shape_corners_28=0x7f07019a;
        public static int shape_corners_29=0x7f07019b;
        public static int shape_corners_3=0x7f07019c;
        public static int shape_corners_30=0x7f07019d;
        public static int shape_corners_31=0x7f07019e;
        public static int shape_corners_32=0x7f07019f;
        public static int shape_corners_33=0x7f0701a0;
        public static int shape_corners_34=0x7f0701a1;
        public static int shape_corners_35=0x7f0701a2;
        public static int shape_corners_36=0x7f0701a3;
        public static int shape_corners_37=0x7f0701a4;
        public static int shape_corners_38=0x7f0701a5;
        public static int shape_corners_39=0x7f0701a6;
        public static int shape_corners_4=0x7f0701a7;
        public static int shape_corners_40=0x7f0701a8;
        public static int shape_corners_41=0x7f0701a9;
        public static int shape_corners_42=0x7f0701aa;
        public static int shape_corners_43=0x7f0701ab;
        public static int shape_corners_44=0x7f0701ac;
        public static int shape_corners_45=0x7f0701ad;
        public static int shape_corners_46=0x7f0701ae;
        public static int shape_corners_47=0x7f0701af;
        public static int shape_corners_48=0x7f0701b0;
        public static int shape_corners_49=0x7f0701b1;
        public static int shape_corners_5=0x7f0701b2;
        public static int shape_corners_50=0x7f0701b3;
        public static int shape_corners_51=0x7f0701b4;
        public static int shape_corners_52=0x7f0701b5;
        public static int shape_corners_53=0x7f0701b6;
        public static int shape_corners_54=0x7f0701b7;
        public static int shape_corners_55=0x7f0701b8;
        public static int shape_corners_56=0x7f0701b9;
        public static int shape_corners_57=0x7f0701ba;
        public static int shape_corners_58=0x7f0701bb;
        public static int shape_corners_59=0x7f0701bc;
        public static int shape_corners_6=0x7f0701bd;
        public static int shape_corners_60=0x7f0701be;
        public static int shape_corners_61=0x7f0701bf;
        public static int shape_corners_62=0x7f0701c0;
        public static int shape_corners_63=0x7f0701c1;
        public static int shape_corners_64=0x7f0701c2;
        public static int shape_corners_65=0x7f0701c3;
        public static int shape_corners_66=0x7f0701c4;
        public static int shape_corners_67=0x7f0701c5;
        public static int shape_corners_68=0x7f0701c6;
        public static int shape_corners_69=0x7f0701c7;
        public static int shape_corners_7=0x7f0701c8;
        public static int shape_corners_70=0x7f0701c9;
        public static int shape_corners_71=0x7f0701ca;
        public static int shape_corners_72=0x7f0701cb;
        public static int shape_corners_73=0x7f0701cc;
        public static int shape_corners_74=0x7f0701cd;
        public static int shape_corners_75=0x7f0701ce;
        public static int shape_corners_76=0x7f0701cf;
        public static int shape_corners_77=0x7f0701d0;
        public static int shape_corners_78=0x7f0701d1;
        public static int shape_corners_79=0x7f0701d2;
        public static int shape_corners_8=0x7f0701d3;
        public static int shape_corners_80=0x7f0701d4;
        public static int shape_corners_81=0x7f0701d5;
        public static int shape_corners_82=0x7f0701d6;
        public static int shape_corners_83=0x7f0701d7;
        public static int shape_corners_84=0x7f0701d8;
        public static int shape_corners_85=0x7f0701d9;
        public static int shape_corners_86=0x7f0701da;
        public static int shape_corners_87=0x7f0701db;
        public static int shape_corners_88=0x7f0701dc;
        public static int shape_corners_89=0x7f0701dd;
        public static int shape_corners_9=0x7f0701de;
        public static int shape_corners_90=0x7f0701df;
        public static int shape_corners_91=0x7f0701e0;
        public static int shape_corners_92=0x7f0701e1;
        public static int shape_corners_93=0x7f0701e2;
        public static int shape_corners_94=0x7f0701e3;
        public static int shape_corners_95=0x7f0701e4;
        public static int shape_corners_96=0x7f0701e5;
        public static int shape_corners_97=0x7f0701e6;
        public static int shape_corners_98=0x7f0701e7;
        public static int shape_corners_99=0x7f0701e8;
        public static int shape_dashed_line=0x7f0701e9;
        public static int shape_gradient_1=0x7f0701ea;
        public static int shape_gradient_10=0x7f0701eb;
        public static int shape_gradient_11=0x7f0701ec;
        public static int shape_gradient_12=0x7f0701ed;
        public static int shape_gradient_13=0x7f0701ee;
        public static int shape_gradient_14=0x7f0701ef;
        public static int shape_gradient_2=0x7f0701f0;
        public static int shape_gradient_3=0x7f0701f1;
        public static int shape_gradient_4=0x7f0701f2;
        public static int shape_gradient_5=0x7f0701f3;
        public static int shape_gradient_6=0x7f0701f4;
        public static int shape_gradient_7=0x7f0701f5;
        public static int shape_gradient_8=0x7f0701f6;
        public static int shape_gradient_9=0x7f0701f7;
        public static int shape_login_edit=0x7f0701f8;
        public static int shape_red_round=0x7f0701f9;
        public static int shape_round_1=0x7f0701fa;
        public static int shape_round_2=0x7f0701fb;
        public static int shape_round_3=0x7f0701fc;
        public static int shape_round_4=0x7f0701fd;
        public static int shape_round_5=0x7f0701fe;
        public static int shape_round_6=0x7f0701ff;
        public static int shape_round_7=0x7f070200;
        public static int shape_stroke_1=0x7f070201;
        public static int shape_white_round=0x7f070202;
        public static int spinner=0x7f070203;
        public static int spinner_new=0x7f070204;
        public static int splash_background=0x7f070205;
        public static int tab_indicator_8=0x7f070206;
        public static int tab_indicator_9=0x7f070207;
        public static int tab_indicator_new_1=0x7f070208;
        public static int tab_indicator_new_2=0x7f070209;
        public static int zxl_flashlight_off=0x7f07020d;
        public static int zxl_flashlight_on=0x7f07020e;
        public static int zxl_flashlight_selector=0x7f07020f;

        private drawable() {}
    }

    public static final class id {
        public static int JiaShiModeText2Tv=0x7f08000e;
        public static int aboutUsDataLayout=0x7f080022;
        public static int aboutUsPrivacyPolicyLayout=0x7f080023;
        public static int aboutUsPrivacySettingLayout=0x7f080024;
        public static int aboutUsUserAgreementLayout=0x7f080025;
        public static int aboutUsVersionLayout=0x7f080026;
        public static int aboutUsVersionTv=0x7f080027;
        public static int aboutUsVersionUpdateLayout=0x7f080028;
        public static int accountSecurityAccountLayout=0x7f08004b;
        public static int accountSecurityAccountTv=0x7f08004c;
        public static int accountSecurityChangeDeleteAccountLayout=0x7f08004d;
        public static int accountSecurityChangePasLayout=0x7f08004e;
        public static int addDeviceAddContentRecycler=0x7f080067;
        public static int addDeviceAddListItemAddTv=0x7f080068;
        public static int addDeviceAddListItemCircleProgressBar=0x7f080069;
        public static int addDeviceAddListItemCircleTimeTv=0x7f08006a;
        public static int addDeviceAddListItemContentTv=0x7f08006b;
        public static int addDeviceAddListItemEditIv=0x7f08006c;
        public static int addDeviceAddListItemErrorIv=0x7f08006d;
        public static int addDeviceAddListItemIv=0x7f08006e;
        public static int addDeviceAddListItemTitleTv=0x7f08006f;
        public static int addDeviceAddTabRecycler=0x7f080070;
        public static int addDeviceBottomCloseIv=0x7f080071;
        public static int addDeviceBottomHintCloseIv=0x7f080072;
        public static int addDeviceBottomHintLayout=0x7f080073;
        public static int addDeviceBottomHintNoTv=0x7f080074;
        public static int addDeviceBottomHintYesTv=0x7f080075;
        public static int addDeviceBottomLayout=0x7f080076;
        public static int addDeviceConnectIv1=0x7f080077;
        public static int addDeviceConnectIv2=0x7f080078;
        public static int addDeviceConnectIv3=0x7f080079;
        public static int addDeviceConnectIv4=0x7f08007a;
        public static int addDeviceConnectTimeTv=0x7f08007b;
        public static int addDeviceContentItemIv=0x7f08007c;
        public static int addDeviceContentItemTitleTv=0x7f08007d;
        public static int addDeviceGifIv=0x7f08007e;
        public static int addDeviceListAddTv=0x7f08007f;
        public static int addDeviceListRecycler=0x7f080080;
        public static int addDeviceListTopTv=0x7f080081;
        public static int addDeviceSingleCb=0x7f080082;
        public static int addDeviceSingleCbLayout=0x7f080083;
        public static int addDeviceSingleContent1Tv=0x7f080084;
        public static int addDeviceSingleContent2Tv=0x7f080085;
        public static int addDeviceSingleContent3Tv=0x7f080086;
        public static int addDeviceSingleNextTv=0x7f080087;
        public static int addDeviceTabItemTitleTv=0x7f080088;
        public static int addDeviceTopAddTv=0x7f080089;
        public static int addDeviceTopErrorLayout=0x7f08008a;
        public static int addDeviceTopFindLayout=0x7f08008b;
        public static int addDeviceTopItemIv=0x7f08008c;
        public static int addDeviceTopItemNameTv=0x7f08008d;
        public static int addDeviceTopLayout1=0x7f08008e;
        public static int addDeviceTopLayout2=0x7f08008f;
        public static int addDeviceTopRecycler=0x7f080090;
        public static int addDeviceTopRetestTv=0x7f080091;
        public static int addDeviceWifiAccountEdit=0x7f080092;
        public static int addDeviceWifiAccountIv=0x7f080093;
        public static int addDeviceWifiNextTv=0x7f080094;
        public static int addDeviceWifiPasEdit=0x7f080095;
        public static int addDeviceWifiPasEditCb=0x7f080096;
        public static int addPopAddLayout=0x7f080097;
        public static int addPopHomeLayout=0x7f080098;
        public static int addPopScanLayout=0x7f080099;
        public static int backgroundAlphaView=0x7f0800aa;
        public static int bannerImage=0x7f0800ab;
        public static int baseContentLayout=0x7f0800af;
        public static int baseLayout=0x7f0800b0;
        public static int baseLeftNewIv=0x7f0800b1;
        public static int baseLeftNewLayout=0x7f0800b2;
        public static int baseNewBgIv=0x7f0800b3;
        public static int baseRightAddNewIv=0x7f0800b4;
        public static int baseRightMoreNewIv=0x7f0800b5;
        public static int baseRightNewLayout=0x7f0800b6;
        public static int baseRightSaveNewTv=0x7f0800b7;
        public static int baseTitleNewLayout=0x7f0800b8;
        public static int baseTitleNewTv=0x7f0800b9;
        public static int baseTopView=0x7f0800ba;
        public static int bottom=0x7f0800c0;
        public static int bottomButtonLayout=0x7f0800c1;
        public static int bottomEmptyView=0x7f0800c2;
        public static int bottomLayout=0x7f0800c3;
        public static int bottomLine=0x7f0800c4;
        public static int bottomSliderTextLayout=0x7f0800c5;
        public static int bottomSliderTextLayout1=0x7f0800c6;
        public static int bottomSliderTextLayout2=0x7f0800c7;
        public static int bottomTextLayout=0x7f0800c8;
        public static int bottomValueTv=0x7f0800c9;
        public static int captureMyAlbum=0x7f0800da;
        public static int center=0x7f0800de;
        public static int changeGroupNewAddGroupTv=0x7f0800e6;
        public static int changeGroupNewRecycler=0x7f0800e7;
        public static int changeGroupNewSaveTv=0x7f0800e8;
        public static int changeGroupNewTabLayout=0x7f0800e9;
        public static int changeOldPasEdit1=0x7f0800ea;
        public static int changeOldPassShowHideCb1=0x7f0800eb;
        public static int changePasCodeSendTv=0x7f0800ec;
        public static int changePasCodeTv=0x7f0800ed;
        public static int changePasConfirmTv=0x7f0800ee;
        public static int changePasEdit1=0x7f0800ef;
        public static int changePasEdit2=0x7f0800f0;
        public static int changePasPhoneEdit=0x7f0800f1;
        public static int changePassShowHideCb1=0x7f0800f2;
        public static int changePassShowHideCb2=0x7f0800f3;
        public static int chartAALLayout=0x7f0800f4;
        public static int chartAalLayout=0x7f0800f5;
        public static int chartGNew24HTv=0x7f0800f6;
        public static int chartGNew30DayTv=0x7f0800f7;
        public static int chartGNewChartLayout=0x7f0800f8;
        public static int chartGNewHumTv=0x7f0800f9;
        public static int chartGNewPm25Tv=0x7f0800fa;
        public static int chartGNewTempTv=0x7f0800fb;
        public static int chartGNewTopLayout=0x7f0800fc;
        public static int chartGNewType1Iv=0x7f0800fd;
        public static int chartGNewType2Iv=0x7f0800fe;
        public static int chartHCHOLayout=0x7f0800ff;
        public static int chartHchoLayout=0x7f080100;
        public static int chartHumLayout=0x7f080101;
        public static int chartPM10Layout=0x7f080102;
        public static int chartPMLayout=0x7f080103;
        public static int chartPm10Layout=0x7f080104;
        public static int chartPm25Layout=0x7f080105;
        public static int chartTNew24HTv=0x7f080106;
        public static int chartTNew30DayTv=0x7f080107;
        public static int chartTNewAalTv=0x7f080108;
        public static int chartTNewChartLayout=0x7f080109;
        public static int chartTNewHchoTv=0x7f08010a;
        public static int chartTNewHumTv=0x7f08010b;
        public static int chartTNewPm10Tv=0x7f08010c;
        public static int chartTNewPm25Tv=0x7f08010d;
        public static int chartTNewTempTv=0x7f08010e;
        public static int chartTNewTopLayout=0x7f08010f;
        public static int chartTNewType1Iv=0x7f080110;
        public static int chartTNewType2Iv=0x7f080111;
        public static int chartTempLayout=0x7f080112;
        public static int circleProgressLayout=0x7f080116;
        public static int companyCSPhoneIV=0x7f08011f;
        public static int companyCSPhoneTv=0x7f080120;
        public static int content=0x7f080126;
        public static int contentLayout=0x7f080127;
        public static int contentLayout1=0x7f080128;
        public static int contentLayout2=0x7f080129;
        public static int contentLayout3=0x7f08012a;
        public static int contentViewLayout=0x7f08012c;
        public static int cos=0x7f080130;
        public static int customerQrcodeIv=0x7f080138;
        public static int customerServiceTabLayout=0x7f080139;
        public static int decimal=0x7f08013f;
        public static int deleteAccountCodeSendTv=0x7f080142;
        public static int deleteAccountCodeTv=0x7f080143;
        public static int deleteAccountConfirmTv=0x7f080144;
        public static int deleteAccountConfirmWebTv=0x7f080145;
        public static int deleteAccountPhoneEdit=0x7f080146;
        public static int deleteLayout=0x7f080147;
        public static int deviceChangeGroupNewItemCb=0x7f08014f;
        public static int deviceChangeGroupNewItemTitleTv=0x7f080150;
        public static int deviceDataChartAALLayout=0x7f080151;
        public static int deviceDataChartFormaldehydeLayout=0x7f080152;
        public static int deviceDataChartG2AverageValueTv=0x7f080153;
        public static int deviceDataChartG2HighestTv=0x7f080154;
        public static int deviceDataChartG2LowestTv=0x7f080155;
        public static int deviceDataChartHumidityLayout=0x7f080156;
        public static int deviceDataChartPm10Layout=0x7f080157;
        public static int deviceDataChartPmLayout=0x7f080158;
        public static int deviceDataChartTemperatureLayout=0x7f080159;
        public static int deviceDataChartUnitTv=0x7f08015a;
        public static int deviceDataChartValueTv=0x7f08015b;
        public static int deviceDataTab1Layout=0x7f08015c;
        public static int deviceDataTab2Layout=0x7f08015d;
        public static int deviceDataTabLayout=0x7f08015e;
        public static int deviceEditNameEdit=0x7f08015f;
        public static int deviceEditNameNewEdit=0x7f080160;
        public static int deviceEditNameNewSaveTv=0x7f080161;
        public static int deviceEditNameSaveTv=0x7f080162;
        public static int deviceInformationIpTv=0x7f080163;
        public static int deviceInformationNewCopyTv=0x7f080164;
        public static int deviceInformationNewIDTv=0x7f080165;
        public static int deviceInformationNewMacTv=0x7f080166;
        public static int deviceInformationNewSignalTv=0x7f080167;
        public static int deviceInformationNewTimeZoneTv=0x7f080168;
        public static int deviceItemCompleteTv=0x7f080169;
        public static int deviceItemContentTv=0x7f08016a;
        public static int deviceItemIv=0x7f08016b;
        public static int deviceItemLayout=0x7f08016c;
        public static int deviceItemTitleTv=0x7f08016d;
        public static int deviceManagerRecycler=0x7f08016e;
        public static int deviceSelectItemCb=0x7f08016f;
        public static int deviceSelectItemContentTv=0x7f080170;
        public static int deviceSelectItemIv=0x7f080171;
        public static int deviceSelectItemTitleTv=0x7f080172;
        public static int deviceShareNewAccountEdit=0x7f080173;
        public static int deviceShareNewShareTopTv=0x7f080174;
        public static int deviceTopContentTv=0x7f080175;
        public static int emptyAddLayout=0x7f08018e;
        public static int emptyContentTv=0x7f08018f;
        public static int emptyDeviceIv=0x7f080190;
        public static int emptyIv=0x7f080191;
        public static int f4ControlNewBlurView=0x7f08019a;
        public static int f4ControlNewBottomLayout=0x7f08019b;
        public static int f4ControlNewChartLayout=0x7f08019c;
        public static int f4ControlNewFaultIv=0x7f08019d;
        public static int f4ControlNewFaultLayout=0x7f08019e;
        public static int f4ControlNewFaultTv=0x7f08019f;
        public static int f4ControlNewGearsIv=0x7f0801a0;
        public static int f4ControlNewGearsLayout=0x7f0801a1;
        public static int f4ControlNewGearsTv=0x7f0801a2;
        public static int f4ControlNewHumidityTv=0x7f0801a3;
        public static int f4ControlNewIconTv=0x7f0801a4;
        public static int f4ControlNewLightIv=0x7f0801a5;
        public static int f4ControlNewLightLayout=0x7f0801a6;
        public static int f4ControlNewLightTv=0x7f0801a7;
        public static int f4ControlNewModeAutoIv=0x7f0801a8;
        public static int f4ControlNewModeAutoLayout=0x7f0801a9;
        public static int f4ControlNewModeAutoTv=0x7f0801aa;
        public static int f4ControlNewModeSleepIv=0x7f0801ab;
        public static int f4ControlNewModeSleepLayout=0x7f0801ac;
        public static int f4ControlNewModeSleepTv=0x7f0801ad;
        public static int f4ControlNewOpenCloseIv=0x7f0801ae;
        public static int f4ControlNewOpenCloseLayout=0x7f0801af;
        public static int f4ControlNewSliderEndTv=0x7f0801b0;
        public static int f4ControlNewSliderSeekBarView=0x7f0801b1;
        public static int f4ControlNewSliderStartTv=0x7f0801b2;
        public static int f4ControlNewStatusTv=0x7f0801b3;
        public static int f4ControlNewSwitchIv=0x7f0801b4;
        public static int f4ControlNewSwitchLayout=0x7f0801b5;
        public static int f4ControlNewSwitchTv=0x7f0801b6;
        public static int f4ControlNewTemperatureTv=0x7f0801b7;
        public static int f4ControlNewTopLayout=0x7f0801b8;
        public static int f4ControlNewTopValueLayout=0x7f0801b9;
        public static int f4ControlNewWaterTv=0x7f0801ba;
        public static int f4FilterNewHintTv=0x7f0801bb;
        public static int f4FilterNewLayout1=0x7f0801bc;
        public static int f4FilterNewLayout3=0x7f0801bd;
        public static int f4FilterNewRemainingDayCircleView=0x7f0801be;
        public static int f4FilterNewRemainingHourTv=0x7f0801bf;
        public static int f4FilterNewType1BuyTv=0x7f0801c0;
        public static int f4FilterNewType1HintTv=0x7f0801c1;
        public static int f4FilterNewType1HoursTv=0x7f0801c2;
        public static int f4FilterNewType1ProgressTv=0x7f0801c3;
        public static int f4FilterNewType1ProgressView=0x7f0801c4;
        public static int f4FilterNewType1ResetTv=0x7f0801c5;
        public static int f4FilterNewType2BuyTv=0x7f0801c6;
        public static int f4FilterNewType3BuyTv=0x7f0801c7;
        public static int f4FilterNewWarningLayout=0x7f0801c8;
        public static int f4FilterNewWarningTv=0x7f0801c9;
        public static int f4NewDetailsChangeGroupLayout=0x7f0801ca;
        public static int f4NewDetailsDryingHintIv=0x7f0801cb;
        public static int f4NewDetailsDryingLayout=0x7f0801cc;
        public static int f4NewDetailsDryingSwitchIv=0x7f0801cd;
        public static int f4NewDetailsEditIv=0x7f0801ce;
        public static int f4NewDetailsFilterAlarmIv=0x7f0801cf;
        public static int f4NewDetailsFilterAlarmTv=0x7f0801d0;
        public static int f4NewDetailsFilterLayout=0x7f0801d1;
        public static int f4NewDetailsFirmwareLayout=0x7f0801d2;
        public static int f4NewDetailsFirmwareRedView=0x7f0801d3;
        public static int f4NewDetailsGroupTv=0x7f0801d4;
        public static int f4NewDetailsHumidityHintIv=0x7f0801d5;
        public static int f4NewDetailsHumidityLayout=0x7f0801d6;
        public static int f4NewDetailsHumidityTv=0x7f0801d7;
        public static int f4NewDetailsIconIv=0x7f0801d8;
        public static int f4NewDetailsInstructionLayout=0x7f0801d9;
        public static int f4NewDetailsLockLayout=0x7f0801da;
        public static int f4NewDetailsLockSwitchIv=0x7f0801db;
        public static int f4NewDetailsModelTv=0x7f0801dc;
        public static int f4NewDetailsNameTv=0x7f0801dd;
        public static int f4NewDetailsNetworkInfoLayout=0x7f0801de;
        public static int f4NewDetailsPromptHintIv=0x7f0801df;
        public static int f4NewDetailsPromptLayout=0x7f0801e0;
        public static int f4NewDetailsPromptSwitchIv=0x7f0801e1;
        public static int f4NewDetailsScreenBacklightLayout=0x7f0801e2;
        public static int f4NewDetailsSensorHintIv=0x7f0801e3;
        public static int f4NewDetailsSensorLayout=0x7f0801e4;
        public static int f4NewDetailsSensorSwitchIv=0x7f0801e5;
        public static int f4NewDetailsShareLayout=0x7f0801e6;
        public static int f4NewDetailsSmartHintIv=0x7f0801e7;
        public static int f4NewDetailsSmartSettingIv=0x7f0801e8;
        public static int f4NewDetailsSmartSwitchIv=0x7f0801e9;
        public static int f4NewDetailsTimeTaskLayout=0x7f0801ea;
        public static int f4NewDetailsUnbindLayout=0x7f0801eb;
        public static int f4SmartHumConfirmTv=0x7f0801ec;
        public static int f4SmartHumTitleTv=0x7f0801ed;
        public static int f4SmartHumWheel=0x7f0801ee;
        public static int f4TargetHumidityNewConfirmTv=0x7f0801ef;
        public static int f4TargetHumidityNewWheel=0x7f0801f0;
        public static int familyCreateFamilyTv=0x7f0801f2;
        public static int familyCreateGroupItemEditAddLayout=0x7f0801f3;
        public static int familyCreateGroupItemIv=0x7f0801f4;
        public static int familyCreateGroupItemTv=0x7f0801f5;
        public static int familyCreateGroupNextTv=0x7f0801f6;
        public static int familyCreateRecycler=0x7f0801f7;
        public static int familyCreateTv=0x7f0801f8;
        public static int familyEditAddGroupTv=0x7f0801f9;
        public static int familyEditAddressLayout=0x7f0801fa;
        public static int familyEditAddressTv=0x7f0801fb;
        public static int familyEditDeleteFamilyTv=0x7f0801fc;
        public static int familyEditDeleteHintTv=0x7f0801fd;
        public static int familyEditGroupItemDeviceSizeTv=0x7f0801fe;
        public static int familyEditGroupItemTitleTv=0x7f0801ff;
        public static int familyEditGroupRecycler=0x7f080200;
        public static int familyEditInDeviceTv=0x7f080201;
        public static int familyEditMemberCountTv=0x7f080202;
        public static int familyEditMemberLayout=0x7f080203;
        public static int familyEditNameEdit=0x7f080204;
        public static int familyEditNameLayout=0x7f080205;
        public static int familyEditNameTv=0x7f080206;
        public static int familyEditUserRecycler=0x7f080207;
        public static int familyItemRecycler=0x7f080208;
        public static int familyItemShareTv=0x7f080209;
        public static int familyItemTabAddIv=0x7f08020a;
        public static int familyItemTabLayout=0x7f08020b;
        public static int familyItemTabTitleTv=0x7f08020c;
        public static int familyItemTitle=0x7f08020d;
        public static int familyItemTopLayout=0x7f08020e;
        public static int familyRecycler=0x7f08020f;
        public static int familyRemoveMemberRecycler=0x7f080210;
        public static int familyRemoveMemberTv=0x7f080211;
        public static int familyUser1ItemAddLayout=0x7f080212;
        public static int familyUser1ItemIconIv=0x7f080213;
        public static int familyUser2ItemAddLayout=0x7f080214;
        public static int familyUser2ItemContentTv=0x7f080215;
        public static int familyUser2ItemIconIv=0x7f080216;
        public static int familyUser2ItemIconLayout=0x7f080217;
        public static int familyUser2ItemIv=0x7f080218;
        public static int firmwareNewBottomValueTv=0x7f080220;
        public static int firmwareNewDeviceIv=0x7f080221;
        public static int firmwareNewProgressTv=0x7f080222;
        public static int firmwareNewProgressValueTv=0x7f080223;
        public static int firmwareNewProgressView=0x7f080224;
        public static int firmwareNewValueTv=0x7f080225;
        public static int firmwareUpgradableDataNewItemIv=0x7f080226;
        public static int firmwareUpgradableDataNewItemLayout=0x7f080227;
        public static int firmwareUpgradableDataNewItemTv=0x7f080228;
        public static int firmwareUpgradeNewInstructions1Tv=0x7f080229;
        public static int firmwareUpgradeNewIv=0x7f08022a;
        public static int firmwareUpgradeNewNoTv=0x7f08022b;
        public static int firmwareUpgradeNewTopTv=0x7f08022c;
        public static int firmwareUpgradeNewValueRecycler=0x7f08022d;
        public static int firmwareUpgradeNewYesTv=0x7f08022e;
        public static int fragmentFrame=0x7f08023b;
        public static int g1ControlNewBlurView=0x7f080240;
        public static int g1ControlNewBottomLayout=0x7f080241;
        public static int g1ControlNewChartLayout=0x7f080242;
        public static int g1ControlNewDryingIv=0x7f080243;
        public static int g1ControlNewDryingLayout=0x7f080244;
        public static int g1ControlNewDryingTv=0x7f080245;
        public static int g1ControlNewFaultIv=0x7f080246;
        public static int g1ControlNewFaultLayout=0x7f080247;
        public static int g1ControlNewFaultTv=0x7f080248;
        public static int g1ControlNewGearsIv=0x7f080249;
        public static int g1ControlNewGearsLayout=0x7f08024a;
        public static int g1ControlNewGearsTv=0x7f08024b;
        public static int g1ControlNewHumidityTv=0x7f08024c;
        public static int g1ControlNewIconTv=0x7f08024d;
        public static int g1ControlNewLightIv=0x7f08024e;
        public static int g1ControlNewLightLayout=0x7f08024f;
        public static int g1ControlNewLightTv=0x7f080250;
        public static int g1ControlNewLockIv=0x7f080251;
        public static int g1ControlNewLockLayout=0x7f080252;
        public static int g1ControlNewLockTv=0x7f080253;
        public static int g1ControlNewModeAutoIv=0x7f080254;
        public static int g1ControlNewModeAutoLayout=0x7f080255;
        public static int g1ControlNewModeAutoTv=0x7f080256;
        public static int g1ControlNewModeSleepIv=0x7f080257;
        public static int g1ControlNewModeSleepLayout=0x7f080258;
        public static int g1ControlNewModeSleepTv=0x7f080259;
        public static int g1ControlNewOpenCloseIv=0x7f08025a;
        public static int g1ControlNewOpenCloseLayout=0x7f08025b;
        public static int g1ControlNewPromptIv=0x7f08025c;
        public static int g1ControlNewPromptLayout=0x7f08025d;
        public static int g1ControlNewPromptTv=0x7f08025e;
        public static int g1ControlNewSliderEndTv=0x7f08025f;
        public static int g1ControlNewSliderSeekBarView=0x7f080260;
        public static int g1ControlNewSliderStartTv=0x7f080261;
        public static int g1ControlNewStatusTv=0x7f080262;
        public static int g1ControlNewSwitchIv=0x7f080263;
        public static int g1ControlNewSwitchLayout=0x7f080264;
        public static int g1ControlNewSwitchTv=0x7f080265;
        public static int g1ControlNewTemperatureTv=0x7f080266;
        public static int g1ControlNewTopLayout=0x7f080267;
        public static int g1ControlNewTopValueLayout=0x7f080268;
        public static int g1ControlNewUvIv=0x7f080269;
        public static int g1ControlNewUvLayout=0x7f08026a;
        public static int g1ControlNewUvTv=0x7f08026b;
        public static int g1ControlNewWaterTv=0x7f08026c;
        public static int g1FilterNewHintTv=0x7f08026d;
        public static int g1FilterNewLayout1=0x7f08026e;
        public static int g1FilterNewLayout2=0x7f08026f;
        public static int g1FilterNewLayout3=0x7f080270;
        public static int g1FilterNewRemainingDayCircleView=0x7f080271;
        public static int g1FilterNewRemainingHourTv=0x7f080272;
        public static int g1FilterNewType1BuyTv=0x7f080273;
        public static int g1FilterNewType1HintTv=0x7f080274;
        public static int g1FilterNewType1HoursTv=0x7f080275;
        public static int g1FilterNewType1ProgressTv=0x7f080276;
        public static int g1FilterNewType1ProgressView=0x7f080277;
        public static int g1FilterNewType1ResetTv=0x7f080278;
        public static int g1FilterNewType2BuyTv=0x7f080279;
        public static int g1FilterNewType3BuyTv=0x7f08027a;
        public static int g1FilterNewWarningLayout=0x7f08027b;
        public static int g1FilterNewWarningTv=0x7f08027c;
        public static int g1NewDetailsChangeGroupLayout=0x7f08027d;
        public static int g1NewDetailsEditIv=0x7f08027e;
        public static int g1NewDetailsFilterAlarmIv=0x7f08027f;
        public static int g1NewDetailsFilterAlarmTv=0x7f080280;
        public static int g1NewDetailsFilterLayout=0x7f080281;
        public static int g1NewDetailsFirmwareLayout=0x7f080282;
        public static int g1NewDetailsFirmwareRedView=0x7f080283;
        public static int g1NewDetailsGroupTv=0x7f080284;
        public static int g1NewDetailsHumidityHintIv=0x7f080285;
        public static int g1NewDetailsHumidityLayout=0x7f080286;
        public static int g1NewDetailsHumidityTv=0x7f080287;
        public static int g1NewDetailsIconIv=0x7f080288;
        public static int g1NewDetailsInstructionLayout=0x7f080289;
        public static int g1NewDetailsModelTv=0x7f08028a;
        public static int g1NewDetailsNameTv=0x7f08028b;
        public static int g1NewDetailsNetworkInfoLayout=0x7f08028c;
        public static int g1NewDetailsScreenBacklightLayout=0x7f08028d;
        public static int g1NewDetailsShareLayout=0x7f08028e;
        public static int g1NewDetailsSmartHintIv=0x7f08028f;
        public static int g1NewDetailsSmartSettingIv=0x7f080290;
        public static int g1NewDetailsSmartSwitchIv=0x7f080291;
        public static int g1NewDetailsTimeTaskLayout=0x7f080292;
        public static int g1NewDetailsUnbindLayout=0x7f080293;
        public static int g1SmartHumConfirmTv=0x7f080294;
        public static int g1SmartHumTitleTv=0x7f080295;
        public static int g1SmartHumWheel=0x7f080296;
        public static int g1TargetHumidityNewConfirmTv=0x7f080297;
        public static int g1TargetHumidityNewWheel=0x7f080298;
        public static int g2ControlNewBlurView=0x7f080299;
        public static int g2ControlNewBottomLayout=0x7f08029a;
        public static int g2ControlNewChartLayout=0x7f08029b;
        public static int g2ControlNewDeviceTypeTv=0x7f08029c;
        public static int g2ControlNewDryingIv=0x7f08029d;
        public static int g2ControlNewDryingLayout=0x7f08029e;
        public static int g2ControlNewDryingTv=0x7f08029f;
        public static int g2ControlNewFaultIv=0x7f0802a0;
        public static int g2ControlNewFaultLayout=0x7f0802a1;
        public static int g2ControlNewFaultTv=0x7f0802a2;
        public static int g2ControlNewGearsIv=0x7f0802a3;
        public static int g2ControlNewGearsLayout=0x7f0802a4;
        public static int g2ControlNewGearsTv=0x7f0802a5;
        public static int g2ControlNewHumidifierIv=0x7f0802a6;
        public static int g2ControlNewHumidifierLayout=0x7f0802a7;
        public static int g2ControlNewHumidifierTv=0x7f0802a8;
        public static int g2ControlNewHumidityTv=0x7f0802a9;
        public static int g2ControlNewIconTv=0x7f0802aa;
        public static int g2ControlNewLightIv=0x7f0802ab;
        public static int g2ControlNewLightLayout=0x7f0802ac;
        public static int g2ControlNewLightTv=0x7f0802ad;
        public static int g2ControlNewLockIv=0x7f0802ae;
        public static int g2ControlNewLockLayout=0x7f0802af;
        public static int g2ControlNewLockTv=0x7f0802b0;
        public static int g2ControlNewModeAutoIv=0x7f0802b1;
        public static int g2ControlNewModeAutoLayout=0x7f0802b2;
        public static int g2ControlNewModeAutoTv=0x7f0802b3;
        public static int g2ControlNewModeSleepIv=0x7f0802b4;
        public static int g2ControlNewModeSleepLayout=0x7f0802b5;
        public static int g2ControlNewModeSleepTv=0x7f0802b6;
        public static int g2ControlNewOpenCloseIv=0x7f0802b7;
        public static int g2ControlNewOpenCloseLayout=0x7f0802b8;
        public static int g2ControlNewSliderEndTv=0x7f0802b9;
        public static int g2ControlNewSliderSeekBarView=0x7f0802ba;
        public static int g2ControlNewSliderStartTv=0x7f0802bb;
        public static int g2ControlNewStatusTv=0x7f0802bc;
        public static int g2ControlNewSwitchIv=0x7f0802bd;
        public static int g2ControlNewSwitchLayout=0x7f0802be;
        public static int g2ControlNewSwitchTv=0x7f0802bf;
        public static int g2ControlNewTemperatureTv=0x7f0802c0;
        public static int g2ControlNewTopLayout=0x7f0802c1;
        public static int g2ControlNewTopValueLayout=0x7f0802c2;
        public static int g2ControlNewUvIv=0x7f0802c3;
        public static int g2ControlNewUvLayout=0x7f0802c4;
        public static int g2ControlNewUvTv=0x7f0802c5;
        public static int g2ControlNewWaterTv=0x7f0802c6;
        public static int g2ControlTopShuYe1Iv=0x7f0802c7;
        public static int g2ControlTopShuYe2Iv=0x7f0802c8;
        public static int g2ControlTopShuiIv=0x7f0802c9;
        public static int g2FilterIconIv=0x7f0802ca;
        public static int g2FilterNewHintTv=0x7f0802cb;
        public static int g2FilterNewRemainingDayCircleView=0x7f0802cc;
        public static int g2FilterNewRemainingDayTv=0x7f0802cd;
        public static int g2FilterNewType1BuyTv=0x7f0802ce;
        public static int g2FilterNewType1HintTv=0x7f0802cf;
        public static int g2FilterNewType1HoursTv=0x7f0802d0;
        public static int g2FilterNewType1Layout=0x7f0802d1;
        public static int g2FilterNewType1ProgressTv=0x7f0802d2;
        public static int g2FilterNewType1ProgressView=0x7f0802d3;
        public static int g2FilterNewType1ResetTv=0x7f0802d4;
        public static int g2FilterNewType2BuyTv=0x7f0802d5;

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

    public static final class string {
    public static int text_controlTab48 = 0x7f10030d;
    public static int text_controlTab49 = 0x7f10030e;
    public static int text_controlTab5 = 0x7f10030f;
    public static int text_controlTab50 = 0x7f100310;
    public static int text_controlTab51 = 0x7f100311;
    public static int text_controlTab52 = 0x7f100312;
    public static int text_controlTab53 = 0x7f100313;
    public static int text_controlTab54 = 0x7f100314;
    public static int text_controlTab55 = 0x7f100315;
    public static int text_controlTab56 = 0x7f100316;
    public static int text_controlTab57 = 0x7f100317;
    public static int text_controlTab58 = 0x7f100318;
    public static int text_controlTab59 = 0x7f100319;
    public static int text_controlTab6 = 0x7f10031a;
    public static int text_controlTab6_2 = 0x7f10031b;
    public static int text_controlTab7 = 0x7f10031c;
    public static int text_controlTab7_2 = 0x7f10031d;
    public static int text_controlTab8 = 0x7f10031e;
    public static int text_controlTab8_2 = 0x7f10031f;
    public static int text_controlTab9 = 0x7f100320;
    public static int text_copied = 0x7f100321;
    public static int text_copy = 0x7f100322;
    public static int text_copyrightHintText1 = 0x7f100323;
    public static int text_copyrightHintText2 = 0x7f100324;
    public static int text_countMax = 0x7f100325;
    public static int text_createShortcut = 0x7f100326;
    public static int text_createShortcutTitle = 0x7f100327;
    public static int text_day = 0x7f100328;
    public static int text_day2 = 0x7f100329;
    public static int text_delete = 0x7f10032a;
    public static int text_deleteFamily = 0x7f10032b;
    public static int text_deleteOrNot = 0x7f10032c;
    public static int text_delete_2 = 0x7f10032d;
    public static int text_denial = 0x7f10032e;
    public static int text_deviceFailure1 = 0x7f10032f;
    public static int text_deviceFailure2 = 0x7f100330;
    public static int text_deviceFailure3 = 0x7f100331;
    public static int text_deviceFailure4 = 0x7f100332;
    public static int text_deviceFailure4_2 = 0x7f100333;
    public static int text_deviceFailure5 = 0x7f100334;
    public static int text_deviceFailure6 = 0x7f100335;
    public static int text_deviceFailure7 = 0x7f100336;
    public static int text_deviceFilter1 = 0x7f100337;
    public static int text_deviceFilter10 = 0x7f100338;
    public static int text_deviceFilter11 = 0x7f100339;
    public static int text_deviceFilter12 = 0x7f10033a;
    public static int text_deviceFilter13 = 0x7f10033b;
    public static int text_deviceFilter14 = 0x7f10033c;
    public static int text_deviceFilter14_1 = 0x7f10033d;
    public static int text_deviceFilter14_2 = 0x7f10033e;
    public static int text_deviceFilter15 = 0x7f10033f;
    public static int text_deviceFilter16 = 0x7f100340;
    public static int text_deviceFilter16_2 = 0x7f100341;
    public static int text_deviceFilter16_3 = 0x7f100342;
    public static int text_deviceFilter17 = 0x7f100343;
    public static int text_deviceFilter17_2 = 0x7f100344;
    public static int text_deviceFilter18 = 0x7f100345;
    public static int text_deviceFilter19 = 0x7f100346;
    public static int text_deviceFilter2 = 0x7f100347;
    public static int text_deviceFilter20 = 0x7f100348;
    public static int text_deviceFilter21 = 0x7f100349;
    public static int text_deviceFilter22 = 0x7f10034a;
    public static int text_deviceFilter23 = 0x7f10034b;
    public static int text_deviceFilter24 = 0x7f10034c;
    public static int text_deviceFilter25 = 0x7f10034d;
    public static int text_deviceFilter26 = 0x7f10034e;
    public static int text_deviceFilter27 = 0x7f10034f;
    public static int text_deviceFilter3 = 0x7f100350;
    public static int text_deviceFilter4 = 0x7f100351;
    public static int text_deviceFilter4_2 = 0x7f100352;
    public static int text_deviceFilter5 = 0x7f100353;
    public static int text_deviceFilter6 = 0x7f100354;
    public static int text_deviceFilter7 = 0x7f100355;
    public static int text_deviceFilter8 = 0x7f100356;
    public static int text_deviceFilter9 = 0x7f100357;
    public static int text_deviceFilterCleanHint1 = 0x7f100358;
    public static int text_deviceFilterCleanHint2 = 0x7f100359;
    public static int text_deviceFilterCleanHint3 = 0x7f10035a;
    public static int text_deviceFilterHint1 = 0x7f10035b;
    public static int text_deviceFilterHint2 = 0x7f10035c;
    public static int text_deviceFilterHint3 = 0x7f10035d;
    public static int text_deviceFilterK2_1 = 0x7f10035e;
    public static int text_deviceFilterK2_1_2 = 0x7f10035f;
    public static int text_deviceFilterK2_2 = 0x7f100360;
    public static int text_deviceFilterK2_2_2 = 0x7f100361;
    public static int text_deviceFilterK3_1 = 0x7f100362;
    public static int text_deviceFilterK3_1_2 = 0x7f100363;
    public static int text_deviceFilterK3_2 = 0x7f100364;
    public static int text_deviceFilterK3_2_2 = 0x7f100365;
    public static int text_deviceFilterT2Max_1 = 0x7f100366;
    public static int text_deviceFilterT2Max_2 = 0x7f100367;
    public static int text_deviceFilterT2Max_3 = 0x7f100368;
    public static int text_deviceFilterT2Max_4 = 0x7f100369;
    public static int text_deviceFilterT2Pro_1 = 0x7f10036a;
    public static int text_deviceFilterT2Pro_2 = 0x7f10036b;
    public static int text_deviceFilterT2Pro_3 = 0x7f10036c;
    public static int text_deviceFilterT2Pro_4 = 0x7f10036d;
    public static int text_deviceFilterT2_1 = 0x7f10036e;
    public static int text_deviceFilterT2_2 = 0x7f10036f;
    public static int text_deviceFilterT2_3 = 0x7f100370;
    public static int text_deviceFilterT2_4 = 0x7f100371;
    public static int text_deviceFilterT3ProA_1 = 0x7f100372;
    public static int text_deviceFilterT3ProA_2 = 0x7f100373;
    public static int text_deviceFilterT3ProA_3 = 0x7f100374;
    public static int text_deviceFilterT3ProB_1 = 0x7f100375;
    public static int text_deviceFilterT3ProB_2 = 0x7f100376;
    public static int text_deviceFilterT3ProB_3 = 0x7f100377;
    public static int text_deviceFilterT3_1 = 0x7f100378;
    public static int text_deviceFilterT3_2 = 0x7f100379;
    public static int text_deviceTab1 = 0x7f10037a;
    public static int text_deviceTab10 = 0x7f10037b;
    public static int text_deviceTab11 = 0x7f10037c;
    public static int text_deviceTab12 = 0x7f10037d;
    public static int text_deviceTab13 = 0x7f10037e;
    public static int text_deviceTab14 = 0x7f10037f;
    public static int text_deviceTab15 = 0x7f100380;
    public static int text_deviceTab16 = 0x7f100381;
    public static int text_deviceTab17 = 0x7f100382;
    public static int text_deviceTab18 = 0x7f100383;
    public static int text_deviceTab19 = 0x7f100384;
    public static int text_deviceTab2 = 0x7f100385;
    public static int text_deviceTab20 = 0x7f100386;
    public static int text_deviceTab21 = 0x7f100387;
    public static int text_deviceTab22 = 0x7f100388;
    public static int text_deviceTab23 = 0x7f100389;
    public static int text_deviceTab24 = 0x7f10038a;
    public static int text_deviceTab25 = 0x7f10038b;
    public static int text_deviceTab26 = 0x7f10038c;
    public static int text_deviceTab27 = 0x7f10038d;
    public static int text_deviceTab28 = 0x7f10038e;
    public static int text_deviceTab29 = 0x7f10038f;
    public static int text_deviceTab3 = 0x7f100390;
    public static int text_deviceTab30 = 0x7f100391;
    public static int text_deviceTab31 = 0x7f100392;
    public static int text_deviceTab32 = 0x7f100393;
    public static int text_deviceTab33 = 0x7f100394;
    public static int text_deviceTab34 = 0x7f100395;
    public static int text_deviceTab35 = 0x7f100396;
    public static int text_deviceTab4 = 0x7f100397;
    public static int text_deviceTab6 = 0x7f100398;
    public static int text_deviceTab7 = 0x7f100399;
    public static int text_deviceTab8 = 0x7f10039a;
    public static int text_deviceTab9 = 0x7f10039b;
    public static int text_discoverDevice = 0x7f10039c;
    public static int text_downloadError = 0x7f10039d;
    public static int text_downloadOrNot = 0x7f10039e;
    public static int text_downloadPicture = 0x7f10039f;
    public static int text_downloadSuccess = 0x7f1003a0;
    public static int text_emailHint = 0x7f1003a1;
    public static int text_emailPhoneHint = 0x7f1003a2;
    public static int text_emptyHintText = 0x7f1003a3;
    public static int text_error = 0x7f1003a4;
    public static int text_error2Value = 0x7f1003a5;
    public static int text_errorLocation = 0x7f1003a6;
    public static int text_errorValue = 0x7f1003a7;
    public static int text_executionActionCountMax = 0x7f1003a8;
    public static int text_f4DeviceName = 0x7f1003a9;
    public static int text_familyTab1 = 0x7f1003aa;
    public static int text_familyTab10 = 0x7f1003ab;
    public static int text_familyTab11 = 0x7f1003ac;
    public static int text_familyTab12 = 0x7f1003ad;
    public static int text_familyTab13 = 0x7f1003ae;
    public static int text_familyTab14 = 0x7f1003af;
    public static int text_familyTab15 = 0x7f1003b0;
    public static int text_familyTab16 = 0x7f1003b1;
    public static int text_familyTab17 = 0x7f1003b2;
    public static int text_familyTab18 = 0x7f1003b3;
    public static int text_familyTab18_2 = 0x7f1003b4;
    public static int text_familyTab19 = 0x7f1003b5;
    public static int text_familyTab2 = 0x7f1003b6;
    public static int text_familyTab20 = 0x7f1003b7;
    public static int text_familyTab21 = 0x7f1003b8;
    public static int text_familyTab22 = 0x7f1003b9;
    public static int text_familyTab23 = 0x7f1003ba;
    public static int text_familyTab24 = 0x7f1003bb;
    public static int text_familyTab25 = 0x7f1003bc;
    public static int text_familyTab26 = 0x7f1003bd;
    public static int text_familyTab27 = 0x7f1003be;
    public static int text_familyTab28 = 0x7f1003bf;
    public static int text_familyTab29 = 0x7f1003c0;
    public static int text_familyTab3 = 0x7f1003c1;
    public static int text_familyTab30 = 0x7f1003c2;
    public static int text_familyTab31 = 0x7f1003c3;
    public static int text_familyTab32 = 0x7f1003c4;
    public static int text_familyTab33 = 0x7f1003c5;
    public static int text_familyTab34 = 0x7f1003c6;
    public static int text_familyTab35 = 0x7f1003c7;
    public static int text_familyTab36 = 0x7f1003c8;
    public static int text_familyTab37 = 0x7f1003c9;
    public static int text_familyTab38 = 0x7f1003ca;
    public static int text_familyTab39 = 0x7f1003cb;
    public static int text_familyTab4 = 0x7f1003cc;
    public static int text_familyTab40 = 0x7f1003cd;
    public static int text_familyTab41 = 0x7f1003ce;
    public static int text_familyTab42 = 0x7f1003cf;
    public static int text_familyTab43 = 0x7f1003d0;
    public static int text_familyTab44 = 0x7f1003d1;
    public static int text_familyTab45 = 0x7f1003d2;
    public static int text_familyTab46 = 0x7f1003d3;
    public static int text_familyTab47 = 0x7f1003d4;
    public static int text_familyTab48 = 0x7f1003d5;
    public static int text_familyTab48_2 = 0x7f1003d6;
    public static int text_familyTab49 = 0x7f1003d7;
    public static int text_familyTab5 = 0x7f1003d8;
    public static int text_familyTab50 = 0x7f1003d9;
    public static int text_familyTab51 = 0x7f1003da;
    public static int text_familyTab52 = 0x7f1003db;
    public static int text_familyTab53 = 0x7f1003dc;
    public static int text_familyTab54 = 0x7f1003dd;
    public static int text_familyTab55 = 0x7f1003de;
    public static int text_familyTab56 = 0x7f1003df;
    public static int text_familyTab57 = 0x7f1003e0;
    public static int text_familyTab58 = 0x7f1003e1;
    public static int text_familyTab5_2 = 0x7f1003e2;
    public static int text_familyTab6 = 0x7f1003e3;
    public static int text_familyTab7 = 0x7f1003e4;
    public static int text_familyTab8 = 0x7f1003e5;
    public static int text_familyTab9 = 0x7f1003e6;
    public static int text_firmwareHintText0 = 0x7f1003e7;
    public static int text_firmwareHintText1 = 0x7f1003e8;
    public static int text_firmwareHintText10 = 0x7f1003e9;
    public static int text_firmwareHintText2 = 0x7f1003ea;
    public static int text_firmwareHintText3 = 0x7f1003eb;
    public static int text_firmwareHintText4 = 0x7f1003ec;
    public static int text_firmwareHintText5 = 0x7f1003ed;
    public static int text_firmwareHintText6 = 0x7f1003ee;
    public static int text_firmwareHintText7 = 0x7f1003ef;
    public static int text_firmwareHintText8 = 0x7f1003f0;
    public static int text_firmwareHintText9 = 0x7f1003f1;
    public static int text_forgotPassword = 0x7f1003f2;
    public static int text_fromShareFamily = 0x7f1003f3;
    public static int text_g1DeviceName = 0x7f1003f4;
    public static int text_g2DeviceName = 0x7f1003f5;
    public static int text_g2ProDeviceName = 0x7f1003f6;
    public static int text_gDeviceNameTag = 0x7f1003f7;
    public static int text_groupDeleteHint = 0x7f1003f8;
    public static int text_hint1 = 0x7f1003f9;
    public static int text_hintText1 = 0x7f1003fa;
    public static int text_hintText2 = 0x7f1003fb;
    public static int text_hintText3 = 0x7f1003fc;
    public static int text_hintText4 = 0x7f1003fd;
    public static int text_hintText5 = 0x7f1003fe;
    public static int text_homeTop1 = 0x7f1003ff;
    public static int text_homeTop2 = 0x7f100400;
    public static int text_homeTop3 = 0x7f100401;
    public static int text_hours = 0x7f100402;
    public static int text_hours2 = 0x7f100403;
    public static int text_hours3 = 0x7f100404;
    public static int text_icpValue = 0x7f100405;
    public static int text_inputCode = 0x7f100406;
    public static int text_inputCode_2 = 0x7f100407;
    public static int text_inputPassword = 0x7f100408;
    public static int text_inputPassword_2 = 0x7f100409;
    public static int text_inputPhone = 0x7f10040a;
    public static int text_inputPhoneEmail = 0x7f10040b;
    public static int text_inputPhoneEmail_2 = 0x7f10040c;
    public static int text_inviteToJoin = 0x7f10040d;
    public static int text_isClearCache = 0x7f10040e;
    public static int text_isDeleteMember = 0x7f10040f;
    public static int text_isLogOut = 0x7f100410;
    public static int text_isQuitFamily = 0x7f100411;
    public static int text_isShare = 0x7f100412;
    public static int text_k2DeviceName = 0x7f100413;
    public static int text_k3DeviceName = 0x7f100414;
    public static int text_latestVersion = 0x7f100415;
    public static int text_levelAverage = 0x7f100416;
    public static int text_levelExcellent = 0x7f100417;
    public static int text_levelPoor = 0x7f100418;
    public static int text_light = 0x7f100419;
    public static int text_linkageStr1 = 0x7f10041a;
    public static int text_linkageStr2 = 0x7f10041b;
    public static int text_linkageStr3 = 0x7f10041c;
    public static int text_linkageStr4 = 0x7f10041d;
    public static int text_linkageStr5 = 0x7f10041e;
    public static int text_linkageStr6 = 0x7f10041f;
    public static int text_linkageStr7 = 0x7f100420;
    public static int text_linkageStr8 = 0x7f100421;
    public static int text_linkageStr9 = 0x7f100422;
    public static int text_linkageTab1 = 0x7f100423;
    public static int text_linkageTab10 = 0x7f100424;
    public static int text_linkageTab11 = 0x7f100425;
    public static int text_linkageTab12 = 0x7f100426;
    public static int text_linkageTab13 = 0x7f100427;
    public static int text_linkageTab14 = 0x7f100428;
    public static int text_linkageTab15 = 0x7f100429;
    public static int text_linkageTab16 = 0x7f10042a;
    public static int text_linkageTab17 = 0x7f10042b;
    public static int text_linkageTab18 = 0x7f10042c;
    public static int text_linkageTab19 = 0x7f10042d;
    public static int text_linkageTab2 = 0x7f10042e;
    public static int text_linkageTab20 = 0x7f10042f;
    public static int text_linkageTab21 = 0x7f100430;
    public static int text_linkageTab22 = 0x7f100431;
    public static int text_linkageTab23 = 0x7f100432;
    public static int text_linkageTab24 = 0x7f100433;
    public static int text_linkageTab25 = 0x7f100434;
    public static int text_linkageTab26 = 0x7f100435;
    public static int text_linkageTab27 = 0x7f100436;
    public static int text_linkageTab28 = 0x7f100437;
    public static int text_linkageTab29 = 0x7f100438;
    public static int text_linkageTab3 = 0x7f100439;
    public static int text_linkageTab30 = 0x7f10043a;
    public static int text_linkageTab31 = 0x7f10043b;
    public static int text_linkageTab32 = 0x7f10043c;
    public static int text_linkageTab33 = 0x7f10043d;
    public static int text_linkageTab34 = 0x7f10043e;
    public static int text_linkageTab34_2 = 0x7f10043f;
    public static int text_linkageTab35 = 0x7f100440;
    public static int text_linkageTab36 = 0x7f100441;
    public static int text_linkageTab37 = 0x7f100442;
    public static int text_linkageTab38 = 0x7f100443;
    public static int text_linkageTab39 = 0x7f100444;
    public static int text_linkageTab4 = 0x7f100445;
    public static int text_linkageTab40 = 0x7f100446;
    public static int text_linkageTab5 = 0x7f100447;
    public static int text_linkageTab51 = 0x7f100448;
    public static int text_linkageTab52 = 0x7f100449;
    public static int text_linkageTab53 = 0x7f10044a;
    public static int text_linkageTab54 = 0x7f10044b;
    public static int text_linkageTab55 = 0x7f10044c;
    public static int text_linkageTab6 = 0x7f10044d;
    public static int text_linkageTab6_2 = 0x7f10044e;
    public static int text_linkageTab7 = 0x7f10044f;
    public static int text_linkageTab8 = 0x7f100450;
    public static int text_linkageTab9 = 0x7f100451;
    public static int text_linkageTop1 = 0x7f100452;
    public static int text_linkageTop2 = 0x7f100453;
    public static int text_loading = 0x7f100454;
    public static int text_loading_2 = 0x7f100455;
    public static int text_locationDialogHint = 0x7f100456;
    public static int text_locationDialogHint2 = 0x7f100457;
    public static int text_locationDialogHintOpen = 0x7f100458;
    public static int text_locationFailed = 0x7f100459;
    public static int text_location_permission = 0x7f10045a;
    public static int text_loginExpiration = 0x7f10045b;
    public static int text_loginHint1 = 0x7f10045c;
    public static int text_logo_name = 0x7f10045d;
    public static int text_manual1 = 0x7f10045e;
    public static int text_manual2 = 0x7f10045f;
    public static int text_manual3 = 0x7f100460;
    public static int text_manual4 = 0x7f100461;
    public static int text_manual5 = 0x7f100462;
    public static int text_membersCount = 0x7f100463;
    public static int text_messageDisturbTab1 = 0x7f100464;
    public static int text_messageDisturbTab2 = 0x7f100465;
    public static int text_messageDisturbTab3 = 0x7f100466;
    public static int text_messageDisturbTab4 = 0x7f100467;
    public static int text_messageDisturbTab5 = 0x7f100468;
    public static int text_messageDisturbTab6 = 0x7f100469;
    public static int text_messageDisturbTab7 = 0x7f10046a;
    public static int text_messageDisturbTab8 = 0x7f10046b;
    public static int text_messageSystemTab1 = 0x7f10046c;
    public static int text_messageSystemTab2 = 0x7f10046d;
    public static int text_messageSystemTab3 = 0x7f10046e;
    public static int text_messageSystemTab4 = 0x7f10046f;
    public static int text_messageTab1 = 0x7f100470;
    public static int text_messageTab10 = 0x7f100471;
    public static int text_messageTab11 = 0x7f100472;
    public static int text_messageTab12 = 0x7f100473;
    public static int text_messageTab2 = 0x7f100474;
    public static int text_messageTab3 = 0x7f100475;
    public static int text_messageTab4 = 0x7f100476;
    public static int text_messageTab5 = 0x7f100477;
    public static int text_messageTab6 = 0x7f100478;
    public static int text_messageTab7 = 0x7f100479;
    public static int text_messageTab8 = 0x7f10047a;
    public static int text_messageTab9 = 0x7f10047b;
    public static int text_microgramCubic = 0x7f10047c;
    public static int text_milligram = 0x7f10047d;
    public static int text_mineTab1 = 0x7f10047e;
    public static int text_mineTab2 = 0x7f10047f;
    public static int text_mineTab3 = 0x7f100480;
    public static int text_mineTab4 = 0x7f100481;
    public static int text_mineTab5 = 0x7f100482;
    public static int text_mineTab6 = 0x7f100483;
    public static int text_minutes = 0x7f100484;
    public static int text_myAlbum = 0x7f100485;
    public static int text_myHome = 0x7f100486;
    public static int text_newTv1 = 0x7f100487;
    public static int text_newTv10 = 0x7f100488;
    public static int text_newTv11 = 0x7f100489;
    public static int text_newTv12 = 0x7f10048a;
    public static int text_newTv13 = 0x7f10048b;
    public static int text_newTv14 = 0x7f10048c;
    public static int text_newTv15 = 0x7f10048d;
    public static int text_newTv16 = 0x7f10048e;
    public static int text_newTv17 = 0x7f10048f;
    public static int text_newTv17_2 = 0x7f100490;
    public static int text_newTv17_3 = 0x7f100491;
    public static int text_newTv17_4 = 0x7f100492;
    public static int text_newTv18 = 0x7f100493;
    public static int text_newTv19 = 0x7f100494;
    public static int text_newTv2 = 0x7f100495;
    public static int text_newTv20 = 0x7f100496;
    public static int text_newTv21 = 0x7f100497;
    public static int text_newTv23 = 0x7f100498;
    public static int text_newTv24 = 0x7f100499;
    public static int text_newTv25 = 0x7f10049a;
    public static int text_newTv26 = 0x7f10049b;
    public static int text_newTv27 = 0x7f10049c;

        public static int text_newTv28 = 2131756189;
        public static int text_newTv28_2 = 2131756190;
        public static int text_newTv28_3 = 2131756191;
        public static int text_newTv29 = 2131756192;
        public static int text_newTv3 = 2131756193;
        public static int text_newTv30 = 2131756194;
        public static int text_newTv31 = 2131756195;
        public static int text_newTv32 = 2131756196;
        public static int text_newTv33 = 2131756197;
        public static int text_newTv34 = 2131756198;
        public static int text_newTv35 = 2131756199;
        public static int text_newTv36 = 2131756200;
        public static int text_newTv37 = 2131756201;
        public static int text_newTv38 = 2131756202;
        public static int text_newTv39 = 2131756203;
        public static int text_newTv3_2 = 2131756204;
        public static int text_newTv4 = 2131756205;
        public static int text_newTv40 = 2131756206;
        public static int text_newTv41 = 2131756207;
        public static int text_newTv42 = 2131756208;
        public static int text_newTv43 = 2131756209;
        public static int text_newTv44 = 2131756210;
        public static int text_newTv45 = 2131756211;
        public static int text_newTv46 = 2131756212;
        public static int text_newTv47 = 2131756213;
        public static int text_newTv48 = 2131756214;
        public static int text_newTv49 = 2131756215;
        public static int text_newTv5 = 2131756216;
        public static int text_newTv50 = 2131756217;
        public static int text_newTv51 = 2131756218;
        public static int text_newTv51_2 = 2131756219;
        public static int text_newTv52 = 2131756220;
        public static int text_newTv53 = 2131756221;
        public static int text_newTv54 = 2131756222;
        public static int text_newTv55 = 2131756223;
        public static int text_newTv56 = 2131756224;
        public static int text_newTv57 = 2131756225;
        public static int text_newTv57_2 = 2131756226;
        public static int text_newTv58 = 2131756227;
        public static int text_newTv6 = 2131756228;
        public static int text_newTv60 = 2131756229;
        public static int text_newTv61 = 2131756230;
        public static int text_newTv62 = 2131756231;
        public static int text_newTv63 = 2131756232;
        public static int text_newTv64 = 2131756233;
        public static int text_newTv65 = 2131756234;
        public static int text_newTv66 = 2131756235;
        public static int text_newTv67 = 2131756236;
        public static int text_newTv68 = 2131756237;
        public static int text_newTv69 = 2131756238;
        public static int text_newTv69_2 = 2131756239;
        public static int text_newTv7 = 2131756240;
        public static int text_newTv70 = 2131756241;
        public static int text_newTv70_2 = 2131756242;
        public static int text_newTv71 = 2131756243;
        public static int text_newTv72 = 2131756244;
        public static int text_newTv73 = 2131756245;
        public static int text_newTv74 = 2131756246;
        public static int text_newTv75 = 2131756247;
        public static int text_newTv76 = 2131756248;
        public static int text_newTv77 = 2131756249;
        public static int text_newTv78 = 2131756250;
        public static int text_newTv79 = 2131756251;
        public static int text_newTv8 = 2131756252;
        public static int text_newTv80 = 2131756253;
        public static int text_newTv81 = 2131756254;
        public static int text_newTv82 = 2131756255;
        public static int text_newTv8_2 = 2131756256;
        public static int text_newTv9 = 2131756257;
        public static int text_next = 2131756258;
        public static int text_noDevice = 2131756259;
        public static int text_noMessage = 2131756260;
        public static int text_noScene = 2131756261;
        public static int text_off = 2131756262;
        public static int text_offline = 2131756263;
        public static int text_offlineHint = 2131756264;
        public static int text_on = 2131756265;
        public static int text_onOff = 2131756266;
        public static int text_online = 2131756267;
        public static int text_otherLogin = 2131756268;
        public static int text_passwordsNotMatch = 2131756269;
        public static int text_permission = 2131756270;
        public static int text_permissionBluetoothInstructions = 2131756271;
        public static int text_permissionBluetoothTitle = 2131756272;
        public static int text_permissionCameraInstructions = 2131756273;
        public static int text_permissionCameraTitle = 2131756274;
        public static int text_permissionFailed = 2131756275;
        public static int text_permissionHint1 = 2131756276;
        public static int text_permissionLocationInstructions = 2131756277;
        public static int text_permissionLocationTitle = 2131756278;
        public static int text_permissionSettingContent1 = 2131756279;
        public static int text_permissionSettingContent2 = 2131756280;
        public static int text_permissionSettingContent3 = 2131756281;
        public static int text_permissionSettingContent4 = 2131756282;
        public static int text_permissionSettingContent5 = 2131756283;
        public static int text_permissionSettingContent6 = 2131756284;
        public static int text_permissionSettingTitle1 = 2131756285;
        public static int text_permissionSettingTitle2 = 2131756286;
        public static int text_permissionSettingTitle3 = 2131756287;
        public static int text_permissionSettingTitle4 = 2131756288;
        public static int text_permissionSettingTitle5 = 2131756289;
        public static int text_permissionSettingTitle6 = 2131756290;
        public static int text_permissionStorageInstructions = 2131756291;
        public static int text_permissionStorageTitle = 2131756292;
        public static int text_permissionsHint = 2131756293;
        public static int text_personalTab1 = 2131756294;
        public static int text_personalTab1_1 = 2131756295;
        public static int text_personalTab1_2 = 2131756296;
        public static int text_personalTab2 = 2131756297;
        public static int text_phoneHint = 2131756298;
        public static int text_pleaseAddGroup = 2131756299;
        public static int text_pleaseContactAdministrator = 2131756300;
        public static int text_pleaseSelectDevice = 2131756301;
        public static int text_pleaseSelectMember = 2131756302;
        public static int text_pleaseSelectMember2 = 2131756303;
        public static int text_pleaseSelectWIFI = 2131756304;
        public static int text_privacyPolicy = 2131756305;
        public static int text_quitFamily = 2131756306;
        public static int text_register = 2131756307;
        public static int text_remark = 2131756308;
        public static int text_removeMember = 2131756309;
        public static int text_resendCode = 2131756310;
        public static int text_save = 2131756311;
        public static int text_saveOrNot = 2131756312;
        public static int text_scale = 2131756313;
        public static int text_scanError = 2131756314;
        public static int text_scanError2 = 2131756315;
        public static int text_scanHint = 2131756316;
        public static int text_screenDisplay1 = 2131756317;
        public static int text_screenDisplay2 = 2131756318;
        public static int text_screenDisplay3 = 2131756319;
        public static int text_screenDisplay4 = 2131756320;
        public static int text_screenDisplay4_2 = 2131756321;
        public static int text_screenDisplay4_3 = 2131756322;
        public static int text_screenDisplay5 = 2131756323;
        public static int text_screenDisplay6 = 2131756324;
        public static int text_screenDisplay7 = 2131756325;
        public static int text_screenDisplay8 = 2131756326;
        public static int text_screenHintContent = 2131756327;
        public static int text_screenHintTitle = 2131756328;
        public static int text_second = 2131756329;
        public static int text_seconds = 2131756330;
        public static int text_selectAll = 2131756331;
        public static int text_selectDeviceSwitch = 2131756332;
        public static int text_sendCode_2 = 2131756333;
        public static int text_settingTab1 = 2131756334;
        public static int text_settingTab10 = 2131756335;
        public static int text_settingTab11 = 2131756336;
        public static int text_settingTab2 = 2131756337;
        public static int text_settingTab3 = 2131756338;
        public static int text_settingTab4 = 2131756339;
        public static int text_settingTab5 = 2131756340;
        public static int text_settingTab6 = 2131756341;
        public static int text_settingTab7 = 2131756342;
        public static int text_settingTab8 = 2131756343;
        public static int text_settingTab9 = 2131756344;
        public static int text_settingTitle = 2131756345;
        public static int text_shareFamily = 2131756346;
        public static int text_shareHint = 2131756347;
        public static int text_shareTab1 = 2131756348;
        public static int text_shareTab2 = 2131756349;
        public static int text_shareTab3 = 2131756350;
        public static int text_shareTab4 = 2131756351;
        public static int text_shareTab5 = 2131756352;
        public static int text_shareTab6 = 2131756353;
        public static int text_shareTab7 = 2131756354;
        public static int text_shareTab8 = 2131756355;
        public static int text_shareTab9 = 2131756356;
        public static int text_shortcutHint = 2131756357;
        public static int text_signIn = 2131756358;
        public static int text_smart1 = 2131756359;
        public static int text_smart2 = 2131756360;
        public static int text_smart3 = 2131756361;
        public static int text_smart3_2 = 2131756362;
        public static int text_smart4 = 2131756363;
        public static int text_smart5 = 2131756364;
        public static int text_smart6 = 2131756365;
        public static int text_smart7 = 2131756366;
        public static int text_smart8 = 2131756367;
        public static int text_startUsingContent1 = 2131756368;
        public static int text_startUsingContent2 = 2131756369;
        public static int text_startUsingContent3 = 2131756370;
        public static int text_startUsingContent4 = 2131756371;
        public static int text_startUsingContent5 = 2131756372;
        public static int text_startUsingNo = 2131756373;
        public static int text_startUsingTitle = 2131756374;
        public static int text_startUsingYes = 2131756375;
        public static int text_storage_permission = 2131756376;
        public static int text_submit = 2131756377;
        public static int text_t3DeviceName = 2131756378;
        public static int text_t3DeviceNameTag = 2131756379;
        public static int text_t3ProDeviceName = 2131756380;
        public static int text_test = 2131756381;
        public static int text_textHint = 2131756382;
        public static int text_timeZone = 2131756383;
        public static int text_toConnect = 2131756384;
        public static int text_toHome = 2131756385;
        public static int text_toSetting = 2131756386;
        public static int text_toUpdate = 2131756387;
        public static int text_upgradeOrNot = 2131756388;
        public static int text_userAgreement = 2131756389;
        public static int text_water = 2131756390;
        public static int text_weatherValue1 = 2131756391;
        public static int text_weatherValue10 = 2131756392;
        public static int text_weatherValue2 = 2131756393;
        public static int text_weatherValue3 = 2131756394;
        public static int text_weatherValue4 = 2131756395;
        public static int text_weatherValue5 = 2131756396;
        public static int text_weatherValue6 = 2131756397;
        public static int text_weatherValue7 = 2131756398;
        public static int text_weatherValue8 = 2131756399;
        public static int text_weatherValue9 = 2131756400;
        public static int text_weeks1 = 2131756401;
        public static int text_weeks2 = 2131756402;
        public static int text_weeks3 = 2131756403;
        public static int text_weeks4 = 2131756404;
        public static int text_weeks5 = 2131756405;
        public static int text_weeks6 = 2131756406;
        public static int text_weeks7 = 2131756407;

        private string() {
        }
    }

    public static final class style {

        public static int AppTheme_StartingWindowTheme = 2131820553;
        public static int Base_Theme_ShuXinFengKongQi = 2131820660;
        public static int CaptureTheme = 2131820828;
        public static int Checkbox_Button_Show_Hide_LV_New = 2131820832;
        public static int Checkbox_Button_Show_Hide_New = 2131820833;
        public static int Checkbox_Password_Show_Hide = 2131820834;
        public static int Custom_Progress = 2131820835;
        public static int MyCheckBox = 2131820856;
        public static int PopupWindow_anim = 2131820878;
        public static int PopupWindow_anim2 = 2131820879;
        public static int Theme_ShuXinFengKongQi = 2131821178;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }

    public static final class styleable {
        public static int BannerIndicatorView_indicator_count = 0;
        public static int BannerIndicatorView_indicator_margins = 1;
        public static int BannerIndicatorView_indicator_normal_color = 2;
        public static int BannerIndicatorView_indicator_normal_height = 3;
        public static int BannerIndicatorView_indicator_normal_width = 4;
        public static int BannerIndicatorView_indicator_radius = 5;
        public static int BannerIndicatorView_indicator_select_color = 6;
        public static int BannerIndicatorView_indicator_select_height = 7;
        public static int BannerIndicatorView_indicator_select_width = 8;
        public static int[] BannerIndicatorView = new int[]{2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681};
        public static int CGViewStyleable_inner_round_color = 0;
        public static int CGViewStyleable_inner_round_width = 1;
        public static int CGViewStyleable_round_color = 2;
        public static int CGViewStyleable_round_width = 3;
        public static int[] CGViewStyleable = new int[]{2130903683, 2130903684, 2130904089, 2130904090};
        public static int HorizontalRoundProgressBar_progressBarBackground = 0;
        public static int HorizontalRoundProgressBar_progressBarBackgroundColor = 1;
        public static int HorizontalRoundProgressBar_progressBarGradientAngle = 2;
        public static int HorizontalRoundProgressBar_progressBarGradientCenterColor = 3;
        public static int HorizontalRoundProgressBar_progressBarGradientEndColor = 4;
        public static int HorizontalRoundProgressBar_progressBarGradientStartColor = 5;
        public static int HorizontalRoundProgressBar_progressBarHeight = 6;
        public static int HorizontalRoundProgressBar_progressBarIconDrawable = 7;
        public static int HorizontalRoundProgressBar_progressBarIconSize = 8;
        public static int HorizontalRoundProgressBar_progressBarIsSlide = 9;
        public static int HorizontalRoundProgressBar_progressBarNumberGears = 10;
        public static int HorizontalRoundProgressBar_progressBarNumberGearsLine = 11;
        public static int HorizontalRoundProgressBar_progressBarNumberGearsLineColor = 12;
        public static int HorizontalRoundProgressBar_progressBarRadius = 13;
        public static int HorizontalRoundProgressBar_progressBarTopBottomOffset = 14;
        public static int HorizontalRoundProgressBar_progressHeightSize = 15;
        public static int[] HorizontalRoundProgressBar = new int[]{2130904029, 2130904030, 2130904031, 2130904032, 2130904033, 2130904034, 2130904035, 2130904036, 2130904037, 2130904038, 2130904039, 2130904040, 2130904041, 2130904043, 2130904045, 2130904046};
        public static int HorizontalSlidingBlockProgressBar_slidingBlockBackgroundDrawable = 0;
        public static int HorizontalSlidingBlockProgressBar_slidingBlockForegroundDrawable = 1;
        public static int HorizontalSlidingBlockProgressBar_slidingBlockIconDrawable = 2;
        public static int HorizontalSlidingBlockProgressBar_slidingBlockIconHeight = 3;
        public static int HorizontalSlidingBlockProgressBar_slidingBlockIconWidth = 4;
        public static int HorizontalSlidingBlockProgressBar_slidingBlockText = 5;
        public static int HorizontalSlidingBlockProgressBar_slidingBlockTextColor = 6;
        public static int HorizontalSlidingBlockProgressBar_slidingBlockTextSize = 7;
        public static int HorizontalSlidingBlockProgressBar_slidingBlockTopBottomOffset = 8;
        public static int[] HorizontalSlidingBlockProgressBar = new int[]{2130904152, 2130904153, 2130904154, 2130904155, 2130904156, 2130904157, 2130904158, 2130904159, 2130904160};
        public static int MyCircleProgressBar_circleProgressBarAnimationEnable = 0;
        public static int MyCircleProgressBar_circleProgressBarBackgroundColor = 1;
        public static int MyCircleProgressBar_circleProgressBarCentreBackgroundIconDrawable = 2;
        public static int MyCircleProgressBar_circleProgressBarColor = 3;
        public static int MyCircleProgressBar_circleProgressBarGradientCenterColor = 4;
        public static int MyCircleProgressBar_circleProgressBarGradientEndColor = 5;
        public static int MyCircleProgressBar_circleProgressBarGradientStartColor = 6;
        public static int MyCircleProgressBar_circleProgressBarIconDrawable = 7;
        public static int MyCircleProgressBar_circleProgressBarIconSize = 8;
        public static int MyCircleProgressBar_circleProgressBarShowType = 9;
        public static int MyCircleProgressBar_circleProgressBarTextColor = 10;
        public static int MyCircleProgressBar_circleProgressBarTextSize = 11;
        public static int MyCircleProgressBar_circleProgressBarWidth = 12;
        public static int[] MyCircleProgressBar = new int[]{2130903259, 2130903260, 2130903261, 2130903262, 2130903263, 2130903264, 2130903265, 2130903266, 2130903267, 2130903268, 2130903269, 2130903270, 2130903271};
        public static int MySemicircleProgressBar_semicircleProgressBarAnimationEnable = 0;
        public static int MySemicircleProgressBar_semicircleProgressBarGradientCenterColor = 1;
        public static int MySemicircleProgressBar_semicircleProgressBarGradientEndColor = 2;
        public static int MySemicircleProgressBar_semicircleProgressBarGradientStartColor = 3;
        public static int MySemicircleProgressBar_semicircleProgressBarIconDrawable = 4;
        public static int MySemicircleProgressBar_semicircleProgressBarIconSize = 5;
        public static int MySemicircleProgressBar_semicircleProgressBarWidth = 6;
        public static int MySemicircleProgressBar_semicircleProgressBgColor = 7;
        public static int[] MySemicircleProgressBar = new int[]{2130904110, 2130904111, 2130904112, 2130904113, 2130904114, 2130904115, 2130904116, 2130904117};
        public static int RadarWaveView_waveAmplitude = 0;
        public static int RadarWaveView_waveColor = 1;
        public static int RadarWaveView_waveFillBottom = 2;
        public static int RadarWaveView_waveFillTop = 3;
        public static int RadarWaveView_waveFillType = 4;
        public static int RadarWaveView_waveIsGradientColor = 5;
        public static int RadarWaveView_waveSpeed = 6;
        public static int RadarWaveView_waveStart = 7;
        public static int RadarWaveView_waveStartPeriod = 8;
        public static int RadarWaveView_waveType = 9;
        public static int[] RadarWaveView = new int[]{2130904509, 2130904510, 2130904512, 2130904513, 2130904514, 2130904515, 2130904520, 2130904521, 2130904522, 2130904523};
        public static int ViewfinderView_cornerColor = 0;
        public static int ViewfinderView_cornerRectHeight = 1;
        public static int ViewfinderView_cornerRectWidth = 2;
        public static int ViewfinderView_frameColor = 3;
        public static int ViewfinderView_frameGravity = 4;
        public static int ViewfinderView_frameHeight = 5;
        public static int ViewfinderView_frameLineWidth = 6;
        public static int ViewfinderView_framePaddingBottom = 7;
        public static int ViewfinderView_framePaddingLeft = 8;
        public static int ViewfinderView_framePaddingRight = 9;
        public static int ViewfinderView_framePaddingTop = 10;
        public static int ViewfinderView_frameRatio = 11;
        public static int ViewfinderView_frameWidth = 12;
        public static int ViewfinderView_gridColumn = 13;
        public static int ViewfinderView_gridHeight = 14;
        public static int ViewfinderView_labelText = 15;
        public static int ViewfinderView_labelTextColorV = 16;
        public static int ViewfinderView_labelTextLocation = 17;
        public static int ViewfinderView_labelTextPaddingV = 18;
        public static int ViewfinderView_labelTextSizeV = 19;
        public static int ViewfinderView_labelTextWidthV = 20;
        public static int ViewfinderView_laserColor = 21;
        public static int ViewfinderView_laserStyle = 22;
        public static int ViewfinderView_maskColor = 23;
        public static int ViewfinderView_scannerAnimationDelay = 24;
        public static int ViewfinderView_scannerLineHeight = 25;
        public static int ViewfinderView_scannerLineMoveDistance = 26;
        public static int[] ViewfinderView = new int[]{2130903376, 2130903383, 2130903384, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903578, 2130903579, 2130903583, 2130903584, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903736, 2130903737, 2130903845, 2130904094, 2130904095, 2130904096};
        public static int WheelViewLayout_textDisplayItemCount = 0;
        public static int WheelViewLayout_textSelectColor = 1;
        public static int WheelViewLayout_textSelectSize = 2;
        public static int WheelViewLayout_textUnSelectColor = 3;
        public static int WheelViewLayout_textUnSelectSize = 4;
        public static int[] WheelViewLayout = new int[]{2130904355, 2130904371, 2130904372, 2130904374, 2130904375};

        private styleable() {
        }
    }

}
