/*
 * One query parameter of a route pattern: read from the Uri under queryKey and stored in the
 * Bundle under bundleKey, with an optional default, type and regex; nullable lets a dynamic
 * parameter be missing or empty.
 */
package com.zhihu.uri;

class QueryParam {
    String rawUrl; // 原始URL
    String queryKey; // query模式下key
    String bundleKey; // bundle key
    String value; // 默认值
    String type; // value类型
    boolean isParam; // 是否动态参数
    boolean nullable; // 可为空，用于动态参数
    String regex; // 正则校验

    @Override
    public String toString() {
        return "Query:" +
                "\n\t\trawUrl:" + rawUrl +
                "\n\t\tqueryKey:" + queryKey +
                "\n\t\tbundleKey:" + bundleKey +
                "\n\t\tvalue:" + value +
                "\n\t\ttype:" + type +
                "\n\t\tisParam:" + isParam +
                "\n\t\tnullable:" + nullable +
                "\n\t\treg:" + regex + "\n";
    }
}
