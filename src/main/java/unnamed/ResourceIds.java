/*
 * Holds integer identifiers, one public static int per named resource, grouped into nested holder
 * classes by kind: attributes, colors, dimensions, drawables, view ids, integers, layouts,
 * mipmaps, raw files, strings and styles. No method computes anything; callers read the fields
 * directly, and each nested class's fields are set once when that class is first initialised.
 * Styleable ties two groups together: its int arrays list attribute values, and its small index
 * fields give positions in those arrays, so an index and its array must always change together.
 * Within each group the values rise with the field names sorted by character code, not by any
 * numeric suffix.
 */
package unnamed;

/**
 * Acts only as a namespace for the nested holders; it has no fields of its own, so all state lives
 * in the nested classes' static fields.
 */
public final class ResourceIds {

    /**
     * Attribute identifiers. Each value here also appears as an element of a Styleable array, and
     * that position is how an attribute is matched to its index: bsb_progress, 2130903213, sits at
     * position 12 of Styleable.BubbleSeekBar, and 12 is the value of
     * Styleable.BubbleSeekBar_bsb_progress.
     */
    public static final class Attr {
        /**
         * Like every field in this file, this one is not final. It is therefore not a compile-time
         * constant and cannot label a switch case, and any assignment anywhere changes what every
         * later reader sees.
         */
        public static int bsb_always_show_bubble = 2130903202;

        /**
         * The value skips from 2130903202 to 2130903204. The skipped 2130903203 exists only as
         * element 2 of Styleable.BubbleSeekBar. Attr values are therefore not a dense run, and one
         * field cannot be derived from another by adding an offset.
         */
        public static int bsb_anim_duration = 2130903204;

        public static int bsb_auto_adjust_section_mark = 2130903205;

        public static int bsb_bubble_color = 2130903206;

        public static int bsb_bubble_text_color = 2130903207;

        public static int bsb_bubble_text_size = 2130903208;

        /**
         * The run skips again here: 2130903209 lies between bsb_bubble_text_size and this field
         * and appears only in Styleable.BubbleSeekBar, at index 8.
         */
        public static int bsb_is_float_type = 2130903210;

        public static int bsb_max = 2130903211;

        public static int bsb_min = 2130903212;

        public static int bsb_progress = 2130903213;

        public static int bsb_second_track_color = 2130903215;

        public static int bsb_second_track_size = 2130903216;

        public static int bsb_section_count = 2130903217;

        public static int bsb_section_text_color = 2130903218;

        public static int bsb_section_text_interval = 2130903219;

        public static int bsb_section_text_position = 2130903220;

        public static int bsb_section_text_size = 2130903221;

        /**
         * bsb_seek_by_section follows the bsb_section_ fields because "sec" sorts before "see".
         * The next value, 2130903223, is skipped and appears only in Styleable.BubbleSeekBar, at
         * index 22.
         */
        public static int bsb_seek_by_section = 2130903222;

        public static int bsb_show_progress_in_float = 2130903224;

        public static int bsb_show_section_mark = 2130903225;

        public static int bsb_show_section_text = 2130903226;

        public static int bsb_show_thumb_text = 2130903227;

        public static int bsb_thumb_color = 2130903228;

        public static int bsb_thumb_radius = 2130903229;

        public static int bsb_thumb_radius_on_dragging = 2130903230;

        public static int bsb_thumb_text_color = 2130903231;

        public static int bsb_thumb_text_size = 2130903232;

        public static int bsb_touch_to_seek = 2130903233;

        public static int bsb_track_color = 2130903234;

        public static int bsb_track_size = 2130903235;

        /**
         * This value lies far outside the bsb_ run. It is the single element of
         * Styleable.RoundImageView and is reached there through index
         * RoundImageView_round_img_radius, which is 0.
         */
        public static int round_img_radius = 2130904019;

        /**
         * The constructor is private and empty, so no holder object can be created from outside;
         * every field is read statically, as in Attr.bsb_max.
         */
        private Attr() {
        }
    }

    /**
     * Color identifiers in character-code order. textDark (2131034972) and textLight (2131034973)
     * come before text_color (2131034974) because capital letters sort before the underscore.
     */
    public static final class Color2 {
        public static int action_bar = 2131034139;

        public static int dialog_font = 2131034208;

        public static int dialog_title = 2131034209;

        /**
         * gary, gary1 and gary2 take the consecutive values 2131034243 to 2131034245 because their
         * names sort next to each other, not because the suffix is an offset.
         */
        public static int gary = 2131034243;

