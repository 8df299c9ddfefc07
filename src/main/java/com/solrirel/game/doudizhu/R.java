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
    }
}
