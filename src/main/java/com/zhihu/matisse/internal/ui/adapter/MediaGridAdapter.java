/*
 * Renders an album's media cursor as a grid and routes taps on each cell. Each position's view
 * type is decided by reading the Item at that cursor row: a capture row becomes the camera cell,
 * and every other row becomes a thumbnail with a check view. Check taps go through toggle, which
 * updates the shared SelectedItemCollection, redraws every cell, then tells the check listener.
 * Thumbnail and camera taps go straight to their listeners. The loader supplies the cursor through
 * swapCursor, and no code here closes it.
 */
package com.zhihu.matisse.internal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zhihu.matisse.MatisseResources;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.ui.widget.CheckView;

/**
 * The cells of an album's grid, over the album media cursor: a camera cell for the capture row,
 * a thumbnail with a check view for every other item.
 */
public class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder. Any value
     * other than VIEW_TYPE_CAPTURE gets a media cell.
     */
    private static final int VIEW_TYPE_CAPTURE = 1;
    private static final int VIEW_TYPE_MEDIA = 2;

    private final Context context;
    /**
     * The same instance the fragment's host supplies. The adapter reads and changes it, and the
     * host sees every change through it.
     */
    private final SelectedItemCollection selectedCollection;
    private final SelectionSpec spec;
    /**
     * Not final so that switchAlbum can point it at a new album. It is only passed on in click
     * callbacks.
     */
    private Album album;
    private Cursor cursor;
    private OnMediaCheckListener checkListener;
    private OnMediaClickListener clickListener;
    private OnCameraClickListener cameraListener;

    public interface OnMediaCheckListener {
        void onMediaCheckChanged();
    }

    public interface OnMediaClickListener {
        void onMediaClick(Album album, Item item, int adapterPosition);
    }

    public interface OnCameraClickListener {
        void onCameraClick();
    }

    public MediaGridAdapter(Context context, SelectedItemCollection selectedCollection, Album album) {
        this.context = context;
        this.selectedCollection = selectedCollection;
        this.album = album;
        spec = SelectionSpec.getInstance();
    }

    public void setAlbum(Album album) {
        this.album = album;
    }

    public void setOnMediaCheckListener(OnMediaCheckListener listener) {
        checkListener = listener;
    }

    public void setOnMediaClickListener(OnMediaClickListener listener) {
        clickListener = listener;
    }

    public void setOnCameraClickListener(OnCameraClickListener listener) {
        cameraListener = listener;
    }

    public void swapCursor(Cursor newCursor) {
        // The same cursor delivered again needs no redraw, so it is ignored. A different cursor,
        // or null, replaces the old one and redraws every cell. The old cursor is not closed here.
        if (newCursor == cursor) {
            return;
        }
        cursor = newCursor;
        notifyDataSetChanged();
    }

    private Item itemAt(int position) {
        // Moves the one shared cursor, so no caller may rely on its position between calls.
        // getItemViewType and onBindViewHolder each move it afresh.
        cursor.moveToPosition(position);
        return Item.valueOf(cursor);
    }

    @Override
    public int getItemCount() {
        // A null or closed cursor counts as empty, so the grid shows nothing instead of reading
        // from it.
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Builds a full Item just to test isCapture, so a media row is read once here and again
        // when bound.
        return itemAt(position).isCapture() ? VIEW_TYPE_CAPTURE : VIEW_TYPE_MEDIA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_CAPTURE) {
            View view = inflater.inflate(MatisseResources.MatisseLayouts.photo_capture_item, parent, false);
            view.setOnClickListener(v -> {
                if (cameraListener != null) {
                    cameraListener.onCameraClick();
                }
            });
            // The camera cell has no data to bind, so a bare anonymous holder is enough.
            // onBindViewHolder skips it through its instanceof test.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new MediaViewHolder(inflater.inflate(MatisseResources.MatisseLayouts.media_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MediaViewHolder) {
            ((MediaViewHolder) holder).bind(itemAt(position));
        }
    }

    private void updateCheckView(Item item, CheckView checkView) {
        // Countable mode shows the item's place in the selection, and the other mode shows just on
        // or off. In both modes a selected cell stays enabled so it can be cleared, while
        // unselected cells are disabled once isFull is true. For example, with a full selection a
        // cell showing 3 stays usable while an empty cell is dimmed.
        if (spec.countable) {
            int checkedNum = selectedCollection.getCheckedNumber(item);
            checkView.setCheckedNum(checkedNum);
            checkView.setEnabled(checkedNum > 0 || !selectedCollection.isFull());
        } else {
            boolean selected = selectedCollection.isSelected(item);
            checkView.setChecked(selected);
            checkView.setEnabled(selected || !selectedCollection.isFull());
        }
    }

    /**
     * A selected item is removed; another is added only when the selection accepts it, otherwise
     * the reason is shown.
     */
    private void toggle(Item item) {
        if (selectedCollection.isSelected(item)) {
            selectedCollection.remove(item);
        } else {
            // A non-null cause blocks the add and leaves the selection and views unchanged.
            // showCause receives the cause whether or not it is null.
            IncapableCause cause = selectedCollection.isAcceptable(item);
            IncapableCause.showCause(context, cause);
            if (cause != null) {
                return;
            }
            selectedCollection.add(item);
        }
        // Redraws every cell, not just this one, because adding or removing one item can change
        // the numbers shown on other checked cells and whether unchecked cells are enabled.
        notifyDataSetChanged();
        if (checkListener != null) {
            checkListener.onMediaCheckChanged();
        }
    }

    private class MediaViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView thumbnail;
        private final CheckView checkView;
        private final TextView duration;

        MediaViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(MatisseResources.MatisseIds.media_thumbnail);
            checkView = itemView.findViewById(MatisseResources.MatisseIds.checkView);
            duration = itemView.findViewById(MatisseResources.MatisseIds.video_duration);
            // Set once when the holder is created, since the mode comes from the shared spec and
            // the holder is reused across items.
            checkView.setCountable(spec.countable);
        }

        void bind(Item item) {
            // Thumbnails are decoded at the cell width, which is screen width divided by
            // spanCount. For example, 1080 px over 4 columns gives 270 px squares. Math.max keeps
            // the size at least 1. setOldController lets the view reuse its existing controller
            // when the holder is rebound.
            int size = context.getResources().getDisplayMetrics().widthPixels / spec.spanCount;
            Uri uri = item.getContentUri();
            thumbnail.setController(Fresco.newDraweeControllerBuilder()
                    .setOldController(thumbnail.getController())
                    .setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri)
                            .setResizeOptions(ResizeOptions.forSquareSize(Math.max(size, 1)))
                            .build())
                    .build());
            if (item.isVideo()) {
                duration.setVisibility(View.VISIBLE);
                // Dividing by 1000 turns milliseconds into the seconds formatElapsedTime takes.
                // For example, 95000 becomes 95 and shows as 01:35.
                duration.setText(DateUtils.formatElapsedTime(item.duration / 1000));
            } else {
                duration.setVisibility(View.GONE);
            }
            updateCheckView(item, checkView);
            // The listeners are set again on every bind because the holder is reused. The lambdas
            // capture this bind's item, so a recycled cell never toggles the item it showed
            // before.
            checkView.setOnClickListener(v -> toggle(item));
            thumbnail.setOnClickListener(v -> {
                if (clickListener != null) {
                    // getAdapterPosition is read at click time, so it reflects the cell's current
                    // place. It can be NO_POSITION if the data changed and layout has not run
                    // since.
                    clickListener.onMediaClick(album, item, getAdapterPosition());
                }
            });
        }
    }
}
