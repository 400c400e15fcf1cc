package com.galvovex.td.resources;

/** Automatically generated file. DO NOT MODIFY */
public final class R {

	public static final class attr {
	}

	public static final class style {
		public static final int ACPLDialog = 0x7f070000;

		public static final int Theme_UMDefault = 0x7f070006;

		public static final int Theme_UMDialog = 0x7f070005;

		public static final int UnityThemeSelector = 0x7f07000a;

		public static final int umeng_socialize_action_bar_item_im = 0x7f070002;

		public static final int umeng_socialize_action_bar_item_tv = 0x7f070003;

		public static final int umeng_socialize_action_bar_itemlayout = 0x7f070001;

		public static final int umeng_socialize_divider = 0x7f070007;

		public static final int umeng_socialize_edit_padding = 0x7f070009;

		public static final int umeng_socialize_list_item = 0x7f070008;

		public static final int umeng_socialize_popup_dialog = 0x7f070004;
	}

	public static final class drawable {
		public static final int app_banner = 0x7f020000;

		public static final int app_icon = 0x7f020001;

		public static final int umeng_socialize_back_icon = 0x7f020002;

		public static final int umeng_socialize_btn_bg = 0x7f020003;

		public static final int umeng_socialize_copy = 0x7f020004;

		public static final int umeng_socialize_copyurl = 0x7f020005;

		public static final int umeng_socialize_delete = 0x7f020006;

		public static final int umeng_socialize_edit_bg = 0x7f020007;

		public static final int umeng_socialize_fav = 0x7f020008;

		public static final int umeng_socialize_menu_default = 0x7f020009;

		public static final int umeng_socialize_more = 0x7f02000a;

		public static final int umeng_socialize_qq = 0x7f02000b;

		public static final int umeng_socialize_qzone = 0x7f02000c;

		public static final int umeng_socialize_share_music = 0x7f02000d;

		public static final int umeng_socialize_share_video = 0x7f02000e;

		public static final int umeng_socialize_share_web = 0x7f02000f;

		public static final int umeng_socialize_sina = 0x7f020010;

		public static final int umeng_socialize_wechat = 0x7f020011;

		public static final int umeng_socialize_wxcircle = 0x7f020012;

		public static final int unity_static_splash = 0x7f020013;
	}

	public static final class dimen {
		public static final int alphabet_size = 0x7f060000;

		public static final int umeng_socialize_pad_window_height = 0x7f060001;

		public static final int umeng_socialize_pad_window_width = 0x7f060002;
	}

	public static final class color {
		public static final int umeng_socialize_color_group = 0x7f040001;

		public static final int umeng_socialize_comments_bg = 0x7f040000;

		public static final int umeng_socialize_divider = 0x7f040004;

		public static final int umeng_socialize_edit_bg = 0x7f04000b;

		public static final int umeng_socialize_grid_divider_line = 0x7f04000c;

		public static final int umeng_socialize_list_item_bgcolor = 0x7f040003;

		public static final int umeng_socialize_list_item_textcolor = 0x7f040002;

		public static final int umeng_socialize_shareactivity = 0x7f04000e;

		public static final int umeng_socialize_shareactivitydefault = 0x7f04000f;

		public static final int umeng_socialize_text_friends_list = 0x7f040007;

		public static final int umeng_socialize_text_share_content = 0x7f040008;

		public static final int umeng_socialize_text_time = 0x7f040005;

		public static final int umeng_socialize_text_title = 0x7f040006;

		public static final int umeng_socialize_text_ucenter = 0x7f04000a;

		public static final int umeng_socialize_ucenter_bg = 0x7f040009;

		public static final int umeng_socialize_web_bg = 0x7f04000d;
	}

	public static final class layout {
		public static final int socialize_share_menu_item = 0x7f030000;

		public static final int umeng_socialize_oauth_dialog = 0x7f030001;

		public static final int umeng_socialize_share = 0x7f030002;
	}

	public static final class id {
		public static final int progress_bar_parent = 0x7f080009;

		public static final int root = 0x7f08000a;

		public static final int socialize_image_view = 0x7f080000;

		public static final int socialize_text_view = 0x7f080001;

		public static final int umeng_back = 0x7f080004;

		public static final int umeng_del = 0x7f080012;

		public static final int umeng_image_edge = 0x7f08000f;

		public static final int umeng_share_btn = 0x7f080005;

		public static final int umeng_share_icon = 0x7f080010;

		public static final int umeng_socialize_follow = 0x7f080006;

