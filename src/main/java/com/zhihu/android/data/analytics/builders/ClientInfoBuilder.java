/*
 * Captures the app's client identity once, at construction, including the version name and code
 * read through the Context. It stamps that identity onto every ClientInfo message it builds. The
 * configure hook copies the stored fields onto each fresh builder, so buildClientInfo takes no
 * arguments and yields the same values on every call for one instance.
 */
package com.zhihu.android.data.analytics.builders;

import android.content.Context;

import com.zhihu.android.data.analytics.device.AppVersionUtils;
import com.zhihu.za.proto.AdSource;
import com.zhihu.za.proto.ClientInfo;
import com.zhihu.za.proto.Platform;
import com.zhihu.za.proto.Product;

public class ClientInfoBuilder extends ProtoBuilder<ClientInfo.Builder> {
    private Platform.Type platform;
    private Product.Type product;
    private String versionName;
    private int versionCode;
    private String source;
    private final String preInstalledSource;
    private final String installSource;
    private AdSource adSource;

    /**
     * Version name and code are looked up once here rather than on each build. The other values
     * are stored exactly as given.
     */
    public ClientInfoBuilder(Context context, Platform.Type platform, Product.Type product, String source,
                             String preInstalledSource, String installSource, AdSource adSource) {
        this.platform = platform;
        this.product = product;
        this.versionName = AppVersionUtils.getVersionName(context);
        this.versionCode = AppVersionUtils.getVersionCode(context);
        this.source = source;
        this.preInstalledSource = preInstalledSource;
        this.installSource = installSource;
        this.adSource = adSource;
    }

    @Override
    public Class<ClientInfo.Builder> getBuilderClass() {
        return ClientInfo.Builder.class;
    }

    @Override
    public void configure(ClientInfo.Builder builder) {
        // Each stored field is copied across unconditionally, so a null passed to the constructor
        // reaches the builder unchanged.
        builder.platform(this.platform).product(this.product).version_name(this.versionName).version_code
                (this.versionCode).source(this.source).pre_installed_source
                (this.preInstalledSource).install_source(this.installSource).ad_source(this.adSource);
    }

    /**
     * createBuilder runs configure before it returns, so the builder arrives already filled and is
     * built directly. Null comes back only if reflective creation fails.
     */
    public ClientInfo buildClientInfo() {
        try {
            return this.createBuilder().build();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        return null;
    }
}
