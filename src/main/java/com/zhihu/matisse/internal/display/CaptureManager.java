/*
 * Launches the camera app with an output file it creates, and keeps that file's path and content
 * uri so the caller can read them once the capture result comes back. setCaptureStrategy must run
 * before dispatchCaptureIntent, since the strategy chooses both the folder and the FileProvider
 * authority.
 */
package com.zhihu.matisse.internal.display;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo with the camera app into a new file shared through the strategy's FileProvider.
 */
public class CaptureManager {
    private final Activity activity;
    private CaptureStrategy captureStrategy;
    /**
     * Set only by the latest dispatch that got as far as starting the camera; null until then.
     */
    private Uri currentPhotoUri;
    private String currentPhotoPath;

    public CaptureManager(Activity activity) {
        this.activity = activity;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
    }

    /**
     * Does nothing when no camera app can take the picture or the file cannot be made.
     */
    public void dispatchCaptureIntent(Activity host, int requestCode) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Checks for a camera app before making a file, so no empty file is left behind when there
        // is none.
        if (captureIntent.resolveActivity(host.getPackageManager()) == null) {
            return;
        }
        File photoFile;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        currentPhotoPath = photoFile.getAbsolutePath();
        // The uri comes from the activity's FileProvider while the intent is started from host;
        // the grant flags let the camera app write the photo through it.
        currentPhotoUri = FileProvider.getUriForFile(activity, captureStrategy.authority, photoFile);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        host.startActivityForResult(captureIntent, requestCode);
    }

    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // isPublic picks the shared pictures folder or the app's own one; the latter can be null,
        // and createTempFile then uses the system temp directory.
        File storageDir = captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir != null && !storageDir.exists()) {
            storageDir.mkdirs();
        }
        // The name is JPEG_ plus a yyyyMMdd_HHmmss stamp; createTempFile adds a unique part, so
        // two captures in the same second still get different files.
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }

    public Uri getCurrentPhotoUri() {
        return currentPhotoUri;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
