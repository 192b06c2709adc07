package com.fenbebex.fastappinstaller;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010009;
        public static final int adUnitId=0x7f01000a;
        public static final int ad_text=0x7f010008;
        public static final int adfonic_adslot_id=0x7f010000;
        public static final int background_colour=0x7f010005;
        public static final int loading_text=0x7f010004;
        public static final int progress_text=0x7f010003;
        public static final int progress_title=0x7f010002;
        public static final int show_progress_dialog=0x7f010001;
        public static final int test_mode=0x7f010007;
        public static final int text_colour=0x7f010006;
    }
    public static final class color {
        public static final int bckbutton=0x7f050002;
        public static final int bluebuttonactive=0x7f05000d;
        public static final int bluebuttoninactive=0x7f05000c;
        public static final int cfive=0x7f050007;
        public static final int cfour=0x7f050006;
        public static final int cone=0x7f050003;
        public static final int cseven=0x7f050009;
        public static final int csix=0x7f050008;
        public static final int cthree=0x7f050005;
        public static final int ctwo=0x7f050004;
        public static final int gpsstatusactive=0x7f050012;
        public static final int gpsstatusinactive=0x7f050011;
        public static final int gray=0x7f05000f;
        public static final int green=0x7f050013;
        public static final int inactive=0x7f05000a;
        public static final int kmph=0x7f050000;
        public static final int mph=0x7f050001;
        public static final int orangecolor=0x7f05000b;
        public static final int white=0x7f050010;
        public static final int yellow=0x7f05000e;
    }
    public static final class drawable {
        public static final int bck=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int line=0x7f020002;
        public static final int search=0x7f020003;
        public static final int search_selector=0x7f020004;
        public static final int searchbright=0x7f020005;
        public static final int searchnoplus=0x7f020006;
        public static final int searchplus=0x7f020007;
        public static final int searchverybright=0x7f020008;
        public static final int text_color_selector=0x7f020009;
        public static final int topentrybck=0x7f02000a;
        public static final int transbuttontwo=0x7f02000b;
        public static final int transparent=0x7f02000c;
    }
    public static final class id {
        public static final int BANNER=0x7f040000;
        public static final int IAB_BANNER=0x7f040002;
        public static final int IAB_LEADERBOARD=0x7f040003;
        public static final int IAB_MRECT=0x7f040001;
        public static final int RelativeLayout01=0x7f040005;
        public static final int adwhirl_layout=0x7f040004;
        public static final int appshare=0x7f040019;
        public static final int diskspacebar=0x7f04000d;
        public static final int diskspacetextarea=0x7f04000f;
        public static final int diskspacetextarealayout=0x7f04000e;
        public static final int entry=0x7f040015;
        public static final int exit=0x7f040006;
        public static final int linearlayout1=0x7f040014;
        public static final int memory=0x7f040007;
        public static final int memorybar=0x7f04000a;
        public static final int memorycontrolbuttonslay=0x7f040013;
        public static final int memorylayout=0x7f040009;
        public static final int memorytextarea=0x7f04000c;
        public static final int memorytextarealayout=0x7f04000b;
        public static final int noads=0x7f040018;
        public static final int packageinstallerlistview=0x7f040017;
        public static final int refresh=0x7f040008;
        public static final int sdcardbar=0x7f040010;
        public static final int sdcardtextarea=0x7f040012;
        public static final int sdcardtextarealayout=0x7f040011;
        public static final int search=0x7f040016;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class menu {
        public static final int menulay=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdfonicAdView.
           @see #AdfonicAdView_ad_text
           @see #AdfonicAdView_adfonic_adslot_id
           @see #AdfonicAdView_background_colour
           @see #AdfonicAdView_loading_text
           @see #AdfonicAdView_progress_text
           @see #AdfonicAdView_progress_title
           @see #AdfonicAdView_show_progress_dialog
           @see #AdfonicAdView_test_mode
           @see #AdfonicAdView_text_colour
         */
        public static final int[] AdfonicAdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008
        };
        /** Offset of {@link com.fenbebex.fastappinstaller.R.attr#ad_text} in the {@link #AdfonicAdView} array. */
        public static final int AdfonicAdView_ad_text = 8;
        /** Offset of {@link com.fenbebex.fastappinstaller.R.attr#adfonic_adslot_id} in the {@link #AdfonicAdView} array. */
        public static final int AdfonicAdView_adfonic_adslot_id = 0;
        /** Offset of {@link com.fenbebex.fastappinstaller.R.attr#background_colour} in the {@link #AdfonicAdView} array. */
        public static final int AdfonicAdView_background_colour = 5;
        /** Offset of {@link com.fenbebex.fastappinstaller.R.attr#loading_text} in the {@link #AdfonicAdView} array. */
        public static final int AdfonicAdView_loading_text = 4;
        /** Offset of {@link com.fenbebex.fastappinstaller.R.attr#progress_text} in the {@link #AdfonicAdView} array. */
        public static final int AdfonicAdView_progress_text = 3;
        /** Offset of {@link com.fenbebex.fastappinstaller.R.attr#progress_title} in the {@link #AdfonicAdView} array. */
        public static final int AdfonicAdView_progress_title = 2;
        /** Offset of {@link com.fenbebex.fastappinstaller.R.attr#show_progress_dialog} in the {@link #AdfonicAdView} array. */
        public static final int AdfonicAdView_show_progress_dialog = 1;
        /** Offset of {@link com.fenbebex.fastappinstaller.R.attr#test_mode} in the {@link #AdfonicAdView} array. */
        public static final int AdfonicAdView_test_mode = 7;
        /** Offset of {@link com.fenbebex.fastappinstaller.R.attr#text_colour} in the {@link #AdfonicAdView} array. */
        public static final int AdfonicAdView_text_colour = 6;
        /** Attributes that can be used with a com_google_ads_AdView.
           @see #com_google_ads_AdView_adSize
           @see #com_google_ads_AdView_adUnitId
         */
        public static final int[] com_google_ads_AdView = {
            0x7f010009, 0x7f01000a
        };
        /** Offset of {@link com.fenbebex.fastappinstaller.R.attr#adSize} in the {@link #com_google_ads_AdView} array. */
        public static final int com_google_ads_AdView_adSize = 0;
        /** Offset of {@link com.fenbebex.fastappinstaller.R.attr#adUnitId} in the {@link #com_google_ads_AdView} array. */
        public static final int com_google_ads_AdView_adUnitId = 1;
    };
}
