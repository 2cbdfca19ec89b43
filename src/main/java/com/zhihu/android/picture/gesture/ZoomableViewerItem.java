/*
 * Shows one image page in a zoomable, elastically draggable view. load() picks the source: a
 * resolved local file, or the cached or downloaded raw original for non-static images. For static
 * images it tries the cached raw original, then cached primary and secondary URLs from a
 * ViewerUrlStrategy, then a download. Each file reaches the view through displayFile, which first
 * records the current picture's on-screen bounds and focus. onImageLoaded uses these to place the
 * new picture where the old one was, then posts hideSnapshot. Drags are forwarded to the viewer
 * callback, and release() disposes a pending download and recycles the view.
 */
package com.zhihu.android.picture.gesture;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zhihu.android.app.ui.widget.adapter.ImageViewerAdapter;
import com.zhihu.android.base.util.ScreenUtils;
import com.zhihu.android.module.ServiceRegistry;
import com.zhihu.android.picture.DefaultViewerUrlStrategy;
import com.zhihu.android.picture.PictureCache;
import com.zhihu.android.picture.PictureResources;
import com.zhihu.android.picture.ViewerUrlStrategy;
import com.zhihu.android.picture.url.RawUrlResolver;
import com.zhihu.android.picture.util.Logger;
import com.zhihu.android.picture.util.PictureImageUtils;
import com.zhihu.android.picture.util.PictureUrlUtils;
import com.zhihu.android.picture.util.ToastUtils;
import com.zhihu.android.picture.viewer.ImageViewerItem;
import com.zhihu.android.picture.widget.ElasticDragView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.CancellationException;

public class ZoomableViewerItem extends BaseViewerItem implements SubsamplingScaleImageView.OnImageEventListener, ElasticDragView.DragListener {

    private ElasticDragView zoomView;
    private boolean loaded;
    /**
     * Set by displayFile from the picture being replaced and read in onImageLoaded. Once recorded,
     * these stay set.
     */
    private PointF focusRatio;
    private RectF imageBounds;
    /**
     * Scratch points reused by displayFile.
     */
    private PointF tempPoint = new PointF();
    private PointF imageCorner = new PointF();
    /**
     * Subscription of the current download, disposed by release().
     */
    private Disposable loadDisposable;
    private Runnable refreshRunnable = this::onLayoutReady;
    /**
     * URL of the file last passed to setImage; onImageLoaded and onImageLoadError report this URL.
     */
    private String pendingUrl;

    public ZoomableViewerItem(Context context, ImageViewerAdapter.ImageItem item, ImageViewerItem callback) {
        super(context, item, callback);
        zoomView = new ElasticDragView(context);
        zoomView.setMaxOffset(ScreenUtils.dpToPixel(context, 48.0F));
        zoomView.setResistance(0.382f);
        // Single taps reach the view as clicks.
        zoomView.setOnClickListener(v -> notifyTap(v, 0f, 0f));
        zoomView.setOnImageEventListener(this);
        // The view receives the long-press detector created by the base class.
        zoomView.setGestureDetector(longPressDetector);
        zoomView.addListener(this);
    }

    @Override
    public void onDrag(float threshold, float offset) {
        if (callback.getCallback() != null) {
            callback.getCallback().onDrag(threshold, offset);
        }
    }

    @Override
    public void onRelease(boolean down) {
        if (callback.getCallback() != null) {
            callback.getCallback().onReset();
        }
        // onReset is sent before the view fades and slides out by its own height in the release
        // direction.
        zoomView.animate()
                .alpha(0)
                .translationY(down ? zoomView.getHeight() : -zoomView.getHeight())
                .setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setInterpolator(new AccelerateInterpolator())
                .setListener(null)
                .start();
    }

    private void onLayoutReady() {
        callback.hideSnapshot();
    }

    @Override
    public void onImageLoaded() {
        //加载成功
        loaded = true;
        ElasticDragView view = this.zoomView;
        if (view != null) {
            float sw = view.getSWidth();
            float sh = view.getSHeight();
            //图片缩放回原标位置
            if (imageBounds != null) {
                if (view.getAppliedOrientation() % 180 != 0) {
                    //内容旋转了90度或者270度,宽高互相调换
                    float swap = sw;
                    sw = sh;
                    sh = swap;
                }
                // The scale makes the new picture as wide on screen as the old one was: old bounds
                // 1000 px wide and a new source 2000 px wide give 0.5. The focus ratio maps to the
                // same relative point, so (0.5, 0.25) on a 2000x3000 source centers at (1000,
                // 750).
                float scale = imageBounds.width() / sw;
                float fx = focusRatio.x * sw;
                float fy = focusRatio.y * sh;

                view.setScaleAndCenter(scale, new PointF(fx, fy));
            } else if (sw / sh <= 0.33333334F) {
                //长图按宽度铺满,从顶部开始显示
                float width = view.getWidth();
                // A source at most a third as wide as tall, such as 1000x3000, counts as a long
                // image. With a 1080 px wide view the scale is 1.08 and the center passed is (540,
                // 0). That scale becomes the minimum, so the picture can't be zoomed out below it.
                float scale = width / sw;
                view.setScaleAndCenter(scale, new PointF(width / 2.0F, 0.0F));
                view.setMinScale(scale);
            }
            // Posting defers hideSnapshot to a later main-thread message, after the scale and
            // center set above.
            view.post(refreshRunnable);
        }
        if (callback != null && pendingUrl != null) {
            callback.onSuccess(pendingUrl, false);
        }
    }