        public static int gary1 = 2131034244;

        public static int gary2 = 2131034245;

        public static int mc = 2131034821;

        public static int payback = 2131034941;

        public static int specialtext_color = 2131034962;

        public static int textDark = 2131034972;

        public static int textLight = 2131034973;

        public static int text_color = 2131034974;

        public static int text_un_color = 2131034975;

        public static int transparent = 2131034978;

        public static int transparent_dlg = 2131034979;

        public static int white = 2131034983;

        private Color2() {
        }
    }

    /**
     * Dimension identifiers for the notification_ sizes. Values rise with the names but leave
     * gaps, for example 2131100455 to 2131100457 between max and mid height.
     */
    public static final class Dimen {
        public static int notification_max_height = 2131100455;

        public static int notification_mid_height = 2131100457;

        public static int notification_min_height = 2131100458;

        public static int notification_padding = 2131100459;

        public static int notification_panel_width = 2131100460;

        public static int notification_side_padding = 2131100463;

        public static int standard_notification_panel_width = 2131100470;

        private Dimen() {
        }
    }

    /**
     * Drawable identifiers. plugin_activity_loading and plugin_activity_loading_bitmap are
     * adjacent (2131165699 and 2131165700) because the shorter name is a prefix of the longer one.
     */
    public static final class Drawable2 {
        public static int delete_back = 2131165322;

        public static int plugin_activity_loading = 2131165699;

        public static int plugin_activity_loading_bitmap = 2131165700;

        public static int watermark2 = 2131165811;

        private Drawable2() {
        }
    }

    /**
     * View identifiers, ordered by character code. Uppercase letters sort before '_' and '_'
     * before lowercase letters, so ivNotifyImg (2131231073) precedes iv_close (2131231080), and
     * llNotifySelectLayout precedes ll_root.
     */
    public static final class Id {
        public static int account_row_icon = 2131230768;

        public static int account_row_text = 2131230769;

        public static int anim_back_view = 2131230799;

        public static int anim_container = 2131230800;

        public static int below_section_mark = 2131230826;

        public static int bottom_sides = 2131230830;

        /**
         * The btn_ series follows text order, not numeric order. btn_1 is 2131230838, btn_10 to
         * btn_19 take 2131230839 to 2131230848, and btn_2 comes only at 2131230849. Adding 1 to
         * btn_1 therefore gives btn_10, not btn_2, so each button must be looked up by its own
         * field.
         */
        public static int btn_1 = 2131230838;

        public static int btn_10 = 2131230839;

        public static int btn_11 = 2131230840;

        public static int btn_12 = 2131230841;

        public static int btn_13 = 2131230842;

        public static int btn_14 = 2131230843;

        public static int btn_15 = 2131230844;

        public static int btn_16 = 2131230845;

        public static int btn_17 = 2131230846;

        public static int btn_18 = 2131230847;

        public static int btn_19 = 2131230848;

        public static int btn_2 = 2131230849;

        public static int btn_20 = 2131230850;

        public static int btn_21 = 2131230851;

        public static int btn_22 = 2131230852;

        public static int btn_23 = 2131230853;

        public static int btn_24 = 2131230854;

        public static int btn_25 = 2131230855;

        public static int btn_26 = 2131230856;

        public static int btn_27 = 2131230857;

        public static int btn_28 = 2131230858;

        public static int btn_29 = 2131230859;

        /**
         * btn_3 (2131230860) sits between btn_29 (2131230859) and btn_30 (2131230861), following
         * the same text ordering.
         */
        public static int btn_3 = 2131230860;

        public static int btn_30 = 2131230861;

        public static int btn_31 = 2131230862;

        public static int btn_32 = 2131230863;

        /**
         * btn_4 to btn_9 come after btn_32 and run from 2131230864 to 2131230869, one apart,
         * because no other btn_ name sorts between them.
         */
        public static int btn_4 = 2131230864;

        public static int btn_5 = 2131230865;

        public static int btn_6 = 2131230866;

        public static int btn_7 = 2131230867;

        public static int btn_8 = 2131230868;

        public static int btn_9 = 2131230869;

        public static int button_bar = 2131230878;

        public static int description = 2131230953;

        public static int dot = 2131230966;

        public static int filter_bar = 2131231013;

        public static int fl_content_container = 2131231020;

        public static int icon = 2131231050;

        public static int im_main = 2131231057;

