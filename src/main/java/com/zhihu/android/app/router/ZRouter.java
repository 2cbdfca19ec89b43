/*
 * Resolves a URL request into an in-app screen and opens it, then falls back to fallback URLs,
 * registered handlers or a hybrid page when the request cannot be routed. open checks first for
 * whitelisted external URLs. It then tries openWithOwner, which runs openIntent: UriRouter maps
 * the URI to a target class, an optional RouterProcessor rewrites the result, and fragment targets
 * become a ZHIntent that IntentInterceptors may replace before navigate shows it. resolveIntent
 * follows the same steps but returns the ZHIntent instead of navigating. Every path reads the
 * schemes, interceptors and handlers held in RouterUrlWhitelist.
 */
package com.zhihu.android.app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zhihu.android.app.router.annotation.Router;
import com.zhihu.android.app.router.interceptor.IntentInterceptor;
import com.zhihu.android.app.router.util.ActivityUtils;
import com.zhihu.android.app.ui.activity.BaseFragmentActivity;
import com.zhihu.android.app.ui.activity.HostActivity;
import com.zhihu.android.app.ui.fragment.annotation.HostActivity2;
import com.zhihu.android.app.util.ZHIntent;
import com.zhihu.uri.RouteResult;
import com.zhihu.uri.UriRouter;

import java8.util.Objects;

/**
 * 总路由类，管理从外部到app内部的各种URL路由
 * <p>
 * 调用流程:
 * <pre>
 * {@link ZRouter#requestBuilder(String)} 创建一个请求对象
 * {@link RouteRequest.Builder#start(Context)} 开始URL跳转
 * {@link ZRouter#open(Context, RouteRequest)} 调用总路由流程
 * {@link ZRouter#openWithOwner(Context, RouteRequest)} 使用当前路由处理
 * {@link ZRouter#openIntent(Context, RouteRequest, Fragment, int)} 使用URL处理
 * {@link ZRouter#navigate(Context, Uri, ZHIntent, Fragment, int, boolean)} 导航到某页面
 * {@link ZRouter#openExternal(Context, RouteRequest)} 其他外链流程</p>
 *
 *
 */
public class ZRouter {

    /**
     * Called with the fully flagged ZHIntent before interceptors run, so changes made here are
     * what the interceptors see and what is finally shown.
     */
    public interface IntentCallback {
        void onIntentReady(ZHIntent zhIntent);
    }

    /**
     * Logger that records the URL of every request passed to openIntent or resolveIntent.
     */
    private static final org.log.Logger LOG = org.log.LoggerFactory.create(ZRouter.class, "structure").withTag("com.zhihu.android.app.router.ZRouter");

    static {
        // Java runs the static initializer before any static method of this class, so registration
        // is done before routing reads RouterUrlWhitelist.
        RouterUrlWhitelist.register();
    }

    /**
     * Open url or external url.
     *
     * @param context context
     * @param url     url
     * @return open success
     */
    public static boolean openUrl(Context context, String url) {
        // Parses the raw string into a builder and starts it; the boolean is whatever the
        // builder's start reports.
        return requestBuilder(url).start(context);
    }

    /**
     * Open url request.
     *
     * @param context context
     * @param request request
     * @return open succeed
     */
    public static boolean open(Context context, @Nullable RouteRequest request) {
        // A null request or one whose URL did not parse into a Uri is rejected before any routing
        // or logging.
        if (request == null || request.getUri() == null) {
            return false;
        }
        // Whitelisted external URLs are handed to RouterLauncher and always report success,
        // whatever the launcher does with them.
        if (isExternalUrl(request)) {
            RouterLauncher.openUrl(context, request.getUrl());
            return true;
        }
        // In-app routing is tried first; openExternal runs only when openIntent returns false.
        if (openWithOwner(context, request)) {
            return true;
        }
        return openExternal(context, request);
    }

    /**
     * Use open intent request, fragment maybe null.
     *
     * @param context context
     * @param request request
     * @return succeed
     */
    public static boolean openWithOwner(Context context, RouteRequest request) {
        // The request's own fragment and request code are used, so a null fragment means results
        // go to the activity found from the context.
        return openIntent(context, request, request.getFragment(), request.getRequestCode());
    }