    @Override
    public void onImageLoadError(Exception e) {
        callback.hideSnapshot();
        // Hands the item URL to any app that views images. If startActivity throws, for example
        // when no app matches, the other toast is shown instead.
        if (context != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(item.getUrl()), "image/*");
                context.startActivity(intent);
                ToastUtils.showToast(context, PictureResources.string.opened_in_other_app);
            } catch (Exception ex) {
                ToastUtils.showToast(context, PictureResources.string.no_app_to_open);
            }
        }
        // pendingUrl is null when no file has been displayed yet, as when load() fails to resolve
        // a local path first, so no onError is sent in that case.
        if (callback != null && pendingUrl != null) {
            callback.onError(pendingUrl, false);
        }
    }

    /**
     * The remaining image events are ignored.
     */
    @Override
    public void onReady() {
    }

    @Override
    public void onPreviewLoadError(Exception e) {
    }

    @Override
    public void onPreviewReleased() {
    }

    @Override
    public void onTileLoadError(Exception e) {
    }

    /**
     * The coordinates are not used; only onRetry is forwarded.
     */
    public void notifyRetry(View v, float x, float y) {
        if (callback.getCallback() != null) {
            callback.getCallback().onRetry();
        }
    }

    public void notifyTap(View v, float x, float y) {
        if (callback.getCallback() != null) {
            callback.getCallback().onTap();
        }
    }

    @Override
    public View getView() {
        return zoomView;
    }

    @Override
    public void load() {
        String url = item.getUrl();
        // Local items need an attached callback and a non-empty URL, and they go to displayFile
        // directly rather than through loadFile.
        if (item.isLocal) {
            if (callback == null || !callback.isAttached() || TextUtils.isEmpty(url)) {
                return;
            }
            String actualPath = PictureImageUtils.getRealPath(context, Uri.parse(url));
            // A path that can't be resolved goes through the same handling as a decode failure.
            if (TextUtils.isEmpty(actualPath)) {
                Exception e = new IllegalArgumentException("Can't get the actual path of url: " + url);
                onImageLoadError(e);
                return;
            }
            displayFile(url, new File(actualPath));
        } else {
            // 获取原始图片蓝图构建者对象
            PictureUrlUtils.PictureUrlBuilder builder = item.getUrlInfo();
            // Images that aren't static always use the raw original, cached or downloaded, and are
            // marked user-visible right away.
            boolean isGifType = !builder.isStaticImage();
            if (isGifType) {
                //直接加载原始图片
                String rawOriginalUrl = RawUrlResolver.resolve(builder);
                File cachedFile = PictureCache.getCachedFile(rawOriginalUrl);
                if (cachedFile != null) {
                    loadFile(rawOriginalUrl, cachedFile, true);
                } else {
                    fetchAndShow(rawOriginalUrl);
                }
                callback.setUserVisible(true);
                return;
            }
            //获取加载策略
            ViewerUrlStrategy viewerUrlStrategy = ServiceRegistry.getInstance(ViewerUrlStrategy.class);
            if (viewerUrlStrategy == null) {
                viewerUrlStrategy = DefaultViewerUrlStrategy.INSTANCE;
            }
            String cachedUrlToLoad;
            boolean isCached = false;
            //获取原始图片url
            String rawOriginalImageUrl = RawUrlResolver.resolve(builder);
            // Lookup order: cached raw original, cached primary URL, cached secondary URL, then a
            // download of the primary URL. An empty result moves on to the next step.
            if (PictureCache.isCached(rawOriginalImageUrl)) {
                // 如果有原始图片缓存，直接读取
                Logger.log("StaticImageViewerItem", "found raw cached url: " + rawOriginalImageUrl);
                cachedUrlToLoad = rawOriginalImageUrl;
                isCached = true;
            } else {
                //缓存不存在
                cachedUrlToLoad = viewerUrlStrategy.getCachedPrimaryUrlToLoad(builder);
                Logger.log("StaticImageViewerItem", "raw not cached, getting primary cached url: " + cachedUrlToLoad);
            }
            if (TextUtils.isEmpty(cachedUrlToLoad)) {
                //获取次级缓存
                cachedUrlToLoad = viewerUrlStrategy.getCachedSecondaryUrlToLoad(builder);
                Logger.log("StaticImageViewerItem", "raw and primary not cached, getting secondary cached url: " + cachedUrlToLoad);
            }
            if (!TextUtils.isEmpty(cachedUrlToLoad)){
                Logger.log("StaticImageViewerItem", "load cached url: " + cachedUrlToLoad);
                loadFile(cachedUrlToLoad, PictureCache.getCachedFile(cachedUrlToLoad), true);
            }else {
                //加载新图片
                String raw = viewerUrlStrategy.getPrimaryUrlToLoad(builder);
                Logger.log("StaticImageViewerItem", "load new url: " + raw);
                fetchAndShow(raw);
            }
            // Only a cached raw original passes true here; cached primary or secondary copies and
            // downloads pass false.
            callback.setUserVisible(isCached);
        }
    }

    private void displayFile(String url, File file) {
        if (!hasView()) {
            return;
        }
        // A missing or empty file returns with no callback, leaving pendingUrl and the current
        // picture unchanged.
        if (file == null || !file.exists() || file.length() <= 0) {
            return;
        }
        pendingUrl = url;
        //在替换前记录旧图的过渡数据
        PointF fp = zoomView.sourceToViewCoord(0.0F, 0.0F, tempPoint);
        if (fp != null) {
            float scale = zoomView.getScale();
            //the width of image without transform
            float sw = zoomView.getSWidth();
            //the height of image without transform
            float sh = zoomView.getSHeight();
            if (zoomView.getAppliedOrientation() % 180 != 0) {
                //内容旋转了90度或者270度,宽高互相调换
                float swap = sw;
                sw = sh;
                sh = swap;
            }
            PointF pointF = zoomView.getCenter();
            if (pointF != null) {
                float fx = pointF.x / sw;
                float fy = pointF.y / sh;
                focusRatio = new PointF(fx, fy);
                // Example: a 1000x2000 source at scale 1.5 with its corner at (-100, 50) gives
                // bounds (-100, 50)-(1400, 3050), and a center of (500, 1000) gives a focus ratio
                // of (0.5, 0.5).
                imageCorner.set(fp.x + sw * scale, fp.y + sh * scale);

                imageBounds = new RectF(fp.x, fp.y, imageCorner.x, imageCorner.y);
            }
        }
        zoomView.setImage(ImageSource.uri(Uri.fromFile(file)));
    }

    private void loadFile(final String url, final File file, final boolean retry) {
        if (!hasView()) {
            return;
        }
        // Every caller passes retry as true. Display is then deferred to a later main-thread
        // message whenever captureBitmap() returns true, and happens at once otherwise.
        if (retry && callback.captureBitmap()) {
            zoomView.post(() -> displayFileDeferred(url, file));
        } else {
            displayFile(url, file);
        }
    }

    private void displayFileDeferred(String url, File file) {
        displayFile(url, file);
    }

    private void fetchAndShow(final String url) {
        // Results are delivered on the main thread, and the subscription is kept so release() can
        // dispose it.
        PictureCache.download(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PictureCache.Result<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        loadDisposable = disposable;
                    }

                    private void loadFromPath(final String url, final String path) {
                        loadFile(url, new File(path), true);
                    }

                    @Override
                    public void onSuccess(PictureCache.Result<String> result) {
                        if (!callback.isAttached()) {
                            //如果viewer被关闭了,可能不再需要显示加载结果,所以忽略回调
                            return;
                        }
                        // Only a result with a non-empty path and progress of exactly 1 is shown.
                        // Anything else goes through onError with an IllegalStateException.
                        if (result == null||TextUtils.isEmpty(result.getPath())||result.getProgress()!=1){
                            onError(new IllegalStateException());
                            return;
                        }
                        if (result.getProgress() == 1f) {
                            final String localPath = result.getPath();
                            // The file is shown on a later view message via loadFile, which may
                            // defer it once more.
                            zoomView.post(() -> loadFromPath(url, localPath));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Cancellation is silent. Any other failure reports the URL with false and
                        // shows a toast.
                        if (!(e instanceof CancellationException)) {
                            callback.onError(url, false);
                            ToastUtils.showToast(context, PictureResources.string.load_image_failed);
                        }
                    }
                });
    }


    @Override
    public boolean isReady() {
        // loaded is never cleared, so after release() it is the missing view that makes this
        // false.
        return hasView() && loaded;
    }

    @Override
    public void release() {
        // Disposing first keeps a pending download from reaching its callbacks once the view is
        // gone.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            Logger.log("StaticImageViewerItem", "about to dispose");
            loadDisposable.dispose();
            loadDisposable = null;
        }
        zoomView.resetScaleAndCenter();
        zoomView.recycle();
        // With zoomView null, hasView() turns later loadFile and displayFile calls into no-ops.
        zoomView = null;
        super.release();
    }

    private boolean hasView() {
        return zoomView != null;
    }
}
