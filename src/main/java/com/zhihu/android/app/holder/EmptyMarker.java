package com.zhihu.android.app.holder;

// No-Op
public class EmptyMarker {
}
