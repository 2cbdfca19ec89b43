/*
 * Shows a bottom-sheet share panel for a parcelled sharable and routes the target the user picks.
 * createIntent packs the sharable into arguments, onCreate reads them back, and createSheetContent
 * builds a SharePanelLayout with this fragment as its callback and an optional item filter.
 * onShareTargetPick then chooses one path: long-image rendering and preview, expanding the full
 * list, the sharable's own interception, a Weibo long-image attempt, a normal channel share, or a
 * plain text share when no sharable exists. The progressDialog field is shared by these paths and
 * their lifecycle callbacks, and it is always closed through dismissProgressDialog.
 */
package com.zhihu.android.library.sharecore.preview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle3.android.FragmentEvent;

import com.zhihu.android.app.lifecycle.PageLifecycle;
import com.zhihu.android.app.router.annotation.Router;
import com.zhihu.android.app.ui.activity.BaseFragmentActivity;
import com.zhihu.android.app.ui.fragment.annotation.HostActivity2;
import com.zhihu.android.app.ui.fragment.annotation.SheetScreen;
import com.zhihu.android.app.ui.fragment.bottomsheet.BaseBottomSheetFragment;
import com.zhihu.android.app.util.Logger;
import com.zhihu.android.app.util.ToastUtils;
import com.zhihu.android.app.util.WeiboShareUtils;
import com.zhihu.android.app.util.ZHIntent;
import com.zhihu.android.library.sharecore.AbsSharable;
import com.zhihu.android.library.sharecore.ShareAdFetcher;
import com.zhihu.android.library.sharecore.ShareCallback;
import com.zhihu.android.library.sharecore.ShareEventListener;
import com.zhihu.android.library.sharecore.ShareItemsFilter;
import com.zhihu.android.library.sharecore.activity.ShareHostActivity;
import com.zhihu.android.library.sharecore.util.ShareIntentKt;
import com.zhihu.android.library.sharecore.share.MoreTarget;
import com.zhihu.android.library.sharecore.share.RasterizeTarget;
import com.zhihu.android.library.sharecore.share.ShareAction;
import com.zhihu.android.library.sharecore.share.ShareTarget;
import com.zhihu.android.library.sharecore.widget.SharePanelLayout;
import com.zhihu.android.module.ServiceRegistry;
import com.zhihu.android.resources.share.AppResources;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Router("share")
@HostActivity2(activity = ShareHostActivity.class)
@SheetScreen
public class ShareFragment extends BaseBottomSheetFragment implements ShareCallback, SharePanelLayout.ItemPickListener {
    // Maps intercepted component class names to share channel keys.
    private static final Map<String, String> channelNames;
    /**
     * These are scratch lists used only by filterIntercepted. They are static and so shared by all
     * instances, and each call clears them before and after use.
     */
    private static List<String> interceptedChannels;
    private static List<ShareTarget> interceptedItems;
    private ShareEventListener listener;
    /**
     * Only one dialog is tracked at a time. Showing a new one overwrites this field, and every
     * close goes through dismissProgressDialog.
     */
    private Dialog progressDialog;
    private SharePanelLayout shareView;
    private AbsSharable sharable;
    /**
     * Subject and text are used only when no sharable was passed, for a plain text share.
     */
    private String subject;
    private String text;
    private String description;

    static {
        channelNames = new HashMap();
        interceptedChannels = new ArrayList();
        interceptedItems = new ArrayList();
        channelNames.put("com.tencent.mobileqq.activity.JumpActivity", "QQ");
        channelNames.put("com.qzonex.module.operation.ui.QZonePublishMoodActivity", "QQ_ZONE");
        channelNames.put("com.sina.weibo.composerinde.ComposerDispatchActivity", "WEIBO");
        channelNames.put("com.tencent.mm.ui.tools.ShareImgUI", "WECHAT_FRIENDS");
        channelNames.put("com.tencent.mm.ui.tools.ShareToTimeLineUI", "WECHAT_MOMENT");
        channelNames.put("com.zhihu.android.app.ui.activity.share.ShareToMessageActivity", "ZHIHU_MESSAGE");
    }

    @Override
    protected AbsSharable getSharable() {
        return this.sharable;
    }

    /**
     * Same as the two-argument form with no description, so it also returns null when there is
     * nothing to share.
     */
    public static ZHIntent createIntent(AbsSharable sharable) {
        return createIntent(sharable, null);
    }

