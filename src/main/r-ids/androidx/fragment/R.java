package androidx.fragment;

public final class R {
	private R() {
	}

	public static final class anim {

		public static int fragment_fast_out_extra_slow_in = 2130772000;

		private anim() {
		}
	}

	public static final class animator {
		public static int fragment_close_enter = 2130837507;
		public static int fragment_close_exit = 2130837508;
		public static int fragment_fade_enter = 2130837509;
		public static int fragment_fade_exit = 2130837510;
		public static int fragment_open_enter = 2130837511;
		public static int fragment_open_exit = 2130837512;

		private animator() {
		}
	}

	public static final class attr {
		public static int alpha = 2130903085;
		public static int font = 2130903554;
		public static int fontProviderAuthority = 2130903556;
		public static int fontProviderCerts = 2130903557;
		public static int fontProviderFetchStrategy = 2130903558;
		public static int fontProviderFetchTimeout = 2130903559;
		public static int fontProviderPackage = 2130903560;
		public static int fontProviderQuery = 2130903561;
		public static int fontStyle = 2130903563;
		public static int fontVariationSettings = 2130903564;
		public static int fontWeight = 2130903565;
		public static int ttcIndex = 2130904493;

		private attr() {
		}
	}

	public static final class color {
		public static int notification_action_color_filter = 2131034909;
		public static int notification_icon_bg_color = 2131034910;
		public static int ripple_material_light = 2131034965;
		public static int secondary_text_default_material_light = 2131034967;

		private color() {
		}
	}

	public static final class dimen {
		public static int compat_button_inset_horizontal_material = 2131099734;
		public static int compat_button_inset_vertical_material = 2131099735;
		public static int compat_button_padding_horizontal_material = 2131099736;
		public static int compat_button_padding_vertical_material = 2131099737;
		public static int compat_control_corner_material = 2131099738;
		public static int compat_notification_large_icon_max_height = 2131099739;
		public static int compat_notification_large_icon_max_width = 2131099740;
		public static int notification_action_icon_size = 2131100724;
		public static int notification_action_text_size = 2131100725;
		public static int notification_big_circle_margin = 2131100726;
		public static int notification_content_margin_start = 2131100727;
		public static int notification_large_icon_height = 2131100728;
		public static int notification_large_icon_width = 2131100729;
		public static int notification_main_column_padding_top = 2131100730;
		public static int notification_media_narrow_margin = 2131100731;
		public static int notification_right_icon_size = 2131100732;
		public static int notification_right_side_padding_top = 2131100733;
		public static int notification_small_icon_background_padding = 2131100734;
		public static int notification_small_icon_size_as_large = 2131100735;
		public static int notification_subtext_size = 2131100736;
		public static int notification_top_pad = 2131100737;
		public static int notification_top_pad_large_text = 2131100738;

		private dimen() {
		}
	}

	public static final class drawable {
		public static int notification_action_background = 2131165465;
		public static int notification_bg = 2131165466;
		public static int notification_bg_low = 2131165467;
		public static int notification_bg_low_normal = 2131165468;
		public static int notification_bg_low_pressed = 2131165469;
		public static int notification_bg_normal = 2131165470;
		public static int notification_bg_normal_pressed = 2131165471;
		public static int notification_icon_background = 2131165472;
		public static int notification_template_icon_bg = 2131165473;
		public static int notification_template_icon_low_bg = 2131165474;
		public static int notification_tile_bg = 2131165475;
		public static int notify_panel_notification_icon_bg = 2131165476;

		private drawable() {
		}
	}

	public static final class id {
		public static int accessibility_action_clickable_span = 2131230762;
		public static int accessibility_custom_action_0 = 2131230763;
		public static int accessibility_custom_action_1 = 2131230764;
		public static int accessibility_custom_action_10 = 2131230765;
		public static int accessibility_custom_action_11 = 2131230766;
		public static int accessibility_custom_action_12 = 2131230767;
		public static int accessibility_custom_action_13 = 2131230768;
		public static int accessibility_custom_action_14 = 2131230769;
		public static int accessibility_custom_action_15 = 2131230770;
		public static int accessibility_custom_action_16 = 2131230771;
		public static int accessibility_custom_action_17 = 2131230772;
		public static int accessibility_custom_action_18 = 2131230773;
		public static int accessibility_custom_action_19 = 2131230774;
		public static int accessibility_custom_action_2 = 2131230775;
		public static int accessibility_custom_action_20 = 2131230776;
		public static int accessibility_custom_action_21 = 2131230777;
		public static int accessibility_custom_action_22 = 2131230778;
		public static int accessibility_custom_action_23 = 2131230779;
		public static int accessibility_custom_action_24 = 2131230780;
		public static int accessibility_custom_action_25 = 2131230781;
		public static int accessibility_custom_action_26 = 2131230782;
		public static int accessibility_custom_action_27 = 2131230783;
		public static int accessibility_custom_action_28 = 2131230784;
		public static int accessibility_custom_action_29 = 2131230785;
		public static int accessibility_custom_action_3 = 2131230786;
		public static int accessibility_custom_action_30 = 2131230787;
		public static int accessibility_custom_action_31 = 2131230788;
		public static int accessibility_custom_action_4 = 2131230789;
		public static int accessibility_custom_action_5 = 2131230790;
		public static int accessibility_custom_action_6 = 2131230791;
		public static int accessibility_custom_action_7 = 2131230792;
		public static int accessibility_custom_action_8 = 2131230793;
		public static int accessibility_custom_action_9 = 2131230794;
		public static int action_container = 2131230810;
		public static int action_divider = 2131230812;
		public static int action_image = 2131230813;
		public static int action_text = 2131230819;
		public static int actions = 2131230820;
		public static int async = 2131230885;
		public static int blocking = 2131230911;
		public static int chronometer = 2131230997;
		public static int dialog_button = 2131231094;
		public static int forever = 2131231290;
		public static int fragment_container_view_tag = 2131231293;
		public static int icon = 2131231651;
		public static int icon_group = 2131231654;
		public static int info = 2131231667;
		public static int italic = 2131231670;
		public static int line1 = 2131231839;
		public static int line3 = 2131231841;
		public static int normal = 2131232014;
		public static int notification_background = 2131232016;
		public static int notification_main_column = 2131232017;
		public static int notification_main_column_container = 2131232018;
		public static int right_icon = 2131232175;
		public static int right_side = 2131232176;
		public static int special_effects_controller_view_tag = 2131232333;
		public static int tag_accessibility_actions = 2131232666;
		public static int tag_accessibility_clickable_spans = 2131232667;
		public static int tag_accessibility_heading = 2131232668;
		public static int tag_accessibility_pane_title = 2131232669;
		public static int tag_screen_reader_focusable = 2131232673;
		public static int tag_transition_group = 2131232675;
		public static int tag_unhandled_key_event_manager = 2131232676;
		public static int tag_unhandled_key_listeners = 2131232677;
		public static int text = 2131232680;
		public static int text2 = 2131232683;
		public static int time = 2131232705;
		public static int title = 2131232752;
		public static int view_tree_lifecycle_owner = 2131232824;
		public static int view_tree_saved_state_registry_owner = 2131232826;
		public static int view_tree_view_model_store_owner = 2131232827;
		public static int visible_removing_fragment_view_tag = 2131232830;