        public static int ivNotifyImg = 2131231073;

        public static int ivNotifySelect = 2131231074;

        public static int iv_close = 2131231080;

        public static int iv_compair = 2131231081;

        public static int iv_logo = 2131231092;

        public static int iv_pic = 2131231097;

        public static int iv_restore = 2131231101;

        public static int iv_xl = 2131231113;

        public static int iv_yuantu = 2131231114;

        public static int jzwg_bar = 2131231117;

        public static int llNotifySelectLayout = 2131231131;

        public static int ll_restore = 2131231153;

        public static int ll_root = 2131231159;

        public static int meifu_bar = 2131231197;

        /**
         * optionsBtnlayout and optionsImglayout sort before options_img and options_layout, since
         * 'B' and 'I' precede '_'.
         */
        public static int optionsBtnlayout = 2131231301;

        public static int optionsImglayout = 2131231302;

        public static int options_img = 2131231303;

        public static int options_layout = 2131231304;

        public static int rl_root = 2131231368;

        public static int rl_yuantu = 2131231379;

        public static int rv_filter = 2131231388;

        public static int rv_jzwg_sub = 2131231390;

        public static int rv_mf = 2131231391;

        public static int rv_tab = 2131231395;

        public static int rv_title = 2131231396;

        public static int seek_bar = 2131231420;

        public static int seek_double_bar = 2131231421;

        public static int seekbar = 2131231422;

        public static int setting_no_crash = 2131231430;

        public static int sides = 2131231435;

        public static int text1 = 2131231499;

        public static int text2 = 2131231500;

        public static int title_layout = 2131231521;

        public static int top_sides = 2131231530;

        /**
         * tvCrashMemo through tvOppoNotice come before every tv_ field, for the same
         * capital-before-underscore reason.
         */
        public static int tvCrashMemo = 2131231542;

        public static int tvNotifyMemo = 2131231544;

        public static int tvNotifyTitme = 2131231545;

        public static int tvOppoNotice = 2131231546;

        public static int tv_bz = 2131231560;

        public static int tv_lx = 2131231593;

        public static int tv_mb = 2131231594;

        public static int tv_name = 2131231602;

        public static int tv_text = 2131231627;

        public static int tv_yj = 2131231648;

        public static int tv_zb = 2131231656;

        /**
         * This constructor is private, like those of the other holders, so Id is never
         * instantiated.
         */
        private Id() {
        }
    }

    /**
     * Holds a single integer-resource identifier. There is no array or index tied to it.
     */
    public static final class IntegerRes {
        public static int config_maxResolverActivityColumns = 2131296261;

        private IntegerRes() {
        }
    }

    /**
     * Layout identifiers. anim_dialog_ex_layout (2131427382) precedes anim_dialog_layout
     * (2131427383) because "ex" sorts before "la".
     */
    public static final class Layout {
        public static int anim_dialog_ex_layout = 2131427382;

        public static int anim_dialog_layout = 2131427383;

        public static int anim_full_dialog_layout = 2131427384;

        public static int choose_account_row = 2131427386;

        public static int choose_account_type = 2131427387;

        public static int choose_type_and_account = 2131427388;

        public static int custom_notification = 2131427390;

        public static int custom_notification_lite = 2131427391;

        public static int dialog_new_beauty_panel = 2131427412;

        public static int item_beauty_tab = 2131427435;

        public static int item_filter_solrolor = 2131427437;

        public static int item_jzwg_solrolor = 2131427441;

        public static int item_meifu_solrolor = 2131427443;

        public static int item_title_solrolor = 2131427449;

        public static int notify_notice_dialog_layout = 2131427604;

        public static int resolve_list_item = 2131427607;

        public static int view_beauty_seekbar = 2131427621;

        public static int view_filter_bar = 2131427622;

        public static int view_jzwg_bar = 2131427623;

        public static int view_meifu_bar = 2131427624;

        public static int vivo_permission_dialog_layout = 2131427628;

        private Layout() {
        }
    }

    /**
     * Holds one mipmap identifier, b_close.
     */
    public static final class Mipmap {
        public static int b_close = 2131558402;

        private Mipmap() {
        }
    }

    /**
     * Raw-resource identifiers. filter_fs and filter_vs are consecutive (2131689472 and
     * 2131689473), as their names are adjacent in sort order.
     */
    public static final class Raw {

        public static int filter_fs = 2131689472;

        public static int filter_vs = 2131689473;

        private Raw() {
        }
    }

