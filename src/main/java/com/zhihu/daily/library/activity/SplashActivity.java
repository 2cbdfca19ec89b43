/*
 * Shows the launch splash. It sets the default Realm configuration, slides in the logo container,
 * and asks SplashSelecter for a Creative. It then fades in that creative's image or a default one.
 * Animation listeners chain the timing: when the fade ends, editor-type creatives schedule the
 * finish after 1700 ms, and other types reveal the skip button after 500 ms. The end of the skip
 * button's animation then schedules the finish. Skip clicks, landing clicks and timers all leave
 * through finishSplash, which uses mIsFinished so finish runs only once per flag reset. A
 * background image download starts only when WifiUtil.isValid passes.
 */
package com.zhihu.daily.library.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.a.a.b_2;
import android.support.v7.app.g;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhihu.daily.library.R;
import com.zhihu.daily.library.model.Creative;
import com.zhihu.daily.library.model.RealmString;
import com.zhihu.daily.library.modules.AllLibModels;
import com.zhihu.daily.library.services.SplashDownloadService;
import com.zhihu.daily.library.utils.DailySplash;
import com.zhihu.daily.library.utils.SampleHttp;
import com.zhihu.daily.library.utils.SplashMigration;
import com.zhihu.daily.library.utils.SplashSelecter;
import com.zhihu.daily.library.utils.WifiUtil;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

public class SplashActivity extends g {

    /**
     * Milliseconds waited after the fade (editor type) or the skip-button animation ends before
     * finishSplash runs.
     */
    private static final int DELAY_FINISH_ACTIVITY = 1700;
    /**
     * Milliseconds after the fade ends before the skip button starts animating in, for non-editor
     * creatives.
     */
    private static final int DELAY_SHOW_JUMP = 500;

    private ImageView mLogoImageView;
    private View mLogoContainer;
    private View mJumpButton;
    private ImageView mSplashImageView;
    private TextView mAuthorTextView;

    /**
     * Guard for finishSplash; it is reset to false in onCreate and onResume, so each visible
     * session can finish once.
     */
    private boolean mIsFinished;

    /**
     * Stays null while the default image is shown, so a skip click reports nothing and only
     * finishes.
     */
    private String mAdID = null;
    /**
     * Starts as the editor type, so the default-image path takes the direct timed finish and never
     * shows the skip button.
     */
    private int mAdType = Creative.CREATIVE_TYPE_EDITOR;

