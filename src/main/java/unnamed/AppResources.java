/*
 * Maps symbolic names to the int resource identifiers that Android APIs take, with one nested
 * holder class per resource kind: animations, attributes, colors, a dimension, drawables, view
 * ids, layouts, mipmaps, a string, styles, styleable index tables and XML files. Callers read a
 * field such as AppResources.Layout.activity_main and pass the int to a platform call, which
 * resolves it against the packaged resource table; nothing here performs a lookup. Every field is
 * a public static int or int array without the final modifier, so each read happens at run time
 * and none of them can serve as a switch case label. Attr and Styleable describe the same
 * attribute set from two sides, one by id and one by slot, and must be edited together.
 */
package unnamed;

/**
 * Holds no state or behaviour of its own and only namespaces the nested holders, so a reference
 * always reads AppResources.Kind.name. In every holder except Styleable, the values share a fixed
 * upper half per kind: every Anim value begins 0x7f01, every Attr value 0x7f03, every Id value
 * 0x7f08 and every Layout value 0x7f0b. A number pasted into the wrong holder therefore stands out
 * by its prefix, and a lookup that expects one kind but receives another fails only at run time.
 */
public final class AppResources {
    /**
     * Animation resource ids, for calls that take one such as
     * AnimationUtils.loadAnimation(Context, int) or Activity.overridePendingTransition(int, int).
     * The values ascend with field order but are not contiguous: 0x7f01000c to 0x7f010011, then
     * 0x7f010022 and 0x7f010023, then 0x7f010036 to 0x7f01003b. Always read an id from its own
     * field and never compute it by adding an offset to a neighbouring field.
     */
    public static final class Anim {
        /**
         * Because this field is not final, it is not a constant expression. javac does not inline
         * it into callers, and a switch with case AppResources.Anim.anim_enter will not compile,
         * so compare with == in an if chain instead. The same applies to every int field and every
         * index field in this file, and any code that writes to a field changes what all later
         * readers get.
         */
        public static int anim_enter = 0x7f01000c;
        public static int anim_exit = 0x7f01000d;
        /**
         * Names here come in enter/exit and in/out pairs at adjacent values, for example
         * back_enter 0x7f01000e and back_exit 0x7f01000f, or bottom_in 0x7f010010 and bottom_out
         * 0x7f010011. overridePendingTransition takes the id for the incoming screen first and the
         * outgoing screen second, so swapping a pair's arguments swaps which screen runs which
         * animation.
         */
        public static int back_enter = 0x7f01000e;
        public static int back_exit = 0x7f01000f;
        public static int bottom_in = 0x7f010010;
        public static int bottom_out = 0x7f010011;
        /**
         * Sharing a name stem with Style.DownloadConfirmDialogAnimationRight,
         * Layout.download_confirm_dialog and the Id download_confirm_* fields creates no link in
         * this file. Each one is an independent int in a different holder, so renaming or
         * renumbering one changes none of the others, and none of them can stand in for another.
         */
        public static int download_confirm_dialog_slide_right_in = 0x7f010022;
        public static int download_confirm_dialog_slide_up = 0x7f010023;
        public static int paybuttonanim = 0x7f010036;
        public static int pop_top_enter_anim = 0x7f010037;
        public static int pop_top_exit_anim = 0x7f010038;
        public static int rotate_anim = 0x7f010039;
        public static int vf_anim_in = 0x7f01003a;
        public static int vf_anim_out = 0x7f01003b;

        /**
         * The private constructor keeps the holder from being instantiated. The class has only
         * static fields, so an instance would carry nothing, and every access goes through the
         * class name.
         */
        private Anim() {}
    }

    /**
     * Ids of the custom attributes read through Styleable.BubbleSeekBar. They form one contiguous
     * run from 0x7f0300a2 to 0x7f0300c3, 34 values in field order. Styleable.BubbleSeekBar repeats
     * these same numbers as literals instead of referencing these fields. If a value here is
     * edited without the matching array entry, or the other way round, the TypedArray slot for
     * that attribute quietly reads a different attribute or nothing.
     */
    public static final class Attr {
        /**
         * Worked mapping between the two holders: for n from 1 to 34, Styleable slot n holds
         * 0x7f0300a1 + n. So bsb_always_show_bubble at 0x7f0300a2 sits in slot 1, matching
         * Styleable.BubbleSeekBar_bsb_always_show_bubble = 1, and bsb_bubble_color at 0x7f0300a6
         * sits in slot 5.
         */
        public static int bsb_always_show_bubble = 0x7f0300a2;
        public static int bsb_always_show_bubble_delay = 0x7f0300a3;
        public static int bsb_anim_duration = 0x7f0300a4;
        public static int bsb_auto_adjust_section_mark = 0x7f0300a5;
        public static int bsb_bubble_color = 0x7f0300a6;
        public static int bsb_bubble_text_color = 0x7f0300a7;
        public static int bsb_bubble_text_size = 0x7f0300a8;
        public static int bsb_hide_bubble = 0x7f0300a9;
        public static int bsb_is_float_type = 0x7f0300aa;
        /**
         * Order here follows the name, not the meaning: bsb_max at 0x7f0300ab comes before bsb_min
         * at 0x7f0300ac. Styleable index 10 is therefore the maximum and index 11 the minimum, and
         * code that reads a range by slot number must not assume the lower bound comes first.
         */
        public static int bsb_max = 0x7f0300ab;
        public static int bsb_min = 0x7f0300ac;
        public static int bsb_progress = 0x7f0300ad;
        public static int bsb_rtl = 0x7f0300ae;
        public static int bsb_second_track_color = 0x7f0300af;
        public static int bsb_second_track_size = 0x7f0300b0;
        public static int bsb_section_count = 0x7f0300b1;
        public static int bsb_section_text_color = 0x7f0300b2;
        public static int bsb_section_text_interval = 0x7f0300b3;
        public static int bsb_section_text_position = 0x7f0300b4;
        public static int bsb_section_text_size = 0x7f0300b5;
        public static int bsb_seek_by_section = 0x7f0300b6;
        public static int bsb_seek_step_section = 0x7f0300b7;
        public static int bsb_show_progress_in_float = 0x7f0300b8;
        public static int bsb_show_section_mark = 0x7f0300b9;
        public static int bsb_show_section_text = 0x7f0300ba;
        public static int bsb_show_thumb_text = 0x7f0300bb;
        public static int bsb_thumb_color = 0x7f0300bc;
        public static int bsb_thumb_radius = 0x7f0300bd;
        /**
         * The longer name sorts directly after bsb_thumb_radius and takes the next value,
         * 0x7f0300be after 0x7f0300bd. The matching Styleable indices are 28 and 29, so reading
         * the dragging radius with index 28 silently returns the plain radius instead.
         */
        public static int bsb_thumb_radius_on_dragging = 0x7f0300be;
        public static int bsb_thumb_text_color = 0x7f0300bf;
        public static int bsb_thumb_text_size = 0x7f0300c0;
        public static int bsb_touch_to_seek = 0x7f0300c1;
        public static int bsb_track_color = 0x7f0300c2;
        /**
         * Last of the run. 0x7f0300c3 - 0x7f0300a2 + 1 = 34 values, one per Styleable index from 1
         * to 34. Together with android:enabled at index 0, this gives the 35-element
         * Styleable.BubbleSeekBar array.
         */
        public static int bsb_track_size = 0x7f0300c3;

        private Attr() {}
    }

    /**
     * Color resource ids, resolved with Context.getColor(int) for a single color or
     * Context.getColorStateList(int) for an entry defined as a state list. The int stored here is
     * the id, not an ARGB value. Passing it straight to a setter that expects a color, such as
     * TextView.setTextColor(int) or View.setBackgroundColor(int), compiles and runs but paints an
     * unrelated color instead of failing, so resolve it first or use a setter that takes a
     * resource id.
     */
    public static final class Color2 {
        public static int alpha_white_70 = 0x7f05001c;
        public static int black = 0x7f050029;
        public static int cccccc = 0x7f050036;
        public static int dlg_btn = 0x7f050066;
        public static int ff7f000000 = 0x7f050080;
        public static int jzwg_color_selector = 0x7f05008a;
        public static int launcher_color_selector = 0x7f05008b;
        /**
         * The jump from 0x7f05008b for launcher_color_selector to 0x7f0502c6 here shows that
         * adjacent fields in this holder can be hundreds of values apart. Treat each field as an
         * opaque handle, never as an index into a range.
         */
        public static int mf_color_selector = 0x7f0502c6;
        public static int pop_shipin_color_selector = 0x7f05033e;
        public static int purple_200 = 0x7f050349;
        public static int purple_500 = 0x7f05034a;
        public static int purple_700 = 0x7f05034b;
        public static int start_bg = 0x7f050353;
        public static int teal_200 = 0x7f05035a;
        public static int teal_700 = 0x7f05035b;
        public static int textDark = 0x7f05035c;
        public static int vip_text_selected = 0x7f050365;
        public static int vip_text_unselected = 0x7f050366;
        public static int white = 0x7f050367;

        /**
         * Unlike AppResources itself, which gets the implicit public constructor, this holder
         * cannot be constructed from outside.
         */
        private Color2() {}
    }

    /**
     * The only dimension id. The int is an id, not a size: resolve it through Resources to get
     * pixels for the current display density.
     */
    public static final class Dimen {
        /**
         * Resources.getDimensionPixelSize(int) rounds to the nearest whole pixel and returns at
         * least 1 for a non-zero size, while getDimensionPixelOffset(int) truncates. A dimension
         * that resolves to 10.5 px therefore gives 11 from the first call and 10 from the second,
         * and getDimension(int) returns the float 10.5 unchanged.
         */
        public static int spacing_medium = 0x7f060335;

