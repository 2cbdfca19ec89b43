/*
 * Abstract fragment that shows subclass content inside a BottomSheetLayout, with the toolbar gone
 * and the status bar hidden. createContent inflates the layout and listens for sheet state
 * changes, then onViewCreated builds the content through createSheetContent and posts the call
 * that shows it. Back presses dismiss the sheet, and when the sheet reaches HIDDEN the host
 * activity goes back. The optional sharable from getSharable follows the fragment's start and
 * stop.
 */
package com.zhihu.android.app.ui.fragment.bottomsheet;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zhihu.android.app.callback.BackPressListener;
import com.zhihu.android.app.ui.activity.BaseActivity;
import com.zhihu.android.app.ui.fragment.SystemBarFragment;
import com.zhihu.android.app.ui.fragment.annotation.SheetScreen;
import com.zhihu.android.app.ui.widget.SystemBar;
import com.zhihu.android.app.ui.widget.sheet.SheetAlphaTransformer;
import com.zhihu.android.app.util.FoldDeviceUtils;
import com.zhihu.android.app.util.SoftInputUtils;
import com.zhihu.android.base.util.DrawableUtils;
import com.zhihu.android.base.util.ScreenUtils;
import com.zhihu.android.library.sharecore.AbsSharable;
import com.zhihu.android.library.sharecore.ShareEventListener;
import com.zhihu.android.sheet.resource.AppResources;
import com.zhihu.android.module.ServiceRegistry;

@SheetScreen
public abstract class BaseBottomSheetFragment extends SystemBarFragment implements BackPressListener {

    /**
     * Set in createContent; onBackPressed and onViewCreated assume it is non-null, while
     * onConfigurationChanged checks for null.
     */
    protected BottomSheetLayout sheetLayout;

    protected abstract AbsSharable getSharable();

    /**
     * Returning null skips showing the sheet, so nothing is attached to the layout.
     */
    protected abstract View createSheetContent();

    @Override
    public View createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.fragment_bottom_sheet, container, false);
        sheetLayout = view.findViewById(AppResources.IdRes.bottom_sheet);
        // In landscape the peek translation becomes the full screen height, so peeking lifts the
        // sheet by the whole screen rather than the default amount.
        boolean isLandscape = getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape){
            sheetLayout.setPeekSheetTranslation(ScreenUtils.getScreenHeight(getContext()));
        }
        sheetLayout.addOnSheetStateChangeListener(sheetState -> onSheetStateChanged(sheetState));

        // Hides any open soft keyboard; the container's window token is read directly, so
        // container must be non-null here.
        SoftInputUtils.hideSoftInputFromBinder(getContext(), container.getWindowToken());
        return view;
    }

    private void onSheetStateChanged(BottomSheetLayout.State state) {
        // Once the sheet is fully hidden, by a swipe or by dismissSheet in onBackPressed, the host
        // activity goes back through goBackUntracked.
        if (state == BottomSheetLayout.State.HIDDEN) runWithActivity(BaseActivity::goBackUntracked);
    }

    @Override
    protected String getPageShowName() {
        return "SCREEN_NAME_NULL";
    }

    @Override
    public void setupToolbar(SystemBar systemBar, Bundle savedInstanceState) {
        setToolbarElevation(0);
        systemBar.getToolbar().setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The transformer gets the screen height minus the status bar height; e.g. a 2340 px
        // screen with an 84 px status bar gives 2256 px.
        final SheetAlphaTransformer sheetAlphaTransformer =
                new SheetAlphaTransformer(this, ScreenUtils.getScreenHeight(getActivity()) - DrawableUtils
                        .getStatusBarHeight(getActivity()), getStatusBarColor
                        ());
        final View sheetContent = createSheetContent();
        if (sheetContent == null){
            return;
        }
        // Posted to the sheet's queue so the sheet is shown after onViewCreated returns, not
        // during it.
        sheetLayout.post(() -> attachSheetContent(sheetContent, sheetAlphaTransformer));
    }

    private void attachSheetContent(View view, SheetAlphaTransformer alphaTransformer){
        sheetLayout.showWithSheetView(view, alphaTransformer);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only on a Samsung Fold: the sheet peeks now and expands in a later posted task, so the
        // expansion follows the peek after the configuration change.
        if (FoldDeviceUtils.isSamsungFold()){
            if (sheetLayout != null){
                sheetLayout.peekSheet();
                sheetLayout.post(()-> expandSheet());
            }
        }
    }

    private void expandSheet(){
        sheetLayout.expandSheet();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return createEnterAnimation();
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldHideStatusBar() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the press only while a sheet shows; the dismissal then ends in HIDDEN, which
        // goes back. Returning false lets the activity handle it.
        if (sheetLayout.isSheetShowing()) {
            sheetLayout.dismissSheet();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getSharable is called on each use rather than cached, so it should keep returning the
        // same object; the context check skips a detached fragment.
        if (getSharable() != null && getContext() != null) {
            getSharable().onStart(getContext());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getSharable() != null) {
            getSharable().cleanupOnStop();
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is looked up in the service registry on each call and is notified before
        // the superclass destroys the view; if none is registered, the call is skipped.
        ShareEventListener shareEventListener = ServiceRegistry.getInstance(ShareEventListener.class);
        if (null != shareEventListener) {
            shareEventListener.onDestroyView();
        }
        super.onDestroyView();
    }
}
