/*
 * Shows one item of the preview pager in a zoomable Fresco view, decoded at the page's size, with
 * a play button for videos that hands playback to another app. The item comes from the fragment
 * arguments, and loading is posted so that it runs after layout has had a chance to size the view.
 * A single tap asks the host activity, which onAttach requires to implement PreviewCallback, to
 * toggle the toolbars. A double tap zooms or resets. Each touch-down decides whether the parent
 * pager may take over the gesture. Zoom is reset whenever the page stops being visible to the
 * user.
 */
package com.zhihu.matisse.internal.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zhihu.matisse.MatisseResources.MatisseIds;
import com.zhihu.matisse.MatisseResources.MatisseLayouts;
import com.zhihu.matisse.MatisseResources.MatisseStrings;
import com.zhihu.matisse.callback.PreviewCallback;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.ui.widget.fresco.ZoomableController;
import com.zhihu.matisse.internal.ui.widget.fresco.ZoomableDraweeView;
import com.zhihu.matisse.internal.ui.widget.fresco.ZoomableView;

public class PreviewItemFragment extends Fragment {
    private ZoomableDraweeView imageView;
    private View playButton;
    private Item item;
    private PreviewCallback listener;
    /**
     * Reused on every touch-down instead of being allocated per event.
     */
    private RectF imageRect = new RectF();
    private RectF viewRect = new RectF();

    /**
     * Stores the item in the arguments under "args_item", the key onViewCreated reads back.
     */
    public static PreviewItemFragment newInstance(Item item) {
        PreviewItemFragment fragment = new PreviewItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("args_item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(MatisseLayouts.fragmentPreviewItem, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Item item = getArguments().getParcelable("args_item");
        // Without an item the page stays empty and no listeners are attached.
        if (item == null) {
            return;
        }

        playButton = view.findViewById(MatisseIds.videoPlayButton);
        imageView = view.findViewById(MatisseIds.imageView);
        imageView.setTapListener(new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Before each gesture, decides whether the pager may intercept, so horizontal
                // drags pan a zoomed image instead of changing page.
                updateInterceptState();
                return super.onDown(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                ZoomableView zoomableView = imageView.getZoomableView();
                if (!(zoomableView instanceof ZoomableController)) {
                    return false;
                }
                ZoomableController zoomableController = (ZoomableController) zoomableView;

                Matrix resultMatrix = new Matrix();

                // Any scale other than 1 animates back to the identity matrix over 200 ms. At
                // scale 1 it zooms 2x around the view's centre, not the tap point, and only when
                // the tap lies inside the view bounds; in a 1080x1920 view that centre is (540,
                // 960).
                if (zoomableController.getScale() != 1f) {
                    zoomableController.animateTo(resultMatrix, 200, null);
                } else {
                    float scale = 2.0f;
                    float x = e.getX();
                    float y = e.getY();
                    RectF viewBounds = zoomableController.getViewBounds();

                    if (viewBounds.contains(x, y)) {
                        resultMatrix.setScale(scale, scale, viewBounds.centerX(), viewBounds.centerY());
                        zoomableController.animateTo(resultMatrix, 200, null);
                    }
                }

                return true;
            }
        });
        imageView.setOnClickListener(v -> onPhotoClick(v));

        Log.i("PreviewItemFragment", "about to refresh data, item id is " + item.id);

        // Deferred until after the view is laid out, so width and height in refreshData are
        // normally nonzero.
        imageView.post(() -> loadItem(item));
    }

    private void onPhotoClick(View view) {
        if (listener != null) {
            listener.toggleToolbars();
        }
    }

    private void loadItem(Item item) {
        refreshData(item);
    }

