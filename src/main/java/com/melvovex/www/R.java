package com.melvovex.www;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bottom_left=0x7f020000;
        public static final int bottom_right=0x7f020001;
        public static final int btn_popup=0x7f020002;
        public static final int ic_action_next_item=0x7f020003;
        public static final int ic_action_previous_item=0x7f020004;
        public static final int ic_action_remove=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int icon_new=0x7f020007;
        public static final int pop_02_bg_bottom_left=0x7f020008;
        public static final int pop_02_bg_bottom_left_press=0x7f020009;
        public static final int pop_02_bg_bottom_right=0x7f02000a;
        public static final int pop_02_bg_bottom_right_press=0x7f02000b;
        public static final int screen=0x7f02000c;
    }
    public static final class id {
        public static final int alerttext=0x7f060001;
        public static final int alerttitle=0x7f060000;
        public static final int btncancel=0x7f060003;
        public static final int btnok=0x7f060002;
    }
    public static final class layout {
        public static final int alertpopup=0x7f030000;
    }
    public static final class string {
        public static final int activity_name=0x7f050002;
        public static final int app_name=0x7f050000;
        public static final int launcher_name=0x7f050001;
    }
    public static final class xml {
        public static final int config=0x7f040000;
    }
}
