/*
 * Hosts the image editor screen. It reads image URIs, a source label, an optional destination path
 * and tool flags from the launching intent, builds one toolbar button per flag, and pages through
 * one ImageEditorFragment per image. The pager is only built once the write-storage permission
 * result comes back granted. A tool button slides the top bar, toolbar and pager aside and shows
 * the matching bottom panel, whose callbacks are forwarded to whichever fragment is primary. Done
 * composes the modified pages off the main thread and returns one path per image as the activity
 * result, reporting events to an optional ImageEditorEventListener along the way.
 */
package com.zhihu.android.picture.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zhihu.android.module.ServiceRegistry;
import com.zhihu.android.picture.PictureResources;
import com.zhihu.android.picture.adapter.OnPrimaryItemChangeListener;
import com.zhihu.android.picture.editor.shape.brush.ColorBrush;
import com.zhihu.android.picture.editor.widget.AnimatedBottomBar;
import com.zhihu.android.picture.editor.widget.AnnotationPanel;
import com.zhihu.android.picture.editor.widget.CropPanel;
import com.zhihu.android.picture.editor.widget.PenPanel;
import com.zhihu.android.picture.util.Logger;
import com.zhihu.android.picture.util.PictureImageUtils;
import com.zhihu.android.picture.util.UiStyleUtils.StatusBarUtils;
import com.zhihu.android.picture.util.ToastUtils;
import com.zhihu.android.picture.util.UiStyleUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ImageEditorActivity extends AppCompatActivity
        implements View.OnClickListener, ViewPager.OnPageChangeListener,
        OnPrimaryItemChangeListener, EditorPanelListener, EditModeListener {
    private static final String TAG = "ImageEditorActivity";
    /**
     * Keyed by tool flag (1 annotation, 2 pen, 3 crop); both maps must hold every flag the intent
     * may pass, since createToolView unboxes the lookups.
     */
    private static final Map<Integer, Integer> toolNameResIds = new HashMap<>();
    private static final Map<Integer, Integer> toolIconResIds = new HashMap<>();

    // tool flags: 1 = annotation, 2 = pen, 3 = crop
    static {
        toolNameResIds.put(1, PictureResources.Strings.editor_tool_annotation);
        toolNameResIds.put(2, PictureResources.Strings.editor_tool_pen);
        toolNameResIds.put(3, PictureResources.Strings.editor_tool_crop);

        toolIconResIds.put(1, PictureResources.Drawables.ic_editor_annotation);
        toolIconResIds.put(2, PictureResources.Drawables.ic_editor_pen);
        toolIconResIds.put(3, PictureResources.Drawables.ic_editor_crop);
    }

    /**
     * Null when no implementation is registered; every call site checks for null first.
     */
    private ImageEditorEventListener eventListener;

    private ArrayList<String> uris;
    private String source;
    /**
     * Output directory for composed images; when null, results go to the cache directory and no
     * media scan is run.
     */
    private String dstPath;
    /**
     * Tool flags in toolbar order; each one must be a key of the resource maps above.
     */
    private ArrayList<Integer> tools;

    private ViewPager viewPager;
    private View topBar;
    private View bottomContainer;
    private View backButton;
    private TextView pageCountText;
    private TextView doneButton;
    private ViewGroup toolbar;

    private AnnotationPanel annotationPanel;
    private PenPanel penPanel;
    private CropPanel cropPanel;
    private AnimatedBottomBar activePanel;

    private ImageEditorPagerAdapter adapter;

    /**
     * This value and animDuration are static and loaded on the first onCreate (zero means not
     * loaded yet), then reused by later instances of the activity.
     */
    private static int panelPadding;
    private static int toolbarItemSize;

    // annotation tool
    private int annotationType = 0;
    /**
     * Last brush picked in the annotation panel; while null, selecting a tool leaves the
     * fragment's own brush unchanged.
     */
    private ColorBrush annotationStyle;

    // pen tool
    private int penBrushType = 0;

    // crop tool
    private int cropRatio = 0;

    /**
     * Handle of the running compose, kept so onPause can dispose it.
     */
    private Disposable composeDisposable;

    /**
     * True while the pager is dragging or settling; onClick ignores every click in that state.
     */
    private boolean pagerScrolling;

    private static long animDuration;

    /**
     * Set only while a panel slide runs; onBackPressed ignores back while it is started.
     */
    private ValueAnimator panelAnimator;

    /**
     * Progress dialog shown while composing; dismissed from doFinally.
     */
    private AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PictureResources.Layouts.activity_image_editor);
        UiStyleUtils.SystemBarUtils.setNavigationBarColor(this, Color.BLACK);

        Intent data = getIntent();
        if (data == null) {
            Logger.log("Intent should not be null");
            finish();
            return;
        }
        // Looked up through ServiceRegistry and may be null when nothing is registered.
        eventListener = ServiceRegistry.getInstance(ImageEditorEventListener.class);
        // These intent keys are the launcher's contract; a missing list or source ends the
        // activity in setupViewPager, and missing tools end it in setupToolbar.
        this.uris = data.getStringArrayListExtra("editor_images_uris");
        this.source = data.getStringExtra("editor_images_source");
        this.dstPath = data.getStringExtra("editor_images_dst_path");
        this.tools = data.getIntegerArrayListExtra("editor_tools_flags");

        // load resources
        if (panelPadding == 0) panelPadding = getResources().getDimensionPixelSize(PictureResources.Dimen.editor_panel_padding);
        if (toolbarItemSize == 0) {
            toolbarItemSize = getResources().getDimensionPixelSize(PictureResources.Dimen.editor_toolbar_item_size);
        }
        if (animDuration == 0) animDuration = getResources().getInteger(PictureResources.Integers.editor_anim_duration);

        viewPager = findViewById(PictureResources.Ids.view_pager);
        backButton = findViewById(PictureResources.Ids.back);
        pageCountText = findViewById(PictureResources.Ids.page_count);
        doneButton = findViewById(PictureResources.Ids.done);
        toolbar = findViewById(PictureResources.Ids.toolbar);
        topBar = findViewById(PictureResources.Ids.top_bar);
        bottomContainer = findViewById(PictureResources.Ids.bottom_container);
        annotationPanel = findViewById(PictureResources.Ids.annotation_panel);
        penPanel = findViewById(PictureResources.Ids.pen_panel);
        cropPanel = findViewById(PictureResources.Ids.crop_panel);

        setupPanels();

        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        setupToolbar();

        // Request code 100 is matched in onRequestPermissionsResult, which is the only place the
        // pager gets set up.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);

        View container = findViewById(PictureResources.Ids.root);
        // With a translucent status bar the root is padded by the bar's height so the top bar is
        // not drawn under it.
        if (StatusBarUtils.isStatusBarTranslucent(getWindow())) {
            container.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Permission is rechecked directly instead of reading grantResults, so only the
            // current grant state decides between building the pager and finishing.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                setupViewPager();
            } else {
                Logger.debug(TAG, "no write permission");
                ToastUtils.showToast(this, PictureResources.Strings.editor_no_write_permission);
                finish();
            }
        }
    }

    @Override
    public void onEditModeChanged(boolean isEdit) {
        // Forwards the fragment's edit state to the open panel; ignored when no panel is open.
        if (activePanel != null) {
            activePanel.onEditModeChanged(isEdit);
        }
    }

    @Override
    public void setToolbarEnabled(boolean enabled) {
        toolbar.setEnabled(enabled);
    }

    @Override
    public void hideActivePanel() {
        // Only the annotation panel collapses here; with the pen or crop panel open this does
        // nothing.
        if (activePanel == annotationPanel) {
            annotationPanel.setExpanded(false);
        }
    }

    /**
     * The second-click listener applies the tool and the first-click listener discards it; both
     * report the tool flag before closing the panel.
     */
    private void bindPanelListeners(AnimatedBottomBar panel, int tool) {
        panel.setSecondClickListener(v -> onApplyToolPanel(tool, v));
        panel.setFirstClickListener(v -> onCloseToolPanel(tool, v));
    }

    private void onApplyToolPanel(int tool, View v) {
        if (eventListener != null) eventListener.onClickApplyToolPanel(tool);
        // true makes the fragment commit the tool's edits when the tool is deselected.
        closePanel(true);
    }

    private void onCloseToolPanel(int tool, View v) {
        if (eventListener != null) eventListener.onClickCloseToolPanel(tool);
        // false makes the fragment deselect the tool without committing.
        closePanel(false);
    }

    /**
     * Panel callbacks store the chosen settings in activity fields as well as passing them to the
     * current fragment, so onClick can reapply them to whichever page is selected later.
     */
    private void setupPanels() {
        bindPanelListeners(annotationPanel, 1);
        bindPanelListeners(penPanel, 2);
        bindPanelListeners(cropPanel, 3);

        annotationPanel.setListener(new AnnotationPanel.Listener() {
            @Override
            public void onUndo() {
                if (eventListener != null) eventListener.onClickUndo(1);
                ImageEditorFragment fragment = currentFragment();
                if (fragment != null) {
                    // After an undo the panel's edit mode is refreshed from whether the fragment
                    // still has pending edits.
                    fragment.onDragEnd();
                    setPanelVisible(fragment.hasPendingEdit());
                }
            }

            @Override
            public void onAnnotationTypeChanged(int type) {
                if (eventListener != null) eventListener.onClickAnnotationType(type);
                annotationType = type;
                ImageEditorFragment fragment = currentFragment();
                if (fragment != null) fragment.setAnnotationType(annotationType);
            }

            @Override
            public void onBrushChanged(ColorBrush brush) {
                annotationStyle = brush;
                ImageEditorFragment fragment = currentFragment();
                if (fragment != null) fragment.setColorBrush(annotationStyle);
            }
        });

        penPanel.setListener(new PenPanel.Listener() {
            @Override
            public void onUndo() {
                if (eventListener != null) eventListener.onClickUndo(2);
                ImageEditorFragment fragment = currentFragment();
                if (fragment != null) {
                    fragment.onDragEnd();
                    setPanelVisible(fragment.hasPendingEdit());
                }
            }

            @Override
            public void onBrushTypeChanged(int brushType) {
                if (eventListener != null) eventListener.onClickPenBrushType(brushType);
                penBrushType = brushType;
                ImageEditorFragment fragment = currentFragment();
                if (fragment != null) fragment.setBrushType(penBrushType);
            }
        });
        cropPanel.setListener(new CropPanel.Listener() {
            @Override
            public void onRotate() {
                if (eventListener != null) eventListener.onClickRotate();
                ImageEditorFragment fragment = currentFragment();
                if (fragment != null) {
                    fragment.rotateLeft();
                }
            }

            @Override
            public void onRatioChanged(int ratio, boolean immediateChange) {
                cropRatio = ratio;
                ImageEditorFragment fragment = currentFragment();
                if (fragment != null) fragment.setCropRatio(ratio, immediateChange);
            }

            @Override
            public void onReset() {
                // Reset goes through onRatioChanged like a user choice, so cropRatio is also set
                // back to 0 before rotation is restored.
                cropPanel.selectRatio(0);
                onRatioChanged(0, true);
                ImageEditorFragment fragment = currentFragment();
                if (fragment != null) fragment.restoreRotation();
            }
        });
    }

    private void setPanelVisible(boolean visible) {
        // Passes the flag to the open panel as its edit mode; does nothing when no panel is open.
        if (activePanel != null) activePanel.onEditModeChanged(visible);
    }

    private void closePanel(boolean commit) {
        // Requires a primary fragment, since the result is used without a null check; panels are
        // only shown from onClick, which has already checked for one.
        ImageEditorFragment fragment = currentFragment();
        fragment.deselectTool(commit);
        animatePanels(false);
        // Cleared so onEditModeChanged and hideActivePanel stop reaching the closed panel.
        activePanel = null;
    }

    private void setupToolbar() {
        // Without tool flags there is nothing to edit, so the activity shows a toast and finishes.
        if (tools == null || tools.size() == 0) {
            Logger.error(TAG, "tools is null or empty");
            ToastUtils.showToast(this, PictureResources.Strings.editor_no_tools);
            finish();
            return;
        }
        for (Integer tool : tools) {
            View view = createToolView(tool);
            // The tag holds the tool flag; onClick reads it back to pick both the tool and its
            // panel.
            view.setTag(tool);
            toolbar.addView(view);
            view.setOnClickListener(this);
        }
    }

    private View createToolView(int tool) {
        View view = LayoutInflater.from(this)
                .inflate(PictureResources.Layouts.item_editor_tool, toolbar, false);
        ((TextView) view.findViewById(PictureResources.Ids.tool_name))
                .setText(getString(toolNameResIds.get(tool)));
        // An unknown flag returns null here, and unboxing it throws NullPointerException.
        int imageId = toolIconResIds.get(tool);
        ((ImageView) view.findViewById(PictureResources.Ids.tool_icon)).setImageResource(imageId);
        return view;
    }

    private void setupViewPager() {
        // Both checks run only after permission is granted; failing either finishes the activity
        // without a toast.
        if (uris == null || uris.size() == 0) {
            Logger.error(TAG, "uris is null or empty");
            finish();
            return;
        }
        if (source == null) {
            Logger.error(TAG, "the caller should specified a valid source");
            finish();
            return;
        }
        if (eventListener != null) {
            eventListener.onLaunchEditor(source, uris.size());
        }
        adapter = new ImageEditorPagerAdapter(this, uris, tools);
        adapter.setOnPrimaryItemChangeListener(this);
        // Keeps up to nine pages on each side of the current one alive so their fragments hold
        // their edits while the user pages around; composeEdits falls back to the original URI for
        // any position without a fragment.
        viewPager.setOffscreenPageLimit(9);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(this);

        // The page indicator and the counted Done label appear only for more than one image; for
        // example 3 URIs give a Done label formatted with 3.
        if (uris.size() > 1) {
            pageCountText.setVisibility(View.VISIBLE);
            doneButton.setText(getString(PictureResources.Strings.editor_done_count, uris.size()));
        } else {
            pageCountText.setVisibility(View.GONE);
            doneButton.setText(PictureResources.Strings.editor_done);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPrimaryItemChanged(ViewGroup container, int index, Fragment prevFragment, Fragment fragment) {
        Logger.debug(TAG, "onPrimaryItemChanged: " + index);
        if (pageCountText.getVisibility() == View.VISIBLE) {
            pageCountText.setText(getString(PictureResources.Strings.editor_page_indicator, index + 1, uris.size()));
        }

        setToolbarEnabled(false);

        ImageEditorFragment current = (ImageEditorFragment) fragment;
        if (current != null) {
            current.setListener(this);
            current.setToolListener(this);
            current.loadImage();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging and settling both count as scrolling; only the idle state clears the flag.
        pagerScrolling = state != ViewPager.SCROLL_STATE_IDLE;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while the pager moves, because the primary fragment may still be
        // changing.
        if (pagerScrolling) {
            Logger.error(TAG, "view pager is still scrolling");
            return;
        }
        if (v == backButton) {
            showExitDialog();
        } else if (v == doneButton) {
            onDoneClick();
        } else {
            ImageEditorFragment fragment = currentFragment();
            // Tool buttons only act on a fragment that reports it is ready; otherwise the click is
            // ignored.
            if (fragment != null && fragment.isReady()) {
                Integer tool = (Integer) v.getTag();
                fragment.selectTool(tool);
                // The activity-level pen type, annotation type and brush are pushed on every tool
                // selection, so these settings carry over from page to page.
                fragment.setBrushType(penBrushType);
                fragment.setAnnotationType(annotationType);
                if (annotationStyle != null) fragment.setColorBrush(annotationStyle);
                // A fragment with an active crop keeps its own ratio, which is also shown in the
                // panel and not applied again at once; otherwise the last ratio chosen in the
                // panel is applied immediately.
                if (fragment.isCropActive()) {
                    int currentRatio = fragment.getCropRatio();
                    fragment.setCropRatio(currentRatio, false);
                    cropPanel.selectRatio(currentRatio);
                } else {
                    fragment.setCropRatio(cropRatio, true);
                    cropPanel.selectRatio(cropRatio);
                }
                if (eventListener != null) eventListener.onClickTool(tool);

                AnimatedBottomBar panel;
                switch (tool) {
                    case 1:
                        panel = annotationPanel;
                        break;
                    case 2:
                        panel = penPanel;
                        break;
                    case 3:
                        panel = cropPanel;
                        break;
                    default:
                        // Tags come only from the tools list, and an unknown flag already fails in
                        // createToolView, so this branch is reached only for tags set outside
                        // setupToolbar.
                        throw new IllegalArgumentException("Unknown tag");
                }

                showPanel(panel, fragment.hasPendingEdit());
            }
        }
    }

    private void showPanel(AnimatedBottomBar panel, boolean isEdit) {
        animatePanels(true);
        // The panel is recorded before it animates so edit-mode updates and back handling reach it
        // at once.
        activePanel = panel;
        activePanel.animateBar(true);
        activePanel.onEditModeChanged(isEdit);
    }

    private void animatePanels(boolean show) {
        // Showing slides the toolbar down by its height, the top bar up by its height and the
        // pager up by the top bar height minus toolbarTop; hiding runs from those offsets back to
        // 0. For example, a bottom container of 1800, bar height 200 and pager height 1400 give
        // toolbarTop 100, so a 150-pixel top bar moves the pager up by 50.
        float startToolbarY = !show ? toolbar.getHeight() : 0;
        float endToolbarY = show ? toolbar.getHeight() : 0;
        float startY = !show ? -topBar.getHeight() : 0;
        float endY = show ? -topBar.getHeight() : 0;

        float toolbarTop = (bottomContainer.getHeight()
                - AnimatedBottomBar.getBarHeight(this)
                - viewPager.getHeight()) / 2f;
        float startPagerY = !show ? -(topBar.getHeight() - toolbarTop) : 0;
        float endPagerY = show ? -(topBar.getHeight() - toolbarTop) : 0;

        panelAnimator = ValueAnimator.ofFloat(0, 1);
        // Each frame interpolates all three translations linearly by the animated fraction, so
        // every view arrives at the same moment.
        panelAnimator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            toolbar.setTranslationY(
                    startToolbarY + (endToolbarY - startToolbarY) * fraction);
            topBar.setTranslationY(
                    startY + (endY - startY) * fraction);
            viewPager.setTranslationY(
                    startPagerY + (endPagerY - startPagerY) * fraction);
        });
        panelAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the field tells onBackPressed that the slide has finished.
                if (panelAnimator != null) {
                    panelAnimator.removeAllUpdateListeners();
                    panelAnimator = null;
                }
            }
        });
        panelAnimator.setDuration(animDuration);
        panelAnimator.start();
    }

    private String getUriAt(int index) {
        // Supplies the result entry for pages that were not composed or failed to compose.
        return Uri.parse(uris.get(index)).toString();
    }

    private void onDoneClick() {
        // composeEdits runs on the io scheduler and its result is delivered on the main thread.
        // The progress dialog opens at subscription on the calling thread and is dismissed by
        // doFinally on success, error or dispose. On success the paths are returned under
        // edit_result_uris with RESULT_OK; on error only the stack trace is printed and the
        // activity stays open.
        Single.create(this::composeEdits)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgressDialog)
                .doFinally(this::dismissProgressDialog)
                .subscribe(new SingleObserver<ArrayList<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so onPause can stop delivery of the result.
                        composeDisposable = disposable;
                    }

                    @Override
                    public void onSuccess(ArrayList<String> result) {
                        Intent data = new Intent();
                        data.putStringArrayListExtra("edit_result_uris", result);
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Walks every page in order and emits one entry per image, so the result lines up with the
     * input URIs. Missing or unmodified pages keep their original URI. Modified pages are composed
     * into dstPath, or into the cache directory when dstPath is empty, and fall back to the
     * original URI if composing throws.
     */
    private void composeEdits(SingleEmitter<ArrayList<String>> emitter) throws Exception {
        ArrayList<String> dataList = new ArrayList<>();
        boolean composed = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            Logger.debug(TAG, "composing: " + i);
            // export only tests for null, so an empty dstPath writes into the cache directory yet
            // still triggers a media scan.
            boolean export = dstPath != null;
            String path = !TextUtils.isEmpty(dstPath) ? dstPath : getCacheDir().getPath();
            ImageEditorFragment fragment = adapter.getFragmentAt(i);
            if (fragment == null || fragment.isUnmodified()) {
                path = getUriAt(i);
            } else {
                composed = true;
                try {
                    path = fragment.compose(new File(path));
                } catch (Exception e) {
                    path = getUriAt(i);
                }
            }
            if (export) {
                // Each entry is scanned by its path component when exporting, including pages that
                // kept their original URI.
                PictureImageUtils.scanFile(this, Uri.parse(path).getPath());
            }
            dataList.add(path);
        }
        // composed is true once any page needed composing, even if that attempt then failed.
        if (eventListener != null) eventListener.onClickCompose(composed);
        emitter.onSuccess(dataList);
    }

    /**
     * The Disposable parameter is only there to match the doOnSubscribe callback signature.
     */
    private void showProgressDialog(Disposable disposable) throws Exception {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, PictureResources.Styles.editor_dialog);
        builder.setTitle(PictureResources.Strings.editor_composing_title);
        // Not cancelable, so the user cannot dismiss it while composing runs.
        builder.setCancelable(false);
        builder.setMessage(PictureResources.Strings.editor_composing_message);

        progressDialog = builder.show();
    }

    private void dismissProgressDialog() throws Exception  {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    private void disposeCompose() {
        // Disposing during a compose drops its result and fires doFinally, which closes the
        // dialog.
        if (composeDisposable != null &&  !composeDisposable.isDisposed()) {
            composeDisposable.dispose();
            composeDisposable = null;
        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen stops any pending compose result from being delivered.
        disposeCompose();
        super.onPause();
    }

    /**
     * Null before the pager is set up or while no page is primary; callers must check for it.
     */
    private ImageEditorFragment currentFragment() {
        if (adapter != null && adapter.getPrimaryFragment() != null) {
            return (ImageEditorFragment) adapter.getPrimaryFragment();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored during a panel slide; otherwise each panel may consume it in turn, and
        // the exit dialog appears only when none does.
        if (panelAnimator != null && panelAnimator.isStarted()) return;
        if (annotationPanel.handleBackPressed()) return;
        if (penPanel.handleBackPressed()) return;
        if (cropPanel.handleBackPressed()) return;
        showExitDialog();
    }

    private void showExitDialog() {
        if (eventListener != null) eventListener.onClickExit();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, PictureResources.Styles.editor_dialog);
        builder.setMessage(PictureResources.Strings.editor_exit_message);
        builder.setPositiveButton(PictureResources.Strings.editor_exit_confirm, (dialog, which) -> onExitConfirm(dialog, which));
        builder.setNegativeButton(PictureResources.Strings.editor_exit_cancel, (dialog, which) -> onExitCancel(dialog, which));
        builder.show();
    }

    private void onExitConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Calls the superclass back handling directly, skipping this class's override so the exit
        // dialog is not shown again.
        super.onBackPressed();
    }

    private static void onExitCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
