/*
 * Callback that receives the new Configuration when the device configuration changes.
 */
package com.zhihu.android.app.callback;

import android.content.res.Configuration;

public interface ConfigurationListener {
    void onConfigurationChanged(Configuration configuration);
}
