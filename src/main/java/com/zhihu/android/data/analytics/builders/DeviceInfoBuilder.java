/*
 * Gathers hardware and OS facts for DeviceInfo messages. CPU, root status, bit width, screen,
 * device id, storage and memory are read once in the constructor. configure then stamps these,
 * together with the Build constants, onto every new builder. buildDeviceInfo adds the per-call
 * notification and shake-feedback flags, plus a Wi-Fi BSSID that is fetched on the first build and
 * held in a static field shared by all instances.
 */
package com.zhihu.android.data.analytics.builders;

import android.content.Context;
import android.os.Build;

import com.zhihu.android.data.analytics.device.DeviceInfo2;
import com.zhihu.android.data.analytics.device.NetworkUtils;
import com.zhihu.za.proto.DeviceInfo;

public class DeviceInfoBuilder extends ProtoBuilder<DeviceInfo.Builder> {
    private String cpu;

    private long memory;

    private String screen;

    private boolean root;

    private String imei;

    /**
     * Shared across instances and filled lazily by buildDeviceInfo, so it stays null until the
     * first build.
     */
    private static String macAddr;

    private int osBit;

    private long sdCard;

    /**
     * Static, so the BSSID lookup runs at most once per process, no matter how many instances
     * exist; later builds reuse the shared static macAddr.
     */
    public static boolean macPending = true;

    public DeviceInfoBuilder(Context context) {
        this.cpu = DeviceInfo2.getCpuModel();
        this.root = DeviceInfo2.isRooted();
        this.osBit = DeviceInfo2.getCpuBits();

        this.screen = DeviceInfo2.getScreenResolution(context);
        this.imei = DeviceInfo2.getDeviceId(context);

        this.sdCard = DeviceInfo2.getStorageSize();
        this.memory = DeviceInfo2.getTotalMemory();
    }

    @Override
    public Class getBuilderClass() {
        return DeviceInfo.Builder.class;
    }

    @Override
    public void configure(DeviceInfo.Builder builder) {
        // sdCard and memory are cast from long to int, so a value above Integer.MAX_VALUE wraps
        // around instead of clamping.
        builder.cpu(this.cpu)
                .imei(this.imei)
                .is_root(this.root)
                .screen(this.screen)
                .os_bit(this.osBit)
                .os_str("Android")
                .os_version(Build.VERSION.RELEASE)
                .sdk_level(Build.VERSION.SDK_INT)
                .model(Build.MODEL)
                .brand(Build.BRAND)
                .sd_card_1((int) sdCard)
                .memory((int) memory);
    }

    public DeviceInfo buildDeviceInfo(Context context, boolean areNotificationsEnabled, boolean shakeFeedbackEnabled) {
        try {
            DeviceInfo.Builder builder = createBuilder();
            //首次获取mac.
            if (macPending) {
                // The flag is cleared before the lookup, so whatever the first lookup returns,
                // including null, is reused by every later build.
                macPending = false;
                macAddr = NetworkUtils.getWifiBssid(context);
            }
            builder.mac_addr(macAddr);
            builder.are_notifications_enabled(areNotificationsEnabled)
                    .shake_feedback_enabled(shakeFeedbackEnabled);
            return builder.build();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

}
