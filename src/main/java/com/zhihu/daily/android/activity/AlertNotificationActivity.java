/*
 * Activity with no layout of its own that finishes itself as soon as onCreate runs.
 */
package com.zhihu.daily.android.activity;

import android.app.Activity;
import android.os.Bundle;

public class AlertNotificationActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.finish();
    }
}
