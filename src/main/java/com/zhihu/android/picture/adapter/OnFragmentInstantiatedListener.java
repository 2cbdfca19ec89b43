/*
 * Callback that receives each page fragment the adapter returns, with its position.
 */
package com.zhihu.android.picture.adapter;

import androidx.fragment.app.Fragment;

public interface OnFragmentInstantiatedListener {
    void onFragmentInstantiated(int position, Fragment fragment);

}
