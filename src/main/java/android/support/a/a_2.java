/*
 * Holds integer resource identifiers as public static final constants, grouped into nested classes
 * by the kind of resource their names point to, plus one class of attribute arrays with index
 * constants. Nothing here runs: other code reads these fields to look up colors, sizes,
 * backgrounds, view ids, layouts and strings from resources. Within each group with several
 * entries, the values rise in the alphabetical order of the names, with gaps between some
 * neighbours.
 */
package android.support.a;

public final class a_2 {
    /**
     * Entries named for colors used by notification and text styling; the same four names carry
     * the same values in group a_3 of the android.support.c table.
     */
    public static final class a_3 {
        public static final int notification_action_color_filter = 2131034208;
        public static final int notification_icon_bg_color = 2131034209;
        public static final int ripple_material_light = 2131034222;
        public static final int secondary_text_default_material_light = 2131034224;
    }

    /**
     * Entries named for insets, paddings, margins and sizes in two separate runs of values: the
     * compat_ run ends at 2131099727 and the notification_ run starts at 2131099803.
     */
    public static final class b_2 {
        public static final int compat_button_inset_horizontal_material = 2131099723;
        public static final int compat_button_inset_vertical_material = 2131099724;
        public static final int compat_button_padding_horizontal_material = 2131099725;
        public static final int compat_button_padding_vertical_material = 2131099726;
        public static final int compat_control_corner_material = 2131099727;
        public static final int notification_action_icon_size = 2131099803;
        public static final int notification_action_text_size = 2131099804;
        public static final int notification_big_circle_margin = 2131099805;
        public static final int notification_content_margin_start = 2131099806;
        public static final int notification_large_icon_height = 2131099807;
        public static final int notification_large_icon_width = 2131099808;
        public static final int notification_main_column_padding_top = 2131099809;
        public static final int notification_media_narrow_margin = 2131099810;
        public static final int notification_right_icon_size = 2131099811;
        public static final int notification_right_side_padding_top = 2131099812;
        public static final int notification_small_icon_background_padding = 2131099813;
        public static final int notification_small_icon_size_as_large = 2131099814;
        public static final int notification_subtext_size = 2131099815;
        public static final int notification_top_pad = 2131099816;
        public static final int notification_top_pad_large_text = 2131099817;
    }

    /**
     * Entries named for notification and icon backgrounds, consecutive from 2131165341 to
     * 2131165352 in name order.
     */
    public static final class c_2 {
        public static final int notification_action_background = 2131165341;
        public static final int notification_bg = 2131165342;
        public static final int notification_bg_low = 2131165343;
        public static final int notification_bg_low_normal = 2131165344;
        public static final int notification_bg_low_pressed = 2131165345;
        public static final int notification_bg_normal = 2131165346;
        public static final int notification_bg_normal_pressed = 2131165347;
        public static final int notification_icon_background = 2131165348;
        public static final int notification_template_icon_bg = 2131165349;
        public static final int notification_template_icon_low_bg = 2131165350;
        public static final int notification_tile_bg = 2131165351;
        public static final int notify_panel_notification_icon_bg = 2131165352;
    }

    /**
     * Entries named for view ids inside notification templates; every name and value here also
     * appears in group b_2 of the android.support.c table, so code there reaches the same ids
     * through a different nested class name.
     */
    public static final class d_2 {
        public static final int action_container = 2131230739;
        public static final int action_divider = 2131230741;
        public static final int action_image = 2131230742;
        public static final int action_text = 2131230748;
        public static final int actions = 2131230749;
        public static final int async = 2131230756;
        public static final int blocking = 2131230762;
        public static final int chronometer = 2131230785;
        public static final int forever = 2131230844;
        public static final int icon = 2131230851;
        public static final int icon_group = 2131230852;
        public static final int info = 2131230873;
        public static final int italic = 2131230874;
        public static final int line1 = 2131230882;
        public static final int line3 = 2131230883;
        public static final int normal = 2131230917;
        public static final int notification_background = 2131230918;
        public static final int notification_main_column = 2131230919;
        public static final int notification_main_column_container = 2131230920;
        public static final int right_icon = 2131230945;
        public static final int right_side = 2131230946;
        public static final int tag_transition_group = 2131230992;
        public static final int text = 2131230993;
        public static final int text2 = 2131230994;
        public static final int time = 2131231001;
        public static final int title = 2131231002;
    }

    /**
     * Entries named for notification layout templates; the gap between
     * notification_action_tombstone (2131361869) and notification_template_custom_big (2131361876)
     * is filled by the media templates listed in the android.support.c table.
     */
    public static final class f_2 {
        public static final int notification_action = 2131361868;
        public static final int notification_action_tombstone = 2131361869;
        public static final int notification_template_custom_big = 2131361876;
        public static final int notification_template_icon_group = 2131361877;
        public static final int notification_template_part_chronometer = 2131361881;
        public static final int notification_template_part_time = 2131361882;
    }

    /**
     * Single string-named entry; it shares its status_bar_notification_info prefix with the one
     * entry in e_2.
     */
    public static final class g_2 {
        public static final int status_bar_notification_info_overflow = 2131624061;
    }

    /**
     * Single integer-named entry, declared after g_2 although its value is lower; declaration
     * order has no effect on lookups.
     */
    public static final class e_2 {
        public static final int status_bar_notification_info_maxnum = 2131296265;
    }

    /**
     * Each int array lists attribute identifiers, and each index constant names a position in its
     * array, so FontFamily_fontProviderQuery = 5 reads FontFamily[5], which is 2130903200.
     */
    public static final class h {
        /**
         * These indexes follow the numeric order of the FontFamilyFont array rather than name
         * order: android_fontWeight is 1 and android_fontStyle is 2 because 16844083 comes before
         * 16844095.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        /**
         * FontFamily indexes 0 to 5 match the six array entries one to one; adding an attribute
         * means updating the array and every index after it.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Ascending attribute ids; its length of 6 must stay equal to the number of FontFamily_
         * index constants.
         */
        public static final int[] FontFamily = new int[]{2130903195, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200};
        /**
         * Three small values for the android_-prefixed attributes come first, then three large
         * ones for the unprefixed names, so FontFamilyFont_font = 3 lands on the first large
         * value.
         */
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130903193, 2130903201, 2130903202};
    }
}