    /**
     * String identifiers, the largest group, ordered by character code like the others. Numbered
     * families in it follow the same text ordering as Id's btn_ series, and their suffixes also
     * skip numbers, so a suffix never gives a value by arithmetic.
     */
    public static final class StringRes {
        public static int add_account_button_label = 2131755035;

        public static int app_name = 2131755041;

        public static int avatar_chin_height = 2131755043;

        public static int avatar_chin_width = 2131755044;

        public static int avatar_down_lip_thickness = 2131755045;

        public static int avatar_eye_corner_height = 2131755046;

        public static int avatar_eye_height = 2131755047;

        public static int avatar_eye_position = 2131755048;

        public static int avatar_eye_width = 2131755049;

        public static int avatar_face_customize = 2131755050;

        public static int avatar_face_eye = 2131755051;

        public static int avatar_face_face = 2131755052;

        public static int avatar_face_hair = 2131755053;

        public static int avatar_face_length = 2131755054;

        public static int avatar_face_lip = 2131755055;

        public static int avatar_face_nose = 2131755056;

        public static int avatar_face_width = 2131755057;

        public static int avatar_lip_width = 2131755058;

        public static int avatar_mouth_position = 2131755059;

        public static int avatar_nose_height = 2131755060;

        public static int avatar_nose_position = 2131755061;

        public static int avatar_nose_width = 2131755062;

        public static int avatar_save_succeed = 2131755063;

        public static int avatar_up_lip_thickness = 2131755064;

        public static int bailiang_1 = 2131755079;

        public static int bailiang_2 = 2131755080;

        public static int bailiang_3 = 2131755081;

        public static int bailiang_4 = 2131755082;

        public static int bailiang_5 = 2131755083;

        public static int bailiang_6 = 2131755084;

        public static int bailiang_7 = 2131755085;

        public static int beautify_head_slim = 2131755087;

        public static int beautify_hip_slim = 2131755088;

        public static int beautify_leg_thin_slim = 2131755089;

        public static int beautify_shoulder = 2131755090;

        public static int beauty_box_cheek_narrow = 2131755091;

        public static int beauty_box_cheek_small = 2131755092;

        public static int beauty_box_cheek_thinning = 2131755093;

        public static int beauty_box_cheek_v = 2131755094;

        public static int beauty_box_cheekbones = 2131755095;

        public static int beauty_box_color_level = 2131755096;

        public static int beauty_box_eye_bright = 2131755097;

        public static int beauty_box_eye_circle = 2131755098;

        public static int beauty_box_eye_enlarge = 2131755099;

        public static int beauty_box_heavy_blur_fine = 2131755100;

        public static int beauty_box_intensity_chin = 2131755101;

        public static int beauty_box_intensity_forehead = 2131755102;

        public static int beauty_box_intensity_mouth = 2131755103;

        public static int beauty_box_intensity_nose = 2131755104;

        public static int beauty_box_lower_jaw = 2131755105;

        public static int beauty_box_red_level = 2131755106;

        public static int beauty_box_sharpen = 2131755107;

        public static int beauty_box_tooth_whiten = 2131755108;

        public static int beauty_face_style_1 = 2131755109;

        public static int beauty_face_style_2 = 2131755110;

        public static int beauty_face_style_3 = 2131755111;

        public static int beauty_face_style_4 = 2131755112;

        public static int beauty_face_style_5 = 2131755113;

        public static int beauty_face_style_6 = 2131755114;

        public static int beauty_face_style_7 = 2131755115;

        public static int beauty_face_style_none = 2131755116;

        public static int beauty_face_style_toast = 2131755117;

        public static int beauty_micro_canthus = 2131755118;

        public static int beauty_micro_eye_rotate = 2131755119;

        public static int beauty_micro_eye_space = 2131755120;

        public static int beauty_micro_long_nose = 2131755121;

        public static int beauty_micro_nasolabial = 2131755122;

        public static int beauty_micro_philtrum = 2131755123;

        public static int beauty_micro_pouch = 2131755124;

        public static int beauty_micro_smile = 2131755125;

        public static int beauty_radio_face_shape = 2131755126;

        public static int beauty_radio_filter = 2131755127;

        public static int beauty_radio_skin_beauty = 2131755128;

        public static int beauty_radio_style = 2131755129;

        public static int bg_seg_green_alpha = 2131755130;

        public static int bg_seg_green_background = 2131755131;

        public static int bg_seg_green_beach = 2131755132;