		public static final int umeng_socialize_follow_check = 0x7f080007;

		public static final int umeng_socialize_share_bottom_area = 0x7f08000e;

		public static final int umeng_socialize_share_edittext = 0x7f08000c;

		public static final int umeng_socialize_share_titlebar = 0x7f08000b;

		public static final int umeng_socialize_share_word_num = 0x7f08000d;

		public static final int umeng_socialize_titlebar = 0x7f080002;

		public static final int umeng_title = 0x7f080003;

		public static final int umeng_web_title = 0x7f080011;

		public static final int webView = 0x7f080008;
	}

	public static final class string {
		public static final int app_name = 0x7f050034;

		public static final int umeng_example_home_btn_plus = 0x7f050011;

		public static final int umeng_socialize_cancel_btn_str = 0x7f050014;

		public static final int umeng_socialize_content_hint = 0x7f050013;

		public static final int umeng_socialize_female = 0x7f050016;

		public static final int umeng_socialize_mail = 0x7f050019;

		public static final int umeng_socialize_male = 0x7f050017;

		public static final int umeng_socialize_send_btn_str = 0x7f050015;

		public static final int umeng_socialize_share = 0x7f050018;

		public static final int umeng_socialize_sharetodouban = 0x7f050001;

		public static final int umeng_socialize_sharetolinkin = 0x7f050005;

		public static final int umeng_socialize_sharetorenren = 0x7f050002;

		public static final int umeng_socialize_sharetosina = 0x7f050000;

		public static final int umeng_socialize_sharetotencent = 0x7f050003;

		public static final int umeng_socialize_sharetotwitter = 0x7f050004;

		public static final int umeng_socialize_sina = 0x7f05001b;

		public static final int umeng_socialize_sms = 0x7f05001a;

		public static final int umeng_socialize_text_add_custom_platform = 0x7f050010;

		public static final int umeng_socialize_text_alipay_key = 0x7f05002d;

		public static final int umeng_socialize_text_dingding_key = 0x7f050031;

		public static final int umeng_socialize_text_douban_key = 0x7f05000c;

		public static final int umeng_socialize_text_dropbox_key = 0x7f050033;

		public static final int umeng_socialize_text_evernote_key = 0x7f05001f;

		public static final int umeng_socialize_text_facebook_key = 0x7f050021;

		public static final int umeng_socialize_text_facebookmessager_key = 0x7f050022;

		public static final int umeng_socialize_text_flickr_key = 0x7f05002b;

		public static final int umeng_socialize_text_foursquare_key = 0x7f050028;

		public static final int umeng_socialize_text_googleplus_key = 0x7f05002f;

		public static final int umeng_socialize_text_instagram_key = 0x7f050024;

		public static final int umeng_socialize_text_kakao_key = 0x7f05002e;

		public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f05001e;

		public static final int umeng_socialize_text_line_key = 0x7f05002a;

		public static final int umeng_socialize_text_linkedin_key = 0x7f050027;

		public static final int umeng_socialize_text_more_key = 0x7f050030;

		public static final int umeng_socialize_text_pinterest_key = 0x7f050025;

		public static final int umeng_socialize_text_pocket_key = 0x7f050026;

		public static final int umeng_socialize_text_qq_key = 0x7f050009;

		public static final int umeng_socialize_text_qq_zone_key = 0x7f05000a;

		public static final int umeng_socialize_text_renren_key = 0x7f05000b;

		public static final int umeng_socialize_text_sina_key = 0x7f050008;

		public static final int umeng_socialize_text_tencent_key = 0x7f050006;

		public static final int umeng_socialize_text_tumblr_key = 0x7f05002c;

		public static final int umeng_socialize_text_twitter_key = 0x7f050023;

		public static final int umeng_socialize_text_vkontakte_key = 0x7f050032;

		public static final int umeng_socialize_text_waitting_share = 0x7f050012;

		public static final int umeng_socialize_text_weixin_circle_key = 0x7f05000e;

		public static final int umeng_socialize_text_weixin_fav_key = 0x7f05000f;

		public static final int umeng_socialize_text_weixin_key = 0x7f05000d;

		public static final int umeng_socialize_text_wenxin_fav = 0x7f050007;

		public static final int umeng_socialize_text_whatsapp_key = 0x7f050029;

		public static final int umeng_socialize_text_ydnote_key = 0x7f050020;

		public static final int umeng_socialize_text_yixin_key = 0x7f05001c;

		public static final int umeng_socialize_text_yixincircle_key = 0x7f05001d;
	}
}