        private Dimen() {}
    }

    /**
     * Drawable ids, usable with Context.getDrawable(int), View.setBackgroundResource(int) or
     * ImageView.setImageResource(int). The values ascend in field order from 0x7f070078 to
     * 0x7f07027a with gaps, for example 0x7f070078 to 0x7f07007b. Drawable2 and Mipmap are
     * separate id spaces: an image listed under Mipmap is reached only through that holder, even
     * though both load through the same drawable calls.
     */
    public static final class Drawable2 {
        public static int add_selector = 0x7f070078;
        public static int best_wellcom_bg = 0x7f07007b;
        public static int bg_start = 0x7f07007c;
        public static int blue_openvip_bg = 0x7f07007d;
        public static int btn_open_permission = 0x7f070082;
        public static int btn_open_permission2 = 0x7f070083;
        public static int circle_white_bg = 0x7f070088;
        public static int cover_selector = 0x7f070089;
        public static int dialog_shap_bg = 0x7f070090;
        public static int dlg_left_full_shap_bg = 0x7f070091;
        public static int dlg_left_half_shap_bg = 0x7f070092;
        public static int dlg_right_full_shap_bg = 0x7f070093;
        public static int dlg_right_full_shap_white_bg = 0x7f070094;
        public static int dlg_right_half_shap_bg = 0x7f070095;
        public static int dlg_right_half_shap_white_bg = 0x7f070096;
        public static int download_confirm_background_confirm = 0x7f070097;
        public static int download_confirm_background_landscape = 0x7f070098;
        public static int download_confirm_background_portrait = 0x7f070099;
        public static int fbl_bg = 0x7f07009a;
        public static int fbl_pop_bg = 0x7f07009b;
        public static int gradient_vip_bg = 0x7f07009c;
        public static int green_dot_bg = 0x7f07009d;
        public static int home_bottom_bg = 0x7f07009e;
        public static int home_export_bg = 0x7f07009f;
        public static int home_tab_layout_bg = 0x7f0700a0;
        public static int home_top_bg = 0x7f0700a1;
        public static int ic_close_selector = 0x7f0700a7;
        public static int ic_download_confirm_close = 0x7f0700a8;
        public static int ic_hr_selector = 0x7f0700ac;
        public static int ic_jxmp_selector = 0x7f0700ad;
        public static int ic_jzwg_bz_selector = 0x7f0700ae;
        public static int ic_jzwg_cb_selector = 0x7f0700af;
        public static int ic_jzwg_dx_selector = 0x7f0700b0;
        public static int ic_jzwg_dy_selector = 0x7f0700b1;
        public static int ic_jzwg_et_selector = 0x7f0700b2;
        public static int ic_jzwg_gg_selector = 0x7f0700b3;
        public static int ic_jzwg_lx_selector = 0x7f0700b4;
        public static int ic_jzwg_mb_selector = 0x7f0700b5;
        public static int ic_jzwg_qx_selector = 0x7f0700b6;
        public static int ic_jzwg_rz_selector = 0x7f0700b7;
        public static int ic_jzwg_sb_selector = 0x7f0700b8;
        public static int ic_jzwg_sl_selector = 0x7f0700b9;
        public static int ic_jzwg_vl_selector = 0x7f0700ba;
        public static int ic_jzwg_wxzl_selector = 0x7f0700bb;
        public static int ic_jzwg_xb_selector = 0x7f0700bc;
        public static int ic_jzwg_xe_selector = 0x7f0700bd;
        public static int ic_jzwg_xl_selector = 0x7f0700be;
        public static int ic_jzwg_yj_selector = 0x7f0700bf;
        public static int ic_jzwg_yjo_selector = 0x7f0700c0;
        public static int ic_jzwg_yju_selector = 0x7f0700c1;
        public static int ic_jzwg_zb_selector = 0x7f0700c2;
        public static int ic_jzwg_zl_selector = 0x7f0700c3;
        public static int ic_launcher_background = 0x7f0700c5;
        public static int ic_launcher_foreground = 0x7f0700c6;
        public static int ic_ly_selector = 0x7f0700c7;
        public static int ic_mb_selector = 0x7f0700cb;
        public static int ic_mt_ct_selector = 0x7f0700cc;
        public static int ic_mt_mj_selector = 0x7f0700cd;
        public static int ic_mt_mt_selector = 0x7f0700ce;
        public static int ic_mt_ss_selector = 0x7f0700cf;
        public static int ic_mt_xy_selector = 0x7f0700d0;
        public static int ic_my_selector = 0x7f0700d5;
        public static int ic_pop_close_selector = 0x7f0700d8;
        public static int ic_qflw_selector = 0x7f0700db;
        public static int ic_qhyq_selector = 0x7f0700dc;
        public static int ic_rh_selector = 0x7f0700dd;
        public static int ic_save_arrow_selector = 0x7f0700de;
        public static int ic_save_selector = 0x7f0700df;
        public static int ic_vip_desc_bg = 0x7f0700e1;
        public static int icon_white_shap_bg = 0x7f0700e3;
        public static int jzwg_selected_bg = 0x7f0700e4;
        public static int jzwg_sub_bg_selector = 0x7f0700e5;
        public static int jzwg_unselected_bg = 0x7f0700e6;
        public static int lf_ugc_publish_pos = 0x7f0700f7;
        public static int login_douyin_selector = 0x7f0700f8;
        public static int login_wechat_selector = 0x7f0700f9;
        public static int main_bottom_bg = 0x7f070106;
        /**
         * The step from 0x7f070112 here to 0x7f0701ef for mzmf_selected_bg is the widest gap in
         * this holder. It is one more reason that loops over drawable ids must list the fields
         * explicitly instead of stepping through values.
         */
        public static int mf_sub_selected_bg = 0x7f070111;
        public static int mf_sub_unselected_bg = 0x7f070112;
        public static int mzmf_selected_bg = 0x7f0701ef;
        public static int mzmf_sub_bg_selector = 0x7f0701f0;
        public static int mzmf_unselected_bg = 0x7f0701f1;
        public static int next_step_selector = 0x7f0701f3;
        public static int orange_openvip_bg = 0x7f070200;
        public static int pay_check_selector = 0x7f070201;
        public static int play_selector = 0x7f070202;
        public static int pop_mine_selector = 0x7f070205;
        public static int pop_shipin_bg_selector = 0x7f070206;
        public static int pop_shipin_selected_bg = 0x7f070207;
        public static int pop_shipin_unselected_bg = 0x7f070208;
        public static int pre_step_selector = 0x7f070209;
        public static int red_dot_bg = 0x7f07020a;
        public static int seekbar_define_style = 0x7f07020b;
        public static int seekbar_video_style = 0x7f07020c;
        public static int shap_6ddccd_bg = 0x7f07020e;
        public static int shap_84ab87_bg = 0x7f07020f;
        public static int shap_85bbdb_bg = 0x7f070210;
        public static int shap_8cb6ed_bg = 0x7f070211;
        public static int shap_about_bg = 0x7f070212;
        public static int shap_c9a66f_bg = 0x7f070213;
        public static int shap_chaomo_bg = 0x7f070214;
        public static int shap_chuqiu_bg = 0x7f070215;
        public static int shap_couju_bg = 0x7f070216;
        public static int shap_d06c71_bg = 0x7f070217;
        public static int shap_d89a7e_bg = 0x7f070218;
        public static int shap_d8ac9e_bg = 0x7f070219;
        public static int shap_enter_bg = 0x7f07021a;
        public static int shap_fzjt_bg = 0x7f07021b;
        public static int shap_gangfeng_bg = 0x7f07021c;
        public static int shap_hongfeng_bg = 0x7f07021d;
        public static int shap_jianlin_bg = 0x7f07021e;
        public static int shap_linjia_bg = 0x7f07021f;
        public static int shap_login_bg = 0x7f070220;
        public static int shap_login_normal_bg = 0x7f070221;
        public static int shap_login_press_bg = 0x7f070222;
        public static int shap_mine_login_bg = 0x7f070223;
        public static int shap_mine_openvip_bg = 0x7f070224;
        public static int shap_nanyou_bg = 0x7f070225;
        public static int shap_nuandong_bg = 0x7f070226;
        public static int shap_open_vip_bg = 0x7f070227;
        public static int shap_oumei_bg = 0x7f070228;
        public static int shap_permission_dlg_bg = 0x7f070229;
        public static int shap_pop_bg = 0x7f07022a;
        public static int shap_price_trtitle_bg = 0x7f07022b;
        public static int shap_qianzihe_bg = 0x7f07022c;
        public static int shap_qintou_bg = 0x7f07022d;
        public static int shap_renyu_bg = 0x7f07022e;
        public static int shap_rose_bg = 0x7f07022f;
        public static int shap_shaonv_bg = 0x7f070230;
        public static int shap_skip_bg = 0x7f070231;
        public static int shap_taohua_bg = 0x7f070232;
        public static int shap_tianmei_bg = 0x7f070233;
        public static int shap_title_black_bg = 0x7f070234;
        public static int shap_white_bg = 0x7f070235;
        public static int shap_wumei_bg = 0x7f070236;
        public static int shap_xingan_bg = 0x7f070237;
        public static int shap_xiyou_bg = 0x7f070238;
        public static int shap_yanshimao_bg = 0x7f070239;
        public static int shap_ziyun_bg = 0x7f07023a;
        public static int shape_back_bg = 0x7f07023b;
        public static int shape_cancel_bg = 0x7f07023c;
        public static int shape_seek_bar = 0x7f07023d;
        public static int shape_toast_bg = 0x7f07023e;
        public static int share_play_selector = 0x7f07023f;
        public static int tab_body_selector = 0x7f070240;
        public static int tab_filter_selector = 0x7f070241;
        public static int tab_gg_selector = 0x7f070242;
        public static int tab_mine_selector = 0x7f070243;
        public static int tab_mzmf_selector = 0x7f070244;
        public static int tab_onekey_beauty_selector = 0x7f070245;
        public static int tab_set_selector = 0x7f070246;
        public static int tab_skin_selector = 0x7f070247;
        public static int tab_vip_selector = 0x7f070248;
        public static int tab_wg_selector = 0x7f070249;
        public static int tab_yjmy_selector = 0x7f07024a;
        public static int thumb1 = 0x7f07024c;
        public static int thumb_selector = 0x7f07024d;
        public static int thumb_video = 0x7f07024e;
        public static int thumb_video_selector = 0x7f07024f;
        public static int video_line_shap_bg = 0x7f070269;
        public static int video_overlay_black = 0x7f07026a;
        public static int video_overlay_trans = 0x7f07026b;
        public static int video_play_shap_bg = 0x7f07026c;
        public static int video_pre_shap_bg = 0x7f07026d;
        public static int vip_desc_bg = 0x7f07026e;
        public static int vip_selected_bg = 0x7f07026f;
        public static int vip_selector = 0x7f070270;
        public static int vip_unselected_bg = 0x7f070271;
        public static int voice_selector = 0x7f070272;
        public static int watermark_selector = 0x7f070274;
        public static int yinsi_btn_1 = 0x7f070275;
        public static int yinsi_btn_2 = 0x7f070276;
        public static int yinsixieyi_background = 0x7f070277;
        public static int yjmy_sub_selected_bg = 0x7f070278;
        public static int yjmy_sub_unselected_bg = 0x7f070279;
        public static int zl_bg = 0x7f07027a;

