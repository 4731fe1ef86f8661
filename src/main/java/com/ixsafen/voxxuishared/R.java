package com.ixsafen.voxxuishared;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int default_nav_enter_anim = 0x7f010018;
        public static int default_nav_exit_anim = 0x7f010019;
        public static int default_nav_pop_enter_anim = 0x7f01001a;
        public static int default_nav_pop_exit_anim = 0x7f01001b;
    }

    public static final class attr {
        private attr() {
        }

        public static int endColor = 0x7f0401b3;
        public static int hintTextAllCaps = 0x7f040248;
        public static int isRequiredField = 0x7f040273;
        public static int middleColor = 0x7f040345;
        public static int startColor = 0x7f040463;
    }

    public static final class color {
        private color() {
        }

        public static int default_separator_color_end = 0x7f060084;
        public static int default_separator_color_middle = 0x7f060085;
        public static int default_separator_color_start = 0x7f060086;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int default_recyclerview_spacing = 0x7f07006d;
        public static int default_spacing_item_separator_height = 0x7f070070;
        public static int standard_separator_height = 0x7f07035e;
    }

    public static final class id {
        private id() {
        }

        public static int progressBar = 0x7f0a0405;
        public static int root_nav_host = 0x7f0a041e;
        public static int titleTextView = 0x7f0a04d2;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_shared_navigation_root = 0x7f0d0069;
        public static int view_full_page_loading = 0x7f0d00fa;
    }

    public static final class string {
        private string() {
        }

        public static int voxx_ui_shared_attention = 0x7f1403b2;
        public static int voxx_ui_shared_bluetooth_disabled_message = 0x7f1403b3;
        public static int voxx_ui_shared_bluetooth_explanation_message = 0x7f1403b4;
        public static int voxx_ui_shared_cancel = 0x7f1403b5;
        public static int voxx_ui_shared_celcius_abbreviation = 0x7f1403b6;
        public static int voxx_ui_shared_close = 0x7f1403b7;
        public static int voxx_ui_shared_confirmation = 0x7f1403b8;
        public static int voxx_ui_shared_continue = 0x7f1403b9;
        public static int voxx_ui_shared_error = 0x7f1403ba;
        public static int voxx_ui_shared_fahrenheit_abbreviation = 0x7f1403bb;
        public static int voxx_ui_shared_grant_permissions = 0x7f1403bc;
        public static int voxx_ui_shared_info = 0x7f1403bd;
        public static int voxx_ui_shared_kilometer_abbreviation = 0x7f1403be;
        public static int voxx_ui_shared_kpa_abbreviation = 0x7f1403bf;
        public static int voxx_ui_shared_mile_abbreviation = 0x7f1403c0;
        public static int voxx_ui_shared_na = 0x7f1403c1;
        public static int voxx_ui_shared_no = 0x7f1403c2;
        public static int voxx_ui_shared_not_enough_permissions_to_connect_to_bluetooth_message = 0x7f1403c3;
        public static int voxx_ui_shared_ok = 0x7f1403c4;
        public static int voxx_ui_shared_open_bluetooth_settings = 0x7f1403c5;
        public static int voxx_ui_shared_open_settings = 0x7f1403c6;
        public static int voxx_ui_shared_psi_abbreviation = 0x7f1403c7;
        public static int voxx_ui_shared_retry = 0x7f1403c8;
        public static int voxx_ui_shared_success = 0x7f1403c9;
        public static int voxx_ui_shared_try_again = 0x7f1403ca;
        public static int voxx_ui_shared_validation = 0x7f1403cb;
        public static int voxx_ui_shared_warning = 0x7f1403cc;
        public static int voxx_ui_shared_yes = 0x7f1403cd;
        public static int voxx_ui_shared_your_device_does_not_support_scanning_a_code_message = 0x7f1403ce;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] FullPageLoadingView = { 0x101014f };
        public static int FullPageLoadingView_android_text = 0;
        public static int[] GradientLineSeparator = { 0x7f0401b3, 0x7f040345, 0x7f040463 };
        public static int GradientLineSeparator_endColor = 0;
        public static int GradientLineSeparator_middleColor = 1;
        public static int GradientLineSeparator_startColor = 2;
        public static int[] VoxxTextInputLayout = { 0x7f040248, 0x7f040273 };
        public static int VoxxTextInputLayout_hintTextAllCaps = 0;
        public static int VoxxTextInputLayout_isRequiredField = 1;
    }
}
