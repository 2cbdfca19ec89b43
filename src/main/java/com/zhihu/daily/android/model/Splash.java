/*
 * JSON model of the launch screen data: an image address and a text, exposed both as public fields
 * and through getters.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.util.Key;

public class Splash extends DailyObject {
    @Key("img")
    public String image;

    @Key("text")
    public String text;

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