        private Drawable2() {}
    }

    /**
     * View ids, matched against the id on each view when a layout is inflated.
     * Activity.findViewById(int) and View.findViewById(int) search only the current hierarchy and
     * return null when no view there carries the id. So an id that is valid here still yields null
     * if the inflated layout lacks it, and the caller must either know the layout contains it or
     * check for null. When one id appears on several views in a tree, the search returns the first
     * one it reaches.
     */
    public static final class Id {
        public static int activity_doublet_open = 0x7f080046;
        public static int app_logo = 0x7f080053;
        public static int banner1 = 0x7f080061;
        public static int banner2 = 0x7f080062;
        public static int banner_view = 0x7f080065;
        public static int below_section_mark = 0x7f08006a;
        public static int bottom_sides = 0x7f08006e;
        public static int btnCancel = 0x7f080071;
        public static int btnDownloadArm = 0x7f080072;
        public static int btnOk = 0x7f080073;
        public static int btnTest = 0x7f080074;
        public static int btnTest2 = 0x7f080075;
        public static int btn_enter = 0x7f080096;
        public static int btn_floatwindow = 0x7f080097;
        public static int btn_login = 0x7f080098;
        public static int btn_notification = 0x7f080099;
        public static int btn_permission = 0x7f08009a;
        public static int button_play = 0x7f08009f;
        public static int button_replay = 0x7f0800a1;
        public static int camera_switch = 0x7f0800a5;
        /**
         * cb_pay_1, cb_pay_2, cb_read, cb_wx and cb_zfb take consecutive values 0x7f0800a9 to
         * 0x7f0800ad. Those values come from where the names sort, not from any grouping in a
         * screen, so handlers that branch on a clicked view's id should compare against each field
         * instead of testing a numeric range.
         */
        public static int cb_pay_1 = 0x7f0800a9;
        public static int cb_pay_2 = 0x7f0800aa;
        public static int cb_read = 0x7f0800ab;
        public static int cb_wx = 0x7f0800ac;
        public static int cb_zfb = 0x7f0800ad;
        public static int cpv = 0x7f0800dc;
        public static int dot = 0x7f0800f6;
        public static int download_confirm_close = 0x7f0800f7;
        public static int download_confirm_confirm = 0x7f0800f8;
        public static int download_confirm_content = 0x7f0800f9;
        public static int download_confirm_holder = 0x7f0800fa;
        public static int download_confirm_progress_bar = 0x7f0800fb;
        public static int download_confirm_reload_button = 0x7f0800fc;
        public static int download_confirm_root = 0x7f0800fd;
        public static int empty_view = 0x7f080111;
        public static int export_view = 0x7f08011e;
        public static int fl_video = 0x7f08012d;
        public static int fl_ydt = 0x7f08012e;
        public static int glview = 0x7f08013a;
        public static int ic_video_beauty_free_lock = 0x7f080149;
        public static int id_seekBarLayout = 0x7f08014d;
        public static int image = 0x7f080152;
        public static int ivGoVip = 0x7f080160;
        public static int iv_applywx = 0x7f080163;
        public static int iv_back = 0x7f080165;
        public static int iv_banner = 0x7f080166;
        public static int iv_bg = 0x7f080167;
        public static int iv_close = 0x7f080168;
        public static int iv_compair = 0x7f080169;
        public static int iv_cover = 0x7f08016a;
        public static int iv_dot = 0x7f08016b;
        public static int iv_frame = 0x7f08016c;
        public static int iv_free = 0x7f08016d;
        public static int iv_headicon = 0x7f08016e;
        public static int iv_import = 0x7f08016f;
        public static int iv_kefu = 0x7f080172;
        public static int iv_loading = 0x7f080173;
        public static int iv_logo = 0x7f080174;
        public static int iv_mine = 0x7f080175;
        public static int iv_next_step = 0x7f080176;
        public static int iv_pager = 0x7f080177;
        public static int iv_permissionimg = 0x7f080178;
        public static int iv_pic = 0x7f080179;
        public static int iv_play = 0x7f08017a;
        public static int iv_pre_step = 0x7f08017b;
        public static int iv_save = 0x7f080180;
        public static int iv_splash = 0x7f080181;
        public static int iv_style = 0x7f080182;
        public static int iv_sy_icon = 0x7f080183;
        public static int iv_text = 0x7f080184;
        public static int iv_vipicon = 0x7f080185;
        public static int iv_voice = 0x7f080186;
        public static int iv_watermark = 0x7f080188;
        public static int line_2 = 0x7f080196;
        public static int ll_ad = 0x7f08019c;
        public static int ll_bottom = 0x7f08019d;
        public static int ll_clear = 0x7f08019e;
        public static int ll_content = 0x7f0801a0;
        public static int ll_cover = 0x7f0801a1;
        public static int ll_donepermissionlist = 0x7f0801a2;
        public static int ll_edit = 0x7f0801a3;
        public static int ll_error = 0x7f0801a5;
        public static int ll_fbl = 0x7f0801a6;
        public static int ll_hyxy = 0x7f0801a7;
        public static int ll_loginuser = 0x7f0801a8;
        public static int ll_main = 0x7f0801a9;
        public static int ll_minpayinfo = 0x7f0801aa;
        public static int ll_nian = 0x7f0801ab;
        public static int ll_noface = 0x7f0801ac;
        public static int ll_pay_channel = 0x7f0801ae;
        public static int ll_permissionlist = 0x7f0801af;
        public static int ll_price = 0x7f0801b0;
        public static int ll_root = 0x7f0801b7;
        public static int ll_save = 0x7f0801b9;
        public static int ll_voice = 0x7f0801ba;
        public static int ll_watermark = 0x7f0801bb;
        public static int ll_xf = 0x7f0801bc;
        public static int ll_yongjiu = 0x7f0801bd;
        public static int ll_yue = 0x7f0801be;
        public static int ll_zl = 0x7f0801bf;
        public static int logo_watermark = 0x7f0801c1;
        public static int myProgressBar = 0x7f080221;
        public static int options_layout = 0x7f080248;
        public static int permission_title = 0x7f080259;
        public static int pop_layout = 0x7f08025f;
        public static int positionIcon = 0x7f080261;
        /**
         * progressBar (0x7f080265) and progress_bar (0x7f080266) are two distinct ids despite
         * their near-identical names. A view tagged with one is never found by a lookup with the
         * other, so the field must match the spelling used on the view exactly.
         */
        public static int progressBar = 0x7f080265;
        public static int progress_bar = 0x7f080266;
        public static int rl_aboutus = 0x7f08027e;
        public static int rl_agree = 0x7f08027f;
        public static int rl_bottom = 0x7f080280;
        public static int rl_cjwt = 0x7f080281;
        public static int rl_dy = 0x7f080282;
        public static int rl_fix = 0x7f080283;
        public static int rl_kefu = 0x7f080284;
        public static int rl_ks = 0x7f080285;
        public static int rl_permission = 0x7f080286;
        public static int rl_problem = 0x7f080287;
        public static int rl_root = 0x7f080288;
        public static int rl_title = 0x7f080289;
        public static int rl_title_et = 0x7f08028a;
        public static int rl_user = 0x7f08028b;
        public static int rl_video_beauty = 0x7f08028c;
        public static int rl_vip = 0x7f08028d;
        public static int rl_wu = 0x7f08028f;
        public static int rl_wx = 0x7f080290;
        public static int rl_wxshare = 0x7f080291;
        public static int rl_xz = 0x7f080292;
        public static int rl_yuantu = 0x7f080293;
        public static int rv_donepermissionlist = 0x7f08029a;
        public static int rv_draft = 0x7f08029b;
        public static int rv_filter = 0x7f08029c;
        public static int rv_gaoguai = 0x7f08029d;
        public static int rv_jzwg_sub = 0x7f08029e;
        public static int rv_mf = 0x7f08029f;
        public static int rv_mz = 0x7f0802a0;
        public static int rv_permissionlist = 0x7f0802a1;
        public static int rv_style = 0x7f0802a2;
        public static int rv_tab = 0x7f0802a3;
        public static int rv_title = 0x7f0802a4;
        public static int rv_video = 0x7f0802a5;
        public static int rv_yjmy = 0x7f0802a6;
        public static int scrollview = 0x7f0802b1;
        /**
         * seek_bar (0x7f0802bc), seek_double_bar (0x7f0802bd) and seekbar (0x7f0802be) are three
         * separate ids. Confusing seek_bar with seekbar compiles without complaint and only shows
         * up as a null lookup or the wrong view at run time.
         */
        public static int seek_bar = 0x7f0802bc;
        public static int seek_double_bar = 0x7f0802bd;
        public static int seekbar = 0x7f0802be;
        public static int sides = 0x7f0802cb;
        public static int skb_fbl = 0x7f0802ce;
        public static int skb_rl = 0x7f0802cf;
        public static int skb_sbjd = 0x7f0802d0;
        public static int skb_video = 0x7f0802d1;
        public static int skb_zl = 0x7f0802d2;
        public static int skip_view = 0x7f0802d4;
        public static int sl_mf = 0x7f0802d5;
        public static int sl_mz = 0x7f0802d6;
        public static int splash_container = 0x7f0802e0;
        public static int splash_holder = 0x7f0802e1;
        /**
         * surface (0x7f0802f7) and surfaceView (0x7f0802f8) are likewise separate ids. Each must
         * be used with the view that actually carries it.
         */
        public static int surface = 0x7f0802f7;
        public static int surfaceView = 0x7f0802f8;
        public static int textView_showTime = 0x7f080312;
        /**
         * This view id thumb (0x7f08031c) is unrelated to Drawable2.thumb_selector (0x7f07024d) or
         * Drawable2.thumb1. Passing the Id value to a drawable setter, or a Drawable2 value to
         * findViewById, type-checks as int and fails only at run time.
         */
        public static int thumb = 0x7f08031c;
        public static int top_sides = 0x7f08032a;
        public static int trimmer_view = 0x7f080335;
        public static int tvMessage = 0x7f080337;
        public static int tvTitle = 0x7f08033b;
        public static int tvUpdateArmText1 = 0x7f08033c;
        public static int tvUpdateArmText2 = 0x7f08033d;
        public static int tvUpdateArmText3 = 0x7f08033e;
        /**
         * Names with digits sort as text, not as numbers: tv_1080 (0x7f08033f) precedes tv_24, and
         * tv_480 (0x7f080343) precedes tv_50 (0x7f080344) and tv_720 (0x7f080346). The numeric
         * part of a name says nothing about the relative size of its value.
         */
        public static int tv_1080 = 0x7f08033f;
        public static int tv_24 = 0x7f080340;
        public static int tv_25 = 0x7f080341;
        public static int tv_30 = 0x7f080342;
        public static int tv_480 = 0x7f080343;
        public static int tv_50 = 0x7f080344;
        public static int tv_60 = 0x7f080345;
        public static int tv_720 = 0x7f080346;
        public static int tv_agree = 0x7f080347;
        public static int tv_bz = 0x7f080348;
        public static int tv_cancel = 0x7f080349;
        public static int tv_caogao = 0x7f08034a;
        public static int tv_complete = 0x7f08034c;
        public static int tv_content = 0x7f08034e;
        public static int tv_copyright = 0x7f08034f;
        public static int tv_countdown = 0x7f080350;
        public static int tv_cover = 0x7f080351;
        public static int tv_cunchu_1 = 0x7f080352;
        public static int tv_cunchu_2 = 0x7f080353;
        public static int tv_customer = 0x7f080354;
        public static int tv_cut_time = 0x7f080355;
        public static int tv_debug = 0x7f080356;
        public static int tv_desc = 0x7f080357;
        public static int tv_dmlj = 0x7f080358;
        public static int tv_duration = 0x7f080359;
        public static int tv_dy = 0x7f08035a;
        public static int tv_error = 0x7f08035b;
        public static int tv_et_name = 0x7f08035c;
        public static int tv_export = 0x7f080360;
        public static int tv_fbl = 0x7f080361;
        public static int tv_hyxy = 0x7f080362;
        public static int tv_infomation = 0x7f080363;
        public static int tv_kefu = 0x7f080365;
        public static int tv_ks = 0x7f080366;
        public static int tv_login = 0x7f080367;
        public static int tv_loginout = 0x7f080368;
        public static int tv_lx = 0x7f080369;
        public static int tv_mb = 0x7f08036a;
        public static int tv_mf = 0x7f08036b;
        public static int tv_mine = 0x7f08036c;
        public static int tv_mj = 0x7f08036d;
        public static int tv_more = 0x7f08036e;
        public static int tv_mz = 0x7f080371;
        public static int tv_name = 0x7f080372;
        public static int tv_nian_memo = 0x7f080373;
        public static int tv_nian_price = 0x7f080374;
        public static int tv_nian_title = 0x7f080375;
        public static int tv_openvip = 0x7f080377;
        public static int tv_ownmsg = 0x7f080378;
        public static int tv_pay = 0x7f080379;
        public static int tv_permissionname = 0x7f08037a;
        public static int tv_permissionname_desc = 0x7f08037b;
        public static int tv_price = 0x7f08037c;
        public static int tv_pricedanwei = 0x7f08037d;
        public static int tv_pricememo = 0x7f08037e;
        public static int tv_sdk = 0x7f080385;
        public static int tv_shebei_1 = 0x7f080386;
        public static int tv_shebei_2 = 0x7f080387;
        public static int tv_shipin = 0x7f080388;
        public static int tv_style = 0x7f080389;
        public static int tv_sub_title = 0x7f08038a;
        public static int tv_text = 0x7f08038b;
        public static int tv_title = 0x7f08038e;
        public static int tv_toast = 0x7f08038f;
        public static int tv_unregister = 0x7f080390;
        public static int tv_username = 0x7f080392;
        public static int tv_version = 0x7f080393;
        public static int tv_vip = 0x7f080394;
        public static int tv_viptime = 0x7f080395;
        public static int tv_viptitle = 0x7f080396;
        public static int tv_vipxy = 0x7f080397;
        public static int tv_voice = 0x7f080398;
        public static int tv_watermark = 0x7f08039b;
        public static int tv_wechat_beauty = 0x7f08039c;
        public static int tv_wlt = 0x7f08039d;
        public static int tv_wx = 0x7f08039e;
        public static int tv_yhxy = 0x7f08039f;
        public static int tv_yj = 0x7f0803a0;
        public static int tv_yongjiu_price = 0x7f0803a1;
        public static int tv_yongjiu_title = 0x7f0803a2;
        public static int tv_yongjiu_trtitle = 0x7f0803a3;
        public static int tv_yszc = 0x7f0803a4;
        public static int tv_yue_price = 0x7f0803a5;
        public static int tv_yue_title = 0x7f0803a6;
        public static int tv_yue_trtitle = 0x7f0803a7;
        public static int tv_zb = 0x7f0803a8;
        public static int tv_zl = 0x7f0803a9;
        public static int txtBiantai = 0x7f0803aa;
        public static int txtCustomerService = 0x7f0803ab;
        public static int txtDirect = 0x7f0803ac;
        public static int txtKefu = 0x7f0803ad;
        public static int txtMain = 0x7f0803ae;
        public static int updatearm64_kefu = 0x7f0803c2;
        public static int updatearm_layout = 0x7f0803c3;
        public static int vb_view = 0x7f0803c6;
        public static int vf_msg = 0x7f0803c8;
        public static int video_thumb_listview = 0x7f0803ce;
        public static int video_trimmer = 0x7f0803cf;
        public static int video_view = 0x7f0803d0;
        public static int view_bottom = 0x7f0803d1;
        public static int view_filter = 0x7f0803d2;
        public static int view_gaoguai = 0x7f0803d3;
        public static int view_jzwg = 0x7f0803d4;
        public static int view_meifu = 0x7f0803d5;
        public static int view_meiti = 0x7f0803d6;
        public static int view_mzmf = 0x7f0803d8;
        public static int view_yjmy = 0x7f0803de;
        public static int vp_guide = 0x7f0803e3;
        public static int vpt_view = 0x7f0803e4;
        /**
         * Highest view id in this holder. Its value ends at 0x7f0803e6 while the holder begins at
         * 0x7f080046, yet the fields in between are far fewer than that span, which again shows
         * the values are sparse.
         */
        public static int webview = 0x7f0803e6;

