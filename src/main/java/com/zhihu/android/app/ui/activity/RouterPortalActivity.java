/*
 * Entry point for VIEW intents: each resume routes the intent's URI through ZRouter with popSelf
 * and the original extras, then finishes at once. If routing did not succeed, onDestroy posts a
 * relaunch of the app's launcher activity 100 ms later. sLaunched records that an instance has
 * been created in this process.
 */
package com.zhihu.android.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.zhihu.android.app.router.ZRouter;
import com.zhihu.android.app.router.annotation.Router;
import com.zhihu.android.app.util.ToastUtils;
import com.zhihu.android.module.ModuleInfo;
import com.zhihu.android.za.ZaConfig;
import com.zhihu.za.proto.DetailInfo;
import com.zhihu.za.proto.ExtraInfo;

@Router("structure")
public class RouterPortalActivity extends BaseActivity {

    /**
     * Set on the first onCreate and never cleared in this class.
     */
    public static boolean sLaunched = false;
    private boolean handled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sLaunched = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity finishes straight after routing; handled is read later in onDestroy to
        // decide on the relaunch.
        handled = routeIntent();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!handled) {
            // The 100 ms delayed post runs after destruction, so the launcher activity still opens
            // when no route was taken.
            new Handler().postDelayed(this::delayedRelaunch, 100);
        }
    }

    private void delayedRelaunch() {
        launchHome();
    }

    private boolean routeIntent() {
        Intent intent = getIntent();
        // Only ACTION_VIEW intents are routed; any other action counts as unhandled and leads to
        // the home relaunch.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            trackUtm(data);
            return ZRouter.builderFromUri(data).setPopSelf(true).putExtras(intent.getExtras()).start(this);
        }
        return false;
    }

    static void trackUtm(Uri data) {
        // A "utm_oi" query parameter installs a log callback that fills fixed view fields on later
        // log entries.
        if (data != null && data.getQueryParameterNames().contains("utm_oi")) {
            ZaConfig.setLogCallback(RouterPortalActivity::fillFakeShareInfo);
        }
    }

    private static void fillFakeShareInfo(DetailInfo info, ExtraInfo extra) {
        info.view().id = 5862;
        info.view().url = "fakeurl://fictitious_share";
        info.view().page_level = 1;
        info.view().page_id = "579";
    }

    private void launchHome() {
        if (ModuleInfo.isDebug()) {
            ToastUtils.showToast(this, "无法打开此 Url，只好打开此应用");
        }
        // Builds a fresh MAIN/LAUNCHER intent in a new task for the launcher component; it does
        // nothing when the package has no launch intent.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent != null) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(launchIntent.getComponent());
            startActivity(intent);
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // This activity finishes right away, so FLAG_ACTIVITY_FORWARD_RESULT passes the target's
        // result to whoever started the portal, and the transition animation is turned off.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(0, 0);
    }
}
