/*
 * Matches a Uri against one RoutePattern and turns its path and query values into a typed Bundle.
 * match checks scheme and host, optionally through a RouteMatcher. It then needs the same number
 * of path segments, with literals equal and parameters passing regex and type checks. buildBundle
 * then validates query parameters, fills in defaults, copies undeclared query keys as strings and
 * records the raw URL. A null result at any step means the pattern does not match.
 */
package com.zhihu.uri;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zhihu.router.RouterInitializer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 根据路由模式匹配 Uri，并把路径参数和 query 参数按类型写入 Bundle。
 */
class RouteMatcher2 {
    /**
     * Nothing shown changes these flags from true, so defaults of static query params are written
     * and undeclared query keys are copied in.
     */
    private static boolean putDefaults = true;
    private static boolean putUnknownQueryParams = true;

    static Bundle match(RoutePattern pattern, Uri uri, RouteMatcher matcher) {
        if (matchSchemeAndHost(pattern, uri, matcher)) {
            if (uri.getPathSegments().size() == pattern.segments.size()) {
                for (int i = 0; i < pattern.segments.size(); i++) {
                    PathSegment segment = pattern.segments.get(i);
                    if (segment.isParam) {
                        if (!matchSegment(uri.getPathSegments().get(i), segment)) {
                            return null;
                        }
                    } else if (!segment.key.equals(uri.getPathSegments().get(i))) {
                        return null;
                    }
                }
                return buildBundle(pattern, uri);
            }
        }
        return null;
    }

    static boolean matchSchemeAndHost(RoutePattern pattern, Uri uri, RouteMatcher matcher) {
        final String scheme = getScheme(pattern);
        final String host = pattern.host;
        return matchUriParts(uri.getScheme(), scheme, uri.getHost(), host, matcher);
    }

    /**
     * The custom matcher decides only for the scheme and host pairs it claims through canHandle.
     * All other pairs fall back to exact, null-safe equality, so a null pattern host matches only
     * a Uri with no host.
     */
    static boolean matchUriParts(String uriScheme, String scheme, String uriHost, String host, RouteMatcher matcher) {
        if (matcher != null) {
            if (matcher.canHandle(uriScheme, scheme, uriHost, host)) {
                return matcher.matches(uriScheme, scheme, uriHost, host);
            }
        }
        return Objects.equals(uriScheme, scheme) && Objects.equals(uriHost, host);
    }

