/*
 * Shows one image page of a viewer. onCreate reads the item from the arguments built by
 * createArguments. onViewCreated gets a content view from the item view factory
 * (DefaultItemViewFactory if none was set), inserts it into the content container and starts
 * loading with the spinner shown. The content view reports back through onSuccess and onError,
 * which hide the spinner, show or hide the retry container and forward to the Callback.
 * captureBitmap draws ready zoomable content into a reused bitmap shown in snapshotView, and
 * hideSnapshot fades it out. onDestroyView recycles the bitmap and releases the content.
 */
package com.zhihu.android.picture.viewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhihu.android.app.ui.widget.adapter.ImageViewerAdapter;
import com.zhihu.android.picture.PictureResources;
import com.zhihu.android.picture.factory.DefaultItemViewFactory;
import com.zhihu.android.picture.factory.ItemViewFactory;
import com.zhihu.android.picture.gesture.BaseViewerItem;
import com.zhihu.android.picture.gesture.ZoomableViewerItem;
import com.zhihu.android.picture.util.Logger;

public class ImageViewerItemFragment extends ActivityAwareFragment implements ImageViewerItem {

    /**
     * Cleared in onDestroyView and onDestroy; every use checks for null.
     */
    @Nullable
    private Callback callback;

    /**
     * Kept so that a second hideSnapshot call during a fade does nothing and onDestroyView can
     * cancel the fade.
     */
    private ValueAnimator fadeAnimator;

    private View clickTarget;
    private ViewGroup container;
    private androidx.core.widget.ContentLoadingProgressBar loadingView;
    private BaseViewerItem contentView;


    private ImageViewerAdapter.ImageItem item;

    private boolean visibleToUser;
    private ImageView snapshotView;

    @Nullable
    private ItemViewFactory loaderFactory;
    /**
     * One instance, attached to clickTarget only while the retry container is shown.
     */
    private View.OnClickListener clickListener = this::onRetryClicked;
    /**
     * Reused across captures and recycled in releaseSnapshot.
     */
    private Bitmap snapshotBitmap;

    public static Bundle createArguments(ImageViewerAdapter.ImageItem item) {
        Bundle args = new Bundle();
        // The key must match the one onCreate reads.
        args.putParcelable("extra_image_item", item);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must come from createArguments; there is no fallback if they are missing.
        item = getArguments().getParcelable("extra_image_item");
    }

    @Override
    public void onDestroy() {
        setCallback(null);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(PictureResources.Layout.image_viewer_item, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        clickTarget = view.findViewById(PictureResources.Id.viewer_item_click_target);
        container = view.findViewById(PictureResources.Id.viewer_item_container);
        loadingView = view.findViewById(PictureResources.Id.viewer_item_loading);
        snapshotView = view.findViewById(PictureResources.Id.viewer_item_snapshot);

        container.setOnClickListener(this::onContainerClicked);
        ViewGroup contentContainer = view.findViewById(PictureResources.Id.viewer_item_content);

        if (loaderFactory == null) {
            loaderFactory = new DefaultItemViewFactory();
        }

        // This fragment is passed in as the ImageViewerItem, so the content view can report load
        // results back.
        contentView = loaderFactory.create(getActivity(), item, this);

        contentView.setLongPressListener(this::notifyPageVisible);

        // Index 0 places the content beneath the container's other children.
        contentContainer.addView(contentView.getView(), 0);

        // Load the image content.
        reloadContent();
    }

    private void onContainerClicked(View v) {
        if (callback != null) {
            callback.onTap();
        }
    }

    private void notifyPageVisible() {
        if (callback != null) {
            callback.onShown();
        }
    }


    @Override
    public boolean captureBitmap() {
        // Only ready zoomable content is redrawn. Otherwise the code falls through, and a bitmap
        // from an earlier capture is shown again if one exists.
        if (contentView instanceof ZoomableViewerItem && contentView.isReady()) {
            View view = contentView.getView();

            // A zero-size view cannot back a bitmap, so there is nothing to capture.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                return false;
            }

            try {
                // Three cases: no bitmap, so one is allocated at the view size; a recycled bitmap,
                // which is dropped so this call returns false; or a live bitmap, which is cleared
                // and reused.
                if (snapshotBitmap == null) {
                    snapshotBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    Logger.debug("ImagesViewerItemFragment", "create bitmap");
                } else if (snapshotBitmap.isRecycled()) {
                    snapshotBitmap = null;
                } else {
                    snapshotBitmap.eraseColor(Color.TRANSPARENT);
                }

                if (snapshotBitmap != null && !snapshotBitmap.isRecycled()) {
                    view.draw(new Canvas(snapshotBitmap));
                }
            } catch (Exception ignore) {}
        }

        if (snapshotBitmap == null) {
            return false;
        }

        // Alpha is reset because a finished fade leaves it at 0.
        snapshotView.setAlpha(1f);
        snapshotView.setVisibility(View.VISIBLE);
        snapshotView.setImageBitmap(snapshotBitmap);

        return true;
    }

