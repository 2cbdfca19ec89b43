/*
 * Lets the user crop an image whose path arrives in the launching intent, and returns the cropped
 * file's path as the activity result. On create, loadImage compresses and decodes the source on an
 * io thread, corrects its orientation and hands the bitmap to the ClipView. Tapping select asks
 * the ClipView for the clipped bitmap and writes it as a PNG into the cache directory off the main
 * thread. It then sets RESULT_OK with the path and finishes. Both subscriptions are kept in fields
 * so onDestroy can dispose them.
 */
package com.zhihu.android.picture.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zhihu.android.picture.PictureResources;
import com.zhihu.android.picture.util.ImageUriUtils;
import com.zhihu.android.picture.util.PictureImageUtils;
import com.zhihu.android.picture.util.ToastUtils;
import com.zhihu.android.picture.widget.ClipView;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

public class ImageClipActivity extends AppCompatActivity {
    private String imagePath;
    private ClipView clipView;
    private ProgressBar progressBar;

    private Disposable saveDisposable;
    private Disposable loadDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PictureResources.layout.activity_image_clip);
        clipView = findViewById(PictureResources.id.clip_view);
        progressBar = findViewById(PictureResources.id.progress_bar);
        imagePath = getIntent().getStringExtra("extras_intent_origin_image_path");
        loadImage();
    }

    public void rotate(View view) {
        clipView.rotate();
    }

    public void select(View view) {
        // A visible progress bar doubles as an in-flight flag, so taps made while a save is
        // running are ignored.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // doFinally sits after observeOn, so the progress bar is hidden on the main thread after
        // success, error or disposal.
        Single.<String>create(emitter -> saveClippedBitmap(emitter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> hideProgress())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Intent intent = new Intent();
                        // saveClippedBitmap only succeeds with a non-null path, so the extra is
                        // normally present; an empty result would still return RESULT_OK without
                        // it.
                        if (!TextUtils.isEmpty(result)) {
                            intent.putExtra("extras_result_clip_image_path", result);
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        saveDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The activity stays open after a failed save, so the user can tap select
                        // again.
                        Toast.makeText(ImageClipActivity.this, getResources().getString(PictureResources.string.clip_save_failed),
                                Toast.LENGTH_SHORT).show();
                    }

                });
    }

    /**
     * Emits exactly one terminal signal: an error if the ClipView yields no bitmap or the file
     * cannot be written, otherwise the absolute path.
     */
    private void saveClippedBitmap(SingleEmitter<String> emitter) throws Exception {
        Bitmap clippedBitmap = clipView.getClippedBitmap();
        if (clippedBitmap == null) {
            emitter.onError(new IllegalStateException("Can't clip bitmap"));
            return;
        }
        String path = saveBitmapToFile(clippedBitmap);
        if (path == null) {
            emitter.onError(new IllegalStateException("Can't save bitmap"));
        } else {
            emitter.onSuccess(path);
        }
    }

    private void hideProgress() throws Exception {
        progressBar.setVisibility(View.GONE);
    }

    private String saveBitmapToFile(Bitmap bitmap) {
        File dir = getCacheDir();
        // Naming by the current time in milliseconds gives each save its own file in the app cache
        // directory.
        File file = new File(dir, "clip_image_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect. Success is judged
            // below by whether the file exists.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (FileNotFoundException e) {
            file = null;
        } finally {
            ImageUriUtils.closeQuietly(out);
        }
        if (file != null && file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }

    public void back(View view) {
        finish();
    }

    @SuppressLint("CheckResult")
    private void loadImage() {
        // In RxJava 2 a map that returns null signals a NullPointerException. A null compressed
        // path or an undecodable file therefore ends in showLoadError, which shows a toast and
        // finishes the activity.
        loadDisposable = Observable.just(imagePath)
                .map(path -> compressImagePath(path))
                .map(path -> decodeRotatedBitmap(path))
                .filter(bitmap -> isBitmapNotNull(bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> showBitmap(bitmap),
                        e -> showLoadError(e));
    }

    /**
     * Returns the path of the first file Luban produces, or null for an empty path or an empty
     * result. ignoreBy(1024) sets the size below which Luban leaves the image uncompressed. get()
     * works synchronously, which is why this runs inside the io-scheduled stream.
     */
    private String compressImagePath(String path) throws Exception {
        if (!TextUtils.isEmpty(path)) {
            List<File> files = top.zibin.luban.Luban.with(this)
                    .load(path)
                    .ignoreBy(1024)
                    .get();
            if (files != null && files.size() > 0) {
                File resultFile = files.get(0);
                if (resultFile != null) {
                    return resultFile.getAbsolutePath();
                }
            }
        }
        return null;
    }

    /**
     * Decodes the file at full size, then reads its stored rotation from the path. For a rotation
     * of 90 the bitmap goes through rotateBitmap, while 0 keeps it as decoded; an empty path gives
     * null.
     */
    private static Bitmap decodeRotatedBitmap(String imagePath) throws Exception {
        if (!TextUtils.isEmpty(imagePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            int rotation = PictureImageUtils.getPathRotation(imagePath);
            if (rotation != 0 && bitmap != null) {
                bitmap = PictureImageUtils.rotateBitmap(rotation, bitmap);
            }
            return bitmap;
        } else {
            return null;
        }
    }

    private void showBitmap(final Bitmap bitmap) throws Exception {
        clipView.setBitmap(bitmap);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * A load failure closes the screen, since there is nothing to crop.
     */
    private void showLoadError(Throwable throwable) throws Exception {
        ToastUtils.showToast(this, getResources().getString(PictureResources.string.clip_load_failed));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The load and save subscriptions are both held here.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
        super.onDestroy();
    }

    private static boolean isBitmapNotNull(final Bitmap bitmap) throws Exception {
        return bitmap != null;
    }
}
