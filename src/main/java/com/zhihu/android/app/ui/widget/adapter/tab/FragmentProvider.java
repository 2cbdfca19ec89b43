/*
 * Contract for objects that hand out a Fragment through getFragment.
 */
package com.zhihu.android.app.ui.widget.adapter.tab;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    Fragment getFragment();
}