    @Override
    public void hideSnapshot() {
        // The call does nothing if the snapshot is already hidden or a fade is running.
        if (snapshotView.getVisibility() == View.GONE) {
            return;
        }

        if (fadeAnimator != null && fadeAnimator.isStarted()) {
            return;
        }

        // The fraction runs from 0 to 1 and updateFade turns it into alpha 1 - fraction, so a
        // fraction of 0.25 gives alpha 0.75.
        fadeAnimator = ValueAnimator.ofFloat(0, 1f);
        fadeAnimator.setDuration(200);
        // An ease-in curve: the fade starts slowly and speeds up.
        fadeAnimator.setInterpolator(androidx.core.view.animation.PathInterpolatorCompat.create(0.42F, 0F, 1F, 1F));
        fadeAnimator.addUpdateListener(this::updateFade);
        fadeAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Listeners are removed at the end so the finished animator holds no callbacks;
                // the next hide builds a new animator.
                fadeAnimator.removeAllUpdateListeners();
                fadeAnimator.removeAllListeners();
                snapshotView.setVisibility(View.GONE);
            }
        });
        fadeAnimator.start();
    }

    private void updateFade(ValueAnimator animation) {
        snapshotView.setAlpha(1f - animation.getAnimatedFraction());
    }

    private void releaseSnapshot() {
        try {
            if (snapshotBitmap != null && !snapshotBitmap.isRecycled()) {
                // Set to null after recycling so the next capture allocates a fresh bitmap;
                // failures here are only logged.
                snapshotBitmap.recycle();
                snapshotBitmap = null;
            }
            if (contentView != null) {
                contentView.release();
            }
        } catch (Exception e) {
            Logger.debug(Log.getStackTraceString(e));
        }
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    public void reloadContent() {
        // Does nothing before onViewCreated, while contentView is still null.
        if (contentView != null) {
            loadingView.setVisibility(View.VISIBLE);
            contentView.load();
        }
    }

    @Override
    public void onDestroyView() {
        releaseSnapshot();
        callback = null;

        if (fadeAnimator != null && fadeAnimator.isStarted()) {
            // Cancelling still fires onAnimationEnd, which sets the snapshot to GONE.
            fadeAnimator.cancel();
        }
        super.onDestroyView();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean hasContent() {
        return contentView != null && contentView.isReady();
    }

    @Override
    public boolean isAttached() {
        return isAdded() && !isDetached();
    }

    @Override
    public void onSuccess(String url, boolean isLongImage) {
        // Unlike onError, this touches views directly, so it must run on the main thread after
        // onViewCreated.
        setSnapshotShown(false);
        loadingView.setVisibility(View.GONE);

        if (callback != null) {
            callback.onSucceeded(url, isLongImage);
        }
    }

    @Override
    public void setUserVisible(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;

        // The field is stored every time, but the callback hears of the change only while the
        // fragment's user-visible hint is true.
        if (getUserVisibleHint() && callback != null) {
            callback.onVisibilityChanged(visibleToUser);
        }
    }


    /**
     * Hides the retry container, then reloads with the spinner shown.
     */
    private void onRetryClicked(View v) {
        setSnapshotShown(false);
        reloadContent();
    }

    @Override
    public void onError(final String extraPayload, final boolean isLongImage) {
        // The work runs on the main thread, and only while the activity is active; otherwise it is
        // dropped.
        runWhenActive(() -> finishLoad(extraPayload, isLongImage));
    }

    private void finishLoad(String extraPayload, boolean isLongImage) {
        // If the new load has been finished, hide the swipe layout
        loadingView.setVisibility(View.GONE);

        // Without ready content, show the container and enable the click target.
        if (!hasContent()) {
            setSnapshotShown(true);
        }

        if (callback != null) {
            // isLongImage is passed as the callback's second argument.
            callback.onFailed(extraPayload, isLongImage);
        }
    }

    @Override
    public Callback getCallback() {
        return callback;
    }

    /**
     * Toggles the retry container and its click target, not snapshotView, through runWhenActive.
     */
    private void setSnapshotShown(boolean show) {
        runWhenActive(() -> setClickable(show));
    }

    private void setClickable(boolean clickable) {
        container.setVisibility(clickable ? View.VISIBLE : View.GONE);
        // Shown means taps on clickTarget retry; hidden removes the listener.
        clickTarget.setOnClickListener(clickable ? clickListener : null);
    }


    /**
     * Events passed to the host. This class calls onTap, onShown, onSucceeded, onFailed and
     * onVisibilityChanged.
     */
    public interface Callback {
        void onDrag(float dx, float dy);
        void onTap();
        void onRetry();
        void onDismiss();
        void onReset();

        void onVisibilityChanged(boolean isVisible);

        void onSucceeded(String extraMessage, boolean isLongImage);

        void onFailed(String errorMessage, boolean networkError);

        void onShown();
    }
}