    private void refreshData(Item item) {
        if (item == null) {
            return;
        }

        this.item = item;

        // The play button is set up before the size checks, so a video stays playable even when
        // the image load is skipped.
        if (this.item.isVideo()) {
            playButton.setVisibility(View.VISIBLE);
            playButton.setOnClickListener(v -> playVideo(v));
        } else {
            playButton.setVisibility(View.GONE);
        }

        if (getView() == null) {
            Log.w("PreviewItemFragment", "refreshData but view is not attached, id is " + item.id);
            return;
        }

        // Falls back to the measured size when the laid-out size is 0, and gives up when either is
        // still 0, since a zero size cannot be used for decoding.
        int width = getView().getWidth();
        int height = getView().getHeight();
        if (width == 0) {
            width = getView().getMeasuredWidth();
        }
        if (height == 0) {
            height = getView().getMeasuredHeight();
        }
        if (width == 0 || height == 0) {
            Log.w("PreviewItemFragment", "refreshData but view is not measured");
            return;
        }

        Log.w("PreviewItemFragment", String.format("about to load image with size %sx%s", width, height));

        PipelineDraweeControllerBuilder controllerBuilder;
        controllerBuilder = Fresco.newDraweeControllerBuilder();
        ImageRequestBuilder imageRequestBuilder;
        imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(
                this.item.getContentUri()
        );
        // Decodes at page size rather than full resolution; the old controller is passed in so the
        // view can reuse it.
        imageRequestBuilder.setResizeOptions(ResizeOptions.forDimensions(width, height));
        controllerBuilder.setImageRequest(imageRequestBuilder.build());
        controllerBuilder.setOldController(imageView.getController());
        controllerBuilder.setAutoPlayAnimations(true);
        imageView.setController(controllerBuilder.build());
    }

    private void playVideo(View view) {
        if (item == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(item.uri, "video/*");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), MatisseStrings.errorNoVideoActivity, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * With image bounds left -100 and right 1180 in a view from 0 to 1080, the image can pan both
     * ways, so the pager is told not to intercept. An image that fits within the view lets the
     * pager take swipes again.
     */
    private void updateInterceptState() {
        if (imageView == null || imageView.getParent() == null) {
            return;
        }

        if (!(imageView.getZoomableView() instanceof ZoomableController)) {
            return;
        }
        ZoomableController zoomableController = (ZoomableController) imageView.getZoomableView();
        RectF bounds = zoomableController.getImageBounds();
        if (bounds == null) {
            return;
        }

        imageRect.set(bounds);
        viewRect.set(zoomableController.getViewBounds());
        requestDisallowIntercept(canScroll(imageRect, viewRect, 0));
    }

    private void requestDisallowIntercept(boolean disallow) {
        if (imageView == null || imageView.getParent() == null) {
            return;
        }
        imageView.getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    // direction 0 checks that the image can scroll both ways
    private boolean canScroll(RectF contentRect, RectF viewBounds, int direction) {
        // A positive direction means content extends past the view's left edge; a negative
        // direction means it extends past the right edge.
        if (direction > 0) {
            return (contentRect.left < viewBounds.left);
        } else if (direction < 0) {
            return (contentRect.right > viewBounds.right);
        } else {
            return (canScroll(contentRect, viewBounds, -1) && canScroll(contentRect, viewBounds, 1));
        }
    }

    /**
     * Jumps straight to the identity matrix with no animation.
     */
    private void resetMatrix() {
        if (imageView == null) {
            return;
        }

        if (!(imageView.getZoomableView() instanceof ZoomableController)) {
            return;
        }
        ZoomableController zoomableController = (ZoomableController) imageView.getZoomableView();
        zoomableController.setMatrix(new Matrix());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Any host that does not implement PreviewCallback fails fast here with a
        // RuntimeException.
        if (context instanceof PreviewCallback) {
            listener = (PreviewCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that taps after detach do not reach the old activity; onPhotoClick checks for
        // null.
        listener = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Resets zoom when the page leaves view, so returning to it shows the unzoomed image.
        if (!isVisibleToUser) {
            resetMatrix();
        }
    }
}