        private Id() {}
    }

    /**
     * Layout ids for Activity.setContentView(int) or LayoutInflater.inflate(int, ViewGroup,
     * boolean). Inflation builds the view tree whose children are then found through the Id
     * holder, so it must come before any findViewById call on that tree. Passing an Id or
     * Drawable2 value here instead compiles, because all of them are plain ints, and fails only
     * when the platform tries to parse a non-layout resource.
     */
    public static final class Layout {
        public static int activity_about = 0x7f0b001c;
        public static int activity_double_open_new = 0x7f0b001e;
        public static int activity_export = 0x7f0b001f;
        public static int activity_exprot_success = 0x7f0b0020;
        public static int activity_home = 0x7f0b0021;
        public static int activity_kefuservice = 0x7f0b0022;
        public static int activity_login = 0x7f0b0025;
        public static int activity_main = 0x7f0b0026;
        public static int activity_mine = 0x7f0b0029;
        public static int activity_new_camera = 0x7f0b002a;
        public static int activity_new_main = 0x7f0b002b;
        public static int activity_newbie = 0x7f0b002c;
        public static int activity_permission = 0x7f0b002d;
        public static int activity_quick_introduce = 0x7f0b002e;
        public static int activity_splash = 0x7f0b002f;
        public static int activity_testexport = 0x7f0b0030;
        public static int activity_video_edit = 0x7f0b0031;
        public static int activity_videopreview = 0x7f0b0032;
        public static int activity_vip = 0x7f0b0033;
        public static int activity_webview = 0x7f0b0034;
        public static int banner_newbie = 0x7f0b0039;
        public static int dialog_close_vip = 0x7f0b004f;
        public static int dialog_delete_draft = 0x7f0b0050;
        public static int dialog_fix = 0x7f0b0051;
        public static int dialog_loading = 0x7f0b0052;
        public static int dialog_login_out = 0x7f0b0053;
        public static int dialog_permission = 0x7f0b0055;
        public static int dialog_permission2 = 0x7f0b0056;
        public static int dialog_requestpermission = 0x7f0b0057;
        public static int dialog_setpermission = 0x7f0b0058;
        public static int dialog_unregister = 0x7f0b0059;
        /**
         * Field order in this holder follows the values, not alphabetical names:
         * dialog_weltanix_unlock (0x7f0b005a) precedes dialog_vip (0x7f0b005b). Searching for a
         * field by alphabetical position can therefore miss it, while the ascending values stay
         * reliable.
         */
        public static int dialog_weltanix_unlock = 0x7f0b005a;
        public static int dialog_vip = 0x7f0b005b;
        public static int dialog_vip_recharge_new = 0x7f0b005c;
        public static int dialog_yinsixieyi2 = 0x7f0b005d;
        public static int download_confirm_dialog = 0x7f0b005e;
        public static int downloadarm32app_dialog_layout = 0x7f0b005f;
        public static int item_filter = 0x7f0b006c;
        public static int item_gaoguai = 0x7f0b006e;
        public static int item_home_tab = 0x7f0b006f;
        public static int item_jzwg = 0x7f0b0070;
        public static int item_meifu = 0x7f0b0072;
        public static int item_mf = 0x7f0b0074;
        public static int item_mz = 0x7f0b0075;
        public static int item_permission = 0x7f0b0076;
        public static int item_style = 0x7f0b0077;
        public static int item_title = 0x7f0b0078;
        public static int item_video = 0x7f0b007a;
        public static int item_video_trimmer = 0x7f0b007b;
        public static int item_yjmy = 0x7f0b007c;
        public static int layout_export_bar = 0x7f0b007d;
        public static int layout_fbl_popwin = 0x7f0b007e;
        public static int layout_filter_bar = 0x7f0b007f;
        public static int layout_gaoguai_bar = 0x7f0b0080;
        public static int layout_guide = 0x7f0b0081;
        public static int layout_import_popwin = 0x7f0b0082;
        public static int layout_jzwg_bar = 0x7f0b0083;
        public static int layout_meifu_bar = 0x7f0b0084;
        public static int layout_mzmf_bar = 0x7f0b0085;
        public static int layout_notification_popwin = 0x7f0b0086;
        public static int layout_pay_popwin = 0x7f0b008a;
        public static int layout_set_popwin = 0x7f0b008b;
        public static int layout_yjmy_bar = 0x7f0b008c;
        public static int layout_zl_popwin = 0x7f0b008d;
        /**
         * pay_result jumps from 0x7f0b008d to 0x7f0b0115, and the remaining layouts continue
         * upward to 0x7f0b012d for yinsixieyi_dialog.
         */
        public static int pay_result = 0x7f0b0115;
        public static int updatearm64_diaglog_layout = 0x7f0b011f;
        public static int video_cut_bar = 0x7f0b0120;
        public static int video_preview_bar = 0x7f0b0121;
        public static int video_thumb_item_layout = 0x7f0b0122;
        public static int view_ad = 0x7f0b0123;
        public static int view_beauty = 0x7f0b0124;
        public static int view_beauty_seekbar = 0x7f0b0125;
        public static int view_video = 0x7f0b0129;
        public static int view_video_preview_trimmer = 0x7f0b012a;
        public static int view_video_trimmer = 0x7f0b012b;
        public static int yinsixieyi_dialog = 0x7f0b012d;

