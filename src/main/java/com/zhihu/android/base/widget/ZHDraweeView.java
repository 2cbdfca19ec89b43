/*
 * A Fresco SimpleDraweeView that builds its own controller for each image load and takes part in
 * theme switching. The constructor reads a shape type from the theme's default style, applies
 * attributes through a TextStyleHelper, and then reads view attributes, which may set an aspect
 * ratio and show the delegate any controller already attached. loadImage stores the source,
 * display mode and postprocessor, builds a request from the source's current uri, and chooses
 * static decoding, auto-play or one-shot animation by mode. It installs the result through
 * setController, where a delegate from ServiceRegistry, or a default one, sees it first.
 * resetStyle reapplies the style and then calls the same delegate.
 */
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
import com.zhihu.android.widget.Res.AttrIds;
import com.zhihu.android.widget.Res.DefaultStyles;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ZHDraweeView extends SimpleDraweeView implements ThemeAware {

    TextStyleHelper styleHelper = null;
    /**
     * The last source handed to loadImage, even a null one; getImageSource returns it.
     */
    private ModeUriMap imageSource;
    /**
     * Read in loadImage. 1 decodes to a static BitmapDrawable, 2 turns on the builder's auto-play, 3
     * starts animations once the final image arrives. Any other value keeps the builder defaults.
     */
    private int displayMode = 0;
    /**
     * -1 means no shape, as hasShapeType checks. The value comes from the theme's default style
     * and is then replaced by an XML value if one is present.
     */
    @SuppressLint("WrongConstant")
    private int shapeType = -1;
    /**
     * Created lazily by ensureListeners and passed to the controller builder only when it is not
     * empty.
     */
    private ListenerSet listeners;
    /**
     * autoPlay and repeat are read from XML attributes and exposed through isAutoPlay and
     * isRepeat.
     */
    private boolean autoPlay = false;
    private boolean repeat = false;

    @SuppressLint("WrongConstant")
    public ZHDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode()) {
            return;
        }

        // Resolving through the theme with defStyleAttr lets a default style supply the shape; -1
        // stays when nothing supplies one.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, new int[]{DefaultStyles.shapeType}, defStyleAttr, 0);
        shapeType = a.getInt(0, -1);
        a.recycle();

        // Styling runs before readAttributes, so the delegate call at the end of readAttributes
        // comes after the helper has applied the attributes.
        getStyleHelper().applyWithStyle(attrs, defStyleAttr);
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

        // A view built without attrs keeps displayMode 0 and the shape type taken from the theme.
        if (attrs == null || context == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.draweeAttrs);
        // This becomes the mode that setImageURI passes on to loadImage.
        displayMode = a.getInt(AttrIds.displayMode, 0);
        int shape = a.getInt(AttrIds.shapeType, -1);
        // -1 from XML means the attribute is absent, so a theme shape survives. Example: the theme
        // gives 1 and XML gives nothing, so shapeType stays 1; XML gives 2, so shapeType becomes
        // 2.
        if (shape != -1) {
            shapeType = shape;
        }
        autoPlay = a.getBoolean(AttrIds.autoPlay, false);
        repeat = a.getBoolean(AttrIds.repeat, false);
        a.recycle();

        TypedArray b = context.obtainStyledAttributes(attrs, AttrIds.aspectRatioAttrs);
        float aspectRatio = b.getFloat(AttrIds.aspectRatio, 0);
        b.recycle();
        // Needs a positive ratio and a set shape. Example: a ratio of 1.5 with shapeType 0 calls
        // setAspectRatio(1.5), while 1.5 with shapeType -1, or a ratio of 0 (absent), leaves the
        // ratio unchanged.
        if (aspectRatio > 0 && hasShapeType()) {
            setAspectRatio(aspectRatio);
        }

        // Shows the delegate a controller that is already attached at this point, the same way
        // later controllers reach it through setController.
        if (getController() != null) {
            getDelegate().onSetController(this, getController());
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

    /**
     * The last postprocessor passed to loadImage; it is also set on the image request whenever a
     * uri exists.
     */
    private com.facebook.imagepipeline.request.Postprocessor postprocessor;

    public com.facebook.imagepipeline.request.Postprocessor getPostprocessor() {
        return postprocessor;
    }

    /**
     * Loads without a postprocessor.
     */
    public void loadImage(Uri uri, int displayMode, Object callerContext) {
        loadImage(uri, displayMode, (com.facebook.imagepipeline.request.Postprocessor) null, callerContext);
    }

    public void loadImage(Uri uri, int displayMode, com.facebook.imagepipeline.request.Postprocessor postprocessor, Object callerContext) {
        loadImage(ModeUriMap.ofUnified(uri), displayMode, postprocessor, callerContext);
    }

    /**
     * Source, mode and postprocessor are stored before any null check. The getters therefore reflect the
     * last call even when no image request gets attached.
     */
    public void loadImage(ModeUriMap source, int displayMode, com.facebook.imagepipeline.request.Postprocessor postprocessor, Object callerContext) {
        // setOldController hands over the current controller so Fresco can reuse it for the new
        // request.
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder draweeControllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setCallerContext(callerContext)
                .setOldController(getController());
        this.imageSource = source;
        this.displayMode = displayMode;
        this.postprocessor = postprocessor;
        // When the source or its current-mode uri is null, no image request is set, and the built
        // controller has nothing to load.
        if (source != null) {
            Uri uri = ModeUriMap.getCurrentModeUri(source);
            if (uri != null) {
                com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder
                        .newBuilderWithSource(uri);
                requestBuilder.setPostprocessor(postprocessor);
                draweeControllerBuilder.setImageRequest(requestBuilder.build());
            }
        }
        ensureListeners();
        // The shared animation listener is removed on every load, so a mode 3 listener from an
        // earlier call does not stay after the mode changes; case 3 adds it back.
        listeners.removeListener(AnimatedImageListener.getInstance());
        switch (displayMode) {
            case 1:
                draweeControllerBuilder.setCustomDrawableFactory(new BitmapDrawableFactory(getContext()));
                break;
            case 2:
                draweeControllerBuilder.setAutoPlayAnimations(true);
                break;
            case 3:
                listeners.addListeners(AnimatedImageListener.getInstance());
                break;
            default:
                break;
        }
        // For example, mode 1 with an empty set builds a controller that has no controller
        // listener at all.
        if (listeners.hasListeners()) {
            draweeControllerBuilder.setControllerListener(listeners);
        }
        // This goes through the overridden setController, so the delegate sees the controller
        // before super installs it.
        setController(draweeControllerBuilder.build());
    }

    public ModeUriMap getImageSource() {
        return imageSource;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * Looks the delegate up on every call. If the registry throws or returns null, a new default
     * delegate is created, so callers never receive null.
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
    public void setController(com.facebook.drawee.interfaces.DraweeController draweeController) {
        getDelegate().onSetController(this, draweeController);
        super.setController(draweeController);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // Sends setImageURI calls through loadImage with the view's current displayMode and no
        // postprocessor, so the XML display mode also applies here.
        loadImage(uri, displayMode, callerContext);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getStyleHelper().setExplicitValue(AttrIds.background, resid);
    }

    @Override
    public void resetStyle() {
        getStyleHelper().applyStyle();
        getStyleHelper().refresh();
        // The delegate's reset runs after the helper has applied and refreshed the style.
        getDelegate().onResetStyle(this);
    }

    public TextStyleHelper getStyleHelper() {
        if (styleHelper == null) {
            styleHelper = new TextStyleHelper(this);
        }
        return styleHelper;
    }

    /**
     * Used for mode 1. It accepts only CloseableAnimatedImage images and turns each into one static BitmapDrawable.
     */
    private static class BitmapDrawableFactory implements com.facebook.imagepipeline.drawable.DrawableFactory {

        private Context context;

        public BitmapDrawableFactory(Context context) {
            // Holds the application context rather than the view's context.
            this.context = context.getApplicationContext();
        }

        @Override
        public boolean supportsImageType(com.facebook.imagepipeline.image.CloseableImage image) {
            // Fresco tries this factory first, so other image types return false and go to its
            // default drawable handling.
            return image instanceof com.facebook.imagepipeline.image.CloseableAnimatedImage;
        }

        @Override
        public Drawable createDrawable(com.facebook.imagepipeline.image.CloseableImage image) {
            // The cast relies on Fresco calling createDrawable only for images that
            // supportsImageType accepted.
            com.facebook.imagepipeline.image.CloseableAnimatedImage closeableImage = (com.facebook.imagepipeline.image.CloseableAnimatedImage) image;
            final int width = closeableImage.getWidth();
            final int height = closeableImage.getHeight();
            com.facebook.imagepipeline.animated.base.AnimatedImageResult imageResult = closeableImage.getImageResult();
            Bitmap bitmap;
            // When frame 0 is decoded, a copy of that frame is used. Otherwise a width x height
            // ARGB_8888 bitmap is drawn. For example, 100x50 takes 100*50*4 = 20,000 bytes.
            if (imageResult.hasDecodedFrame(0)) {
                com.facebook.common.references.CloseableReference<Bitmap> frameRef = imageResult.getDecodedFrame(0);
                try {
                    // copy gives an immutable bitmap that outlives the frame reference. Closing in
                    // finally releases the reference even if copy throws.
                    bitmap = frameRef.get().copy(Bitmap.Config.ARGB_8888, false);
                } finally {
                    com.facebook.common.references.CloseableReference.closeSafely(frameRef);
                }
            } else {
                // render the preview frame into a new bitmap
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // The preview frame index comes from the decode result and is not fixed at frame
                // 0.
                final int previewFrame = imageResult.getFrameForPreview();
                imageResult.getImage().getFrame(previewFrame).renderFrame(width, height, bitmap);
            }
            // BitmapDrawable is not Animatable, so mode 1 shows a single still frame.
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    /**
     * A composite listener given to the controller builder that forwards each callback to every
     * registered listener and skips null entries. Because it is a HashSet, adding the same
     * listener twice keeps one copy, and the forwarding order is not fixed.
     */
    private static class ListenerSet implements com.facebook.drawee.controller.ControllerListener {
        private Set<com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo>> listeners = new HashSet<>();

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            // The raw interface hands imageInfo as an Object; it is cast to ImageInfo, so any
            // other type throws ClassCastException.
            notifyFinalImageSet(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo, animatable);
        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {
            // Intermediate images are routed through notifyImageSet, which calls each listener's
            // onIntermediateImageSet.
            notifyImageSet(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo);
        }

        void addListeners(com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo>... listeners) {
            this.listeners.addAll(Arrays.asList(listeners));
        }

        void removeListener(com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> listener) {
            this.listeners.remove(listener);
        }

        boolean hasListeners() {
            return !listeners.isEmpty();
        }

        @Override
        public void onSubmit(String id, Object callerContext) {
            for (com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> listener : listeners) {
                if (listener != null) {
                    listener.onSubmit(id, callerContext);
                }
            }
        }

        public void notifyFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
            for (com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> listener : listeners) {
                if (listener != null) {
                    listener.onFinalImageSet(id, imageInfo, animatable);
                }
            }
        }

        public void notifyImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo) {
            for (com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> listener : listeners) {
                if (listener != null) {
                    listener.onIntermediateImageSet(id, imageInfo);
                }
            }
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            for (com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> listener : listeners) {
                if (listener != null) {
                    listener.onFailure(id, throwable);
                }
            }
        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {
            for (com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> listener : listeners) {
                if (listener != null) {
                    listener.onIntermediateImageFailed(id, throwable);
                }
            }
        }

        @Override
        public void onRelease(String id) {
            for (com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> listener : listeners) {
                if (listener != null) {
                    listener.onRelease(id);
                }
            }
        }
    }

    /**
     * A stateless shared listener used by display mode 3. It starts an AnimatedDrawable2 when the
     * final image arrives, and every other callback does nothing.
     */
    private static class AnimatedImageListener implements com.facebook.drawee.controller.ControllerListener {

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            startAnimation(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo, animatable);
        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {
            onImageSet(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo);
        }

        private static AnimatedImageListener getInstance() {
            // The nested Holder class is initialized by the JVM on the first getInstance call, so
            // the single instance is created lazily and exactly once.
            return AnimatedImageListener.Holder.INSTANCE;
        }

        /**
         * Starts the animation if the animatable is an animated drawable.
         *
         * @param id             The string id which is passed to {@link com.facebook.drawee.controller.ControllerListener}
         * @param finalImageInfo The final image info
         * @param animatable     The animatable object
         */
        public void startAnimation(String id, com.facebook.imagepipeline.image.ImageInfo finalImageInfo, Animatable animatable) {
            // Only AnimatedDrawable2 drawables are started. The attached listener stops the drawable when it
            // repeats. A new listener is attached on each final image.
            if (animatable != null) {
                if (animatable instanceof com.facebook.fresco.animation.drawable.AnimatedDrawable2) {
                    com.facebook.fresco.animation.drawable.AnimatedDrawable2 animation =
                            (com.facebook.fresco.animation.drawable.AnimatedDrawable2) animatable;
                    // Stopping on the first repeat means an animated image plays through once and
                    // then halts.
                    animation.setAnimationListener(new com.facebook.fresco.animation.drawable.AnimationListener() {
                        @Override
                        public void onAnimationRepeat(com.facebook.fresco.animation.drawable.AnimatedDrawable2 drawable) {
                            drawable.stop();
                        }

                        @Override
                        public void onAnimationStart(com.facebook.fresco.animation.drawable.AnimatedDrawable2 drawable) {

                        }

                        @Override
                        public void onAnimationFrame(com.facebook.fresco.animation.drawable.AnimatedDrawable2 drawable, int frameNumber) {

                        }

                        @Override
                        public void onAnimationStop(com.facebook.fresco.animation.drawable.AnimatedDrawable2 drawable) {

                        }

                        @Override
                        public void onAnimationReset(com.facebook.fresco.animation.drawable.AnimatedDrawable2 drawable) {

                        }
                    });
                    // Started after the listener is set, so the first repeat already reaches it.
                    animation.start();
                }
            }
        }

        @Override
        public void onRelease(String id) {

        }

        public void onImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo) {

        }

        @Override
        public void onSubmit(String id, Object callerContext) {

        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {

        }

        @Override
        public void onFailure(String id, Throwable throwable) {

        }

        private static class Holder {
            private static final AnimatedImageListener INSTANCE = new AnimatedImageListener();
        }
    }

    /**
     * Created once per view and reused by every later loadImage, so the set keeps its contents
     * from one load to the next.
     */
    private void ensureListeners() {
        if (listeners == null) {
            listeners = new ListenerSet();
        }
    }
}
