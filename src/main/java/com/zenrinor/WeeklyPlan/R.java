package com.zenrinor.WeeklyPlan;

public final class R {
    public static final class attr {
        /**
 This defines the background color. It has a RGB color value.
         */
        public static final int backgroundColor=0x7f010000;
        /**
 This defines the text color. It has a RGB color value.
         */
        public static final int textColor=0x7f010001;
        /**
 This defines the boolean value whether the background is transparent.
         */
        public static final int backgroundTransparent=0x7f010002;
    }
    public static final class color {
        public static final int black=0x7f050001;
        public static final int deep_gray=0x7f050003;
        public static final int light_gray=0x7f050002;
        public static final int translucent_background=0x7f050004;
        public static final int white=0x7f050000;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int icon_add=0x7f020001;
        public static final int icon_done=0x7f020002;
        public static final int icon_dot=0x7f020003;
        public static final int icon_min=0x7f020004;
        public static final int icon_next=0x7f020005;
        public static final int icon_prior=0x7f020006;
        public static final int menu_about=0x7f020007;
        public static final int menu_email=0x7f020008;
        public static final int menu_quit=0x7f020009;
        public static final int menu_short=0x7f02000a;
        public static final int top_bg=0x7f02000b;
    }
    public static final class id {
        public static final int about_lay=0x7f070000;
        public static final int about_lay_in=0x7f070001;
        public static final int adView=0x7f07000e;
        public static final int add_cb1=0x7f070006;
        public static final int add_cb2=0x7f070007;
        public static final int add_input=0x7f070003;
        public static final int add_rgoup=0x7f070005;
        public static final int add_txt1=0x7f070002;
        public static final int add_txt2=0x7f070004;
        public static final int btn_add=0x7f070008;
        public static final int btn_next=0x7f07000b;
        public static final int btn_prior=0x7f07000a;
        public static final int btn_today=0x7f070009;
        public static final int item_date=0x7f070013;
        public static final int item_db_id=0x7f07000f;
        public static final int item_num=0x7f070011;
        public static final int item_status_img=0x7f070010;
        public static final int item_todo=0x7f070012;
        public static final int listview_main=0x7f07000d;
        public static final int timePicker=0x7f070017;
        public static final int txt_main=0x7f07000c;
        public static final int up_check=0x7f070015;
        public static final int up_txt1=0x7f070014;
        public static final int up_txt2=0x7f070016;
    }
    public static final class layout {
        /**
 帮助对话框
         */
        public static final int about=0x7f030000;
        /**
 添加任务
         */
        public static final int add_task=0x7f030001;
        /**
 主屏幕显示
         */
        public static final int main=0x7f030002;
        /**
          列表的单行
         */
        public static final int main_list_ind=0x7f030003;
        /**
 删除，放弃修改任务
         */
        public static final int update_task=0x7f030004;
    }
    public static final class raw {
        public static final int uncertaindb=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int app_ver=0x7f060002;
        public static final int btn_cancel=0x7f060004;
        public static final int btn_ok=0x7f060003;
        public static final int hello=0x7f060000;
        public static final int str1=0x7f060023;
        public static final int str2=0x7f060024;
        public static final int str3=0x7f060025;
        public static final int str4=0x7f060027;
        public static final int str5=0x7f060028;
        public static final int str6=0x7f060026;
        public static final int str7=0x7f060029;
        public static final int txt_Min=0x7f060008;
        public static final int txt_about=0x7f060009;
        public static final int txt_add=0x7f060005;
        public static final int txt_back=0x7f06000a;
        public static final int txt_exit=0x7f06000c;
        public static final int txt_next=0x7f060007;
        public static final int txt_prior=0x7f060006;
        public static final int txt_short=0x7f06000b;
        public static final int ui0=0x7f06000d;
        public static final int ui1=0x7f06000e;
        public static final int ui10=0x7f060016;
        public static final int ui11=0x7f060017;
        public static final int ui12=0x7f060018;
        public static final int ui15=0x7f060019;
        public static final int ui16=0x7f06001a;
        public static final int ui17=0x7f06001b;
        public static final int ui18=0x7f06001c;
        public static final int ui19=0x7f06001d;
        public static final int ui2=0x7f06000f;
        public static final int ui20=0x7f06001e;
        public static final int ui21=0x7f06001f;
        public static final int ui22=0x7f060020;
        public static final int ui23=0x7f060021;
        public static final int ui24=0x7f060022;
        public static final int ui3=0x7f060010;
        public static final int ui5=0x7f060011;
        public static final int ui6=0x7f060012;
        public static final int ui7=0x7f060013;
        public static final int ui8=0x7f060014;
        public static final int ui9=0x7f060015;
    }
    public static final class styleable {
        /**
 AdView Attributes
         */
        public static final int[] net_youmi_android_AdView={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
 The background color.
<p>May be a color value, in the form of "#<i>rgb</i>",
"#<i>argb</i>", "#<i>rrggbb</i>", or "#<i>aarrggbb</i>"
<p>This may also be a reference to a resource (in the form
"@[<i>package</i>:]<i>type</i>/<i>name</i>") or
theme attribute (in the form
"?[<i>package</i>:][<i>type</i>/]<i>name</i>")
containing a value of this type.
<p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".

         * @attr description
         */
        public static final int net_youmi_android_AdView_backgroundColor=0;
        /**
 The text color.
<p>May be a color value, in the form of "#<i>rgb</i>",
"#<i>argb</i>", "#<i>rrggbb</i>", or "#<i>aarrggbb</i>"
<p>This may also be a reference to a resource (in the form
"@[<i>package</i>:]<i>type</i>/<i>name</i>") or
theme attribute (in the form
"?[<i>package</i>:][<i>type</i>/]<i>name</i>")
containing a value of this type.
<p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".

         * @attr description
         */
        public static final int net_youmi_android_AdView_textColor=1;
        /**
 Whether the background is transparent.
<p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>".

         * @attr description
         */
        public static final int net_youmi_android_AdView_backgroundTransparent=2;
    };
}
