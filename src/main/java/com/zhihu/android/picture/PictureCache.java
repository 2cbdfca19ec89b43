package com.zhihu.android.picture;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Images through Fresco's pipeline and its main disk cache: decoded bitmaps for sharing, and files
 * in the disk cache for saving, sharing and showing the original.
 */
public class PictureCache {

    /**
     * One outcome of a fetch: a value (a bitmap, or the path of the cached file), or, while an
     * original is still downloading, only its progress (0..1) with a null path.
     */
    public static class Result<T> {
        public final T result;
        private final float progress;

        public Result(T result, float progress) {
            this.result = result;
            this.progress = progress;
        }

        public T get() {
            return result;
        }

        public String getPath() {
            return result instanceof String ? (String) result : null;
        }

        public float getProgress() {
            return progress;
        }
    }

    /**
     * Decodes the image at url into a copy of its bitmap (the pipeline's own is released).
     */
    public static Single<Result<Bitmap>> fetchBitmap(String url) {
        return Single.create(emitter -> {
            DataSource<CloseableReference<CloseableImage>> dataSource =
                    Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(url), null);
            emitter.setCancellable(dataSource::close);
            dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> source) {
                    if (!source.isFinished()) {
                        return;
                    }
                    CloseableReference<CloseableImage> reference = source.getResult();
                    try {
                        if (reference != null && reference.get() instanceof CloseableBitmap) {
                            Bitmap bitmap = ((CloseableBitmap) reference.get()).getUnderlyingBitmap();
                            emitter.onSuccess(new Result<>(bitmap.copy(bitmap.getConfig(), false), 1f));
                        } else {
                            emitter.tryOnError(new IOException("Not a bitmap: " + url));
                        }
                    } finally {
                        CloseableReference.closeSafely(reference);
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                    emitter.tryOnError(failure(source, url));
                }
            }, CallerThreadExecutor.getInstance());
        });
    }

    /**
     * Brings the image at url into the disk cache and gives the cached file's path.
     */
    public static Single<Result<String>> download(String url) {
        return fetchOriginal(url).filter(result -> result.getPath() != null).firstOrError();
    }

    /**
     * Like download, but reports the download's progress first, as results with a null path.
     */
    public static Observable<Result<String>> fetchOriginal(String url) {
        return Observable.create(emitter -> {
            File cached = getCachedFile(url);
            if (cached != null && cached.exists() && cached.length() > 0) {
                emitter.onNext(new Result<>(cached.getAbsolutePath(), 1f));
                emitter.onComplete();
                return;
            }
            DataSource<Void> dataSource =
                    Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(url), null);
            emitter.setCancellable(dataSource::close);
            dataSource.subscribe(new BaseDataSubscriber<Void>() {
                @Override
                protected void onNewResultImpl(DataSource<Void> source) {
                    if (!source.isFinished()) {
                        return;
                    }
                    File file = getCachedFile(url);
                    // The disk cache writes in the background: wait while the image is still staged for it.
                    while (file == null && Fresco.getImagePipelineFactory().getMainBufferedDiskCache().containsSync(encodedKey(url))) {
                        SystemClock.sleep(10);
                        file = getCachedFile(url);
                    }
                    if (file == null) {
                        emitter.tryOnError(new IOException("Not in the disk cache: " + url));
                        return;
                    }
                    emitter.onNext(new Result<>(file.getAbsolutePath(), 1f));
                    emitter.onComplete();
                }

                @Override
                public void onProgressUpdate(DataSource<Void> source) {
                    if (!source.isFinished()) {
                        emitter.onNext(new Result<>(null, source.getProgress()));
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<Void> source) {
                    emitter.tryOnError(failure(source, url));
                }
            }, CallerThreadExecutor.getInstance());
        });
    }

    /**
     * The file that holds url in the main disk cache, or null when it is not cached.
     */
    public static File getCachedFile(String url) {
        if (url == null) {
            return null;
        }
        BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(encodedKey(url));
        return resource instanceof FileBinaryResource ? ((FileBinaryResource) resource).getFile() : null;
    }

    private static CacheKey encodedKey(String url) {
        return DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(Uri.parse(url)), null);
    }

    /**
     * Whether url is in the disk cache as a non-empty file.
     */
    public static boolean isCached(String url) {
        File file = getCachedFile(url);
        return file != null && file.exists() && file.length() > 0;
    }

    /**
     * Empties the memory and disk caches.
     */
    public static void clear() {
        Fresco.getImagePipeline().clearCaches();
    }

    private static Throwable failure(DataSource<?> source, String url) {
        Throwable cause = source.getFailureCause();
        return cause != null ? cause : new IOException("Failed to fetch " + url);
    }
}