        private Layout() {}
    }

    /**
     * Mipmap ids, loaded through the same drawable calls as Drawable2, such as
     * Context.getDrawable(int). Values start at 0x7f0d0000 with about_arrow and skip 0x7f0d0002
     * between about_logo (0x7f0d0001) and bg (0x7f0d0003). From there most of the holder climbs
     * one step per field up to ydt3 at 0x7f0d0180.
     */
    public static final class Mipmap {
        public static int about_arrow = 0x7f0d0000;
        public static int about_logo = 0x7f0d0001;
        public static int bg = 0x7f0d0003;
        public static int bg_1 = 0x7f0d0004;
        public static int bg_2 = 0x7f0d0005;
        public static int bg_3 = 0x7f0d0006;
        public static int bg_4 = 0x7f0d0007;
        public static int bte = 0x7f0d0008;
        public static int double_pen_bg = 0x7f0d0009;
        public static int guide_bg_1 = 0x7f0d000a;
        public static int guide_bg_2 = 0x7f0d000b;
        public static int guide_bg_3 = 0x7f0d000c;
        public static int guide_dot_1 = 0x7f0d000d;
        public static int guide_dot_2 = 0x7f0d000e;
        public static int guide_dot_3 = 0x7f0d000f;
        public static int guide_logo_1 = 0x7f0d0010;
        public static int guide_logo_2 = 0x7f0d0011;
        public static int guide_logo_3 = 0x7f0d0012;
        public static int guide_text_1 = 0x7f0d0013;
        public static int guide_text_2 = 0x7f0d0014;
        public static int guide_text_3 = 0x7f0d0015;
        /**
         * The numbered run hair_01 to hair_13 takes consecutive values 0x7f0d0016 to 0x7f0d0022.
         * Inside this run only, hair_k equals hair_01 + (k - 1), for example hair_13 = 0x7f0d0016
         * + 12 = 0x7f0d0022. Code that relies on that arithmetic is tied to these exact literals,
         * while reading each field stays correct if any value changes.
         */
        public static int hair_01 = 0x7f0d0016;
        public static int hair_02 = 0x7f0d0017;
        public static int hair_03 = 0x7f0d0018;
        public static int hair_04 = 0x7f0d0019;
        public static int hair_05 = 0x7f0d001a;
        public static int hair_06 = 0x7f0d001b;
        public static int hair_07 = 0x7f0d001c;
        public static int hair_08 = 0x7f0d001d;
        public static int hair_09 = 0x7f0d001e;
        public static int hair_10 = 0x7f0d001f;
        public static int hair_11 = 0x7f0d0020;
        public static int hair_12 = 0x7f0d0021;
        public static int hair_13 = 0x7f0d0022;
        public static int hot = 0x7f0d0023;
        public static int ic_add_normal = 0x7f0d0024;
        public static int ic_add_press = 0x7f0d0025;
        public static int ic_alipay = 0x7f0d0026;
        public static int ic_arrow = 0x7f0d0027;
        public static int ic_back = 0x7f0d0028;
        public static int ic_back_white = 0x7f0d0029;
        public static int ic_cjwt = 0x7f0d002a;
        public static int ic_close_dlg = 0x7f0d002b;
        public static int ic_close_normal = 0x7f0d002c;
        public static int ic_close_press = 0x7f0d002d;
        public static int ic_close_white = 0x7f0d002e;
        public static int ic_compair = 0x7f0d002f;
        public static int ic_compair_select = 0x7f0d0030;
        public static int ic_cover_off = 0x7f0d0031;
        public static int ic_cover_on = 0x7f0d0032;
        public static int ic_fg_1 = 0x7f0d0033;
        public static int ic_fg_2 = 0x7f0d0034;
        public static int ic_fg_3 = 0x7f0d0035;
        public static int ic_fg_4 = 0x7f0d0036;
        public static int ic_fg_5 = 0x7f0d0037;
        public static int ic_fg_6 = 0x7f0d0038;
        public static int ic_fg_7 = 0x7f0d0039;
        public static int ic_fg_8 = 0x7f0d003a;
        public static int ic_free_tips = 0x7f0d003b;
        public static int ic_gaoguai_wu = 0x7f0d003c;
        public static int ic_guanbi = 0x7f0d003d;
        public static int ic_head_default = 0x7f0d003e;
        /**
         * Each ic_*_normal / ic_*_press pair sits at adjacent values, for example ic_hr_normal
         * 0x7f0d003f and ic_hr_press 0x7f0d0040. Drawable2 has a same-stem ic_hr_selector at
         * 0x7f0700ac under a different prefix. The pair and that selector are three distinct ids,
         * so substituting one for another changes which resource is drawn.
         */
        public static int ic_hr_normal = 0x7f0d003f;
        public static int ic_hr_press = 0x7f0d0040;
        public static int ic_jxmp_normal = 0x7f0d0041;
        public static int ic_jxmp_press = 0x7f0d0042;
        public static int ic_jz = 0x7f0d0043;
        public static int ic_jzwg_bz_normal = 0x7f0d0044;
        public static int ic_jzwg_bz_press = 0x7f0d0045;
        public static int ic_jzwg_cb_normal = 0x7f0d0046;
        public static int ic_jzwg_cb_press = 0x7f0d0047;
        public static int ic_jzwg_dx_normal = 0x7f0d0048;
        public static int ic_jzwg_dx_press = 0x7f0d0049;
        public static int ic_jzwg_dy_normal = 0x7f0d004a;
        public static int ic_jzwg_dy_press = 0x7f0d004b;
        public static int ic_jzwg_et_normal = 0x7f0d004c;
        public static int ic_jzwg_et_press = 0x7f0d004d;
        public static int ic_jzwg_gg_normal = 0x7f0d004e;
        public static int ic_jzwg_gg_press = 0x7f0d004f;
        public static int ic_jzwg_lx_normal = 0x7f0d0050;
        public static int ic_jzwg_lx_press = 0x7f0d0051;
        public static int ic_jzwg_mb_normal = 0x7f0d0052;
        public static int ic_jzwg_mb_press = 0x7f0d0053;
        public static int ic_jzwg_qx_normal = 0x7f0d0054;
        public static int ic_jzwg_qx_press = 0x7f0d0055;
        public static int ic_jzwg_rz_normal = 0x7f0d0056;
        public static int ic_jzwg_rz_press = 0x7f0d0057;
        public static int ic_jzwg_sb_normal = 0x7f0d0058;
        public static int ic_jzwg_sb_press = 0x7f0d0059;
        public static int ic_jzwg_sl_normal = 0x7f0d005a;
        public static int ic_jzwg_sl_press = 0x7f0d005b;
        public static int ic_jzwg_vl_normal = 0x7f0d005c;
        public static int ic_jzwg_vl_press = 0x7f0d005d;
        public static int ic_jzwg_wxzl_normal = 0x7f0d005e;
        public static int ic_jzwg_wxzl_press = 0x7f0d005f;
        public static int ic_jzwg_xb_normal = 0x7f0d0060;
        public static int ic_jzwg_xb_press = 0x7f0d0061;
        public static int ic_jzwg_xe_normal = 0x7f0d0062;
        public static int ic_jzwg_xe_press = 0x7f0d0063;
        public static int ic_jzwg_xl_normal = 0x7f0d0064;
        public static int ic_jzwg_xl_press = 0x7f0d0065;
        public static int ic_jzwg_yj_normal = 0x7f0d0066;
        public static int ic_jzwg_yj_press = 0x7f0d0067;
        public static int ic_jzwg_yjo_normal = 0x7f0d0068;
        public static int ic_jzwg_yjo_press = 0x7f0d0069;
        public static int ic_jzwg_yju_normal = 0x7f0d006a;
        public static int ic_jzwg_yju_press = 0x7f0d006b;
        public static int ic_jzwg_zb_normal = 0x7f0d006c;
        public static int ic_jzwg_zb_press = 0x7f0d006d;
        public static int ic_jzwg_zl_normal = 0x7f0d006e;
        public static int ic_jzwg_zl_press = 0x7f0d006f;
        public static int ic_kf = 0x7f0d0070;
        public static int ic_launcher = 0x7f0d0071;
        public static int ic_launcher_round = 0x7f0d0072;
        public static int ic_lj_bk_1 = 0x7f0d0073;
        public static int ic_lj_bk_2 = 0x7f0d0074;
        public static int ic_lj_bk_3 = 0x7f0d0075;
        public static int ic_lj_bk_4 = 0x7f0d0076;
        public static int ic_lj_bk_5 = 0x7f0d0077;
        public static int ic_lj_bk_6 = 0x7f0d0078;
        public static int ic_lj_bk_7 = 0x7f0d0079;
        public static int ic_lj_bk_8 = 0x7f0d007a;
        public static int ic_lj_bk_9 = 0x7f0d007b;
        public static int ic_lj_hd_1 = 0x7f0d007c;
        public static int ic_lj_hd_2 = 0x7f0d007d;
        public static int ic_lj_hd_3 = 0x7f0d007e;
        public static int ic_lj_hd_4 = 0x7f0d007f;
        public static int ic_lj_hd_5 = 0x7f0d0080;
        public static int ic_lj_hd_6 = 0x7f0d0081;
        public static int ic_lj_hd_7 = 0x7f0d0082;
        public static int ic_lj_jp_1 = 0x7f0d0083;
        public static int ic_lj_jp_2 = 0x7f0d0084;
        public static int ic_lj_jp_3 = 0x7f0d0085;
        public static int ic_lj_ld_1 = 0x7f0d0086;
        public static int ic_lj_ld_2 = 0x7f0d0087;
        public static int ic_lj_ld_3 = 0x7f0d0088;
        public static int ic_lj_ld_4 = 0x7f0d0089;
        public static int ic_lj_ld_5 = 0x7f0d008a;
        public static int ic_lj_ld_6 = 0x7f0d008b;
        public static int ic_lj_ny_1 = 0x7f0d008c;
        public static int ic_lj_om_1 = 0x7f0d008d;
        public static int ic_lj_om_2 = 0x7f0d008e;
        public static int ic_lj_om_3 = 0x7f0d008f;
        public static int ic_lj_om_4 = 0x7f0d0090;
        public static int ic_lj_om_5 = 0x7f0d0091;
        public static int ic_lj_om_6 = 0x7f0d0092;
        public static int ic_lj_om_7 = 0x7f0d0093;
        public static int ic_lj_sn_1 = 0x7f0d0094;
        public static int ic_lj_sn_2 = 0x7f0d0095;
        public static int ic_lj_sn_3 = 0x7f0d0096;
        public static int ic_lj_tm_1 = 0x7f0d0097;
        public static int ic_lj_tm_2 = 0x7f0d0098;
        public static int ic_lj_tm_3 = 0x7f0d0099;
        public static int ic_lj_tm_4 = 0x7f0d009a;
        public static int ic_lj_tm_5 = 0x7f0d009b;
        public static int ic_lj_tm_6 = 0x7f0d009c;
        public static int ic_lj_yq_1 = 0x7f0d009d;
        public static int ic_lj_yq_2 = 0x7f0d009e;
        public static int ic_lj_yq_3 = 0x7f0d009f;
        public static int ic_lj_yq_4 = 0x7f0d00a0;
        public static int ic_lj_yq_5 = 0x7f0d00a1;
        public static int ic_lj_yq_6 = 0x7f0d00a2;
        public static int ic_lj_zr_1 = 0x7f0d00a3;
        public static int ic_lj_zr_2 = 0x7f0d00a4;
        public static int ic_lj_zr_3 = 0x7f0d00a5;
        public static int ic_lj_zr_4 = 0x7f0d00a6;
        public static int ic_lj_zr_5 = 0x7f0d00a7;
        public static int ic_lj_zr_6 = 0x7f0d00a8;
        public static int ic_lj_zr_7 = 0x7f0d00a9;
        public static int ic_loading = 0x7f0d00aa;
        public static int ic_lock = 0x7f0d00ab;
        public static int ic_login_douyin = 0x7f0d00ac;
        public static int ic_login_kuaishou = 0x7f0d00ad;
        public static int ic_login_wechat = 0x7f0d00ae;
        public static int ic_ly_normal = 0x7f0d00af;
        public static int ic_ly_press = 0x7f0d00b0;
        public static int ic_mb_normal = 0x7f0d00b1;
        public static int ic_mb_press = 0x7f0d00b2;
        public static int ic_mf_1 = 0x7f0d00b3;
        public static int ic_mf_2 = 0x7f0d00b4;
        public static int ic_mf_wu = 0x7f0d00b5;
        public static int ic_mine_top_bg = 0x7f0d00b6;
        public static int ic_mine_vip = 0x7f0d00b7;
        public static int ic_mine_vip_bg = 0x7f0d00b8;
        /**
         * Zero-padded numbers keep text order equal to numeric order, so ic_mj_09 (0x7f0d00c1) is
         * followed directly by ic_mj_10 (0x7f0d00c2) and ic_mj_16 ends the run at 0x7f0d00c8. The
         * unpadded ic_fg_1 to ic_fg_8 only stay in order because no number there reaches 10.
         */
        public static int ic_mj_01 = 0x7f0d00b9;
        public static int ic_mj_02 = 0x7f0d00ba;
        public static int ic_mj_03 = 0x7f0d00bb;
        public static int ic_mj_04 = 0x7f0d00bc;
        public static int ic_mj_05 = 0x7f0d00bd;
        public static int ic_mj_06 = 0x7f0d00be;
        public static int ic_mj_07 = 0x7f0d00bf;
        public static int ic_mj_08 = 0x7f0d00c0;
        public static int ic_mj_09 = 0x7f0d00c1;
        public static int ic_mj_10 = 0x7f0d00c2;
        public static int ic_mj_11 = 0x7f0d00c3;
        public static int ic_mj_12 = 0x7f0d00c4;
        public static int ic_mj_13 = 0x7f0d00c5;
        public static int ic_mj_14 = 0x7f0d00c6;
        public static int ic_mj_15 = 0x7f0d00c7;
        public static int ic_mj_16 = 0x7f0d00c8;
        public static int ic_mrtx = 0x7f0d00c9;
        public static int ic_mt_ct_normal = 0x7f0d00ca;
        public static int ic_mt_ct_press = 0x7f0d00cb;
        public static int ic_mt_mj_normal = 0x7f0d00cc;
        public static int ic_mt_mj_press = 0x7f0d00cd;
        public static int ic_mt_mt_normal = 0x7f0d00ce;
        public static int ic_mt_mt_press = 0x7f0d00cf;
        public static int ic_mt_ss_normal = 0x7f0d00d0;
        public static int ic_mt_ss_press = 0x7f0d00d1;
        public static int ic_mt_xy_normal = 0x7f0d00d2;
        public static int ic_mt_xy_press = 0x7f0d00d3;
        public static int ic_my_normal = 0x7f0d00d4;
        public static int ic_my_press = 0x7f0d00d5;
        public static int ic_mz_chaomo = 0x7f0d00d6;
        public static int ic_mz_chuqiu = 0x7f0d00d7;
        public static int ic_mz_couju = 0x7f0d00d8;
        public static int ic_mz_gangfeng = 0x7f0d00d9;
        public static int ic_mz_hongfeng = 0x7f0d00da;
        public static int ic_mz_jianling = 0x7f0d00db;
        public static int ic_mz_linjia = 0x7f0d00dc;
        public static int ic_mz_nanyou = 0x7f0d00dd;
        public static int ic_mz_nuandong = 0x7f0d00de;
        public static int ic_mz_oumei = 0x7f0d00df;
        public static int ic_mz_qianzhihe = 0x7f0d00e0;
        public static int ic_mz_qingtou = 0x7f0d00e1;
        public static int ic_mz_renyu = 0x7f0d00e2;
        public static int ic_mz_rose = 0x7f0d00e3;
        public static int ic_mz_shaonv = 0x7f0d00e4;
        public static int ic_mz_taohua = 0x7f0d00e5;
        public static int ic_mz_tianmei = 0x7f0d00e6;
        public static int ic_mz_wumei = 0x7f0d00e7;
        public static int ic_mz_xiezhuang = 0x7f0d00e8;
        public static int ic_mz_xingan = 0x7f0d00e9;
        public static int ic_mz_xiyou = 0x7f0d00ea;
        public static int ic_mz_yanshimao = 0x7f0d00eb;
        public static int ic_mz_ziyun = 0x7f0d00ec;
        public static int ic_new = 0x7f0d00ed;
        public static int ic_next_step = 0x7f0d00ee;
        public static int ic_next_step_disable = 0x7f0d00ef;
        public static int ic_next_step_press = 0x7f0d00f0;
        public static int ic_onekey_beauty_normal = 0x7f0d00f1;
        public static int ic_onekey_beauty_press = 0x7f0d00f2;
        public static int ic_pause = 0x7f0d00f3;
        public static int ic_pay_off = 0x7f0d00f4;
        public static int ic_pay_on = 0x7f0d00f5;
        public static int ic_play = 0x7f0d00f6;
        public static int ic_pop_close_normal = 0x7f0d00f7;
        public static int ic_pop_close_press = 0x7f0d00f8;
        public static int ic_pre_step = 0x7f0d00f9;
        public static int ic_pre_step_disable = 0x7f0d00fa;
        public static int ic_pre_step_press = 0x7f0d00fb;
        public static int ic_qflw_normal = 0x7f0d00fc;
        public static int ic_qflw_press = 0x7f0d00fd;
        public static int ic_qhyq_normal = 0x7f0d00fe;
        public static int ic_qhyq_press = 0x7f0d00ff;
        public static int ic_qxdc = 0x7f0d0100;
        public static int ic_qxhthd = 0x7f0d0101;
        public static int ic_qxqll = 0x7f0d0102;
        public static int ic_qxxfc = 0x7f0d0103;
        public static int ic_readphone_premission = 0x7f0d0104;
        public static int ic_rh_normal = 0x7f0d0105;
        public static int ic_rh_press = 0x7f0d0106;
        public static int ic_right_arrow = 0x7f0d0107;
        public static int ic_save_arrow_normal = 0x7f0d0108;
        public static int ic_save_arrow_press = 0x7f0d0109;
        public static int ic_save_normal = 0x7f0d010a;
        public static int ic_save_press = 0x7f0d010b;
        public static int ic_sdcard_permission = 0x7f0d010c;
        public static int ic_share_dy = 0x7f0d010d;
        public static int ic_share_ks = 0x7f0d010e;
        public static int ic_share_more = 0x7f0d010f;
        public static int ic_share_pause = 0x7f0d0110;
        public static int ic_share_play = 0x7f0d0111;
        public static int ic_share_wx = 0x7f0d0112;
        public static int ic_sy_1 = 0x7f0d0113;
        public static int ic_sy_2 = 0x7f0d0114;
        public static int ic_sy_3 = 0x7f0d0115;
        public static int ic_sy_4 = 0x7f0d0116;
        public static int ic_sy_ts = 0x7f0d0117;
        public static int ic_sy_wd = 0x7f0d0118;
        public static int ic_sy_wx = 0x7f0d0119;
        public static int ic_title_logo = 0x7f0d011a;
        public static int ic_try = 0x7f0d011b;
        public static int ic_ts_fh = 0x7f0d011c;
        public static int ic_ts_fz = 0x7f0d011d;
        public static int ic_ts_wx = 0x7f0d011e;
        public static int ic_weltanix_dlg_logo = 0x7f0d011f;
        public static int ic_weltanix_unlock_dlg_bg = 0x7f0d0120;
        public static int ic_vip_bg = 0x7f0d0121;
        public static int ic_vipdlg_bg = 0x7f0d0122;
        public static int ic_vipdlg_logo = 0x7f0d0123;
        public static int ic_voice_off = 0x7f0d0124;
        public static int ic_voice_on = 0x7f0d0125;
        public static int ic_watermark_off = 0x7f0d0126;
        public static int ic_watermark_on = 0x7f0d0127;
        public static int ic_wd_1 = 0x7f0d0128;
        public static int ic_wd_2 = 0x7f0d0129;
        public static int ic_wd_3 = 0x7f0d012a;
        public static int ic_wd_4 = 0x7f0d012b;
        public static int ic_wd_5 = 0x7f0d012c;
        public static int ic_wd_6 = 0x7f0d012d;
        public static int ic_wd_7 = 0x7f0d012e;
        public static int ic_wechat_pay = 0x7f0d012f;
        public static int ic_xsth = 0x7f0d0130;
        public static int ic_yjmy_cy = 0x7f0d0131;
        public static int ic_yjmy_fy = 0x7f0d0132;
        public static int ic_yjmy_nn = 0x7f0d0133;
        public static int ic_yjmy_wu = 0x7f0d0134;
        public static int ic_yjmy_ys = 0x7f0d0135;
        public static int ic_yjmy_yx = 0x7f0d0136;
        public static int ic_yjmy_zg = 0x7f0d0137;
        public static int ic_yjmy_zr = 0x7f0d0138;
        public static int icon_big_head = 0x7f0d0139;
        public static int icon_big_head_blush = 0x7f0d013a;
        public static int icon_big_head_dark_circles = 0x7f0d013b;
        public static int icon_big_head_husky_face = 0x7f0d013c;
        public static int icon_big_head_sausage_mouth = 0x7f0d013d;
        public static int icon_big_head_smiling_head = 0x7f0d013e;
        public static int icon_cartoon_anime = 0x7f0d013f;
        public static int icon_cartoon_graffiti = 0x7f0d0140;
        public static int icon_cartoon_oilpainting = 0x7f0d0141;
        public static int icon_cartoon_pencilpainting = 0x7f0d0142;
        public static int icon_cartoon_penpainting = 0x7f0d0143;
        public static int icon_cartoon_portrait_dynamiceffect = 0x7f0d0144;
        public static int icon_cartoon_sandlpainting = 0x7f0d0145;
        public static int icon_cartoon_sketch = 0x7f0d0146;
        public static int icon_face_warp_2 = 0x7f0d0147;
        public static int icon_face_warp_3 = 0x7f0d0148;
        public static int icon_face_warp_4 = 0x7f0d0149;
        public static int icon_face_warp_5 = 0x7f0d014a;
        public static int icon_face_warp_6 = 0x7f0d014b;
        public static int icon_music_filter = 0x7f0d014c;
        public static int icon_sticker_cat_sparks = 0x7f0d014d;
        public static int icon_sticker_daisypig = 0x7f0d014e;
        public static int icon_sticker_fu_zh_fenshu = 0x7f0d014f;
        public static int icon_sticker_redribbt = 0x7f0d0150;
        public static int icon_sticker_sdlr = 0x7f0d0151;
        public static int icon_sticker_sdlu = 0x7f0d0152;
        public static int img_gjlj_2 = 0x7f0d0153;
        public static int img_gjlj_3 = 0x7f0d0154;
        public static int img_lj_1 = 0x7f0d0155;
        public static int img_zslj_1 = 0x7f0d0156;
        public static int img_zslj_2 = 0x7f0d0157;
        public static int img_zslj_3 = 0x7f0d0158;
        public static int login_bg = 0x7f0d0159;
        public static int login_bg_2 = 0x7f0d015a;
        public static int login_bottombg = 0x7f0d015b;
        public static int permission_top_bg = 0x7f0d015c;
        public static int qdt = 0x7f0d015d;
        public static int seek_text_bg = 0x7f0d015e;
        public static int share_qrcode = 0x7f0d015f;
        public static int splash_bg = 0x7f0d0160;
        public static int splash_bottom_logo = 0x7f0d0161;
        public static int splash_top_logo = 0x7f0d0162;
        public static int sy_bg = 0x7f0d0163;
        public static int sy_icon = 0x7f0d0164;
        public static int tab_filter_normal = 0x7f0d0165;
        public static int tab_filter_press = 0x7f0d0166;
        public static int tab_gg_normal = 0x7f0d0167;
        public static int tab_gg_press = 0x7f0d0168;
        public static int tab_jzwg_normal = 0x7f0d0169;
        public static int tab_jzwg_press = 0x7f0d016a;
        public static int tab_mf_normal = 0x7f0d016b;
        public static int tab_mf_press = 0x7f0d016c;
        public static int tab_mt_normal = 0x7f0d016d;
        public static int tab_mt_press = 0x7f0d016e;
        public static int tab_mzmf_normal = 0x7f0d016f;
        public static int tab_mzmf_press = 0x7f0d0170;
        public static int tab_onekey_beauth_normal = 0x7f0d0171;
        public static int tab_onekey_beauth_press = 0x7f0d0172;
        public static int tab_set_normal = 0x7f0d0173;
        public static int tab_set_press = 0x7f0d0174;
        public static int tab_vip_normal = 0x7f0d0175;
        public static int tab_vip_press = 0x7f0d0176;
        public static int tab_wd_normal = 0x7f0d0177;
        public static int tab_wd_press = 0x7f0d0178;
        public static int vip_close_bj = 0x7f0d0179;
        public static int vip_close_gb = 0x7f0d017a;
        public static int vip_close_hb = 0x7f0d017b;
        public static int vip_close_qgm = 0x7f0d017c;
        /**
         * The last three mipmaps, ydt1 to ydt3, take consecutive values 0x7f0d017e to 0x7f0d0180,
         * the top of this holder's range.
         */
        public static int wx_shortcut = 0x7f0d017d;
        public static int ydt1 = 0x7f0d017e;
        public static int ydt2 = 0x7f0d017f;
        public static int ydt3 = 0x7f0d0180;

