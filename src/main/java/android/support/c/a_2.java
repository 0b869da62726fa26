/*
 * Holds integer resource identifiers in nested groups, including media notification entries that
 * the android.support.a table lacks. Names shared with that table carry identical values, but the
 * groups are lettered differently: view ids sit in b_2 here and in d_2 there, and layout templates
 * sit in d_2 here and in f_2 there. Code that reads a constant must use the group letter of the
 * table it imports.
 */
package android.support.c;

public final class a_2 {

    /**
     * Seven color-named entries; the four shared with the android.support.a table keep their
     * values, and the others fill gaps such as 2131034210 between notification_icon_bg_color and
     * ripple_material_light.
     */
    public static final class a_3 {
        public static final int notification_action_color_filter = 2131034208;
        public static final int notification_icon_bg_color = 2131034209;
        public static final int notification_material_background_media_default_color = 2131034210;
        public static final int primary_text_default_material_dark = 2131034215;
        public static final int ripple_material_light = 2131034222;
        public static final int secondary_text_default_material_dark = 2131034223;
        public static final int secondary_text_default_material_light = 2131034224;
    }

    /**
     * The view-id set of the android.support.a table plus media entries such as action0,
     * cancel_action, end_padder, media_actions and status_bar_latest_event_content, all still in
     * alphabetical value order.
     */
    public static final class b_2 {
        public static final int action0 = 2131230731;
        public static final int action_container = 2131230739;
        public static final int action_divider = 2131230741;
        public static final int action_image = 2131230742;
        public static final int action_text = 2131230748;
        public static final int actions = 2131230749;
        public static final int async = 2131230756;
        public static final int blocking = 2131230762;
        public static final int cancel_action = 2131230775;
        public static final int chronometer = 2131230785;
        public static final int end_padder = 2131230818;
        public static final int forever = 2131230844;
        public static final int icon = 2131230851;
        public static final int icon_group = 2131230852;
        public static final int info = 2131230873;
        public static final int italic = 2131230874;
        public static final int line1 = 2131230882;
        public static final int line3 = 2131230883;
        public static final int media_actions = 2131230902;
        public static final int normal = 2131230917;
        public static final int notification_background = 2131230918;
        public static final int notification_main_column = 2131230919;
        public static final int notification_main_column_container = 2131230920;
        public static final int right_icon = 2131230945;
        public static final int right_side = 2131230946;
        public static final int status_bar_latest_event_content = 2131230987;
        public static final int tag_transition_group = 2131230992;
        public static final int text = 2131230993;
        public static final int text2 = 2131230994;
        public static final int time = 2131231001;
        public static final int title = 2131231002;
    }

    /**
     * status_bar_notification_info_maxnum matches the value in e_2 of the android.support.a table,
     * while cancel_button_image_alpha appears only here.
     */
    public static final class c_2 {
        public static final int cancel_button_image_alpha = 2131296260;
        public static final int status_bar_notification_info_maxnum = 2131296265;
    }

    /**
     * Layout-named entries running from 2131361868 to 2131361882 with no gaps, covering the values
     * missing between the entries of f_2 in the android.support.a table.
     */
    public static final class d_2 {
        public static final int notification_action = 2131361868;
        public static final int notification_action_tombstone = 2131361869;
        public static final int notification_media_action = 2131361870;
        public static final int notification_media_cancel_action = 2131361871;
        public static final int notification_template_big_media = 2131361872;
        public static final int notification_template_big_media_custom = 2131361873;
        public static final int notification_template_big_media_narrow = 2131361874;
        public static final int notification_template_big_media_narrow_custom = 2131361875;
        public static final int notification_template_custom_big = 2131361876;
        public static final int notification_template_icon_group = 2131361877;
        public static final int notification_template_lines_media = 2131361878;
        public static final int notification_template_media = 2131361879;
        public static final int notification_template_media_custom = 2131361880;
        public static final int notification_template_part_chronometer = 2131361881;
        public static final int notification_template_part_time = 2131361882;
    }
}