    /**
     * Handle open url request.
     *
     * @param context     context
     * @param request     request
     * @param fragment    mgmt fragment
     * @param requestCode request
     * @return succeed
     */
    public static boolean openIntent(Context context, RouteRequest request, Fragment fragment, int requestCode) {
        LOG.log("ZRouter.open " + request.getUrl());
        Uri uri = request.getUri();
        // Only hierarchical URIs with both a scheme and a host can be routed; for example
        // "mailto:a@b" is opaque and returns false here.
        if (uri == null || TextUtils.isEmpty(uri.getHost()) || TextUtils.isEmpty(uri.getScheme()) || uri.isOpaque()) {
            return false;
        }
        RouteResult result = UriRouter.getInstance().route(uri);
        if (result == null) {
            // With no route, the fallback gets a copy of the request carrying the fragment and
            // request code passed in, which may differ from the ones the request holds.
            return openFallback(context, request.toBuilder().setFragment(fragment).setRequestCode(requestCode).build());
        }
        // Request extras are merged into the route's bundle last, so on a duplicate key the
        // request's value wins.
        result.bundle.putAll(request.getExtras());
        if (ActivityUtils.isSubclassOf(result.targetClass, RouterProcessor.class)) {
            try {
                // A processor target is built through its no-arg constructor and may return a new
                // result or null; null cancels the open.
                result = ((RouterProcessor) result.targetClass.newInstance()).process(result);
            } catch (InstantiationException | IllegalAccessException e) {
                reportError(e);
                return false;
            }
            if (result == null) {
                return false;
            }
        }
        ZHIntent mainIntent = new ZHIntent(result.targetClass, result.bundle, RouterTags.buildTag(result));
        // Background requests take the ZHIntent path even when the target is not a Fragment.
        if (ActivityUtils.isSubclassOf(result.targetClass, Fragment.class) || request.isBackgroundRequest()) {
            // Overlay is set when either the request or the route asks for it, while hidePrevious
            // needs both: a request with hidePrevious true against a route with false gives false.
            mainIntent.setOverlay(request.isOverlay() || mainIntent.isOverlay());
            mainIntent.setHidePrevious(request.isHidePrevious() && mainIntent.isHidePrevious());
            mainIntent.setPopSelf(request.isPopSelf());
            mainIntent.setHideKeyboard(request.isHideKeyboard());
            // Background requests always keep the current activity; otherwise the route's own
            // keepActivity value is kept.
            mainIntent.setKeepActivity(request.isBackgroundRequest() || mainIntent.isKeepActivity());
            mainIntent.setIsNewActivity(request.isAnimated());
            if (request.getCallback() != null) {
                request.getCallback().onIntentReady(mainIntent);
            }
            ZHIntent transformedIntent = transformIntent(mainIntent, context, request);
            // When an interceptor swapped the intent, its arguments are marked as transformed and
            // the caller's fragment is dropped, so the replacement is not wired as a result target
            // of that fragment.
            if (mainIntent != transformedIntent) {
                transformedIntent.getArguments().putBoolean("intent_extra_transformed", true);
                fragment = null;
            }
            navigate(context, uri, transformedIntent, fragment, requestCode, RouterTags.isRealTag(transformedIntent));
            return true;
        } else if (ActivityUtils.isSubclassOf(result.targetClass, Activity.class)) {
            // Activity targets are started directly with the merged bundle as extras and the
            // original URI as data.
            startTargetActivity(context, request.getUri(), result.bundle, result.targetClass, fragment, requestCode);
            return true;
        }
        // A target that is neither a Fragment nor an Activity, on a non-background request, counts
        // as unhandled, so open goes on to openExternal.
        return false;
    }

