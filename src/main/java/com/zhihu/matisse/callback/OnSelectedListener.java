package com.zhihu.matisse.callback;

import android.net.Uri;

import java.util.List;

/**
 * Told the selection, as uris and as paths index for index, each time it changes.
 */
public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
