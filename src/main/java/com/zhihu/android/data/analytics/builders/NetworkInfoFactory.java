/*
 * Describes the current connection as a NetworkInfo, choosing Wifi, Cellular or None from
 * NetworkUtils checks and adding the client IP that SmartDns reports. Wifi is tested first, so
 * when both checks would pass the message says Wifi.
 */
package com.zhihu.android.data.analytics.builders;

import android.content.Context;
import android.text.TextUtils;

import com.zhihu.android.data.analytics.device.NetworkUtils;
import com.zhihu.android.net.dns.SmartDns;
import com.zhihu.za.proto.NetworkInfo;

/**
 * Builder of NetworkInfo
 */
public class NetworkInfoFactory extends ProtoBuilder<NetworkInfo.Builder> {

    @Override
    public Class<NetworkInfo.Builder> getBuilderClass() {
        return NetworkInfo.Builder.class;
    }

    /**
     * @param context context
     * @return network info
     */
    public NetworkInfo buildNetworkInfo(Context context) {
        try {
            final NetworkInfo.Builder builder = createBuilder();

            String clientIp = null;
            // Any error from SmartDns is swallowed and leaves clientIp null, so the network type
            // is still reported, just without an IP.
            try {
                clientIp = SmartDns.getInstance(context).getClientIp();
            } catch (Throwable ignore) {
            }

            if (NetworkUtils.isWifiConnected(context, true)) {
                builder.type(NetworkInfo.NetworkType.Wifi).ssid(NetworkUtils.getWifiSsid(context));
                // The IP is written only on the Wifi and Cellular branches and only when it is
                // non-empty; the None branch never sets it.
                if (!TextUtils.isEmpty(clientIp)) {
                    builder.internet_ip(clientIp);
                }
            } else if (NetworkUtils.isNetworkConnected(context, true)) {
                builder.type(NetworkInfo.NetworkType.Cellular).mobile_network_type(NetworkUtils.getNetworkType(context)).isp(NetworkUtils.getOperatorName(context));
                if (!TextUtils.isEmpty(clientIp)) {
                    builder.internet_ip(clientIp);
                }
            } else {
                builder.type(NetworkInfo.NetworkType.None);
            }

            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            // ignore other errors
        }
        // Any failure in the outer try, reflective or from NetworkUtils, ends here as null.
        return null;
    }

}
