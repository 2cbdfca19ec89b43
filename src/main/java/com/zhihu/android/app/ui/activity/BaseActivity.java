/*
 * Base activity that wraps the platform lifecycle with logging and guards. Each lifecycle
 * callback, finish variant and start request writes a line through logLifecycle to two loggers.
 * Creation sets class loaders on the intent and saved state, then runs argument injection and the
 * superclass restore, recovering from two failure kinds. Configuration changes fan out to
 * configListeners. The WeakHandler returned by getHandler() has its pending work cleared on
 * destroy. Back navigation pops the fragment back stack or finishes the activity, recording
 * analytics when asked.
 */
package com.zhihu.android.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.zhihu.android.app.callback.ConfigurationListener;
import com.zhihu.android.app.holder.ActivityHolder;
import com.zhihu.android.app.holder.FlagHolder;
import com.zhihu.android.app.router.RouterExtras;
import com.zhihu.android.app.util.IntentUtils;
import com.zhihu.android.app.util.Logger;
import com.zhihu.android.app.util.WeakHandler;
import com.zhihu.android.base.util.AppConfig;
import com.zhihu.android.base.util.RxBus;
import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.android.data.analytics.ModuleInfoDefault;
import com.zhihu.android.inspector.ChromeInspector;
import com.zhihu.za.proto.Action;
import com.zhihu.za.proto.Element;
import com.zhihu.za.proto.Module;

import java8.util.Objects;
import java8.util.stream.StreamSupport;

import org.log.LoggerFactory;

public abstract class BaseActivity extends com.zhihu.android.base.BaseActivity implements WeakHandler.MessageListener {

    private static final org.log.Logger logger = LoggerFactory.create(BaseActivity.class, "structure")
                                                      .withTag("com.zhihu.android.app.ui.activity.BaseActivity");

    /**
     * Non-null only between onActionModeStarted and onActionModeFinished, so finishActionMode does
     * nothing outside that window.
     */
    private ActionMode actionMode;
    /**
     * True from the end of onStart until the superclass part of onStop has run.
     */
    private boolean started = false;

