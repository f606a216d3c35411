package com.calmemex.livewallpaper;

/** 
 * Automatically generated file. DO NOT MODIFY
 */

public final class R {
    public static final class array {
        public static final int delayvalues=0x7f060001;
        public static final int livewallpaper_testpattern_names=0x7f060000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int icon1=0x7f020001;
        public static final int push_icon=0x7f020002;
        public static final int quran1=0x7f020003;
        public static final int quran10=0x7f020004;
        public static final int quran2=0x7f020005;
        public static final int quran3=0x7f020006;
        public static final int quran4=0x7f020007;
        public static final int quran5=0x7f020008;
        public static final int quran6=0x7f020009;
        public static final int quran7=0x7f02000a;
        public static final int quran8=0x7f02000b;
        public static final int quran9=0x7f02000c;
    }
    public static final class id {
        public static final int imageView=0x7f070000;
        public static final int textView=0x7f070001;
    }
    public static final class layout {
        public static final int airpush_notify=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int livewallpaper_settings=0x7f050001;
        public static final int livewallpaper_settings_summary=0x7f050003;
        public static final int livewallpaper_settings_title=0x7f050002;
    }
    public static final class xml {
        public static final int livewallpaper=0x7f040000;
        public static final int livewallpaper_settings=0x7f040001;
    }
}
