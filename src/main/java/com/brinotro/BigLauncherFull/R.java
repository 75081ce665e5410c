package com.brinotro.BigLauncherFull;

public final class R {
    public static final class attr {
        public static final int activeColor=0x7f010001;
        public static final int activeType=0x7f010007;
        public static final int centered=0x7f010004;
        public static final int clipPadding=0x7f010009;
        public static final int customTypeface=0x7f010012;
        public static final int fadeOut=0x7f010005;
        public static final int footerColor=0x7f010010;
        public static final int footerLineHeight=0x7f01000f;
        public static final int footerTriangleHeight=0x7f010011;
        public static final int inactiveColor=0x7f010002;
        public static final int inactiveType=0x7f010006;
        public static final int radius=0x7f010003;
        public static final int selectedBold=0x7f01000b;
        public static final int selectedColor=0x7f01000a;
        public static final int selectedSize=0x7f01000c;
        public static final int sidebuffer=0x7f010000;
        public static final int textColor=0x7f01000d;
        public static final int textSize=0x7f01000e;
        public static final int titlePadding=0x7f010008;
    }
    public static final class bool {
        /**  Whether activity tracking is enabled for the app 
         */
        public static final int ga_autoActivityTracking=0x7f050000;
        /**  Whether or not the uncaught exception tracking is enabled for the app 
         */
        public static final int ga_reportUncaughtExceptions=0x7f050001;
    }
    public static final class color {
        public static final int TxtForgotPwd=0x7f070005;
        public static final int button_bg_selector=0x7f070002;
        public static final int calendar_disable_date=0x7f070006;
        public static final int calendar_today_bg=0x7f070007;
        public static final int default_color=0x7f07000a;
        public static final int default_color2=0x7f07000b;
        public static final int dial_listitem_sel=0x7f070009;
        public static final int dial_topbtn_alpah=0x7f070008;
        public static final int gray_bg=0x7f070003;
        public static final int header=0x7f070000;
        public static final int input_field_hint_txt=0x7f070001;
        public static final int splash_bg=0x7f070004;
    }
    public static final class dimen {
        public static final int font_size_100=0x7f080013;
        public static final int font_size_120=0x7f080014;
        public static final int font_size_20=0x7f080000;
        public static final int font_size_22=0x7f080001;
        public static final int font_size_24=0x7f080002;
        public static final int font_size_26=0x7f080003;
        public static final int font_size_28=0x7f080004;
        public static final int font_size_30=0x7f080005;
        public static final int font_size_32=0x7f080006;
        public static final int font_size_34=0x7f080007;
        public static final int font_size_36=0x7f080008;
        public static final int font_size_38=0x7f080009;
        public static final int font_size_40=0x7f08000a;
        public static final int font_size_42=0x7f08000b;
        public static final int font_size_44=0x7f08000c;
        public static final int font_size_46=0x7f08000d;
        public static final int font_size_48=0x7f08000e;
        public static final int font_size_50=0x7f08000f;
        public static final int font_size_52=0x7f080010;
        public static final int font_size_54=0x7f080011;
        public static final int font_size_60=0x7f080012;
        public static final int h_main_button=0x7f080019;
        public static final int h_main_button2=0x7f08001b;
        public static final int h_main_toparea=0x7f080017;
        public static final int input_field_xpad=0x7f080015;
        public static final int input_field_ypad=0x7f080016;
        public static final int w_calendar_prev=0x7f08001d;
        public static final int w_dial_topbtn=0x7f08001e;
        public static final int w_dial_topbtn2=0x7f08001f;
        public static final int w_main_button=0x7f080018;
        public static final int w_main_button2=0x7f08001a;
        public static final int ypad_dial_topbtn=0x7f080020;
        public static final int ypad_dial_topbtntxt1=0x7f080021;
        public static final int ypad_dial_topbtntxt2=0x7f080022;
        public static final int ypad_main_button=0x7f08001c;
    }
    public static final class drawable {
        public static final int battery0=0x7f020000;
        public static final int battery1=0x7f020001;
        public static final int battery10=0x7f020002;
        public static final int battery100=0x7f020003;
        public static final int battery20=0x7f020004;
        public static final int battery30=0x7f020005;
        public static final int battery40=0x7f020006;
        public static final int battery50=0x7f020007;
        public static final int battery60=0x7f020008;
        public static final int battery70=0x7f020009;
        public static final int battery80=0x7f02000a;
        public static final int battery90=0x7f02000b;
        public static final int bg_main=0x7f02000c;
        public static final int bg_sep_line1=0x7f02000d;
        public static final int bg_sep_line2=0x7f02000e;
        public static final int bg_top=0x7f02000f;
        public static final int btn_on=0x7f020010;
        public static final int calendar_line1=0x7f020011;
        public static final int calendar_line2=0x7f020012;
        public static final int calendar_line3=0x7f020013;
        public static final int calendar_next=0x7f020014;
        public static final int calendar_prev=0x7f020015;
        public static final int call_btn=0x7f020016;
        public static final int camera_btn=0x7f020017;
        public static final int default_btn=0x7f020018;
        public static final int default_btn_on=0x7f020019;
        public static final int dial_contact=0x7f02001a;
        public static final int dial_favor=0x7f02001b;
        public static final int dial_in=0x7f02001c;
        public static final int dial_item_sepbg=0x7f02001d;
        public static final int dial_keypad=0x7f02001e;
        public static final int dial_log=0x7f02001f;
        public static final int dial_out=0x7f020020;
        public static final int dial_top_bot_line=0x7f020021;
        public static final int dial_top_line=0x7f020022;
        public static final int diallog_dialbtn=0x7f020023;
        public static final int gallery_btn=0x7f020024;
        public static final int ic_launcher=0x7f020025;
        public static final int icon_sos=0x7f020026;
        public static final int more_btn=0x7f020027;
        public static final int no_photo=0x7f020028;
        public static final int number_btn=0x7f020029;
        public static final int photo_frame2=0x7f02002a;
        public static final int pop_gradient=0x7f02002b;
        public static final int pop_icon_dial=0x7f02002c;
        public static final int pop_icon_sep_line=0x7f02002d;
        public static final int pop_icon_sms=0x7f02002e;
        public static final int pop_photo_frame=0x7f02002f;
        public static final int pop_top_bg=0x7f020030;
        public static final int popup_bg=0x7f020031;
        public static final int popup_bg2=0x7f020032;
        public static final int sms_btn=0x7f020033;
        public static final int sos_btn=0x7f020034;
        public static final int textbg2=0x7f020035;
        public static final int textbg3=0x7f020036;
        public static final int textfield_default_go=0x7f020037;
        public static final int top_alarm_chk=0x7f020038;
        public static final int top_alarm_chk_on=0x7f020039;
        public static final int top_alarm_clock=0x7f02003a;
        public static final int top_alarm_editbox=0x7f02003b;
        public static final int top_plus=0x7f02003c;
        public static final int wifi1=0x7f02003d;
        public static final int wifi2=0x7f02003e;
        public static final int wifi3=0x7f02003f;
        public static final int wifi4=0x7f020040;
        public static final int xml_btn_trans_btn_on=0x7f020041;
        public static final int xml_button_default=0x7f020042;
        public static final int xml_button_trans_bg=0x7f020043;
        public static final int xml_button_trans_bg_diallogitem=0x7f020044;
        public static final int xml_button_trans_bg_selector=0x7f020045;
        public static final int xml_button_trans_dialbtn_sel=0x7f020046;
        public static final int xml_button_trans_top_alarm_editbox=0x7f020047;
        public static final int xml_chk_top_alarm_chk=0x7f020048;
    }
    public static final class id {
        public static final int btn_call=0x7f060039;
        public static final int btn_camera=0x7f060042;
        public static final int btn_gallery=0x7f06003f;
        public static final int btn_more=0x7f060048;
        public static final int btn_save=0x7f06002a;
        public static final int btn_sms=0x7f06003c;
        public static final int btn_sos=0x7f060045;
        public static final int chk_top_alarm=0x7f060021;
        public static final int et_dial=0x7f060027;
        public static final int et_search=0x7f060017;
        public static final int et_sms=0x7f060029;
        public static final int fill=0x7f060001;
        public static final int frame_background=0x7f060002;
        public static final int frame_bg=0x7f060037;
        public static final int frm_bg1=0x7f060057;
        public static final int frm_bg2=0x7f060058;
        public static final int frm_body=0x7f060019;
        public static final int frm_button=0x7f06005b;
        public static final int frm_calendar_month=0x7f06004d;
        public static final int frm_calendar_top=0x7f06004b;
        public static final int frm_search=0x7f060016;
        public static final int frm_tab_contact=0x7f060012;
        public static final int frm_tab_favor=0x7f06000e;
        public static final int frm_tab_keypad=0x7f060006;
        public static final int frm_tab_logs=0x7f06000a;
        public static final int frm_top=0x7f060005;
        public static final int frm_top_alarm=0x7f06001f;
        public static final int gv_calendar=0x7f060052;
        public static final int img_appicon=0x7f060055;
        public static final int item_bg=0x7f06002b;
        public static final int iv_battery_state=0x7f060023;
        public static final int iv_calendar_next=0x7f06004f;
        public static final int iv_calendar_prev=0x7f06004e;
        public static final int iv_calendar_sep1=0x7f06004c;
        public static final int iv_calendar_sep2=0x7f060051;
        public static final int iv_call=0x7f06003a;
        public static final int iv_camera=0x7f060043;
        public static final int iv_click=0x7f06002c;
        public static final int iv_contact=0x7f060013;
        public static final int iv_contact_apha=0x7f060015;
        public static final int iv_dial_arrow_icon=0x7f060034;
        public static final int iv_dial_btn=0x7f060032;
        public static final int iv_favor=0x7f06000f;
        public static final int iv_favor_apha=0x7f060011;
        public static final int iv_gallery=0x7f060040;
        public static final int iv_icon=0x7f060025;
        public static final int iv_keypad=0x7f060007;
        public static final int iv_keypad_apha=0x7f060009;
        public static final int iv_log_apha=0x7f06000d;
        public static final int iv_logs=0x7f06000b;
        public static final int iv_more=0x7f060049;
        public static final int iv_photo=0x7f060030;
        public static final int iv_photo_frame=0x7f060031;
        public static final int iv_photo_frm=0x7f06005a;
        public static final int iv_sep_left=0x7f06002f;
        public static final int iv_sep_top=0x7f06002e;
        public static final int iv_sms=0x7f06003d;
        public static final int iv_sos=0x7f060046;
        public static final int iv_top_bg=0x7f06001c;
        public static final int iv_top_gradient=0x7f060059;
        public static final int iv_wifi_state=0x7f060022;
        public static final int lv_applist=0x7f060004;
        public static final int lv_body=0x7f060018;
        public static final int stroke=0x7f060000;
        public static final int tv_battery_gage=0x7f060024;
        public static final int tv_calendar_month=0x7f060050;
        public static final int tv_call=0x7f06003b;
        public static final int tv_camera=0x7f060044;
        public static final int tv_contact=0x7f060014;
        public static final int tv_currenttime=0x7f06001d;
        public static final int tv_dial=0x7f060026;
        public static final int tv_favor=0x7f060010;
        public static final int tv_gallery=0x7f060041;
        public static final int tv_item_date=0x7f06002d;
        public static final int tv_keypad=0x7f060008;
        public static final int tv_logs=0x7f06000c;
        public static final int tv_message=0x7f060054;
        public static final int tv_more=0x7f06004a;
        public static final int tv_name=0x7f060033;
        public static final int tv_phonenum=0x7f060035;
        public static final int tv_sep_time=0x7f060038;
        public static final int tv_sms=0x7f060028;
        public static final int tv_sms_date=0x7f060053;
        public static final int tv_sos=0x7f060047;
        public static final int tv_time=0x7f060036;
        public static final int tv_top_alarm=0x7f060020;
        public static final int tv_top_date=0x7f06001e;
        public static final int tv_unreadcnt=0x7f06003e;
        public static final int txt_appname=0x7f060056;
        public static final int txt_searchname=0x7f060003;
        public static final int viewflow=0x7f06001a;
        public static final int viewflowindic=0x7f06001b;
    }
    public static final class layout {
        public static final int activity_appinfolist=0x7f030000;
        public static final int activity_dial=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_smslist=0x7f030003;
        public static final int activity_sosset=0x7f030004;
        public static final int adt_calendar_item=0x7f030005;
        public static final int adt_dialcontact_item=0x7f030006;
        public static final int adt_diallog=0x7f030007;
        public static final int adt_main_buttons=0x7f030008;
        public static final int adt_main_calendar=0x7f030009;
        public static final int adt_smslist_item=0x7f03000a;
        public static final int listitem_appinfo=0x7f03000b;
        public static final int pop_contact_item=0x7f03000c;
    }
    public static final class string {
        public static final int admob_publisher_id=0x7f040004;
        public static final int app_list=0x7f040020;
        public static final int app_name=0x7f040001;
        public static final int call=0x7f04000c;
        public static final int camera=0x7f04000f;
        public static final int contact=0x7f040016;
        public static final int emergency_call=0x7f04001e;
        public static final int favorite=0x7f040015;
        public static final int fri=0x7f040009;
        public static final int ga_trackingId=0x7f040000;
        public static final int gallery=0x7f04000e;
        public static final int keypad=0x7f040013;
        public static final int logs=0x7f040014;
        public static final int mon=0x7f040005;
        public static final int more=0x7f040011;
        public static final int msg_fontsize_change=0x7f040012;
        public static final int new_sms=0x7f040018;
        public static final int please_wait=0x7f040003;
        public static final int sat=0x7f04000a;
        public static final int save=0x7f04001d;
        public static final int search=0x7f040017;
        public static final int sms=0x7f04000d;
        public static final int sms_msg=0x7f040019;
        public static final int sms_msg2=0x7f04001a;
        public static final int sos=0x7f040010;
        public static final int sos_set_msg1=0x7f04001b;
        public static final int sos_set_msg2=0x7f04001c;
        public static final int string_refresh=0x7f04001f;
        public static final int sun=0x7f04000b;
        public static final int thu=0x7f040008;
        public static final int tue=0x7f040006;
        public static final int unkown_error=0x7f040002;
        public static final int wed=0x7f040007;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090002;

