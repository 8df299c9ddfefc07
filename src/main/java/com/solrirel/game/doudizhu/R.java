package com.solrirel.game.doudizhu;

/**Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class xml {
        public static final int images=0x7f050000;
    }
	public static final class styleable {
		/**
		 * Attributes that can be used with a PagerSlidingTabStrip.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsDividerColor com.solrirel.game.doudizhu:pstsDividerColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsDividerPadding com.solrirel.game.doudizhu:pstsDividerPadding}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsIndicatorColor com.solrirel.game.doudizhu:pstsIndicatorColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsIndicatorHeight com.solrirel.game.doudizhu:pstsIndicatorHeight}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsScrollOffset com.solrirel.game.doudizhu:pstsScrollOffset}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsShouldExpand com.solrirel.game.doudizhu:pstsShouldExpand}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsTabBackground com.solrirel.game.doudizhu:pstsTabBackground}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsTabPaddingLeftRight com.solrirel.game.doudizhu:pstsTabPaddingLeftRight}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsTextAllCaps com.solrirel.game.doudizhu:pstsTextAllCaps}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsUnderlineColor com.solrirel.game.doudizhu:pstsUnderlineColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_pstsUnderlineHeight com.solrirel.game.doudizhu:pstsUnderlineHeight}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PagerSlidingTabStrip_selectedTabTextColor com.solrirel.game.doudizhu:selectedTabTextColor}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #PagerSlidingTabStrip_pstsDividerColor
		 * @see #PagerSlidingTabStrip_pstsDividerPadding
		 * @see #PagerSlidingTabStrip_pstsIndicatorColor
		 * @see #PagerSlidingTabStrip_pstsIndicatorHeight
		 * @see #PagerSlidingTabStrip_pstsScrollOffset
		 * @see #PagerSlidingTabStrip_pstsShouldExpand
		 * @see #PagerSlidingTabStrip_pstsTabBackground
		 * @see #PagerSlidingTabStrip_pstsTabPaddingLeftRight
		 * @see #PagerSlidingTabStrip_pstsTextAllCaps
		 * @see #PagerSlidingTabStrip_pstsUnderlineColor
		 * @see #PagerSlidingTabStrip_pstsUnderlineHeight
		 * @see #PagerSlidingTabStrip_selectedTabTextColor
		 */
		public static final int[] PagerSlidingTabStrip = { 0x7f010000,
				0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
				0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
				0x7f01000b };
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.solrirel.game.doudizhu.R.attr#pstsDividerColor}
		 * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:pstsDividerColor
		 */
		public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#pstsDividerPadding} attribute's value can
		 * be found in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:pstsDividerPadding
		 */
		public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#pstsIndicatorColor} attribute's value can
		 * be found in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:pstsIndicatorColor
		 */
		public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#pstsIndicatorHeight} attribute's value
		 * can be found in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:pstsIndicatorHeight
		 */
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#pstsScrollOffset} attribute's value can
		 * be found in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:pstsScrollOffset
		 */
		public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#pstsShouldExpand} attribute's value can
		 * be found in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:pstsShouldExpand
		 */
		public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#pstsTabBackground} attribute's value can
		 * be found in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:pstsTabBackground
		 */
		public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#pstsTabPaddingLeftRight} attribute's value
		 * can be found in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:pstsTabPaddingLeftRight
		 */
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#pstsTextAllCaps} attribute's value can be
		 * found in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:pstsTextAllCaps
		 */
		public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#pstsUnderlineColor} attribute's value can
		 * be found in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:pstsUnderlineColor
		 */
		public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#pstsUnderlineHeight} attribute's value
		 * can be found in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:pstsUnderlineHeight
		 */
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#selectedTabTextColor} attribute's value
		 * can be found in the {@link #PagerSlidingTabStrip} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:selectedTabTextColor
		 */
		public static final int PagerSlidingTabStrip_selectedTabTextColor = 11;

		/**
		 * Attributes that can be used with a XmlBitmap.
		 * <p>
		 * Includes the following attributes:
		 * </p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #XmlBitmap_bottom com.solrirel.game.doudizhu:bottom}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #XmlBitmap_drawable_id com.solrirel.game.doudizhu:drawable_id}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #XmlBitmap_height com.solrirel.game.doudizhu:height}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #XmlBitmap_img com.solrirel.game.doudizhu:img}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #XmlBitmap_left com.solrirel.game.doudizhu:left}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #XmlBitmap_name com.solrirel.game.doudizhu:name}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #XmlBitmap_right com.solrirel.game.doudizhu:right}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #XmlBitmap_top com.solrirel.game.doudizhu:top}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #XmlBitmap_width com.solrirel.game.doudizhu:width}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #XmlBitmap_bottom
		 * @see #XmlBitmap_drawable_id
		 * @see #XmlBitmap_height
		 * @see #XmlBitmap_img
		 * @see #XmlBitmap_left
		 * @see #XmlBitmap_name
		 * @see #XmlBitmap_right
		 * @see #XmlBitmap_top
		 * @see #XmlBitmap_width
		 */
		public static final int[] XmlBitmap = { 0x7f01000c, 0x7f01000d,
				0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
				0x7f010013, 0x7f010014 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#bottom} attribute's value can be found in the
		 * {@link #XmlBitmap} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:bottom
		 */
		public static final int XmlBitmap_bottom = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#drawable_id} attribute's value can be found
		 * in the {@link #XmlBitmap} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:drawable_id
		 */
		public static final int XmlBitmap_drawable_id = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#height} attribute's value can be found in
		 * the {@link #XmlBitmap} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:height
		 */
		public static final int XmlBitmap_height = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#img} attribute's value can be found in the
		 * {@link #XmlBitmap} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:img
		 */
		public static final int XmlBitmap_img = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#left} attribute's value can be found in the
		 * {@link #XmlBitmap} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:left
		 */
		public static final int XmlBitmap_left = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#name} attribute's value can be found in the
		 * {@link #XmlBitmap} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:name
		 */
		public static final int XmlBitmap_name = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#right} attribute's value can be found in the
		 * {@link #XmlBitmap} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:right
		 */
		public static final int XmlBitmap_right = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#top} attribute's value can be found in the
		 * {@link #XmlBitmap} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:top
		 */
		public static final int XmlBitmap_top = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solrirel.game.doudizhu.R.attr#width} attribute's value can be found in
		 * the {@link #XmlBitmap} array.
		 * 
		 * @attr name com.solrirel.game.doudizhu:width
		 */
		public static final int XmlBitmap_width = 6;
	};
    public static final class style {
        public static final int AppBaseTheme=0x7f0c0000;
        public static final int DK_Theme_NoBackGround=0x7f0c0001;
        public static final int DK_Theme_NoBackGround_NoAnimation=0x7f0c0002;
        public static final int DK_Theme_NoBackGround_NoAnimation2=0x7f0c0003;
        public static final int EbpayActivityAnim=0x7f0c0004;
        public static final int EbpayActivityAnim2=0x7f0c0005;
        public static final int EbpayPromptDialog=0x7f0c0006;
        public static final int EbpayThemeActivit=0x7f0c0007;
        public static final int EbpayThemeActivitTranslucent=0x7f0c0008;
        public static final int EbpayThemeActivityBase=0x7f0c0009;
        public static final int EbpayThemeActivityWelcome=0x7f0c000a;
        public static final int EditCommonStyle=0x7f0c000b;
        public static final int GameResultDialogAnim=0x7f0c000c;
        public static final int GameResultUserLoseText=0x7f0c000d;
        public static final int GameResultUserName=0x7f0c000e;
        public static final int GameResultUserScore=0x7f0c000f;
        public static final int GameResultUserWinText=0x7f0c0010;
        public static final int HintAnim=0x7f0c0011;
        public static final int MultiGameHelpContent=0x7f0c0012;
        public static final int MultiGameHelpTitle=0x7f0c0013;
        public static final int ThemeDialogCustom=0x7f0c0014;
        public static final int ThemeDialogCustom_Dark=0x7f0c0015;
        public static final int banner_dialog_style=0x7f0c0016;
        public static final int bd_wallet_custom_dialog_theme=0x7f0c0017;
        public static final int bd_wallet_plugin_update_progressbar=0x7f0c0018;
        public static final int bd_wallet_title_bar_title=0x7f0c0019;
        public static final int bdp_SapiTheme=0x7f0c001a;
        public static final int bdp_dialog_style=0x7f0c001b;
        public static final int bdp_dialog_style_fullscreen=0x7f0c001c;
        public static final int bdp_fullscreen_style=0x7f0c001d;
        public static final int bdp_loading_dialog_style=0x7f0c001e;
        public static final int bdp_style_transparent=0x7f0c001f;
        public static final int dk_bdp_style_transparent=0x7f0c0020;
        public static final int dk_dialog_style=0x7f0c0021;
        public static final int dk_loading_small=0x7f0c0022;
        public static final int dk_recommend_dialog_style=0x7f0c0023;
        public static final int dk_register_dialog_style=0x7f0c0024;
        public static final int dk_style_user_edittext=0x7f0c0025;
        public static final int dksdk_theme_dialog=0x7f0c0026;
        public static final int dot_style=0x7f0c0027;
        public static final int payment_dialog_style=0x7f0c0028;
    }
    public static final class string {
        public static final int Cancel=0x7f0901a3;
        public static final int Ensure=0x7f0901a4;
        public static final int alert_card_num_cannot_null=0x7f0901a5;
        public static final int alert_card_pwd_cannot_null=0x7f0901a6;
        public static final int ap_help_content_1_1=0x7f0901a7;
        public static final int ap_help_content_1_2=0x7f0901a8;
        public static final int ap_help_content_1_3=0x7f0901a9;
        public static final int ap_help_content_1_4=0x7f0901aa;
        public static final int ap_help_content_2_1=0x7f0901ab;
        public static final int ap_help_content_3_1=0x7f0901ac;
        public static final int ap_help_title_1=0x7f0901ad;
        public static final int ap_help_title_2=0x7f0901ae;
        public static final int ap_help_title_3=0x7f0901af;
        public static final int app_name=0x7f090000;
        public static final int app_version=0x7f0901b0;
        public static final int app_version_build=0x7f0901b1;
        public static final int bd_account_input=0x7f0901b2;
        public static final int bd_account_login=0x7f0901b3;
        public static final int bd_fast_try_play=0x7f0901b4;
        public static final int bd_regist_baidu_account=0x7f0901b5;
        public static final int bd_register_username_hint=0x7f0901b6;
        public static final int bd_register_userpwd_hint=0x7f0901b7;
        public static final int bd_register_userpwd_hint2=0x7f0901b8;
        public static final int bd_update_baidu_account=0x7f0901b9;
        public static final int bd_wallet_back=0x7f090001;
        public static final int bd_wallet_balance_setting_rightnow=0x7f090002;
        public static final int bd_wallet_check_balance=0x7f090003;
        public static final int bd_wallet_credit=0x7f090004;
        public static final int bd_wallet_debit=0x7f090005;
        public static final int bd_wallet_disabled=0x7f090006;
        public static final int bd_wallet_downloading=0x7f090007;
        public static final int bd_wallet_enabled=0x7f090008;
        public static final int bd_wallet_fail_tips=0x7f090009;
        public static final int bd_wallet_forget_phone_pwd=0x7f09000a;
        public static final int bd_wallet_get_pwd_info_error=0x7f09000b;
        public static final int bd_wallet_install=0x7f09000c;
        public static final int bd_wallet_install_complete=0x7f09000d;
        public static final int bd_wallet_load_complete_tips=0x7f09000e;
        public static final int bd_wallet_load_error=0x7f09000f;
        public static final int bd_wallet_load_fail=0x7f090010;
        public static final int bd_wallet_load_fail_tips=0x7f090011;
        public static final int bd_wallet_login_now=0x7f090012;
        public static final int bd_wallet_modify_card_no=0x7f090013;
        public static final int bd_wallet_modify_phone_pwd=0x7f090014;
        public static final int bd_wallet_money_transfer=0x7f090015;
        public static final int bd_wallet_next_update_tips=0x7f090016;
        public static final int bd_wallet_no_more=0x7f090017;
        public static final int bd_wallet_no_record=0x7f090018;
        public static final int bd_wallet_non_update_home_index_btn=0x7f090019;
        public static final int bd_wallet_non_wifi_info=0x7f09001a;
        public static final int bd_wallet_not_login=0x7f09001b;
        public static final int bd_wallet_own_parent_banks=0x7f09001c;
        public static final int bd_wallet_pay_by_order_price=0x7f09001d;
        public static final int bd_wallet_pay_security=0x7f09001e;
        public static final int bd_wallet_pay_security_desp_1=0x7f09001f;
        public static final int bd_wallet_pay_security_desp_2=0x7f090020;
        public static final int bd_wallet_pay_security_pp=0x7f090021;
        public static final int bd_wallet_pay_security_pp_tip=0x7f090022;
        public static final int bd_wallet_pay_security_pp_tip1=0x7f090023;
        public static final int bd_wallet_pay_security_prompt_set=0x7f090024;
        public static final int bd_wallet_pay_security_protection=0x7f090025;
        public static final int bd_wallet_pay_security_protection_install=0x7f090026;
        public static final int bd_wallet_pay_security_protection_message_install=0x7f090027;
        public static final int bd_wallet_pay_security_protection_message_update=0x7f090028;
        public static final int bd_wallet_pay_security_protection_update=0x7f090029;
        public static final int bd_wallet_pay_security_services_tip=0x7f09002a;
        public static final int bd_wallet_pay_security_set_fail=0x7f09002b;
        public static final int bd_wallet_pay_security_set_pay_pwd_tip=0x7f09002c;
        public static final int bd_wallet_pay_security_set_success=0x7f09002d;
        public static final int bd_wallet_pay_security_tip=0x7f09002e;
        public static final int bd_wallet_pay_security_title=0x7f09002f;
        public static final int bd_wallet_pay_securtiy_faq=0x7f090030;
        public static final int bd_wallet_phone_pwd=0x7f090031;
        public static final int bd_wallet_plugin_title=0x7f090032;
        public static final int bd_wallet_refresh_loading=0x7f090033;
        public static final int bd_wallet_refresh_pull_down=0x7f090034;
        public static final int bd_wallet_refresh_release=0x7f090035;
        public static final int bd_wallet_refresh_time=0x7f090036;
        public static final int bd_wallet_reload=0x7f090037;
        public static final int bd_wallet_set_phone_pwd=0x7f090038;
        public static final int bd_wallet_sp_name=0x7f090039;
        public static final int bd_wallet_sp_no=0x7f09003a;
        public static final int bd_wallet_trans_no=0x7f09003b;
        public static final int bd_wallet_trans_time=0x7f09003c;
        public static final int bd_wallet_trans_type=0x7f09003d;
        public static final int bd_wallet_update_again_btn=0x7f09003e;
        public static final int bd_wallet_update_btn=0x7f09003f;
        public static final int bd_wallet_update_ret_home_index_btn=0x7f090040;
        public static final int bd_wallet_yuan=0x7f090041;
        public static final int bdp_account_autologin_fail=0x7f090042;
        public static final int bdp_account_autologin_now_loading=0x7f090043;
        public static final int bdp_account_autologin_now_logining=0x7f090044;
        public static final int bdp_account_autologin_type_baidu=0x7f090045;
        public static final int bdp_account_login=0x7f090046;
        public static final int bdp_account_login_find_pass=0x7f090047;
        public static final int bdp_account_login_forgot_pass=0x7f090048;
        public static final int bdp_account_login_hint_account_baidu=0x7f090049;
        public static final int bdp_account_login_hint_pass=0x7f09004a;
        public static final int bdp_account_login_hint_verifycode=0x7f09004b;
        public static final int bdp_account_login_title=0x7f09004c;
        public static final int bdp_account_login_welcome=0x7f09004d;
        public static final int bdp_account_one_key_register=0x7f09004e;
        public static final int bdp_account_register=0x7f09004f;
        public static final int bdp_account_register_accept=0x7f090050;
        public static final int bdp_account_register_baidu_agreement=0x7f090051;
        public static final int bdp_account_register_hint_account_baidu=0x7f090052;
        public static final int bdp_account_register_hint_pass_baidu=0x7f090053;
        public static final int bdp_account_register_hint_verifycode=0x7f090054;
        public static final int bdp_account_register_name_exist_tip=0x7f090055;
        public static final int bdp_account_register_show_pass=0x7f090056;
        public static final int bdp_account_register_suggest_name_tip=0x7f090057;
        public static final int bdp_account_register_title_baidu=0x7f090058;
        public static final int bdp_account_title_back=0x7f090059;
        public static final int bdp_amazing_loading=0x7f09005a;
        public static final int bdp_amazing_loading_fail=0x7f09005b;
        public static final int bdp_amazing_loading_no_more_page=0x7f09005c;
        public static final int bdp_check_and_retry=0x7f09005d;
        public static final int bdp_country_pay_channel_fail=0x7f09005e;
        public static final int bdp_customer_support=0x7f09005f;
        public static final int bdp_customer_support_phone=0x7f090060;
        public static final int bdp_dialog_fail_result=0x7f090061;
        public static final int bdp_dialog_loading=0x7f090062;
        public static final int bdp_dialog_loading_login=0x7f090063;
        public static final int bdp_dialog_loading_pay_result=0x7f090064;
        public static final int bdp_dialog_loading_register=0x7f090065;
        public static final int bdp_dialog_ok=0x7f090066;
        public static final int bdp_dialog_pay_loading=0x7f090067;
        public static final int bdp_dialog_see_detail=0x7f090068;
        public static final int bdp_dialog_serial=0x7f090069;
        public static final int bdp_dialog_service_provider=0x7f09006a;
        public static final int bdp_dialog_tip=0x7f09006b;
        public static final int bdp_dialog_title_fail=0x7f09006c;
        public static final int bdp_dialog_title_success=0x7f09006d;
        public static final int bdp_error_fail_register=0x7f09006e;
        public static final int bdp_error_param=0x7f09006f;
        public static final int bdp_error_param_invalid=0x7f090070;
        public static final int bdp_exit_content=0x7f090071;
        public static final int bdp_fail=0x7f090072;
        public static final int bdp_image=0x7f090073;
        public static final int bdp_invalid_passport=0x7f090074;
        public static final int bdp_login_cancel=0x7f090075;
        public static final int bdp_no=0x7f090076;
        public static final int bdp_ok=0x7f090077;
        public static final int bdp_order_not_incache=0x7f090078;
        public static final int bdp_order_null_info=0x7f090079;
        public static final int bdp_order_payment_method=0x7f09007a;
        public static final int bdp_order_product_name=0x7f09007b;
        public static final int bdp_order_query_error=0x7f09007c;
        public static final int bdp_order_query_fail=0x7f09007d;
        public static final int bdp_order_query_success=0x7f09007e;
        public static final int bdp_order_query_sumbit=0x7f09007f;
        public static final int bdp_order_query_timeout=0x7f090080;
        public static final int bdp_order_serial=0x7f090081;
        public static final int bdp_order_stream_empty=0x7f090082;
        public static final int bdp_order_stream_title=0x7f090083;
        public static final int bdp_order_time=0x7f090084;
        public static final int bdp_passport_login=0x7f090085;
        public static final int bdp_passport_logut=0x7f090086;
        public static final int bdp_passport_register=0x7f090087;
        public static final int bdp_pay_ali_is_agreement_fast_pay=0x7f090088;
        public static final int bdp_pay_ali_is_support_fast_pay=0x7f090089;
        public static final int bdp_pay_amount_unit=0x7f09008a;
        public static final int bdp_pay_cancel=0x7f09008b;
        public static final int bdp_pay_center=0x7f09008c;
        public static final int bdp_pay_center_announce=0x7f09008d;
        public static final int bdp_pay_center_choose_payment_method=0x7f09008e;
        public static final int bdp_pay_center_confirm_pay=0x7f09008f;
        public static final int bdp_pay_center_current_account=0x7f090090;
        public static final int bdp_pay_center_exit_tip=0x7f090091;
        public static final int bdp_pay_center_pay_amount=0x7f090092;
        public static final int bdp_pay_center_product_info=0x7f090093;
        public static final int bdp_pay_center_tips_cannot_open_webapp=0x7f090094;
        public static final int bdp_pay_channel_empty=0x7f090095;
        public static final int bdp_pay_channel_error_qq=0x7f090096;
        public static final int bdp_pay_customer_service=0x7f090097;
        public static final int bdp_pay_customer_service_title=0x7f090098;
        public static final int bdp_pay_error_1=0x7f090099;
        public static final int bdp_pay_error_2=0x7f09009a;
        public static final int bdp_pay_error_3=0x7f09009b;
        public static final int bdp_pay_error_5=0x7f09009c;
        public static final int bdp_pay_error_6=0x7f09009d;
        public static final int bdp_pay_error_7=0x7f09009e;
        public static final int bdp_pay_fail=0x7f09009f;
        public static final int bdp_pay_fast_pay_agreement=0x7f0900a0;
        public static final int bdp_pay_fast_pay_invalid=0x7f0900a1;
        public static final int bdp_pay_init_fail=0x7f0900a2;
        public static final int bdp_pay_network_error=0x7f0900a3;
        public static final int bdp_pay_no_installed_weixin=0x7f0900a4;
        public static final int bdp_pay_phone_bill_tip=0x7f0900a5;
        public static final int bdp_pay_result_fail=0x7f0900a6;
        public static final int bdp_pay_result_submit=0x7f0900a7;
        public static final int bdp_pay_result_success=0x7f0900a8;
        public static final int bdp_pay_submit=0x7f0900a9;
        public static final int bdp_pay_submit_tip=0x7f0900aa;
        public static final int bdp_pay_success=0x7f0900ab;
        public static final int bdp_pay_success_tip=0x7f0900ac;
        public static final int bdp_pay_weixin_app_install=0x7f0900ad;
        public static final int bdp_pay_weixin_app_need_update=0x7f0900ae;
        public static final int bdp_pay_weixin_app_not_installed=0x7f0900af;
        public static final int bdp_pay_weixin_app_update=0x7f0900b0;
        public static final int bdp_pay_weixin_pay_by_others=0x7f0900b1;
        public static final int bdp_realname_auth_tips=0x7f0901ba;
        public static final int bdp_realname_auth_under_age=0x7f0901bb;
        public static final int bdp_reload=0x7f0900b2;
        public static final int bdp_reminder=0x7f0900b3;
        public static final int bdp_request_net_error=0x7f0900b4;
        public static final int bdp_sso_login_fail=0x7f0900b5;
        public static final int bdp_sso_login_loading=0x7f0900b6;
        public static final int bdp_sso_login_title=0x7f0900b7;
        public static final int bdp_status_load_fail=0x7f0900b8;
        public static final int bdp_status_loading=0x7f0900b9;
        public static final int bdp_status_network_unavailable=0x7f0900ba;
        public static final int bdp_status_network_unavailable_tip=0x7f0900bb;
        public static final int bdp_tips_invalid_callapp=0x7f0900bc;
        public static final int bdp_user_info_fail=0x7f0900bd;
        public static final int bdp_yes=0x7f0900be;
        public static final int cancel=0x7f0901bc;
        public static final int channel_alipay=0x7f0901bd;
        public static final int channel_name=0x7f0901be;
        public static final int channel_quickpay=0x7f0901bf;
        public static final int channel_tencentmm=0x7f0901c0;
        public static final int channel_yeepay=0x7f0901c1;
        public static final int confirm_title=0x7f0901c2;
        public static final int dialog_baidu_account=0x7f0901c3;
        public static final int dialog_bankname=0x7f0901c4;
        public static final int dialog_bind_bank=0x7f0901c5;
        public static final int dialog_bindinformation=0x7f0901c6;
        public static final int dialog_bindsuccess=0x7f0901c7;
        public static final int dialog_cardeight=0x7f0901c8;
        public static final int dialog_cardeleven=0x7f0901c9;
        public static final int dialog_cardfive=0x7f0901ca;
        public static final int dialog_cardfour=0x7f0901cb;
        public static final int dialog_cardnine=0x7f0901cc;
        public static final int dialog_cardone=0x7f0901cd;
        public static final int dialog_cardseven=0x7f0901ce;
        public static final int dialog_cardsix=0x7f0901cf;
        public static final int dialog_cardten=0x7f0901d0;
        public static final int dialog_cardthree=0x7f0901d1;
        public static final int dialog_cardtwo=0x7f0901d2;
        public static final int dialog_checkIdverify=0x7f0901d3;
        public static final int dialog_checkcode=0x7f0901d4;
        public static final int dialog_confirm=0x7f0901d5;
        public static final int dialog_confirmexit=0x7f0901d6;
        public static final int dialog_credit=0x7f0901d7;
        public static final int dialog_debit=0x7f0901d8;
        public static final int dialog_discount=0x7f0901d9;
        public static final int dialog_gamemname=0x7f0901da;
        public static final int dialog_lastpay=0x7f0901db;
        public static final int dialog_lotterygame=0x7f0901dc;
        public static final int dialog_paymethods=0x7f0901dd;
        public static final int dialog_paymoney=0x7f0901de;
        public static final int dialog_phoneno=0x7f0901df;
        public static final int dialog_phonenowrite=0x7f0901e0;
        public static final int dialog_prizeinfo=0x7f0901e1;
        public static final int dialog_purchaseinfo=0x7f0901e2;
        public static final int dialog_sendphoneuse=0x7f0901e3;
        public static final int dialog_smsphoneno=0x7f0901e4;
        public static final int dialog_try_otherpay=0x7f0901e5;
        public static final int dialog_unbind_bank=0x7f0901e6;
        public static final int dialog_useotherpay=0x7f0901e7;
        public static final int dk_account_authenticate_title=0x7f0901e8;
        public static final int dk_alipay_choose_amount_10=0x7f0901e9;
        public static final int dk_alipay_choose_amount_100=0x7f0901ea;
        public static final int dk_alipay_choose_amount_30=0x7f0901eb;
        public static final int dk_alipay_choose_amount_50=0x7f0901ec;
        public static final int dk_alipay_recharge_failure=0x7f0901ed;
        public static final int dk_alipay_recharge_success=0x7f0901ee;
        public static final int dk_baidu_account=0x7f0901ef;
        public static final int dk_bank_card=0x7f0901f0;
        public static final int dk_bd_find_pwd=0x7f0901f1;
        public static final int dk_bd_modify_pwd=0x7f0901f2;
        public static final int dk_begin_download=0x7f0901f3;
        public static final int dk_btn_bank_manage=0x7f0901f4;
        public static final int dk_btn_gold_coin=0x7f0901f5;
        public static final int dk_btn_next_step=0x7f0901f6;
        public static final int dk_btn_pointer_game_recommend_txt=0x7f0901f7;
        public static final int dk_btn_quit_game_txt=0x7f0901f8;
        public static final int dk_btn_start_download=0x7f0901f9;
        public static final int dk_btn_string_back=0x7f0901fa;
        public static final int dk_btn_string_check_network=0x7f0901fb;
        public static final int dk_btn_string_exchange=0x7f0901fc;
        public static final int dk_btn_string_get_verify_code=0x7f0901fd;
        public static final int dk_btn_string_pay=0x7f0901fe;
        public static final int dk_btn_string_repay=0x7f0901ff;
        public static final int dk_btn_string_return=0x7f090200;
        public static final int dk_commit=0x7f090201;
        public static final int dk_content1=0x7f090202;
        public static final int dk_content2=0x7f090203;
        public static final int dk_content3=0x7f090204;
        public static final int dk_content4=0x7f090205;
        public static final int dk_current_consume=0x7f090206;
        public static final int dk_customer_service_number=0x7f090207;
        public static final int dk_customer_service_title=0x7f090208;
        public static final int dk_delete=0x7f090209;
        public static final int dk_dialog_loading=0x7f09020a;
        public static final int dk_dialog_string_card_invalid=0x7f09020b;
        public static final int dk_dialog_string_card_number=0x7f09020c;
        public static final int dk_dialog_string_close=0x7f09020d;
        public static final int dk_dialog_string_fail_left=0x7f09020e;
        public static final int dk_dialog_string_fail_title=0x7f09020f;
        public static final int dk_dialog_string_get=0x7f090210;
        public static final int dk_dialog_string_get_fail=0x7f090211;
        public static final int dk_dialog_string_geting=0x7f090212;
        public static final int dk_dialog_string_leaving=0x7f090213;
        public static final int dk_dialog_string_message=0x7f090214;
        public static final int dk_dialog_string_next_left=0x7f090215;
        public static final int dk_dialog_string_next_title=0x7f090216;
        public static final int dk_dialog_string_reget=0x7f090217;
        public static final int dk_dialog_string_rewrite=0x7f090218;
		public static final int dk_dialog_string_unbind=0x7f090219;
		public static final int dk_dialog_string_validate_fail=0x7f09021a;
		public static final int dk_dialog_string_validate_left=0x7f09021b;
		public static final int dk_download_error=0x7f09021c;
		public static final int dk_draw_check_result=0x7f09021d;
		public static final int dk_draw_download_and_enjoy=0x7f09021e;
		public static final int dk_draw_downloadcancontinueenjoy=0x7f09021f;
		public static final int dk_draw_left_time_three=0x7f090220;
		public static final int dk_draw_lottery_record=0x7f090221;
		public static final int dk_draw_more_games=0x7f090222;
		public static final int dk_draw_next_time=0x7f090223;
		public static final int dk_draw_norecord=0x7f090224;
		public static final int dk_enter_ctphone_num=0x7f090225;
		public static final int dk_enter_cuphone_num=0x7f090226;
		public static final int dk_enter_phone_num=0x7f090227;
		public static final int dk_enter_sms_verifycode=0x7f090228;
		public static final int dk_error_network_error=0x7f090229;
		public static final int dk_et_string_verifycode_hint=0x7f09022a;
		public static final int dk_exit=0x7f09022b;
		public static final int dk_exit_update_number=0x7f09022c;
		public static final int dk_forget_pwd_text=0x7f09022d;
		public static final int dk_game_card=0x7f09022e;
		public static final int dk_game_data_get_fail=0x7f09022f;
		public static final int dk_get_sms_verifycode=0x7f090230;
		public static final int dk_guodongtowerdefend=0x7f090231;
		public static final int dk_hint_for_alipay=0x7f090232;
		public static final int dk_hint_mobile_message_validate=0x7f090233;
		public static final int dk_idcard_num=0x7f090234;
		public static final int dk_image=0x7f090235;
		public static final int dk_imagview_contentdesc=0x7f090236;
		public static final int dk_incorrect_type_of_card_num_or_pwd=0x7f090237;
		public static final int dk_init_uncompleted=0x7f090238;
		public static final int dk_input_idcard_num=0x7f090239;
		public static final int dk_input_phone_num=0x7f09023a;
		public static final int dk_input_real_name=0x7f09023b;
		public static final int dk_last_pay_mode=0x7f09023c;
		public static final int dk_last_recharge_mode=0x7f09023d;
		public static final int dk_link_parents_guardianship=0x7f09023e;
		public static final int dk_login=0x7f09023f;
		public static final int dk_logining=0x7f090240;
		public static final int dk_modify_pwd_success=0x7f090241;
		public static final int dk_network_toast=0x7f090242;
		public static final int dk_normalDownload=0x7f090243;
		public static final int dk_other_pay_mode=0x7f090244;
		public static final int dk_other_recharge_mode=0x7f090245;
		public static final int dk_pay_by_game_card=0x7f090246;
		public static final int dk_pay_card=0x7f090247;
		public static final int dk_pay_centre=0x7f090248;
		public static final int dk_pay_mode_select=0x7f090249;
		public static final int dk_pay_session_invalid=0x7f09024a;
		public static final int dk_paycenter_weixin_app_downloading=0x7f09024b;
		public static final int dk_paycenter_weixin_app_install=0x7f09024c;
		public static final int dk_paycenter_weixin_app_install_error=0x7f09024d;
		public static final int dk_paycenter_weixin_app_need_update=0x7f09024e;
		public static final int dk_paycenter_weixin_app_not_installed=0x7f09024f;
		public static final int dk_paycenter_weixin_app_processing=0x7f090250;
		public static final int dk_paycenter_weixin_app_update=0x7f090251;
		public static final int dk_paycenter_weixin_app_update_error=0x7f090252;
		public static final int dk_paycenter_weixin_app_update_neterror=0x7f090253;
		public static final int dk_paycenter_weixin_pay_by_others=0x7f090254;
		public static final int dk_payemnt_dialog_cc=0x7f090255;
		public static final int dk_payemnt_dialog_telephone=0x7f090256;
		public static final int dk_paying_please_wait=0x7f090257;
		public static final int dk_payment_channel_confirm=0x7f090258;
		public static final int dk_payment_channel_recharege=0x7f090259;
		public static final int dk_payment_channel_rechargecard=0x7f09025a;
		public static final int dk_payment_channel_rechargecard_cmobile=0x7f09025b;
		public static final int dk_payment_channel_rechargecard_ctelcom=0x7f09025c;
		public static final int dk_payment_channel_rechargecard_cunicom=0x7f09025d;
		public static final int dk_payment_dialog_title=0x7f09025e;
		public static final int dk_payment_dialog_title_notice=0x7f09025f;
		public static final int dk_payment_error_1001=0x7f090260;
		public static final int dk_payment_error_2003=0x7f090261;
		public static final int dk_payment_hint_yuan=0x7f090262;
		public static final int dk_payment_notice=0x7f090263;
		public static final int dk_payment_order_failed=0x7f090264;
		public static final int dk_payment_order_failed_choice_other=0x7f090265;
		public static final int dk_payment_order_failed_choice_weixin=0x7f090266;
		public static final int dk_payment_sms_cm=0x7f090267;
		public static final int dk_payment_sms_ct=0x7f090268;
		public static final int dk_payment_sms_cu=0x7f090269;
		public static final int dk_payment_sms_failed=0x7f09026a;
		public static final int dk_payment_the_amount=0x7f09026b;
		public static final int dk_payment_yeepay_net_error=0x7f09026c;
		public static final int dk_payment_yeepay_num_pwd_error=0x7f09026d;
		public static final int dk_payment_yeepay_timeout=0x7f09026e;
		public static final int dk_phone_num=0x7f09026f;
		public static final int dk_phone_send_textmsg_default=0x7f090270;
		public static final int dk_phonenum_rule_error=0x7f090271;
		public static final int dk_pwd_login_hint=0x7f090272;
		public static final int dk_quickpay=0x7f090273;
		public static final int dk_rank_pulldown_refresh=0x7f090274;
		public static final int dk_rank_pullup_refresh=0x7f090275;
		public static final int dk_rank_refreshing=0x7f090276;
		public static final int dk_rank_release_refresh=0x7f090277;
		public static final int dk_real_name=0x7f090278;
		public static final int dk_real_name_error=0x7f090279;
		public static final int dk_recharge_card=0x7f09027a;
		public static final int dk_register_phone=0x7f09027b;
		public static final int dk_register_psd=0x7f09027c;
		public static final int dk_register_text=0x7f09027d;
		public static final int dk_register_users=0x7f09027e;
		public static final int dk_register_users2=0x7f09027f;
		public static final int dk_retry=0x7f090280;
		public static final int dk_retry_verify=0x7f090281;
		public static final int dk_safe_real_name_vertify=0x7f090282;
		public static final int dk_saveDownload=0x7f090283;
		public static final int dk_select_card_amount=0x7f090284;
		public static final int dk_select_kubi_pay_not_engouth=0x7f090285;
		public static final int dk_select_kubi_pay_title=0x7f090286;
		public static final int dk_sp_alert_network_inavailble=0x7f090287;
		public static final int dk_submit=0x7f090288;
		public static final int dk_text_credit_card_bind_content=0x7f090289;
		public static final int dk_text_credit_card_bind_last=0x7f09028a;
		public static final int dk_text_credit_card_bind_title=0x7f09028b;
		public static final int dk_text_quit_game_confirm_txt=0x7f09028c;
		public static final int dk_tip=0x7f09028d;
		public static final int dk_tip_alipay_exchange_ratio=0x7f09028e;
		public static final int dk_tip_alipay_tip_jinbiamount=0x7f09028f;
		public static final int dk_tip_alipay_tip_jinbiamount1=0x7f090290;
		public static final int dk_tip_alipay_tip_jinbiamount2=0x7f090291;
		public static final int dk_tip_card_info_content=0x7f090292;
		public static final int dk_tip_card_info_extend_mobile=0x7f090293;
		public static final int dk_tip_card_info_extend_specity=0x7f090294;
		public static final int dk_tip_card_info_extend_unicom=0x7f090295;
		public static final int dk_tip_card_info_title=0x7f090296;
		public static final int dk_tip_card_number=0x7f090297;
		public static final int dk_tip_card_number_error=0x7f090298;
		public static final int dk_tip_card_number_hint=0x7f090299;
		public static final int dk_tip_card_pass=0x7f09029a;
		public static final int dk_tip_card_password_error=0x7f09029b;
		public static final int dk_tip_card_password_hint=0x7f09029c;
		public static final int dk_tip_choose_recharge_amount=0x7f09029d;
		public static final int dk_tip_choose_recharge_ratio=0x7f09029e;
		public static final int dk_tip_credit_card_code_hint=0x7f09029f;
		public static final int dk_tip_credit_card_date_hint=0x7f0902a0;
		public static final int dk_tip_credit_card_number_hint=0x7f0902a1;
		public static final int dk_tip_credit_card_phone_hint=0x7f0902a2;
		public static final int dk_tip_credit_security=0x7f0902a3;
		public static final int dk_tip_credit_support_bank_list=0x7f0902a4;
		public static final int dk_tip_credit_unbind_success=0x7f0902a5;
		public static final int dk_tip_current_amount=0x7f0902a6;
		public static final int dk_tip_current_charge_title=0x7f0902a7;
		public static final int dk_tip_debit_card_number_hint=0x7f0902a8;
		public static final int dk_tip_debit_card_password_hint=0x7f0902a9;
		public static final int dk_tip_debit_card_phone_hint=0x7f0902aa;
		public static final int dk_tip_debit_card_userid_hint=0x7f0902ab;
		public static final int dk_tip_debit_card_username_hint=0x7f0902ac;
		public static final int dk_tip_debit_support_bank_list=0x7f0902ad;
		public static final int dk_tip_debit_unbind_success=0x7f0902ae;
		public static final int dk_tip_dialog_card_bind_title=0x7f0902af;
		public static final int dk_tip_dialog_credit_card_bind_text=0x7f0902b0;
		public static final int dk_tip_dialog_credit_card_bind_title=0x7f0902b1;
		public static final int dk_tip_dialog_debit_card_bind_title=0x7f0902b2;
		public static final int dk_tip_dialog_get_mobile_message=0x7f0902b3;
		public static final int dk_tip_dialog_message_error=0x7f0902b4;
		public static final int dk_tip_dialog_pay_select_order=0x7f0902b5;
		public static final int dk_tip_dialog_pay_success=0x7f0902b6;
		public static final int dk_tip_exchange_amount=0x7f0902b7;
		public static final int dk_tip_exchange_amount_most=0x7f0902b8;
		public static final int dk_tip_exchange_fail=0x7f0902b9;
		public static final int dk_tip_exchange_gold_amount=0x7f0902ba;
		public static final int dk_tip_exchange_gold_number=0x7f0902bb;
		public static final int dk_tip_exchange_gold_success=0x7f0902bc;
		public static final int dk_tip_exchange_no_enough=0x7f0902bd;
		public static final int dk_tip_exchange_rate=0x7f0902be;
		public static final int dk_tip_game_card_number_hint=0x7f0902bf;
		public static final int dk_tip_game_card_please_select=0x7f0902c0;
		public static final int dk_tip_hisotry_recharge=0x7f0902c1;
		public static final int dk_tip_history_failed=0x7f0902c2;
		public static final int dk_tip_history_none=0x7f0902c3;
		public static final int dk_tip_history_none_extend=0x7f0902c4;
		public static final int dk_tip_history_ongoing=0x7f0902c5;
		public static final int dk_tip_history_ongoing_info=0x7f0902c6;
		public static final int dk_tip_history_order_id=0x7f0902c7;
		public static final int dk_tip_history_order_id_extend=0x7f0902c8;
		public static final int dk_tip_history_order_status=0x7f0902c9;
		public static final int dk_tip_history_pay_method=0x7f0902ca;
		public static final int dk_tip_history_recharge_amount=0x7f0902cb;
		public static final int dk_tip_history_recharge_method=0x7f0902cc;
		public static final int dk_tip_history_retry_load=0x7f0902cd;
		public static final int dk_tip_history_status=0x7f0902ce;
		public static final int dk_tip_history_success=0x7f0902cf;
		public static final int dk_tip_history_use=0x7f0902d0;
		public static final int dk_tip_input_bankcard_number=0x7f0902d1;
		public static final int dk_tip_input_card_number=0x7f0902d2;
		public static final int dk_tip_input_card_password=0x7f0902d3;
		public static final int dk_tip_input_credit_info=0x7f0902d4;
		public static final int dk_tip_input_debit_info=0x7f0902d5;
		public static final int dk_tip_input_message=0x7f0902d6;
		public static final int dk_tip_is_not_pay=0x7f0902d7;
		public static final int dk_tip_kubi_not_enougth=0x7f0902d8;
		public static final int dk_tip_kubi_not_enougth_dia=0x7f0902d9;
		public static final int dk_tip_kubi_pay_info=0x7f0902da;
		public static final int dk_tip_lock_pay_info=0x7f0902db;
		public static final int dk_tip_mobile_card_number_hint=0x7f0902dc;
		public static final int dk_tip_mobile_card_password_hint=0x7f0902dd;
		public static final int dk_tip_msg=0x7f0902de;
		public static final int dk_tip_other_bank_title=0x7f0902df;
		public static final int dk_tip_pay_desc=0x7f0902e0;
		public static final int dk_tip_pay_desc_simple=0x7f0902e1;
		public static final int dk_tip_pay_dialog_all_amount=0x7f0902e2;
		public static final int dk_tip_pay_dialog_good_price=0x7f0902e3;
		public static final int dk_tip_pay_dialog_kubi_ratio=0x7f0902e4;
		public static final int dk_tip_pay_dialog_kubi_save=0x7f0902e5;
		public static final int dk_tip_payment_abort=0x7f0902e6;
		public static final int dk_tip_payment_draw_server_error=0x7f0902e7;
		public static final int dk_tip_payment_error=0x7f0902e8;
		public static final int dk_tip_payment_fail=0x7f0902e9;
		public static final int dk_tip_payment_network_error=0x7f0902ea;
		public static final int dk_tip_payment_network_time_out=0x7f0902eb;
		public static final int dk_tip_payment_other_error=0x7f0902ec;
		public static final int dk_tip_payment_success=0x7f0902ed;
		public static final int dk_tip_payment_useotherpayment=0x7f0902ee;
		public static final int dk_tip_payment_webview_generic_error=0x7f0902ef;
		public static final int dk_tip_progress_get_info=0x7f0902f0;
		public static final int dk_tip_progress_pay_info=0x7f0902f1;
		public static final int dk_tip_progress_validate_info=0x7f0902f2;
		public static final int dk_tip_quickpay_amount=0x7f0902f3;
		public static final int dk_tip_recharge_already_submit=0x7f0902f4;
		public static final int dk_tip_recharge_amount_error=0x7f0902f5;
		public static final int dk_tip_support_bank=0x7f0902f6;
		public static final int dk_tip_typewrong_timeleft=0x7f0902f7;
		public static final int dk_tips=0x7f0902f8;
		public static final int dk_toast_amount_max_title=0x7f0902f9;
		public static final int dk_toast_error_bank_number=0x7f0902fa;
		public static final int dk_toast_error_credit_code=0x7f0902fb;
		public static final int dk_toast_error_credit_date=0x7f0902fc;
		public static final int dk_toast_error_credit_phone_length=0x7f0902fd;
		public static final int dk_toast_error_debit_password=0x7f0902fe;
		public static final int dk_toast_error_debit_userid=0x7f0902ff;
		public static final int dk_toast_input_bank_number=0x7f090300;
		public static final int dk_toast_input_card_phone=0x7f090301;
		public static final int dk_toast_input_credit_code=0x7f090302;
		public static final int dk_toast_input_credit_date=0x7f090303;
		public static final int dk_toast_input_debit_name=0x7f090304;
		public static final int dk_toast_input_debit_password=0x7f090305;
		public static final int dk_toast_input_debit_userid=0x7f090306;
		public static final int dk_tv_string_loading=0x7f090307;
		public static final int dk_tv_text_adv=0x7f090308;
		public static final int dk_txt_apk_error=0x7f090309;
		public static final int dk_txt_download_running=0x7f09030a;
		public static final int dk_txt_game_installed=0x7f09030b;
		public static final int dk_txt_game_name=0x7f09030c;
		public static final int dk_txt_game_size=0x7f09030d;
		public static final int dk_txt_start_download=0x7f09030e;
		public static final int dk_tyr_player_to_commonuser=0x7f09030f;
		public static final int dk_userinfo_error=0x7f090310;
		public static final int dk_username_login_hint=0x7f090311;
		public static final int dk_username_register=0x7f090312;
		public static final int dk_verify_ID_num_error=0x7f090313;
		public static final int dk_verify_phone_num_error=0x7f090314;
		public static final int dk_verify_success=0x7f090315;
		public static final int download=0x7f090316;
		public static final int ebpay_abandon_balance_charge=0x7f0900bf;
		public static final int ebpay_abandon_pay=0x7f0900c0;
		public static final int ebpay_accept=0x7f0900c1;
		public static final int ebpay_account_forget=0x7f0900c2;
		public static final int ebpay_account_login=0x7f0900c3;
		public static final int ebpay_account_login_tips=0x7f0900c4;
		public static final int ebpay_account_reg=0x7f0900c5;
		public static final int ebpay_account_safe=0x7f0900c6;
		public static final int ebpay_account_sec_tips=0x7f0900c7;
		public static final int ebpay_add_bankcard=0x7f0900c8;
		public static final int ebpay_add_debit=0x7f0900c9;
		public static final int ebpay_add_debit_tip=0x7f0900ca;
		public static final int ebpay_bank_belong=0x7f0900cb;
		public static final int ebpay_bank_bind_phone=0x7f0900cc;
		public static final int ebpay_bank_cvv2=0x7f0900cd;
		public static final int ebpay_bank_phone=0x7f0900ce;
		public static final int ebpay_bd_my_wallet=0x7f0900cf;
		public static final int ebpay_bd_wallet=0x7f0900d0;
		public static final int ebpay_bdwallet_lable=0x7f0900d1;
		public static final int ebpay_calc_payment_loading=0x7f0900d2;
		public static final int ebpay_call_kefu=0x7f0900d3;
		public static final int ebpay_cancel=0x7f0900d4;
		public static final int ebpay_cancel_fill_info=0x7f0900d5;
		public static final int ebpay_cancel_pay=0x7f0900d6;
		public static final int ebpay_card_end_dim=0x7f0900d7;
		public static final int ebpay_card_no=0x7f0900d8;
		public static final int ebpay_card_tip=0x7f0900d9;
		public static final int ebpay_check_pc_pass=0x7f0900da;
		public static final int ebpay_check_phone=0x7f0900db;
		public static final int ebpay_check_pwd=0x7f0900dc;
		public static final int ebpay_choose_confirm=0x7f0900dd;
		public static final int ebpay_choose_credit_tip=0x7f0900de;
		public static final int ebpay_choose_credit_tip2=0x7f0900df;
		public static final int ebpay_choose_credit_type=0x7f0900e0;
		public static final int ebpay_choose_debit_type=0x7f0900e1;
		public static final int ebpay_choose_modify_card=0x7f0900e2;
		public static final int ebpay_choose_score_balnace_dialog_btn=0x7f0900e3;
		public static final int ebpay_complete_pass=0x7f0900e4;
		public static final int ebpay_complete_tip=0x7f0900e5;
		public static final int ebpay_confirm=0x7f0900e6;
		public static final int ebpay_confirm_abandon_balance_charge=0x7f0900e7;
		public static final int ebpay_confirm_abandon_pay=0x7f0900e8;
		public static final int ebpay_confirm_exit=0x7f0900e9;
		public static final int ebpay_coupon=0x7f0900ea;
		public static final int ebpay_cvv2_tip=0x7f0900eb;
		public static final int ebpay_cvv2_tip_title=0x7f0900ec;
		public static final int ebpay_date_tip=0x7f0900ed;
		public static final int ebpay_date_tip_title=0x7f0900ee;
		public static final int ebpay_discount_yuan=0x7f0900ef;
		public static final int ebpay_error_cer=0x7f0900f0;
		public static final int ebpay_error_cvv=0x7f0900f1;
		public static final int ebpay_error_date=0x7f0900f2;
		public static final int ebpay_error_id=0x7f0900f3;
		public static final int ebpay_error_name=0x7f0900f4;
		public static final int ebpay_error_phone=0x7f0900f5;
		public static final int ebpay_exit=0x7f0900f6;
		public static final int ebpay_fill_info=0x7f0900f7;
		public static final int ebpay_final_price=0x7f0900f8;
		public static final int ebpay_format_date=0x7f0900f9;
		public static final int ebpay_get_sms_code=0x7f0900fa;
		public static final int ebpay_get_sms_error=0x7f0900fb;
		public static final int ebpay_hint_last4num=0x7f0900fc;
		public static final int ebpay_id_card=0x7f0900fd;
		public static final int ebpay_id_cardholder_id_cardnum=0x7f0900fe;
		public static final int ebpay_img=0x7f0900ff;
		public static final int ebpay_input_mobile_pwd=0x7f090100;
		public static final int ebpay_input_pc_pass=0x7f090101;
		public static final int ebpay_input_sms_code=0x7f090102;
		public static final int ebpay_input_sms_vcode=0x7f090103;
		public static final int ebpay_know=0x7f090104;
		public static final int ebpay_last_nums=0x7f090105;
		public static final int ebpay_loading=0x7f090106;
		public static final int ebpay_login=0x7f090107;
		public static final int ebpay_mobile_tip=0x7f090108;
		public static final int ebpay_modified_pwd=0x7f090109;
		public static final int ebpay_modify_success=0x7f09010a;
		public static final int ebpay_musteasypay_activity=0x7f09010b;
		public static final int ebpay_musteasypay_other=0x7f09010c;
		public static final int ebpay_musteasypay_score=0x7f09010d;
		public static final int ebpay_name=0x7f09010e;
		public static final int ebpay_no_network=0x7f09010f;
		public static final int ebpay_no_pwd_complete_tip=0x7f090110;
		public static final int ebpay_noactivity_balance=0x7f090111;
		public static final int ebpay_noactivity_self=0x7f090112;
		public static final int ebpay_noactivity_zhuanzhang=0x7f090113;
		public static final int ebpay_nobalance_activity=0x7f090114;
		public static final int ebpay_nobalance_balance=0x7f090115;
		public static final int ebpay_nobalance_order=0x7f090116;
		public static final int ebpay_nobalance_pwd=0x7f090117;
		public static final int ebpay_nobalance_score=0x7f090118;
		public static final int ebpay_nobalance_sp=0x7f090119;
		public static final int ebpay_noeasypay_balance=0x7f09011a;
		public static final int ebpay_none_passid_tips=0x7f09011b;
		public static final int ebpay_noscroe_balance=0x7f09011c;
		public static final int ebpay_noscroe_order=0x7f09011d;
		public static final int ebpay_noscroe_order0=0x7f09011e;
		public static final int ebpay_noscroe_pwd=0x7f09011f;
		public static final int ebpay_noscroe_self=0x7f090120;
		public static final int ebpay_noscroe_zhuanzhang=0x7f090121;
		public static final int ebpay_not_exit=0x7f090122;
		public static final int ebpay_only_complete_top_left_tip=0x7f090123;
		public static final int ebpay_operation_tip=0x7f090124;
		public static final int ebpay_operation_tip_baidu_service_phonenum=0x7f090125;
		public static final int ebpay_order_confirm=0x7f090126;
		public static final int ebpay_order_no=0x7f090127;
		public static final int ebpay_overdue_tip=0x7f090128;
		public static final int ebpay_pass_locked_tip=0x7f090129;
		public static final int ebpay_pass_tips=0x7f09012a;
		public static final int ebpay_passport_getpass=0x7f09012b;
		public static final int ebpay_pay_by_sms_code_tip=0x7f09012c;
		public static final int ebpay_pay_error_huafei=0x7f09012d;
		public static final int ebpay_pay_error_zhuanzhuang=0x7f09012e;
		public static final int ebpay_pay_fail=0x7f09012f;
		public static final int ebpay_pay_next=0x7f090130;
		public static final int ebpay_pay_success=0x7f090131;
		public static final int ebpay_pay_success_benefit_content=0x7f090132;
		public static final int ebpay_pay_success_benefit_title = 2131296563;
		public static final int ebpay_paying = 2131296564;
		public static final int ebpay_paying_2 = 2131296565;
		public static final int ebpay_payresult_huifei = 2131296566;
		public static final int ebpay_payresult_jiaoyi = 2131296567;
		public static final int ebpay_payresult_transfer = 2131296568;
		public static final int ebpay_pc_pass = 2131296569;
		public static final int ebpay_pwd_changed = 2131296570;
		public static final int ebpay_pwd_check_tip = 2131296571;
		public static final int ebpay_pwd_check_tip2 = 2131296572;
		public static final int ebpay_pwd_confim_tip = 2131296573;
		public static final int ebpay_pwd_done = 2131296574;
		public static final int ebpay_pwd_forget = 2131296575;
		public static final int ebpay_pwd_forget_success = 2131296576;
		public static final int ebpay_pwd_set_tip = 2131296577;
		public static final int ebpay_pwdpay_balance_pay = 2131296578;
		public static final int ebpay_pwdpay_balance_pre = 2131296579;
		public static final int ebpay_pwdpay_bankcard = 2131296580;
		public static final int ebpay_pwdpay_continue = 2131296581;
		public static final int ebpay_pwdpay_first_launch_tip = 2131296582;
		public static final int ebpay_pwdpay_payment_pre = 2131296583;
		public static final int ebpay_pwdpay_payment_select = 2131296584;
		public static final int ebpay_pwdpay_score_pre = 2131296585;
		public static final int ebpay_reg = 2131296586;
		public static final int ebpay_resend = 2131296587;
		public static final int ebpay_resolve_error = 2131296588;
		public static final int ebpay_safe_encrypt = 2131296589;
		public static final int ebpay_safe_handle = 2131296590;
		public static final int ebpay_save_tip = 2131296591;
		public static final int ebpay_select_bankcard = 2131296592;
		public static final int ebpay_select_bondcard = 2131296593;
		public static final int ebpay_select_other = 2131296594;
		public static final int ebpay_send_fail = 2131296595;
		public static final int ebpay_send_sms_tips = 2131296596;
		public static final int ebpay_set_pc_pass = 2131296597;
		public static final int ebpay_set_pc_pass_tip = 2131296598;
		public static final int ebpay_set_phone_paycode = 2131296599;
		public static final int ebpay_set_pwd_success = 2131296600;
		public static final int ebpay_setting = 2131296601;
		public static final int ebpay_sms_sent = 2131296602;
		public static final int ebpay_sms_verify = 2131296603;
		public static final int ebpay_sp_name = 2131296604;
		public static final int ebpay_ssl = 2131296605;
		public static final int ebpay_sub_title_find_pwd = 2131296606;
		public static final int ebpay_submit_pay = 2131296607;
		public static final int ebpay_supported_cards = 2131296608;
		public static final int ebpay_tip = 2131296609;
		public static final int ebpay_tip_balance_charge = 2131296610;
		public static final int ebpay_tip_compl = 2131296611;
		public static final int ebpay_tip_complete = 2131296612;
		public static final int ebpay_tip_find_pwd = 2131296613;
		public static final int ebpay_title_complete_info = 2131296614;
		public static final int ebpay_title_find_pwd = 2131296615;
		public static final int ebpay_to_logout = 2131296616;
		public static final int ebpay_to_pay = 2131296617;
		public static final int ebpay_tobe_active_set_pwd_tips = 2131296618;
		public static final int ebpay_true_name = 2131296619;
		public static final int ebpay_update_info_tips = 2131296620;
		public static final int ebpay_update_version_tips = 2131296621;
		public static final int ebpay_use_balance_pay = 2131296622;
		public static final int ebpay_use_balance_pay_debits_only_ext = 2131296623;
		public static final int ebpay_use_new_bankcard = 2131296624;
		public static final int ebpay_use_new_card = 2131296625;
		public static final int ebpay_valid_code_sent = 2131296626;
		public static final int ebpay_valid_code_sent_tips = 2131296627;
		public static final int ebpay_valid_code_sent_tips1 = 2131296628;
		public static final int ebpay_valid_date = 2131296629;
		public static final int ebpay_verify_pass = 2131296630;
		public static final int ebpay_wallet_banlance = 2131296631;
		public static final int ebpay_wallet_banlance_tip = 2131296632;
		public static final int ebpay_wallet_continue_pay = 2131296633;
		public static final int ebpay_year_month = 2131296634;
		public static final int ebpay_yuan = 2131296635;
		public static final int ebpay_zhuanzhuang = 2131296636;
		public static final int fp_get_data_fail = 2131296637;
		public static final int fp_img = 2131296638;
		public static final int fp_not_login = 2131296639;
		public static final int fp_pay_cancel = 2131296640;
		public static final int gc_gamepad_auto_connected = 2131297054;
		public static final int gc_gamepad_bind_tip = 2131297055;
		public static final int gc_gamepad_confirm_cancel = 2131297056;
		public static final int gc_gamepad_confirm_pay = 2131297057;
		public static final int gc_gamepad_confirm_pay_with_session = 2131297058;
		public static final int gc_gamepad_dialog_bind = 2131297059;
		public static final int gc_gamepad_dialog_connect_fail = 2131297060;
		public static final int gc_gamepad_dialog_connect_fail_gh = 2131297061;
		public static final int gc_gamepad_dialog_connect_lost = 2131297062;
		public static final int gc_gamepad_dialog_connect_none = 2131297063;
		public static final int gc_gamepad_dialog_connect_ok = 2131297064;
		public static final int gc_gamepad_dialog_connect_tip = 2131297065;
		public static final int gc_gamepad_dialog_connect_tip_2 = 2131297066;
		public static final int gc_gamepad_dialog_connecting = 2131297067;
		public static final int gc_gamepad_dialog_find_multi = 2131297068;
		public static final int gc_gamepad_dialog_find_nothing = 2131297069;
		public static final int gc_gamepad_dialog_init_btn_connect = 2131297070;
		public static final int gc_gamepad_dialog_init_btn_game = 2131297071;
		public static final int gc_gamepad_dialog_init_btn_open = 2131297072;
		public static final int gc_gamepad_dialog_low_battery = 2131297073;
		public static final int gc_gamepad_dialog_scaned = 2131297074;
		public static final int gc_gamepad_dialog_state_2 = 2131297075;
		public static final int gc_gamepad_dialog_state_3 = 2131297076;
		public static final int gc_gamepad_dialog_state_4 = 2131297077;
		public static final int gc_gamepad_errcode_201220 = 2131297078;
		public static final int gc_gamepad_errcode_201221 = 2131297079;
		public static final int gc_gamepad_errcode_201222 = 2131297080;
		public static final int gc_gamepad_errcode_999999 = 2131297081;
		public static final int gc_gamepad_input_pwd_tip = 2131297082;
		public static final int gc_gamepad_input_reset_tip = 2131297083;
		public static final int gc_gamepad_prompt_back = 2131297084;
		public static final int gc_gamepad_prompt_no = 2131297085;
		public static final int gc_gamepad_prompt_sure = 2131297086;
		public static final int gc_gamepad_prompt_yes = 2131297087;
		public static final int gc_gamepad_supported = 2131297088;
		public static final int gc_gamepad_unavailable_pwd_tip = 2131297089;
		public static final int gc_leaderboard_add_friend_from_contacts = 2131297090;
		public static final int gc_leaderboard_add_friend_success = 2131297091;
		public static final int gc_leaderboard_add_friend_title = 2131297092;
		public static final int gc_leaderboard_apply_accept = 2131297093;
		public static final int gc_leaderboard_apply_empty_content = 2131297094;
		public static final int gc_leaderboard_apply_ignore = 2131297095;
		public static final int gc_leaderboard_btn_add_friend = 2131297096;
		public static final int gc_leaderboard_btn_friend = 2131297097;
		public static final int gc_leaderboard_check_contacts = 2131297098;
		public static final int gc_leaderboard_commit_score_failed = 2131297099;
		public static final int gc_leaderboard_commit_score_ok = 2131297100;
		public static final int gc_leaderboard_contacts_empty_content = 2131297101;
		public static final int gc_leaderboard_contacts_next_page = 2131297102;
		public static final int gc_leaderboard_contacts_search = 2131297103;
		public static final int gc_leaderboard_contacts_search_hint = 2131297104;
		public static final int gc_leaderboard_create_record = 2131297105;
		public static final int gc_leaderboard_current_high_score = 2131297106;
		public static final int gc_leaderboard_current_rank = 2131297107;
		public static final int gc_leaderboard_default_nick_name = 2131297108;
		public static final int gc_leaderboard_empty_friend_scores = 2131297109;
		public static final int gc_leaderboard_empty_score = 2131297110;
		public static final int gc_leaderboard_error_loading = 2131297111;
		public static final int gc_leaderboard_friend = 2131297112;
		public static final int gc_leaderboard_friend_accept_failed = 2131297113;
		public static final int gc_leaderboard_friend_accept_ok = 2131297114;
		public static final int gc_leaderboard_friend_reject_failed = 2131297115;
		public static final int gc_leaderboard_friend_reject_ok = 2131297116;
		public static final int gc_leaderboard_friend_request = 2131297117;
		public static final int gc_leaderboard_invite = 2131297118;
		public static final int gc_leaderboard_invite_friend = 2131297119;
		public static final int gc_leaderboard_invited = 2131297120;
		public static final int gc_leaderboard_item_data_is_null = 2131297121;
		public static final int gc_leaderboard_land_friend = 2131297122;
		public static final int gc_leaderboard_land_player = 2131297123;
		public static final int gc_leaderboard_list_item_add = 2131297124;
		public static final int gc_leaderboard_loading = 2131297125;
		public static final int gc_leaderboard_login_need = 2131297126;
		public static final int gc_leaderboard_not_adressbook = 2131297127;
		public static final int gc_leaderboard_notify_apply_title = 2131297128;
		public static final int gc_leaderboard_notify_invite_title = 2131297129;
		public static final int gc_leaderboard_player = 2131297130;
		public static final int gc_leaderboard_processing = 2131297131;
		public static final int gc_leaderboard_search_edittext_null = 2131297132;
		public static final int gc_leaderboard_search_empty_content = 2131297133;
		public static final int gc_leaderboard_search_friend = 2131297134;
		public static final int gc_leaderboard_search_hint = 2131297135;
		public static final int gc_leaderboard_search_result = 2131297136;
		public static final int gc_leaderboard_search_result_title = 2131297137;
		public static final int gc_leaderboard_start_game = 2131297138;
		public static final int gc_leaderboard_waiting_check = 2131297139;
		public static final int hint_recharge_card_number = 2131297140;
		public static final int hint_recharge_card_password = 2131297141;
		public static final int hint_setting = 2131297142;
		public static final int hint_slide_out = 2131297143;
		public static final int message_box_ap_create_game_failed = 2131297144;
		public static final int message_box_ap_join_game_failed = 2131297145;
		public static final int message_box_create_game_error = 2131297146;
		public static final int message_box_join_game_error_network = 2131297147;
		public static final int message_box_join_game_error_too_many_user = 2131297148;
		public static final int message_box_join_game_error_version = 2131297149;
		public static final int message_box_multigame_hint = 2131297150;
		public static final int message_box_network_error = 2131297151;
		public static final int message_box_server_error_network = 2131297152;
		public static final int message_box_set_wifi = 2131297153;
		public static final int message_box_share = 2131297154;
		public static final int message_box_user_leave = 2131297155;
		public static final int message_box_user_leave_in_playing = 2131297156;
		public static final int message_box_wifi_activity_error = 2131297157;
		public static final int muliti_game_help_content_1_1 = 2131297158;
		public static final int muliti_game_help_content_2_1 = 2131297159;
		public static final int muliti_game_help_content_2_2 = 2131297160;
		public static final int muliti_game_help_content_3_1 = 2131297161;
		public static final int muliti_game_help_title_1 = 2131297162;
		public static final int muliti_game_help_title_2 = 2131297163;
		public static final int muliti_game_help_title_3 = 2131297164;
		public static final int muliti_help_content_1_1 = 2131297165;
		public static final int muliti_help_content_1_2 = 2131297166;
		public static final int muliti_help_content_1_3 = 2131297167;
		public static final int muliti_help_content_2 = 2131297168;
		public static final int muliti_help_content_3_1 = 2131297169;
		public static final int muliti_help_content_3_2 = 2131297170;
		public static final int muliti_help_title_1 = 2131297171;
		public static final int muliti_help_title_2 = 2131297172;
		public static final int muliti_help_title_3 = 2131297173;
		public static final int new_version = 2131297174;
		public static final int pay_commodityname = 2131297175;
		public static final int pay_current_account = 2131297176;
		public static final int pay_payamount = 2131297177;
		public static final int pay_purchase_item = 2131297178;
		public static final int payment_not_finish_tip = 2131297179;
		public static final int payment_sms_pay_success = 2131297180;
		public static final int please_enter_right_creditcard_or_bankcard_number = 2131297181;
		public static final int processing = 2131297182;
		public static final int pull_to_refresh_pull_label = 2131297183;
		public static final int pull_to_refresh_refreshing_label = 2131297184;
		public static final int pull_to_refresh_release_label = 2131297185;
		public static final int share_help_content_1_1 = 2131297186;
		public static final int share_help_content_1_2 = 2131297187;
		public static final int share_help_content_1_3 = 2131297188;
		public static final int share_help_content_1_4 = 2131297189;
		public static final int share_help_content_1_5 = 2131297190;
		public static final int share_help_title_1 = 2131297191;
		public static final int su_hotgame = 2131297192;
		public static final int su_newgame = 2131297193;
		public static final int tb_munion_tip_download_prefix = 2131297194;
		public static final int tip_card_recharge_price = 2131297195;
		public static final int tip_deal_result = 2131297196;
		public static final int umeng_common_action_cancel = 2131296641;
		public static final int umeng_common_action_continue = 2131296642;
		public static final int umeng_common_action_info_exist = 2131296643;
		public static final int umeng_common_action_pause = 2131296644;
		public static final int umeng_common_download_failed = 2131296645;
		public static final int umeng_common_download_finish = 2131296646;
		public static final int umeng_common_download_notification_prefix = 2131296647;
		public static final int umeng_common_icon = 2131297197;
		public static final int umeng_common_info_interrupt = 2131296648;
		public static final int umeng_common_network_break_alert = 2131296649;
		public static final int umeng_common_patch_finish = 2131296650;
		public static final int umeng_common_pause_notification_prefix = 2131296651;
		public static final int umeng_common_silent_download_finish = 2131296652;
		public static final int umeng_common_start_download_notification = 2131296653;
		public static final int umeng_common_start_patch_notification = 2131296654;
		public static final int wallet_base_bind_success = 2131296655;
		public static final int wallet_base_charge = 2131296656;
		public static final int wallet_base_help_phone_no = 2131296657;
		public static final int wallet_base_loading = 2131296658;
		public static final int wallet_base_login_fail = 2131296659;
		public static final int wallet_base_mode_credit = 2131296660;
		public static final int wallet_base_mode_debit = 2131296661;
		public static final int wallet_base_next_step = 2131296662;
		public static final int wallet_base_please_login = 2131296663;
		public static final int wallet_base_security_pp_top_banner = 2131296664;
		public static final int wallet_base_set_pwd_tips = 2131296665;
		public static final int wallet_base_wrong_number = 2131296666;
		public static final int wallet_card_num = 2131296667;
		public static final int wallet_plugin_downloading = 2131296668;
		public static final int wallet_plugin_network_style_tips = 2131296669;
		public static final int wallet_plugin_update_content_tips = 2131296670;
		public static final int wallet_plugin_update_tips = 2131296671;
		public static final int wallet_plugin_updateing_tips = 2131296672;
		public static final int wallet_recommend_services = 2131296673;
		public static final int wallet_score_dian = 2131296674;
		public static final int ensure = 2131297047;
		public static final int g_class_name = 2131297048;
		public static final int game = 2131297049;
		public static final int game_result_message_exit_game = 2131297050;
		public static final int game_result_message_game_end_exit = 2131297051;
		public static final int game_result_message_server_disconnected = 2131297052;
		public static final int game_result_message_user_leave = 2131297053;
    }
	public static final class raw {
		public static final int bdp_error = 2131099648;
		public static final int json_paychannel = 2131099649;
		public static final int json_thirdsupport = 2131099650;
		public static final int opening_sound = 2131099651;
	}
	public static final class menu {
		public static final int main = 2131558400;
	}
    public static final class layout {
        public static final int adapter_demo_layout=0x7f030000;
        public static final int alipay_h5_main=0x7f030001;
        public static final int ap_game_screen=0x7f030002;
        public static final int ap_game_table=0x7f030003;
        public static final int apgame_help=0x7f030004;
        public static final int bd_wallet_sign_bank_info=0x7f030005;
        public static final int bd_wallet_sign_channel_list=0x7f030006;
        public static final int bd_wallet_sign_channel_page=0x7f030007;
        public static final int bdp_account_login=0x7f030008;
        public static final int bdp_account_login_auto=0x7f030009;
        public static final int bdp_account_register_baidu=0x7f03000a;
        public static final int bdp_adapter_account_history_list_item=0x7f03000b;
        public static final int bdp_amazing_loading_view=0x7f03000c;
        public static final int bdp_blank_frame=0x7f03000d;
        public static final int bdp_blank_login=0x7f03000e;
        public static final int bdp_dialog_loading=0x7f03000f;
        public static final int bdp_dialog_suggestion_username=0x7f030010;
        public static final int bdp_logo=0x7f030011;
        public static final int bdp_pay_adapter_frame=0x7f030012;
        public static final int bdp_pay_center=0x7f030013;
        public static final int bdp_pay_center_activity_announce=0x7f030014;
        public static final int bdp_pay_center_land=0x7f030015;
        public static final int bdp_pay_channel_item_port=0x7f030016;
        public static final int bdp_pay_dialog_close=0x7f030017;
        public static final int bdp_pay_dialog_confirm=0x7f030018;
        public static final int bdp_pay_dialog_phone_bill=0x7f030019;
        public static final int bdp_pay_order_stream=0x7f03001a;
        public static final int bdp_pay_order_stream_item=0x7f03001b;
        public static final int bdp_pay_web_frame=0x7f03001c;
        public static final int bdp_title_frame=0x7f03001d;
        public static final int bdp_toast_account_welcome=0x7f03001e;
        public static final int bdp_view_divider_port=0x7f03001f;
        public static final int bdp_view_divider_v=0x7f030020;
        public static final int bdp_view_network_error=0x7f030021;
        public static final int bdp_view_web_error=0x7f030022;
        public static final int bdp_web_frame=0x7f030023;
        public static final int chatting_item_msg_text_left=0x7f030024;
        public static final int chatting_item_msg_text_right=0x7f030025;
        public static final int choose_game_screen=0x7f030026;
        public static final int copyof_dk_new_main_payview=0x7f030027;
        public static final int crop_image=0x7f030028;
        public static final int crop_selector=0x7f030029;
        public static final int dialog_choose_multi_game=0x7f03002a;
        public static final int dk_account_container=0x7f03002b;
        public static final int dk_account_security_upgrade=0x7f03002c;
        public static final int dk_account_view=0x7f03002d;
        public static final int dk_banner_fix_view=0x7f03002e;
        public static final int dk_banner_insert_view=0x7f03002f;
        public static final int dk_banner_slide_view=0x7f030030;
        public static final int dk_container=0x7f030031;
        public static final int dk_custom_progress=0x7f030032;
        public static final int dk_dialog_confirm=0x7f030033;
        public static final int dk_dialog_footer=0x7f030034;
        public static final int dk_dialog_footer_draw=0x7f030035;
        public static final int dk_dialog_header=0x7f030036;
        public static final int dk_dialog_header_draw=0x7f030037;
        public static final int dk_dialog_header_noicon=0x7f030038;
        public static final int dk_dialog_notallow_pay=0x7f030039;
        public static final int dk_dialog_rechargecard_body=0x7f03003a;
        public static final int dk_dialog_verify_exit=0x7f03003b;
        public static final int dk_divide=0x7f03003c;
        public static final int dk_divide_vertical=0x7f03003d;
        public static final int dk_draw_historyrecord_listitem=0x7f03003e;
        public static final int dk_draw_lvheader=0x7f03003f;
        public static final int dk_draw_pannel_gamesolo=0x7f030040;
        public static final int dk_draw_pannel_listview=0x7f030041;
        public static final int dk_draw_pannel_recommendbuttons=0x7f030042;
        public static final int dk_draw_pannel_resultreminder=0x7f030043;
        public static final int dk_draw_pannel_txtdetail=0x7f030044;
        public static final int dk_draw_pannel_verifyinput=0x7f030045;
        public static final int dk_draw_progress=0x7f030046;
        public static final int dk_exit_good_games_dialog=0x7f030047;
        public static final int dk_exit_recommend_game_item=0x7f030048;
        public static final int dk_game_dialog_item=0x7f030049;
        public static final int dk_h5_progress=0x7f03004a;
        public static final int dk_item_flip_lv=0x7f03004b;
        public static final int dk_layout_dialog=0x7f03004c;
        public static final int dk_layout_dialog_adviceaccount=0x7f03004d;
        public static final int dk_layout_dialog_bind=0x7f03004e;
        public static final int dk_layout_dialog_draw=0x7f03004f;
        public static final int dk_layout_dialog_mobile=0x7f030050;
        public static final int dk_layout_dialog_sms_rdo=0x7f030051;
        public static final int dk_layout_download_dialog=0x7f030052;
        public static final int dk_layout_download_dialog_transparent=0x7f030053;
        public static final int dk_layout_flip_lv=0x7f030054;
        public static final int dk_layout_flip_viewpager=0x7f030055;
        public static final int dk_layout_minor_dialog=0x7f030056;
        public static final int dk_layout_pointer_game_style_vertical=0x7f030057;
        public static final int dk_layout_toast_view=0x7f030058;
        public static final int dk_login_error_toast=0x7f030059;
        public static final int dk_login_no_network=0x7f03005a;
        public static final int dk_login_time_out=0x7f03005b;
        public static final int dk_login_view=0x7f03005c;
        public static final int dk_logoview=0x7f03005d;
        public static final int dk_networktoast=0x7f03005e;
        public static final int dk_new_draw_dialog=0x7f03005f;
        public static final int dk_new_main_payview=0x7f030060;
        public static final int dk_new_payment_dialog=0x7f030061;
        public static final int dk_new_payment_dropdown=0x7f030062;
        public static final int dk_new_payment_item=0x7f030063;
        public static final int dk_notice_view=0x7f030064;
        public static final int dk_notification_with_custom_icon=0x7f030065;
        public static final int dk_notification_with_single_icon=0x7f030066;
        public static final int dk_pay_discount_background=0x7f030067;
        public static final int dk_payment_bottom=0x7f030068;
        public static final int dk_payment_cardnumber_input=0x7f030069;
        public static final int dk_payment_channel_gamecard=0x7f03006a;
        public static final int dk_payment_channel_rechargecard=0x7f03006b;
        public static final int dk_payment_credit_bind=0x7f03006c;
        public static final int dk_payment_credit_input=0x7f03006d;
        public static final int dk_payment_debit_input=0x7f03006e;
        public static final int dk_payment_default_bind=0x7f03006f;
        public static final int dk_payment_discount_item=0x7f030070;
        public static final int dk_payment_discount_item_loadmore=0x7f030071;
        public static final int dk_payment_item_banklist=0x7f030072;
        public static final int dk_payment_item_banklist_head=0x7f030073;
        public static final int dk_payment_item_credit_bind=0x7f030074;
        public static final int dk_payment_item_dialog_bind=0x7f030075;
        public static final int dk_payment_layout_dialog=0x7f030076;
        public static final int dk_payment_sms_tip=0x7f030077;
        public static final int dk_payment_third_part=0x7f030078;
        public static final int dk_real_name_vertify=0x7f030079;
        public static final int dk_recommend_container=0x7f03007a;
        public static final int dk_recommend_game_item=0x7f03007b;
        public static final int dk_recommend_main_view=0x7f03007c;
        public static final int dk_simple_adapter_item=0x7f03007d;
        public static final int dk_su_lottery_view=0x7f03007e;
        public static final int dk_su_seckill_view=0x7f03007f;
        public static final int dk_suspendlogoview=0x7f030080;
        public static final int dk_suspension_item=0x7f030081;
        public static final int dk_suspension_left_view=0x7f030082;
        public static final int dk_suspension_progress_load=0x7f030083;
        public static final int dk_suspension_view2=0x7f030084;
        public static final int dk_tip_dialog=0x7f030085;
        public static final int dk_user_bottom_logo_baidu=0x7f030086;
        public static final int dk_user_login_header=0x7f030087;
        public static final int dk_user_register=0x7f030088;
        public static final int dk_view_controller_account_authenticate_h5_land=0x7f030089;
        public static final int dk_view_controller_account_authenticate_h5_port=0x7f03008a;
        public static final int ebpay_activity_bind_sms=0x7f03008b;
        public static final int ebpay_activity_order_home=0x7f03008c;
        public static final int ebpay_activity_pay_result=0x7f03008d;
        public static final int ebpay_activity_welcome=0x7f03008e;
        public static final int ebpay_layout_abc_sms=0x7f03008f;
        public static final int ebpay_layout_base_bind=0x7f030090;
        public static final int ebpay_layout_bind_card_detail=0x7f030091;
        public static final int ebpay_layout_bind_card_no=0x7f030092;
        public static final int ebpay_layout_bind_creditcard_detail=0x7f030093;
        public static final int ebpay_layout_bond_card_view=0x7f030094;
        public static final int ebpay_layout_dialog_image=0x7f030095;
        public static final int ebpay_layout_discount_item=0x7f030096;
        public static final int ebpay_layout_login=0x7f030097;
        public static final int ebpay_layout_pay_result_benefit=0x7f030098;
        public static final int ebpay_layout_pc_pass=0x7f030099;
        public static final int ebpay_layout_sectips=0x7f03009a;
        public static final int ebpay_layout_set_pwd=0x7f03009b;
        public static final int ebpay_layout_setandconfirm_pwd=0x7f03009c;
        public static final int ebpay_layout_webview=0x7f03009d;
        public static final int ebpay_list_item_bond_card_select=0x7f03009e;
        public static final int ebpay_pwdpay_activity=0x7f03009f;
        public static final int ebpay_pwdpay_payment_select=0x7f0300a0;
        public static final int ebpay_pwdpay_payment_select_item=0x7f0300a1;
        public static final int ebpay_select_balance_dialog=0x7f0300a2;
        public static final int ebpay_view_title_bar=0x7f0300a3;
        public static final int game_host_view=0x7f0300a4;
        public static final int game_player1_talk_bubble=0x7f0300a5;
        public static final int game_player2_talk_bubble=0x7f0300a6;
        public static final int game_result=0x7f0300a7;
        public static final int game_result_exit_game=0x7f0300a8;
        public static final int gp_notification_custom_layout=0x7f0300a9;
        public static final int hint_box_arrow_down=0x7f0300aa;
        public static final int hint_box_arrow_up=0x7f0300ab;
        public static final int hint_box_no_arrow=0x7f0300ac;
        public static final int layout_main=0x7f0300ad;
        public static final int load=0x7f0300ae;
        public static final int main=0x7f0300af;
        public static final int message_box_ap_join_game=0x7f0300b0;
        public static final int message_box_ap_loading_game=0x7f0300b1;
        public static final int message_box_apgame_help=0x7f0300b2;
        public static final int message_box_choose_sex=0x7f0300b3;
        public static final int message_box_exit_game=0x7f0300b4;
        public static final int message_box_game_end_exit=0x7f0300b5;
        public static final int message_box_loading_game=0x7f0300b6;
        public static final int message_box_multi_hint=0x7f0300b7;
        public static final int message_box_multigame_help=0x7f0300b8;
        public static final int message_box_multigame_hint=0x7f0300b9;
        public static final int message_box_set_wifi=0x7f0300ba;
        public static final int message_box_share_app=0x7f0300bb;
        public static final int message_box_show_error=0x7f0300bc;
        public static final int message_box_uer_leave=0x7f0300bd;
        public static final int messageapp=0x7f0300be;
        public static final int multi_game_btn_join_game=0x7f0300bf;
        public static final int multi_game_online_user=0x7f0300c0;
        public static final int multi_game_screen=0x7f0300c1;
        public static final int multi_game_table=0x7f0300c2;
        public static final int multi_game_user=0x7f0300c3;
        public static final int multi_game_user_talk_bubble=0x7f0300c4;
        public static final int multi_help=0x7f0300c5;
        public static final int multigame_help=0x7f0300c6;
        public static final int notification_message_icon=0x7f0300c7;
        public static final int notification_message_pic=0x7f0300c8;
        public static final int person_info_screen=0x7f0300c9;
        public static final int setting_panel=0x7f0300ca;
        public static final int share_help=0x7f0300cb;
        public static final int start_screen=0x7f0300cc;
        public static final int store_panel=0x7f0300cd;
        public static final int tb_munion_aditem=0x7f0300ce;
        public static final int tb_munion_adview=0x7f0300cf;
        public static final int umeng_common_download_notification=0x7f0300d0;
        public static final int user_send_message=0x7f0300d1;
        public static final int wallet_base_action_bar=0x7f0300d2;
        public static final int wallet_base_dialog_notitle=0x7f0300d3;
        public static final int wallet_base_dialog_tip=0x7f0300d4;
        public static final int wallet_base_layout_dialog_base=0x7f0300d5;
        public static final int wallet_base_layout_loading_dialog=0x7f0300d6;
        public static final int wallet_base_menu_item_view=0x7f0300d7;
        public static final int wallet_base_one_key_pay=0x7f0300d8;
        public static final int wallet_base_one_key_tip_layout=0x7f0300d9;
        public static final int wallet_base_plugin=0x7f0300da;
        public static final int wallet_base_pluginl_detail=0x7f0300db;
        public static final int wallet_base_toast=0x7f0300dc;
        public static final int wallet_base_update_layout_dialog_base=0x7f0300dd;
        public static final int wallet_base_view_six_pwd=0x7f0300de;
    }
    public static final class integer {
        public static final int ap_round_rect_radius=0x7f080000;
        public static final int ap_stroke_width=0x7f080001;
        public static final int dpi=0x7f080002;
        public static final int network_user_icon_size=0x7f080003;
        public static final int round_rect_radius=0x7f080004;
        public static final int stroke_width=0x7f080005;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f0e032e;
        public static final int TextView01=0x7f0e01db;
        public static final int TextView02=0x7f0e01dd;
        public static final int TextView03=0x7f0e01df;
        public static final int View01=0x7f0e01cd;
        public static final int account_verifycode_layout=0x7f0e015d;
        public static final int action_settings=0x7f0e03bc;
        public static final int ad_image=0x7f0e036a;
        public static final int add_new_card=0x7f0e02ad;
        public static final int alv_order_info_list=0x7f0e005f;
        public static final int amount_layout=0x7f0e02d2;
        public static final int ap_game_bluetooth=0x7f0e0008;
        public static final int ap_game_btn_create_game=0x7f0e000d;
        public static final int ap_game_btn_join_game=0x7f0e0013;
        public static final int ap_game_btn_user_info=0x7f0e0011;
        public static final int ap_game_create_game=0x7f0e000b;
        public static final int ap_game_exit=0x7f0e0006;
        public static final int ap_game_game_list=0x7f0e000a;
        public static final int ap_game_game_list_holder=0x7f0e0009;
        public static final int ap_game_help=0x7f0e0007;
        public static final int ap_game_pic_create_game=0x7f0e000c;
        public static final int ap_game_screen=0x7f0e0005;
        public static final int ap_game_user_area=0x7f0e000e;
        public static final int arrowright=0x7f0e01c5;
        public static final int auth_h5_title=0x7f0e0245;
        public static final int balance_tip=0x7f0e02df;
        public static final int balance_tv=0x7f0e02ea;
        public static final int bank_bg_layout=0x7f0e0394;
        public static final int bank_item_layout=0x7f0e0016;
        public static final int bank_item_title_layout=0x7f0e0014;
        public static final int bank_logo=0x7f0e0017;
        public static final int bank_name=0x7f0e0018;
        public static final int bankcard_discount=0x7f0e02e5;
        public static final int bankcard_layout=0x7f0e02e0;
        public static final int bankcard_name=0x7f0e02e4;
        public static final int bankcard_select=0x7f0e02e6;
        public static final int bd_account_input_edit=0x7f0e0156;
        public static final int bd_account_pop_fold_unfold=0x7f0e0159;
        public static final int bd_account_pop_fold_unfold_container=0x7f0e0157;
        public static final int bd_btn_forgot_pwd=0x7f0e015c;
        public static final int bd_btn_login=0x7f0e0164;
        public static final int bd_btn_register=0x7f0e0166;
        public static final int bd_btn_register_phone=0x7f0e0165;
        public static final int bd_close=0x7f0e00c1;
        public static final int bd_dialog_close=0x7f0e0115;
        public static final int bd_dialog_text1=0x7f0e0116;
        public static final int bd_dialog_text2=0x7f0e0118;
        public static final int bd_dialog_text3=0x7f0e011a;
        public static final int bd_login_account_back=0x7f0e0227;
        public static final int bd_ok=0x7f0e00c3;
        public static final int bd_pwd_input_edit=0x7f0e015a;
        public static final int bd_try_play=0x7f0e0167;
        public static final int bd_verify_input_login_baidu=0x7f0e0162;
        public static final int bd_verify_input_login_baidu_edit=0x7f0e015f;
        public static final int bd_verifycode_img=0x7f0e0163;
        public static final int bd_wallet_bank_listview=0x7f0e001f;
        public static final int bd_wallet_credit=0x7f0e001a;
        public static final int bd_wallet_debit=0x7f0e001b;
        public static final int bd_wallet_first_tab=0x7f0e001c;
        public static final int bd_wallet_second_tab=0x7f0e001d;
        public static final int bd_wallet_viewPager=0x7f0e001e;
        public static final int bdactionbar=0x7f0e0019;
        public static final int bdmg_webview_layout=0x7f0e0208;
        public static final int bdp_btn_retry=0x7f0e024a;
        public static final int bdp_layout_net_error=0x7f0e0247;
        public static final int bdp_login_main=0x7f0e0042;
        public static final int bdp_paycenter_btn_dialog_cancel=0x7f0e0058;
        public static final int bdp_paycenter_btn_dialog_ensure=0x7f0e0059;
        public static final int bdp_paycenter_content_frame=0x7f0e0070;
        public static final int bdp_paycenter_iv_payment_ic_mark=0x7f0e0054;
        public static final int bdp_paycenter_iv_payment_icon=0x7f0e0052;
        public static final int bdp_paycenter_layout_dialog_close_parent=0x7f0e0055;
        public static final int bdp_paycenter_layout_web_frame=0x7f0e006b;
        public static final int bdp_paycenter_main=0x7f0e0041;
        public static final int bdp_paycenter_title_back=0x7f0e006d;
        public static final int bdp_paycenter_title_close=0x7f0e006f;
        public static final int bdp_paycenter_title_frame=0x7f0e006c;
        public static final int bdp_paycenter_tv_dialog_is_give_up_pay=0x7f0e0057;
        public static final int bdp_paycenter_tv_dialog_title=0x7f0e0056;
        public static final int bdp_paycenter_tv_payment_text=0x7f0e0053;
        public static final int bdp_progressbar=0x7f0e007b;
        public static final int bdp_web_view_loading=0x7f0e024b;
        public static final int bdp_webview=0x7f0e007a;
        public static final int btnA=0x7f0e00b2;
        public static final int btnB=0x7f0e00b3;
        public static final int btnBilling2=0x7f0e0313;
        public static final int btnBilling3=0x7f0e0317;
        public static final int btnBilling5=0x7f0e031a;
        public static final int btnCardRechargeDianxin=0x7f0e01ac;
        public static final int btnCardRechargeLiantong=0x7f0e01ab;
        public static final int btnCardRechargeYidong=0x7f0e01aa;
        public static final int btnContainer=0x7f0e0126;
        public static final int btnContainer2=0x7f0e012a;
        public static final int btnGameCard1=0x7f0e019f;
        public static final int btnGameCard10=0x7f0e01a8;
        public static final int btnGameCard11=0x7f0e01a9;
        public static final int btnGameCard2=0x7f0e01a0;
        public static final int btnGameCard3=0x7f0e01a1;
        public static final int btnGameCard4=0x7f0e01a2;
        public static final int btnGameCard5=0x7f0e01a3;
        public static final int btnGameCard6=0x7f0e01a4;
        public static final int btnGameCard7=0x7f0e01a5;
        public static final int btnGameCard8=0x7f0e01a6;
        public static final int btnGameCard9=0x7f0e01a7;
        public static final int btnGetCode=0x7f0e0136;
        public static final int btnGetPic=0x7f0e0315;
        public static final int btnGetSession=0x7f0e0312;
        public static final int btnGetSmsCode=0x7f0e0319;
        public static final int btnOK=0x7f0e0224;
        public static final int btnOk=0x7f0e0137;
        public static final int btnRecharge=0x7f0e00c7;
        public static final int btn_Login_or_reg=0x7f0e02ee;
        public static final int btn_agreement=0x7f0e0241;
        public static final int btn_ali_pay=0x7f0e0177;
        public static final int btn_buy_2=0x7f0e0363;
        public static final int btn_buy_30=0x7f0e0369;
        public static final int btn_buy_7=0x7f0e035e;
        public static final int btn_cancel=0x7f0e0321;
        public static final int btn_check=0x7f0e0325;
        public static final int btn_check_text=0x7f0e0326;
        public static final int btn_clear_captcha=0x7f0e023d;
        public static final int btn_clear_password=0x7f0e0239;
        public static final int btn_clear_username=0x7f0e0235;
        public static final int btn_close=0x7f0e009c;
        public static final int btn_gamecard_pay=0x7f0e0178;
        public static final int btn_group=0x7f0e0324;
        public static final int btn_know=0x7f0e0327;
        public static final int btn_leave=0x7f0e0323;
        public static final int btn_line=0x7f0e0390;
        public static final int btn_login=0x7f0e0032;
        public static final int btn_name_1=0x7f0e0044;
        public static final int btn_name_2=0x7f0e0045;
        public static final int btn_name_3=0x7f0e0046;
        public static final int btn_next=0x7f0e02eb;
        public static final int btn_ok=0x7f0e005d;
        public static final int btn_one_key_register=0x7f0e0033;
        public static final int btn_pay=0x7f0e039a;
        public static final int btn_quick_pay=0x7f0e017a;
        public static final int btn_register=0x7f0e003c;
        public static final int btn_reload_captcha=0x7f0e023f;
        public static final int btn_retry=0x7f0e0078;
        public static final int btn_set_wifi=0x7f0e0328;
        public static final int btn_share=0x7f0e0329;
        public static final int btn_share_other=0x7f0e032a;
        public static final int btn_stay=0x7f0e0322;
        public static final int btn_submit=0x7f0e0240;
        public static final int btn_upgrade=0x7f0e009f;
        public static final int button=0x7f0e031c;
        public static final int card_area=0x7f0e0297;
        public static final int card_area_line=0x7f0e0296;
        public static final int card_clear=0x7f0e029a;
        public static final int card_layout=0x7f0e039c;
        public static final int card_name=0x7f0e0295;
        public static final int card_name_area=0x7f0e0294;
        public static final int cards_area=0x7f0e027a;
        public static final int category_layout=0x7f0e010c;
        public static final int channel_coupon_desc=0x7f0e0280;
        public static final int channel_coupon_layout=0x7f0e027f;
        public static final int choose_game_bluetooth=0x7f0e0083;
        public static final int choose_game_btn_multi_play=0x7f0e008b;
        public static final int choose_game_btn_single_play=0x7f0e0088;
        public static final int choose_game_exit=0x7f0e0081;
        public static final int choose_game_exit_image=0x7f0e0082;
        public static final int choose_game_frame=0x7f0e0080;
        public static final int choose_game_frame2=0x7f0e0084;
        public static final int choose_game_linear=0x7f0e0085;
        public static final int choose_game_multi_play=0x7f0e0089;
        public static final int choose_game_multiple_player=0x7f0e008a;
        public static final int choose_game_popup=0x7f0e0095;
        public static final int choose_game_screen=0x7f0e007f;
        public static final int choose_game_single_play=0x7f0e0086;
        public static final int choose_game_single_player_image=0x7f0e0087;
        public static final int commit_btn=0x7f0e0202;
        public static final int commit_close=0x7f0e0203;
        public static final int confirm=0x7f0e02e3;
        public static final int confirm_layout=0x7f0e02e2;
        public static final int contact_area=0x7f0e028b;
        public static final int content=0x7f0e00c2;
        public static final int content_layout=0x7f0e0277;
        public static final int content_view=0x7f0e03ad;
        public static final int content_with_scroll=0x7f0e0276;
        public static final int credit_channel_coupon_desc=0x7f0e02aa;
        public static final int credit_channel_coupon_layout=0x7f0e02a9;
		public static final int dk_login_common_title = 2131624490;
		public static final int dk_other_account_line = 2131624494;
		public static final int dk_other_account_text = 2131624493;
		public static final int dk_baidu_account_line = 2131624492;
		public static final int dk_baidu_account_text = 2131624491;
		public static final int dk_titlebar_text = 2131624489;
		public static final int dk_login_bd_title = 2131624488;
		public static final int dk_customer_service = 2131624486;
		public static final int dk_customer_logo = 2131624485;
		public static final int dk_layout_baidu_logo = 2131624331;
		public static final int dk_iv_network_error = 2131624520;
		public static final int dk_tv_network_error = 2131624521;
		public static final int dk_scroll_view_credit_input = 2131624349;
		public static final int error_layout = 2131624667;
		public static final int forget_pwd = 2131624642;
		public static final int forget_pwd_confirm = 2131624651;
		public static final int error_area = 2131624641;
		public static final int error_area_confirm = 2131624650;
		public static final int error_tip = 2131624592;
		public static final int error_tip_confirm = 2131624652;
		public static final int ebpay_cvv2_id = 2131624615;
		public static final int ebpay_cvv2_tip = 2131624614;
		public static final int cvv2_area = 2131624613;
		public static final int cvv2_area_line = 2131624612;
		public static final int ebpay_valid_data_tip = 2131624609;
		public static final int ebpay_card_no_id = 2131624601;
		public static final int ebpay_card_no_tip = 2131624600;
		public static final int ebpay_score_tip = 2131624606;
		public static final int data_area_line = 2131624607;
		public static final int ebpay_protocol = 2131624594;
		public static final int ebpay_protocol_text = 2131624595;
		public static final int id_card = 2131624585;
		public static final int id_card_area = 2131624583;
		public static final int id_card_clear = 2131624586;
		public static final int ebpay_id_card_tip = 2131624584;
		public static final int id_card_line = 2131624582;
		public static final int ebpay_true_name_id = 2131624580;
		public static final int ebpay_true_name_tip = 2131624579;
		public static final int ebpay_bank_area = 2131624572;
		public static final int ebpay_bank_area_line = 2131624571;
		public static final int ebpay_bank_name = 2131624574;
		public static final int ebpay_bank_tip = 2131624573;
		public static final int ebpay_goods_name = 2131624535;
		public static final int ebpay_origin_price = 2131624536;
		public static final int ebpay_mobile_phone_id = 2131624590;
		public static final int ebpay_phone_tip = 2131624589;
		public static final int ebpay_discount_info = 2131624627;
		public static final int ebpay_discount_title = 2131624628;
		public static final int ebpay_discount_expiration = 2131624629;
		public static final int ebpay_discount = 2131624630;
		public static final int ebpay_discount_layout = 2131624541;
		public static final int ebpay_discount_tip = 2131624546;
		public static final int ebpay_final_price_tip = 2131624544;
		public static final int ebpay_to_pay = 2131624545;
		public static final int ebpay_clear = 2131624637;
		public static final int ebpay_next = 2131624638;
		public static final int ebpay_pc_pass_tip = 2131624635;
		public static final int ebpay_pc_pass = 2131624636;
		public static final int ebpay_set_pass_tip = 2131624622;
		public static final int ebpay_set_pass = 2131624623;
		public static final int ebpay_result_icon = 2131624547;
		public static final int ebpay_result_tip = 2131624548;
		public static final int ebpay_next_btn = 2131624531;
		public static final int ebpay_tip_bottom_right = 2131624532;
		public static final int ebpay_origin_order_layout = 2131624534;
		public static final int ebpay_sp_name = 2131624538;
		public static final int ebpay_sp_name_tip = 2131624537;
		public static final int ebpay_order_no = 2131624540;
		public static final int ebpay_order_no_tip = 2131624539;
		public static final int ebpay_message_vcode_area = 2131624526;
		public static final int ebpay_message_vcode_id = 2131624528;
		public static final int ebpay_vcode_tip = 2131624527;
		public static final int ebpay_tip_top_left = 2131624525;
		public static final int ebpay_sub_title = 2131624524;
		public static final int ebpay_get_vcode_id = 2131624529;
		public static final int ebpay_dialog_spare1 = 2131624844;
		public static final int ebpay_dialog_content_layout = 2131624842;
		public static final int ebpay_dialog_title_close = 2131624841;
		public static final int ebpay_dialog_title = 2131624840;
		public static final int ebpay_baizhuanfen_tip = 2131624550;
		public static final int ebpay_other_tip = 2131624549;
		public static final int ebpay_discount_check = 2131624626;
		public static final int effect_check = 2131624786;
		public static final int game_speed_bar = 2131624788;
		public static final int goods_name = 2131624856;

		public static final int dialog_choose_game_dummy_view = 2131624083;
		public static final int discard = 2131624081;
		public static final int dK_adaper_item_delete_container = 2131624460;
		public static final int dK_adaper_item_delete = 2131624461;
		public static final int dkMainFootView = 2131624116;
		public static final int dk_upgrade_icon = 2131624096;
		public static final int dk_upgrade_content = 2131624094;
		public static final int dk_account_bg_bottom = 2131624098;
		public static final int dk_upgrade_title = 2131624093;
		public static final int dk_btn_quit_game = 2131624210;
		public static final int dkMainViewLayout = 2131624076;
		public static final int dk_btn_download_game = 2131624266;
		public static final int dkPayThirdPart = 2131624078;
		public static final int dk_btn_input_next_step = 2131624344;
		public static final int dkTipSMS = 2131624409;
		public static final int dkPaySMSTip = 2131624307;
		public static final int dkTxtGoodsTip = 2131624410;
		public static final int dkTxtGoodsName = 2131624412;
		public static final int dkTxtGameName = 2131624414;
		public static final int dkMainHeadTxt = 2131624123;
		public static final int dkBtnConfirmPay = 2131624420;
		public static final int dkTxtGoodsPrice = 2131624416;
		public static final int dkTxtPayMethod = 2131624417;
		public static final int dkTxtWarning = 2131624419;
		public static final int dk_et_debit_username = 2131624377;
		public static final int dk_pay_dropdown = 2131624418;
		public static final int dkTxtOtherPaymethod = 2131624424;
		public static final int dkTxtUsername = 2131624422;
		public static final int dkTxtRecentPaymethod = 2131624310;
		public static final int dk_dialog_btn1 = 2131624149;
		public static final int dk_dialog_btn2 = 2131624150;
		public static final int dk_dialog_stub_view = 2131624207;
		public static final int dk_dialog_baiduid_linear = 2131624157;
		public static final int dk_dialog_baiduid_tv_key = 2131624158;
		public static final int dk_dialog_baiduid_tv_value = 2131624159;
		public static final int dk_dialog_phone_linear = 2131624160;
		public static final int dk_dialog_phone_tv_key = 2131624161;
		public static final int dk_dialog_phone_tv_value = 2131624162;
		public static final int dk_dialog_tv_drawsuccess_tip = 2131624163;
		public static final int dk_dialog_et_phone = 2131624171;
		public static final int dk_dialog_tv_drawtype_tip = 2131624170;
		public static final int dk_dialog_et_verifycode = 2131624174;
		public static final int dk_dialog_tv_main = 2131624264;
		public static final int dk_pointer_game_bglayout = 2131624265;
		public static final int dk_dialog_btn3 = 2131624235;
		public static final int dk_dialog_btn4 = 2131624236;
		public static final int dk_dialog_btn_cancel = 2131624226;
		public static final int dk_layout_payment_dialog = 2131624219;
		public static final int dk_dialog_tv_sendphone_tip = 2131624169;
		public static final int dk_dialog_tv_value1 = 2131624164;
		public static final int dk_dialog_tv_value2 = 2131624165;
		public static final int dk_dialog_tv_value3 = 2131624166;
		public static final int dk_dialog_tv_value4 = 2131624167;
		public static final int dk_dialog_tv_value5 = 2131624168;

		public static final int dk_recommend_game_icon = 2131624179;
		public static final int dk_recommend_game_title = 2131624180;
		public static final int dk_recommend_game_num_tv = 2131624181;
		public static final int dk_game_recomend_arrays = 2131624205;
		public static final int dk_good_game_lv = 2131624178;
		public static final int dk_dialog_title = 2131624202;
		public static final int divider = 2131624679;
		public static final int dialog_msg = 2131624850;
		public static final int dk_games_scrollview = 2131624203;
		public static final int dk_dialog_tv_tip_title = 2131624221;
		public static final int dk_dialog_linear_content = 2131624223;
		public static final int dk_dialog_tv_tip_content = 2131624225;
		public static final int dk_dialog_btn_area = 2131624208;
		public static final int dk_dialog_draw_container1 = 2131624228;
		public static final int dk_dialog_draw_main_linear = 2131624232;
		public static final int dk_dialog_draw_unfixed_linear = 2131624237;
		public static final int dk_dialog_draw_foot_wrap = 2131624231;
		public static final int dk_dialog_draw_container2 = 2131624229;
		public static final int dk_parent_panel = 2131624201;
		public static final int dialog_title_close = 2131624128;
		public static final int dk_custom_bottom = 2131624296;
		public static final int dk_viewcontainer = 2131624110;
		public static final int dk_tv_dialog_tip_title = 2131624405;
		public static final int dk_btn_dialog_cancel = 2131624408;
		public static final int dk_draw_main_container_rl = 2131624302;
		public static final int dk_dialog_tv_tip_code = 2131624241;
		public static final int dk_pay_dialog_pane = 2131624308;
		public static final int dk_tv_dialog_tip_info = 2131624406;
		public static final int game_main = 2131624690;
		public static final int host_image = 2131624695;
		public static final int ed2 = 2131624442;
		public static final int ed1 = 2131624438;
		public static final int ed3 = 2131624446;
		public static final int dk_game_dialog_iv = 2131624182;
		public static final int dk_game_dialog_num_tv = 2131624184;
		public static final int dk_game_dialog_name_tv = 2131624183;
		public static final int dk_id_item_flip_gameshow_icon_iv = 2131624186;
		public static final int dk_id_item_flip_gamename_tv = 2131624188;
		public static final int dk_id_item_flip_download_pb = 2131624192;
		public static final int dk_id_item_flip_describe1_tv = 2131624189;
		public static final int dk_id_item_flip_describe2_tv = 2131624190;
		public static final int dk_id_item_flip_upgradeinfo_tv = 2131624196;
		public static final int dk_id_item_flip_delete_tv = 2131624200;
		public static final int dk_id_item_flip_cancel_tv = 2131624199;
		public static final int image = 2131624079;
		public static final int game_result_message = 2131624713;
		public static final int imageView1 = 2131624118;

		public static final int dialog_content_layout = 2131624845;
		public static final int image_emoji_1 = 2131624824;
		public static final int image_emoji_2 = 2131624825;
		public static final int image_emoji_3 = 2131624826;
		public static final int image_emoji_4 = 2131624827;
		public static final int image_emoji_5 = 2131624828;
		public static final int image_emoji_9 = 2131624829;
		public static final int image_emoji_8 = 2131624830;
		public static final int image_emoji_7 = 2131624831;
		public static final int image_emoji_6 = 2131624832;
		public static final int image_emoji_10 = 2131624833;

		public static final int dk_tv_loading = 2131624177;
		
		public static final int custom_icon = 2131624776;
		
		public static final int dk_layout_info = 2131624338;
		public static final int dk_item_tv_credit_bind = 2131624399;
		public static final int dk_item_ck_credit_bind = 2131624400;
		public static final int dk_item_dialog_tv_credit_name = 2131624401;
		public static final int dk_item_dialog_tv_credit_number = 2131624402;
		public static final int dk_layout_dialog_content = 2131624403;
		public static final int dk_layout_dialog_tip_title = 2131624404;
		public static final int dk_btn_dialog_back = 2131624407;

		public static final int dialog_title = 2131624680;

		public static final int imgClose = 2131624518;

		public static final int image_captcha = 2131624510;

		public static final int edt_account = 2131623973;
		public static final int edt_pass = 2131623976;
		public static final int edt_verifycode = 2131623980;

		public static final int host_result = 2131624694;
		public static final int host_win_text = 2131624698;
		public static final int host_name = 2131624696;
		public static final int host_score = 2131624697;

		public static final int host_lose_text = 2131624699;

		public static final int gp_tv_notification_content = 2131624716;
		public static final int gp_tv_notification_time = 2131624717;
		public static final int gp_im_notification_img = 2131624715;
		public static final int gp_layout_push_normal = 2131624714;

		public static final int cust_webview = 2131624632;

		public static final int cvv_tip_img = 2131624616;
		public static final int date_tip_img = 2131624611;
		public static final int deleteMessage = 2131624753;
		public static final int dialog_btns = 2131624846;
		public static final int dialog_button_layout = 2131624878;
		public static final int dialog_choose_game_btn_ap = 2131624089;
		public static final int dialog_choose_game_btn_ap_holder = 2131624088;
		public static final int dialog_choose_game_btn_wifi = 2131624087;
		public static final int dialog_choose_game_btn_wifi_holder = 2131624086;
		public static final int dialog_choose_game_multi_play = 2131624084;
		public static final int dialog_error_text = 2131624747;
		public static final int dialog_image = 2131624624;
		public static final int dialog_image_tip = 2131624625;
		public static final int dialog_right_title = 2131624875;
		public static final int discount = 2131624388;
		public static final int dkMainHeadBack = 2131624119;
		public static final int dkMainHeadClose = 2131624120;
		public static final int dkMainHeadTitle = 2131624122;
		public static final int dk_adapter_item_textview = 2131624459;
		public static final int dk_baidu_login = 2131624275;
		public static final int dk_bd_verify_get = 2131624289;
		public static final int dk_bd_verify_input = 2131624286;
		public static final int dk_btn_bank_manage = 2131624334;
		public static final int dk_btn_credit_card_pay = 2131624375;
		public static final int dk_btn_debit_card_pay = 2131624380;
		public static final int dk_btn_pointer_game_recommend = 2131624209;
		public static final int dk_btn_quickpay_dopay = 2131624370;
		public static final int dk_clear_password_btn = 2131624283;
		public static final int dk_clear_username_btn = 2131624280;
		public static final int dk_clear_verfiy_btn = 2131624288;
		public static final int dk_close = 2131624495;
		public static final int dk_close_container = 2131624496;
		public static final int dk_dialog_btn_bind_message = 2131624240;
		public static final int dk_dialog_btn_getverify = 2131624175;
		public static final int dk_dialog_btn_pay = 2131624242;
		public static final int dk_dialog_cleartext_iv = 2131624173;
		public static final int dk_dialog_iv_close = 2131624227;
		public static final int dk_dialog_list_view_bind_credit = 2131624224;
		public static final int dk_dialog_tv_userinfo_tip = 2131624156;
		public static final int dk_dialog_view_divider = 2131624222;
		public static final int dk_divide1 = 2131624215;
		public static final int dk_divide2 = 2131624217;
		public static final int dk_draw_alert_line1_tv = 2131624154;
		public static final int dk_draw_alert_line2_tv = 2131624155;
		public static final int dk_draw_close_btn = 2131624305;
		public static final int dk_draw_decorate_view1 = 2131624142;
		public static final int dk_draw_decorate_view2 = 2131624144;
		public static final int dk_draw_des_tv = 2131624147;
		public static final int dk_draw_download_btn = 2131624148;
		public static final int dk_draw_group_alert = 2131624153;
		public static final int dk_draw_historyrecord_btn = 2131624124;
		public static final int dk_draw_historyrecord_tv = 2131624306;
		public static final int dk_draw_icon_iv = 2131624145;
		public static final int dk_draw_name_tv = 2131624146;
		public static final int dk_draw_startdraw_btn = 2131624304;
		public static final int dk_draw_title_iv = 2131624151;
		public static final int dk_draw_title_main_tv = 2131624152;
		public static final int dk_draw_title_tv = 2131624143;
		public static final int dk_draw_turnableview = 2131624303;
		public static final int dk_et_bind_mobile_message = 2131624239;
		public static final int dk_et_card_number = 2131624342;
		public static final int dk_et_credit_cvv2 = 2131624374;
		public static final int dk_et_credit_date = 2131624373;
		public static final int dk_et_credit_number = 2131624372;
		public static final int dk_et_credit_phone = 2131624343;
		public static final int dk_et_debit_number = 2131624376;
		public static final int dk_et_debit_password = 2131624172;
		public static final int dk_et_debit_phone = 2131624379;
		public static final int dk_et_debit_userid = 2131624378;
		public static final int dk_et_edbit_userid = 2131624381;
		public static final int dk_exit = 2131624136;
		public static final int dk_game_content_txt = 2131624268;
		public static final int dk_game_pointer_area_layout = 2131624206;
		public static final int dk_game_title_txt = 2131624267;
		public static final int dk_head = 2131624274;
		public static final int dk_id_flip_iv_back = 2131624260;
		public static final int dk_id_flip_loading_iv = 2131624257;
		public static final int dk_id_flip_loading_linear = 2131624255;
		public static final int dk_id_flip_loading_pb = 2131624256;
		public static final int dk_id_flip_loading_tv = 2131624258;
		public static final int dk_id_flip_lv = 2131624254;
		public static final int dk_id_flip_lv_pstabstrip = 2131624262;
		public static final int dk_id_flip_lv_vpager = 2131624263;
		public static final int dk_id_flip_title_rl = 2131624259;
		public static final int dk_id_flip_tv_title = 2131624261;
		public static final int dk_id_item_flip_delete_linear = 2131624198;
		public static final int dk_id_item_flip_download_ib = 2131624193;
		public static final int dk_id_item_flip_download_rl = 2131624191;
		public static final int dk_id_item_flip_upgradeinfo_expand_ib = 2131624197;
		public static final int dk_id_item_flip_upgradetitle_tv = 2131624195;
		public static final int dk_id_item_flip_upgradinfo_linear = 2131624194;
		public static final int dk_id_item_flip_versioncode_tv = 2131624187;
		public static final int dk_image_view_divider = 2131624335;
		public static final int dk_iv_toast_user = 2131624269;
		public static final int dk_layout_bottom_logo = 2131624345;
		public static final int dk_layout_dialog_title = 2131624220;
		public static final int dk_layout_input_credit_card = 2131624341;
		public static final int dk_layout_link_credit_card = 2131624366;
		public static final int dk_layout_other_credit_card = 2131624368;
		public static final int dk_layout_other_payment = 2131624371;
		public static final int dk_layout_support_bank = 2131624339;
		public static final int dk_list_view_bind_credit = 2131624367;
		public static final int dk_loadingImageView = 2131624111;
		public static final int dk_login_body = 2131624276;
		public static final int dk_pay_item_layout = 2131624385;
		public static final int dk_pb_loading = 2131624176;
		public static final int dk_retry_verify = 2131624137;
		public static final int dk_suspension_circle_layout = 2131624472;
		public static final int dk_suspension_good_bt = 2131624475;
		public static final int dk_suspension_hlv = 2131624470;
		public static final int dk_suspension_item_describe_tv = 2131624468;
		public static final int dk_suspension_item_ib = 2131624469;
		public static final int dk_suspension_item_iv = 2131624138;
		public static final int dk_suspension_item_lv = 2131624477;
		public static final int dk_suspension_item_lv2 = 2131624478;
		public static final int dk_suspension_item_tv = 2131624467;
		public static final int dk_suspension_load_tv = 2131624473;
		public static final int dk_suspension_new_bt = 2131624474;
		public static final int dk_suspension_num_tv = 2131624466;
		public static final int dk_suspension_progress = 2131624476;
		public static final int dk_suspension_vp = 2131624471;
		public static final int dk_text_view_credit_pay_title = 2131624346;
		public static final int dk_text_view_fangxin = 2131624347;
		public static final int dk_text_view_other_credit_card = 2131624369;
		public static final int dk_text_view_other_pay = 2131624333;
		public static final int dk_text_view_support_bank = 2131624340;
		public static final int dk_toast_content = 2131624272;
		public static final int dk_tv_link_parents_guardianship = 2131624117;
		public static final int dk_tv_loading_msg = 2131624112;
		public static final int dk_tv_tip_select_content = 2131624337;
		public static final int dk_tv_tip_select_link = 2131624365;
		public static final int dk_tv_tip_select_title = 2131624336;
		public static final int dk_tv_toast_user_account = 2131624270;
		public static final int dk_tv_toast_user_welcome = 2131624271;
		public static final int dk_upgrade_title_bg = 2131624091;
		public static final int download_info = 2131624871;
		public static final int download_speed = 2131624872;
		public static final int dropdown_arrow_iv = 2131624318;
		public static final int dropdown_iv = 2131624316;
		public static final int dropdown_linearlayout = 2131624315;
		public static final int dropdown_tv = 2131624317;
		public static final int ebpay_dialog_content = 2131624843;
		public static final int ebpay_error_tip = 2131624530;
		public static final int ebpay_paysms_layout = 2131624557;
		public static final int ebpay_save_tip = 2131624542;
		public static final int ebpay_title_text = 2131624558;
		public static final int edtAccount = 2131624721;
		public static final int edtPic = 2131624724;
		public static final int edtSms = 2131624728;
		public static final int edt_focus = 2131623971;
		public static final int etCardNumber = 2131624133;
		public static final int etCardPassword = 2131624134;
		public static final int etCode = 2131624245;
		public static final int female_check = 2131624735;
		public static final int female_text = 2131624736;
		public static final int fl_suspendlogoview = 2131624462;
		public static final int gameImage = 2131624251;
		public static final int game_host = 2131624688;
		public static final int game_render_view = 2131624689;
		public static final int game_result = 2131624693;
		public static final int getMessages = 2131624751;
		public static final int gp_im_notification_bg = 2131624718;
		public static final int hintContainer = 2131624077;
		public static final int hint_box_arrow = 2131624720;
		public static final int hint_box_text = 2131624719;
		public static final int hongbao_layout = 2131624552;
		public static final int icon_note_card_2 = 2131624799;
		public static final int icon_note_card_30 = 2131624804;
		public static final int icon_note_card_7 = 2131624794;
		public static final int icon_note_card_chao_zhi = 2131624805;
		public static final int id_btn_exe = 2131624141;
		public static final int id_btn_payment_default = 2131624384;
		public static final int id_spinner_payment_default = 2131624383;
		public static final int id_tv_title = 2131624139;
		public static final int id_tv_validtime = 2131624140;
		public static final int imgCode = 2131624726;
		public static final int img_account_del = 2131623974;
		public static final int male_check=0x7f0e03bd;
		public static final int male_text=0x7f0e03be;
		public static final int multi_game_bluetooth=0x7f0e03bf;
		public static final int multi_game_btn_create_game=0x7f0e03c0;
		public static final int multi_game_btn_join_game=0x7f0e03c1;
		public static final int multi_game_btn_user_info=0x7f0e03c2;
		public static final int multi_game_create_game=0x7f0e03c3;
		public static final int multi_game_exit=0x7f0e03c4;
		public static final int multi_game_game_list=0x7f0e03c5;
		public static final int multi_game_game_list_holder=0x7f0e03c6;
		public static final int multi_game_help=0x7f0e03c7;
		public static final int multi_game_online_user_list=0x7f0e03c8;
		public static final int multi_game_online_user_list_holder=0x7f0e03c9;
		public static final int multi_game_pic_create_game=0x7f0e03ca;
		public static final int multi_game_table_playing_icon=0x7f0e03cb;
		public static final int multi_game_table_playing_mask=0x7f0e03cc;
		public static final int multi_game_table_users=0x7f0e03cd;
		public static final int music_check=0x7f0e03ce;
		public static final int online_user_image=0x7f0e03cf;
		public static final int online_user_name=0x7f0e03d0;
		public static final int person_info_exit=0x7f0e03d1;
		public static final int person_info_name_edit=0x7f0e03d2;
		public static final int person_info_user_icon=0x7f0e03d3;
		public static final int player1_image=0x7f0e03d4;
		public static final int player1_lose_text=0x7f0e03d5;
		public static final int player1_name=0x7f0e03d6;
		public static final int player1_score=0x7f0e03d7;
		public static final int player1_win_text=0x7f0e03d8;
		public static final int player2_image=0x7f0e03d9;
		public static final int player2_lose_text=0x7f0e03da;
		public static final int player2_name=0x7f0e03db;
		public static final int player2_score=0x7f0e03dc;
		public static final int player2_win_text=0x7f0e03dd;
		public static final int start_screen=0x7f0e03de;
		public static final int start_screen_start=0x7f0e03df;
		public static final int user_image=0x7f0e03e0;
		public static final int user_message=0x7f0e03e1;
		public static final int user_message_image=0x7f0e03e2;
		public static final int user_name=0x7f0e03e3;
		public static final int user_send_btn_send=0x7f0e03e4;
		public static final int user_send_et_sendmessage=0x7f0e03e5;
		public static final int user_send_listview=0x7f0e03e6;
		public static final int user_talk_bubble_image_message=0x7f0e03e7;
		public static final int user_talk_bubble_text_message=0x7f0e03e8;
		public static final int version=0x7f0e03e9;
    }
	public static final class drawable {
		public static final int choose_game_btn_ap_game=0x7f0200f0;
		public static final int choose_game_btn_blue=0x7f0200f1;
		public static final int choose_game_btn_blue_pressed=0x7f0200f2;
		public static final int choose_game_btn_green=0x7f0200f3;
		public static final int choose_game_btn_green_pressed=0x7f0200f4;
		public static final int choose_game_btn_wifi_game=0x7f0200f5;
		public static final int choose_game_choose_background=0x7f0200f6;
		public static final int choose_game_exit_btn=0x7f0200f7;
		public static final int choose_game_multiple_player=0x7f0200fa;
		public static final int choose_game_single_player=0x7f0200fc;
		public static final int choose_game_text_choose_game=0x7f0200fd;
		public static final int choose_game_text_multiple_player=0x7f0200fe;
		public static final int choose_game_text_single_player=0x7f0200ff;
		public static final int dawang=0x7f020101;
		public static final int dawang_big=0x7f020102;
		public static final int dawang_header=0x7f020103;
		public static final int dk__btn_blue_normal2=0x7f020104;
		public static final int dk_account_back_selector=0x7f020105;
		public static final int dk_account_bg=0x7f020106;
		public static final int dk_account_bg_bottom=0x7f020107;
		public static final int dk_account_refreshcode_normal=0x7f020108;
		public static final int dk_account_refreshcode_pressed=0x7f020109;
		public static final int dk_adv_username_bg=0x7f02010a;
		public static final int dk_banner_close_icon_click=0x7f02010b;
		public static final int dk_banner_close_icon_normal=0x7f02010c;
		public static final int dk_bg_other_pay=0x7f02010f;
		public static final int dk_bg_progress_loading=0x7f020110;
		public static final int dk_bg_support_bank=0x7f020111;
		public static final int dk_bind_now_normal=0x7f020114;
		public static final int dk_bind_now_pressed=0x7f020115;
		public static final int dk_btn_01_normal=0x7f020116;
		public static final int dk_btn_01_pressed=0x7f020117;
		public static final int dk_btn_02_normal=0x7f020118;
		public static final int dk_btn_02_pressed=0x7f020119;
		public static final int dk_btn_auth_selector=0x7f02011a;
		public static final int dk_btn_bank_normal=0x7f02011b;
		public static final int dk_btn_bank_pressed=0x7f02011c;
		public static final int dk_btn_banner_close_selector=0x7f02011d;
		public static final int dk_btn_blue_normal=0x7f02011e;
		public static final int dk_btn_blue_pressed=0x7f02011f;
		public static final int dk_btn_blue_pressed2=0x7f020120;
		public static final int dk_btn_blue_selector=0x7f020121;
		public static final int dk_btn_confirm_quit_selector=0x7f020122;
		public static final int dk_btn_credit_unbind_normal=0x7f020123;
		public static final int dk_btn_credit_unbind_pressed=0x7f020124;
		public static final int dk_btn_dialog_cancel_normal=0x7f020125;
		public static final int dk_btn_dialog_cancel_pressed=0x7f020126;
		public static final int dk_btn_dialog_getmsg_normal=0x7f020127;
		public static final int dk_btn_dialog_getmsg_pressed=0x7f020128;
		public static final int dk_btn_download_icon_normal=0x7f020129;
		public static final int dk_btn_download_icon_pressed=0x7f02012a;
		public static final int dk_btn_download_icon_selector=0x7f02012b;
		public static final int dk_btn_download_progressbar_selector=0x7f02012c;
		public static final int dk_btn_download_progressbar_shape_green=0x7f02012d;
		public static final int dk_btn_download_shape_green=0x7f02012e;
		public static final int dk_btn_download_shape_orange=0x7f02012f;
		public static final int dk_btn_download_shape_red=0x7f020130;
		public static final int dk_btn_draw_start_selector=0x7f020131;
		public static final int dk_btn_exit_selector=0x7f020132;
		public static final int dk_btn_gray_selector=0x7f020133;
		public static final int dk_btn_pay_normal=0x7f020134;
		public static final int dk_btn_pay_pressed=0x7f020135;
		public static final int dk_btn_pointer_game_selector=0x7f020136;
		public static final int dk_btn_retryverify_selector=0x7f020137;
		public static final int dk_btn_verifyid_shape_back=0x7f020138;
		public static final int dk_bg_kubi_no_engouth=0x7f02010d;
		public static final int dk_bg_loading=0x7f02010e;
		public static final int dk_bg_tip_info=0x7f020112;
		public static final int dk_bg_white_round=0x7f020113;
		public static final int dk_clear_input_bg=0x7f020139;
		public static final int dk_clear_input_normal=0x7f02013a;
		public static final int dk_clear_input_pressed=0x7f02013b;
		public static final int dk_confirm_quit_btn_normal=0x7f02013c;
		public static final int dk_confirm_quit_btn_pressed=0x7f02013d;
		public static final int dk_dialog_round=0x7f02013e;
		public static final int dk_dialog_round_bg=0x7f02013f;
		public static final int dk_divide_line=0x7f020140;
		public static final int dk_divider=0x7f020141;
		public static final int dk_download_back_selector=0x7f020142;
		public static final int dk_draw_circle=0x7f020143;
		public static final int dk_draw_cleartext_normal=0x7f020144;
		public static final int dk_draw_cleartext_pressed=0x7f020145;
		public static final int dk_draw_cleartext_selector=0x7f020146;
		public static final int dk_draw_close=0x7f020147;
		public static final int dk_draw_close_pressed=0x7f020148;
		public static final int dk_draw_close_selector=0x7f020149;
		public static final int dk_draw_gamesolo_btn_selector=0x7f02014a;
		public static final int dk_draw_gamesolo_download_normal=0x7f02014b;
		public static final int dk_draw_gamesolo_download_pressed=0x7f02014c;
		public static final int dk_draw_historybtn_shape=0x7f02014d;
		public static final int dk_draw_historyrecord_btn_selector=0x7f02014e;
		public static final int dk_draw_icon_happy=0x7f02014f;
		public static final int dk_draw_icon_pleased=0x7f020150;
		public static final int dk_draw_icon_smileblink=0x7f020151;
		public static final int dk_draw_icon_timepassed=0x7f020152;
		public static final int dk_draw_item_historyrecord_pressed=0x7f020153;
		public static final int dk_draw_item_historyrecord_unpressed=0x7f020154;
		public static final int dk_draw_logo_bottom=0x7f020155;
		public static final int dk_draw_start=0x7f020156;
		public static final int dk_draw_start_pressed=0x7f020157;
		public static final int dk_draw_title=0x7f020158;
		public static final int dk_edittext_selector=0x7f020159;
		public static final int dk_editview_focused=0x7f02015a;
		public static final int dk_editview_normal=0x7f02015b;
		public static final int dk_editview_pay_focused=0x7f02015c;
		public static final int dk_editview_pay_normal=0x7f02015d;
		public static final int dk_exit_download_normal=0x7f02015e;
		public static final int dk_exit_download_press=0x7f02015f;
		public static final int dk_exit_download_selector=0x7f020160;
		public static final int dk_exit_new=0x7f020161;
		public static final int dk_exit_normal=0x7f020162;
		public static final int dk_exit_pressed=0x7f020163;
		public static final int dk_flipindicator_bg=0x7f020164;
		public static final int dk_get_verify_btn_selector=0x7f020165;
		public static final int dk_get_verify_normal=0x7f020166;
		public static final int dk_get_verify_pressed=0x7f020167;
		public static final int dk_h5_background=0x7f020168;
		public static final int dk_h5_icon_loading=0x7f020169;
		public static final int dk_h5_progress_loading=0x7f02016a;
		public static final int dk_h5_progress_shape=0x7f02016b;
		public static final int dk_h5_return_selector=0x7f02016c;
		public static final int dk_ic_baidu=0x7f02016d;
		public static final int dk_ic_check_kubi_normal=0x7f02016e;
		public static final int dk_ic_check_kubi_pressed=0x7f02016f;
		public static final int dk_ic_credit_card_code=0x7f020170;
		public static final int dk_ic_credit_card_date=0x7f020171;
		public static final int dk_ic_credit_card_tip=0x7f020172;
		public static final int dk_ic_dialog_close_normal=0x7f020173;
		public static final int dk_ic_dialog_close_pressed=0x7f020174;
		public static final int dk_ic_dialog_dot=0x7f020175;
		public static final int dk_ic_fold_normal=0x7f020176;
		public static final int dk_ic_fold_pressed=0x7f020177;
		public static final int dk_ic_list_unfold_off_normal=0x7f020178;
		public static final int dk_ic_list_unfold_off_pressed=0x7f020179;
		public static final int dk_ic_network_info=0x7f02017a;
		public static final int dk_ic_off_normal_2=0x7f02017b;
		public static final int dk_ic_off_pressed_2=0x7f02017c;
		public static final int dk_ic_unfold_normal=0x7f02017d;
		public static final int dk_ic_unfold_pressed=0x7f02017e;
		public static final int dk_icon_back1=0x7f02017f;
		public static final int dk_icon_back2=0x7f020180;
		public static final int dk_icon_back_selector=0x7f020181;
		public static final int dk_icon_item_arrow=0x7f020182;
		public static final int dk_icon_item_arrow_pay=0x7f020183;
		public static final int dk_image_btn_fold=0x7f020184;
		public static final int dk_image_btn_unfold=0x7f020185;
		public static final int dk_list_unfold_selector=0x7f020186;
		public static final int dk_login_no_network=0x7f020187;
		public static final int dk_login_time_out=0x7f020188;
		public static final int dk_logo_baidu=0x7f020189;
		public static final int dk_lottery1=0x7f02018a;
		public static final int dk_lottery2=0x7f02018b;
		public static final int dk_networktoast_bg=0x7f02018c;
		public static final int dk_noadult_btn_blue_selector=0x7f02018d;
		public static final int dk_noadult_icon_close1=0x7f02018e;
		public static final int dk_noadult_icon_close2=0x7f02018f;
		public static final int dk_noadult_icon_close_selector=0x7f020190;
		public static final int dk_pay_back_selector=0x7f020191;
		public static final int dk_pay_close_selector=0x7f020192;
		public static final int dk_pay_item_bottom_normal=0x7f020193;
		public static final int dk_pay_item_bottom_pressed=0x7f020194;
		public static final int dk_pay_item_mid_normal=0x7f020195;
		public static final int dk_pay_item_mid_pressed=0x7f020196;
		public static final int dk_pay_item_top_normal=0x7f020197;
		public static final int dk_pay_item_top_pressed=0x7f020198;
		public static final int dk_pay_other_button_selector=0x7f020199;
		public static final int dk_payment_btn_bank_selector=0x7f02019a;
		public static final int dk_payment_btn_close_selector_2=0x7f02019b;
		public static final int dk_payment_btn_orange_selector=0x7f02019c;
		public static final int dk_payment_btn_pay_selector=0x7f02019d;
		public static final int dk_payment_btn_retry_selector=0x7f02019e;
		public static final int dk_payment_checkbox_kubi_selector=0x7f02019f;
		public static final int dk_payment_dialog_cancel_selector=0x7f0201a0;
		public static final int dk_payment_dialog_close_selector=0x7f0201a1;
		public static final int dk_payment_dialog_dot_bg=0x7f0201a2;
		public static final int dk_payment_dialog_getmsg_selector=0x7f0201a3;
		public static final int dk_payment_dialog_unbind_selector=0x7f0201a4;
		public static final int dk_payment_edittext_selector=0x7f0201a5;
		public static final int dk_pointer_game_btn_normal=0x7f0201a6;
		public static final int dk_pointer_game_btn_pressed=0x7f0201a7;
		public static final int dk_pointer_game_recommend_bg_default=0x7f0201a8;
		public static final int dk_pop_bg=0x7f0201a9;
		public static final int dk_pop_bg2=0x7f0201aa;
		public static final int dk_pwd_see=0x7f0201ab;
		public static final int dk_pwd_unsee=0x7f0201ac;
		public static final int dk_quickpay_dialog_shutdown_selector=0x7f0201ad;
		public static final int dk_real_name_vertify_bg=0x7f0201ae;
		public static final int dk_real_name_vertify_close=0x7f0201af;
		public static final int dk_real_name_vertify_close_1=0x7f0201b0;
		public static final int dk_real_name_vertify_close_press=0x7f0201b1;
		public static final int dk_real_name_vertify_icon_tip=0x7f0201b2;
		public static final int dk_real_name_vertify_pic_bg=0x7f0201b3;
		public static final int dk_real_name_vertify_pic_title=0x7f0201b4;
		public static final int dk_real_name_vertify_star_icon=0x7f0201b5;
		public static final int dk_recommend_game_bg_default=0x7f0201b6;
		public static final int dk_red_dot=0x7f0201b7;
		public static final int dk_scrollbar_gray=0x7f0201b8;
		public static final int dk_seckill=0x7f0201b9;
		public static final int dk_selector_btn_refreshcode=0x7f0201ba;
		public static final int dk_suspend_bg=0x7f0201bb;
		public static final int dk_suspend_icon_default=0x7f0201bc;
		public static final int dk_suspend_icon_normal=0x7f0201bd;
		public static final int dk_suspend_icon_pressed=0x7f0201be;
		public static final int dk_suspension_btn_left_selector=0x7f0201bf;
		public static final int dk_suspension_btn_right_selector=0x7f0201c0;
		public static final int dk_suspension_icon_selector=0x7f0201c1;
		public static final int dk_suspension_item_bg_normal=0x7f0201c2;
		public static final int dk_suspension_item_bg_selector=0x7f0201c3;
		public static final int bdp_icon_back1=0x7f02004b;
		public static final int bdp_icon_back2=0x7f02004c;
		public static final int bdp_icon_back_normal=0x7f02004d;
		public static final int bdp_icon_back_press=0x7f02004e;
		public static final int bdp_icon_back_selector=0x7f02004f;
		public static final int bdp_icon_baifubao=0x7f020050;
		public static final int bdp_icon_circle_nor=0x7f020051;
		public static final int bdp_icon_circle_selected=0x7f020052;
		public static final int bdp_icon_close1=0x7f020053;
		public static final int bdp_icon_close2=0x7f020054;
		public static final int bdp_icon_close_selector=0x7f020055;
		public static final int bdp_icon_del1=0x7f020056;
		public static final int bdp_icon_del2=0x7f020057;
		public static final int bdp_icon_del_selector=0x7f020058;
		public static final int bdp_icon_dialog_tip=0x7f020059;
		public static final int bdp_icon_loading=0x7f02005a;
		public static final int bdp_icon_order_fail=0x7f02005b;
		public static final int bdp_icon_order_success=0x7f02005c;
		public static final int bdp_icon_pay_order_list_fail=0x7f02005d;
		public static final int bdp_icon_pay_order_list_have_more=0x7f02005e;
		public static final int bdp_icon_pay_order_list_init=0x7f02005f;
		public static final int bdp_icon_pay_order_list_success=0x7f020060;
		public static final int bdp_icon_pay_order_list_triangle=0x7f020061;
		public static final int bdp_icon_pay_result_fail=0x7f020062;
		public static final int bdp_icon_pay_result_success=0x7f020063;
		public static final int bdp_icon_qqwallet=0x7f020064;
		public static final int bdp_icon_radio_off=0x7f020065;
		public static final int bdp_icon_radio_on=0x7f020066;
		public static final int bdp_icon_refresh=0x7f020067;
		public static final int bdp_icon_refresh_pressed=0x7f020068;
		public static final int bdp_icon_text_clear1=0x7f020069;
		public static final int bdp_icon_text_clear2=0x7f02006a;
		public static final int bdp_icon_text_clear_selector=0x7f02006b;
		public static final int bdp_icon_title_off_normal=0x7f02006c;
		public static final int bdp_icon_title_off_pressed=0x7f02006d;
		public static final int bdp_icon_weixin=0x7f02006e;
		public static final int bdp_list_white_selector=0x7f02006f;
		public static final int bdp_logo_baidu=0x7f020070;
		public static final int bdp_logo_baidu_top=0x7f020071;
		public static final int bdp_order_stream_empty=0x7f020072;
		public static final int bdp_pay_bottom_bg=0x7f020073;
		public static final int bdp_pay_center_btn_big_normal=0x7f020074;
		public static final int bdp_pay_center_btn_big_pressed=0x7f020075;
		public static final int bdp_pay_center_btn_card_big_selector=0x7f020076;
		public static final int bdp_pay_center_divider=0x7f020077;
		public static final int bdp_pay_center_landscape_left_bg=0x7f020078;
		public static final int bdp_pay_dialog_exit_bg_content=0x7f020079;
		public static final int bdp_pay_dialog_exit_bg_title=0x7f02007a;
		public static final int bdp_pay_divider=0x7f02007b;
		public static final int bdp_pay_divider_h=0x7f02007c;
		public static final int bdp_pay_radio_selector=0x7f02007d;
		public static final int bdp_pay_reminder_bottom_btn=0x7f02007e;
		public static final int bdp_pay_reminder_left_btn=0x7f02007f;
		public static final int bdp_pay_reminder_right_btn=0x7f020080;
		public static final int bdp_pay_title_bg=0x7f020081;
		public static final int bdp_pay_title_btn_back_selector=0x7f020082;
		public static final int bdp_pay_title_btn_close_selector=0x7f020083;
		public static final int bdp_paycenter_bg_dialog_alert=0x7f020084;
		public static final int bdp_paycenter_ic_network_info=0x7f020085;
		public static final int bdp_progress=0x7f020086;
		public static final int bdp_progress_horizontal=0x7f020087;
		public static final int bdp_progress_loading=0x7f020088;
		public static final int bdp_progress_loading_xml=0x7f020089;
		public static final int bdp_progress_round_1=0x7f02008a;
		public static final int bdp_progress_round_10=0x7f02008b;
		public static final int bdp_progress_round_11=0x7f02008c;
		public static final int bdp_progress_round_12=0x7f02008d;
		public static final int bdp_progress_round_2=0x7f02008e;
		public static final int bdp_progress_round_3=0x7f02008f;
		public static final int bdp_progress_round_4=0x7f020090;
		public static final int bdp_progress_round_5=0x7f020091;
		public static final int bdp_progress_round_6=0x7f020092;
		public static final int bdp_progress_round_7=0x7f020093;
		public static final int bdp_progress_round_8=0x7f020094;
		public static final int bdp_progress_round_9=0x7f020095;
		public static final int bdp_refresh_btn_selector=0x7f020096;
		public static final int bdp_title_bg_web=0x7f020097;
		public static final int bdp_web_bg_bbs_menu=0x7f020098;
		public static final int bdp_web_deep_blue_progress_bar=0x7f020099;
		public static final int bdp_web_menu_bbs_backward1=0x7f02009a;
		public static final int bdp_web_menu_bbs_backward2=0x7f02009b;
		public static final int bdp_web_menu_bbs_backward_selector=0x7f02009c;
		public static final int bdp_web_menu_bbs_cancel1=0x7f02009d;
		public static final int bdp_web_menu_bbs_cancel2=0x7f02009e;
		public static final int bdp_web_menu_bbs_cancel_selector=0x7f02009f;
		public static final int bdp_web_menu_bbs_forward1=0x7f0200a0;
		public static final int bdp_web_menu_bbs_forward2=0x7f0200a1;
		public static final int bdp_web_menu_bbs_forward_selector=0x7f0200a2;
		public static final int bdp_web_menu_bbs_reload1=0x7f0200a3;
		public static final int bdp_web_menu_bbs_reload2=0x7f0200a4;
		public static final int bdp_web_menu_bbs_reload_selector=0x7f0200a5;
		public static final int bdp_web_progress_bar=0x7f0200a6;
		public static final int bdp_web_progressbar=0x7f0200a7;
		public static final int bdp_web_title_bg=0x7f0200a8;
		public static final int bdp_web_white_progress_bar=0x7f0200a9;
		public static final int bg_commit_btn=0x7f0200aa;
		public static final int bg_dialog=0x7f0200ab;
		public static final int bg_emoji_left=0x7f0200ac;
		public static final int bg_emoji_left_bottom=0x7f0200ad;
		public static final int bg_emoji_right=0x7f0200ae;
		public static final int bg_emoji_right_bottom=0x7f0200af;
		public static final int bg_goods_box=0x7f0200b0;
		public static final int bg_hint_box=0x7f0200b1;
		public static final int bg_hint_box_up_arrow=0x7f0200b2;
		public static final int bg_hint_text_header=0x7f0200b3;
		public static final int bg_real_name_vertify=0x7f0200b4;
		public static final int bg_sum=0x7f0200b5;
		public static final int bg_yellow=0x7f0200b6;
		public static final int big_black_rect=0x7f0200b7;
		public static final int big_black_rect_inset=0x7f0200b8;
		public static final int big_blue_btn=0x7f0200b9;
		public static final int big_blue_btn_down=0x7f0200ba;
		public static final int big_green_btn=0x7f0200bb;
		public static final int big_green_btn_down=0x7f0200bc;
		public static final int big_red_btn=0x7f0200bd;
		public static final int big_red_btn_down=0x7f0200be;
		public static final int black_rect=0x7f0200bf;
		public static final int blue_btn=0x7f0200c0;
		public static final int blue_btn_down=0x7f0200c1;
		public static final int bluetooth_btn=0x7f0200c2;
		public static final int bomb1=0x7f0200c3;
		public static final int bomb2=0x7f0200c4;
		public static final int bomb3=0x7f0200c5;
		public static final int bomb4=0x7f0200c6;
		public static final int bomb5=0x7f0200c7;
		public static final int bomb6=0x7f0200c8;
		public static final int bomb7=0x7f0200c9;
		public static final int bomb8=0x7f0200ca;
		public static final int bomb9=0x7f0200cb;
		public static final int bomb_f=0x7f0200cc;
		public static final int bomb_fire0=0x7f0200cd;
		public static final int bomb_fire1=0x7f0200ce;
		public static final int bomb_fire2=0x7f0200cf;
		public static final int bomb_fire3=0x7f0200d0;
		public static final int bomb_fire4=0x7f0200d1;
		public static final int bomb_fire5=0x7f0200d2;
		public static final int bomb_fire6=0x7f0200d3;
		public static final int bomb_fire7=0x7f0200d4;
		public static final int bomb_fire8=0x7f0200d5;
		public static final int bomb_fire9=0x7f0200d6;
		public static final int btn_background_pay_selector_bottom=0x7f0200d7;
		public static final int btn_background_pay_selector_middle=0x7f0200d8;
		public static final int btn_background_pay_selector_top=0x7f0200d9;
		public static final int btn_card_recharge_selector=0x7f0200da;
		public static final int btn_close_selector=0x7f0200db;
		public static final int btn_commit_land_close_selector=0x7f0200dc;
		public static final int btn_commit_por_close_selector=0x7f0200dd;
		public static final int btn_small_01_normal=0x7f0200de;
		public static final int btn_small_01_pressed=0x7f0200df;
		public static final int btn_suspendview_icon=0x7f0200e0;
		public static final int btn_tip_click_bg=0x7f0200e1;
		public static final int btn_tip_click_normal=0x7f0200e2;
		public static final int btn_tip_click_pressed=0x7f0200e3;
		public static final int btn_upgrade_close_selector=0x7f0200e4;
		public static final int button_icon_normal=0x7f0200e5;
		public static final int button_icon_pressed=0x7f0200e6;
		public static final int camera_crop_height=0x7f0200e7;
		public static final int camera_crop_width=0x7f0200e8;
		public static final int chatfrom_bg=0x7f0200e9;
		public static final int chatto_bg=0x7f0200ea;
		public static final int check=0x7f0200eb;
		public static final int check_btn_selector=0x7f0200ec;
		public static final int check_text=0x7f0200ed;
		public static final int choose_game_blue_btn=0x7f0200ee;
		public static final int choose_game_blue_btn_selector=0x7f0200ef;
		public static final int choose_game_green_btn=0x7f0200f8;
		public static final int choose_game_green_btn_selector=0x7f0200f9;
		public static final int choose_game_red_btn=0x7f0200fb;
		public static final int corner_recommand=0x7f020100;
        public static final int wallet_base_refresh_loading_small = 0x7f02035c;
        public static final int wallet_base_refresh_loading_small_img = 0x7f02035d;
        public static final int wallet_base_result_fail = 0x7f02035e;
        public static final int wallet_base_result_success = 0x7f02035f;
        public static final int wallet_base_result_success_benefit = 0x7f020360;
        public static final int wallet_base_select_bank_item_selector = 0x7f020361;
        public static final int wallet_base_service_squared_item_bg = 0x7f020362;
        public static final int wallet_base_shape_scrollbar = 0x7f020363;
        public static final int wallet_base_six_no_bg_left = 0x7f020364;
        public static final int wallet_base_six_no_bg_midle = 0x7f020365;
        public static final int wallet_base_six_no_bg_right = 0x7f020366;
        public static final int wallet_base_tab_bar_bg = 0x7f020367;
        public static final int wallet_base_title_back_selector = 0x7f020368;
        public static final int wallet_base_toast_bg = 0x7f020369;
        public static final int wifi_multi_game_text_title = 0x7f02036a;
        public static final int xiaowang = 0x7f02036b;
        public static final int xiaowang_big = 0x7f02036c;
        public static final int xiaowang_header = 0x7f02036d;
        public static final int xiaowang_tiny = 0x7f02036e;
        public static final int background=0x7f02036f;
        public static final int emoji_1=0x7f020370;
        public static final int emoji_10=0x7f020371;
        public static final int emoji_2=0x7f020372;
        public static final int emoji_3=0x7f020373;
        public static final int emoji_4=0x7f020374;
        public static final int emoji_5=0x7f020375;
        public static final int emoji_6=0x7f020376;
        public static final int emoji_7=0x7f020377;
        public static final int emoji_8=0x7f020378;
        public static final int emoji_9=0x7f020379;
        public static final int ic_launcher=0x7f02037a;
        public static final int multi_game_android_icon=0x7f02037b;
        public static final int multi_game_user_icon=0x7f02037c;
        public static final int uncheck=0x7f02037d;
	}
    public static final class dimen {
        public static final int bd_wallet_contact_name_width = 0x7f070000;
        public static final int bd_wallet_dialog_bottombutton_height = 0x7f07010c;
        public static final int bd_wallet_dialog_title_height = 0x7f07010d;
        public static final int bd_wallet_empty_view_logo_height = 0x7f07010e;
        public static final int bd_wallet_empty_view_logo_width = 0x7f07010f;
        public static final int bd_wallet_footer_height = 0x7f070110;
        public static final int bd_wallet_header_max_padding = 0x7f070111;
        public static final int bd_wallet_item_padding_left = 0x7f070112;
        public static final int bd_wallet_menu_item_margin = 0x7f070113;
        public static final int bd_wallet_menu_item_width = 0x7f070114;
        public static final int bd_wallet_pwdpay_item_height = 0x7f070115;
        public static final int bd_wallet_pwdpay_select_payment_title_height = 0x7f070116;
        public static final int bd_wallet_text_size_large = 0x7f070117;
        public static final int bd_wallet_text_size_largest = 0x7f070118;
        public static final int bd_wallet_text_size_medium = 0x7f070119;
        public static final int bd_wallet_text_size_normal = 0x7f07011a;
        public static final int bd_wallet_text_size_small = 0x7f07011b;
        public static final int bd_wallet_text_size_xsmall = 0x7f07011c;
        public static final int bd_wallet_text_size_xxxlarge = 0x7f07011d;
        public static final int bd_wallet_transfer_item_height = 0x7f07011e;
        public static final int bd_wallet_transfer_item_margin_horizontal = 0x7f07011f;
        public static final int bdp_account_activity_land_padding = 0x7f070120;
        public static final int bdp_account_welcome_top = 0x7f070121;
        public static final int bdp_dialog_width_offset = 0x7f070122;
        public static final int bdp_paycenter_credit_card_choose_margin = 0x7f070123;
        public static final int bdp_paycenter_input_edit_text_left_padding = 0x7f070124;
        public static final int bdp_paycenter_text_size_10_sp = 0x7f070125;
        public static final int bdp_paycenter_text_size_12_sp = 0x7f070126;
        public static final int bdp_paycenter_text_size_13_sp = 0x7f070127;
        public static final int bdp_paycenter_text_size_14_sp = 0x7f070128;
        public static final int bdp_paycenter_text_size_15_sp = 0x7f070129;
        public static final int bdp_paycenter_text_size_16_sp = 0x7f07012a;
        public static final int bdp_paycenter_text_size_17_sp = 0x7f07012b;
        public static final int bdp_paycenter_text_size_18_sp = 0x7f07012c;
        public static final int bdp_paycenter_text_size_20_sp = 0x7f07012d;
        public static final int bdp_paycenter_text_size_22_sp = 0x7f07012e;
        public static final int bdp_paycenter_text_size_24_sp = 0x7f07012f;
        public static final int bdp_paycenter_text_size_48_sp = 0x7f070130;
        public static final int bdp_paycenter_text_size_5_sp = 0x7f070131;
        public static final int bdp_paycenter_text_size_8_sp = 0x7f070132;
        public static final int big_card_top_mark_left_padding_1280 = 0x7f070097;
        public static final int big_card_top_mark_left_padding_1920 = 0x7f0700d2;
        public static final int big_card_top_mark_left_padding_480 = 0x7f07005d;
        public static final int big_card_top_mark_left_padding_800 = 0x7f070001;
        public static final int big_card_top_mark_top_padding_1280 = 0x7f070098;
        public static final int big_card_top_mark_top_padding_1920 = 0x7f0700d3;
        public static final int big_card_top_mark_top_padding_480 = 0x7f07005e;
        public static final int big_card_top_mark_top_padding_800 = 0x7f070002;
        public static final int big_card_top_number_left_padding_1280 = 0x7f070099;
        public static final int big_card_top_number_left_padding_1920 = 0x7f0700d4;
        public static final int big_card_top_number_left_padding_480 = 0x7f07005f;
        public static final int big_card_top_number_left_padding_800 = 0x7f070003;
        public static final int big_card_top_number_top_padding_1280 = 0x7f07009a;
        public static final int big_card_top_number_top_padding_1920 = 0x7f0700d5;
        public static final int big_card_top_number_top_padding_480 = 0x7f070060;
        public static final int big_card_top_number_top_padding_800 = 0x7f070004;
        public static final int bomb1_left_1280 = 0x7f07009b;
        public static final int bomb1_left_1920 = 0x7f0700d6;
        public static final int bomb1_left_480 = 0x7f070061;
        public static final int bomb1_left_800 = 0x7f070005;
        public static final int bomb1_top_1280 = 0x7f07009c;
        public static final int bomb1_top_1920 = 0x7f0700d7;
        public static final int bomb1_top_480 = 0x7f070062;
        public static final int bomb1_top_800 = 0x7f070006;
        public static final int bomb7_bottom_padding_1280 = 0x7f07009d;
        public static final int bomb7_bottom_padding_1920 = 0x7f0700d8;
        public static final int bomb7_bottom_padding_480 = 0x7f070063;
        public static final int bomb7_bottom_padding_800 = 0x7f070007;
        public static final int bomb7_left_padding_1280 = 0x7f07009e;
        public static final int bomb7_left_padding_1920 = 0x7f0700d9;
        public static final int bomb7_left_padding_480 = 0x7f070064;
        public static final int bomb7_left_padding_800 = 0x7f070008;
        public static final int bomb8_left_1280 = 0x7f07009f;
        public static final int bomb8_left_1920 = 0x7f0700da;
        public static final int bomb8_left_480 = 0x7f070065;
        public static final int bomb8_left_800 = 0x7f070009;
        public static final int bomb8_top_1280 = 0x7f0700a0;
        public static final int bomb8_top_1920 = 0x7f0700db;
        public static final int bomb8_top_480 = 0x7f070066;
        public static final int bomb8_top_800 = 0x7f07000a;
        public static final int bomb9_left_1280 = 0x7f0700a1;
        public static final int bomb9_left_1920 = 0x7f0700dc;
        public static final int bomb9_left_480 = 0x7f070067;
        public static final int bomb9_left_800 = 0x7f07000b;
        public static final int bomb9_top_1280 = 0x7f0700a2;
        public static final int bomb9_top_1920 = 0x7f0700dd;
        public static final int bomb9_top_480 = 0x7f070068;
        public static final int bomb9_top_800 = 0x7f07000c;
        public static final int button_text_top_padding_1280 = 0x7f0700a3;
        public static final int button_text_top_padding_1920 = 0x7f0700de;
        public static final int button_text_top_padding_480 = 0x7f070069;
        public static final int button_text_top_padding_800 = 0x7f07000d;
        public static final int choose_game_exit_btn_left_padding = 0x7f07000e;
        public static final int choose_game_exit_btn_top_padding = 0x7f07000f;
        public static final int choose_game_inner_btn_padding = 0x7f070010;
        public static final int choose_game_inner_pic_padding = 0x7f070011;
        public static final int choose_game_rect_padding = 0x7f070012;
        public static final int choose_game_screen_image_margin_top = 0x7f070013;
        public static final int ebpay_bt_height = 0x7f070133;
        public static final int ebpay_dialog_img_height = 0x7f070014;
        public static final int ebpay_dialog_img_width = 0x7f070015;
        public static final int ebpay_dialog_width = 0x7f070016;
        public static final int ebpay_dimen_20dp = 0x7f070134;
        public static final int ebpay_dimen_30dp = 0x7f070135;
        public static final int ebpay_dimen_50dp = 0x7f070136;
        public static final int ebpay_fast_max_width = 0x7f070137;
        public static final int ebpay_line_margin_10 = 0x7f070138;
        public static final int ebpay_line_margin_15 = 0x7f070139;
        public static final int ebpay_line_margin_20 = 0x7f07013a;
        public static final int ebpay_logo_height = 0x7f07013b;
        public static final int ebpay_logo_width = 0x7f07013c;
        public static final int ebpay_order_padding_bottom = 0x7f070017;
        public static final int ebpay_order_padding_top = 0x7f070018;
        public static final int ebpay_order_text_pitch = 0x7f070019;
        public static final int ebpay_result_success_benefit_height = 0x7f07013d;
        public static final int ebpay_result_success_benefit_width = 0x7f07013e;
        public static final int ebpay_text_size_12 = 0x7f07013f;
        public static final int ebpay_text_size_15 = 0x7f070140;
        public static final int ebpay_text_size_16 = 0x7f070141;
        public static final int ebpay_text_size_18 = 0x7f070142;
        public static final int ebpay_text_size_20 = 0x7f070143;
        public static final int ebpay_text_size_25 = 0x7f070144;
        public static final int ebpay_text_spacing_7sp = 0x7f070145;
        public static final int ebpay_title_heigth = 0x7f070146;
        public static final int ebpay_white_line_height = 0x7f070147;
        public static final int end_icon_top_padding_1280 = 0x7f0700a4;
        public static final int end_icon_top_padding_1920 = 0x7f0700df;
        public static final int end_icon_top_padding_480 = 0x7f07006a;
        public static final int end_icon_top_padding_800 = 0x7f07001a;
        public static final int end_text_left_padding_1280 = 0x7f0700a5;
        public static final int end_text_left_padding_1920 = 0x7f0700e0;
        public static final int end_text_left_padding_480 = 0x7f07006b;
        public static final int end_text_left_padding_800 = 0x7f07001b;
        public static final int end_text_top_padding_1280 = 0x7f0700a6;
        public static final int end_text_top_padding_1920 = 0x7f0700e1;
        public static final int end_text_top_padding_480 = 0x7f07006c;
        public static final int end_text_top_padding_800 = 0x7f07001c;
        public static final int exit_button_padding = 0x7f07001d;
        public static final int guest_icon_padding_1280 = 0x7f0700a7;
        public static final int guest_icon_padding_1920 = 0x7f0700e2;
        public static final int guest_icon_padding_480 = 0x7f07006d;
        public static final int guest_icon_padding_800 = 0x7f07001e;
        public static final int header_card_button_padding_1280 = 0x7f0700a8;
        public static final int header_card_button_padding_1920 = 0x7f0700e3;
        public static final int header_card_button_padding_480 = 0x7f07006e;
        public static final int header_card_button_padding_800 = 0x7f07001f;
        public static final int header_card_card_padding_1280 = 0x7f0700a9;
        public static final int header_card_card_padding_1920 = 0x7f0700e4;
        public static final int header_card_card_padding_480 = 0x7f07006f;
        public static final int header_card_card_padding_800 = 0x7f070020;
        public static final int header_card_top_padding_1280 = 0x7f0700aa;
        public static final int header_card_top_padding_1920 = 0x7f0700e5;
        public static final int header_card_top_padding_480 = 0x7f070070;
        public static final int header_card_top_padding_800 = 0x7f070021;
        public static final int help_dialog_width = 0x7f070022;
        public static final int host_area_height_1280 = 0x7f0700ab;
        public static final int host_area_height_1920 = 0x7f0700e6;
        public static final int host_area_height_480 = 0x7f070071;
        public static final int host_area_height_800 = 0x7f070023;
        public static final int host_button_bottom_padding_1280 = 0x7f0700ac;
        public static final int host_button_bottom_padding_1920 = 0x7f0700e7;
        public static final int host_button_bottom_padding_480 = 0x7f070072;
        public static final int host_button_bottom_padding_800 = 0x7f070024;
        public static final int host_center_btn_padding_1280 = 0x7f0700ad;
        public static final int host_center_btn_padding_1920 = 0x7f0700e8;
        public static final int host_center_btn_padding_480 = 0x7f070073;
        public static final int host_center_btn_padding_800 = 0x7f070025;
        public static final int host_hand_card_largest_width_1280 = 0x7f0700ae;
        public static final int host_hand_card_largest_width_1920 = 0x7f0700e9;
        public static final int host_hand_card_largest_width_480 = 0x7f070074;
        public static final int host_hand_card_largest_width_800 = 0x7f070026;
        public static final int host_hand_card_left_padding_1280 = 0x7f0700af;
        public static final int host_hand_card_left_padding_1920 = 0x7f0700ea;
        public static final int host_hand_card_left_padding_480 = 0x7f070075;
        public static final int host_hand_card_left_padding_800 = 0x7f070027;
        public static final int host_hand_card_selected_padding_1280 = 0x7f0700b0;
        public static final int host_hand_card_selected_padding_1920 = 0x7f0700eb;
        public static final int host_hand_card_selected_padding_480 = 0x7f070076;
        public static final int host_hand_card_selected_padding_800 = 0x7f070028;
        public static final int host_icon_bottom_padding_1280 = 0x7f0700b1;
        public static final int host_icon_bottom_padding_1920 = 0x7f0700ec;
        public static final int host_icon_bottom_padding_480 = 0x7f070077;
        public static final int host_icon_bottom_padding_800 = 0x7f070029;
        public static final int host_pass_card_btn_left_padding_1280 = 0x7f0700b2;
        public static final int host_pass_card_btn_left_padding_1920 = 0x7f0700ed;
        public static final int host_pass_card_btn_left_padding_480 = 0x7f070078;
        public static final int host_pass_card_btn_left_padding_800 = 0x7f07002a;
        public static final int host_send_card_btn_right_padding_1280 = 0x7f0700b3;
        public static final int host_send_card_btn_right_padding_1920 = 0x7f0700ee;
        public static final int host_send_card_btn_right_padding_480 = 0x7f070079;
        public static final int host_send_card_btn_right_padding_800 = 0x7f07002b;
        public static final int image_content_top_margin = 0x7f07002c;
        public static final int main_btn_right_padding_1280 = 0x7f0700b4;
        public static final int main_btn_right_padding_1920 = 0x7f0700ef;
        public static final int main_btn_right_padding_480 = 0x7f07007a;
        public static final int main_btn_right_padding_800 = 0x7f07002d;
        public static final int main_btn_vertical_interval_1280 = 0x7f0700b5;
        public static final int main_btn_vertical_interval_1920 = 0x7f0700f0;
        public static final int main_btn_vertical_interval_480 = 0x7f07007b;
        public static final int main_btn_vertical_interval_800 = 0x7f07002e;
        public static final int missile_bottom_padding_1280 = 0x7f0700b6;
        public static final int missile_bottom_padding_1920 = 0x7f0700f1;
        public static final int missile_bottom_padding_480 = 0x7f07007c;
        public static final int missile_bottom_padding_800 = 0x7f07002f;
        public static final int multi_game_screen_left_padding = 0x7f070030;
        public static final int multi_game_screen_right_padding = 0x7f070031;
        public static final int multi_game_user_area_height = 0x7f070032;
        public static final int multi_game_user_rect_padding = 0x7f070033;
        public static final int multi_help_content_font = 0x7f07005a;
        public static final int multi_help_dialog_width = 0x7f070034;
        public static final int multi_help_title_font = 0x7f07005b;
        public static final int multi_user_game_user_area_margin_bottom = 0x7f070035;
        public static final int note_card_time_text_size_1280 = 0x7f0700b7;
        public static final int note_card_time_text_size_1920 = 0x7f0700f2;
        public static final int note_card_time_text_size_480 = 0x7f07007d;
        public static final int note_card_time_text_size_800 = 0x7f070036;
        public static final int notification_bar_height = 0x7f070148;
        public static final int online_user_empty_view_width = 0x7f0700b8;
        public static final int online_user_image_view_margin_top = 0x7f070037;
        public static final int online_user_name_font = 0x7f070038;
        public static final int plane_tail_left_padding_1280 = 0x7f0700b9;
        public static final int plane_tail_left_padding_1920 = 0x7f0700f3;
        public static final int plane_tail_left_padding_480 = 0x7f07007e;
        public static final int plane_tail_left_padding_800 = 0x7f070039;
        public static final int plane_tail_top_padding_1280 = 0x7f0700ba;
        public static final int plane_tail_top_padding_1920 = 0x7f0700f4;
        public static final int plane_tail_top_padding_480 = 0x7f07007f;
        public static final int plane_tail_top_padding_800 = 0x7f07003a;
        public static final int plane_top_1280 = 0x7f0700bb;
        public static final int plane_top_1920 = 0x7f0700f5;
        public static final int plane_top_480 = 0x7f070080;
        public static final int plane_top_800 = 0x7f07003b;
        public static final int player1_hand_card_left_padding_1280 = 0x7f0700bc;
        public static final int player1_hand_card_left_padding_1920 = 0x7f0700f6;
        public static final int player1_hand_card_left_padding_480 = 0x7f070081;
        public static final int player1_hand_card_left_padding_800 = 0x7f07003c;
        public static final int player1_hand_card_top_padding_1280 = 0x7f0700bd;
        public static final int player1_hand_card_top_padding_1920 = 0x7f0700f7;
        public static final int player1_hand_card_top_padding_480 = 0x7f070082;
        public static final int player1_hand_card_top_padding_800 = 0x7f07003d;
        public static final int player1_out_card_left_padding_1280 = 0x7f0700be;
        public static final int player1_out_card_left_padding_1920 = 0x7f0700f8;
        public static final int player1_out_card_left_padding_480 = 0x7f070083;
        public static final int player1_out_card_left_padding_800 = 0x7f07003e;
        public static final int player1_out_card_top_padding_1280 = 0x7f0700bf;
        public static final int player1_out_card_top_padding_1920 = 0x7f0700f9;
        public static final int player1_out_card_top_padding_480 = 0x7f070084;
        public static final int player1_out_card_top_padding_800 = 0x7f07003f;
        public static final int player_hand_card_show_height_1280 = 0x7f0700c0;
        public static final int player_hand_card_show_height_1920 = 0x7f0700fa;
        public static final int player_hand_card_show_height_480 = 0x7f070085;
        public static final int player_hand_card_show_height_800 = 0x7f070040;
        public static final int player_name_width_1280 = 0x7f0700c1;
        public static final int player_name_width_1920 = 0x7f0700fb;
        public static final int player_name_width_480 = 0x7f070086;
        public static final int player_name_width_800 = 0x7f070041;
        public static final int player_status_text_left_padding_1280 = 0x7f0700c2;
        public static final int player_status_text_left_padding_1920 = 0x7f0700fc;
        public static final int player_status_text_left_padding_480 = 0x7f070087;
        public static final int player_status_text_left_padding_800 = 0x7f070042;
        public static final int player_talk_bubble_top_padding_800 = 0x7f070043;
        public static final int ready_icon_left_padding_1280 = 0x7f0700c3;
        public static final int ready_icon_left_padding_1920 = 0x7f0700fd;
        public static final int ready_icon_left_padding_480 = 0x7f070088;
        public static final int ready_icon_left_padding_800 = 0x7f070044;
        public static final int sapi_default_margin = 0x7f070149;
        public static final int sapi_default_padding = 0x7f07014a;
        public static final int sapi_double_padding = 0x7f07014b;
        public static final int sapi_input_text_height = 0x7f07014c;
        public static final int sapi_input_text_size = 0x7f07014d;
        public static final int sapi_triple_margin = 0x7f07014e;
        public static final int security_text_margin_top = 0x7f070045;
        public static final int security_text_padding_btm = 0x7f070046;
        public static final int seekbar_padding = 0x7f070047;
        public static final int seekbar_stroke_width = 0x7f07005c;
        public static final int seekbark_stroke_width = 0x7f070048;
        public static final int setting_panel_width = 0x7f070049;
        public static final int small_card_show_width_1280 = 0x7f0700c4;
        public static final int small_card_show_width_1920 = 0x7f0700fe;
        public static final int small_card_show_width_480 = 0x7f070089;
        public static final int small_card_show_width_800 = 0x7f07004a;
        public static final int small_card_top_mark_left_padding_1280 = 0x7f0700c5;
        public static final int small_card_top_mark_left_padding_1920 = 0x7f0700ff;
        public static final int small_card_top_mark_left_padding_480 = 0x7f07008a;
        public static final int small_card_top_mark_left_padding_800 = 0x7f07004b;
        public static final int small_card_top_mark_top_padding_1280 = 0x7f0700c6;
        public static final int small_card_top_mark_top_padding_1920 = 0x7f070100;
        public static final int small_card_top_mark_top_padding_480 = 0x7f07008b;
        public static final int small_card_top_mark_top_padding_800 = 0x7f07004c;
        public static final int small_card_top_number_left_padding_1280 = 0x7f0700c7;
        public static final int small_card_top_number_left_padding_1920 = 0x7f070101;
        public static final int small_card_top_number_left_padding_480 = 0x7f07008c;
        public static final int small_card_top_number_left_padding_800 = 0x7f07004d;
        public static final int small_card_top_number_top_padding_1280 = 0x7f0700c8;
        public static final int small_card_top_number_top_padding_1920 = 0x7f070102;
        public static final int small_card_top_number_top_padding_480 = 0x7f07008d;
        public static final int small_card_top_number_top_padding_800 = 0x7f07004e;
        public static final int status_text_size_1280 = 0x7f0700c9;
        public static final int status_text_size_1920 = 0x7f070103;
        public static final int status_text_size_480 = 0x7f07008e;
        public static final int status_text_size_800 = 0x7f07004f;
        public static final int time_rect_padding_1280 = 0x7f0700ca;
        public static final int time_rect_padding_1920 = 0x7f070104;
        public static final int time_rect_padding_480 = 0x7f07008f;
        public static final int time_rect_padding_800 = 0x7f070050;
        public static final int tiny_card_show_width_1280 = 0x7f0700cb;
        public static final int tiny_card_show_width_1920 = 0x7f070105;
        public static final int tiny_card_show_width_480 = 0x7f070090;
        public static final int tiny_card_show_width_800 = 0x7f070051;
        public static final int tiny_card_top_mark_left_padding_1280 = 0x7f0700cc;
        public static final int tiny_card_top_mark_left_padding_1920 = 0x7f070106;
        public static final int tiny_card_top_mark_left_padding_480 = 0x7f070091;
        public static final int tiny_card_top_mark_left_padding_800 = 0x7f070052;
        public static final int tiny_card_top_mark_top_padding_1280 = 0x7f0700cd;
        public static final int tiny_card_top_mark_top_padding_1920 = 0x7f070107;
        public static final int tiny_card_top_mark_top_padding_480 = 0x7f070092;
        public static final int tiny_card_top_mark_top_padding_800 = 0x7f070053;
        public static final int tiny_card_top_number_left_padding_1280 = 0x7f0700ce;
        public static final int tiny_card_top_number_left_padding_1920 = 0x7f070108;
        public static final int tiny_card_top_number_left_padding_480 = 0x7f070093;
        public static final int tiny_card_top_number_left_padding_800 = 0x7f070054;
        public static final int tiny_card_top_number_top_padding_1280 = 0x7f0700cf;
        public static final int tiny_card_top_number_top_padding_1920 = 0x7f070109;
        public static final int tiny_card_top_number_top_padding_480 = 0x7f070094;
        public static final int tiny_card_top_number_top_padding_800 = 0x7f070055;
        public static final int user_icon_size_1280 = 0x7f0700d0;
        public static final int user_icon_size_1920 = 0x7f07010a;
        public static final int user_icon_size_480 = 0x7f070095;
        public static final int user_icon_size_800 = 0x7f070056;
        public static final int user_rect_interval_padding = 0x7f070057;
        public static final int user_rect_left_right_padding = 0x7f070058;
        public static final int wifl_logo_padding_1280 = 0x7f0700d1;
        public static final int wifl_logo_padding_1920 = 0x7f07010b;
        public static final int wifl_logo_padding_480 = 0x7f070096;
        public static final int wifl_logo_padding_800 = 0x7f070059;
    }
	public static final class color {
		public static final int background_tab_pressed=0x7f0b0000;
		public static final int bd_wallet_black=0x7f0b0001;
		public static final int bd_wallet_black3=0x7f0b0002;
		public static final int bd_wallet_blue=0x7f0b0003;
		public static final int bd_wallet_blue_sectips=0x7f0b0004;
		public static final int bd_wallet_circle_blue=0x7f0b0005;
		public static final int bd_wallet_circle_gray=0x7f0b0006;
		public static final int bd_wallet_dialog_bg=0x7f0b0007;
		public static final int bd_wallet_dialog_btndisable=0x7f0b0008;
		public static final int bd_wallet_dialog_btnpress_bg=0x7f0b0009;
		public static final int bd_wallet_dialog_contenttext=0x7f0b000a;
		public static final int bd_wallet_dialog_lineblue=0x7f0b000b;
		public static final int bd_wallet_dialog_linegray=0x7f0b000c;
		public static final int bd_wallet_dialog_titletext=0x7f0b000d;
		public static final int bd_wallet_discount_normal=0x7f0b000e;
		public static final int bd_wallet_discount_selected=0x7f0b000f;
		public static final int bd_wallet_fp_text_error=0x7f0b0010;
		public static final int bd_wallet_fp_text_white=0x7f0b0011;
		public static final int bd_wallet_gray=0x7f0b0012;
		public static final int bd_wallet_item_bg_blue=0x7f0b0013;
		public static final int bd_wallet_item_bg_blue_hover=0x7f0b0014;
		public static final int bd_wallet_listitem_bg_grey2=0x7f0b0015;
		public static final int bd_wallet_login_light_gray=0x7f0b0016;
		public static final int bd_wallet_pwdpay_light_gray=0x7f0b0017;
		public static final int bd_wallet_pwdpay_text_before_channel=0x7f0b0018;
		public static final int bd_wallet_pwdpay_text_blue=0x7f0b0019;
		public static final int bd_wallet_pwdpay_title_bg=0x7f0b001a;
		public static final int bd_wallet_text_e4e4e4=0x7f0b001b;
		public static final int bd_wallet_text_gray=0x7f0b001c;
		public static final int bd_wallet_text_gray2=0x7f0b001d;
		public static final int bd_wallet_text_press_bg_color=0x7f0b001e;
		public static final int bd_wallet_white=0x7f0b001f;
		public static final int bdp_bg=0x7f0b0020;
		public static final int bdp_black=0x7f0b0021;
		public static final int bdp_black_hint=0x7f0b0022;
		public static final int bdp_black_light=0x7f0b0023;
		public static final int bdp_black_normal=0x7f0b0024;
		public static final int bdp_blue=0x7f0b0025;
		public static final int bdp_color_bold_color=0x7f0b0026;
		public static final int bdp_color_bottom_divider=0x7f0b0027;
		public static final int bdp_color_dialog_divider=0x7f0b0028;
		public static final int bdp_color_ff3300=0x7f0b0029;
		public static final int bdp_color_gray_background=0x7f0b002a;
		public static final int bdp_color_green=0x7f0b002b;
		public static final int bdp_color_orange=0x7f0b002c;
		public static final int bdp_color_red=0x7f0b002d;
		public static final int bdp_color_text_hint=0x7f0b002e;
		public static final int bdp_color_tips_background=0x7f0b002f;
		public static final int bdp_color_title_divider=0x7f0b0030;
		public static final int bdp_deep_blue=0x7f0b0031;
		public static final int bdp_transparent=0x7f0b0032;
		public static final int bdp_white=0x7f0b0033;
		public static final int dk_chess_rankdate_text_color=0x7f0b0034;
		public static final int dk_color_000000=0x7f0b0035;
		public static final int dk_color_0066cc=0x7f0b0036;
		public static final int dk_color_217ac7=0x7f0b0037;
		public static final int dk_color_222222=0x7f0b0038;
		public static final int dk_color_2472d2=0x7f0b0039;
		public static final int dk_color_297bf6=0x7f0b003a;
		public static final int dk_color_297bfb=0x7f0b003b;
		public static final int dk_color_333333=0x7f0b003c;
		public static final int dk_color_427acd=0x7f0b003d;
		public static final int dk_color_555555=0x7f0b003e;
		public static final int dk_color_61B11F=0x7f0b003f;
		public static final int dk_color_666666=0x7f0b0040;
		public static final int dk_color_838383=0x7f0b0041;
		public static final int dk_color_888888=0x7f0b0042;
		public static final int dk_color_999999=0x7f0b0043;
		public static final int dk_color_9dc4ff=0x7f0b0044;
		public static final int dk_color_CEF6FE=0x7f0b0045;
		public static final int dk_color_aaaaaa=0x7f0b0046;
		public static final int dk_color_bbbbbb=0x7f0b0047;
		public static final int dk_color_cde2ff=0x7f0b0048;
		public static final int dk_color_d0d0d0=0x7f0b0049;
		public static final int dk_color_eeeeee=0x7f0b004a;
		public static final int dk_color_f0f0f0=0x7f0b004b;
		public static final int dk_color_f4f4f4=0x7f0b004c;
		public static final int dk_color_f96246=0x7f0b004d;
		public static final int dk_color_fd711d=0x7f0b004e;
		public static final int dk_color_ff3300=0x7f0b004f;
		public static final int dk_color_ff6e04=0x7f0b0050;
		public static final int dk_color_ffffff=0x7f0b0051;
		public static final int dk_color_link_parents_normal=0x7f0b0052;
		public static final int dk_dark_gray=0x7f0b0053;
		public static final int dk_deep_gray=0x7f0b0054;
		public static final int dk_gamesdk_gray=0x7f0b0055;
		public static final int dk_gamesdk_white=0x7f0b0056;
		public static final int dk_networktoast_bg=0x7f0b0057;
		public static final int dk_transparent=0x7f0b0058;
		public static final int ebpay_black=0x7f0b0059;
		public static final int ebpay_black_transparent=0x7f0b005a;
		public static final int ebpay_blue=0x7f0b005b;
		public static final int ebpay_gray=0x7f0b005c;
		public static final int ebpay_gray2=0x7f0b005d;
		public static final int ebpay_gray3=0x7f0b005e;
		public static final int ebpay_gray4=0x7f0b005f;
		public static final int ebpay_gray_disable=0x7f0b0060;
		public static final int ebpay_gray_pressed=0x7f0b0061;
		public static final int ebpay_list_ffe09f=0x7f0b0062;
		public static final int ebpay_login_btn_pressed=0x7f0b0063;
		public static final int ebpay_red=0x7f0b0064;
		public static final int ebpay_scroll_bar=0x7f0b0065;
		public static final int ebpay_text_333=0x7f0b0066;
		public static final int ebpay_text_blue=0x7f0b0067;
		public static final int ebpay_text_blue2=0x7f0b0068;
		public static final int ebpay_text_blue3=0x7f0b0069;
		public static final int ebpay_text_gray=0x7f0b006a;
		public static final int ebpay_text_hint=0x7f0b006b;
		public static final int ebpay_text_link_hover=0x7f0b006c;
		public static final int ebpay_text_link_nomal=0x7f0b006d;
		public static final int ebpay_text_normal=0x7f0b006e;
		public static final int ebpay_text_orange=0x7f0b006f;
		public static final int ebpay_text_orange1=0x7f0b0070;
		public static final int ebpay_text_red=0x7f0b0071;
		public static final int ebpay_title_bg=0x7f0b0072;
		public static final int ebpay_toast_bg=0x7f0b0073;
		public static final int ebpay_translucence_color=0x7f0b0074;
		public static final int ebpay_transparent=0x7f0b0075;
		public static final int ebpay_white=0x7f0b0076;
		public static final int game_result_negative_score=0x7f0b0077;
		public static final int game_result_positive_score=0x7f0b0078;
		public static final int gc_black=0x7f0b0079;
		public static final int gc_gray=0x7f0b007a;
		public static final int gc_green=0x7f0b007b;
		public static final int gc_light_green=0x7f0b007c;
		public static final int gc_white=0x7f0b007d;
		public static final int light_gray_header_color=0x7f0b007e;
		public static final int login_unclickable=0x7f0b007f;
		public static final int pop_item_bg_normal=0x7f0b0080;
		public static final int pop_item_bg_pressed=0x7f0b0081;
		public static final int sapi_tip_text_color=0x7f0b0082;
		public static final int tb_munion_item_force=0x7f0b0083;
		public static final int transparent_color=0x7f0b0084;
		public static final int transparent_color_dark=0x7f0b0085;
		public static final int wallet_base_6c=0x7f0b0086;
		public static final int wallet_base_blue=0x7f0b0087;
		public static final int wallet_base_text_blue=0x7f0b0088;
		public static final int wallet_base_window_bg=0x7f0b0089;
		public static final int wallet_base_click_text_color=0x7f0b008a;
		public static final int wallet_base_dialog_btntext_color_selector=0x7f0b008b;
	}
	public static final class bool {
		public static final int bd_wallet_switch_global_debug=0x7f0a0000;
	}
	public static final class attr {
        public static final int bottom=0x7f010011;
		public static final int drawable_id=0x7f010014;
		public static final int height=0x7f010013;
		public static final int img=0x7f01000d;
		public static final int left=0x7f01000e;
		public static final int name=0x7f01000c;
		public static final int pstsDividerColor=0x7f010002;
		public static final int pstsDividerPadding=0x7f010005;
		public static final int pstsIndicatorColor=0x7f010000;
		public static final int pstsIndicatorHeight=0x7f010003;
		public static final int pstsScrollOffset=0x7f010007;
		public static final int pstsShouldExpand=0x7f010009;
		public static final int pstsTabBackground=0x7f010008;
		public static final int pstsTabPaddingLeftRight=0x7f010006;
		public static final int pstsTextAllCaps=0x7f01000a;
		public static final int pstsUnderlineColor=0x7f010001;
		public static final int pstsUnderlineHeight=0x7f010004;
		public static final int right=0x7f01000f;
		public static final int selectedTabTextColor=0x7f01000b;
		public static final int top=0x7f010010;
		public static final int width=0x7f010012;
	}
	public static final class anim {
		public static final int dk_lottery_anim=0x7f040000;
		public static final int ebpay_slide_from_left=0x7f040001;
		public static final int ebpay_slide_from_right=0x7f040002;
		public static final int ebpay_slide_to_left=0x7f040003;
		public static final int ebpay_slide_to_right=0x7f040004;
		public static final int screen_slide_in_from_left=0x7f040005;
		public static final int screen_slide_in_from_right=0x7f040006;
		public static final int screen_slide_out_to_left=0x7f040007;
		public static final int screen_slide_out_to_right=0x7f040008;
		public static final int slide_from_top=0x7f040009;
		public static final int wallet_base_dismiss_dialog_anim=0x7f04000a;
		public static final int wallet_base_show_dialog_anim=0x7f04000b;
		public static final int wallet_base_slide_from_left=0x7f04000c;
		public static final int wallet_base_slide_from_right=0x7f04000d;
		public static final int wallet_base_slide_to_left=0x7f04000e;
		public static final int wallet_base_slide_to_right=0x7f04000f;
		public static final int window_fade_in=0x7f040010;
		public static final int window_fade_out=0x7f040011;
	}
}
