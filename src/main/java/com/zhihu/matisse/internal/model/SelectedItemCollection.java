/*
 * Keeps the picked items in a LinkedHashSet, so the picking order is kept and a second add of an
 * equal item is refused. collectionType tracks whether they are images, videos or both. onCreate
 * must run first, since it makes the set, empty or from a bundle written by onSaveInstanceState,
 * getDataWithBundle or fromUris, which all use the same two keys. add and remove keep the type
 * current and set the flag hasChanged reads and clears.
 */
package com.zhihu.matisse.internal.model;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.zhihu.matisse.MatisseResources;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.display.MediaPathResolver;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The items picked so far, in the order they were picked, and what kind of media they are.
 */
public class SelectedItemCollection {
    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";
    /**
     * Bit flags: image is 1, video 2, and mixed is both bits, 3.
     */
    public static final int COLLECTION_UNDEFINED = 0x00;
    public static final int COLLECTION_IMAGE = 0x01;
    public static final int COLLECTION_VIDEO = 0x01 << 1;
    public static final int COLLECTION_MIXED = COLLECTION_IMAGE | COLLECTION_VIDEO;

    private final Context context;
    private Set<Item> items;
    private int collectionType = COLLECTION_UNDEFINED;
    /**
     * Set by add, remove and overwrite; read and cleared by hasChanged.
     */
    private boolean changed;

    public SelectedItemCollection(Context context) {
        this.context = context;
    }

    public void onCreate(Bundle bundle) {
        if (bundle == null) {
            items = new LinkedHashSet<>();
        } else {
            List<Item> saved = bundle.getParcelableArrayList(STATE_SELECTION);
            items = saved == null ? new LinkedHashSet<>() : new LinkedHashSet<>(saved);
            // A bundle without the type key restores as undefined.
            collectionType = bundle.getInt(STATE_COLLECTION_TYPE, COLLECTION_UNDEFINED);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(items));
        outState.putInt(STATE_COLLECTION_TYPE, collectionType);
    }

    public Bundle getDataWithBundle() {
        Bundle bundle = new Bundle();
        onSaveInstanceState(bundle);
        return bundle;
    }