        /**  Application theme. 
         */
        public static final int AppTheme=0x7f090003;
        public static final int DimDialog=0x7f090001;
        public static final int TransparentDialog=0x7f090000;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleFlowIndicator.
           <p>Includes the following attributes:</p>
           <table border="2" width="85%" align="center" cellpadding="5">
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleFlowIndicator_activeColor com.brinotro.BigLauncherFull:activeColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_activeType com.brinotro.BigLauncherFull:activeType}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_centered com.brinotro.BigLauncherFull:centered}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_fadeOut com.brinotro.BigLauncherFull:fadeOut}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_inactiveColor com.brinotro.BigLauncherFull:inactiveColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_inactiveType com.brinotro.BigLauncherFull:inactiveType}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_radius com.brinotro.BigLauncherFull:radius}</code></td><td></td></tr>
           </table>
           @see #CircleFlowIndicator_activeColor
           @see #CircleFlowIndicator_activeType
           @see #CircleFlowIndicator_centered
           @see #CircleFlowIndicator_fadeOut
           @see #CircleFlowIndicator_inactiveColor
           @see #CircleFlowIndicator_inactiveType
           @see #CircleFlowIndicator_radius
         */
        public static final int[] CircleFlowIndicator = new int[] {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006, 0x7f010007
        };
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#activeColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:activeColor
        */
        public static final int CircleFlowIndicator_activeColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#activeType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:activeType
        */
        public static final int CircleFlowIndicator_activeType = 6;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#centered}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:centered
        */
        public static final int CircleFlowIndicator_centered = 3;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#fadeOut}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:fadeOut
        */
        public static final int CircleFlowIndicator_fadeOut = 4;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#inactiveColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:inactiveColor
        */
        public static final int CircleFlowIndicator_inactiveColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#inactiveType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:inactiveType
        */
        public static final int CircleFlowIndicator_inactiveType = 5;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#radius}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:radius
        */
        public static final int CircleFlowIndicator_radius = 2;
        /** Attributes that can be used with a ViewFlow.
           <p>Includes the following attributes:</p>
           <table border="2" width="85%" align="center" cellpadding="5">
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ViewFlow_sidebuffer com.brinotro.BigLauncherFull:sidebuffer}</code></td><td></td></tr>
           </table>
           @see #ViewFlow_sidebuffer
         */
        public static final int[] ViewFlow = new int[] {
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#sidebuffer}
          attribute's value can be found in the {@link #ViewFlow} array.
          @attr name com.brinotro.BigLauncherFull:sidebuffer
        */
        public static final int ViewFlow_sidebuffer = 0;
        /** Attributes that can be used with a TitleFlowIndicator.
           <p>Includes the following attributes:</p>
           <table border="2" width="85%" align="center" cellpadding="5">
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TitleFlowIndicator_clipPadding com.brinotro.BigLauncherFull:clipPadding}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_customTypeface com.brinotro.BigLauncherFull:customTypeface}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_footerColor com.brinotro.BigLauncherFull:footerColor}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_footerLineHeight com.brinotro.BigLauncherFull:footerLineHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_footerTriangleHeight com.brinotro.BigLauncherFull:footerTriangleHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_selectedBold com.brinotro.BigLauncherFull:selectedBold}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_selectedColor com.brinotro.BigLauncherFull:selectedColor}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_selectedSize com.brinotro.BigLauncherFull:selectedSize}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_textColor com.brinotro.BigLauncherFull:textColor}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_textSize com.brinotro.BigLauncherFull:textSize}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_titlePadding com.brinotro.BigLauncherFull:titlePadding}</code></td><td></td></tr>
           </table>
           @see #TitleFlowIndicator_clipPadding
           @see #TitleFlowIndicator_customTypeface
           @see #TitleFlowIndicator_footerColor
           @see #TitleFlowIndicator_footerLineHeight
           @see #TitleFlowIndicator_footerTriangleHeight
           @see #TitleFlowIndicator_selectedBold
           @see #TitleFlowIndicator_selectedColor
           @see #TitleFlowIndicator_selectedSize
           @see #TitleFlowIndicator_textColor
           @see #TitleFlowIndicator_textSize
           @see #TitleFlowIndicator_titlePadding
         */
        public static final int[] TitleFlowIndicator = new int[] {
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#clipPadding}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:clipPadding
        */
        public static final int TitleFlowIndicator_clipPadding = 1;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#customTypeface}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:customTypeface
        */
        public static final int TitleFlowIndicator_customTypeface = 10;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#footerColor}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:footerColor
        */
        public static final int TitleFlowIndicator_footerColor = 8;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#footerLineHeight}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:footerLineHeight
        */
        public static final int TitleFlowIndicator_footerLineHeight = 7;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#footerTriangleHeight}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:footerTriangleHeight
        */
        public static final int TitleFlowIndicator_footerTriangleHeight = 9;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#selectedBold}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:selectedBold
        */
        public static final int TitleFlowIndicator_selectedBold = 3;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#selectedColor}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:selectedColor
        */
        public static final int TitleFlowIndicator_selectedColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#selectedSize}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:selectedSize
        */
        public static final int TitleFlowIndicator_selectedSize = 4;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#textColor}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:textColor
        */
        public static final int TitleFlowIndicator_textColor = 5;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#textSize}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:textSize
        */
        public static final int TitleFlowIndicator_textSize = 6;
        /**
          <p>This symbol is the offset where the {@link com.brinotro.BigLauncherFull.R.attr#titlePadding}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.brinotro.BigLauncherFull:titlePadding
        */
        public static final int TitleFlowIndicator_titlePadding = 0;
    };
}
