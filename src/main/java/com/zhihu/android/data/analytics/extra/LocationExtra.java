package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.LocationInfo;

/**
 * A LocationInfo, sent Base64-encoded. Read by ZaLogEntryFactory under type code 35.
 */
public class LocationExtra extends ExtraItem {
    LocationInfo locationInfo;

    @Override
    public int getType() {
        return 35;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }
}
