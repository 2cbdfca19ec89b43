/*
 * Story types, each tied to the number carried in a story's JSON type field.
 */
package com.zhihu.daily.android.model;

public enum StoryType {
    NORMAL(0), WEB(1), TOPIC(2), CARD(3);

    private int value;

    StoryType(int value) {
        this.value = value;
    }

    /**
     * Maps 0 through 3 to their constants and any other number, such as -1 or 4, to null, so
     * callers must allow for null.
     */
    public static StoryType valueOf(int storyTypeValue) {
        StoryType type;
        switch (storyTypeValue) {
            case 0:
                type = NORMAL;
                break;
            case 1:
                type = WEB;
                break;
            case 2:
                type = TOPIC;
                break;
            case 3:
                type = CARD;
                break;
            default:
                type = null;
                break;
        }
        return type;
    }

    public final int value() {
        return value;
    }
}