    private Animation mJumpButtonAnim;
    private Animation mLogoContainerAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_activity_splash);

        // Set as the default Realm before init() runs; schema version 2 with SplashMigration lets
        // Realm upgrade data stored under older schema versions.
        RealmConfiguration config =
                new RealmConfiguration.Builder(this)
                .schemaVersion(2)
                .setModules(new AllLibModels())
                .name(DailySplash.getDdName())
                .migration(new SplashMigration())
                .build();

        Realm.setDefaultConfiguration(config);

        mIsFinished = false;

        mJumpButton = findViewById(R.id.ad_jump);
        mLogoContainer = findViewById(R.id.logo_container);
        mLogoImageView = (ImageView) findViewById(R.id.logo);
        mAuthorTextView = (TextView) findViewById(R.id.splash_author);
        mSplashImageView = (ImageView) findViewById(R.id.splash_img);

        // Both animations must be loaded before init(), which attaches their listeners and starts
        // the logo animation.
        mJumpButtonAnim = AnimationUtils.loadAnimation(this, R.anim.anim_daily_ad_jump);
        mLogoContainerAnim = AnimationUtils.loadAnimation(this, R.anim.anim_container_slide_in);

        init();

        // The download service starts only when WifiUtil.isValid passes; otherwise the splash uses
        // whatever is already stored.
        if (WifiUtil.isValid(this)) {
            SplashDownloadService.startDownload(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag lets a later timer or click finish the activity again after it comes
        // back to the foreground.
        mIsFinished = false;
        hideNavigation();
    }

    /**
     * The back press is ignored, so the splash leaves only through finishSplash.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    private void init() {
        // Listeners are attached before any animation starts, so no end callback is missed.
        mJumpButtonAnim.setAnimationListener(mADJumpAnimListener);
        mLogoContainerAnim.setAnimationListener(mLogoTransListener);

        mLogoContainer.startAnimation(mLogoContainerAnim);

        mJumpButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A skip is reported only when a creative id was applied; the activity finishes
                // either way.
                if (!TextUtils.isEmpty(mAdID)) {
                    DailySplash.onSkip(mAdID);
                }

                finishSplash();
            }
        });

        // The selecter hands its chosen Creative to applyImg through the listener; applyImg also
        // accepts null and shows the default image.
        SplashSelecter selecter = new SplashSelecter();
        selecter.setListener(new SplashSelecter.SplashApplyListener() {
            @Override
            public void onSplashApply(Creative creative) {
                applyImg(creative);
            }
        });
        selecter.select(this);
    }

    /**
     * Package-private and final so the Runnables in this package can call it; calling it again
     * after the first time does nothing. Passing 0, 0 removes the exit transition animation.
     */
    final void finishSplash() {
        if (!mIsFinished) {
            mIsFinished = true;

            finish();
            overridePendingTransition(0, 0);
        }
    }

    private void applyImg(final Creative creative) {
        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.splash_fade_in);
        fadeInAnim.setAnimationListener(mSplashFadeListener);

        // Falls back to the default splash if the creative, its image, or the image bytes are
        // missing.
        if (creative == null
                || creative.realmGet$image() == null
                || creative.realmGet$image().realmGet$data() == null) {
            mSplashImageView.setImageResource(DailySplash.getDefaultSplashId());
            mSplashImageView.startAnimation(fadeInAnim);
        } else {
            // Stored for skip, landing and load reporting, and read by mSplashFadeListener to
            // choose the next step.
            mAdID = creative.realmGet$id();
            mAdType = creative.realmGet$type();

            final String text = creative.realmGet$text();
            final byte[] imgData = creative.realmGet$image().realmGet$data();
            final String landing = creative.realmGet$landingUrl();
            // If the bytes cannot be decoded, BitmapFactory returns null and the image view is
            // left without a bitmap.
            final Bitmap bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);

            // Impression tracking URLs are requested as soon as the creative is applied, before
            // the fade starts.
            sendTracks(creative.realmGet$impressionTracks());

            mSplashImageView.setImageBitmap(bitmap);
            mAuthorTextView.setText(text);

            // The image is clickable only when a landing URL exists; a click reports the landing,
            // fires the click tracks, and finishes.
            if (!TextUtils.isEmpty(landing)) {
                mSplashImageView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        DailySplash.onLanding(mAdID, landing);
                        sendTracks(creative.realmGet$clickTracks());
                        finishSplash();
                    }
                });
            }

            // Both views start the same Animation instance, so they fade together and share one
            // listener.
            mSplashImageView.startAnimation(fadeInAnim);
            mAuthorTextView.startAnimation(fadeInAnim);

            DailySplash.onLoadAD(mAdID);
        }
    }

    /**
     * Sends one GET per tracking URL and ignores the responses; a null list sends nothing.
     */
    private void sendTracks(List<RealmString> trackings) {
        if (trackings != null) {
            for (RealmString item : trackings) {
                SampleHttp.executeGetRequestAndIgnoreResponse(this, item.realmGet$val());
            }
        }
    }

    private void translucentStatuesBar(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * From Lollipop on, the sticky immersive flag re-hides the navigation bar after the user
     * swipes it in. Earlier versions only request the bar hidden.
     */
    private void hideNavigation() {
        View decorView = getWindow().getDecorView();
        if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
    }

    /**
     * Each call posts a new, uncancelled Runnable; finishSplash's flag keeps several pending posts
     * from finishing twice.
     */
    private void delayFinishActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                finishSplash();
            }
        }, DELAY_FINISH_ACTIVITY);
    }

    /**
     * The skip button stays hidden until this delayed start; its animation end then calls
     * delayFinishActivity.
     */
    private void delayShowSkip() {
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                mJumpButton.startAnimation(mJumpButtonAnim);
                mJumpButton.setVisibility(View.VISIBLE);
            }
        }, DELAY_SHOW_JUMP);
    }

    // Listener ========================================================================================================
    private Animation.AnimationListener mLogoTransListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {  }

        // The logo drawable is set only after the container slide-in ends, and is started if it is
        // Animatable.
        @Override
        public void onAnimationEnd(Animation animation) {
            b_2 logoDrawable = b_2.a(SplashActivity.this, R.drawable.daily_logo);
            mLogoImageView.setImageDrawable(logoDrawable);
            if (mLogoImageView.getDrawable() instanceof Animatable) {
                ((Animatable) mLogoImageView.getDrawable()).start();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {  }
    };

    private Animation.AnimationListener mADJumpAnimListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {  }

        // For non-editor creatives, the total time after the fade is 500 ms, plus the skip
        // animation, plus 1700 ms.
        @Override
        public void onAnimationEnd(Animation animation) {
            delayFinishActivity();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {  }
    };

    private Animation.AnimationListener mSplashFadeListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) { }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Editor creatives go straight to the timed finish. Time, bid or other types get the
            // skip button first.
            if (mAdType == Creative.CREATIVE_TYPE_EDITOR) {
                delayFinishActivity();
            } else {
                delayShowSkip();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) { }
    };
}
