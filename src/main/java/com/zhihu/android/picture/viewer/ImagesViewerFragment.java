/*
 * Shows a list of image items from the fragment arguments in a full-screen pager, with a counter,
 * share and download buttons, a load-original control and a black background that fades. onCreate
 * reads the items and the start index, and finishes the host activity when they are missing.
 * onViewCreated builds the pager and runs the entrance fade. Each page fragment reports taps,
 * drags, loads and visibility back through its Callback. Share and download both go through
 * downloadAndShare, which reuses or downloads a cached file, then copies it on an IO thread and
 * hands it to a share listener or the media store.
 */
package com.zhihu.android.picture.viewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.zhihu.android.app.ui.widget.FrameInterceptLayout;
import com.zhihu.android.app.ui.widget.adapter.ImageViewerAdapter;
import com.zhihu.android.app.util.ViewBackgroundUtils;
import com.zhihu.android.base.util.ScreenUtils;
import com.zhihu.android.base.widget.ZHFrameLayout;
import com.zhihu.android.base.widget.ZHImageButton;
import com.zhihu.android.base.widget.ZHLinearLayout;
import com.zhihu.android.base.widget.ZHRelativeLayout;
import com.zhihu.android.base.widget.ZHTextView;
import com.zhihu.android.module.ServiceRegistry;
import com.zhihu.android.picture.ImageEventListener;
import com.zhihu.android.picture.ImageViewerCallbacks;
import com.zhihu.android.picture.OnShareListener;
import com.zhihu.android.picture.PictureCache;
import com.zhihu.android.picture.adapter.OnPrimaryItemChangeListener;
import com.zhihu.android.picture.dialog.ActionDialogs;
import com.zhihu.android.picture.model.SavedImage;
import com.zhihu.android.picture.decor.IDecorator;
import com.zhihu.android.picture.factory.DefaultFragmentViewerFactory;
import com.zhihu.android.picture.factory.FragmentViewerFactory;
import com.zhihu.android.picture.util.Logger;
import com.zhihu.android.picture.util.PictureFileUtils;
import com.zhihu.android.picture.util.PictureImageUtils;
import com.zhihu.android.picture.util.PictureUriUtils;
import com.zhihu.android.picture.util.PictureUrlUtils;
import com.zhihu.android.picture.util.UiStyleUtils;
import com.zhihu.android.picture.util.mediastore.MediaStoreHelper;
import com.zhihu.daily.android.R;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImagesViewerFragment extends ActivityAwareFragment
        implements View.OnClickListener, ViewPager.OnPageChangeListener, FrameInterceptLayout.InterceptListener,
        ImageViewerCallbacks, OnPrimaryItemChangeListener, ImageViewerItemFragment.Callback {
    /**
     * Static, so every instance in the process shares it; reportImageShown uses it to send
     * onImageShow once per URL until onDestroyView or finishActivity clears it.
     */
    private static final Set<String> shownUrls = new HashSet<>();
    private ViewPager viewPager;
    private ZHRelativeLayout headerBar;
    private ZHTextView counterText;
    private ZHImageButton shareButton;
    private ZHImageButton downloadButton;
    private ZHLinearLayout originalContainer;
    private ZHTextView originalButton;
    private ZHTextView originalProgressText;

    private CoordinatorLayout rootLayout;
    /**
     * Read from the arguments. When false, share and download are hidden, setControlsEnabled does
     * nothing and onShown opens no action sheet.
     */
    private boolean showActionButtons;
    private boolean barsVisible; // visibility of action bars
    /**
     * True while the exit animation runs; in that time onIntercept takes all touches and onTap
     * returns early.
     */
    private boolean exiting;
    /**
     * Current root background colour. The drag, entrance, exit and dismiss animations all update
     * it, so the next animation starts from the colour that is on screen.
     */
    private int backgroundColor;
    private int animDuration;
    private Dialog dialog;
    /**
     * Kept apart from downloadDisposable because cancelPending, which runs on pause and before
     * each share, leaves this request running; only disposeRequests or a tap on the progress text
     * ends it.
     */
    private Disposable originalDisposable;
    private Disposable downloadDisposable;
    private Snackbar snackbar;
    private Toast toast;
    /**
     * Index into imageItems of the page on screen; clamped in onCreate and updated in
     * onPageSelected.
     */
    private int currentIndex;
    private List<ImageViewerAdapter.ImageItem> imageItems;
    /**
     * The page most recently made primary by the pager, and the only page that holds this fragment
     * as its Callback.
     */
    private ImageViewerItemFragment currentFragment;
    private IDecorator decorator;
    private FragmentViewerFactory adapterFactory;
    /**
     * Item at currentIndex; the long-press share actions report its url.
     */
    private ImageViewerAdapter.ImageItem currentItem;
    private ImageEventListener eventListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        // Missing arguments end the host activity instead of opening an empty viewer.
        if (extras == null) {
            Logger.warn("ImagesViewerFragment", "unexpected null intent, finish host activity");
            finishActivity();
            return;
        }

        imageItems = extras.getParcelableArrayList("extra_image_items");
        decorator = (IDecorator) extras.getParcelable("extra_decor");
        if (imageItems == null || imageItems.isEmpty()) {
            Logger.warn("ImagesViewerFragment", "unexpected null or empty image items, finish host activity");
            finishActivity();
            return;
        }

        int index = extras.getInt("extra_image_index");
        // An out-of-range start index falls back to the first image, so index 5 with 3 items gives
        // 0, and so does -1.
        currentIndex = index < 0 || index >= imageItems.size() ? 0 : index;
        showActionButtons = extras.getBoolean("extra_image_show_action_button");
        currentItem = imageItems.get(currentIndex);
        // May be null when no listener is registered, which is why every use below checks it.
        eventListener = ServiceRegistry.getInstance(ImageEventListener.class);
        // Reports the starting image; later pages are reported from onPageSelected.
        reportImageShown(currentItem.url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_images_viewer, container, false);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // black background
        rootLayout = view.findViewById(R.id.root);
        rootLayout.setBackgroundColor(Color.BLACK);
        ZHFrameLayout decorFrame = view.findViewById(R.id.decor);
        // A null decorator, or a decorator that returns no view, leaves the decor frame empty.
        if(decorator != null) {
            View decorView = decorator.onCreateView(getContext(), null);
            if(decorView != null) {
                decorFrame.addView(decorView);
            }
        }

        FrameInterceptLayout interceptLayout = view.findViewById(R.id.frameInterceptLayout);
        // Lets onIntercept block touches to the pager while the exit animation runs.
        interceptLayout.setInterceptListener(this);

        // init view pager
        if (adapterFactory == null) {
            // A factory set before the view is created is kept; the default is used only when none
            // was set.
            adapterFactory = new DefaultFragmentViewerFactory();
        }
        viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(adapterFactory.create(this, imageItems, this));
        viewPager.setPageMargin(ScreenUtils.dpToPixel(getContext(), 8f));
        // Called after setAdapter so the pager can open directly at the start index.
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(this);

        // init action bars
        headerBar = view.findViewById(R.id.controlBar);
        ViewBackgroundUtils.setViewBackground(headerBar,
                UiStyleUtils.GradientUtils.createGradientDrawable(
                        ContextCompat.getColor(getContext(), R.color.picture_black_opacity_20),
                        1, Gravity.BOTTOM));

        counterText = (ZHTextView) view.findViewById(R.id.indicator);
        // The counter is one-based: currentIndex 0 with 4 items shows "1 / 4".
        counterText.setText(String.valueOf(currentIndex + 1) + " / " + imageItems.size());
        shareButton = (ZHImageButton) view.findViewById(R.id.shareButton);
        downloadButton = (ZHImageButton) view.findViewById(R.id.downloadButton);
        // The original-image button is wired below whatever this flag is; only share and download
        // depend on it.
        if (showActionButtons) {
            downloadButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
        } else {
            downloadButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        }

        // Has to be set before animateIn, which fades from transparent to this colour.
        backgroundColor = Color.BLACK;
        // One duration shared by the bar fades and by every background animation.
        animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        barsVisible = true; // initially bars are visible
        UiStyleUtils.SystemBarUtils.setNavigationBarColor(getActivity(), Color.BLACK);
        UiStyleUtils.SystemBarUtils.setImmersiveMode(getActivity(), false);

        originalContainer = view.findViewById(R.id.originalContainer);
        originalButton = view.findViewById(R.id.originalButton);
        originalButton.setOnClickListener(this);
        originalProgressText = view.findViewById(R.id.originalProgress);
        originalProgressText.setOnClickListener(this);

        if(eventListener != null) {
            eventListener.onViewCreated();
        }

        // Runs last, so the pager, the header bar and backgroundColor that it animates are all in
        // place.
        animateIn();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume, because the part of the root that is visible can change
        // while the fragment is away.
        scheduleBottomPadding();
        if(eventListener != null) {
            String url = getCurrentUrl();
            // Exposure is sent on every resume, unlike onImageShow, which is sent once per URL.
            if(!TextUtils.isEmpty(url)) {
                eventListener.onExposure(url);
            }
        }
    }

    @Override
    public void onPause() {
        // Drops the share dialog and any download in progress, but keeps the load-original
        // request.
        cancelPending();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        cancelPending();
        // Clearing the static set lets a viewer opened later report the same images again.
        shownUrls.clear();
        disposeRequests();
        // Undoes the black navigation bar set in onViewCreated.
        UiStyleUtils.SystemBarUtils.setDefaultNavigationBarColor(getActivity());
        super.onDestroyView();
    }

    /**
     * Cancels the share progress dialog and disposes the download. Each field is set to null after
     * use, so a second call finds nothing left to cancel; shareImage, dismissDialog,
     * releaseRequests and the lifecycle methods all call it.
     */
    private void cancelPending() {
        // dismiss dialog if necessary
        if (dialog != null) {
            dialog.cancel();
            dialog.setOnCancelListener(null);
            dialog = null;
        }

        if(downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
            downloadDisposable = null;
        }
    }

    /**
     * Disposes both the load-original request and the download; only onDestroyView calls it.
     */
    private void disposeRequests() {
        if (originalDisposable != null && !originalDisposable.isDisposed()) {
            originalDisposable.dispose();
            originalDisposable = null;
        }

        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
            downloadDisposable = null;
        }
    }

    /**
     * Moves the item callback from the old primary page to the new one, so only the visible page
     * reports taps, drags and loads. Controls are enabled only if the new page already has
     * content, and such a page gets onError(null, false) before the original-image control is
     * refreshed from its visibility flag.
     */
    @Override
    public void onPrimaryItemChanged(ViewGroup container, int position, Fragment oldItem, Fragment item) {
        if(oldItem instanceof ImageViewerItemFragment) {
            ((ImageViewerItemFragment) oldItem).setCallback(null);
        }
        if(item instanceof ImageViewerItemFragment) {
            currentFragment = (ImageViewerItemFragment) item;
            currentFragment.setCallback(this);
            setControlsEnabled(currentFragment.hasContent());
            if(currentFragment.hasContent()) {
                currentFragment.onError(null, false);
            }
            onVisibilityChanged(currentFragment.isVisibleToUser());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // disable the controls while the pages are moving
        if (positionOffset > 0 || positionOffsetPixels > 0) {
            // Any partial offset means the pages are between positions, for example 0.3 partway
            // through a swipe, so controls stay grey until the pager settles.
            setControlsEnabled(false);
        } else if(currentFragment != null) {
            // At rest, the controls follow whether the current page has loaded.
            setControlsEnabled(currentFragment.hasContent());
        } else {
            setControlsEnabled(false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // currentFragment is kept as supplied by onPrimaryItemChanged, which the pager may call
        // before this.
        currentIndex = position;
        // update indicator
        counterText.setText(String.valueOf(currentIndex + 1) + " / " + imageItems.size());
        // Kept in step with currentIndex for the long-press action reports.
        currentItem = imageItems.get(position);
        // A save or permission snackbar left from the previous page is dismissed.
        UiStyleUtils.SnackbarUtils.dismissThen(snackbar, null);
        reportImageShown(currentItem.url);
    }

    /**
     * Returns null instead of throwing when the items are missing or the index is out of range.
     */
    public String getCurrentUrl() {
        if(imageItems == null) {
            return null;
        } else if(currentIndex >= 0 && currentIndex < imageItems.size()) {
            return imageItems.get(currentIndex).getUrl();
        } else {
            return null;
        }
    }

    private void reportImageShown(String url) {
        // Only a non-empty URL not yet in shownUrls is reported, so swiping back to an image does
        // not count it twice.
        if(eventListener != null && !TextUtils.isEmpty(url) && !shownUrls.contains(url)) {
            shownUrls.add(url);
            eventListener.onImageShow(url);
        }
    }

    private void scheduleBottomPadding() {
        // runIfActive supplies the host activity; the post defers the measurement until after the
        // pending layout pass.
        runIfActive(this::postBottomPadding);
    }

    private void postBottomPadding(Activity activity) {
        rootLayout.post(this::updateBottomPadding);
    }

    /**
     * Pads the bottom by the part of the root that is off screen. For example, a root 2000 px tall
     * whose visible rect is 1880 px tall gets 120 px of bottom padding, and a fully visible root
     * gets 0.
     */
    private void updateBottomPadding() {
        Rect visibleRect = new Rect();
        rootLayout.getGlobalVisibleRect(visibleRect);
        int heightDiff = visibleRect.height() < rootLayout.getHeight() ?
                rootLayout.getHeight() - visibleRect.height() : 0;
        rootLayout.setPadding(0, 0, 0, heightDiff);
    }

    private void setControlsEnabled(boolean enabled) {
        // With hidden action buttons nothing is toggled, so the original button also keeps its
        // state.
        if(!showActionButtons) return;
        shareButton.setEnabled(enabled);
        // Disabled buttons are drawn at 54% alpha and enabled ones fully opaque.
        shareButton.setAlpha(enabled ? 1f : 0.54f);
        downloadButton.setEnabled(enabled);
        downloadButton.setAlpha(enabled ? 1f : 0.54f);
        originalButton.setEnabled(enabled);
        originalButton.setAlpha(enabled ? 1f : 0.54f);
    }

    /**
     * Called when the scroll state changes. Useful for discovering when the user
     * begins dragging, when the pager is automatically settling to the current page,
     * or when it is fully stopped/idle.
     *
     * @param state The new scroll state.
     * @see ViewPager#SCROLL_STATE_IDLE
     * @see ViewPager#SCROLL_STATE_DRAGGING
     * @see ViewPager#SCROLL_STATE_SETTLING
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if(state == ViewPager.SCROLL_STATE_IDLE) {
            // When scrolling stops, the controls are enabled only if there is a current page and
            // it has content.
            setControlsEnabled(currentFragment != null && currentFragment.hasContent());
        }
    }

    @Override
    public void onTap() {
        // Taps during the exit animation do not toggle the bars.
        if (exiting) return;

        if (barsVisible) {
            // hide action bars if visible
            hideBars();
        } else {
            // show action bars otherwise
            showBars();
        }
    }

    @Override
    public void onSucceeded(String url, boolean isGif) {
        // A successful load enables the controls whatever the scroll state.
        setControlsEnabled(true);
        // Looks up the item at currentIndex and does not use the url argument. Only loads made
        // before the original was fetched are reported.
        ImageViewerAdapter.ImageItem item = imageItems.get(currentIndex);
        if(!item.isLoadedOrigin() && eventListener != null) {
            eventListener.onImageLoaded(item.getUrl());
        }
        if(isGif && eventListener != null) {
            eventListener.onGifLoaded();
        }
    }

    @Override
    public void onFailed(String url, boolean isGif) {
        // Same lookup as onSucceeded; a failure does not change the controls.
        ImageViewerAdapter.ImageItem item = imageItems.get(currentIndex);
        if(!item.isLoadedOrigin() && eventListener != null) {
            eventListener.onFailedToLoadImage(item.getUrl());
        }
        if(isGif && eventListener != null) {
            eventListener.onGifFailedToLoad();
        }
    }

    private void showBars() {
        // setListener(null) clears any listener left on the view's reused property animator.
        headerBar.animate()
                .alpha(1)
                .setDuration(animDuration)
                .setInterpolator(new LinearInterpolator())
                .setListener(null)
                .start();
        // Only share and download are toggled here; the original button keeps its own enabled
        // state.
        shareButton.setEnabled(true);
        downloadButton.setEnabled(true);
        barsVisible = true;
        if(decorator != null) {
            decorator.onShow();
        }
    }

    /**
     * The reverse of showBars: fades the header to transparent, disables share and download while
     * they cannot be seen, and tells the decorator to hide.
     */
    private void hideBars() {
        headerBar.animate()
                .alpha(0)
                .setDuration(animDuration)
                .setInterpolator(new LinearInterpolator())
                .setListener(null)
                .start();
        shareButton.setEnabled(false);
        downloadButton.setEnabled(false);
        barsVisible = false;
        if(decorator != null) {
            decorator.onHide();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The range check keeps a stale index from throwing after the items change.
        if(currentIndex >= 0 && currentIndex < imageItems.size()) {
            ImageViewerAdapter.ImageItem item = imageItems.get(currentIndex);
            String url = item.getUrl();
            // The original-image control is hidden when the page reports visible as true, for GIF
            // URLs and for local items. Otherwise it is shown fully opaque with its default label,
            // which overwrites any percentage left from an earlier request.
            if(visible || PictureImageUtils.isGifUrl(url)
                    || item.isLocal) {
                originalContainer.setVisibility(View.GONE);
            } else {
                originalContainer.setVisibility(View.VISIBLE);
                originalContainer.setAlpha(1f);
                originalButton.setText(R.string.view_original_image);
            }
        }
    }

    @Override
    public void onDrag(float range, float y) {
        // Turns the drag distance into background alpha, capped at range. For example, with range
        // 400 and y -100, normalized is 100 and alpha is 255 - 100*255/400 = 191 (191.25 cut to an
        // int); at 400 or beyond, the alpha reaches 0.
        float normalized = Math.abs(y);
        if (normalized > range) {
            normalized = range; // make sure it won't be larger than threshold
        }
        backgroundColor = UiStyleUtils.ColorUtils.withAlpha(Color.BLACK, (int) (255.0F - normalized * 255.0F / range));
        rootLayout.setBackgroundColor(backgroundColor);
    }

    @Override
    public void onDismiss() {
        // Animates from whatever alpha the drag left back to opaque black.
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), backgroundColor, Color.BLACK);
        colorAnim.setDuration(animDuration);
        colorAnim.setInterpolator(new AccelerateInterpolator());
        colorAnim.addUpdateListener(this::applyAnimatedBackground);
        colorAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listeners are removed at the end, so the finished animator no longer refers
                // to this fragment.
                colorAnim.removeAllUpdateListeners();
                colorAnim.removeAllListeners();
            }
        });
        colorAnim.start();
    }

    private void applyAnimatedBackground(ValueAnimator animation) {
        // Keeps backgroundColor in step so that a following drag or exit starts from this colour.
        backgroundColor = (int) animation.getAnimatedValue();
        rootLayout.setBackgroundColor(backgroundColor);
    }

    @Override
    public void onShown() {
        // With action buttons shown, this callback opens the bottom sheet of actions once
        // runIfActive finds an active host.
        if(showActionButtons) {
            requestActionSheetDelayed();
        }
    }

    @Override
    public boolean onIntercept(MotionEvent ev) {
        // While exiting is true, the intercept layout keeps touches from the pager, so it cannot
        // be dragged during the exit fade.
        return exiting;
    }

    @Override
    public void onReset() {
        // A reset from the page leaves the viewer through the same fade as the back button.
        animateExit();
    }

    @Override
    public void onRetry() {
        // A retry from the page is handled like a tap and toggles the bars.
        onTap();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        if (v == shareButton) {
            // Share type 0 is the plain share; see notifyShareListener.
            shareImage(0);
        } else if (v == downloadButton) {
            downloadImage();
        } else if (v == originalButton) {
            loadOriginal();
        } else if(v == originalProgressText) {
            // A tap on the progress text cancels the original-image request and restores the
            // button label.
            originalDisposable.dispose();
            originalProgressText.setVisibility(View.GONE);
            originalButton.setText(R.string.view_original_image);
        }
    }

    private void requestActionSheetDelayed() {
        runIfActive(this::showActionSheet);
    }

    /**
     * Builds the long-press sheet. The first action downloads, the second shares as emoji (type 1)
     * and the third shares plainly (type 0); the last two first report action codes 1 and 4.
     * Without a fragment manager nothing is shown, and an exception thrown while showing is caught
     * and left unhandled.
     */
    private void showActionSheet(Activity activity) {
        try {
            if(getFragmentManager() != null) {
                ImageBottomSheetFragment fragment = new ImageBottomSheetFragment();
                fragment.setActionListener(new ImageBottomSheetFragment.ActionListener() {
                    @Override
                    public void onFirstAction() {
                        downloadImage();
                    }

                    @Override
                    public void onSecondAction() {
                        if (eventListener != null && currentItem != null) {
                            eventListener.onLongPressActionClicked(1, currentItem.url);
                        }
                        shareImage(1);
                    }

                    @Override
                    public void onThirdAction() {
                        if(eventListener != null && currentItem != null) {
                            eventListener.onLongPressActionClicked(4, currentItem.url);
                        }
                        shareImage(0);
                    }
                });
                fragment.show(getFragmentManager(), "ImagesViewerFragment");
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint("CheckResult")
    private void downloadImage() {
        // The storage permission is requested first; a grant leads to the download, and a denial
        // shows a snackbar hint.
        if(eventListener != null) eventListener.onClickDownload();
        new com.tbruyelle.rxpermissions2.RxPermissions(getActivity())
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(this::onStoragePermissionResult);
    }

    private void onStoragePermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // -1 is not a valid action index, so downloadAndShare treats this as a save to the
            // gallery, not a share.
            downloadAndShare(-1);
        } else {
            runIfActive(this::showStoragePermissionHint);
        }
    }

    private void showStoragePermissionHint(Activity activity) {
        showSnackbar(R.string.storage_permission_denied,
                R.string.storage_permission_action, null);
    }

    private void showSnackbar(int stringRes, int actionRes, View.OnClickListener onActionClickListener) {
        // Without a listener, the action simply dismisses the snackbar.
        if(onActionClickListener == null) {
            onActionClickListener = v -> dismissSnackbar(v);
        }
        // show a SnackBar with this hint
        snackbar = UiStyleUtils.SnackbarUtils.makeSnackbar(headerBar, stringRes, Snackbar.LENGTH_LONG)
                .setAction(actionRes, onActionClickListener)
                .setActionTextColor(ContextCompat.getColor(getContext(), R.color.picture_green));
        snackbar.show();
    }

    private void dismissSnackbar(View view) {
        if (snackbar != null && snackbar.isShown()) {  // dismiss snackbar
            snackbar.dismiss();
        }
    }

    private void shareImage(int type) {
        if(eventListener != null) eventListener.onClickShare();
        // Clears an earlier dialog and download first, so only one dialog is tracked at a time.
        cancelPending();
        AlertDialog.Builder builder = ActionDialogs.createBuilder(getContext(), R.string.preparing_share);
        // Cancelling the dialog runs dismissDialog, which also disposes the download.
        builder.setOnCancelListener(this::dismissDialog);
        dialog = builder.show();
        downloadAndShare(type);
    }

    private void dismissDialog(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        cancelPending();
    }

    private void loadOriginal() {
        if(eventListener != null) eventListener.onClickOriginal();
        // Streams progress for the current item's raw URL. Each emission without a path shows a
        // percentage, and the first one with a path marks the item as loaded at original size,
        // reloads the page and fades the control out over 500 ms; an error restores the default
        // label.
        final ImageViewerAdapter.ImageItem item = imageItems.get(currentIndex);
        final String rawUrl = imageItems.get(currentIndex).getRawUrl();
        PictureCache.fetchOriginal(rawUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that a tap on the progress text, or disposeRequests, can end
                        // the request.
                        originalDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((PictureCache.Result) o);
                    }

                    public void handleResult(PictureCache.Result<String> result) {
                        if (result.getPath() != null) {
                            originalProgressText.setVisibility(View.GONE);
                            originalButton.setText(R.string.original_image_loaded);
                            if (eventListener != null) {
                                eventListener.onOriginalLoaded(rawUrl);
                            }
                            // After this, onSucceeded and onFailed stop reporting loads for this
                            // item.
                            item.setLoadedOrigin(true);
                            if (currentFragment != null) {
                                currentFragment.reloadContent();
                            }
                            originalContainer.animate().setDuration(500).alpha(0f).start();
                        } else {
                            // Progress is a fraction: 0.42 shows "42 %", with the fraction cut to
                            // an int.
                            originalButton.setText((int) (result.getProgress() * 100) + " %");
                            originalProgressText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        originalProgressText.setVisibility(View.GONE);
                        originalButton.setText(R.string.view_original_image);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * actionIndex -1 saves to the gallery, 0 shares and 1 shares as emoji. GIF URLs are kept as
     * they are unless shared as emoji, which adds a thumbnail suffix; other images get the share
     * edits. The edited URL is also the cache key, so a non-empty cached file is reused at once;
     * otherwise the file is downloaded, with a toast for saves only.
     */
    private void downloadAndShare(final int actionIndex) {
        final boolean isShare = isValidAction(actionIndex);
        final boolean shareAsEmoji = actionIndex == 1;
        final String rawUrl = imageItems.get(currentIndex).getUrl();
        String url;
        if(PictureImageUtils.isGifUrl(rawUrl)) {
            url = shareAsEmoji ? PictureUrlUtils.buildUrlWithEdit(rawUrl, ImagesViewerFragment::applyThumbnailSize) : rawUrl;
        } else {
            url = PictureUrlUtils.buildUrlWithEdit(rawUrl, ImagesViewerFragment::applyShareOptions);
        }
        if(shareAsEmoji) {
            Logger.info("ImagesViewerFragment","share as emoji, url is " + url);
        }
        File cachedFile = PictureCache.getCachedFile(url);
        // A missing or zero-length cache file counts as absent and is downloaded again.
        if (cachedFile == null || !cachedFile.exists() || cachedFile.length() <= 0) { // cached file does not exist
            // show toast
            if (!isShare) {
                showToast(R.string.downloading_image);
            }
            final String finalUrl = url;
            // doFinally runs releaseRequests after success or error, closing the share dialog and
            // clearing the download handle.
            PictureCache.download(url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::releaseRequests)
                    .subscribe(new SingleObserver() {
                        @Override
                        public void onSuccess(Object o) {
                            handleResult((PictureCache.Result) o);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            downloadDisposable = d;
                        }

                        public void handleResult(PictureCache.Result<String> result) {
                            hideToastLater();
                            if (!isShare && eventListener != null) {
                                eventListener.onDownloadCompleted();
                            }
                            final File cacheFile = new File(result.getPath());
                            // Writing waits until the fragment has an active host again.
                            runIfActive((activity) -> saveOrShare(finalUrl, cacheFile, actionIndex));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed download shows the share or save failure toast that matches
                            // the action.
                            showSaveError(isShare);
                        }
                    });

        } else {
            // With a cached file there is nothing to wait for, so the progress dialog is closed
            // before the copy starts.
            cancelPending();
            // cached file exists
            saveOrShare(url, cachedFile, actionIndex);
        }
    }

    /**
     * Used only for GIFs shared as emoji; the changed suffix also changes the cache key.
     */
    private static void applyThumbnailSize(PictureUrlUtils.PictureUrlBuilder builder) {
        builder.suffix = "250x0";
    }

    /**
     * Non-GIF shares and saves are fetched through these edits, as JPEG with the R size suffix.
     */
    private static void applyShareOptions(PictureUrlUtils.PictureUrlBuilder builder) {
        builder.suffix = PictureImageUtils.ImageSize.R.toString();
        builder.size = 100;
        builder.format = PictureUrlUtils.ImageFormat.JPEG.toString();
    }

    /**
     * Declared with throws Exception so it can serve as the doFinally action.
     */
    private void releaseRequests() throws Exception {
        cancelPending();
    }

    @SuppressLint("CheckResult")
    private void saveOrShare(final String url, final File cacheFile, final int actionIndex) {
        // A null file fails at once with the share or save toast.
        if (cacheFile == null) {
            showToast(isValidAction(actionIndex) ? R.string.share_failed : R.string.save_failed);
            return;
        }
        final boolean isShare = isValidAction(actionIndex);
        // writeFile runs on an IO thread and its result is delivered on the main thread; the chain
        // is bound to DESTROY_VIEW, so it ends with the view.
        Single.create((SingleOnSubscribe<SavedImage>) e -> writeFile(isShare, url, cacheFile, e))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<SavedImage>) savedImage -> {
                    handleSaved(isShare, url, actionIndex, savedImage);
                }, (e) -> onSaveError(isShare, e));
    }

    /**
     * Shares copy the cache file into an output directory picked by whether write permission is
     * held, and SavedImage records that flag. Saves copy it into the pictures collection and
     * insert it into the media store with a description. Names are the current time in
     * milliseconds plus the URL's format when the URL parses, else its last path segment. Failures
     * are logged and sent as errors, and nothing is emitted once the emitter is disposed.
     */
    private void writeFile(boolean isShare, String url, File cacheFile, SingleEmitter<SavedImage> e) throws Exception {
        File file = null;
        try {
            Context context = getContext();
            if (context == null) {
                throw new IllegalArgumentException("Context is null");
            }
            boolean externalStorageGranted = false;
            if (isShare) {
                // The result only picks the output directory; a missing permission does not stop a
                // share.
                if (ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")
                        == PackageManager.PERMISSION_GRANTED) {
                    externalStorageGranted = true;
                }
                file = createOutputFile(url, cacheFile, externalStorageGranted);
                if (file == null) {
                    throw new IllegalArgumentException("Out file is null");
                }
            } else {
                PictureUrlUtils.PictureUrlBuilder builder = new PictureUrlUtils.PictureUrlBuilder(url);
                // For example, a parsed URL with format JPEG gives a name such as "<current
                // millis>.jpeg".
                String filename = builder.isValid() ? (System.currentTimeMillis() + "." + builder.format.toLowerCase()) :
                        Uri.parse(url).getLastPathSegment();
                file = MediaStoreHelper.copyToPictures(context, cacheFile, filename);
                if (file == null) {
                    throw new IllegalArgumentException("Out file is null");
                }
                MediaStoreHelper.insertImage(context, file, getString(R.string.saved_image_description));
            }
            // The subscriber may already be gone if the view was destroyed during the copy.
            if (!e.isDisposed()) {
                e.onSuccess(new SavedImage(file, externalStorageGranted));
            }
        } catch (Exception ex) {
            Logger.error(Log.getStackTraceString(ex));
            if (!e.isDisposed()) {
                e.onError(ex);
            }
        }
    }

    private void handleSaved(boolean isShare, String url, int actionIndex, SavedImage savedImage) throws Exception {
        // Shares go to the registered share listener; saves show a snackbar that can open the
        // file.
        if (isShare) {
            notifyShareListener(savedImage, url, actionIndex);
        } else {
            // show success snack bar
            showSaveSuccess(savedImage.getFile());
        }
    }

    private void onSaveError(boolean isShare, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // Errors from the IO chain end in the same toast as download failures.
        showSaveError(isShare);
    }

    private File createOutputFile(String url, File source, boolean hasExternalStoragePermission) throws IOException {
        if(getContext() == null) {
            return null;
        }
        // Passes true when write permission is not held; a null folder becomes an IOException.
        File folder = PictureFileUtils.getOutputDirectory(getContext(), !hasExternalStoragePermission);
        if (folder != null) {
            return copyToFile(folder, source, url);
        } else {
            throw new IOException("Failed to create output file");
        }
    }

    private File copyToFile(File folder, File source, String url) throws IOException {
        final PictureUrlUtils.PictureUrlBuilder builder = new PictureUrlUtils.PictureUrlBuilder(url);
        // Named the same way as gallery saves in writeFile.
        String outFileName = builder.isValid() ? (System.currentTimeMillis() + "." + builder.format.toLowerCase()) :
                Uri.parse(url).getLastPathSegment();
        File outFile = new File(folder, outFileName);
        // A failed copy returns null, which writeFile turns into an error.
        if (PictureFileUtils.copyFile(source, outFile, false)) {
            return outFile;
        }
        return null;
    }

    private void notifyShareListener(SavedImage savedImage, String url, int actionIndex) {
        // Share type 0 calls onShare and 1 calls onShareAsEmoji; any other index does nothing, and
        // with no registered listener it only logs.
        OnShareListener listener = ServiceRegistry.getInstance(OnShareListener.class);
        if(listener != null) {
            if(actionIndex == 0) {
                listener.onShare(getContext(), savedImage, url);
            } else if(actionIndex == 1) {
                listener.onShareAsEmoji(getContext(), savedImage, url);
            }
        } else {
            Logger.info("No share listener");
        }
    }

    private void showSaveError(boolean isShare) {
        showToast(isShare ? R.string.share_failed : R.string.save_failed);
    }

    /**
     * Reports completion and offers an action that opens the saved file; if building the file URI
     * throws, a save-failed toast is shown instead.
     */
    private void showSaveSuccess(File file) {
        try {
            if(eventListener != null) {
                eventListener.onDownloadCompleted();
            }
            Uri fileUri = PictureUriUtils.getFileUri(file);
            showSnackbar(R.string.image_saved,
                    R.string.open_image, v -> openImage(fileUri, v));
        } catch (Exception e) {
            e.printStackTrace();
            // show illegal file hint
            showToast(R.string.save_failed);
        }
    }

    private void openImage(Uri fileUri, View view) {
        Intent intent = new Intent();
        // Grants the receiving viewer read access to the file URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, "image/*");
        startActivity(intent);
    }

    /**
     * Fades the background from transparent to backgroundColor while raising the pager and header
     * alpha from 0 to 1 with the animated fraction.
     */
    private void animateIn() {
        final ValueAnimator colorAnim = ValueAnimator.ofObject(
                new ArgbEvaluator(), Color.TRANSPARENT, backgroundColor);
        colorAnim.setDuration(animDuration);
        colorAnim.setInterpolator(new AccelerateInterpolator());
        colorAnim.addUpdateListener(this::updateEntranceAnimation);
        colorAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                colorAnim.removeAllUpdateListeners();
                colorAnim.removeAllListeners();
            }
        });
        colorAnim.start();
    }

    private void updateEntranceAnimation(ValueAnimator animation) {
        // The fraction includes the accelerate interpolator, so the views brighten slowly at first
        // and quickly near the end.
        float fraction = animation.getAnimatedFraction();
        viewPager.setAlpha(fraction);
        headerBar.setAlpha(fraction);
        backgroundColor = (int) animation.getAnimatedValue();
        rootLayout.setBackgroundColor(backgroundColor);
    }

    private void hideToastLater() {
        // Run through runWhenActive so the toast is handled only while a host is active.
        runWhenActive(this::cancelToast);
    }

    private void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    private void showToast(final int messageRes) {
        // Deferred like hideToastLater, so getActivity is read only when the host is active.
        runWhenActive(() -> showToastNow(messageRes));
    }

    private void showToastNow(int messageRes) {
        showToastMessage(getActivity(), messageRes);
    }

    private void showToastMessage(Context context, int messageRes) {
        // Cancels the previous toast first, so only one message shows at a time.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, messageRes, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Sets exiting to block touches, fades the background from its current colour to transparent
     * and the pager and header from opaque to invisible, then resets exiting and finishes the
     * activity when the animation ends.
     */
    private void animateExit() {
        exiting = true;
        final ValueAnimator colorAnim = ValueAnimator.ofObject(
                new ArgbEvaluator(), backgroundColor, Color.TRANSPARENT);
        colorAnim.setDuration(animDuration);
        colorAnim.setInterpolator(new AccelerateInterpolator());
        colorAnim.addUpdateListener(this::updateExitAnimation);
        colorAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                colorAnim.removeAllUpdateListeners();
                colorAnim.removeAllListeners();
                exiting = false;
                finishActivity();
            }
        });
        colorAnim.start();
    }

    private void updateExitAnimation(ValueAnimator animation) {
        // The alpha runs from 1 down to 0: at animated fraction 0.25 the views are at 0.75.
        float fraction = 1 - animation.getAnimatedFraction();
        viewPager.setAlpha(fraction);
        headerBar.setAlpha(fraction);
        backgroundColor = (int) animation.getAnimatedValue();
        rootLayout.setBackgroundColor(backgroundColor);
    }

    @Override
    public boolean onBackPressed() {
        // finish activity on back pressed
        animateExit();
        // Returns true because the exit animation does the finishing.
        return true;
    }

    @Override
    protected void finishActivity() {
        super.finishActivity();
        // Clears the shown URLs so the next viewer session reports every image again.
        shownUrls.clear();
    }

    private boolean isValidAction(int actionIndex) {
        // Non-negative indices are shares; -1 is the save path.
        return actionIndex >= 0;
    }
}
