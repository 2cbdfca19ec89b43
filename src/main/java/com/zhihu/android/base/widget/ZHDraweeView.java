package com.zhihu.android.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zhihu.android.base.drawee.ZHDraweeDefaultDelegate;
import com.zhihu.android.base.drawee.ZHDraweeDelegate;
import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.module.ServiceRegistry;
import com.zhihu.android.widget.WidgetResources.AttrIds;
import com.zhihu.android.widget.WidgetResources.DefaultStyles;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Fresco drawee view. It reads shapeType, displayMode, autoPlay and repeat from attributes and
 * builds a new controller on each load, shaped by displayMode. A ZHDraweeDelegate sees every
 * controller that is set and every style reset.
 */
public class ZHDraweeView extends SimpleDraweeView implements ThemeAware {

    TextStyleHelper styleHelper = null;
    private ModeUriMap imageSource;
    /**
     * Read in loadImage. 1 decodes to a static BitmapDrawable, 2 calls the builder's a(true), 3
     * starts animations once the final image arrives. Any other value keeps the builder defaults.
     */
    private int displayMode = 0;
    /**
     * -1 means no shape. hasShapeType tests against it.
     */
    @SuppressLint("WrongConstant")
    private int shapeType = -1;
    private ListenerSet listeners;
    private boolean autoPlay = false;
    private boolean repeat = false;

