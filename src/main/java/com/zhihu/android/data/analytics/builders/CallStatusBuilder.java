/*
 * Builds a CallStatus message for one call's outcome, using the reflective builder from
 * ProtoBuilder, and returns null when that builder cannot be created.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.CallStatus;

public class CallStatusBuilder extends ProtoBuilder<CallStatus.Builder> {
    @Override public Class getBuilderClass() {
        return CallStatus.Builder.class;
    }

    public CallStatus buildCallStatus(int code, int apiErrorCode, String message, String errorType) {
        try {
            CallStatus.Builder builder = createBuilder();
            // A negative code means the value is absent, so -1 leaves code unset, while 0 is still
            // written; apiErrorCode is handled the same way below.
            if (code >= 0) {
                builder.code(code);
            }

            if (apiErrorCode >= 0) {
                builder.api_error_code(apiErrorCode);
            }

            builder.message(message).error_type(errorType);
            return builder.build();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