        private Mipmap() {}
    }

    /**
     * The single string id. Context.getString(int) or Resources.getString(int) returns the text
     * for the current locale. String.valueOf(app_name), or string concatenation, instead yields
     * the decimal form of the id itself.
     */
    public static final class StringRes {
        /**
         * Resources.getText(int) returns a CharSequence that keeps any styling spans, whereas
         * getString(int) returns a plain String. Both throw Resources.NotFoundException if no
         * string exists under this value in the packaged table.
         */
        public static int app_name = 0x7f100021;

        private StringRes() {}
    }

    /**
     * Style and theme ids, for calls such as Activity.setTheme(int), a Dialog constructor that
     * takes a theme id, or Window.setWindowAnimations(int) for a style that names window
     * animations. A theme set through setTheme applies to views inflated after the call, so it
     * must run before setContentView.
     */
    public static final class Style {
        public static int DownloadConfirmDialogAnimationRight = 0x7f110124;
        public static int DownloadConfirmDialogAnimationUp = 0x7f110125;
        public static int DownloadConfirmDialogFullScreen = 0x7f110126;
        public static int MyUsualDialog = 0x7f110163;
        public static int PayCheckboxTheme = 0x7f110165;
        /**
         * Theme_Splash (0x7f1102a8) and Theme_Videobeautytool (0x7f1102aa) are two values apart,
         * and the lowercase-named loading_dialog and popWinAnimBot follow at 0x7f110498 and
         * 0x7f11049b. Uppercase names sort before lowercase ones here, which is why the two groups
         * sit so far apart.
         */
        public static int Theme_Splash = 0x7f1102a8;
        public static int Theme_Videobeautytool = 0x7f1102aa;
        public static int loading_dialog = 0x7f110498;
        public static int popWinAnimBot = 0x7f11049b;