    @Deprecated
    public static ZHIntent createIntent(AbsSharable sharable, String description) {
        // A null sharable, or one with no entity, yields null, and callers must handle that
        // instead of starting the page.
        if (sharable == null || sharable.getEntity() == null) {
            return null;
        }
        Bundle args = new Bundle();
        args.putParcelable("extra_share_item", sharable);
        args.putString("extra_share_description", description);
        return new ZHIntent(ShareFragment.class, args, sharable.getShareTag());
    }

    public static void shareText(Context context, String subject, String content, Intent intent) {
        String packageName;
        // Returns quietly when there is no context or no intent to start.
        if (context == null || intent == null) {
            return;
        }
        if (intent.getComponent() == null) {
            packageName = null;
        } else {
            packageName = intent.getComponent().getPackageName();
        }
        // The logged package is null when the intent has no explicit component.
        Logger.logLegacy("Text", null, packageName);
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", content);
        // The standard SUBJECT and TEXT extras carry the content, with a true flag added under
        // extra_share_from_zhihu_app.
        intent.putExtra("extra_share_from_zhihu_app", true);
        try {
            ContextCompat.startActivity(context, intent, null);
        } catch (Exception e) {
            ToastUtils.showToast(context, AppResources.StringRes.share_failed);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasSystemBar(true);
        setContentOverlapsBar(false);
        this.listener = ServiceRegistry.getInstance(ShareEventListener.class);
        // getArguments() is used here without a null check, so the page must be opened with
        // arguments such as those createIntent builds.
        Bundle args = getArguments();
        this.sharable = (AbsSharable) args.getParcelable("extra_share_item");
        // createIntent does not set these keys, so subject and text are null unless another caller
        // puts them in the arguments.
        this.subject = args.getString("extra_subject");
        this.text = args.getString("extra_text");
        this.description = args.getString("extra_share_description");
        // An empty or missing description falls back to the share_default_description string.
        if (TextUtils.isEmpty(this.description)) {
            this.description = getResources().getString(AppResources.StringRes.share_default_description);
        }
        setDisplayMode(-2);
        // The listener is an optional registered service, and every use of it checks for null.
        if (this.listener != null) {
            this.listener.onShareShown(this.sharable);
        }
    }

    @Override
    public void onDestroyView() {
        // Closing the dialog first keeps it from outliving the sheet's view.
        dismissProgressDialog();
        super.onDestroyView();
    }

    private Intent createShareIntent() {
        Intent shareIntent = ShareIntentKt.createShareIntent(this.sharable);
        // The intercept component list is passed on to the share intent only when the arguments
        // exist and hold that key.
        if (!(getArguments() == null || !getArguments().containsKey("extra_share_intercept_component"))) {
            shareIntent.putStringArrayListExtra("extra_share_intercept_component", getArguments().getStringArrayList("extra_share_intercept_component"));
        }
        return shareIntent;
    }

    @Override
    protected View createSheetContent() {
        // Without an activity, no panel is built and null is returned.
        if (getActivity() == null) {
            return null;
        }
        SharePanelLayout layout = new SharePanelLayout(getContext(), createShareIntent(), this.description, this.sharable);
        layout.setListener(this);
        layout.setShareFilter(createShareItemsFilter());
        layout.setItemPickListener(action -> onItemPicked(action));
        this.shareView = layout;
        // Ads load only when a ShareAdFetcher is registered, with this fragment passed as the
        // callback.
        ShareAdFetcher fetcher = ServiceRegistry.getInstance(ShareAdFetcher.class);
        if (fetcher != null) {
            fetcher.fetchAd(getContext(), this);
        }
        return layout;
    }

    private void onItemPicked(ShareAction action) {
        // An available action closes the whole host. Otherwise only the sheet is dismissed, and
        // the host is finished instead when no sheet layout exists.
        if (action.isAvailable()) {
            finishHostActivity();
        } else if (this.sheetLayout != null) {
            this.sheetLayout.dismissSheet();
        } else {
            finishHostActivity();
        }
    }

    private void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    private ShareItemsFilter createShareItemsFilter() {
        // The sharable's own filter takes precedence. The intercept list from the arguments is
        // used only without it, and null means no filtering.
        if (this.sharable != null && this.sharable.getShareItemsFilter() != null) {
            return this.sharable.getShareItemsFilter();
        }
        if (!(getArguments() == null || !getArguments().containsKey("extra_share_intercept_component"))) {
            final ArrayList<String> list = getArguments().getStringArrayList("extra_share_intercept_component");
            if (list != null) {
                return list2 -> filterIntercepted(list, list2);
            }
            return null;
        }
        return null;
    }

    // Removes the channels whose components are in the intercept list.
    private static void filterIntercepted(ArrayList intercepts, List shareChannels) {
        // Example: intercepts [com.tencent.mm.ui.tools.ShareImgUI, an unmapped name] map to
        // [WECHAT_FRIENDS]. The unmapped name is ignored, and every channel whose key is
        // WECHAT_FRIENDS is removed from shareChannels in place.
        interceptedChannels.clear();
        interceptedItems.clear();
        Iterator it = intercepts.iterator();
        while (it.hasNext()) {
            String component = (String) it.next();
            if (channelNames.containsKey(component)) {
                interceptedChannels.add(channelNames.get(component));
            }
        }
        Iterator channelIterator = shareChannels.iterator();
        while (channelIterator.hasNext()) {
            ShareTarget channel = (ShareTarget) channelIterator.next();
            if (interceptedChannels.contains(channel.getKey())) {
                interceptedItems.add(channel);
            }
        }
        shareChannels.removeAll(interceptedItems);
        interceptedChannels.clear();
        interceptedItems.clear();
    }

    @SuppressLint("CheckResult")
    private Completable renderLongImage(AbsSharable sharable) {
        if (sharable == null) {
            return Completable.error(new IllegalArgumentException("Sharable is null"));
        }
        return sharable.canRenderWeb().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(rendered -> {
            return checkRendered(rendered);
        }).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).ignoreElement();
    }

