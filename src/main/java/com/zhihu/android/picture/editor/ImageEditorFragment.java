/*
 * Runs a single-image editor: it reads an image uri and a list of tool ids from its arguments or
 * saved state, decodes a downsampled, mutable bitmap off the main thread, and shows it in a
 * CropImageView with one overlay view per tool stacked in a GestureHostLayout. Two
 * MatrixTransformers move together: imageGesture drives the image matrix and drawGesture drives
 * the selected tool's matrix. Touch callbacks from the host layout go either to the selected tool
 * or to both transformers. Deselecting a tool with commit either draws annotation strokes into the
 * bitmap and records an EditGroup, or records a crop rectangle and rotation. compose decodes the
 * image again, replays the recorded edits, then crops, rotates and writes a file.
 */
package com.zhihu.android.picture.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zhihu.daily.android.R;
import com.zhihu.android.picture.editor.shape.BrushDrawingView;
import com.zhihu.android.picture.editor.drawing.CropDrawingView;
import com.zhihu.android.picture.editor.shape.ShapeView;
import com.zhihu.android.picture.editor.shape.TransformableView;
import com.zhihu.android.picture.editor.shape.VisualDrawingView;
import com.zhihu.android.picture.editor.shape.brush.BitmapBrush;
import com.zhihu.android.picture.editor.shape.brush.ColorBrush;
import com.zhihu.android.picture.editor.widget.AnnotationPanel;
import com.zhihu.android.picture.editor.widget.CropImageView;
import com.zhihu.android.picture.editor.widget.CropPanel;
import com.zhihu.android.picture.editor.widget.GestureHostLayout;
import com.zhihu.android.picture.editor.widget.PenPanel;
import com.zhihu.android.picture.util.GeometryUtils;
import com.zhihu.android.picture.util.ImageEffectUtils;
import com.zhihu.android.picture.util.ImageUriUtils;
import com.zhihu.android.picture.util.Logger;
import com.zhihu.android.picture.util.PictureImageUtils;
import com.zhihu.android.picture.util.RectMatrixUtils;
import com.zhihu.android.picture.util.ToastUtils;
import com.zhihu.android.picture.viewer.ActivityAwareFragment;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the host layout's TouchListener in onViewCreated and as the history listener of
 * the selected VisualDrawingView; edit-mode events are forwarded to callback.
 */
public class ImageEditorFragment extends ActivityAwareFragment implements TouchListener, EditModeListener {
    private static final String TAG = "ImageEditorFragment";
    /**
     * Same key serves both the fragment arguments and the saved instance state.
     */
    public static final String ARGUMENT_URI = "uri";
    public static final String ARGUMENT_TOOLS = "tools";
    private CropImageView cropImageView;
    private GestureHostLayout gestureHostLayout;
    private View loadingView;
    private String uri;
    /**
     * Tool ids as createTool reads them: 1 shape, 2 brush, 3 crop; list order sets the order views
     * are added to the host layout.
     */
    private ArrayList<Integer> tools;
    private Bitmap sourceBitmap;
    private MatrixTransformer imageGesture;
    private MatrixTransformer drawGesture;
    /**
     * One hidden view per entry of tools, tagged with its id so selectTool can match it.
     */
    private List<TransformableView> toolViews = new ArrayList<>();
    /**
     * Null while no tool is selected; most touch routing branches on this and on its concrete
     * class.
     */
    private TransformableView currentTool;
    /**
     * 马赛克和模糊效果的Bitmap，供笔刷使用
     */
    private Bitmap blurBitmap;
    /**
     * Replaced only in applyEffects and compose; applyEffects recycles the bitmaps it replaces.
     */
    private Bitmap mosaicBitmap;
    /**
     * Set when loadImage runs before the view exists, so the one-shot idle handler can start the
     * decode later.
     */
    private boolean pendingReload;
    private EditModeListener callback;
    /**
     * True from a scale begin with a tool selected until touch release; blocks single-pointer tool
     * input for the rest of that gesture.
     */
    private boolean toolTouchActive;
    private EditorPanelListener editorListener;
    /**
     * Committed annotation groups, replayed in order by compose on the full decode.
     */
    private EditHistory actionHistory = new EditHistory();
    private Rect tempRect = new Rect();
    /**
     * Shared scratch rectangle; its content only holds until the next method that sets it, so it
     * must not be read across calls.
     */
    private RectF workRect = new RectF();
    /**
     * Crop area in view coordinates; commitAnnotation defaults it to viewBounds and commitCrop
     * recomputes it from cropRect.
     */
    private RectF imageCropRect = new RectF();
    /**
     * 图片内容显示的矩形
     */
    private RectF viewBounds = new RectF();
    /**
     * Crop in source-bitmap pixels of the unrotated image; empty until the first decode sets it to
     * the full bitmap.
     */
    private RectF cropRect = new RectF();
    /**
     * Degrees; rotateLeft and normalizeRotation keep it at 0, -90, -180 or -270.
     */
    private float rotation = 0;
    /**
     * Snapshot taken when the crop tool is selected, restored when the crop is discarded.
     */
    private float savedRotation = 0;

