/*
 * Shows a web page in a WebView as a preview of a long share image, then captures it into a bitmap
 * that is saved to storage or shared to a chosen channel. onCreate reads the sharable and share
 * type from the arguments and derives the render URL. onViewCreated builds the WebView and the
 * channel grid and starts loading. PreviewWebViewClient switches between the loading and error
 * views and sets pageReady half a second after the page finishes. Channel taps and the throttled
 * close-icon click both wait on pageReady, request storage permission and capture the page;
 * ImageShareDispatcher writes the file on the io scheduler, and savedFile caches it so later
 * shares skip the write.
 */
package com.zhihu.android.library.sharecore.preview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import com.jakewharton.rxbinding2.view.RxView;
import com.zhihu.android.app.ui.fragment.SystemBarFragment;
import com.zhihu.android.app.ui.fragment.annotation.HostActivity2;
import com.zhihu.android.app.ui.widget.FixRefreshLayout;
import com.zhihu.android.app.ui.widget.SystemBar;
import com.zhihu.android.app.util.SoftInputUtils;
import com.zhihu.android.app.util.SnackbarUtils;
import com.zhihu.android.app.util.ToastUtils;
import com.zhihu.android.app.util.WeChatShareUtils;
import com.zhihu.android.app.util.WeiboShareUtils;
import com.zhihu.android.app.util.ZHIntent;
import com.zhihu.android.base.widget.ZHLinearLayout;
import com.zhihu.android.base.widget.ZHRecyclerView;
import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.android.data.analytics.ElementActionBuilder;
import com.zhihu.android.library.sharecore.AbsSharable;
import com.zhihu.android.library.sharecore.ShareEventListener;
import com.zhihu.android.library.sharecore.activity.WebRenderShareActivity;
import com.zhihu.android.library.sharecore.adapter.ShareItemAdapter2;
import com.zhihu.android.library.sharecore.imageshare.ImageShare;
import com.zhihu.android.library.sharecore.imageshare.base.ImageShareDispatcher;
import com.zhihu.android.library.sharecore.imageshare.impl.DefaultImageShareProvider;
import com.zhihu.android.library.sharecore.share.SaveImageTarget;
import com.zhihu.android.library.sharecore.share.ShareTarget;
import com.zhihu.android.library.sharecore.share.WeiboTarget;
import com.zhihu.android.library.sharecore.util2.ShareHelper;
import com.zhihu.android.library.sharecore.widget.EmptyRetryLayout;
import com.zhihu.android.module.ServiceRegistry;
import com.zhihu.android.sharing.resources.R;
import com.zhihu.za.proto.Action;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Implements three callbacks: channel clicks from the share adapter, inserted-image results from
 * the dispatcher, and retry taps from the error layout.
 */
@HostActivity2(activity = WebRenderShareActivity.class)
public class ImagePreviewFragment extends SystemBarFragment implements ShareItemAdapter2.OnItemClickListener, ImageShare.ImageShareCallback, EmptyRetryLayout.RetryListener {
    private AbsSharable sharable;
    /**
     * Read from the arguments: 1 shows the WeChat-friend indicator, 2 shows the timeline indicator
     * and picks the other page id; stays 0 when there are no arguments.
     */
    private int shareType;
    private FixRefreshLayout refreshLayout;
    private Dialog progressDialog;
    private WebView webView;
    private EmptyRetryLayout retryLayout;
    private ImageView previewImage;
    /**
     * Set by the first successful save; saveAndShare shares this file directly instead of
     * capturing and writing again.
     */
    private File savedFile;
    private ShareEventListener shareEventListener;
    private String renderUrl;
    /**
     * False until 500 ms after onPageFinished and reset on a request error; every share entry
     * point returns early while it is false.
     */
    private boolean pageReady;
    /**
     * Bound in onCreate and unbound in onDestroy; it supplies the channel list and performs the
     * bitmap save and gallery insert.
     */
    private ImageShareDispatcher imageShareDispatcher;

    @Override
    protected String getPageShowName() {
        return "image_previewer";
    }

    public static ZHIntent newInstance(AbsSharable absSharable) {
        // Defaults the share type to 1, which shows the WeChat-friend indicator.
        return newInstance(absSharable, 1);
    }