    /**
     * Receivers of onConfigurationChanged; as an ArraySet it keeps each listener once, and null
     * entries are skipped at dispatch.
     */
    private final androidx.collection.ArraySet<ConfigurationListener> configListeners = new androidx.collection.ArraySet<>();
    /**
     * Created with this activity as its message listener; onDestroy empties it before the
     * superclass teardown.
     */
    private final WeakHandler handler                                   = WeakHandler.create(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Class loaders are set on the intent extras and the saved state before the injection and
        // restore below read them.
        IntentUtils.setExtraClassLoader(getIntent());
        IntentUtils.setAppClassLoader(savedInstanceState);
        final boolean hasSavedState = savedInstanceState != null;
        logLifecycle("onCreate " + hasSavedState);
        logReceivedIntent("onCreate " + hasSavedState);
        // A BadParcelableException during argument injection is only logged, and creation
        // continues.
        try{
            RouterExtras.injectActivityArguments(this);
        } catch (BadParcelableException e) {
           logger.error(e.getMessage(),e);
        }
        // An ArrayIndexOutOfBoundsException with saved state clears the bundle and continues;
        // without saved state it is rethrown. A BadParcelableException either propagates or
        // finishes the activity and returns early, which also skips the window setup below.
        try {
            super.onCreate(savedInstanceState);
        } catch (ArrayIndexOutOfBoundsException e) {
            // the saved state could not be restored: drop it and report
            if (savedInstanceState != null) {
                savedInstanceState.clear();
                Logger.logThrowable(e);
            } else {
                throw  e;
            }
        } catch (BadParcelableException e) {
            // With the config flag true the exception propagates; with the default false the
            // activity finishes itself instead of crashing.
            if(com.zhihu.android.appconfig.AppConfig.getBoolean("catch_bad_parcelable", false)){
                throw e;
            }
           this.finish();
            logger.log("found BadParcelableException and finish myself");
            return;
        }
        if(AppConfig.DISABLE_DELEGATE_FEATURE){
            // Turning this off stops the AppCompat delegate from handling native action modes, so
            // the framework's own action mode is used.
            getDelegate().setHandleNativeActionModesEnabled(false);
        }

        // From API 28 the window may draw into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        logLifecycle("onNewIntent");
        // getIntent() still returns the previous intent here, because the new one has not been set
        // yet.
        logReceivedIntent("onNewIntent");
        IntentUtils.setExtraClassLoader(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        logLifecycle("onRestart");
        super.onRestart();
    }

    @Override
    protected void onStart() {
        logLifecycle("onStart");
        super.onStart();
        started = true;
    }

    @Override
    protected void onResume() {
        logLifecycle("onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        logLifecycle("onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        logLifecycle("onStop");
        super.onStop();
        started = false;
    }

    @Override
    protected void onDestroy() {
        logLifecycle("onDestroy");
        // Clearing before super.onDestroy keeps queued messages from reaching onMessage after
        // destruction begins.
        clearHandlerCallbacks();
        super.onDestroy();
    }

    public void clearHandlerCallbacks() {
        // A null token targets every pending callback and message, not just those posted with a
        // given token.
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Context base;
        // Any Throwable from the wrapper falls back to the plain context, so attaching never fails
        // because of it.
        try {
            base = ChromeInspector.wrapContext(newBase);
        } catch (Throwable ignored) {
            base = newBase;
        }
        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StreamSupport.stream(configListeners)
                .filter(Objects::nonNull)
                .forEach(configurationListener -> dispatchConfiguration(newConfig, configurationListener));
    }

    private static void dispatchConfiguration(Configuration configuration, ConfigurationListener listener) {
        listener.onConfigurationChanged(configuration);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // The content root is laid out again so it is measured against the new window size.
        findViewById(android.R.id.content).requestLayout();
    }

    @Override
    public void onBackPressed() {
        logLifecycle("onBackPressed:super");
        // When the state is already saved on API 25 or lower, finish() replaces the base back
        // handling; otherwise an IllegalStateException from the base handling is swallowed, so
        // back never crashes here.
        if (getSupportFragmentManager().isStateSaved() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            finish();
        } else {
            try {
                super.onBackPressed();
            } catch (IllegalStateException e) {
                // ignore
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat check records one Back event per press, even when the key is held.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Analytics.element(Action.Type.Back).setElementType(Element.Type.NavigationBar).record();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        logLifecycle("Finish");
        super.finish();
    }

    @Override
    public void finishActivity(int requestCode) {
        logLifecycle("finishActivity " + requestCode);
        super.finishActivity(requestCode);
    }

    @Override
    public void finishFromChild(Activity child) {
        logLifecycle("finishFromChild ");
        super.finishFromChild(child);
    }


    @Override
    public void finishAndRemoveTask() {
        logLifecycle("finishAndRemoveTask");
        super.finishAndRemoveTask();
    }

    @Override
    public void finishAffinity() {
        logLifecycle("finishAffinity");
        super.finishAffinity();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Implicit intents have no component, so only explicit targets are logged by class name.
        if (intent.getComponent() != null) {
            logLifecycle(getClass().getSimpleName() + ".startActivity " + intent.getComponent()
                                                                                 .getClassName());
        }
        logLifecycle("startActivityForResult");
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // The platform Activity forwards the two-argument form to this one with null options. A
        // two-argument call therefore logs twice: once with the class name, once with the dumped
        // extras.
        logLifecycle("startActivityForResultDetails：" + IntentUtils.dumpExtras(intent));
        // The routing step may replace the intent; a null result means nothing is launched here.
        intent = IntentUtils.routeExternalIntent(this, intent, requestCode);
        if (intent == null) {
            return;
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        actionMode = mode;
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
        actionMode = null;
    }

    protected void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Delegates to goBackWithTrack(false, true): back without recording analytics.
     */
    public void goBackUntracked() {
        goBack(false);
    }

    public void goBack(final boolean track) {
        goBackWithTrack(track, true);
    }

    public void goBackWithTrack(final boolean track, boolean backWithAnimation) {
        // With a back stack entry, popBackStack() is tried and an IllegalStateException is swallowed;
        // otherwise the activity finishes. Tracking is recorded in either branch when requested.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            try {
                getSupportFragmentManager().popBackStack();
            } catch (IllegalStateException e) {
                // ignore
            }
        } else {
            finish();
        }
        if (track) {
            Analytics.element(Action.Type.Back)
                    .setElementType(Element.Type.Icon)
                    .addModules(new ModuleInfoDefault(Module.Type.ToolBar))
                    .record();
        }
    }


    /**
     * Closes the activity that hosts the fragments.
     */
    public void finishHost() {
        finish();
    }

    public WeakHandler getHandler() {
        return handler;
    }

    @Override
    public void onMessage(Message msg) {
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Posted when the user leaves the app, for example through Home, with this activity as the
        // payload.
        RxBus.getInstance().post(new ActivityHolder(this));
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Broadcasts the new picture-in-picture state as a FlagHolder.
        RxBus.getInstance().post(new FlagHolder(isInPictureInPictureMode));
    }

    protected final void logLifecycle(String message) {
        // For an onStop call the text reads "ActivityLifecycle : onStop : <canonical class name>
        // hash <hashCode>", so separate instances of one class can be told apart.
        String debugMsg = "ActivityLifecycle : "+message + " : " + getClass().getCanonicalName() + " hash " + hashCode();
        logger.log(debugMsg);
        Logger.log(debugMsg);
    }

    private void logReceivedIntent(String message) {
        // Logs nothing when there is no intent; the message never includes the intent's contents.
        if (getIntent() == null) {
            return;
        }
        logger.debug("onReceiveIntent : {} : {} hash {}", message, getClass().getCanonicalName(), hashCode());
    }
}