        private Style() {}
    }

    /**
     * Index tables for reading attributes out of a TypedArray. Styleable.BubbleSeekBar is the
     * attribute list passed to Context.obtainStyledAttributes(AttributeSet, int[]), and each
     * BubbleSeekBar_* int is the slot in the returned TypedArray for one attribute. Unlike every
     * other holder, these ints are positions from 0 to 34, not resource ids, and must never be
     * handed to a Resources getter.
     */
    public static final class Styleable {
        /**
         * Slot 0 is the framework attribute android:enabled, taken from android.R.attr.enabled
         * instead of a literal, so it follows the platform's value. Slots 1 to 34 are the app
         * attributes listed in Attr.
         */
        public static int BubbleSeekBar_android_enabled = 0;
        public static int BubbleSeekBar_bsb_always_show_bubble = 1;
        public static int BubbleSeekBar_bsb_always_show_bubble_delay = 2;
        public static int BubbleSeekBar_bsb_anim_duration = 3;
        public static int BubbleSeekBar_bsb_auto_adjust_section_mark = 4;
        public static int BubbleSeekBar_bsb_bubble_color = 5;
        public static int BubbleSeekBar_bsb_bubble_text_color = 6;
        public static int BubbleSeekBar_bsb_bubble_text_size = 7;
        public static int BubbleSeekBar_bsb_hide_bubble = 8;
        public static int BubbleSeekBar_bsb_is_float_type = 9;
        /**
         * Worked read: after TypedArray a = context.obtainStyledAttributes(attrs,
         * Styleable.BubbleSeekBar), a.getFloat(Styleable.BubbleSeekBar_bsb_max, 100f) reads slot
         * 10. The platform fills that slot from attribute 0x7f0300ab, the same value as
         * Attr.bsb_max, and returns the default 100f when the tag omits it. The TypedArray is then
         * released with a.recycle().
         */
        public static int BubbleSeekBar_bsb_max = 10;
        /**
         * bsb_min reads slot 11, the next value 0x7f0300ac. A read with index 10 returns the
         * maximum, so mixing up these two adjacent indices inverts a range without raising any
         * error.
         */
        public static int BubbleSeekBar_bsb_min = 11;
        public static int BubbleSeekBar_bsb_progress = 12;
        public static int BubbleSeekBar_bsb_rtl = 13;
        public static int BubbleSeekBar_bsb_second_track_color = 14;
        public static int BubbleSeekBar_bsb_second_track_size = 15;
        public static int BubbleSeekBar_bsb_section_count = 16;
        public static int BubbleSeekBar_bsb_section_text_color = 17;
        public static int BubbleSeekBar_bsb_section_text_interval = 18;
        public static int BubbleSeekBar_bsb_section_text_position = 19;
        public static int BubbleSeekBar_bsb_section_text_size = 20;
        public static int BubbleSeekBar_bsb_seek_by_section = 21;
        public static int BubbleSeekBar_bsb_seek_step_section = 22;
        public static int BubbleSeekBar_bsb_show_progress_in_float = 23;
        public static int BubbleSeekBar_bsb_show_section_mark = 24;
        public static int BubbleSeekBar_bsb_show_section_text = 25;
        public static int BubbleSeekBar_bsb_show_thumb_text = 26;
        public static int BubbleSeekBar_bsb_thumb_color = 27;
        public static int BubbleSeekBar_bsb_thumb_radius = 28;
        public static int BubbleSeekBar_bsb_thumb_radius_on_dragging = 29;
        public static int BubbleSeekBar_bsb_thumb_text_color = 30;
        public static int BubbleSeekBar_bsb_thumb_text_size = 31;
        public static int BubbleSeekBar_bsb_touch_to_seek = 32;
        public static int BubbleSeekBar_bsb_track_color = 33;
        /**
         * The highest index, 34, is one less than the array length of 35.
         * TypedArray.getIndexCount() and hasValue(int) let a reader skip attributes the tag left
         * unset instead of relying on defaults.
         */
        public static int BubbleSeekBar_bsb_track_size = 34;
        /**
         * Holds 35 entries: the framework id first, then 0x7f0300a2 to 0x7f0300c3 in steps of one,
         * so slot i for i >= 1 holds 0x7f0300a1 + i. The TypedArray returned for this list has
         * length 35, one entry per slot. Adding an attribute means inserting its id where it keeps
         * this order and renumbering every BubbleSeekBar_* index after it. A stale index then
         * silently reads the neighbouring attribute.
         */
        public static int[] BubbleSeekBar = {
                android.R.attr.enabled, 0x7f0300a2, 0x7f0300a3, 0x7f0300a4,
                0x7f0300a5, 0x7f0300a6, 0x7f0300a7, 0x7f0300a8,
                0x7f0300a9, 0x7f0300aa, 0x7f0300ab, 0x7f0300ac,
                0x7f0300ad, 0x7f0300ae, 0x7f0300af, 0x7f0300b0,
                0x7f0300b1, 0x7f0300b2, 0x7f0300b3, 0x7f0300b4,
                0x7f0300b5, 0x7f0300b6, 0x7f0300b7, 0x7f0300b8,
                0x7f0300b9, 0x7f0300ba, 0x7f0300bb, 0x7f0300bc,
                0x7f0300bd, 0x7f0300be, 0x7f0300bf, 0x7f0300c0,
                0x7f0300c1, 0x7f0300c2, 0x7f0300c3
        };

        /**
         * The private constructor leaves the index ints and the attribute array reachable only
         * through static access.
         */
        private Styleable() {}
    }

    /**
     * Ids of compiled XML resources. Resources.getXml(int) returns an XmlResourceParser over the
     * file, which the caller closes when done. The values skip from 0x7f130002 for file_paths to
     * 0x7f130004 for network_security_config.
     */
    public static final class Xml2 {
        /**
         * backup_rules (0x7f130000) and data_extraction_rules (0x7f130001) are separate files with
         * separate ids. Reading one through the other's field parses the wrong document without
         * any type error.
         */
        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
        public static int file_paths = 0x7f130002;
        public static int network_security_config = 0x7f130004;

        private Xml2() {}
    }
}
