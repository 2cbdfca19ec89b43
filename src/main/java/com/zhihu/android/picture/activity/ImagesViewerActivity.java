/*
 * Hosts a single ImagesViewerFragment full screen, with a transparent, dark-mode status bar and no
 * open or close animation.
 */
package com.zhihu.android.picture.activity;

import android.os.Bundle;

import com.zhihu.android.app.callback.BackPressListener;
import com.zhihu.android.picture.PictureResources;
import com.zhihu.android.picture.util.Logger;
import com.zhihu.android.picture.util.UiStyleUtils;
import com.zhihu.android.picture.viewer.ImagesViewerFragment;

public class ImagesViewerActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PictureResources.layout.activity_images_viewer);
        UiStyleUtils.StatusBarUtils.setTransparentStatusBar(this);
        UiStyleUtils.StatusBarUtils.setStatusBarDarkMode(this, true);
        // On a fresh start the fragment is built from the launching intent's extras; a missing
        // intent or missing extras finishes the activity instead.
        if (savedInstanceState == null) {
            if (getIntent() == null) {
                Logger.e("ImagesViewerActivity", "unexpected null intent, finish self");
                finish();
                return;
            }
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                Logger.e("ImagesViewerActivity", "unexpected null intent extras, finish self");
                finish();
                return;
            }
            ImagesViewerFragment fragment = new ImagesViewerFragment();
            fragment.setArguments(bundle);
            // Registers the fragment with the base class, so the back key is offered to it before
            // the activity closes.
            addFragment((BackPressListener) fragment);
            this.getSupportFragmentManager().beginTransaction().add(PictureResources.id.fragment_container, fragment).commit();
        } else {
            Object restored = getSupportFragmentManager().findFragmentById(PictureResources.id.fragment_container);
            if (restored instanceof ImagesViewerFragment) {
                addFragment((BackPressListener) restored);
            }
        }
    }

    @Override
    protected boolean disablesTransitions() {
        return true;
    }
}
