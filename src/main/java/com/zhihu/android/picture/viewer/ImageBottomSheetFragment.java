/*
 * A bottom sheet of long-press image actions with two fixed items and two optional extra items.
 * The extra items are bound only if an ActionListener was set before the view was created, and
 * each one appears only when the registered BottomSheetItemProvider's flags contain its bit. Every
 * click dismisses the sheet. The fixed items report to the optional ImageEventListener, and the
 * second fixed item and both extra items call the ActionListener.
 */
package com.zhihu.android.picture.viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zhihu.android.module.ServiceRegistry;
import com.zhihu.android.picture.BottomSheetItemProvider;
import com.zhihu.android.picture.ImageEventListener;
import com.zhihu.android.picture.PictureResources;
import com.zhihu.android.picture.util.Logger;

public class ImageBottomSheetFragment extends BottomSheetDialogFragment {
    private ActionListener actionListener;
    private ImageEventListener imageEventListener;

    /**
     * Must be set before onViewCreated for the extra items to bind; the second fixed item reads it
     * at click time.
     */
    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(PictureResources.Layout.image_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looked up on each view creation and may be null, so every use is guarded.
        imageEventListener = ServiceRegistry.getInstance(ImageEventListener.class);
        view.findViewById(PictureResources.Id.bottom_sheet_third_action).setOnClickListener(this::onThirdItemClicked);
        view.findViewById(PictureResources.Id.bottom_sheet_second_action).setOnClickListener(this::onSecondItemClicked);

        if (actionListener != null) {
            // Each extra item carries its own bit, and it is shown only if the provider's flags
            // include that bit.
            bindExtraItem(view, PictureResources.Id.bottom_sheet_first_extra_item, 1, actionListener::onSecondAction);
            bindExtraItem(view, PictureResources.Id.bottom_sheet_second_extra_item, 16, actionListener::onThirdAction);
        }

        if (imageEventListener != null) {
            imageEventListener.onLongPressViewCreated();
        }
    }

    private void onThirdItemClicked(View v) {
        if (imageEventListener != null) {
            imageEventListener.onLongPressActionClicked(3, null);
        }

        dismiss();
    }

    /**
     * The sheet is dismissed before onFirstAction runs.
     */
    private void onSecondItemClicked(View v) {
        if (imageEventListener != null) {
            imageEventListener.onLongPressActionClicked(2, null);
        }

        dismiss();

        if (actionListener != null) {
            actionListener.onFirstAction();
        }
    }

    private void bindExtraItem(View layout, int itemId, int flag, Action2 action) {
        View item = layout.findViewById(itemId);

        // A missing context or item view skips binding, and the item keeps the visibility set in
        // the layout.
        if (getContext() == null || item == null) {
            Logger.warn("ImageBottomSheetFragment", "handling extra share item, context or target view is null");
            return;
        }

        BottomSheetItemProvider provider = ServiceRegistry.getInstance(BottomSheetItemProvider.class);
        if (provider == null) {
            Logger.warn("ImageBottomSheetFragment", "handling extra share item, BottomSheetItemProvider is null");
            return;
        }

        int flags = provider.getExtraItemFlags(getContext());

        // Every bit of flag must be set. With flags 17, flag 16 gives 17 & 16 = 16, so the item is
        // shown; with flags 1 it gives 0, so the item is skipped.
        if ((flags & flag) != flag) {
            Logger.debug("ImageBottomSheetFragment", "handling extra share item, flag not hit: " + flag);
            return;
        }

        item.setVisibility(View.VISIBLE);
        item.setOnClickListener(v -> onExtraItemClicked(action, v));

    }

    private void onExtraItemClicked(Action2 action, View v) {
        // The sheet is dismissed before the action runs.
        dismiss();
        action.apply();
    }

    private interface Action2 {
        void apply();
    }

    public interface ActionListener {
        void onFirstAction();

        void onSecondAction();

        void onThirdAction();
    }


}