    public ImageEditorFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over arguments, and the restored values are not
        // null-checked.
        if (savedInstanceState != null) {
            uri = savedInstanceState.getString(ARGUMENT_URI);
            tools = savedInstanceState.getIntegerArrayList(ARGUMENT_TOOLS);
            Logger.debug(TAG, "savedInstanceState is not null, restoring: " + uri);
        } else {
            Bundle args = getArguments();
            if (args == null) {
                throw new IllegalArgumentException("Forget to set arguments?");
            }
            uri = args.getString(ARGUMENT_URI);
            tools = args.getIntegerArrayList(ARGUMENT_TOOLS);
            if (uri == null) {
                throw new IllegalArgumentException("Uri is null, forget to put ARGUMENT_URI to bundle?");
            }
            if (tools == null) {
                throw new IllegalArgumentException("Tools is null, forget to put ARGUMENT_TOOLS to bundle?");
            }
        }
        Logger.debug(TAG, "uri is: " + uri + ", tools is: " + tools);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_editor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cropImageView = (CropImageView) view.findViewById(R.id.cropImageView);
        gestureHostLayout = (GestureHostLayout) view.findViewById(R.id.gestureHostLayout);
        loadingView = view.findViewById(R.id.loadingView);
        gestureHostLayout.setTouchListener(this);
        gestureHostLayout.setEnabled(true);

        // Each transformer reports its new matrix through this callback: the image one moves the
        // picture, the draw one moves the tool overlay.
        imageGesture = new MatrixTransformer(matrix -> setCropMatrix(matrix));
        drawGesture = new MatrixTransformer(matrix -> applyToolMatrix(matrix));
        imageGesture.setMode(":image");
        drawGesture.setMode(":draw");

