package com.zhihu.android.app.event;

/**
 * Posted on RxBus when a fragment's screen is shown to the user.
 */
public class ScreenDisplayingEvent {
}
