package com.zhihu.android.app.event;

/**
 * Posted on RxBus to make the fragments inside a ParentFragment color their status bar again.
 */
public class StatusBarUpdateEvent {
}
