package com.caltanex.xywdbt.cyqq;

public final class R {
    public static final class anim {
        public static final int ixnevio_progressdialog_anim=0x7f040000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050001;
        public static final int blue=0x7f05000c;
        public static final int dark_gray=0x7f050007;
        public static final int dark_red=0x7f050003;
        public static final int dialog_btn_normal=0x7f05000e;
        public static final int dialog_btn_press=0x7f05000d;
        public static final int gray=0x7f05000b;
        public static final int green=0x7f050008;
        public static final int light_gray=0x7f050005;
        public static final int light_yellow=0x7f050006;
        public static final int orange=0x7f050009;
        public static final int red=0x7f050002;
        public static final int silver=0x7f05000a;
        public static final int transparent=0x7f050004;
        public static final int white=0x7f050000;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int ixnevio_chrysanthemum_1=0x7f020002;
        public static final int ixnevio_chrysanthemum_10=0x7f020003;
        public static final int ixnevio_chrysanthemum_11=0x7f020004;
        public static final int ixnevio_chrysanthemum_12=0x7f020005;
        public static final int ixnevio_chrysanthemum_2=0x7f020006;
        public static final int ixnevio_chrysanthemum_3=0x7f020007;
        public static final int ixnevio_chrysanthemum_4=0x7f020008;
        public static final int ixnevio_chrysanthemum_5=0x7f020009;
        public static final int ixnevio_chrysanthemum_6=0x7f02000a;
        public static final int ixnevio_chrysanthemum_7=0x7f02000b;
        public static final int ixnevio_chrysanthemum_8=0x7f02000c;
        public static final int ixnevio_chrysanthemum_9=0x7f02000d;
        public static final int ixnevio_dialog_background=0x7f02000e;
        public static final int ixnevio_dialog_button_bd=0x7f02000f;
        public static final int ixnevio_splash=0x7f020010;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f08000a;
        public static final int accountcenter=0x7f080011;
        public static final int dynamicupdate=0x7f08000b;
        public static final int entergame=0x7f080012;
        public static final int login=0x7f08000d;
        public static final int maintainNotice=0x7f080013;
        public static final int payment=0x7f080010;
        public static final int quickLogin=0x7f08000f;
        public static final int server=0x7f08000e;
        public static final int updatedown=0x7f08000c;
        public static final int ixnevio_dialog_cancel_button=0x7f080003;
        public static final int ixnevio_dialog_message_textview=0x7f080001;
        public static final int ixnevio_dialog_title_textview=0x7f080000;
        public static final int ixnevio_dialog_yes_button=0x7f080002;
        public static final int ixnevio_id_tv_loadingmsg=0x7f080004;
        public static final int ixnevio_iv_loading=0x7f080008;
        public static final int ixnevio_progress=0x7f080005;
        public static final int ixnevio_progress_closeBt=0x7f080007;
        public static final int ixnevio_progress_percent=0x7f080006;
        public static final int ixnevio_tv_loading_msg=0x7f080009;
    }
    public static final class layout {
        public static final int ixnevio_alerdialog_layout=0x7f030000;
        public static final int ixnevio_custom_progress_dialog=0x7f030001;
        public static final int ixnevio_progress_dialog=0x7f030002;
        public static final int ixnevio_z_game_center=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int FullHeightDialog=0x7f070005;
        public static final int Style_Scrollable=0x7f070003;
        public static final int Theme_AppStartLoad=0x7f070006;
        public static final int Ixnevio_CommProgressDialog=0x7f070007;
        public static final int customerDialog=0x7f070004;
        public static final int menu_selected_btn=0x7f070002;
    }
}
