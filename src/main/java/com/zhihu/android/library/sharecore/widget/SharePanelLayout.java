/*
 * Builds a share panel that can sit in a bottom sheet: an optional title, an optional grid of
 * share actions taken from the sharable, and a bottom grid of share targets. On attach it takes
 * the targets from the sharable, or from a registered default provider, and drops those whose app
 * or content is unavailable. If nothing useful is left, it falls back to share-history targets and
 * hides the action grid. Loading the history also starts background preloading of resolve-info
 * targets. showBottomList later switches the bottom grid to the history targets and opens the
 * parent sheet.
 */
package com.zhihu.android.library.sharecore.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.os.TraceCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zhihu.android.app.util.BuildFlags;
import com.zhihu.android.app.util.QqShareAppChecker;
import com.zhihu.android.app.util.SettingsHelper;
import com.zhihu.android.app.util.WeChatShareUtils;
import com.zhihu.android.app.util.WeiboShareUtils;
import com.zhihu.android.base.util.ScreenUtils;
import com.zhihu.android.library.sharecore.AbsSharable;
import com.zhihu.android.library.sharecore.DefaultShareItemsProvider;
import com.zhihu.android.library.sharecore.ShareFilter;
import com.zhihu.android.library.sharecore.adapter.ShareChannelAdapter;
import com.zhihu.android.library.sharecore.adapter.ShareItemAdapter;
import com.zhihu.android.library.sharecore.history.ShareHistory;
import com.zhihu.android.library.sharecore.share.CopyLinkTarget;
import com.zhihu.android.library.sharecore.share.MoreTarget;
import com.zhihu.android.library.sharecore.share.QqTarget;
import com.zhihu.android.library.sharecore.share.QzoneTarget;
import com.zhihu.android.library.sharecore.share.RasterizeTarget;
import com.zhihu.android.library.sharecore.share.ResolveInfoTarget;
import com.zhihu.android.library.sharecore.share.ShareAction;
import com.zhihu.android.library.sharecore.share.ShareTarget;
import com.zhihu.android.library.sharecore.share.WechatFriendsTarget;
import com.zhihu.android.library.sharecore.share.WechatMomentTarget;
import com.zhihu.android.library.sharecore.share.WeiboTarget;
import com.zhihu.android.library.sharecore.util.ViewVisibility;
import com.zhihu.android.module.ServiceRegistry;
import com.zhihu.android.sharing.resources.R;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint({"ViewConstructor"})
public class SharePanelLayout extends FrameLayout {
    // Static, so it is shared by every panel and read from resources only once; 0 means not yet
    // loaded.
    private static int cachedIconSize;
    private ShareChannelAdapter.OnItemPickListener itemPickListener;
    private ShareItemAdapter bottomAdapter;
    private FrameLayout bottomContainer;
    private final RecyclerView itemList;
    private ItemPickListener listener;
    // Posts the delayed sheet expansion onto the main thread.
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecyclerView shareList;
    private View emptyView;
    private final Intent shareIntent;
    private ShareHistory shareHistory;
    private final AbsSharable sharable;
    private ShareFilter shareFilter;
    // History targets after shareFilter. getShareItems caches them here, and each loadShareItems
    // call replaces them.
    private List<ShareTarget> resolvedItems;
    // Scratch list for filterItems, cleared after each pass, so it is empty between calls.
    private List<ShareTarget> removedItems = new ArrayList<>();

    public interface ItemPickListener {
        void onShareTargetPick(ShareTarget shareTarget, Intent intent);
    }

    public void setShareFilter(ShareFilter shareFilter) {
        this.shareFilter = shareFilter;
    }

    public void setItemPickListener(ShareChannelAdapter.OnItemPickListener itemPickListener) {
        this.itemPickListener = itemPickListener;
    }

    public SharePanelLayout(Context context, Intent intent, String title, AbsSharable sharable) {
        super(context);
        shareIntent = intent;
        this.sharable = sharable;
        inflate(context, R.layout.share_panel, this);
        if (sharable != null) {
            setBackgroundResource(sharable.getPanelBackgroundRes());
        } else {
            setBackgroundResource(R.drawable.share_panel_background);
        }
        bottomContainer = (FrameLayout) findViewById(R.id.share_panel_container);
        itemList = (RecyclerView) findViewById(R.id.share_panel_bottom_list);
        // A non-null title from the sharable overrides the title argument.
        if (!(sharable == null || sharable.getShareTitle(context) == null)) {
            title = sharable.getShareTitle(context);
        }
        TextView textView = (TextView) findViewById(R.id.share_panel_title);
        // A null or empty title hides the title view.
        if (TextUtils.isEmpty(title)) {
            textView.setVisibility(GONE);
        } else {
            textView.setText(title);
        }
        // Without share items, shareList and emptyView stay null, and setListVisible then does
        // nothing.
        if (ShareChannelAdapter.hasShareItems(sharable)) {
            setupShareGrid(context, sharable);
        }
        // The elevation only casts a shadow with an outline, which onSizeChanged sets to the view
        // bounds on API 21 and up.
        ViewCompat.setElevation(this, ScreenUtils.dpToPixel(getContext(), 16.0f));
    }

