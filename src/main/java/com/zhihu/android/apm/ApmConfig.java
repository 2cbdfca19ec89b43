/*
 * Holds the switches and numeric settings for the monitoring features, but exposes only the
 * page-monitor and ANR switches through getters, plus a toString that prints every field. Nothing
 * in this class assigns the fields, so each starts as false or 0 until something else sets it.
 */
package com.zhihu.android.apm;

public class ApmConfig {
    private boolean pageMonitorEnable;
    /**
     * *******************************************
     * *******************  流量检测 *****************
     * *********************************************
     */
    private boolean trafficLeakEnable;
    private boolean appTrafficEnable;
    /**
     * *******************************************
     * *******************  ANR **********
     * *********************************************
     */
    private boolean anrEnable;
    /**
     * *******************************************
     * *******************  CRASH **********
     * *********************************************
     */
    private boolean crashEnable;

    /**
     * *******************************************
     * *******************  配置 **
     * *********************************************
     */
    private long trafficLeakThreshold;
    private long reportPeriodicTime; //数据上报的周期

    public boolean getPageMonitorEnable() {
        return pageMonitorEnable;
    }

    public boolean getAnrEnable() {
        return anrEnable;
    }

    @Override
    public String toString() {
        // The label reads "APMConfig" regardless of the class name, so log searches must use that
        // spelling.
        return "APMConfig{" +
                "pageMonitorEnable=" + pageMonitorEnable +
                ", trafficLeakEnable=" + trafficLeakEnable +
                ", appTrafficEnable=" + appTrafficEnable +
                ", anrEnable=" + anrEnable +
                ", crashEnable=" + crashEnable +
                ", trafficLeakThreshold=" + trafficLeakThreshold +
                ", reportPeriodicTime=" + reportPeriodicTime +
                '}';
    }
}
