/*
 * Contract for the shared analytics context: setters for user identity, udid and A/B info, getters
 * for product, current page id and platform, and shouldSample, a yes/no answer for a category and
 * an attached string.
 */
package com.zhihu.android.data.analytics.device;

import com.zhihu.za.proto.AbInfo;
import com.zhihu.za.proto.Platform;
import com.zhihu.za.proto.Product;
import com.zhihu.za.proto.User;

public interface ZaContext {

    void setUser(String uid, String peopleId, User.Type type);

    void setUdid(String udid);

    void setAbInfo(AbInfo abInfo);

    Product.Type getProduct();

    String getCurrentPageId();

    Platform.Type getPlatform();

    boolean shouldSample(String category, String attachedInfo);
}
