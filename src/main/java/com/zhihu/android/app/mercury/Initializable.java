package com.zhihu.android.app.mercury;

import android.app.Application;

/**
 * A part that needs the application before it is used; HybridHost extends it.
 */
public interface Initializable {
    void init(Application application);
}
