/*
 * Runs a full-screen preview screen that pages through media items in a ViewPager and lets the
 * user check the shown item, toggle "original" quality, open the editor, go back or apply. The
 * selection lives in selectionCollection. It is restored from the launch intent's bundle on first
 * creation and from saved state after recreation. Every selection change ends in refreshViews,
 * which redraws the apply and edit controls. onPageSelected keeps the check view and size label in
 * step with the current page. Back, apply and returning results all go through setResultData,
 * which packs the selection bundle, apply flag, intercept intent and original flag into one result
 * Intent.
 */
package com.zhihu.matisse.internal.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import com.zhihu.matisse.MatisseResources.MatisseIds;
import com.zhihu.matisse.MatisseResources.MatisseLayouts;
import com.zhihu.matisse.MatisseResources.MatisseStrings;
import com.zhihu.matisse.callback.PreviewCallback;
import com.zhihu.matisse.internal.MatisseEventListener;
import com.zhihu.matisse.internal.ServiceProvider;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.display.DisplayHelper;
import com.zhihu.matisse.internal.display.NotchHelper;
import com.zhihu.matisse.internal.display.PreviewLauncher;
import com.zhihu.matisse.internal.display.StatusBarHelper;
import com.zhihu.matisse.internal.display.FileSizeFormatter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.ui.adapter.PreviewPagerAdapter;
import com.zhihu.matisse.internal.ui.widget.CheckView;
import com.zhihu.matisse.internal.ui.widget.ErrorDialogFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePreviewActivity extends AppCompatActivity
        implements View.OnClickListener, ViewPager.OnPageChangeListener, PreviewCallback {
    /**
     * Built with this activity at field initialisation, but it is unusable until onCreate feeds it
     * either the intent's default bundle or the saved state.
     */
    protected final SelectedItemCollection selectionCollection = new SelectedItemCollection(this);
    /**
     * Looked up once when the activity is constructed and may be null, so every use below is
     * null-checked first.
     */
    private MatisseEventListener eventListener = ServiceProvider.get(MatisseEventListener.class);
    protected ViewPager viewPager;
    protected PreviewPagerAdapter adapter;
    protected CheckView checkView;
    protected View backButton;
    protected TextView applyButton;
    protected SelectionSpec spec;
    protected TextView sizeView;
    protected boolean originalEnabled;
    private View originalLayout;
    private ImageView originalCheck;
    private View topToolbar;
    private View bottomToolbar;
    /**
     * True while both toolbars are slid off-screen; toggleToolbars flips it after starting each
     * animation pair.
     */
    private boolean toolbarHidden;
    private View editButton;
    private TextView editLabel;
    /**
     * Request code returned by onApplyListener; 0 means the apply was not intercepted, and
     * onActivityResult routes results whose request code matches it.
     */
    private int interceptCode = 0;
    /**
     * Taken from the launching intent and handed unchanged to the editor.
     */
    private Parcelable parcelableExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The theme is set before super.onCreate so that views inflated afterwards pick it up.
        setTheme(SelectionSpec.getInstance().themeId);

        super.onCreate(savedInstanceState);
        // When preview is disabled the activity cancels before setContentView, so none of the view
        // fields are ever assigned.
        if (!SelectionSpec.getInstance().previewEnabled) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        setContentView(MatisseLayouts.activityPreview);

        if (DisplayHelper.needsTranslucentStatus()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        StatusBarHelper.setStatusBarColor(this, Color.BLACK);
        StatusBarHelper.setLightStatusBar(this, false);

        parcelableExtra = getIntent().getParcelableExtra("key_parcelable");

        spec = SelectionSpec.getInstance();
        if (spec.needOrientationRestriction()) {
            setRequestedOrientation(spec.orientation);
        }

        // On first creation the defaults come from the intent; after recreation the saved state
        // wins, using the "checkState" key written in onSaveInstanceState.
        if (savedInstanceState == null) {
            selectionCollection.onCreate(getIntent().getBundleExtra("extra_default_bundle"));
            originalEnabled = getIntent().getBooleanExtra("extra_result_original_enable", false);
        } else {
            selectionCollection.onCreate(savedInstanceState);
            originalEnabled = savedInstanceState.getBoolean("checkState");
        }

        backButton = findViewById(MatisseIds.buttonBack);
        applyButton = findViewById(MatisseIds.button_apply);
        sizeView = findViewById(MatisseIds.sizeText);
        editButton = findViewById(MatisseIds.buttonEdit);
        editLabel = findViewById(MatisseIds.editText);
        backButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        viewPager = findViewById(MatisseIds.pager);
        viewPager.addOnPageChangeListener(this);
        adapter = new PreviewPagerAdapter(getSupportFragmentManager(), null);
        viewPager.setAdapter(adapter);
        checkView = findViewById(MatisseIds.checkView);
        checkView.setCountable(spec.countable);
        topToolbar = findViewById(MatisseIds.topToolbar);
        bottomToolbar = findViewById(MatisseIds.bottomToolbar);
        checkView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleCheck();
            }
        });
        originalLayout = findViewById(MatisseIds.original_layout);
        originalCheck = findViewById(MatisseIds.originalCheck);
        originalLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleOriginal();
            }
        });

        // Runs only after every view is found, because it touches applyButton, originalLayout,
        // originalCheck and editButton.
        refreshViews();

        if (eventListener != null) {
            eventListener.onEnterPreview();
        }

        View blank = findViewById(MatisseIds.notchPlaceholder);
        // Pads the placeholder by the notch height so the top toolbar sits below the cutout.
        if (NotchHelper.hasNotch(getWindow())) {
            blank.setPadding(0, NotchHelper.getNotchHeight(this), 0, 0);
        }
    }

    /**
     * Redraws the apply button and original toggle, then the edit button; call it after any change
     * to the selection or the original flag.
     */
    public void refreshViews() {
        updateApplyButton();
        updateEditView();
    }

    /**
     * Blocks toggling in either direction while any selected image is over originalMaxSize: with
     * two oversized images it shows a dialog with the count 2 and the limit, and originalEnabled
     * stays as it was.
     */
    private void toggleOriginal() {
        if (eventListener != null) {
            eventListener.onClickOriginalFromPreview();
        }

        int oversizedCount = countOversizedImages();
        if (oversizedCount > 0) {
            ErrorDialogFragment.newInstance("", getString(MatisseStrings.error_over_original_count, oversizedCount, spec.originalMaxSize))
                    .show(getSupportFragmentManager(), ErrorDialogFragment.class.getName());
            return;
        }

        originalEnabled = !originalEnabled;
        originalCheck.setSelected(originalEnabled);
        if (spec.onCheckedListener != null) {
            spec.onCheckedListener.onCheck(originalEnabled);
        }
    }

    /**
     * If the event listener's onCheckEvent returns true it consumes the tap and nothing else
     * happens. Otherwise the current page's item is removed when already selected, or added only
     * when canSelect accepts it. In countable mode Integer.MIN_VALUE is written to the check view
     * on removal.
     */
    private void toggleCheck() {
        int currentItem = viewPager.getCurrentItem();
        Item item = adapter.getMediaItem(currentItem);

        if (eventListener != null) {
            if (eventListener.onCheckEvent(item)) {
                return;
            }
            eventListener.onCheckMediaFromPreview();
        }

        if (selectionCollection.isSelected(item)) {
            selectionCollection.remove(item);
            if (spec.countable) {
                checkView.setCheckedNum(Integer.MIN_VALUE);
            } else {
                checkView.setChecked(false);
            }
        } else {
            if (canSelect(item)) {
                selectionCollection.add(item);
                if (spec.countable) {
                    checkView.setCheckedNum(selectionCollection.getCheckedNumber(item));
                } else {
                    checkView.setChecked(true);
                }
            }
        }
        // Runs and notifies onSelectedListener with the full URI and path lists even when
        // canSelect rejected the item and nothing changed.
        refreshViews();

        if (spec.onSelectedListener != null) {
            spec.onSelectedListener.onSelected(
                    selectionCollection.getSelectedUris(),
                    selectionCollection.getSelectedPaths());
        }
    }

    /**
     * Returns true only when an onApplyListener exists and its launch returns a nonzero code; that
     * code is kept so the later result can be matched in onActivityResult.
     */
    private boolean interceptApply(List<Uri> uriList) {
        if (spec != null && spec.onApplyListener != null) {
            interceptCode = spec.onApplyListener.launch(this, uriList);

            if (interceptCode != 0) {
                Log.i("BasePreviewActivity", "The onApplyListener intercepts this action, code: " + interceptCode);
                return true;
            }
        }

        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the selection and the original flag; onCreate reads both back when
        // savedInstanceState is not null.
        selectionCollection.onSaveInstanceState(outState);
        outState.putBoolean("checkState", originalEnabled);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        if (eventListener != null) {
            eventListener.onClickBackFromPreview();
        }

        // Even on back the current selection is returned, with apply set to false, so the caller
        // can keep changes made here.
        setResultData(false, selectionCollection.getDataWithBundle(), null);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MatisseIds.buttonBack) {
            onBackPressed();
        } else if (v.getId() == MatisseIds.button_apply) {
            // With nothing selected, the apply button falls back to a one-item selection of the
            // current page; a null fallback, meaning no item or an unacceptable one, aborts.
            SelectedItemCollection selectedItems = selectionCollection;
            if (selectedItems.count() == 0) {
                selectedItems = buildSelectionForApply();
            }

            if (selectedItems == null) {
                return;
            }

            if (eventListener != null) {
                eventListener.onClickApplyFromPreview(selectedItems.count());
            }

            if (interceptApply(selectedItems.getSelectedUris())) {
                return;
            }
            // Reached only when no apply listener intercepted.
            setResultData(true, selectedItems.getDataWithBundle(), null);
            finish();
        } else if (v.getId() == MatisseIds.buttonEdit) {
            // The same fallback as apply, then the editor is started with request code 0, which
            // onActivityResult treats as the editor's reply.
            SelectedItemCollection selectedItems = selectionCollection;
            if (selectedItems.count() == 0) {
                selectedItems = buildSelectionForApply();
            }

            if (selectedItems == null) {
                return;
            }

            PreviewLauncher.startEditor(this, true, 0, selectedItems, parcelableExtra);
        }
    }

    @Override
    public void toggleToolbars() {
        if (!spec.toggleOnTap) {
            return;
        }
        if (!toolbarHidden) {
            bottomToolbar.animate().setInterpolator(new FastOutSlowInInterpolator()).translationYBy(bottomToolbar.getMeasuredHeight()).start();
            topToolbar.animate().translationYBy(-topToolbar.getMeasuredHeight()).setInterpolator(new FastOutSlowInInterpolator()).start();
        } else {
            bottomToolbar.animate().setInterpolator(new FastOutSlowInInterpolator()).translationYBy(-bottomToolbar.getMeasuredHeight()).start();
            topToolbar.animate().setInterpolator(new FastOutSlowInInterpolator()).translationYBy(topToolbar.getMeasuredHeight()).start();
        }

        toolbarHidden = !toolbarHidden;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        PreviewPagerAdapter adapter = (PreviewPagerAdapter) viewPager.getAdapter();
        Item item = adapter.getMediaItem(position);

        if (spec.countable) {
            int checkedNum = selectionCollection.getCheckedNumber(item);
            checkView.setCheckedNum(checkedNum);
            if (checkedNum > 0) {
                checkView.setEnabled(true);
            } else {
                checkView.setEnabled(!selectionCollection.isFull());
            }
        } else {
            boolean checked = selectionCollection.isSelected(item);
            checkView.setChecked(checked);
            if (checked) {
                checkView.setEnabled(true);
            } else {
                checkView.setEnabled(!selectionCollection.isFull());
            }
        }

        updateSizeView(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored entirely.
        if (data == null) {
            return;
        }

        // An intercepted apply forwards the returned Intent as the intercept extra, and apply is
        // true only if the result was RESULT_OK.
        if (interceptCode != 0 && requestCode == interceptCode) {
            setResultData(resultCode == RESULT_OK, null, data);
            finish();
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            ArrayList<String> editedImages = data.getStringArrayListExtra("edit_result_uris");
            ArrayList<Uri> uriList = new ArrayList<>();
            for (int i = 0; i < editedImages.size(); i++) {
                uriList.add(Uri.parse(editedImages.get(i)));
            }

            setResultData(true, SelectedItemCollection.fromUris(uriList, 1), null);
            finish();
        }
    }

    /**
     * Builds a fresh collection holding only the current page's item; returns null when there is
     * no item or canSelect rejects it, and in that case canSelect has already shown the cause.
     */
    private SelectedItemCollection buildSelectionForApply() {
        SelectedItemCollection selectedItems = new SelectedItemCollection(this);
        selectedItems.onCreate(null);
        Item currentItem = adapter.getMediaItem(viewPager.getCurrentItem());
        if (currentItem == null || !canSelect(currentItem)) {
            return null;
        }
        selectedItems.add(currentItem);
        return selectedItems;
    }

    /**
     * Hidden unless showSelectedBar is set. The label shows a count only when the selection holds
     * at least one image or video; otherwise the default text is used.
     */
    private void updateEditView() {
        editButton.setVisibility(spec.showSelectedBar ? View.VISIBLE : View.GONE);
        if (!spec.showSelectedBar) {
            return;
        }

        int selectedCount = selectionCollection.count();
        boolean isInvalid = !selectionCollection.hasImage() && !selectionCollection.hasVideo();
        if (selectedCount == 0 || isInvalid) {
            editLabel.setText(getString(MatisseStrings.editDefault));
        } else {
            editButton.setEnabled(true);
            editLabel.setText(getString(MatisseStrings.editWithCount, selectedCount));
        }
    }

    /**
     * Three selected items give the applyWithCount text with 3; one item in single-selection mode,
     * or none, gives the plain default text.
     */
    private void updateApplyButton() {
        int selectedCount = selectionCollection.count();
        if (selectedCount == 0) {
            applyButton.setText(MatisseStrings.button_apply_default);
        } else if (selectedCount == 1 && spec.singleSelectionModeEnabled()) {
            applyButton.setText(MatisseStrings.button_apply_default);
        } else {
            applyButton.setText(getString(MatisseStrings.applyWithCount, selectedCount));
        }


        if (spec.showOriginal) {
            originalLayout.setVisibility(View.VISIBLE);
            updateOriginalCheck();
        } else {
            originalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every refresh, so if an oversized image is selected while original is on, it shows a
     * dialog and switches original off again.
     */
    private void updateOriginalCheck() {
        originalCheck.setSelected(originalEnabled);
        int oversizedCount = countOversizedImages();
        if (oversizedCount > 0 && originalEnabled) {
            ErrorDialogFragment.newInstance("", getString(MatisseStrings.error_over_original_size, spec.originalMaxSize))
                    .show(getSupportFragmentManager(), ErrorDialogFragment.class.getName());
            originalCheck.setSelected(false);
            originalEnabled = false;
        }
    }

    /**
     * Counts only images whose size in megabytes exceeds originalMaxSize; with a limit of 10, a 12
     * MB image and a 15 MB video give a count of 1.
     */
    private int countOversizedImages() {
        int count = 0;
        int selectedCount = selectionCollection.count();
        for (int i = 0; i < selectedCount; i++) {
            Item item = selectionCollection.getItems().get(i);
            if (item.isImage() && FileSizeFormatter.toMegabytes(item.size) > spec.originalMaxSize) {
                count++;
            }
        }
        return count;
    }

    protected void updateSizeView(Item item) {
        // The size label appears only for GIFs.
        if (item.isGif()) {
            sizeView.setVisibility(View.VISIBLE);
            sizeView.setText(FileSizeFormatter.toMegabytes(item.size) + "M");
        } else {
            sizeView.setVisibility(View.GONE);
        }

        // The original toggle is hidden for videos, and for other items it is shown only when
        // showOriginal is set.
        if (item.isVideo()) {
            originalLayout.setVisibility(View.GONE);
        } else if (spec.showOriginal) {
            originalLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The result code is always RESULT_OK; the apply extra is what tells back and apply apart.
     * originalEnabled is read at call time.
     */
    protected void setResultData(boolean apply, Bundle bundle, Intent intercept) {
        Intent intent = new Intent();
        intent.putExtra("extra_result_bundle", bundle);
        intent.putExtra("extra_result_apply", apply);
        intent.putExtra("extra_result_intercept_bundle", intercept);
        intent.putExtra("extra_result_original_enable", originalEnabled);
        setResult(RESULT_OK, intent);
    }

    /**
     * Passes the acceptance result, possibly null, to showCause and returns true only when
     * isAcceptable gave no cause.
     */
    private boolean canSelect(Item item) {
        IncapableCause cause = selectionCollection.isAcceptable(item);
        IncapableCause.showCause(this, cause);
        return cause == null;
    }
}