        setupTools();
        // refreshOnIdle returns false, so this handler runs once, the next time the main queue has
        // no pending messages.
        Looper.myQueue().addIdleHandler(() -> refreshOnIdle());
    }

    /**
     * Any image matrix change also re-syncs the selected tool's clip and bounds.
     */
    private void setCropMatrix(Matrix matrix) {
        if (cropImageView != null) {
            cropImageView.setImageMatrix(matrix);
            refreshToolBounds();
        }
    }

    private void applyToolMatrix(Matrix matrix) {
        if (currentTool != null)
            currentTool.setMatrix(matrix);
    }

    private boolean refreshOnIdle() {
        updateGestureBounds();
        if (pendingReload) loadBitmapAsync();
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(ARGUMENT_URI, uri);
        outState.putIntegerArrayList(ARGUMENT_TOOLS, tools);
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs on an io thread from displayImage. Blur and mosaic are tried independently, so one
     * failure leaves only that result null; both results are handed to the main thread so the
     * fields are written only there.
     */
    private void buildBlurAndMosaic(Bitmap bitmap) {
        Bitmap blur = null;
        Bitmap mosaic = null;
        Logger.debug(TAG, "====start compress and blur====");
        long startTimestamp = System.currentTimeMillis();
        try {
            blur = ImageEffectUtils.applyBlur(getContext(), bitmap);

            Logger.debug(TAG, "blur completed, duration: " + (System.currentTimeMillis()
                    - startTimestamp));
        } catch (Exception e) {
            Logger.debug(TAG, "blur failed, e: " + e.getMessage());
            e.printStackTrace();
        }
        Logger.debug(TAG, "====start compress and mosaic====");
        startTimestamp = System.currentTimeMillis();
        try {
            mosaic = ImageEffectUtils.applyMosaic(bitmap);
            Logger.debug(TAG, "mosaic completed, duration: " + (System.currentTimeMillis(
            ) - startTimestamp));
        } catch (Exception e) {
            Logger.debug(TAG, "mosaic failed, e: " + e.getMessage());
            e.printStackTrace();
        }
        final Bitmap builtBlur = blur;
        final Bitmap builtMosaic = mosaic;
        AndroidSchedulers.mainThread().scheduleDirect(() -> applyEffects(builtBlur, builtMosaic));
    }

    /**
     * A null result keeps the previous bitmap. The brush is pointed at the new bitmaps before the
     * replaced ones are recycled, so it never holds a recycled bitmap.
     */
    private void applyEffects(Bitmap blur, Bitmap mosaic) {
        Bitmap oldBlur = blurBitmap;
        Bitmap oldMosaic = mosaicBitmap;
        if (blur != null) blurBitmap = blur;
        if (mosaic != null) mosaicBitmap = mosaic;
        BrushDrawingView brushDrawingView = findTool(BrushDrawingView.class);
        if (brushDrawingView != null && brushDrawingView.hasBrush()) {
            setBrushType(brushDrawingView.getBrushType());
        }
        if (oldBlur != null && oldBlur != blurBitmap && !oldBlur.isRecycled()) oldBlur.recycle();
        if (oldMosaic != null && oldMosaic != mosaicBitmap && !oldMosaic.isRecycled()) oldMosaic.recycle();
    }

    /**
     * Both transformers snap to and measure against cropImageView's frame in its parent's
     * coordinates.
     */
    private void updateGestureBounds() {
        workRect.set(cropImageView.getLeft(), cropImageView.getTop(), cropImageView.getRight(),
                cropImageView.getBottom());
        imageGesture.setSnapRect(workRect);
        imageGesture.setViewRect(workRect);
        drawGesture.setSnapRect(workRect);
        drawGesture.setViewRect(workRect);
    }

    /**
     * Called after the first decode and after each annotation commit, so the effect bitmaps are
     * rebuilt from the bitmap with strokes already drawn in.
     */
    private void displayImage() {
        cropImageView.setImageBitmap(sourceBitmap);
        Completable.create(emitter -> buildEffects(emitter)).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private void buildEffects(CompletableEmitter emitter) throws Exception {
        buildBlurAndMosaic(sourceBitmap);
        emitter.onComplete();
    }

    /**
     * Used on entering crop and on each rotation. The snap rect is the view frame inset by the
     * crop thumb touch size so the handles stay reachable. The transformer is reset to the full
     * bitmap at the current rotation, and its initial content rect becomes the crop view's limit.
     * The image view then shows the whole bitmap uncropped.
     */
    private void applyToolRect(CropDrawingView view, boolean applyAspectRatio) {
        workRect.set(cropImageView.getLeft(), cropImageView.getTop(), cropImageView.getRight(),
                cropImageView.getBottom());
        float touchSize = CropDrawingView.getThumbTouchSize(getContext());
        workRect.inset(touchSize, touchSize);
        imageGesture.setSnapRect(workRect);
        workRect.set(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        imageGesture.initWithRect(workRect, rotation);
        imageGesture.getInitContentRect(workRect);
        view.setRestrictBounds(workRect);
        if (applyAspectRatio) view.applyAspectRatio();
        else view.restoreCropRect();
        workRect.set(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        cropImageView.setCropRect(workRect);
    }

    /**
     * Matches views by their integer tag and stops at the first match; choosing the tool that is
     * already current does nothing.
     */
    public void selectTool(int tool) {
        for (TransformableView view : toolViews) {
            if ((int) view.getTag() == tool) {
                if (currentTool != view) {
                    currentTool = view;
                    if (view instanceof CropDrawingView) {
                        // Kept so commitCrop(false) can undo rotations made while cropping.
                        savedRotation = rotation;
                        applyToolRect((CropDrawingView) view, false);
                    } else {
                        if (view instanceof VisualDrawingView) {
                            VisualDrawingView drawingView = (VisualDrawingView) view;
                            drawingView.setHistoryListener(this);
                            drawingView.setImageRotation(rotation);
                        }

                        if (view instanceof BrushDrawingView) {
                            BrushDrawingView brushDrawingView = (BrushDrawingView) view;
                            // A brush view starts with the mosaic brush unless it already has one.
                            if (!brushDrawingView.hasBrush()) {
                                brushDrawingView.setBrush(new BitmapBrush(mosaicBitmap));
                            }
                            setBrushType(brushDrawingView.getBrushType());
                        }
                    }
                    view.setVisibility(View.VISIBLE);
                    // The new tool starts from drawGesture's current matrix so its overlay lines
                    // up with the zoomed image.
                    view.setMatrix(drawGesture.getMatrix());
                    refreshToolBounds();
                }
                break;
            }
        }
    }

    /**
     * commit decides whether the tool's work is applied or thrown away; the view is hidden and
     * currentTool cleared either way.
     */
    public void deselectTool(boolean commit) {
        if (currentTool != null) {
            if (currentTool instanceof VisualDrawingView) {
                commitAnnotation((VisualDrawingView) currentTool, commit);
            } else if (currentTool instanceof CropDrawingView) {
                commitCrop((CropDrawingView) currentTool, commit);
            }
            currentTool.setVisibility(View.GONE);
            currentTool = null;
        }
    }

    public boolean isReady() {
        return checkReady();
    }

    /**
     * The history listener is detached first so later changes to the view no longer reach this
     * fragment. On commit, strokes go into sourceBitmap, which is decoded mutable for this. A
     * group is pushed even when nothing was drawn, which makes isUnmodified report a change. On
     * discard the view's stroke history is cleared.
     */
    private void commitAnnotation(VisualDrawingView annotationDrawingView, boolean commit) {
        annotationDrawingView.setHistoryListener(null);
        if (commit) {
            annotationDrawingView.restoreStrokes();
            if (annotationDrawingView.hasStrokes()) {
                if (imageCropRect.isEmpty()) {
                    imageCropRect.set(viewBounds);
                }
                annotationDrawingView.drawToBitmap(sourceBitmap, viewBounds);
            }
            EditGroup editGroup = new EditGroup(annotationDrawingView);
            actionHistory.push(editGroup);
            displayImage();
        } else {
            annotationDrawingView.clearHistory();
        }
    }

    /**
     * @param commit true： apply changes, false: discard changes
     */
    private void commitCrop(CropDrawingView cropDrawingView, boolean commit) {
        if (commit) {
            if (GeometryUtils.isQuarterRotation(rotation)) {// width, height倒置
                workRect.set(0, 0, sourceBitmap.getHeight(), sourceBitmap.getWidth());
            } else {
                workRect.set(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            }
            cropDrawingView.computeCropRect(workRect, cropRect);
            cropDrawingView.saveCropRect();

            RectMatrixUtils.rotateRect(rotation, workRect, cropRect);
            float viewWidth = cropImageView.getWidth();
            float viewHeight = cropImageView.getHeight();
            if (rotation != 0) {// 角度被修改过时，按旋转后的方向在视图中重新适配显示区域
                workRect.set(0, 0, viewWidth, viewHeight);
                RectMatrixUtils.fitRect(workRect, viewBounds, workRect, rotation);
            } else {
                workRect.set(viewBounds);
            }

            // 计算裁剪部分在CropImageView中的实际显示区域
            float left = cropRect.left / sourceBitmap.getWidth();
            float top = cropRect.top / sourceBitmap.getHeight();
            float right = cropRect.right / sourceBitmap.getWidth();
            float bottom = cropRect.bottom / sourceBitmap.getHeight();
            imageCropRect.set(left * viewBounds.width(), top * viewBounds.height(),
                    right * viewBounds.width(), bottom * viewBounds.height());
            imageCropRect.offset(viewBounds.left, viewBounds.top);
        } else {
            // On discard cropRect keeps its previous committed value, so only rotation needs
            // reverting.
            rotation = savedRotation;
        }

        // Runs for commit and discard alike. The image transformer is fitted to the crop, and the
        // draw transformer maps imageCropRect onto the new content rect. All tools receive that
        // rect as their image rect.
        cropImageView.setCropRect(cropRect);
        updateGestureBounds();
        imageGesture.initWithRect(cropRect, rotation);
        imageGesture.getContentRect(workRect);
        drawGesture.initWithRects(imageCropRect, workRect, rotation);
        cropImageView.setDisplayRect(workRect);
        layoutTools(workRect);
    }

    /**
     * layoutTools, scaleTools and refitTools each pass one rect to every tool view, hidden ones
     * included.
     */
    private void layoutTools(RectF displayRect) {
        for (TransformableView view : toolViews) {
            view.setImageRect(displayRect);
        }
    }

    private void scaleTools(RectF boundsRect) {
        for (TransformableView view : toolViews) {
            view.setBoundsRect(boundsRect);
        }
    }

    private void refitTools(RectF referenceRect) {
        for (TransformableView view : toolViews) {
            view.setViewportRect(referenceRect);
        }
    }

    /**
     * If a bitmap already exists, this only re-enables the toolbar. Before the view exists the
     * load is deferred to the idle handler. Otherwise it is posted to the view's queue, so it runs
     * after the current message.
     */
    public void loadImage() {
        if (sourceBitmap != null) {
            if (editorListener != null) {
                editorListener.setToolbarEnabled(true);
            }
            return;
        }
        if (cropImageView == null) {
            setPendingReload(true);
        } else {
            cropImageView.post(() -> loadAfterLayout());
        }
    }

    private void loadAfterLayout() {
        updateGestureBounds();
        loadBitmapAsync();
    }

    /**
     * Before a decode this reports unmodified. A cropRect that is empty or differs from the full
     * bitmap counts as cropped; rotation -0.0 still compares equal to 0.
     */
    public boolean isUnmodified() {
        if (sourceBitmap == null) {
            return true;
        }
        workRect.set(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        boolean cropped = cropRect.isEmpty() || !cropRect.equals(workRect);
        return !actionHistory.hasItems() && !cropped && rotation == 0;
    }

    /**
     * The output name is the current time plus the extension taken from the uri, with jpg as the
     * default.
     */
    public String compose(File outputDir) throws IOException {
        Logger.debug(TAG, "compose, original uri: " + uri);
        String extension = ImageUriUtils.getImageTypeFromString(uri, "jpg");
        Bitmap.CompressFormat format = ImageUriUtils.toCompressFormat(extension);
        File outputFile = new File(outputDir, System.currentTimeMillis() + "." + extension);
        Bitmap bitmap = PictureImageUtils.readBitmap(getContext(), Uri.parse(uri), 2000, 0, true);
        // 在原图上重新应用所有编辑操作
        for (EditGroup editGroup : actionHistory.getItems()) {
            blurBitmap = ImageEffectUtils.applyBlur(getContext(), bitmap);
            mosaicBitmap = ImageEffectUtils.applyMosaic(bitmap);
            editGroup.render(bitmap, mosaicBitmap, blurBitmap, viewBounds);
        }
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(outputFile);
            if (!cropRect.isEmpty()) {
                Logger.debug(TAG, "crop on compose: " + cropRect);
                // cropRect is scaled from sourceBitmap size to the new decode. The height comes
                // from the width and the aspect ratio, and both are clamped at the right and
                // bottom edges. Example: source 1000x750, new 2000x1500, cropRect
                // (100,75,600,450): aspect 1.333, width 1000, height 750, x 200, y 150.
                float left = cropRect.left / sourceBitmap.getWidth();
                float top = cropRect.top / sourceBitmap.getHeight();
                float aspectRatio = cropRect.width() / cropRect.height();
                float cropWidth = cropRect.width() / sourceBitmap.getWidth() * bitmap.getWidth();
                float cropHeight = cropWidth / aspectRatio;
                float cropX = left * bitmap.getWidth();
                float cropY = top * bitmap.getHeight();
                bitmap = Bitmap.createBitmap(bitmap, (int) cropX, (int) cropY,
                        (int) (cropX + cropWidth > bitmap.getWidth() ? bitmap.getWidth() - cropX : cropWidth),
                        (int) (cropY + cropHeight > bitmap.getHeight() ? bitmap.getHeight() - cropY : cropHeight));
            }
            // Rotation comes after cropping because cropRect is in unrotated coordinates.
            if (rotation != 0) {
                Logger.debug(TAG, "rotate on composition: " + rotation);
                bitmap = PictureImageUtils.rotateBitmap((int) rotation, bitmap);
            }
            bitmap.compress(format, 100, stream);
            Logger.debug(TAG, "output to file: " + outputFile);
        } finally {
            if (stream != null) {
                // A failed close is ignored, so it does not replace an exception already thrown by
                // the try block.
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return Uri.decode(Uri.fromFile(outputFile).toString());
    }

    @Override
    public void onScaleBegin() {
        if (!checkReady()) return;
        requestDisallowIntercept(true);
        if (currentTool != null) {
            toolTouchActive = true;
        }
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        if (!checkReady()) return;
        // A busy tool, including the crop tool at all times, blocks zoom. Otherwise both
        // transformers scale together so the overlay tracks the image.
        if (isToolBusy()) return;
        imageGesture.onScale(scaleFactor, focusX, focusY);
        drawGesture.onScale(scaleFactor, focusX, focusY);
    }

    @Override
    public void onScaleEnd() {
        if (!checkReady()) return;
        imageGesture.onScaleEnd();
        drawGesture.onScaleEnd();
    }

    @Override
    public void onTouchGesture(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY,
                         boolean multiPointer) {
        if (!checkReady()) return;
        // A busy tool takes the gesture. It receives single-pointer moves outside a scale, and
        // annotation tools hide the open panel once drawing starts. The crop tool reports edit
        // mode on every move, even multi-pointer ones.
        if (isToolBusy()) {
            // 当前工具独占手势
            if (!multiPointer && !toolTouchActive) {
                if (currentTool instanceof VisualDrawingView) {
                    if (editorListener != null) {
                        editorListener.hideActivePanel();
                    }
                }
                currentTool.onTouchGesture(downEvent, moveEvent, distanceX, distanceY, multiPointer);
            }
            if (currentTool instanceof CropDrawingView) {
                if (callback != null) {
                    callback.onEditModeChanged(true);
                }
            }
            return;
        }
        // Single-pointer moves go to a selected tool. With no tool, an unzoomed image lets the
        // parent intercept, for example to swipe pages. A zoomed image pans only when
        // isOverflowing, called with the sign of distanceX, returns true.
        if (!multiPointer && !toolTouchActive) {
            if (currentTool != null) {
                requestDisallowIntercept(true);
                currentTool.onTouchGesture(downEvent, moveEvent, distanceX, distanceY, multiPointer);
                return;
            }
            // 图片未放大或已滑到边缘时，交给父容器处理
            if (!imageGesture.isScaled()) {
                requestDisallowIntercept(false);
            } else if (imageGesture.isOverflowing(distanceX > 0 ? 1 : -1)) {
                requestDisallowIntercept(true);
                imageGesture.onTouchGesture(downEvent, moveEvent, distanceX, distanceY, multiPointer);
                drawGesture.onTouchGesture(downEvent, moveEvent, distanceX, distanceY, multiPointer);
            }
            return;
        }
        // Multi-pointer moves, or moves during a scale, pan both transformers together.
        requestDisallowIntercept(true);
        imageGesture.onTouchGesture(downEvent, moveEvent, distanceX, distanceY, multiPointer);
        drawGesture.onTouchGesture(downEvent, moveEvent, distanceX, distanceY, multiPointer);
    }

    @Override
    public void onTouchDown(float x, float y) {
        if (!checkReady()) return;
        boolean disallowIntercept = false;
        // The parent may intercept the touch only when the image is not overflowing and no tool is
        // selected.
        if (imageGesture.isOverflowing(0) || currentTool != null) {
            disallowIntercept = true;
        }
        requestDisallowIntercept(disallowIntercept);
        Logger.debug(TAG, "on touch down, disallow intercept: " + disallowIntercept);
    }

    public void setToolListener(EditorPanelListener editPanelListener) {
        if (this.editorListener != editPanelListener) {
            this.editorListener = editPanelListener;
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onMove(float distanceX, float distanceY) {
    }

    @Override
    public void onDoubleTap() {
    }

    @Override
    public void onTouchRelease() {
        // The parent may intercept again. A visual tool gets a matrix centred on the display rect
        // and the current zoom scale before its own release handling. With no tool, both
        // transformers finish the gesture.
        if (!checkReady()) return;
        requestDisallowIntercept(false);
        if (currentTool != null) {
            toolTouchActive = false;
            if (currentTool instanceof VisualDrawingView) {
                computeCenteredMatrix(currentTool.getDrawMatrix());
                VisualDrawingView drawingView = (VisualDrawingView) currentTool;
                drawingView.setScale(drawGesture.getScale());
            }
            currentTool.onTouchRelease();
        } else {
            imageGesture.onTouchRelease();
            drawGesture.onTouchRelease();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any running transformer animations before the fragment is destroyed.
        if (imageGesture != null) imageGesture.cancelAnimation();
        if (drawGesture != null) drawGesture.cancelAnimation();
        super.onDestroy();
    }

    public void setPendingReload(boolean pendingReload) {
        this.pendingReload = pendingReload;
    }

    /**
     * The crop tool always counts as busy, so image pan and zoom stay off while cropping; other
     * tools count only while interacting.
     */
    private boolean isToolBusy() {
        return (currentTool != null
                && currentTool.isInteracting())
                || (currentTool instanceof CropDrawingView);
    }

    /**
     * Removes the last stroke of a visual tool when a drag ends; other tools are unaffected.
     */
    public void onDragEnd() {
        if (currentTool != null && currentTool instanceof VisualDrawingView) {
            ((VisualDrawingView) currentTool).undo();
        }
    }

    /**
     * Has no effect unless a ShapeView tool exists; setColorBrush follows the same rule.
     */
    public void setAnnotationType(int annotationType) {
        ShapeView shapeView = findTool(ShapeView.class);
        if (shapeView != null) {
            shapeView.setShapeType(annotationType);
        }
    }

    public void setColorBrush(ColorBrush colorBrush) {
        ShapeView shapeView = findTool(ShapeView.class);
        if (shapeView != null) {
            shapeView.setBrush(colorBrush);
        }
    }

    /**
     * The crop tool is left out because applyToolRect sets its own bounds. Other tools get the
     * image's on-screen content rect as clip, display rect and bounds.
     */
    private void refreshToolBounds() {
        if (currentTool != null && !(currentTool instanceof CropDrawingView)) {
            imageGesture.getContentRect(workRect);
            currentTool.setClipRect(workRect);
            cropImageView.setDisplayRect(workRect);
            RectF viewport = workRect;
            currentTool.setBoundsRect(viewport);
        }
    }

    private void setupTools() {
        // An empty list shows a toast and finishes the activity, but the loop below still runs.
        if (tools == null || tools.size() == 0) {
            Logger.warn(TAG, "tools is null or empty");
            ToastUtils.showToast(getContext(), R.string.toolsEmpty);
            finishActivity();
        }
        for (Integer tool : tools) {
            TransformableView toolView = createTool(tool);
            toolView.setTag(tool);
            toolView.setVisibility(View.GONE);
            toolViews.add(toolView);
            gestureHostLayout.addView(toolView);
        }
    }

    /**
     * Decodes on io and delivers on main. The loading view shows on subscribe and hides on success
     * or error. Errors are only logged, so sourceBitmap stays null and checkReady keeps refusing
     * gestures.
     */
    private void loadBitmapAsync() {
        Single.fromCallable(() -> decodeBitmap()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Consumer<Disposable>) disposable -> showLoading(disposable))
                .doFinally(() -> hideLoading())
                .subscribe((Consumer<Bitmap>) bitmap -> onBitmapDecoded(bitmap), e -> logError(e));
    }

    private static void logError(Throwable e) throws Exception {
        e.printStackTrace();
        Logger.warn(e.getMessage());
    }

    private Bitmap decodeBitmap() throws Exception {
        String path = ImageUriUtils.getFilePathFromUri(getContext(), Uri.parse(uri));
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inMutable is required because commitAnnotation draws into this bitmap.
        opts.inSampleSize = computeSampleSize(path);
        opts.inScaled = false;
        opts.inMutable = true;
        Logger.debug(TAG, uri + ", in sample size: " + opts.inSampleSize);
        int pathRotation = PictureImageUtils.getPathRotation(path);
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            throw new IllegalStateException("Can't decode bitmap");
        }
        // Rotation angles that are multiples of 360 are skipped, so those bitmaps are not redrawn.
        if (pathRotation % 360 != 0) {
            bitmap = PictureImageUtils.rotateBitmap(pathRotation, bitmap);
        }
        return bitmap;
    }

    private void showLoading(Disposable disposable) throws Exception {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() throws Exception {
        loadingView.setVisibility(View.GONE);
    }

    private void onBitmapDecoded(Bitmap bitmap) throws Exception {
        Logger.debug(TAG, uri + " decoded, bitmap size: " + bitmap.getWidth() + "x" + bitmap.getHeight());
        sourceBitmap = bitmap;
        initCropBounds(sourceBitmap);
    }

    /**
     * Order matters. The image transformer must be fitted to the full bitmap before viewBounds is
     * read from its content rect. The draw transformer then starts with viewBounds mapped onto
     * itself, all tools get viewBounds, and imageCropRect starts equal to it.
     */
    private void initCropBounds(Bitmap bitmap) {
        cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        cropImageView.setCropRect(cropRect);
        imageGesture.initWithRect(cropRect, rotation);
        displayImage();
        imageGesture.getContentRect(viewBounds);
        drawGesture.initWithRects(viewBounds, viewBounds, rotation);
        layoutTools(viewBounds);
        scaleTools(viewBounds);
        refitTools(viewBounds);
        imageCropRect.set(viewBounds);
        if (editorListener != null) {
            editorListener.setToolbarEnabled(true);
        }
    }

    /**
     * A bounds-only decode reads the size. Zero dimensions show a toast, finish the activity and
     * return 1, so the decode that follows fails. The target is 1.1 times the view size. Example:
     * source 4000x3000, view 1000x1000: ratios 0.275 and 0.367, the smaller gives 1/0.275 = 3.6,
     * rounded to 4.
     */
    private int computeSampleSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sourceWidth = options.outWidth;
        int sourceHeight = options.outHeight;
        Logger.debug(TAG, "before decode: " + sourceWidth + 'x' + sourceHeight);
        if (sourceWidth == 0 || sourceHeight == 0) {
            Logger.debug("Error on decoding file: " + path);
            ToastUtils.showToast(getContext(),
                    path == null ? R.string.pathNull : R.string.decodeError);
            finishActivity();
            return 1;
        }
        float targetWidth = cropImageView.getWidth() * 1.1f;
        float targetHeight = cropImageView.getHeight() * 1.1f;
        float widthRatio = targetWidth / sourceWidth;
        float heightRatio = targetHeight / sourceHeight;
        float largeRatio = widthRatio < heightRatio ? widthRatio : heightRatio;
        return Math.round(1f / largeRatio);
    }

    /**
     * Any id other than 1, 2 or 3 throws, which aborts setupTools.
     */
    private TransformableView createTool(int tool) {
        switch (tool) {
            case 1:
                return new ShapeView(getContext(), null);
            case 2:
                return new BrushDrawingView(getContext(), null);
            case 3:
                return new CropDrawingView(getContext(), null);
        }
        throw new IllegalArgumentException("Unknown tools type: " + tool);
    }

    /**
     * Gates every touch callback: both transformers, the view and a live decoded bitmap must
     * exist.
     */
    private boolean checkReady() {
        return imageGesture != null
                && drawGesture != null
                && cropImageView != null
                && sourceBitmap != null && !sourceBitmap.isRecycled();
    }

    /**
     * Moves the display-rect centre onto the snap-rect centre, undoes drawGesture's zoom and
     * undoes the rotation. Example: display centre (540,800), snap centre (540,960), scale 2:
     * translate (0,160), then scale 0.5 about the snap centre.
     */
    private void computeCenteredMatrix(Matrix matrix) {
        cropImageView.getDisplayRect(workRect);
        float cropCenterX = workRect.centerX();
        float cropCenterY = workRect.centerY();
        RectF snapRect = drawGesture.getSnapRect();
        float snapCenterX = snapRect.centerX();
        float snapCenterY = snapRect.centerY();
        float scale = 1.0f / drawGesture.getScale();
        matrix.reset();
        matrix.postTranslate(snapCenterX - cropCenterX,
                snapCenterY - cropCenterY);
        matrix.postScale(scale, scale, snapCenterX, snapCenterY);
        matrix.postRotate(-rotation, snapCenterX, snapCenterY);
    }

    /**
     * The host layout's parent decides whether to steal the touch, for example for a swipe.
     */
    private void requestDisallowIntercept(boolean disallowFlag) {
        ViewParent parent = gestureHostLayout.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowFlag);
        }
    }

    /**
     * The type is set on the view before the brush itself; any other type throws before the view
     * is touched.
     */
    public void setBrushType(int brushType) {
        BrushDrawingView brushDrawingView = findTool(BrushDrawingView.class);
        if (brushDrawingView == null) return;
        BitmapBrush brushSource;
        // 0: 马赛克, 1: 模糊
        switch (brushType) {
            case 0:
                brushSource = new BitmapBrush(mosaicBitmap);
                break;
            case 1:
                brushSource = new BitmapBrush(blurBitmap);
                break;
            default:
                throw new IllegalArgumentException("Unknown brush type");
        }
        brushDrawingView.setBrushType(brushType);
        brushDrawingView.setBrush(brushSource);
    }

    /**
     * Visual tools report a pending edit when they can undo; the crop tool when it has changed; no
     * tool reports none.
     */
    public boolean hasPendingEdit() {
        if (currentTool == null) {
            return false;
        }
        if (currentTool instanceof VisualDrawingView) {
            VisualDrawingView drawingView = (VisualDrawingView) currentTool;
            return drawingView.canUndo();
        } else if (currentTool instanceof CropDrawingView) {
            return ((CropDrawingView) currentTool).hasChanged();
        }
        return false;
    }

    @Override
    public void onEditModeChanged(boolean enabled) {
        if (callback != null) {
            callback.onEditModeChanged(enabled);
        }
    }

    public void setListener(EditModeListener listener) {
        if (callback != listener) {
            callback = listener;
        }
    }

    /**
     * Goes through rotateTo, so it does nothing without a crop tool and re-applies the aspect
     * ratio.
     */
    public void restoreRotation() {
        rotateTo(savedRotation);
    }

    public boolean isCropActive() {
        CropDrawingView cropDrawingView = findTool(CropDrawingView.class);
        if (cropDrawingView == null) return false;
        return cropDrawingView.hasSavedCrop();
    }

    public int getCropRatio() {
        CropDrawingView cropDrawingView = findTool(CropDrawingView.class);
        if (cropDrawingView == null) return 0;
        return cropDrawingView.getAspectRatioIndex();
    }

    /**
     * Each call turns 90 degrees further: from -270 the sum is -360, which normalizeRotation
     * brings back to 0.
     */
    public void rotateLeft() {
        float toDegrees = -90f;
        rotateTo(rotation + toDegrees);
    }

    public void setCropRatio(int ratio, boolean applyNow) {
        CropDrawingView cropDrawingView = findTool(CropDrawingView.class);
        if (cropDrawingView == null) return;
        cropDrawingView.setAspectRatio(ratio, applyNow);
    }

    /**
     * Without a crop tool the rotation is ignored. The aspect ratio is applied to the crop view,
     * the rotation is stored, and applyToolRect applies it again against the new bounds.
     */
    private void rotateTo(float rotation) {
        CropDrawingView cropDrawingView = findTool(CropDrawingView.class);
        if (cropDrawingView == null) return;
        cropDrawingView.applyAspectRatio();
        this.rotation = rotation;
        normalizeRotation();
        applyToolRect(cropDrawingView, true);
    }

    private void normalizeRotation() {
        // Java's remainder keeps the dividend's sign: -450 becomes -90, and -360 becomes -0.0,
        // which equals 0.
        rotation %= -360.0f;
    }

    /**
     * Matches the exact class, so a subclass instance is never returned; the cast is unchecked but
     * holds because of that exact match.
     */
    private <T extends TransformableView> T findTool(Class<T> targetClass) {
        for (TransformableView view : toolViews) {
            if (view.getClass().equals(targetClass)) {
                return (T) view;
            }
        }
        return null;
    }
}