    public void setListener(ItemPickListener itemPickListener) {
        this.listener = itemPickListener;
    }

    // Needs bottomAdapter, which is created in onAttachedToWindow, so call this only after attach.
    // The trace section opened below is closed in expandSheet, posted 100 ms later on the main
    // thread, or closed right away when the parent is not a bottom sheet layout.
    public void showBottomList() {
        if (cachedIconSize == 0) {
            cachedIconSize = getContext().getResources().getDimensionPixelSize(R.dimen.share_icon_size);
        }
        bottomAdapter.setIconSize(cachedIconSize);
        TraceCompat.beginSection("ShareCore showBuiltInBottomList");
        // Reuses the history list already loaded on attach, or loads it synchronously if none
        // exists.
        bottomAdapter.setItems(getShareItems(shareIntent));
        setListVisible(false);
        if (getParent() instanceof BottomSheetLayout) {
            BottomSheetLayout bottomSheetLayout = (BottomSheetLayout) getParent();
            // peekSheet opens the sheet partway, and the delayed call then expands it fully.
            bottomSheetLayout.peekSheet();
            mainHandler.postDelayed(() -> expandSheet(bottomSheetLayout), 100);
        } else {
            TraceCompat.endSection();
        }
    }

    private static void expandSheet(BottomSheetLayout bottomSheetLayout) {
        // The sheet may lose its view within the 100 ms delay, so there may be nothing to expand.
        // The trace section is still closed either way.
        if (bottomSheetLayout.getSheetView() != null) {
            bottomSheetLayout.expandSheet();
        }
        TraceCompat.endSection();
    }

    private void setupShareGrid(Context context, AbsSharable sharable) {
        shareList = (RecyclerView) findViewById(R.id.share_panel_channel_list);
        emptyView = findViewById(R.id.share_panel_empty);
        setListVisible(true);
        // Uses the sharable's span count, or 5 columns without a sharable; the bottom grid uses
        // the same rule.
        shareList.setLayoutManager(new GridLayoutManager(getContext(), sharable != null ? sharable.getSpanCount() : 5));
        ShareChannelAdapter shareChannelAdapter = new ShareChannelAdapter(context, sharable);
        shareChannelAdapter.setListener(this::onItemPicked);
        shareList.setAdapter(shareChannelAdapter);
    }

    private void onItemPicked(ShareAction shareAction) {
        ShareChannelAdapter.OnItemPickListener onItemPickListener = itemPickListener;
        if (onItemPickListener != null) {
            onItemPickListener.onItemPick(shareAction);
        }
    }

    // The history is created only once per panel, from the first intent passed. Later calls reuse
    // it with that intent and intercept list, but they still re-read the items and apply
    // shareFilter each time.
    private void loadShareItems(Intent intent, boolean doAsync) {
        if (shareHistory == null) {
            shareHistory = ShareHistory.create(getContext(), "share_history.xml");
            shareHistory.setInterceptComponents(intent.getStringArrayListExtra("extra_share_intercept_component"));
            shareHistory.setIntent(intent);
        }
        List<ShareTarget> items = shareHistory.getShareItems(getContext());
        if (shareFilter != null) {
            shareFilter.filterShareItems(items);
        }
        resolvedItems = items;
        // Preloading runs only when asked for and when there is at least one target.
        if (doAsync && !items.isEmpty()) {
            resolveIntentsAsync(items);
        }
    }