    /**
     * Path parameters already passed the type check in match, so the conversion for the checked
     * numeric types does not throw here.
     */
    private static Bundle buildBundle(RoutePattern pattern, Uri uri) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pattern.segments.size(); i++) {
            PathSegment segment = pattern.segments.get(i);
            if (segment.isParam) {
                String param = uri.getPathSegments().get(i);
                putTypedValue(bundle, segment.key, param, segment.type);
            }
        }
        Set<String> queryNames = uri.getQueryParameterNames();
        for (Map.Entry<String, QueryParam> entry : pattern.queryParams.entrySet()) {
            QueryParam param = entry.getValue();
            String queryKey = param.queryKey;
            String bundleKey = param.bundleKey;
            // There are three cases for each declared param. If it is present, it is validated and
            // stored. If it is absent but has a default, the default is validated and stored. If
            // it is absent with no default, the match fails only when the param is dynamic and not
            // nullable.
            if (queryNames.contains(queryKey)) {
                String queryContent = uri.getQueryParameter(queryKey);
                if (matchQueryParam(queryContent, param)) {
                    // An empty value that passed because the param is nullable is stored only for
                    // the string type, since parsing empty text as a number would throw; for
                    // example, ?count= with type int leaves count out of the Bundle.
                    if (!TextUtils.isEmpty(queryContent) || "string".equals(param.type)) {
                        putTypedValue(bundle, bundleKey, queryContent, param.type);
                    }
                } else {
                    return null;
                }
            } else if (!TextUtils.isEmpty(param.value)) {
                // Defaults of dynamic params are always written; defaults of static params only
                // while putDefaults is set.
                if (param.isParam || putDefaults) {
                    if (matchQueryParam(param.value, param)) {
                        putTypedValue(bundle, bundleKey, param.value, param.type);
                    } else {
                        return null;
                    }
                }
            } else if (param.isParam && !param.nullable) {
                return null;
            }

        }
        // Each undeclared query key is stored as a string under its own name, unless a path
        // parameter or declared query already filled that Bundle key.
        if (putUnknownQueryParams) {
            for (String key : queryNames) {
                if (!bundle.containsKey(key)) {
                    if (!pattern.queryParams.containsKey(key)) {
                        putTypedValue(bundle, key, uri.getQueryParameter(key), "string");
                    }
                }
            }
        }
        // For a redirect pattern, the raw URL is the rebuilt target URL, and the incoming Uri is
        // kept as the redirect source.
        if (pattern.fallbackPattern != null) {
            bundle.putString("key_router_raw_url", buildRawUrl(pattern.fallbackPattern, bundle));
            bundle.putString("key_router_redirect_from", uri.toString());
        } else {
            bundle.putString("key_router_raw_url", uri.toString());
        }
        return bundle;
    }

    private static String buildRawUrl(RoutePattern pattern, Bundle bundle) {
        StringBuilder builder = new StringBuilder();
        builder.append(getScheme(pattern));
        builder.append("://");
        builder.append(pattern.host);
        builder.append("/");
        for (PathSegment segment : pattern.segments) {
            if (segment.isParam) {
                // If the Bundle has no value for a path parameter, the segment's default is used.
                String value = formatBundleValue(bundle, segment.key);
                if (value == null) {
                    value = segment.value;
                }
                putTypedValue(bundle, segment.key, value, segment.type);
                builder.append(Uri.encode(value)).append("/");
            } else {
                builder.append(segment.key).append("/");
            }
        }
        if (pattern.queryParams.size() > 0) {
            builder.append("?");
            for (Map.Entry<String, QueryParam> entry : pattern.queryParams.entrySet()) {
                QueryParam queryParam = entry.getValue();
                if (queryParam.isParam) {
                    String value = formatBundleValue(bundle, queryParam.bundleKey);
                    if (value == null) {
                        value = queryParam.value;
                    }
                    // A dynamic query param with neither a Bundle value nor a default is left out
                    // of the URL.
                    if (value != null) {
                        putTypedValue(bundle, queryParam.bundleKey, value, queryParam.type);
                        builder.append(queryParam.queryKey).append("=").append(Uri.encode(value)).append("&");
                    }
                } else {
                    if (putDefaults) {
                        putTypedValue(bundle, queryParam.bundleKey, queryParam.value, queryParam.type);
                    }
                    // Static query values are appended as declared, without Uri.encode.
                    builder.append(queryParam.queryKey).append("=").append(queryParam.value).append("&");
                }
            }
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Floats and doubles are printed in plain decimal with a dot, with no exponent and no group
     * separators, so the text also parses as an integer type; for example, 1.0E7 becomes 10000000
     * and 3.0 becomes 3. A limit of 309 integer digits covers the largest double.
     */
    private static String formatBundleValue(Bundle bundle, String key) {
        Object object = bundle.get(key);
        if (object == null) {
            return null;
        } else if (object instanceof Float || object instanceof Double) {
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ROOT));
            decimalFormat.setMaximumFractionDigits(17);
            decimalFormat.setMaximumIntegerDigits(309);
            decimalFormat.setGroupingSize(0);
            return decimalFormat.format(object);
        }
        return String.valueOf(object);
    }

    /**
     * An empty regex skips the pattern check, but the type check always runs, so an empty segment
     * never matches.
     */
    private static boolean matchSegment(String value, PathSegment segment) {
        return (TextUtils.isEmpty(segment.regex) || value.matches(segment.regex)) && TypeChecker.matchesType(value, segment.type);
    }

    /**
     * A nullable param accepts an empty or missing value outright; any other value must pass both
     * the regex and the type check.
     */
    private static boolean matchQueryParam(String value, QueryParam param) {
        return (param.nullable && TextUtils.isEmpty(value)) || ((TextUtils.isEmpty(param.regex) || value.matches(param.regex)) && TypeChecker.matchesType(value, param.type));
    }

    /**
     * Unknown type names, like string, store the raw text. The numeric parses throw on bad text,
     * so callers validate first. boolean turns any text other than true (ignoring case) into
     * false, and char keeps only the first character.
     */
    private static void putTypedValue(Bundle bundle, String key, String value, String type) {
        switch (type) {
            case "string":
            default:
                bundle.putString(key, value);
                break;
            case "int":
                bundle.putInt(key, Integer.parseInt(value));
                break;
            case "long":
                bundle.putLong(key, Long.parseLong(value));
                break;
            case "boolean":
                bundle.putBoolean(key, Boolean.parseBoolean(value));
                break;
            case "char":
                bundle.putChar(key, value.charAt(0));
                break;
            case "short":
                bundle.putShort(key, Short.parseShort(value));
                break;
            case "float":
                bundle.putFloat(key, Float.parseFloat(value));
                break;
            case "double":
                bundle.putDouble(key, Double.parseDouble(value));
                break;
            case "byte":
                bundle.putByte(key, Byte.parseByte(value));
                break;
        }
    }

    /**
     * A pattern with no scheme of its own uses the router-wide default.
     */
    private static String getScheme(RoutePattern pattern) {
        return pattern.scheme == null ? RouterInitializer.DEFAULT_SCHEME : pattern.scheme;
    }

}
