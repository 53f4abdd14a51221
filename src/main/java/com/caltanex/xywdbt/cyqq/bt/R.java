package com.caltanex.xywdbt.cyqq.bt;

public final class R {
    public static final class anim {
        public static final int ixnevio_progressdialog_anim=0x7f040000;
    }
    public static final class attr {
        /**  自定义属性 
         */
        public static final int el_contentLayout=0x7f010001;
        public static final int el_duration=0x7f010002;
        public static final int el_headerLayout=0x7f010000;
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
        public static final int ic_zqsdk_arrow_right=0x7f020011;
        public static final int ic_zqsdk_back=0x7f020012;
        public static final int ic_zqsdk_bg=0x7f020013;
        public static final int ic_zqsdk_cancel=0x7f020014;
        public static final int ic_zqsdk_close=0x7f020015;
        public static final int ic_zqsdk_cy_icon_bottom=0x7f020016;
        public static final int ic_zqsdk_cy_icon_left=0x7f020017;
        public static final int ic_zqsdk_cy_icon_normal=0x7f020018;
        public static final int ic_zqsdk_cy_icon_right=0x7f020019;
        public static final int ic_zqsdk_cy_icon_top=0x7f02001a;
        public static final int ic_zqsdk_gift=0x7f02001b;
        public static final int ic_zqsdk_gray_close=0x7f02001c;
        public static final int ic_zqsdk_kefu=0x7f02001d;
        public static final int ic_zqsdk_loading=0x7f02001e;
        public static final int ic_zqsdk_logo=0x7f02001f;
        public static final int ic_zqsdk_no_network=0x7f020020;
        public static final int ic_zqsdk_question=0x7f020021;
        public static final int ic_zqsdk_refresh=0x7f020022;
        public static final int ic_zqsdk_screenshot_panel=0x7f020023;
        public static final int ic_zqsdk_sdk_down=0x7f020024;
        public static final int ic_zqsdk_sdk_up=0x7f020025;
        public static final int ic_zqsdk_settings=0x7f020026;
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
        public static final int zq_sdk_loading_corner=0x7f020027;
        public static final int zq_sdk_progressbar_color=0x7f020028;
        public static final int zq_sdk_shape_bg_radius=0x7f020029;
        public static final int zq_sdk_shape_bg_radius_2=0x7f02002a;
        public static final int zq_sdk_shape_bg_radius_3=0x7f02002b;
        public static final int zq_sdk_shape_blue_bg_radius_lrt=0x7f02002c;
        public static final int zq_sdk_shape_button_radius=0x7f02002d;
        public static final int zq_sdk_shape_white_bg_radius=0x7f02002e;
        public static final int zq_sdk_shape_white_bg_radius_lb=0x7f02002f;
        public static final int zq_sdk_shape_white_bg_radius_rb=0x7f020030;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f08000a;
        public static final int accountcenter=0x7f080011;
        public static final int bar=0x7f080033;
        public static final int btn_cancel=0x7f080039;
        public static final int btn_confirm=0x7f08003a;
        public static final int btn_my_gift=0x7f08001a;
        public static final int btn_payment=0x7f080019;
        public static final int btn_refresh=0x7f080014;
        public static final int btn_service=0x7f08001b;
        public static final int cy_pb_load_page=0x7f08002e;
        public static final int cy_wv_load_page=0x7f08002f;
        public static final int dynamicupdate=0x7f08000b;
        public static final int entergame=0x7f080012;
        public static final int fl_about_us=0x7f080023;
        public static final int fl_account_switch=0x7f080021;
        public static final int fl_consumption_records=0x7f080020;
        public static final int fl_error_page=0x7f080030;
        public static final int fl_hide_float=0x7f080022;
        public static final int fl_modify_pswd=0x7f08001f;
        public static final int fl_my_message=0x7f08001c;
        public static final int fl_title_1=0x7f08002a;
        public static final int fl_title_2=0x7f08002b;
        public static final int global_screenshot=0x7f080036;
        public static final int global_screenshot_background=0x7f080035;
        public static final int global_screenshot_flash=0x7f080037;
        public static final int id_iv_question=0x7f080028;
        public static final int id_tv_back=0x7f080027;
        public static final int id_tv_title=0x7f080026;
        public static final int iv_arrow=0x7f080044;
        public static final int iv_back=0x7f08002c;
        public static final int iv_no_network=0x7f080031;
        public static final int layout_content=0x7f08003f;
        public static final int layout_listview=0x7f080032;
        public static final int layout_web_title=0x7f080025;
        public static final int ll_bind_mobile=0x7f08001d;
        public static final int ll_close_page=0x7f080015;
        public static final int login=0x7f08000d;
        public static final int maintainNotice=0x7f080013;
        public static final int message=0x7f080034;
        public static final int payment=0x7f080010;
        public static final int progress_bar=0x7f08003d;
        public static final int quickLogin=0x7f08000f;
        public static final int rl_detail=0x7f080040;
        public static final int root=0x7f080042;
        public static final int rootView=0x7f080029;
        public static final int row=0x7f080038;
        public static final int server=0x7f08000e;
        public static final int tv_account=0x7f080017;
        public static final int tv_close_page=0x7f080016;
        public static final int tv_content=0x7f080041;
        public static final int tv_file_size=0x7f08003b;
        public static final int tv_mobile=0x7f08001e;
        public static final int tv_net_speed=0x7f08003c;
        public static final int tv_progress=0x7f08003e;
        public static final int tv_ptb=0x7f080018;
        public static final int tv_title=0x7f080043;
        public static final int tv_title_2=0x7f08002d;
        public static final int tv_version=0x7f080024;
        public static final int updatedown=0x7f08000c;
        public static final int view_expandable_contentLayout=0x7f080046;
        public static final int view_expandable_headerlayout=0x7f080045;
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
        public static final int zq_sdk_cy_layout_personal=0x7f030004;
        public static final int zq_sdk_cy_layout_web_title=0x7f030005;
        public static final int zq_sdk_cy_load_new_page_activity=0x7f030006;
        public static final int zq_sdk_dialog_loading_layout=0x7f030007;
        public static final int zq_sdk_global_screenshot=0x7f030008;
        public static final int zq_sdk_item_message_row=0x7f030009;
        public static final int zq_sdk_layout_dialog_download_tips=0x7f03000a;
        public static final int zq_sdk_layout_dialog_tips=0x7f03000b;
        public static final int zq_sdk_layout_download=0x7f03000c;
        public static final int zq_sdk_layout_view_content=0x7f03000d;
        public static final int zq_sdk_layout_view_header=0x7f03000e;
        public static final int zq_sdk_view_expandable=0x7f03000f;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int CY_DialogTheme=0x7f070008;
        public static final int FullHeightDialog=0x7f070005;
        public static final int LoadDialog=0x7f070009;
        public static final int Style_Scrollable=0x7f070003;
        public static final int Theme_AppStartLoad=0x7f070006;
        public static final int Ixnevio_CommProgressDialog=0x7f070007;
        public static final int customerDialog=0x7f070004;
        public static final int menu_selected_btn=0x7f070002;
        public static final int zq_sdk_common_dialog=0x7f07000a;
    }
    /**  自定义属性 <p>ExpandableLayout 的属性数组及其下标。
 *  <p>包括:
 * <li><code>{@link #ExpandableLayout_el_contentLayout com.caltanex.xywdbt.cyqq.bt:el_contentLayout}</code>
 * <li><code>{@link #ExpandableLayout_el_duration com.caltanex.xywdbt.cyqq.bt:el_duration}</code>
 * <li><code>{@link #ExpandableLayout_el_headerLayout com.caltanex.xywdbt.cyqq.bt:el_headerLayout}</code>
 * </p>
 */
    public static final class styleable {
        /** <p>ExpandableLayout 的属性数组，按下标 el_headerLayout、el_contentLayout、el_duration 排列。
        */
        public static final int[] ExpandableLayout = {0x7f010000, 0x7f010001, 0x7f010002};
        /**
          <p>内容布局
          @attr name com.caltanex.xywdbt.cyqq.bt:el_contentLayout
        */
        public static final int ExpandableLayout_el_contentLayout = 1;
        /**
          <p>展开/闭合布局持续时间
          @attr name com.caltanex.xywdbt.cyqq.bt:el_duration
        */
        public static final int ExpandableLayout_el_duration = 2;
        /**
          <p>头部布局
          @attr name com.caltanex.xywdbt.cyqq.bt:el_headerLayout
        */
        public static final int ExpandableLayout_el_headerLayout = 0;
    }
    public static final class xml {
        public static final int file_paths=0x7f090000;
    }
}