    @SuppressLint("WrongConstant")
    public ZHDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode()) {
            return;
        }

        // The shapeType from the default style is read first. A shapeType set in the layout
        // replaces it in readAttributes.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, new int[]{DefaultStyles.shapeType}, defStyleAttr, 0);
        shapeType = a.getInt(0, -1);
        a.recycle();

        getStyleHelper().applyAttributes(attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public ZHDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the displayMode, shapeType, autoPlay, repeat and aspectRatio attributes.
     */
    @SuppressLint({"CustomViewStyleable","WrongConstant"})
    private void readAttributes(Context context, AttributeSet attrs) {

        // A view built in code with null attrs keeps mode 0, autoPlay and repeat false, and no
        // aspect ratio.
        if (attrs == null || context == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.draweeAttrs);
        displayMode = a.getInt(AttrIds.displayMode, 0);
        // -1 means the layout does not set it, so the value from the default style is kept.
        int shape = a.getInt(AttrIds.shapeType, -1);
        if (shape != -1) {
            shapeType = shape;
        }
        autoPlay = a.getBoolean(AttrIds.autoPlay, false);
        repeat = a.getBoolean(AttrIds.repeat, false);
        a.recycle();

        TypedArray b = context.obtainStyledAttributes(attrs, AttrIds.aspectRatioAttrs);
        float aspectRatio = b.getFloat(AttrIds.aspectRatio, 0);
        b.recycle();
        // The ratio is applied only when a shape is set. A ratio of 0 (absent) or below is
        // ignored.
        if (aspectRatio > 0 && hasShapeType()) {
            a(aspectRatio);
        }

        if (c() != null) {
            getDelegate().onSetController(this, c());
        }
    }

    @SuppressLint("WrongConstant")
    public boolean hasShapeType() {
        return shapeType != -1;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    private com.facebook.imagepipeline.n.c_2 requestOptions;

    public com.facebook.imagepipeline.n.c_2 getRequestOptions() {
        return requestOptions;
    }

    /**
     * Loads without request options.
     */
    public void loadImage(Uri uri, int displayMode, Object callerContext) {
        loadImage(uri, displayMode, (com.facebook.imagepipeline.n.c_2) null, callerContext);
    }

    public void loadImage(Uri uri, int displayMode, com.facebook.imagepipeline.n.c_2 requestOptions, Object callerContext) {
        loadImage(ModeUriMap.ofUnified(uri), displayMode, requestOptions, callerContext);
    }

    /**
     * Source, mode and options are stored before any null check. The getters therefore reflect the
     * last call even when no image request gets attached.
     */
    public void loadImage(ModeUriMap source, int displayMode, com.facebook.imagepipeline.n.c_2 requestOptions, Object callerContext) {
        com.facebook.drawee.a.a.e_2 draweeControllerBuilder = com.facebook.drawee.a.a.c_2.a()
                .a(callerContext)
                .b(c());
        this.imageSource = source;
        this.displayMode = displayMode;
        this.requestOptions = requestOptions;
        if (source != null) {
            // A null source, or no uri for the current mode, leaves the controller without an
            // image request.
            Uri uri = ModeUriMap.getCurrentModeUri(source);
            if (uri != null) {
                com.facebook.imagepipeline.n.b_2 requestBuilder = com.facebook.imagepipeline.n.b_2
                        .a(uri);
                requestBuilder.a(requestOptions);
                draweeControllerBuilder.b(requestBuilder.o());
            }
        }
        ensureListeners();
        // The shared listener is removed on every load and added back only for mode 3, so it never
        // outlives a mode change. The ListenerSet itself is reused across loads.
        listeners.removeListener(AnimatedImageListener.getInstance());
        switch (displayMode) {
            case 1:
                draweeControllerBuilder.a(new BitmapDrawableFactory(getContext()));
                break;
            case 2:
                draweeControllerBuilder.a(true);
                break;
            case 3:
                listeners.addListeners(AnimatedImageListener.getInstance());
                break;
            default:
                break;
        }
        // The set is attached only while it holds at least one listener.
        if (listeners.hasListeners()) {
            draweeControllerBuilder.a(listeners);
        }
        // This goes through the overridden a(controller), so the delegate sees the controller
        // before super installs it.
        a(draweeControllerBuilder.i());
    }

    public ModeUriMap getImageSource() {
        return imageSource;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * Looked up on every call. An exception from the registry, or a null result, falls back to a
     * new default delegate, so this never returns null.
     */
    private ZHDraweeDelegate getDelegate() {
        ZHDraweeDelegate delegate = null;
        try {
            delegate = ServiceRegistry.getInstance(ZHDraweeDelegate.class);
        } catch (Exception e) {
        }
        if (delegate == null) {
            delegate = new ZHDraweeDefaultDelegate();
        }
        return delegate;
    }

    @Override
    public void a(com.facebook.drawee.h.a_2 draweeController) {
        getDelegate().onSetController(this, draweeController);
        super.a(draweeController);
    }

    @Override
    public void a(Uri uri, Object callerContext) {
        // Reuses the current displayMode, whether it came from attributes or from the previous
        // loadImage.
        loadImage(uri, displayMode, callerContext);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getStyleHelper().setAttrValue(AttrIds.background, resid);
    }

    @Override
    public void resetStyle() {
        getStyleHelper().applyStyle2();
        getStyleHelper().refresh();
        getDelegate().onResetStyle(this);
    }

    public TextStyleHelper getStyleHelper() {
        if (styleHelper == null) {
            styleHelper = new TextStyleHelper(this);
        }
        return styleHelper;
    }

    /**
     * Used for mode 1. It accepts only j.a_2 images and turns each into one static BitmapDrawable.
     */
    private static class BitmapDrawableFactory implements com.facebook.imagepipeline.i.a_2 {

        private Context context;

        public BitmapDrawableFactory(Context context) {
            // Holds the application context rather than the view's.
            this.context = context.getApplicationContext();
        }

        @Override
        public boolean a(com.facebook.imagepipeline.j.c_2 imageInfo) {
            return imageInfo instanceof com.facebook.imagepipeline.j.a_2;
        }

        @Override
        public Drawable b(com.facebook.imagepipeline.j.c_2 imageInfo) {
            com.facebook.imagepipeline.j.a_2 closeableImage = (com.facebook.imagepipeline.j.a_2) imageInfo;
            final int width = closeableImage.a();
            final int height = closeableImage.b();
            com.facebook.imagepipeline.a.a.e_2 imageResult = closeableImage.f();
            Bitmap bitmap;
            // When b(0) is true, the object at index 0 is used as is. Otherwise a width x height
            // ARGB_8888 bitmap is drawn. For example, 100x50 takes 100*50*4 = 20,000 bytes.
            if (imageResult.b(0)) {
                bitmap = (Bitmap) imageResult.a(0).a();
            } else {
                // render the preview frame into a new bitmap
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                final int previewFrame = imageResult.b();
                imageResult.a().c(previewFrame).a(width, height, bitmap);
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    /**
     * Passes every controller callback on to its listeners. Being a HashSet, a listener added
     * twice is held once and call order is not defined. Null entries are skipped on dispatch.
     */
    private static class ListenerSet implements com.facebook.drawee.c.d_2 {
        private Set<com.facebook.drawee.c.d_2<com.facebook.imagepipeline.j.f_2>> listeners = new HashSet<>();

        @Override
        public void a(String id, Object imageInfo, Animatable animatable) {
            notifyFinalImageSet(id, (com.facebook.imagepipeline.j.f_2) imageInfo, animatable);
        }

        @Override
        public void b(String id, Object imageInfo) {
            notifyImageSet(id, (com.facebook.imagepipeline.j.f_2) imageInfo);
        }

        void addListeners(com.facebook.drawee.c.d_2<com.facebook.imagepipeline.j.f_2>... listeners) {
            this.listeners.addAll(Arrays.asList(listeners));
        }

        void removeListener(com.facebook.drawee.c.d_2<com.facebook.imagepipeline.j.f_2> listener) {
            this.listeners.remove(listener);
        }

        boolean hasListeners() {
            return !listeners.isEmpty();
        }

        @Override
        public void a(String id, Object callerContext) {
            for (com.facebook.drawee.c.d_2<com.facebook.imagepipeline.j.f_2> listener : listeners) {
                if (listener != null) {
                    listener.a(id, callerContext);
                }
            }
        }

        public void notifyFinalImageSet(String id, com.facebook.imagepipeline.j.f_2 imageInfo, Animatable animatable) {
            for (com.facebook.drawee.c.d_2<com.facebook.imagepipeline.j.f_2> listener : listeners) {
                if (listener != null) {
                    listener.a(id, imageInfo, animatable);
                }
            }
        }

        public void notifyImageSet(String id, com.facebook.imagepipeline.j.f_2 imageInfo) {
            for (com.facebook.drawee.c.d_2<com.facebook.imagepipeline.j.f_2> listener : listeners) {
                if (listener != null) {
                    listener.b(id, imageInfo);
                }
            }
        }

        @Override
        public void b(String id, Throwable throwable) {
            for (com.facebook.drawee.c.d_2<com.facebook.imagepipeline.j.f_2> listener : listeners) {
                if (listener != null) {
                    listener.b(id, throwable);
                }
            }
        }

        @Override
        public void a(String id, Throwable throwable) {
            for (com.facebook.drawee.c.d_2<com.facebook.imagepipeline.j.f_2> listener : listeners) {
                if (listener != null) {
                    listener.a(id, throwable);
                }
            }
        }

        @Override
        public void a(String id) {
            for (com.facebook.drawee.c.d_2<com.facebook.imagepipeline.j.f_2> listener : listeners) {
                if (listener != null) {
                    listener.a(id);
                }
            }
        }
    }

    /**
     * Stateless singleton. Identity equality is what lets ListenerSet remove it on a later load.
     */
    private static class AnimatedImageListener implements com.facebook.drawee.c.d_2 {

        @Override
        public void a(String id, Object imageInfo, Animatable animatable) {
            startAnimation(id, (com.facebook.imagepipeline.j.f_2) imageInfo, animatable);
        }

        @Override
        public void b(String id, Object imageInfo) {
            onImageSet(id, (com.facebook.imagepipeline.j.f_2) imageInfo);
        }

        private static AnimatedImageListener getInstance() {
            return AnimatedImageListener.Holder.INSTANCE;
        }

        /**
         * Starts the animation if the animatable is an animated drawable.
         *
         * @param id             The string id which is passed to {@link com.facebook.drawee.c.d_2}
         * @param finalImageInfo The final image info
         * @param animatable     The animatable object
         */
        public void startAnimation(String id, com.facebook.imagepipeline.j.f_2 finalImageInfo, Animatable animatable) {
            // Only c.a_2 drawables are started. The attached listener stops the drawable when its
            // c callback fires. A new listener is attached on each final image.
            if (animatable != null) {
                if (animatable instanceof com.facebook.fresco.animation.c.a_2) {
                    com.facebook.fresco.animation.c.a_2 animation =
                            (com.facebook.fresco.animation.c.a_2) animatable;
                    animation.a(new com.facebook.fresco.animation.c.b_2() {
                        @Override
                        public void c(com.facebook.fresco.animation.c.a_2 drawable) {
                            drawable.stop();
                        }

                        @Override
                        public void a(com.facebook.fresco.animation.c.a_2 drawable) {

                        }

                        @Override
                        public void a(com.facebook.fresco.animation.c.a_2 drawable, int frameNumber) {

                        }

                        @Override
                        public void b(com.facebook.fresco.animation.c.a_2 drawable) {

                        }
                    });
                    animation.start();
                }
            }
        }

        @Override
        public void a(String id) {

        }

        public void onImageSet(String id, com.facebook.imagepipeline.j.f_2 imageInfo) {

        }

        @Override
        public void a(String id, Object callerContext) {

        }

        @Override
        public void a(String id, Throwable throwable) {

        }

        @Override
        public void b(String id, Throwable throwable) {

        }

        /**
         * Holder idiom: the instance is created on the first getInstance call, and class
         * initialisation makes that thread-safe.
         */
        private static class Holder {
            private static final AnimatedImageListener INSTANCE = new AnimatedImageListener();
        }
    }

    /**
     * Created once and kept for the life of the view.
     */
    private void ensureListeners() {
        if (listeners == null) {
            listeners = new ListenerSet();
        }
    }
}