    /**
     * Inside a BaseFragmentActivity the fragment is shown in place; from any other context it is
     * wrapped in a host activity intent and started.
     */
    private static void navigate(Context context, Uri uri, ZHIntent mainIntent, Fragment fragment, int requestCode, boolean
            trackLast) {
        Activity activity = ActivityUtils.getActivity(context);
        if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).showFragment(mainIntent, fragment, requestCode, null, trackLast);
        } else {
            startActivityCompat(context, buildActivityIntent(context, mainIntent, uri), requestCode, fragment);
        }
    }

    /**
     * The ZHIntent travels under "intent_extra_zhintent", which HostActivity.parseLaunchIntent
     * reads back in the new activity.
     */
    private static Intent buildActivityIntent(Context context, ZHIntent mainIntent, Uri uri) {
        Class<? extends Activity> targetActivity = ZRouter.resolveActivity(mainIntent.getTargetClass());
        Intent intent = new Intent(context, targetActivity);
        intent.setAction("com.zhihu.intent.action.ZHINTENT");
        intent.putExtra("intent_extra_zhintent", mainIntent);
        intent.setData(uri);
        return intent;
    }

    /**
     * 根据Fragment获取Activity
     *
     * @param targetFragment 目标Fragment
     */
    public static Class<? extends Activity> resolveActivity(Class<?> targetFragment) {
        // Host lookup order: HostActivity2 annotation, then the registry keyed by the Router value
        // or the module name, then the registry default, and HostActivity when none is set.
        if (targetFragment.isAnnotationPresent(HostActivity2.class)) {
            return targetFragment.getAnnotation(HostActivity2.class).activity();
        }
        Class<? extends Activity> registeredActivity = RouterActivityRegistry.getActivity(
                targetFragment.isAnnotationPresent(Router.class) ?
                        targetFragment.getAnnotation(Router.class).value() : UriRouter.getModuleName(targetFragment));
        return Objects.requireNonNullElseGet(registeredActivity, () -> defaultActivity());
    }

    private static Class<? extends Activity> defaultActivity() {
        Class<? extends Activity> defaultClass = RouterActivityRegistry.getDefaultActivity();
        return defaultClass == null ? HostActivity.class : defaultClass;
    }

    private static void startTargetActivity(Context context, Uri uri, Bundle bundle, Class<?> activityClass, Fragment
            fragment, int requestCode) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtras(bundle);
        intent.setData(uri);
        startActivityCompat(context, intent, requestCode, fragment);
    }

    /**
     * A fragment gets the result if given; otherwise the activity behind the context starts the
     * target, and a context with no activity needs FLAG_ACTIVITY_NEW_TASK and gets no result back.
     */
    private static void startActivityCompat(Context context, Intent intent, int requestCode, Fragment fragment) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            Activity peek = ActivityUtils.getActivity(context);
            if (peek != null) {
                peek.startActivityForResult(intent, requestCode);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * All three checks must hold: a hierarchical URI, a scheme in the whitelist and the query
     * "zh_external=true" exactly, so "zh_external=TRUE" does not count.
     */
    private static boolean isExternalUrl(RouteRequest request) {
        Uri uri = request.getUri();
        return uri.isHierarchical() && RouterUrlWhitelist.contains(RouterUrlWhitelist.SCHEMES, uri.getScheme())
                && "true".equals(uri.getQueryParameter("zh_external"));
    }

    /**
     * The first interceptor that returns a non-null, different instance wins and later ones are
     * not asked; context is null when called from resolveIntent.
     */
    private static ZHIntent transformIntent(ZHIntent mainIntent, Context context, RouteRequest request) {
        for (IntentInterceptor interceptor : RouterUrlWhitelist.interceptors) {
            ZHIntent transformed = interceptor.intercept(context, mainIntent, request);
            if (transformed != mainIntent && transformed != null) {
                return transformed;
            }
        }
        return mainIntent;
    }

    private static boolean openExternal(Context context, RouteRequest request) {
        Uri uri = request.getUri();
        // Unrouted hierarchical URIs with the app scheme "zhihu" are not opened as web pages.
        if (uri.isHierarchical() && "zhihu".equals(uri.getScheme())) {
            return false;
        }
        // Outside a new task, URIs rejected by ZhihuUrls.isZhihuUri are reported and refused;
        // accepted ones are still reported but go on, and new-task requests pass without a report.
        if (!request.isNewTask() && !ZhihuUrls.isZhihuUri(uri)) {
            reportError(new IllegalArgumentException("未经允许的外部链接 : " + uri.toString()));
            return false;
        } else if (!request.isNewTask()) {
            reportError(new IllegalStateException("unexpected url : " + uri.toString()));
        }
        // URLs on this host open the hybrid page with the whole URI as zh_url and carry only the
        // new-task flag, taken from the background flag.
        if ("event.zhihu.com".equals(uri.getHost())) {
            return request.toBuilder().setUrl("zhihu://hybrid")
                    .appendParam("zh_url", uri.toString())
                    .setNewTask(request.isBackgroundRequest())
                    .start(context);
        }
        return open(context, buildHybridRequest(request));
    }

    private static boolean openFallback(Context context, RouteRequest request) {
        // A fallback_url query parameter is opened in place of the current screen through
        // setPopSelf; without one, each registered handler is tried in order and the first that
        // returns true ends the search.
        if (request.getUri().isHierarchical()) {
            String fallbackUrl = request.getUri().getQueryParameter("fallback_url");
            if (fallbackUrl != null) {
                return request.toBuilder().setPopSelf(true).setUrl(fallbackUrl).start(context);
            }
            for (RouteHandler handler : RouterUrlWhitelist.handlers) {
                if (handler.handle(context, request)) {
                    return true;
                }
            }
        }
        return false;
    }

    //--------------------url->intent解析方法---start--------------

    public static ZHIntent parseUrlIntent(String url) {
        return resolveIntent(RouteRequest.fromString(url).build());
    }

    /**
     * Follows openIntent but returns the ZHIntent instead of navigating: it returns null where
     * openIntent returns false, tries no fallback, and passes a null context to interceptors.
     */
    public static ZHIntent resolveIntent(@NonNull RouteRequest request) {
        LOG.log("ZRouter.open " + request.getUrl());
        Uri uri = request.getUri();
        if (uri == null || TextUtils.isEmpty(uri.getHost()) || TextUtils.isEmpty(uri.getScheme()) || uri.isOpaque()) {
            return null;
        }
        RouteResult result = UriRouter.getInstance().route(uri);
        if (result == null) {
            return null;
        }
        result.bundle.putAll(request.getExtras());
        if (ActivityUtils.isSubclassOf(result.targetClass, RouterProcessor.class)) {
            try {
                result = ((RouterProcessor) result.targetClass.newInstance()).process(result);
            } catch (InstantiationException | IllegalAccessException e) {
                reportError(e);
                return null;
            }
            if (result == null) {
                return null;
            }
        }
        ZHIntent mainIntent = new ZHIntent(result.targetClass, result.bundle, RouterTags.buildTag(result));
        if (ActivityUtils.isSubclassOf(result.targetClass, Fragment.class) || request.isBackgroundRequest()) {
            mainIntent.setOverlay(request.isOverlay() || mainIntent.isOverlay());
            mainIntent.setHidePrevious(request.isHidePrevious() && mainIntent.isHidePrevious());
            mainIntent.setPopSelf(request.isPopSelf());
            mainIntent.setHideKeyboard(request.isHideKeyboard());
            mainIntent.setKeepActivity(request.isBackgroundRequest() || mainIntent.isKeepActivity());
            mainIntent.setIsNewActivity(request.isAnimated());
            if (request.getCallback() != null) {
                request.getCallback().onIntentReady(mainIntent);
            }
            ZHIntent transformedIntent = transformIntent(mainIntent, null, request);
            if (mainIntent != transformedIntent) {
                transformedIntent.getArguments().putBoolean("intent_extra_transformed", true);
            }
            return transformedIntent;
        }
        // Activity and other non-fragment targets come back as a bare ZHIntent, without the
        // request flags and without running the callback or interceptors.
        return mainIntent;
    }

    //------------------- url -> intent ---------------end----------

    public static RouteRequest.Builder requestBuilder(String url) {
        return RouteRequest.fromString(url);
    }

    public static RouteRequest.Builder builderFromUri(Uri target) {
        return RouteRequest.fromUri(target);
    }

    private static void reportError(Throwable e) {
        com.zhihu.android.app.util.Logger.logThrowable(e);
    }

    /**
     * Wraps the original URL as the zh_url parameter of the hybrid URL, keeping the animation flag
     * and turning the background flag into the new-task flag.
     */
    private static RouteRequest buildHybridRequest(RouteRequest request) {
        return request.toBuilder().setUrl("zhihu://hybrid")
                .appendParam("zh_url", request.getUrl())
                .setNewTask(request.isBackgroundRequest())
                .setAnimated(request.isAnimated())
                .build();
    }

}
