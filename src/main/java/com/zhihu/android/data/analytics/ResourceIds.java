/*
 * Table of Android resource ids used by the analytics code, grouped by resource kind in nested
 * classes. Most entries copy ids from the generated R class. The PRIMARY, SECONDARY and VALUE
 * entries are integer literals, so they stay fixed when R ids are regenerated. ViewIds serve as
 * View tag keys that LogBuilder reads while climbing the view tree.
 */
package com.zhihu.android.data.analytics;

import com.zhihu.daily.android.R;

/**
 * ZA框架使用到的资源 id
 */
public final class ResourceIds {

    public static final class DrawableIds {
        public static final int PRIMARY = 2131231053;
        public static final int SECONDARY = 2131231067;

        public static final int divider = R.drawable.divider;
        public static final int notification_icon = R.drawable.notification_icon;
    }

    public static final class ViewIds {
        public static final int TAG_CONTENT_INFO = R.id.za_id_tag_content_info;
        public static final int TAG_RECORD_CLASS = R.id.za_id_tag_record_class;
        public static final int TIME_STAMP_IN_MILLISECOND = R.id.za_id_time_stamp_in_millisecond;
        public static final int TIME_IN_MINUTES = R.id.za_id_time_in_minutes;
        public static final int BELONG_ELEMENT = R.id.za_id_belong_element;
        /**
         * Tag key whose value bindView expects to be an Object[] of ModuleInfo2 or LogProvider
         * items.
         */
        public static final int BELONG_MODULES = R.id.za_id_belong_modules;

        /**
         * Tag key for a view's event name; resolveEventName reads it, and a non-empty value also
         * ends bindView's upward walk.
         */
        public static final int EVENT_NAME = R.id.za_tag_event_name;

        public static final int text = R.id.text;
        public static final int toolbar = R.id.toolbar;
        public static final int recycler_view = R.id.recycler_view;
        public static final int check = R.id.check;
        public static final int clear = R.id.clear;
    }

    public static final class LayoutIds {
        public static final int PRIMARY = 2131558587;
        public static final int SECONDARY = 2131558588;

        public static final int activity_report_show = R.layout.activity_report_show;
        public static final int report_item = R.layout.report_item;
    }

    public static final class IntegerIds {
        public static final int VALUE = 2131623937;

        public static final int report_menu = R.menu.report_menu;
    }
}
