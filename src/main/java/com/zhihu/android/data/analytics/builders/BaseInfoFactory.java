/*
 * Assembles the top-level BaseInfo from prebuilt id, client, launch, network, time and AB
 * sections, each set on the builder as passed.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.AbInfo;
import com.zhihu.za.proto.BaseInfo;
import com.zhihu.za.proto.ClientInfo;
import com.zhihu.za.proto.ExperimentInfo;
import com.zhihu.za.proto.IDInfo;
import com.zhihu.za.proto.LaunchInfo;
import com.zhihu.za.proto.NetworkInfo;
import com.zhihu.za.proto.TimeInfo;

public class BaseInfoFactory extends ProtoBuilder<BaseInfo.Builder> {

    @Override
    public Class<BaseInfo.Builder> getBuilderClass() {
        return BaseInfo.Builder.class;
    }

    public BaseInfo buildBaseInfo(IDInfo idInfo, ClientInfo clientInfo, LaunchInfo launchInfo, NetworkInfo networkInfo, TimeInfo timeInfo, ExperimentInfo expInfo, AbInfo abInfo) {

        try {
            final BaseInfo.Builder builder = createBuilder();

            // The network and time sections can come from NetworkInfoFactory and TimeInfoFactory,
            // and a null returned by either is passed along unchanged rather than checked here.
            builder.id(idInfo)
                    .client(clientInfo)
                    .launch(launchInfo)
                    .network(networkInfo)
                    .time(timeInfo)
                    .ab(abInfo);

            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Null is returned when creating the builder throws a reflection error; the error is
        // printed first.
        return null;
    }

}