        public static int bg_seg_green_classroom = 2131755133;

        public static int bg_seg_green_forest = 2131755134;

        public static int bg_seg_green_graphic = 2131755135;

        public static int bg_seg_green_ink = 2131755136;

        public static int bg_seg_green_key_color = 2131755137;

        public static int bg_seg_green_science = 2131755138;

        public static int bg_seg_green_similarity = 2131755139;

        public static int bg_seg_green_smooth = 2131755140;

        public static int camera_dialog_back = 2131755155;

        public static int camera_dialog_message = 2131755156;

        public static int camera_dialog_open = 2131755157;

        public static int camera_dialog_title = 2131755158;

        public static int cancel = 2131755159;

        public static int cartoon_filter = 2131755160;

        public static int choose = 2131755164;

        public static int choose_empty = 2131755165;

        public static int confirm = 2131755167;

        public static int delete_avatar_model = 2131755168;

        public static int dialog_confirm_delete = 2131755169;

        public static int dialog_face_rotation_not_valid = 2131755170;

        public static int dialog_got = 2131755171;

        public static int dialog_guide_bg_seg_green = 2131755172;

        public static int dialog_i_know = 2131755173;

        public static int dialog_no_track_face = 2131755174;

        public static int dialog_reset_avatar_model = 2131755175;

        public static int edit_avatar_model = 2131755176;

        public static int engine_process_name = 2131755178;

        public static int fennen_1 = 2131755193;

        public static int fennen_2 = 2131755194;

        public static int fennen_3 = 2131755195;

        /**
         * fennen_3 is 2131755195 and fennen_5 is 2131755196. The suffix jumps by two while the
         * value moves by one, so the suffix is not an offset from fennen_1.
         */
        public static int fennen_5 = 2131755196;

        public static int fennen_6 = 2131755197;

        public static int fennen_7 = 2131755198;

        public static int fennen_8 = 2131755199;

        public static int fu_base_debug = 2131755200;

        public static int fu_base_input_type_double = 2131755201;

        public static int fu_base_input_type_single = 2131755202;

        public static int fu_base_is_tracking_text = 2131755203;

        public static int fu_live_demo = 2131755204;

        public static int fu_lm_koreaheart = 2131755205;

        public static int future_warrior = 2131755206;

        /**
         * gexing_1, gexing_10 and gexing_11 take 2131755207 to 2131755209 before gexing_2 at
         * 2131755210. This is text order, so the numbering does not match the sequence of values.
         */
        public static int gexing_1 = 2131755207;

        public static int gexing_10 = 2131755208;

        public static int gexing_11 = 2131755209;

        public static int gexing_2 = 2131755210;

        public static int gexing_3 = 2131755211;

        public static int gexing_4 = 2131755212;

        public static int gexing_5 = 2131755213;

        public static int gexing_7 = 2131755214;

        public static int heibai_1 = 2131755215;

        public static int heibai_2 = 2131755216;

        public static int heibai_3 = 2131755217;

        public static int heibai_4 = 2131755218;

        public static int hez_ztt_fu = 2131755219;

        public static int home_function_name_action_recognition = 2131755221;

        public static int home_function_name_animoji = 2131755222;

        public static int home_function_name_ar = 2131755223;

        public static int home_function_name_beauty = 2131755224;

        public static int home_function_name_beauty_body = 2131755225;

        public static int home_function_name_bg_seg_green = 2131755226;

        public static int home_function_name_big_head = 2131755227;

        public static int home_function_name_expression = 2131755228;

        public static int home_function_name_face_warp = 2131755229;

        public static int home_function_name_gesture = 2131755230;

        public static int home_function_name_hair = 2131755231;

        public static int home_function_name_human_avatar = 2131755232;

        public static int home_function_name_light_makeup = 2131755233;

        public static int home_function_name_makeup = 2131755234;

        public static int home_function_name_music_filter = 2131755235;

        public static int home_function_name_portrait_segment = 2131755236;

        public static int home_function_name_poster_face = 2131755237;

        public static int home_function_name_sticker = 2131755238;

        public static int image_file_does_not_exist = 2131755240;

        public static int jet_mask = 2131755243;

        public static int lengsediao_1 = 2131755244;

        public static int lengsediao_11 = 2131755245;

        public static int lengsediao_2 = 2131755246;

        public static int lengsediao_3 = 2131755247;

        public static int lengsediao_4 = 2131755248;

        public static int lengsediao_7 = 2131755249;

        public static int lengsediao_8 = 2131755250;

