/*
 * Hosts the media picker. It reads the shared SelectionSpec, builds the toolbar, the bottom bar
 * and the album dropdown, loads albums through AlbumCollection, and shows each album's grid in an
 * AlbumMediaFragment tagged with the album id. Selection state lives in SelectedItemCollection,
 * which grid fragments reach through getSelectedCollection, and each check change refreshes the
 * apply and preview buttons. Results return through onActivityResult from preview (23), camera
 * (24) and editor (25). The apply button, preview-apply and capture paths first offer the URIs to
 * the spec's onApplyListener; otherwise the activity finishes with the selected URIs, their paths
 * and the original flag.
 */
package com.zhihu.matisse.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.zhihu.matisse.MatisseResources;
import com.zhihu.matisse.internal.MatisseEventListener;
import com.zhihu.matisse.internal.display.CaptureManager;
import com.zhihu.matisse.internal.display.FileSizeFormatter;
import com.zhihu.matisse.internal.display.MediaPathResolver;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.AlbumCollection;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.ui.AlbumMediaFragment;
import com.zhihu.matisse.internal.ui.AlbumPreviewActivity;
import com.zhihu.matisse.internal.ui.adapter.AlbumAdapter;
import com.zhihu.matisse.internal.ui.adapter.MediaGridAdapter;
import com.zhihu.matisse.internal.ui.widget.AlbumSelectorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main Activity to display albums and media content (images/videos) in each album
 * and also support media selecting operations.
 */
