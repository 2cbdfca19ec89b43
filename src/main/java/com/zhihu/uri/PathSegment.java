/*
 * One parsed path segment of a route pattern: either a literal compared by key, or a parameter
 * checked by regex and type and stored under key.
 */
package com.zhihu.uri;

class PathSegment {
    String rawUrl; // 原始URL
    String key; // 段名或参数名
    String value; // 参数默认值
    String type; // 值类型
    boolean isParam; // 是否为参数
    String regex; // 用于动态参数正则校验

    @Override
    public String toString() {
        return "Segment:" +
                "\n\t\trawUrl:" + rawUrl +
                "\n\t\tkey:" + key +
                "\n\t\tvalue:" + value +
                "\n\t\ttype:" + type +
                "\n\t\tisParam:" + isParam +
                "\n\t\treg:" + regex + "\n";
    }
}
