/*
 * Supplies one ImageEditorFragment per image URI to the pager, passing the URI and the shared tool
 * flags as its arguments. Each fragment created is also recorded in the inherited fragments
 * collection under its position. getFragmentAt reads that record back, which lets the activity
 * reach every page, not just the primary one, when composing.
 */
package com.zhihu.android.picture.editor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zhihu.android.picture.adapter.ImageFragmentAdapter;
import com.zhihu.android.picture.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ImageEditorPagerAdapter extends ImageFragmentAdapter {
    private List<String> uris;
    private ArrayList<Integer> tools;

    public ImageEditorPagerAdapter(FragmentActivity activity, List<String> uris, ArrayList<Integer> tools) {
        super(activity);
        this.uris = uris;
        this.tools = tools;
    }

    @Override
    public int getCount() {
        // The page count is the size of the URI list, which is held as passed in, not copied.
        return uris.size();
    }

    @Override
    public Fragment getItem(int position) {
        Logger.debug("ImageEditorViewerAdapter", "get item: " + position);
        Bundle bundle = new Bundle();
        bundle.putString("uri", uris.get(position));
        bundle.putIntegerArrayList("tools", tools);
        ImageEditorFragment fragment = new ImageEditorFragment();
        fragment.setArguments(bundle);
        // Recording the fragment here is what lets getFragmentAt find it later; positions whose
        // fragment was never created have no entry.
        fragments.append(position, fragment);
        return fragment;
    }

    /**
     * Returns null when position is negative or no fragment has been recorded for it.
     */
    public ImageEditorFragment getFragmentAt(int position) {
        if (position >= 0) {
            return (ImageEditorFragment) fragments.get(position);
        }
        return null;
    }
}