        /**
         * The double underscore in live_photo__delete_all places it before
         * live_photo_back_not_save, since '_' sorts before 'b'. The two are adjacent, at
         * 2131755251 and 2131755252.
         */
        public static int live_photo__delete_all = 2131755251;

        public static int live_photo_back_not_save = 2131755252;

        public static int live_photo_btn_cancel = 2131755253;

        public static int live_photo_btn_delete = 2131755254;

        /**
         * live_photo_btn_delete_ differs from live_photo_btn_delete only by the trailing
         * underscore. The two are distinct fields with consecutive values, 2131755254 and
         * 2131755255.
         */
        public static int live_photo_btn_delete_ = 2131755255;

        public static int live_photo_delete_effect = 2131755256;

        public static int live_photo_empty_list_tip = 2131755257;

        public static int live_photo_save_succeed = 2131755258;

        public static int long_legs = 2131755261;

        public static int luhantongkuan_ztt_fu = 2131755262;

        public static int main_classification_face = 2131755279;

        public static int main_classification_human = 2131755280;

        public static int makeup_blusher_apple = 2131755281;

        public static int makeup_blusher_eye_corner = 2131755282;

        public static int makeup_blusher_fan = 2131755283;

        public static int makeup_blusher_slight_drunk = 2131755284;

        public static int makeup_boyfriend = 2131755285;

        public static int makeup_clear = 2131755286;

        public static int makeup_combination_chaomo = 2131755287;

        public static int makeup_combination_charming = 2131755288;

        public static int makeup_combination_chuju = 2131755289;

        public static int makeup_combination_chuqiu = 2131755290;

        public static int makeup_combination_gangfeng = 2131755291;

        public static int makeup_combination_hongfeng = 2131755292;

        public static int makeup_combination_jianling = 2131755293;

        public static int makeup_combination_neighbor = 2131755294;

        public static int makeup_combination_nuandong = 2131755295;

        public static int makeup_combination_occident = 2131755296;

        public static int makeup_combination_qianzhihe = 2131755297;

        public static int makeup_combination_renyu = 2131755298;

        public static int makeup_combination_rose = 2131755299;

        public static int makeup_combination_sexy = 2131755300;

        public static int makeup_combination_shaonv = 2131755301;

        public static int makeup_combination_sweet = 2131755302;

        public static int makeup_combination_yanshimao = 2131755303;

        public static int makeup_combination_ziyun = 2131755304;

        public static int makeup_customize = 2131755305;

        public static int makeup_eye_linear_cat = 2131755306;

        public static int makeup_eye_linear_circular = 2131755307;

        public static int makeup_eye_linear_drooping = 2131755308;

        public static int makeup_eye_linear_long = 2131755309;

        public static int makeup_eye_linear_pull_close = 2131755310;

        public static int makeup_eye_linear_pull_open = 2131755311;

        public static int makeup_eye_shadow_double1 = 2131755312;

        public static int makeup_eye_shadow_double2 = 2131755313;

        public static int makeup_eye_shadow_double3 = 2131755314;

        public static int makeup_eye_shadow_single = 2131755315;

        public static int makeup_eye_shadow_triple1 = 2131755316;

        public static int makeup_eye_shadow_triple2 = 2131755317;

        public static int makeup_eyebrow_daily = 2131755318;

        public static int makeup_eyebrow_hill = 2131755319;

        public static int makeup_eyebrow_japan = 2131755320;

        public static int makeup_eyebrow_one_word = 2131755321;

        public static int makeup_eyebrow_shape = 2131755322;

        public static int makeup_eyebrow_standard = 2131755323;

        public static int makeup_eyebrow_willow = 2131755324;

        public static int makeup_eyelash_exaggerate1 = 2131755325;

        public static int makeup_eyelash_exaggerate2 = 2131755326;

        public static int makeup_eyelash_natural1 = 2131755327;

        public static int makeup_eyelash_natural2 = 2131755328;

        public static int makeup_eyelash_thick1 = 2131755329;

        public static int makeup_eyelash_thick2 = 2131755330;

        public static int makeup_grapefruit = 2131755331;

        public static int makeup_highlight_one = 2131755332;

        public static int makeup_highlight_two = 2131755333;

        public static int makeup_lip_bitelip = 2131755334;

        public static int makeup_lip_fog = 2131755335;

        public static int makeup_lip_moist = 2131755336;

        public static int makeup_lip_pearl = 2131755337;