public class MatisseActivity extends AppCompatActivity implements View.OnClickListener,
    AdapterView.OnItemSelectedListener,
    AlbumCollection.AlbumCollectionCallbacks, MediaGridAdapter.OnMediaClickListener,
    MediaGridAdapter.OnMediaCheckListener, MediaGridAdapter.OnCameraClickListener,
    AlbumMediaFragment.AlbumMediaCallbacks {

  /**
   * Loads the album list and keeps the index of the current album, which is saved and restored
   * across recreation.
   */
  private final AlbumCollection albumCollection = new AlbumCollection();
  private com.zhihu.matisse.internal.ui.widget.AlbumSelectorView albumSelector;

  private View fragmentContainer;
  private View emptyView;

  private boolean originalEnabled;
  private TextView previewLabel;
  private TextView applyButton;
  private View originalButton;
  private ImageView originalCheck;
  private LottieAnimationView checkAnimation;
  private View previewButton;

  private SelectionSpec selectionSpec;

  private AlbumAdapter albumAdapter;

  /**
   * Receives its saved state in onCreate before either button is first updated, so restored
   * selections show up in the counts immediately.
   */
  private SelectedItemCollection selectedCollection = new SelectedItemCollection(this);

  /**
   * Taken from the launching intent's key_payload extra and passed on untouched to the preview and
   * editor screens.
   */
  private Parcelable payload;
  /**
   * Created only when spec.capture is set; onCameraClick does nothing while this is null.
   */
  private CaptureManager captureManager;

  /**
   * Set by selectAlbum and also used as that album's fragment tag. It lets the preview result find
   * the visible grid, and lets an album reload reselect the same album.
   */
  private String currentAlbumId;

  /**
   * Can be null, so every use below is guarded.
   */
  private MatisseEventListener eventListener = com.zhihu.matisse.internal.ServiceProvider.get(MatisseEventListener.class);

  /**
   * Request code from the last onApplyListener.launch call; 0 means the listener did not take
   * over. onActivityResult sends a result with this code back to the listener.
   */
  private int pendingInterceptCode = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The theme has to be set before super.onCreate and setContentView so that inflated views and
    // the theme attributes read below use it.
    this.selectionSpec = com.zhihu.matisse.internal.entity.SelectionSpec.getInstance();
    setTheme(selectionSpec.themeId);
    super.onCreate(savedInstanceState);
    // Without an initialized spec there is nothing to configure, so the activity cancels and
    // finishes before inflating any layout.
    if (!selectionSpec.initialized) {
      setResult(RESULT_CANCELED);
      finish();
      return;
    }
    setContentView(com.zhihu.matisse.MatisseResources.MatisseLayouts.activity_matisse);

    Intent intent = getIntent();
    payload = intent.getParcelableExtra("key_payload");

    if (selectionSpec.needOrientationRestriction()) {
      setRequestedOrientation(selectionSpec.orientation);
    }

    // With capture enabled, a missing CaptureStrategy fails fast with a RuntimeException instead
    // of failing later at capture time.
    if (selectionSpec.capture) {
      captureManager = new CaptureManager(this);
      if (selectionSpec.captureStrategy == null) {
        throw new RuntimeException("Don't forget to set CaptureStrategy.");
      }
      captureManager.setCaptureStrategy(selectionSpec.captureStrategy);
    }

    Toolbar toolbar = findViewById(com.zhihu.matisse.MatisseResources.MatisseIds.toolbar);
    setSupportActionBar(toolbar);
    ActionBar ab = getSupportActionBar();
    ab.setDisplayShowTitleEnabled(false);
    ab.setDisplayHomeAsUpEnabled(true);

    Drawable navigationIcon = toolbar.getNavigationIcon();

    // Indexes 0 to 2 in the TypedArray follow this array's order; the defaults are color 0, a dark
    // status bar and a null animation.
    final int[] themeAttrs =
        {
            com.zhihu.matisse.MatisseResources.MatisseAttrs.toolbar_icon_color,
            com.zhihu.matisse.MatisseResources.MatisseAttrs.light_status_bar,
            com.zhihu.matisse.MatisseResources.MatisseAttrs.preview_animation
        };
    TypedArray ta = getTheme().obtainStyledAttributes(themeAttrs);
    int navigationColor = ta.getColor(0, 0);
    boolean lightStatus = ta.getBoolean(1, false);
    String animationUri = ta.getString(2);
    ta.recycle();
    navigationIcon.setColorFilter(navigationColor, PorterDuff.Mode.SRC_IN);
    setLightStatusBar(lightStatus);
    applyStatusBarTint(lightStatus);

    applyButton = findViewById(com.zhihu.matisse.MatisseResources.MatisseIds.button_apply);
    applyButton.setOnClickListener(this);
    fragmentContainer = findViewById(com.zhihu.matisse.MatisseResources.MatisseIds.container);
    emptyView = findViewById(com.zhihu.matisse.MatisseResources.MatisseIds.empty_view);
    originalButton = findViewById(com.zhihu.matisse.MatisseResources.MatisseIds.original_layout);
    originalCheck = findViewById(com.zhihu.matisse.MatisseResources.MatisseIds.originalCheck);
    previewLabel = findViewById(com.zhihu.matisse.MatisseResources.MatisseIds.preview_label);
    originalButton.setOnClickListener(this);

    checkAnimation = findViewById(com.zhihu.matisse.MatisseResources.MatisseIds.preview_animation);
    checkAnimation.setImageAssetsFolder("images/");
    checkAnimation.setAnimation(animationUri);
    previewButton = findViewById(com.zhihu.matisse.MatisseResources.MatisseIds.button_preview);
    previewButton.setOnClickListener(this);
    selectedCollection.onCreate(savedInstanceState);

    // Uses the same "checkState" key that onSaveInstanceState writes, and must run before
    // updateApplyButton, which may reset the flag.
    if (savedInstanceState != null) {
      originalEnabled = savedInstanceState.getBoolean("checkState");
    }
    updateApplyButton();
    updatePreviewButton();

    // Starts without a cursor; onAlbumLoad swaps in the loaded one.
    albumAdapter = new AlbumAdapter(this, null, false);
    albumSelector = new com.zhihu.matisse.internal.ui.widget.AlbumSelectorView(this);
    albumSelector.setOnItemSelectedListener(this);
    albumSelector.setSelectedTextView((TextView) findViewById(com.zhihu.matisse.MatisseResources.MatisseIds.selected_album));
    albumSelector.setPopupAnchorView(findViewById(com.zhihu.matisse.MatisseResources.MatisseIds.toolbar));
    albumSelector.setAdapter(albumAdapter);
    albumSelector.setOnAlbumSelectorListener(new AlbumSelectorView.OnAlbumSelectorListener() {
      @Override
      public void onOpen() {
        if (eventListener != null) {
          eventListener.onOpenAlbumSelector();
        }
      }
    });

    // Restores the saved album index before the first load. onResume calls loadAlbums(true) as
    // well, so the list loads again each time the activity resumes.
    albumCollection.onCreate(this, this);
    albumCollection.onRestoreInstanceState(savedInstanceState);
    albumCollection.loadAlbums(false);
    if (eventListener != null) {
      eventListener.onEnterGallery();
    }
  }

  private void setLightStatusBar(boolean light) {
    com.zhihu.matisse.internal.display.StatusBarHelper.setLightStatusBar(this, light);
  }

  /**
   * White status bar in light mode, black otherwise, with the matching light-mode icon setting
   * applied.
   */
  private void applyStatusBarTint(boolean lightMode) {
    int color = lightMode ? Color.WHITE : Color.BLACK;
    com.zhihu.matisse.internal.display.StatusBarHelper.setStatusBarColor(this, color);
    com.zhihu.matisse.internal.display.StatusBarHelper.applyLightMode(this, lightMode);
  }

  /**
   * Returns true only when an onApplyListener exists and its launch returns a nonzero code; the
   * caller then returns without setting a result or finishing. With a listener present, a zero
   * return also resets pendingInterceptCode to 0.
   */
  private boolean dispatchApplyIntercept(List<Uri> paths) {
    if (this.selectionSpec != null && this.selectionSpec.onApplyListener != null) {
      pendingInterceptCode = this.selectionSpec.onApplyListener.launch(this, paths);
      if (pendingInterceptCode != 0) {
        Log.i(
            MatisseActivity.class.getSimpleName(),
            "The onApplyListener intercepts this action, code: " + pendingInterceptCode);
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    selectedCollection.onSaveInstanceState(outState);
    albumCollection.onSaveInstanceState(outState);
    outState.putBoolean("checkState", originalEnabled);
  }

  @Override
  protected void onResume() {
    super.onResume();
    albumCollection.loadAlbums(true);
    if (selectedCollection.hasChanged()) {
      updateApplyButton();
      updatePreviewButton();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    albumCollection.onDestroy();
    selectionSpec.onCheckedListener = null;
    selectionSpec.onSelectedListener = null;
    if (checkAnimation != null) {
      checkAnimation.cancelAnimation();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    if (eventListener != null) {
      eventListener.onClickBackFromGallery();
    }
    setResult(RESULT_CANCELED);
    super.onBackPressed();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (pendingInterceptCode != 0 && requestCode == pendingInterceptCode && data != null) {
      if (this.selectionSpec != null && this.selectionSpec.onApplyListener != null) {
        Log.i(
            MatisseActivity.class.getSimpleName(),
            "The onApplyListener handles this action, code: " + pendingInterceptCode);
        this.selectionSpec.onApplyListener.onActivityResult(this, requestCode, resultCode, data);
        return;
      }
    }
    if (resultCode != RESULT_OK) {
      return;
    }
    // Request 23 is the preview screen. If the preview returned an intercept bundle, that bundle
    // goes to onApplyListener under the pending code with RESULT_OK, and nothing else happens
    // here.
    if (requestCode == 23 && data != null) { // pick from preview
      Intent interceptBundle = data.getParcelableExtra("extra_result_intercept_bundle");
      if (interceptBundle != null) {
        Log.i(
            MatisseActivity.class.getSimpleName(), "interceptBundle non null, try to handling result from preview");
        if (this.selectionSpec != null && this.selectionSpec.onApplyListener != null) {
          Log.i(
              MatisseActivity.class.getSimpleName(),
              "The onApplyListener handles this action, code: " + pendingInterceptCode);
          this.selectionSpec.onApplyListener.onActivityResult(this, pendingInterceptCode, RESULT_OK, interceptBundle);
        }
        return;
      }

      // selected stays null when the preview returned no bundle; the apply branch then sends empty
      // lists.
      Bundle resultBundle = data.getBundleExtra("extra_result_bundle");
      ArrayList<Item> selected = resultBundle == null ? null : resultBundle.getParcelableArrayList("state_selection");
      originalEnabled = data.getBooleanExtra("extra_result_original_enable", false);
      int collectionType = resultBundle.getInt("state_collection_type", 0);
      // The preview asked to apply. Each item's content URI is paired with its path resolved
      // through MediaPathResolver, so both result lists keep the same order and length.
      if (data.getBooleanExtra("extra_result_apply", false)) {
        Intent result = new Intent();
        ArrayList<Uri> selectedUris = new ArrayList<>();
        ArrayList<String> selectedPaths = new ArrayList<>();
        if (selected != null) {
          for (Item item : selected) {
            selectedUris.add(item.getContentUri());
            selectedPaths.add(MediaPathResolver.getPath(this, item.getContentUri()));
          }
        }

        if (dispatchApplyIntercept(selectedUris)) {
          return;
        }

        result.putParcelableArrayListExtra("extra_result_selection", selectedUris);
        result.putStringArrayListExtra("extra_result_selection_path", selectedPaths);
        result.putExtra("extra_result_original_enable", originalEnabled);
        setResult(RESULT_OK, result);
        finish();
      } else {
        // The preview closed without applying, so its edited selection replaces this one. The
        // visible grid is found by the currentAlbumId tag and redrawn to match.
        selectedCollection.overwrite(selected, collectionType);
        Fragment mediaFragment = getSupportFragmentManager().findFragmentByTag(currentAlbumId);
        if (mediaFragment instanceof AlbumMediaFragment) {
          ((AlbumMediaFragment) mediaFragment).refreshMediaGrid();
        }
        updateApplyButton();
        updatePreviewButton();
      }
    } else if (requestCode == 24) { // capture from camera
      Uri contentUri = captureManager.getCurrentPhotoUri();
      String path = captureManager.getCurrentPhotoPath();

      ArrayList<Uri> selected = new ArrayList<>();
      selected.add(contentUri);

      if (dispatchApplyIntercept(selected)) {
        return;
      }

      ArrayList<String> selectedPath = new ArrayList<>();
      selectedPath.add(path);
      Intent result = new Intent();
      result.putParcelableArrayListExtra("extra_result_selection", selected);
      result.putStringArrayListExtra("extra_result_selection_path", selectedPath);
      setResult(RESULT_OK, result);
      // Before Lollipop, the read and write URI permissions on the photo URI are revoked before
      // finishing.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        revokeUriPermission(contentUri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
      }
      finish();
    } else if (requestCode == 25 && data != null) {

      ArrayList<String> editedUriStrings = data.getStringArrayListExtra(
          "edit_result_uris");
      boolean applyOriginal = data.getBooleanExtra("extra_result_original_enable", false);

      ArrayList<Uri> selected = new ArrayList<>();
      ArrayList<String> selectedPath = new ArrayList<>();
      for (int i = 0; i < editedUriStrings.size(); i++) {
        Uri uri = Uri.parse(editedUriStrings.get(i));
        selected.add(uri);
        selectedPath.add(MediaPathResolver.getPath(this, uri));
      }
      Intent result = new Intent();
      result.putParcelableArrayListExtra("extra_result_selection", selected);
      result.putStringArrayListExtra("extra_result_selection_path", selectedPath);
      boolean apply = data.getBooleanExtra("extra_result_apply", false);
      if (apply) {
        result.putExtra("extra_result_original_enable", applyOriginal);
      }
      setResult(RESULT_OK, result);
      finish();
    } else {
      // Any other request code is only logged, and the activity stays open.
      Log.w(MatisseActivity.class.getSimpleName(), "unknown request code: " + requestCode);
    }
  }

  /**
   * Hidden entirely when preview is off. Otherwise it looks disabled (half alpha, animation reset
   * to frame 0) when nothing is selected or the selection is restricted or unsupported for
   * preview. Example: 3 selectable items give full alpha, a playing animation and a label with
   * count 3.
   */
  private void updatePreviewButton() {
    previewButton.setVisibility(selectionSpec.previewEnabled ? View.VISIBLE
        : View.GONE);
    if (!selectionSpec.previewEnabled) {
      return;
    }

    int count = selectedCollection.count();

    boolean isEnable = !selectedCollection.isPreviewRestricted() && !selectedCollection
        .isPreviewUnsupported();

    if (count == 0 || !isEnable) {
      previewButton.setAlpha(0.5f);
      checkAnimation.setProgress(0.0f);
      checkAnimation.cancelAnimation();
      previewLabel.setText(getString(MatisseResources.MatisseStrings.button_preview_default));
    } else {
      previewButton.setAlpha(1.0f);
      checkAnimation.playAnimation();
      previewLabel.setText(getString(MatisseResources.MatisseStrings.button_preview_count, count));
    }
  }

  /**
   * Three cases: 0 items give dimmed default text; 1 item in single-selection mode gives default
   * text at full alpha; any other count shows the count, e.g. "…(2)". It also refreshes the
   * original toggle, which is made INVISIBLE rather than GONE so the bar layout does not shift.
   */
  private void updateApplyButton() {
    int selectedCount = selectedCollection.count();
    if (selectedCount == 0) {
      applyButton.setAlpha(0.5f);
      applyButton.setText(getString(MatisseResources.MatisseStrings.button_apply_default));
    } else if (selectedCount == 1 && selectionSpec.singleSelectionModeEnabled()) {
      applyButton.setText(MatisseResources.MatisseStrings.button_apply_default);
      applyButton.setAlpha(1.0f);
    } else {
      applyButton.setAlpha(1.0f);
      applyButton.setText(
          getString(MatisseResources.MatisseStrings.applyWithCount, selectedCount));
    }

    if (selectionSpec.showOriginal) {
      originalButton.setVisibility(View.VISIBLE);
      updateOriginalCheck();
    } else {
      originalButton.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * If original is on but the selection now holds an oversized image, an error dialog is shown and
   * original is switched off, so a new selection can never carry original mode past the size
   * limit.
   */
  private void updateOriginalCheck() {
    originalCheck.setSelected(originalEnabled);
    if (countOversizedItems() > 0 && originalEnabled) {

      com.zhihu.matisse.internal.ui.widget.ErrorDialogFragment.newInstance("",
              getString(com.zhihu.matisse.MatisseResources.MatisseStrings.error_over_original_size, selectionSpec.originalMaxSize))
          .show(getSupportFragmentManager(),
              com.zhihu.matisse.internal.ui.widget.ErrorDialogFragment.class.getName());

      originalCheck.setSelected(false);
      originalEnabled = false;
    }
  }

  /**
   * Counts only images whose size in megabytes is strictly above originalMaxSize; videos are never
   * counted. With a limit of 20, a 25 MB image counts and a 20 MB one does not.
   */
  private int countOversizedItems() {
    int count = 0;
    int selectedCount = selectedCollection.count();
    for (int i = 0; i < selectedCount; i++) {
      Item item = selectedCollection.getItems().get(i);

      if (item.isImage() && FileSizeFormatter.toMegabytes(item.size) > selectionSpec.originalMaxSize) {
        count++;
      }
    }
    return count;
  }

  @Override
  public void onClick(View v) {
    // The preview button opens the editor with request 25, not the AlbumPreviewActivity used by
    // grid taps.
    if (v.getId() == com.zhihu.matisse.MatisseResources.MatisseIds.button_preview) {
      com.zhihu.matisse.internal.display.PreviewLauncher.startEditor(
          this, false, 25, selectedCollection, payload);
    } else if (v.getId() == com.zhihu.matisse.MatisseResources.MatisseIds.button_apply) {
      // The tap is reported with the current count even when the apply is then blocked.
      if (eventListener != null) {
        eventListener.onClickApplyFromGallery(selectedCollection.count());
      }
      if (selectedCollection.isApplyBlocked()) {
        Toast.makeText(this, com.zhihu.matisse.MatisseResources.MatisseStrings.error_apply_blocked,
            Toast.LENGTH_SHORT).show();
        return;
      }
      // These casts need getSelectedUris and getSelectedPaths to return ArrayList instances.
      ArrayList<Uri> selectedUris = (ArrayList<Uri>) selectedCollection.getSelectedUris();
      if (dispatchApplyIntercept(selectedUris)) {
        return;
      }

      Intent data = new Intent();
      data.putParcelableArrayListExtra("extra_result_selection", selectedUris);
      data.putStringArrayListExtra("extra_result_selection_path",
          (ArrayList<String>) selectedCollection.getSelectedPaths());
      data.putExtra("extra_result_original_enable", originalEnabled);
      setResult(RESULT_OK, data);
      finish();
    } else if (v.getId() == com.zhihu.matisse.MatisseResources.MatisseIds.original_layout) {
      // The toggle is refused, with a dialog naming the number of oversized images, while any
      // oversized image is selected. onCheckedListener hears only about toggles that go through.
      if (eventListener != null) {
        eventListener.onClickOriginalFromGallery();
      }
      int count = countOversizedItems();
      if (count > 0) {

        com.zhihu.matisse.internal.ui.widget.ErrorDialogFragment.newInstance("",
                getString(com.zhihu.matisse.MatisseResources.MatisseStrings.error_over_original_count, count,
                    selectionSpec.originalMaxSize))
            .show(getSupportFragmentManager(),
                com.zhihu.matisse.internal.ui.widget.ErrorDialogFragment.class.getName());

        return;
      }

      originalEnabled = !originalEnabled;
      originalCheck.setSelected(originalEnabled);
      if (selectionSpec.onCheckedListener != null) {
        selectionSpec.onCheckedListener.onCheck(originalEnabled);
      }
    }
  }

  /**
   * Selecting from the dropdown records the index and reads the album at that cursor row. When
   * capture is on, the "all" album's count is raised through addCaptureCount before it is shown.
   */
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    albumCollection.setStateCurrentSelection(position);
    albumAdapter.getCursor().moveToPosition(position);
    Album album = Album.valueOf(albumAdapter.getCursor());
    if (album.isAll() && com.zhihu.matisse.internal.entity.SelectionSpec.getInstance().capture) {
      album.addCaptureCount();
    }
    selectAlbum(album);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  /**
   * Finds the row whose bucket_id equals currentAlbumId so that a reload keeps the same album
   * selected. With rows A, B, C and current "B", the loop stops at index 1; with no match,
   * moveToNext fails, index becomes -1 and falls back to row 0.
   */
  @Override
  public void onAlbumLoad(final Cursor cursor) {
    albumAdapter.swapCursor(cursor);
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        cursor.moveToFirst();
        int index = 0;
        while (!TextUtils.equals(cursor.getString(cursor.getColumnIndex("bucket_id")), currentAlbumId)) {
          if (cursor.moveToNext()) {
            index++;
          } else {
            index = -1;
            break;
          }
        }
        if (index < 0) {
          index = 0;
        }
        albumCollection.setStateCurrentSelection(index);
        cursor.moveToPosition(index);
        albumSelector.setSelection(MatisseActivity.this, albumCollection.getCurrentSelection());
        Album album = Album.valueOf(cursor);
        if (album.isAll() && com.zhihu.matisse.internal.entity.SelectionSpec.getInstance().capture) {
          album.addCaptureCount();
        }
        selectAlbum(album);
      }
    });
  }

  @Override
  public void onAlbumReset() {
    albumAdapter.swapCursor(null);
  }

  /**
   * The id is recorded before anything else so later lookups by tag find this album. An empty
   * "all" album shows the empty view instead of a grid.
   */
  private void selectAlbum(Album album) {
    currentAlbumId = album.getId();
    if (album.isAll() && album.isEmpty()) {
      fragmentContainer.setVisibility(View.GONE);
      emptyView.setVisibility(View.VISIBLE);
    } else {
      fragmentContainer.setVisibility(View.VISIBLE);
      emptyView.setVisibility(View.GONE);
      String id = getAlbumId(album);
      // Because the tag is the album id, choosing a different album replaces the container's
      // fragment with a new one. Only the same album, for example after a reload, reuses its
      // fragment through switchAlbum. commitAllowingStateLoss lets the replace go ahead even after
      // the state has been saved.
      Fragment fragment = getSupportFragmentManager().findFragmentByTag(id);
      if (!(fragment instanceof AlbumMediaFragment)) {
        AlbumMediaFragment mediaFragment = AlbumMediaFragment.newInstance(album);
        getSupportFragmentManager()
            .beginTransaction()
            .replace(com.zhihu.matisse.MatisseResources.MatisseIds.container, mediaFragment, id)
            .commitAllowingStateLoss();
      } else {
        ((AlbumMediaFragment) fragment).switchAlbum(album);
      }
    }
  }

  private String getAlbumId(Album album) {
    return album.getId();
  }

  @Override
  public void onMediaCheckChanged() {
    updateApplyButton();
    updatePreviewButton();
    if (selectionSpec.onSelectedListener != null) {
      selectionSpec.onSelectedListener.onSelected(selectedCollection.getSelectedUris(), selectedCollection.getSelectedPaths());
    }
  }

  @Override
  public void onMediaClick(Album album, Item item, int adapterPosition) {
    Intent intent = new Intent(MatisseActivity.this, AlbumPreviewActivity.class);
    intent.putExtra("extra_album", album);
    intent.putExtra("extra_item", item);
    intent.putExtra("key_parcelable", payload);
    intent.putExtra("extra_default_bundle", selectedCollection.getDataWithBundle());
    intent.putExtra("extra_result_original_enable", originalEnabled);
    startActivityForResult(intent, 23);
  }

  @Override
  public SelectedItemCollection getSelectedCollection() {
    return selectedCollection;
  }

  @Override
  public void onCameraClick() {
    if (eventListener != null) {
      eventListener.onClickCameraEntrance();
    }
    if (captureManager != null) {
      captureManager.dispatchCaptureIntent(this, 24);
    }
  }
}