    /**
     * A selection bundle of the given uris, such as the edited images.
     */
    public static Bundle fromUris(List<Uri> uris, int collectionType) {
        ArrayList<Item> selected = new ArrayList<>();
        for (Uri uri : uris) {
            long id;
            try {
                // A media store uri ending in a numeric id gives that id. Any other uri throws,
                // and the uri's hash code serves as the id, so equal uris still give equal items.
                id = ContentUris.parseId(uri);
            } catch (RuntimeException e) {
                id = uri.hashCode();
            }
            // These items have no mime type, size or duration, so they count as neither image nor
            // video.
            selected.add(new Item(id, null, uri, 0, 0));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(STATE_SELECTION, selected);
        bundle.putInt(STATE_COLLECTION_TYPE, collectionType);
        return bundle;
    }

    public boolean add(Item item) {
        boolean added = items.add(item);
        if (added) {
            changed = true;
            if (collectionType == COLLECTION_UNDEFINED) {
                // The first item sets the type; an item that is neither image nor video leaves it
                // undefined, so the next item may set it.
                collectionType = item.isImage() ? COLLECTION_IMAGE : item.isVideo() ? COLLECTION_VIDEO : COLLECTION_UNDEFINED;
            } else if ((collectionType == COLLECTION_IMAGE && item.isVideo())
                    || (collectionType == COLLECTION_VIDEO && item.isImage())) {
                // An image followed by a video makes the type mixed, and later adds keep it mixed.
                collectionType = COLLECTION_MIXED;
            }
        }
        return added;
    }

    public boolean remove(Item item) {
        boolean removed = items.remove(item);
        if (removed) {
            changed = true;
            if (items.isEmpty()) {
                collectionType = COLLECTION_UNDEFINED;
            } else if (collectionType == COLLECTION_MIXED) {
                // Only a mixed type is recomputed: removing the only video from images plus one
                // video leaves image. An image or video type stays as it is until the set is
                // empty.
                collectionType = hasImage() && hasVideo() ? COLLECTION_MIXED : hasImage() ? COLLECTION_IMAGE : COLLECTION_VIDEO;
            }
        }
        return removed;
    }

    public void overwrite(ArrayList<Item> newItems, int collectionType) {
        // An empty or null list always gives undefined, whatever type is passed.
        this.collectionType = newItems == null || newItems.isEmpty() ? COLLECTION_UNDEFINED : collectionType;
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        changed = true;
    }

    public List<Item> getItems() {
        // A copy, so callers cannot change the set.
        return new ArrayList<>(items);
    }

    public List<Uri> getSelectedUris() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Item item : items) {
            uris.add(item.getContentUri());
        }
        return uris;
    }

    /**
     * The file paths, index for index with getSelectedUris.
     */
    public List<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : items) {
            // An entry may be null when the uri has no path, so the list keeps the same length as
            // the uris.
            paths.add(MediaPathResolver.getPath(context, item.getContentUri()));
        }
        return paths;
    }

    public boolean isSelected(Item item) {
        return items.contains(item);
    }

    /**
     * Null when the item may be added; otherwise why not.
     */
    public IncapableCause isAcceptable(Item item) {
        // The count check comes first, so a full selection reports the limit even for an item of a
        // type not offered.
        if (isFull()) {
            int maxSelectable = SelectionSpec.getInstance().maxSelectable;
            return new IncapableCause(context.getString(
                    MatisseResources.MatisseStrings.error_over_count, maxSelectable));
        }
        Set<MimeType> mimeTypes = SelectionSpec.getInstance().mimeTypeSet;
        // Compares the item's exact mime type with each offered type's toString. An empty set
        // accepts any type, and a null mime type fails whenever the set is not empty.
        if (!mimeTypes.isEmpty() && !mimeTypeNames().contains(item.mimeType)) {
            return new IncapableCause(context.getString(MatisseResources.MatisseStrings.error_file_type));
        }
        return null;
    }

    private Set<String> mimeTypeNames() {
        Set<String> names = new LinkedHashSet<>();
        for (MimeType type : SelectionSpec.getInstance().mimeTypeSet) {
            names.add(type.toString());
        }
        return names;
    }

    public boolean isFull() {
        // With maxSelectable 9, the ninth pick makes the selection full.
        return items.size() >= SelectionSpec.getInstance().maxSelectable;
    }

    /**
     * The 1-based place of the item in the selection, or Integer.MIN_VALUE when it is not selected.
     */
    public int getCheckedNumber(Item item) {
        // Copies the set to a list on each call to find the place: the first pick gives 1, the
        // third gives 3.
        int index = new ArrayList<>(items).indexOf(item);
        return index == -1 ? Integer.MIN_VALUE : index + 1;
    }

    public int count() {
        return items.size();
    }

    /**
     * Whether the selection changed since the last call.
     */
    public boolean hasChanged() {
        // Read and clear, so a second call with no change in between returns false.
        boolean result = changed;
        changed = false;
        return result;
    }

    public boolean hasImage() {
        for (Item item : items) {
            if (item.isImage()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasVideo() {
        for (Item item : items) {
            if (item.isVideo()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The preview pages through one kind of media, so a mix of images and videos is not previewed.
     */
    public boolean isPreviewRestricted() {
        return collectionType == COLLECTION_MIXED;
    }

    /**
     * The preview shows images and plays videos; any other item cannot be previewed.
     */
    public boolean isPreviewUnsupported() {
        for (Item item : items) {
            // Items made by fromUris have no mime type, so they make this true.
            if (!item.isImage() && !item.isVideo()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Apply needs at least one item.
     */
    public boolean isApplyBlocked() {
        return items.isEmpty();
    }
}