        public static int makeup_peach_blossom = 2131755338;

        public static int makeup_radio_blusher = 2131755339;

        public static int makeup_radio_contact_lens = 2131755340;

        public static int makeup_radio_eye_liner = 2131755341;

        public static int makeup_radio_eye_shadow = 2131755342;

        public static int makeup_radio_eyebrow = 2131755343;

        public static int makeup_radio_eyelash = 2131755344;

        public static int makeup_radio_foundation = 2131755345;

        public static int makeup_radio_highlight = 2131755346;

        public static int makeup_radio_lipstick = 2131755347;

        public static int makeup_radio_remove = 2131755348;

        public static int makeup_radio_shadow = 2131755349;

        public static int mitao_1 = 2131755372;

        public static int mitao_2 = 2131755373;

        public static int mitao_3 = 2131755374;

        public static int mitao_4 = 2131755375;

        public static int mitao_5 = 2131755376;

        public static int mitao_6 = 2131755377;

        public static int mitao_7 = 2131755378;

        public static int mitao_8 = 2131755379;

        public static int model_empty_tip = 2131755380;

        /**
         * new_avatar_model jumps from 2131755380 (model_empty_tip) to 2131755561. The gap shows
         * that values are not dense even among adjacent names.
         */
        public static int new_avatar_model = 2131755561;

        public static int noApplications = 2131755562;

        public static int nuansediao_1 = 2131755563;

        public static int nuansediao_2 = 2131755564;

        public static int origin = 2131755565;

        public static int owner_name = 2131755566;

        public static int poster_take_photo = 2131755573;

        public static int pta_human_full_body = 2131755574;

        public static int pta_human_half_body = 2131755575;

        public static int push_hand = 2131755576;

        public static int qingqing_ztt_fu = 2131755577;

        public static int recover = 2131755578;

        public static int resolution_1080p = 2131755579;

        public static int resolution_480p = 2131755580;

        public static int resolution_720p = 2131755581;

        public static int save_photo_success = 2131755582;

        public static int save_video_success = 2131755583;

        public static int save_video_too_short = 2131755584;

        public static int sdx2 = 2131755585;

        public static int select_data_photo = 2131755590;

        public static int select_data_photo_or_video = 2131755591;

        public static int select_data_title = 2131755592;

        public static int select_data_video = 2131755593;

        public static int slimming = 2131755596;

        public static int sorry_no_permission = 2131755597;

        public static int ssd_thread_cute = 2131755598;

        public static int ssd_thread_six = 2131755599;

        public static int thin_waist = 2131755625;

        public static int tip_dual_face = 2131755626;

        public static int toast_delete_failed = 2131755628;

        public static int toast_delete_succeed = 2131755629;

        public static int toast_not_detect_body = 2131755630;

        public static int toast_not_detect_gesture = 2131755631;

        public static int video_file_does_not_exist = 2131755638;

        public static int virtual_installer = 2131755639;

        public static int xiaobianzi_zh_fu = 2131755640;

        public static int xiaoqingxin_1 = 2131755641;

        public static int xiaoqingxin_3 = 2131755642;

        public static int xiaoqingxin_4 = 2131755643;

        public static int xiaoqingxin_6 = 2131755644;

        public static int xiaoxueshen_ztt_fu = 2131755645;

        public static int zhiganhui_1 = 2131755646;

        public static int zhiganhui_2 = 2131755647;

        public static int zhiganhui_3 = 2131755648;

        public static int zhiganhui_4 = 2131755649;

        public static int zhiganhui_5 = 2131755650;

        public static int zhiganhui_6 = 2131755651;

        public static int zhiganhui_7 = 2131755652;

        public static int zhiganhui_8 = 2131755653;

        public static int ziran_1 = 2131755654;

        public static int ziran_2 = 2131755655;

        public static int ziran_3 = 2131755656;

        public static int ziran_4 = 2131755657;

        public static int ziran_5 = 2131755658;

        public static int ziran_6 = 2131755659;

        public static int ziran_7 = 2131755660;

        public static int ziran_8 = 2131755661;

        /**
         * StringRes, like every holder, keeps a private constructor and exposes only static
         * fields.
         */
        private StringRes() {
        }
    }

    /**
     * Style identifiers. GTAlertTheme and GTTheme come before the notification_ styles because
     * uppercase letters sort before lowercase ones.
     */
    public static final class Style {
        public static int GTAlertTheme = 2131820839;

        public static int GTTheme = 2131820840;