    private void resolveIntentsAsync(List<ShareTarget> list) {
        // Work runs on the io scheduler. The observer ignores completion, errors and the
        // Disposable, so a failed preload has no visible effect.
        Completable.create(emitter -> resolveIntents(list, emitter)).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onError(Throwable exception) {
            }
        });
    }

    // Only ResolveInfoTarget entries are preloaded and other entries are skipped. The trace
    // section opens and closes on the io thread.
    private static void resolveIntents(List list, CompletableEmitter emitter) throws Exception {
        TraceCompat.beginSection("ShareCore resolving intents");
        for (Object target : list) {
            if (target instanceof ResolveInfoTarget) {
                ((ResolveInfoTarget) target).preload();
            }
        }
        TraceCompat.endSection();
        emitter.onComplete();
    }

    // Loads synchronously only when no load has run yet; otherwise it returns the current
    // resolvedItems.
    private List<ShareTarget> getShareItems(Intent intent) {
        if (resolvedItems != null) {
            return resolvedItems;
        }
        loadShareItems(intent, false);
        return resolvedItems;
    }

    // Both views get the same flag.
    private void setListVisible(boolean visible) {
        if (shareList == null || emptyView == null) {
            return;
        }
        ViewVisibility.setVisible(shareList, visible);
        ViewVisibility.setVisible(emptyView, visible);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        List<? extends ShareTarget> items = getFilteredItems();
        // The list counts as empty when only a MoreTarget remains. For example, with WeChat
        // unavailable, [WeChat friends, WeChat moment, More] filters down to [More], so history
        // targets are shown instead and the action grid is hidden.
        if (items == null || items.isEmpty() || (items.size() == 1 && (items.get(0) instanceof MoreTarget))) {
            items = getShareItems(shareIntent);
            setListVisible(false);
        }
        // This always runs, even after the fallback above loaded history synchronously. It then
        // replaces resolvedItems with a fresh list and starts preloading; the adapter keeps the
        // list chosen above.
        loadShareItems(shareIntent, true);
        // A new adapter is built on each attach.
        bottomAdapter = new ShareItemAdapter(getContext());
        bottomAdapter.setItems(items);
        bottomAdapter.setOnItemClickListener(this::handleItemClick);
        itemList.setAdapter(bottomAdapter);
        itemList.setLayoutManager(new GridLayoutManager(getContext(), sharable != null ? sharable.getSpanCount() : 5));
    }

    private Unit handleItemClick(ShareTarget shareTarget) {
        // Nonzero flags are passed to SettingsHelper.setBoolean before the pick is reported.
        // listener is called without a null check, so setListener must come before any click.
        if (shareTarget.getFlags() != 0) {
            SettingsHelper.setBoolean(getContext(), shareTarget.getFlags());
        }
        // The panel's own intent is passed along with the picked target.
        listener.onShareTargetPick(shareTarget, shareIntent);
        // The Kotlin click callback expects Unit back.
        return Unit.INSTANCE;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
    }

    private List<? extends ShareTarget> getFilteredItems() {
        List<? extends ShareTarget> sourceItems = getSourceItems();
        // filterItems removes entries from the returned list in place rather than from a copy.
        filterItems(getContext(), sourceItems);
        return sourceItems;
    }

    private List<? extends ShareTarget> getSourceItems() {
        if (sharable == null) {
            return getDefaultItems();
        }
        return sharable.getShareItemsList();
    }

    private List<ShareTarget> getDefaultItems() {
        List<ShareTarget> items = new ArrayList<>();
        // With no registered provider, the list stays empty, and onAttachedToWindow then falls
        // back to history.
        DefaultShareItemsProvider defaultShareItemsProvider = ServiceRegistry.getInstance(DefaultShareItemsProvider.class);
        if (defaultShareItemsProvider != null) {
            defaultShareItemsProvider.provideDefaultShareItems(items);
        }
        return items;
    }

    // Drops targets whose app is missing or whose content this sharable cannot provide.
    private void filterItems(Context context, List<? extends ShareTarget> list) {
        // A null or empty list, or a null context, skips all filtering, including shareFilter.
        if (list != null && !list.isEmpty() && context != null) {
            boolean noWeChat = !WeChatShareUtils.isWeChatShareImgAvailable(context);
            boolean noWeibo = !WeiboShareUtils.isWeiboInstalled(context);
            boolean noQq = !QqShareAppChecker.isQqInstalled(context);
            boolean noQzone = !QqShareAppChecker.isQzoneInstalled(context);
            // Copy-link is dropped when there is no sharable or its page URL is null or empty.
            boolean noPageUrl = this.sharable == null || TextUtils.isEmpty(this.sharable.getPageUrl());
            // The long-image target is kept only when the guard flag is active and the sharable
            // supports long images.
            boolean noLongImage = !BuildFlags.isGuardActive() || this.sharable == null || !this.sharable.getSupportShareLongImg(context);
            Iterator<? extends ShareTarget> it = list.iterator();
            while (it.hasNext()) {
                // Removal is collected first and done after the loop, so the iterator is never
                // disturbed by a removal. A target that matches several checks may be added more
                // than once, and removeAll still drops it.
                ShareTarget next = it.next();
                if (noWeChat && WechatFriendsTarget.isWechatFriends(next)) {
                    this.removedItems.add(next);
                }
                if (noWeChat && WechatMomentTarget.isWechatMoment(next)) {
                    this.removedItems.add(next);
                }
                if (noWeibo && WeiboTarget.isWeibo(next)) {
                    this.removedItems.add(next);
                }
                if (noQq && QqTarget.isQq(next)) {
                    this.removedItems.add(next);
                }
                if (noQzone && QzoneTarget.isQqZone(next)) {
                    this.removedItems.add(next);
                }
                if (noPageUrl && CopyLinkTarget.isCopyLink(next)) {
                    this.removedItems.add(next);
                }
                if (noLongImage && RasterizeTarget.isRasterize(next)) {
                    this.removedItems.add(next);
                }
            }
            // removeAll needs a list that supports removal; an unmodifiable list throws
            // UnsupportedOperationException here.
            list.removeAll(this.removedItems);
            this.removedItems.clear();
            // shareFilter runs after the built-in checks, on the already reduced list.
            if (this.shareFilter != null) {
                this.shareFilter.filterShareItems(list);
            }
        }
    }
}