    private static Boolean checkRendered(Boolean rendered) throws Exception {
        if (!rendered) {
            throw new IllegalArgumentException("Failed to share long image");
        }
        return true;
    }

    /**
     * Long-image route for Weibo targets. On success it opens the preview created with 2 and
     * closes the host; on failure it falls back to a normal share through the sharable, with a
     * progress dialog.
     */
    private void shareLongImage(final ShareTarget item, final Intent targetIntent) {
        renderLongImage(this.sharable).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onComplete() {
                ShareFragment shareFragment = ShareFragment.this;
                shareFragment.startFragment(ImagePreviewFragment.newInstance(shareFragment.sharable, 2));
                ShareFragment.this.finishHostActivity();
            }

            @Override
            public void onError(Throwable e) {
                // A detached fragment has nothing to show a dialog on, so the host is just closed.
                if (ShareFragment.this.getActivity() == null) {
                    ShareFragment.this.finishHostActivity();
                    return;
                }
                ShareFragment shareFragment = ShareFragment.this;
                // An indeterminate, non-cancelable dialog with an empty message. It is closed only
                // by the callback below or by onDestroyView.
                shareFragment.progressDialog = ProgressDialog.show(shareFragment.getContext(), null, "", false, false);
                PageLifecycle callback = new PageLifecycle() {
                    @Override
                    public void onPause() {
                        if (ShareFragment.this.getActivity() != null && !ShareFragment.this.getActivity().isFinishing()) {
                            ShareFragment.this.dismissProgressDialog();
                            ShareFragment.this.finishHostActivity();
                        }
                    }

                    @Override
                    public void onDestroy() {
                        if (ShareFragment.this.getActivity() != null && !ShareFragment.this.getActivity().isFinishing()) {
                            ShareFragment.this.dismissProgressDialog();
                            ShareFragment.this.finishHostActivity();
                        }
                    }
                };
                ShareFragment.this.sharable.share(ShareFragment.this.getContext(), item.createIntent(ShareFragment.this.getActivity(), targetIntent), callback);
            }
        });
    }

    private void shareToChannel(final ShareTarget item, final Intent targetIntent, final ComponentName componentName) {
        // onPause reports success with the component and onDestroy reports failure. Each reports
        // only while the activity is present and not finishing.
        PageLifecycle callback = new PageLifecycle() {
            @Override
            public void onShow() {
                ShareFragment.this.runWithActivity(hostActivity -> showProgress(hostActivity));
            }

            private void showProgress(BaseFragmentActivity hostActivity) {
                // Closing any earlier dialog first keeps an older one from staying on screen
                // untracked once the field is overwritten.
                ShareFragment.this.dismissProgressDialog();
                ShareFragment.this.progressDialog = ProgressDialog.show(ShareFragment.this.getContext(), null, "", false, false);
            }

            @Override
            public void onPause() {
                if (ShareFragment.this.getActivity() != null && !ShareFragment.this.getActivity().isFinishing()) {
                    ShareFragment.this.dismissProgressDialog();
                    ShareFragment.this.finishHostActivity();
                    if (ShareFragment.this.listener != null) {
                        ShareFragment.this.listener.onShareSuccess(ShareFragment.this.getActivity(), componentName);
                    }
                }
            }

            @Override
            public void onDestroy() {
                if (ShareFragment.this.getActivity() != null && !ShareFragment.this.getActivity().isFinishing()) {
                    ShareFragment.this.dismissProgressDialog();
                    ShareFragment.this.finishHostActivity();
                    if (ShareFragment.this.listener != null) {
                        ShareFragment.this.listener.onShareFailed();
                    }
                }
            }
        };
        // Called directly, so the progress dialog is up before the target starts sharing.
        callback.onShow();
        item.share(getActivity(), item.createIntent(getActivity(), targetIntent), callback, this.sharable);
    }

    private void logNonWebShare(ShareTarget item, Intent intent) {
        if (this.listener != null) {
            this.listener.logNonWebRenderShareItem(getContext(), this.sharable, item, intent);
        }
    }

    private void logWebRenderShare() {
        if (this.listener != null) {
            this.listener.logWebRenderShareItem(getContext(), this.sharable);
        }
    }

    private void shareWebRender() {
        // The share is logged before rendering, so a failed render is still recorded.
        logWebRenderShare();
        renderLongImage(this.sharable).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onComplete() {
                ShareFragment shareFragment = ShareFragment.this;
                shareFragment.startFragment(ImagePreviewFragment.newInstance(shareFragment.sharable));
                ShareFragment.this.finishHostActivity();
            }

            @Override
            public void onError(Throwable e) {
                // On failure a toast shows if the fragment is attached, and the host is closed in
                // either case.
                if (ShareFragment.this.getActivity() != null) {
                    ToastUtils.showToast(ShareFragment.this.getActivity(), AppResources.StringRes.share_long_image_failed);
                }
                ShareFragment.this.finishHostActivity();
            }
        });
    }

    @Override
    public void onShareTargetPick(ShareTarget item, Intent targetIntent) {
        ComponentName componentName;
        // Rasterize is checked first and returns before logNonWebShare, so web-render shares are
        // logged only by shareWebRender.
        if (RasterizeTarget.isRasterize(item)) {
            shareWebRender();
            return;
        }
        logNonWebShare(item, targetIntent);
        // More only expands the full list and keeps the sheet open.
        if (MoreTarget.isMore(item)) {
            this.shareView.showBottomList();
            return;
        }
        AbsSharable absSharable = this.sharable;
        // A sharable that handles the share itself ends the flow here.
        if (absSharable != null && absSharable.interceptShare(getHostActivity(), targetIntent, item)) {
            finishHostActivity();
            return;
        }
        if (this.sharable != null) {
            // The component decides the Weibo path. With no intent it is null, and the normal
            // channel share is used.
            if (item.createIntent(getActivity(), targetIntent) == null) {
                componentName = null;
            } else {
                componentName = item.createIntent(getActivity(), targetIntent).getComponent();
            }
            // Weibo with long-image support returns early, so the listener calls at the end are
            // skipped for it.
            if (componentName != null && WeiboShareUtils.isWeiboPackage(componentName.getPackageName()) && this.sharable.getSupportShareLongImg(getActivity())) {
                shareLongImage(item, targetIntent);
                return;
            }
            shareToChannel(item, targetIntent, componentName);
        } else if (!TextUtils.isEmpty(this.subject) && !TextUtils.isEmpty(this.text)) {
            shareText(getContext(), this.subject, this.text, item.createIntent(getActivity(), targetIntent));
            finishHostActivity();
        }
        // Reached after a channel share or the text branch, not after any of the early returns
        // above.
        if (this.listener != null) {
            this.listener.onClickIntentItem();
            this.listener.saveLastShareChannel(getContext(), item);
        }
    }
}