        public static int notification_button = 2131821721;

        public static int notification_layout = 2131821722;

        private Style() {
        }
    }

    /**
     * Pairs each attribute array with index fields. An index field is named array name, then '_',
     * then attribute name, and its value is that attribute's position in the array. Entries follow
     * the same name order as Attr, so inserting an attribute shifts every later index, and the
     * array and index fields must be edited together.
     */
    public static final class Styleable {
        /**
         * Index 0 of BubbleSeekBar holds 16842766. It is the only entry in that array outside
         * Attr's value range, and its name carries android_ rather than bsb_; it sorts first
         * because "android" precedes "bsb".
         */
        public static int BubbleSeekBar_android_enabled = 0;

        /**
         * Element 1 of BubbleSeekBar is 2130903202, the same value as Attr.bsb_always_show_bubble.
         */
        public static int BubbleSeekBar_bsb_always_show_bubble = 1;

        /**
         * Element 2 is 2130903203, which is not the value of any Attr field. This attribute can be
         * resolved only through the array.
         */
        public static int BubbleSeekBar_bsb_always_show_bubble_delay = 2;

        public static int BubbleSeekBar_bsb_anim_duration = 3;

        public static int BubbleSeekBar_bsb_auto_adjust_section_mark = 4;

        public static int BubbleSeekBar_bsb_bubble_color = 5;

        public static int BubbleSeekBar_bsb_bubble_text_color = 6;

        public static int BubbleSeekBar_bsb_bubble_text_size = 7;

        /**
         * Element 8 is 2130903209, which also has no Attr field, so this index cannot be
         * cross-checked against Attr.
         */
        public static int BubbleSeekBar_bsb_hide_bubble = 8;

        public static int BubbleSeekBar_bsb_is_float_type = 9;

        public static int BubbleSeekBar_bsb_max = 10;

        public static int BubbleSeekBar_bsb_min = 11;

        /**
         * A worked example: BubbleSeekBar[12] is 2130903213, equal to Attr.bsb_progress. Counting
         * from index 1 (2130903202), the value rises by one per step, 2130903202 + 11 =
         * 2130903213, and this holds for the whole array.
         */
        public static int BubbleSeekBar_bsb_progress = 12;

        /**
         * Element 13 is 2130903214, another array value with no Attr field.
         */
        public static int BubbleSeekBar_bsb_rtl = 13;

        public static int BubbleSeekBar_bsb_second_track_color = 14;

        public static int BubbleSeekBar_bsb_second_track_size = 15;

        public static int BubbleSeekBar_bsb_section_count = 16;

        public static int BubbleSeekBar_bsb_section_text_color = 17;

        public static int BubbleSeekBar_bsb_section_text_interval = 18;

        public static int BubbleSeekBar_bsb_section_text_position = 19;

        public static int BubbleSeekBar_bsb_section_text_size = 20;

        public static int BubbleSeekBar_bsb_seek_by_section = 21;

        /**
         * Element 22 is 2130903223, with no Attr field. The entries around it still line up: index
         * 21 holds Attr.bsb_seek_by_section and index 23 holds Attr.bsb_show_progress_in_float.
         */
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
         * 34 is the highest index and equals the BubbleSeekBar array length of 35 minus one.
         * Element 34, 2130903235, matches Attr.bsb_track_size.
         */
        public static int BubbleSeekBar_bsb_track_size = 34;

        /**
         * This index shares the value 0 with BubbleSeekBar_android_enabled but points into a
         * different array, RoundImageView. Each index is meaningful only with the array named in
         * its prefix.
         */
        public static int RoundImageView_round_img_radius = 0;

        /**
         * Has 35 elements: 16842766 first, then every value from 2130903202 to 2130903235 in
         * order. Position i for i ≥ 1 therefore holds 2130903201 + i, so index 34 gives
         * 2130903235. The array is public and mutable, so writing an element changes it for every
         * reader.
         */
        public static int[] BubbleSeekBar = {16842766, 2130903202, 2130903203, 2130903204, 2130903205, 2130903206, 2130903207, 2130903208, 2130903209, 2130903210, 2130903211, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903229, 2130903230, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235};

        /**
         * Holds a single element equal to Attr.round_img_radius, read at index
         * RoundImageView_round_img_radius (0).
         */
        public static int[] RoundImageView = {2130904019};

        /**
         * The constructor is private, so Styleable, like the other holders, is used only through
         * its static members.
         */
        private Styleable() {
        }
    }
}