    public static ZHIntent newInstance(AbsSharable absSharable, int shareType) {
        // Returns null instead of an intent when there is nothing to share, so callers must check
        // before opening the page.
        if (absSharable == null || absSharable.getEntity() == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        // These keys must match the ones onCreate reads back.
        bundle.putParcelable("extra_share_item", absSharable);
        bundle.putInt("share_type", shareType);
        return new ZHIntent(ImagePreviewFragment.class, bundle, "image_previewer");
    }

    @Override
    protected int getPageShowId() {
        // Share type 2 reports one page id; every other value, including the default 1, reports
        // the other.
        if (this.shareType == 2) {
            return 2486;
        }
        return 1932;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, sharable stays null and shareType stays 0, so canShareLongImage
        // returns false and renderUrl stays null.
        if (getArguments() != null) {
            this.sharable = (AbsSharable) getArguments().getParcelable("extra_share_item");
            this.shareType = getArguments().getInt("share_type");
        }
        // The render URL is only built when the sharable says it supports long images; the
        // sharable's web link gets UTM parameters appended.
        if (canShareLongImage(getContext())) {
            this.renderUrl = ShareHelper.appendUtmParams(this.sharable.getWebLinkToRender(getContext()));
        }
        setHasSystemBar(true);
        this.imageShareDispatcher = new ImageShareDispatcher();
        // The dispatcher is bound with this fragment as its callback, so gallery insert results
        // arrive in onResult.
        this.imageShareDispatcher.bind(this, new DefaultImageShareProvider());
        // May return null; each use checks it first.
        this.shareEventListener = ServiceRegistry.getInstance(ShareEventListener.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any soft keyboard each time the page resumes.
        SoftInputUtils.hideSoftInput(this.refreshLayout);
    }

    @Override
    public void onDestroy() {
        // Dismisses the progress dialog and releases the dispatcher before the fragment is
        // destroyed.
        dismissProgressDialog();
        if (this.imageShareDispatcher != null) {
            this.imageShareDispatcher.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void setupToolbar(SystemBar systemBar, Bundle bundle) {
        super.setupToolbar(systemBar, bundle);
        setSystemBarTitle(R.string.image_preview_title);
        setDisplayHomeAsUp();
    }

    @Override
    public View createContent(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_image_preview, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.refreshLayout = (FixRefreshLayout) view.findViewById(R.id.refresh_layout);
        // The refresh layout serves only as a loading spinner, so pull-to-refresh is turned off.
        this.refreshLayout.setEnabled(false);
        final View wechatFriendIndicator = view.findViewById(R.id.share_indicator_wechat_friend);
        final View wechatTimelineIndicator = view.findViewById(R.id.share_indicator_wechat_timeline);
        // throttleFirst lets through only the first click in each one-second window, so a quick
        // double tap starts a single Weibo share.
        RxView.clicks(view.findViewById(R.id.iv_close)).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(click -> onThrottledClick(click));
        // Indicators appear only for long-image sharables: type 1 marks the friend channel, type 2
        // the timeline channel, other types neither.
        if (canShareLongImage(getActivity())) {
            if (this.shareType == 1) {
                wechatFriendIndicator.setVisibility(View.VISIBLE);
            } else if (this.shareType == 2) {
                wechatTimelineIndicator.setVisibility(View.VISIBLE);
            }
        }
        this.retryLayout = (EmptyRetryLayout) view.findViewById(R.id.retry_error);
        this.previewImage = (ImageView) view.findViewById(R.id.share_preview_image);
        // The WebView is made in code and added with full width and wrap-content height.
        this.webView = new WebView(getActivity());
        ((ZHLinearLayout) view.findViewById(R.id.webview_container)).addView(this.webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ZHRecyclerView shareItemsView = (ZHRecyclerView) view.findViewById(R.id.share_items);
        // Share channels are laid out four per row.
        shareItemsView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ShareItemAdapter2 shareItemAdapter = new ShareItemAdapter2(getContext(), this);
        shareItemsView.setAdapter(shareItemAdapter);
        if (this.imageShareDispatcher != null) {
            shareItemAdapter.setItems(this.imageShareDispatcher.getChannels(getActivity()));
        }
        this.webView.setWebViewClient(new PreviewWebViewClient());
        WebSettings settings = this.webView.getSettings();
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_COMPATIBILITY_MODE lets the page load some non-HTTPS
            // resources. The setting only exists from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        this.webView.setHorizontalScrollBarEnabled(false);
        // Text autosizing is chosen only at the default font scale of exactly 1.0; any other scale
        // keeps the WebView's normal layout.
        if (getActivity().getResources().getConfiguration().fontScale == 1.0f) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
        // Text zoom 100 renders page text at 100 percent whatever the system font setting.
        settings.setTextZoom(100);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getActivity().getCacheDir().getPath());
        // LOAD_DEFAULT is the WebView's normal cache behaviour.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSaveFormData(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        // Returning true consumes every long click, so the WebView's own long-press handling never
        // runs.
        this.webView.setOnLongClickListener(longClicked -> consumeLongClick(longClicked));
        // Needed so getDrawingCache in capturePage returns the current frame for the overlay
        // image.
        this.webView.setDrawingCacheEnabled(true);
        this.retryLayout.setListener(this);
        // Starts the first load now that the views and settings are in place.
        loadPreview();
    }

    /**
     * The throttled close-icon click is routed to the Weibo share.
     */
    private void onThrottledClick(Object click) throws Exception {
        shareToWeibo();
    }

    private void loadPreview() {
        // Does nothing before onViewCreated has created the WebView; otherwise the spinner is
        // shown before the load starts.
        if (this.webView != null) {
            showLoading();
            this.webView.loadUrl(this.renderUrl);
        }
    }

    @Override
    public void onRetry(int retryType) {
        loadPreview();
    }

    private void shareToWeibo() {
        // Ignored until the page is ready; the listener is told about the share before the storage
        // permission is requested.
        if (this.pageReady) {
            if (this.shareEventListener != null) {
                this.shareEventListener.onShareWebRenderImageToWeibo();
            }
            saveWithPermission(new WeiboTarget());
        }
    }

    @Override
    public void onItemClick(ShareTarget shareTarget) {
        // A null target or a page that is not ready yet is ignored.
        if (this.pageReady && shareTarget != null) {
            if (this.shareEventListener != null) {
                this.shareEventListener.onShareWebRenderImage(getContext(), this.sharable, shareTarget);
            }
            saveWithPermission(shareTarget);
        }
    }

    private void saveWithPermission(final ShareTarget shareTarget) {
        // RxPermissions emits one boolean for the request, true when granted.
        new com.tbruyelle.rxpermissions2.RxPermissions(getActivity()).request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> onPermissionResult(shareTarget, granted));
    }

    private void onPermissionResult(ShareTarget shareTarget, Boolean granted) throws Exception {
        // The dialog goes up before capturing, so the failure branch must dismiss it itself. A
        // null bitmap means capture failed; SaveImageTarget only saves, any other target saves and
        // then shares.
        if (granted.booleanValue()) {
            showProgressDialog();
            Bitmap bitmap = capturePage();
            if (bitmap == null) {
                dismissProgressDialog();
                ToastUtils.showToast(getActivity(), R.string.image_save_failed);
            } else if (shareTarget instanceof SaveImageTarget) {
                saveBitmapAsync(bitmap);
            } else {
                saveAndShare(shareTarget, bitmap);
            }
        } else {
            // On denial a long snackbar offers a retry action that asks for the permission again
            // with the same target.
            SnackbarUtils.makeSnackbarFromResource(this.refreshLayout, R.string.storage_permission_denied, Snackbar.LENGTH_LONG)
                    .setAction(R.string.permission_retry, view -> retryWithPermission(shareTarget, view))
                    .show();
        }
    }

    private void retryWithPermission(ShareTarget shareTarget, View view) {
        saveWithPermission(shareTarget);
    }

    private String createFileName() {
        String fileName;
        if (this.sharable != null) {
            // The sharable may give its own name; null from it or a missing sharable falls back to
            // the current time in milliseconds, for example 1234567890123.jpg.
            fileName = this.sharable.createFileNameToSaveBitmap();
        } else {
            fileName = null;
        }
        if (fileName == null) {
            fileName = System.currentTimeMillis() + ".jpg";
        }
        return fileName;
    }

    private void saveBitmapAsync(final Bitmap bitmap) {
        // The write runs on the io scheduler and results come back on the main thread.
        // bindToLifecycle ties the stream to this fragment's lifecycle.
        Observable.create(emitter -> saveBitmapForPreview(bitmap, emitter)).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver() {

            // Stores the file so a later share reuses it, then asks the dispatcher to insert it
            // into the gallery; the insert result comes back through onResult.
            public void onSaved(File file) {
                ImagePreviewFragment.this.savedFile = file;
                if (ImagePreviewFragment.this.imageShareDispatcher != null) {
                    ImagePreviewFragment.this.imageShareDispatcher.insertImage(ImagePreviewFragment.this.getActivity(), ImagePreviewFragment.this.savedFile);
                }
                // The dialog is dismissed here and again in onComplete; dismissProgressDialog only
                // acts while it is showing.
                ImagePreviewFragment.this.dismissProgressDialog();
                ((ElementActionBuilder) ((ElementActionBuilder) Analytics.newElementAction().setPosition(1902))
                        .setEventName("fakeurl://image_previewer")).setActionType(Action.Type.Save).send();
            }

            @Override
            public void onError(Throwable throwable) {
                ImagePreviewFragment.this.dismissProgressDialog();
                if (ImagePreviewFragment.this.getActivity() != null) {
                    ToastUtils.showToast(ImagePreviewFragment.this.getActivity(), R.string.image_save_failed);
                }
            }

            @Override
            public void onNext(Object o) {
                // Each item the save emits is taken to be the written File.
                onSaved((File) o);
            }

            @Override
            public void onComplete() {
                ImagePreviewFragment.this.dismissProgressDialog();
            }
        });
    }

    private void saveBitmapForPreview(Bitmap bitmap, ObservableEmitter emitter) throws Exception {
        // The dispatcher writes the bitmap under the chosen file name and reports the file or the
        // error through the emitter.
        this.imageShareDispatcher.saveBitmap(emitter, getActivity(), bitmap, createFileName());
    }

    @Override
    public void onResult(final Uri uri) {
        // A null uri means the gallery insert failed; both branches need the activity to still be
        // attached.
        if (uri == null && getActivity() != null) {
            ToastUtils.showToast(getActivity(), R.string.image_insert_failed);
        } else if (getActivity() != null) {
            // The snackbar's action opens the saved image through its uri.
            SnackbarUtils.makeSnackbar(this.refreshLayout, getString(R.string.image_saved), Snackbar.LENGTH_SHORT)
                    .setAction(R.string.view_image, view -> openImage(uri, view))
                    .setActionTextColor(ContextCompat.getColor(getContext(), R.color.color_ff007efc))
                    .show();
        }
    }

    private void openImage(Uri uri, View view) {
        // Opens the uri with ACTION_VIEW and the image/jpeg type, leaving the choice of viewer to
        // the system.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setDataAndType(uri, "image/jpeg");
        startActivity(intent);
    }

    private void saveAndShare(final ShareTarget shareTarget, final Bitmap bitmap) {
        // A file from an earlier save skips the write; otherwise the bitmap is saved first and
        // shared once the file is emitted.
        File file = this.savedFile;
        if (file == null) {
            Observable.create(emitter -> saveBitmapForShare(bitmap, emitter)).compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver() {

                public void onSaved(File file) {
                    ImagePreviewFragment.this.savedFile = file;
                    ImagePreviewFragment.this.shareFile(file, shareTarget);
                }

                @Override
                public void onError(Throwable throwable) {
                    ImagePreviewFragment.this.dismissProgressDialog();
                    if (ImagePreviewFragment.this.getActivity() != null) {
                        ToastUtils.showToast(ImagePreviewFragment.this.getActivity(), R.string.image_share_failed);
                    }
                }

                @Override
                public void onNext(Object o) {
                    onSaved((File) o);
                }

                @Override
                public void onComplete() {
                    // The dialog is dismissed when the save stream completes, and shareFile
                    // dismisses it as well on its own paths.
                    ImagePreviewFragment.this.dismissProgressDialog();
                }
            });
        } else {
            shareFile(file, shareTarget);
        }
    }

    private void saveBitmapForShare(Bitmap bitmap, ObservableEmitter emitter) throws Exception {
        // Same save as saveBitmapForPreview, feeding the share stream instead.
        this.imageShareDispatcher.saveBitmap(emitter, getActivity(), bitmap, createFileName());
    }

    @SuppressLint({"CheckResult"})
    private void shareFile(final File file, final ShareTarget shareTarget) {
        Single<String> contentToShare;
        // Nothing happens when either the target or the file is null.
        if (shareTarget != null && file != null) {
            // Weibo needs share text from the sharable, which arrives as a Single loaded on the io
            // scheduler; other targets share the image alone.
            if (shareTarget instanceof WeiboTarget) {
                AbsSharable absSharable = this.sharable;
                if (absSharable == null) {
                    dismissProgressDialog();
                } else if (!(absSharable == null || (contentToShare = absSharable.getContentToShare(getContext(), shareTarget)) == null)) {
                    contentToShare.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe((Consumer<String>) content -> onWeiboContentReady(file, content),
                                    throwable -> {
                                        printError(throwable);
                                        onWeiboShareFailed();
                                    });
                } else {
                    onWeiboShareFailed();
                }
            } else {
                // The target builds the intent, which is handed to the WeChat helper with the
                // saved file path; then the dialog closes and the host activity finishes.
                WeChatShareUtils.shareToWeChat(shareTarget.createIntent(getActivity(), new Intent()), this.savedFile.getAbsolutePath());
                dismissProgressDialog();
                finishHostActivity();
            }
        }
    }

    private void onWeiboContentReady(File file, String content) throws Exception {
        // Shares the text and image to Weibo, then closes the dialog and finishes the host
        // activity, as the WeChat path does.
        WeiboShareUtils.shareToWeibo(getActivity(), content, file.getAbsolutePath());
        dismissProgressDialog();
        finishHostActivity();
    }

    private void onWeiboShareFailed() {
        // Closes the dialog and shows a share-failed toast when the activity is still attached.
        dismissProgressDialog();
        if (getActivity() != null) {
            ToastUtils.showToast(getActivity(), R.string.image_share_failed);
        }
    }

    private static void printError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    private static boolean consumeLongClick(View view) {
        // Always true, marking the long click as handled.
        return true;
    }

    private Bitmap capturePage() {
        WebView webView = this.webView;
        int scrollY = 0;
        try {
            // A freeze-frame of the current screen goes into previewImage as an overlay, the
            // scroll position is saved, and the WebView jumps to the top so the capture starts at
            // the page origin; finally hides the overlay again.
            webView.scrollBy(0, 0);
            this.previewImage.setVisibility(View.VISIBLE);
            this.previewImage.setImageBitmap(webView.getDrawingCache());
            scrollY = webView.getScrollY();
            webView.scrollTo(0, 0);
            Picture picture = this.webView.capturePicture();
            // For example, a page 25000 px high gives a bitmap 20000 px high and the content below
            // that is cut off.
            int height = picture.getHeight();
            // The captured image is at most 20000 px high.
            if (height > 20000) {
                height = 20000;
            }
            // RGB_565 uses two bytes per pixel, so a 1080 px wide capture at the 20000 px limit
            // needs 1080 × 20000 × 2 = 43,200,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), height, Bitmap.Config.RGB_565);
            picture.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Exception unused) {
            return null;
        } finally {
            if (webView != null) {
                // Scrolls down by the saved offset from the top, so a page that was at 800 px
                // returns to 800 px; if the exception came before the offset was read it is 0 and
                // nothing moves.
                webView.scrollBy(0, scrollY);
            }
            this.previewImage.setVisibility(View.GONE);
        }
    }

    /**
     * A single dialog is created lazily and reused. The final false makes it non-cancelable, so it
     * stays up until dismissProgressDialog dismisses it.
     */
    private void showProgressDialog() {
        if (this.progressDialog != null) {
            this.progressDialog.show();
        } else {
            this.progressDialog = ProgressDialog.show(getContext(), null, "", false, false);
        }
    }

    private void dismissProgressDialog() {
        // Only acts while the dialog is showing, so repeated calls on the same path do nothing
        // more.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    private void showLoading() {
        // Hides the retry layout's content and starts the spinner; each view is checked because
        // this may run before the views exist.
        if (this.retryLayout != null) {
            this.retryLayout.hideContent();
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(true);
        }
    }

    private void hideLoading() {
        // Resets the retry layout and stops the spinner when the page finishes.
        if (this.retryLayout != null) {
            this.retryLayout.reset();
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }
    }

    private void showErrorState() {
        if (this.retryLayout != null) {
            // The WebView is hidden behind the error view; onPageFinished makes it visible again
            // after a successful reload.
            if (this.webView != null) {
                this.webView.setVisibility(View.GONE);
            }
            // The last argument is the retry type handed back to onRetry, which ignores it.
            this.retryLayout.show(R.drawable.preview_error, R.string.preview_load_failed, R.string.preview_retry, 2);
        }
    }

    private boolean canShareLongImage(Context context) {
        // False when there is no sharable, so callers never touch a null sharable here.
        if (this.sharable != null) {
            return this.sharable.getSupportShareLongImg(context);
        }
        return false;
    }

    /**
     * Drives the loading, ready and error states from the WebView's page callbacks.
     */
    protected class PreviewWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Stops the spinner and shows the WebView in case an earlier error had hidden it.
            ImagePreviewFragment.this.hideLoading();
            if (ImagePreviewFragment.this.webView != null) {
                ImagePreviewFragment.this.webView.setVisibility(View.VISIBLE);
            }
            // Sharing is allowed only a moment after the page has finished rendering.
            new Handler().postDelayed(() -> markPageReady(), 500L);
        }

        private void markPageReady() {
            // The flag is set on the main thread, where the share handlers read it.
            ImagePreviewFragment.this.pageReady = true;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            ImagePreviewFragment.this.pageReady = false;
            ImagePreviewFragment.this.showErrorState();
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
    }
}