		private id() {
		}
	}

	public static final class integer {
		public static int status_bar_notification_info_maxnum = 2131296315;

		private integer() {
		}
	}

	public static final class layout {
		public static int custom_dialog = 2131427507;
		public static int notification_action = 2131427610;
		public static int notification_action_tombstone = 2131427611;
		public static int notification_template_custom_big = 2131427618;
		public static int notification_template_icon_group = 2131427619;
		public static int notification_template_part_chronometer = 2131427623;
		public static int notification_template_part_time = 2131427624;

		private layout() {
		}
	}

	public static final class string {
		public static int status_bar_notification_info_overflow = 2131755281;

		private string() {
		}
	}

	public static final class style {
		public static int TextAppearance_Compat_Notification = 2131820999;
		public static int TextAppearance_Compat_Notification_Info = 2131821000;
		public static int TextAppearance_Compat_Notification_Line2 = 2131821002;
		public static int TextAppearance_Compat_Notification_Time = 2131821005;
		public static int TextAppearance_Compat_Notification_Title = 2131821007;
		public static int Widget_Compat_NotificationActionContainer = 2131821363;
		public static int Widget_Compat_NotificationActionText = 2131821364;

		private style() {
		}
	}

	public static final class styleable {
		public static int ColorStateListItem_alpha = 3;
		public static int ColorStateListItem_android_alpha = 1;
		public static int ColorStateListItem_android_color = 0;
		public static int ColorStateListItem_android_lStar = 2;
		public static int ColorStateListItem_lStar = 4;
		public static int FontFamilyFont_android_font = 0;
		public static int FontFamilyFont_android_fontStyle = 2;
		public static int FontFamilyFont_android_fontVariationSettings = 4;
		public static int FontFamilyFont_android_fontWeight = 1;
		public static int FontFamilyFont_android_ttcIndex = 3;
		public static int FontFamilyFont_font = 5;
		public static int FontFamilyFont_fontStyle = 6;
		public static int FontFamilyFont_fontVariationSettings = 7;
		public static int FontFamilyFont_fontWeight = 8;
		public static int FontFamilyFont_ttcIndex = 9;
		public static int FontFamily_fontProviderAuthority = 0;
		public static int FontFamily_fontProviderCerts = 1;
		public static int FontFamily_fontProviderFetchStrategy = 2;
		public static int FontFamily_fontProviderFetchTimeout = 3;
		public static int FontFamily_fontProviderPackage = 4;
		public static int FontFamily_fontProviderQuery = 5;
		public static int FontFamily_fontProviderSystemFontFamily = 6;
		public static int FragmentContainerView_android_name = 0;
		public static int FragmentContainerView_android_tag = 1;
		public static int Fragment_android_id = 1;
		public static int Fragment_android_name = 0;
		public static int Fragment_android_tag = 2;
		public static int GradientColorItem_android_color = 0;
		public static int GradientColorItem_android_offset = 1;
		public static int GradientColor_android_centerColor = 7;
		public static int GradientColor_android_centerX = 3;
		public static int GradientColor_android_centerY = 4;
		public static int GradientColor_android_endColor = 1;
		public static int GradientColor_android_endX = 10;
		public static int GradientColor_android_endY = 11;
		public static int GradientColor_android_gradientRadius = 5;
		public static int GradientColor_android_startColor = 0;
		public static int GradientColor_android_startX = 8;
		public static int GradientColor_android_startY = 9;
		public static int GradientColor_android_tileMode = 6;
		public static int GradientColor_android_type = 2;
		public static int[] ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130903085, 2130903726 };
		public static int[] FontFamily = new int[] { 2130903556, 2130903557, 2130903558, 2130903559, 2130903560,
				2130903561, 2130903562 };
		public static int[] FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903554,
				2130903563, 2130903564, 2130903565, 2130904493 };
		public static int[] Fragment = new int[] { 16842755, 16842960, 16842961 };
		public static int[] FragmentContainerView = new int[] { 16842755, 16842961 };
		public static int[] GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
				16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
		public static int[] GradientColorItem = new int[] { 16843173, 16844052 };

		private styleable() {
		}
	}
}
