/*
 * Starts and stops ANR and page-fluency monitoring as the app moves between foreground and
 * background, following the enable flags in ApmManager's config. onCreate stores the context in a
 * static weak reference for getContext, and a static flag tracks the foreground state. On
 * background it also schedules a database flush, and when a config exists, an immediate task run.
 */
package com.zhihu.android.apm.lifecycle_provider;

import android.content.Context;

import com.zhihu.android.apm.ApmConfig;
import com.zhihu.android.apm.ApmManager;
import com.zhihu.android.apm.DbFlusher;
import com.zhihu.android.apm.TaskScheduler;
import com.zhihu.android.apm.smoother.FluencyMonitor;

import java.lang.ref.WeakReference;

/**
 * 前后台切换时开启或停止 ANR 与卡顿监控
 */
public class ApmLifecycleProvider extends BaseLifecycleProvider {

    private static WeakReference<Context> context;

    private static boolean foreground;

    public static WeakReference<Context> getContext() {
        return context;
    }

    @Override
    public void onCreate(Context context) {
        // Assigns the static field, so every instance shares one context, and getContext returns
        // null until onCreate has run.
        this.context = new WeakReference<>(context);
    }

    @Override
    public void onForeground(Context context) {
        super.onForeground(context);
        foreground = true;

        final ApmConfig config = ApmManager.getInstance().getConfig();
        // Without a config, neither monitor is started; the foreground flag is already set.
        if (config == null) {
            return;
        }

        if (config.getAnrEnable()) {
            //进入前台开启 ANR 监控
            ApmManager.getInstance().startAnrWatchdog();
        }

        if (config.getPageMonitorEnable()) {
            //进入前台开启卡顿监控
            FluencyMonitor.getInstance().start();
        }
    }

    @Override
    public void onBackground(Context context) {
        super.onBackground(context);
        foreground = false;
        // Scheduled before the config check, so the flush happens even when no config is loaded.
        DbFlusher.schedule();
        final ApmConfig config = ApmManager.getInstance().getConfig();

        if (config == null) {
            return;
        }

        if (config.getAnrEnable()) {
            //退到后台停止 ANR 监控
            ApmManager.getInstance().stopAnrWatchdog();
        }

        if (config.getPageMonitorEnable()) {
            //退到后台停止卡顿监控
            FluencyMonitor.getInstance().stop();
        }
        // Only reached when a config exists, after both monitors have been stopped.
        TaskScheduler.scheduleDelayed(0L);
    }
}
