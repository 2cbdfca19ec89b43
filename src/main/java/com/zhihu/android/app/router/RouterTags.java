/*
 * Builds screen tags for route results. The first @Schemes template on the target class whose
 * placeholders all fill from the result's bundle becomes the tag. Otherwise a fake tag is built
 * from the class name and the current time. isRealTag checks an intent's tag for the fake prefix.
 */
package com.zhihu.android.app.router;

import android.os.Bundle;

import com.zhihu.android.app.router.annotation.Schemes;
import com.zhihu.android.app.util.ZHIntent;
import com.zhihu.android.data.analytics.ScreenUrlBuilder;
import com.zhihu.uri.RouteResult;

class RouterTags {
    static String buildTag(RouteResult result) {
        if (result.targetClass.isAnnotationPresent(Schemes.class)) {
            Schemes annotation = (Schemes) result.targetClass
                    .getAnnotation(Schemes.class);
            for (int i = 0; i < annotation.values().length; i++) {
                String tag = fillTemplate(annotation.values()[i].trim(),
                        result.bundle);
                // A template with a missing or null value yields null, and the next template is
                // tried.
                if (tag != null) {
                    return ScreenUrlBuilder.buildScreenUrl(tag);
                }
            }
        }
        return buildFakeTag(result);
    }

    static String buildFakeTag(RouteResult result) {
        return ScreenUrlBuilder
                .buildScreenUrl("fakeurl://fake_empty_tag_" + result.targetClass.getName() + System
                        .currentTimeMillis());
    }

    static boolean isRealTag(ZHIntent intent) {
        return !intent.getTag().startsWith("fakeurl://fake_empty_tag_");
    }

    // Replaces each {key} in the template with the bundle value; null if a key is missing or null
    static String fillTemplate(String template, Bundle bundle) {
        StringBuilder buffer = new StringBuilder();
        int i = 0;
        while (i != -1 && i < template.length()) {
            int nextIdx = template.indexOf("{", i);
            if (nextIdx == -1) {
                break;
            }
            int end = template.indexOf("}", nextIdx);
            if (end == -1) {
                break;
            }
            String key = template.substring(nextIdx + 1, end);
            if (!bundle.containsKey(key)) {
                return null;
            }
            Object value = bundle.get(key);
            if (value == null) {
                return null;
            }
            buffer.append(template.substring(i, nextIdx));
            buffer.append(value);
            i = end + 1;
        }
        buffer.append(template.substring(i));
        return buffer.toString();
    }
}
