/*
 * Common base of the log builders: chained setters gather the event name, position, views,
 * modules, extras, element bindings and callbacks, each returning self(). record then posts a
 * RecordRunnable to the Analytics worker. That runnable chooses the factory overload by the
 * builder's concrete class, builds a JsonLogger and logs it according to Analytics.level. bindView
 * and resolveEventName climb the view tree and read tags stored under ResourceIds.ViewIds keys.
 * The worker reads the same builder object after record has returned.
 */
package com.zhihu.android.data.analytics;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.zhihu.android.data.analytics.ResourceIds.ViewIds;
import com.zhihu.android.data.analytics.binding.ElementBinding;
import com.zhihu.android.data.analytics.device.EventCallback;
import com.zhihu.android.data.analytics.device.JsonLogger;
import com.zhihu.android.data.analytics.device.LogFactory;
import com.zhihu.android.data.analytics.device.LogProvider;
import com.zhihu.android.data.analytics.base.BaseExtra;
import com.zhihu.android.data.analytics.extra.Extra;
import com.zhihu.android.data.analytics.extra.ExtraItem;
import com.zhihu.android.debug.DebugLog;
import com.zhihu.za.proto.StringLogInfo;
import com.zhihu.za.proto.ViewInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class LogBuilder<T extends LogBuilder> {
    int position;
    String eventName;
    ViewInfo hybridReferrer;
    StringLogInfo logInfo;
    boolean manual = false;
    boolean isHybrid;
    View view;
    String viewTag;
    /**
     * Only ScreenBuilder.extra assigns this in the code shown; getAttachedInfoBytes reads it back.
     */
    String attachedInfoBytes = null;

    LogFactory logFactory;
    /**
     * Holds BaseExtra items passed to extras(...); ScreenBuilder exposes this same list object as
     * launchExtras.
     */
    List<BaseExtra> extras = new ArrayList<>();
    List<ExtraItem> extraItems = new ArrayList<>();
    List<ElementBinding> elementBindings = new ArrayList<>();
    List<ModuleInfo2> modules = new ArrayList<>();
    List<EventCallback> callbacks = new ArrayList<>();

    LogBuilder(LogFactory logFactory) {
        this.logFactory = logFactory;
    }

    /**
     * Each subclass returns itself, so the inherited setters keep the subclass type while
     * chaining.
     */
    abstract protected T self();

    public T setPosition(int position) {
        this.position = position;
        return self();
    }

    public String getAttachedInfoBytes() {
        return attachedInfoBytes;
    }

    public T setEventName(String eventName) {
        this.eventName = eventName;
        return self();
    }

    public T setViewInfo(ViewInfo viewInfo) {
        this.hybridReferrer = viewInfo;
        return self();
    }

    public T setManual() {
        this.manual = true;
        return self();
    }

    public T addElementBindings(ElementBinding... elementBindings) {
        // A null array and any null entries are skipped.
        if (elementBindings != null) {
            for (ElementBinding eb : elementBindings) {
                if (eb != null) {
                    this.elementBindings.add(eb);
                }
            }
        }
        return self();
    }

    public T addCallbacks(EventCallback... callbacks) {
        if (callbacks != null) {
            // The whole array is stored, nulls included, but onEvent runs right away only for the
            // non-null callbacks. Each one receives this builder in its state at this point,
            // before any later setters run.
            this.callbacks.addAll(Arrays.asList(callbacks));
            for (EventCallback callback : callbacks) {
                if (callback != null) {
                    callback.onEvent(this);
                }
            }
        }
        return self();
    }

    /**
     * Base-info items go to extras, the others to extraItems; nulls are skipped.
     */
    public T extras(Extra... extras) {
        if (extras != null) {
            for (Extra extra : extras) {
                // An Extra that is neither a BaseExtra nor an ExtraItem is dropped.
                if (extra instanceof BaseExtra) {
                    this.extras.add((BaseExtra) extra);
                } else if (extra instanceof ExtraItem) {
                    this.extraItems.add((ExtraItem) extra);
                }
            }
        }
        return self();
    }

    public T extras(EventCallback... callbacks) {
        return addCallbacks(callbacks);
    }

    public T bindView(View view) {
        return bindView(view, null);
    }

    /**
     * Starts at view and climbs through parent Views to the root. At each level it reads the
     * BELONG_MODULES tag as an Object[] and unwraps LogProvider entries with asLogger. realIndex
     * counts ModuleInfo2 entries across all levels. Example: placement "a1b3" leaves "13", so
     * lastIndex is 3 and expectIndex is 1; the module at realIndex 1 is added, expectIndex becomes
     * 3, the module at realIndex 3 is added, and the method returns once both digits are used.
     * Each digit is a single index, so "12" means modules 1 and 2, not module twelve.
     */
    public T bindView(View view, String placement) {
        if (view == null) {
            return self();
        }
        if (placement == null) {
            placement = "";
        }
        // placement 中的数字依次为要收集的模块序号，最后一位同时是序号上限
        String index = placement.replaceAll("\\D", "");
        boolean countAll = false;
        int expectIndex = 0;
        int lastIndex = Integer.MAX_VALUE;
        // With no digits, every module up the chain is collected until the walk stops.
        if (TextUtils.isEmpty(index)) {
            countAll = true;
        } else {
            lastIndex = Integer.valueOf(index.substring(index.length() - 1, index.length()));
            expectIndex = Integer.valueOf(index.substring(0, 1));
        }
        int i = 0;
        int realIndex = 0;
        while (view != null) {
            Object tagModule = view.getTag(ViewIds.BELONG_MODULES);
            if (tagModule instanceof Object[]) {
                for (int j = 0; j < ((Object[])tagModule).length; j++) {
                    Object object = ((Object[])tagModule)[j];
                    if (object instanceof LogProvider) {
                        object = ((LogProvider)object).asLogger();
                    }
                    if (object instanceof ModuleInfo2) {
                        if (realIndex > lastIndex) {
                            // This break and the one below leave only the current view's array.
                            // The walk still climbs, but nothing more can be added, because
                            // realIndex only grows and expectIndex can no longer be reached.
                            break;
                        }
                        if (countAll || realIndex == expectIndex) {
                            addModules((ModuleInfo2) object);
                            if (!countAll) {
                                i++;
                                if (i >= index.length()) {
                                    return self();
                                }
                                expectIndex = Integer.valueOf(index.substring(i, i+1));
                                if (expectIndex > lastIndex) {
                                    break;
                                }
                            }
                        }
                        realIndex++;
                    }
                }
            }
            // Checked after the view's own modules are read, so a view that carries a non-empty
            // event-name tag still contributes its modules and then ends the walk.
            if (hasIgnoreTag(view)) {
                break;
            }
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof View) {
                view = (View) parent;
            } else {
                view = null;
            }
        }
        return self();
    }

    private boolean hasIgnoreTag(View view) {
        if (view == null) {
            return false;
        }
        Object object = view.getTag(ViewIds.EVENT_NAME);
        // Any non-null tag counts except an empty string.
        return object != null && !object.equals("");
    }

    public T addModules(ModuleInfo2... modules) {
        if (modules != null) {
            for (ModuleInfo2 mi : modules) {
                // Null modules are skipped, and the same instance can be added more than once.
                if (mi != null) {
                    this.modules.add(mi);
                }
            }
        }
        return self();
    }


    /**
     * A non-empty eventName set on the builder wins. Otherwise the first String EVENT_NAME tag
     * found from the bound view upward is taken, and if that tag is empty the fallback is
     * returned. The builder's view field is only set through ScreenBuilder.setView in the code
     * shown.
     */
    public String resolveEventName(String fallback) {
        String eventName = this.eventName;
        if (TextUtils.isEmpty(eventName)) {
            View view = this.view;
            if (view != null) {
                while (view != null) {
                    Object tag = view.getTag(ViewIds.EVENT_NAME);
                    if (tag instanceof String) {
                        eventName = (String) tag;
                        break;
                    }
                    ViewParent parent = view.getParent();
                    if (parent != null && parent instanceof View) {
                        view = (View) parent;
                    } else {
                        view = null;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(eventName)) {
            return eventName;
        }
        return fallback;
    }

    public JsonLogger send() {
        return record();
    }

    /**
     * Returns null when there is no factory. Otherwise it queues the work and at once returns a
     * JsonLogger made with null, not the logger the worker builds later; before init the queued
     * work is dropped.
     */
    public JsonLogger record() {
        if (logFactory == null) {
            Log.e("ZA1", "no mTracker2 found");
            return null;
        }
        Analytics.postToWorker(new RecordRunnable(this));

        return new JsonLogger(null);
    }


    /**
     * Runs on the Analytics worker thread and reads the builder's fields there, after record has
     * returned.
     */
    class RecordRunnable implements Runnable {

        LogBuilder builder;

        public RecordRunnable(LogBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void run() {
            if (logFactory == null) {
                return;
            }

            JsonLogger logger = null;

            if (builder instanceof ScreenBuilder) {
                logger = logFactory.createLogger((ScreenBuilder) builder);
            } else if (builder instanceof ElementBuilder) {
                logger = logFactory.createLogger((ElementBuilder) builder);
            } else if (builder instanceof ElementActionBuilder) {
                logger = logFactory.createLogger((ElementActionBuilder) builder);
            } else if (builder instanceof MonitorBuilder) {
                // Monitor records are the only kind gated by this flag.
                if (Analytics.monitorEnabled) {
                    logger = logFactory.createLogger((MonitorBuilder) builder);
                }
            } else if (builder instanceof SimpleEventBuilder) {
                logger = logFactory.createLogger((SimpleEventBuilder) builder);
            } else {
                DebugLog.log("non recordable type support, abnormal...");
            }
            if (logger == null) {
                return;
            }
            // The check comes after the logger is created, so at NONE the factory still runs but
            // nothing is logged.
            if (Analytics.level == RecordLevel.NONE) {
                return;
            }
            switch (Analytics.level) {
                // EVERYTHING calls log(true); ALL, STANDARD and MINIMAL all call log(), so those
                // three behave the same at this point.
                case EVERYTHING:
                    logger.log(true);
                    break;
                case ALL:
                case STANDARD:
                case MINIMAL:
                    logger.log();
                    break;
            }
        }
    }
}
