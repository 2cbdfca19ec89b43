/*
 * Shows the launch screen: a logo container slides in while a launch ad is loaded through an
 * asynchronous Realm transaction, whose success and error handlers receive the callback. The
 * callback fades in either the ad image with its author or a default splash image. When that fade
 * ends, a commercial ad reveals a skip button, and its countdown ends the screen 1700 ms later.
 * Any other case ends 1700 ms after the fade. The finished flag lets the guarded paths call
 * finish() once per resume, and skipped stops the timers after a skip.
 */
package com.zhihu.daily.android.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.android.data.analytics.EventBuilder;
import com.zhihu.android.data.analytics.Layer;
import com.zhihu.android.data.analytics.LayerInfo;
import com.zhihu.android.data.analytics.PageShowBuilder;
import com.zhihu.android.data.analytics.ShowBuilder;
import com.zhihu.android.data.analytics.info.AdIdInfo;
import com.zhihu.android.data.analytics.info.DurationInfo;
import com.zhihu.android.data.analytics.info.LinkInfo;
import com.zhihu.android.data.analytics.record.ShowRecord;
import com.zhihu.android.sdk.launchad.LaunchAdCallback;
import com.zhihu.android.sdk.launchad.LaunchAdLoader;
import com.zhihu.android.sdk.launchad.LaunchAdLoader$2;
import com.zhihu.android.sdk.launchad.LaunchAdLoader$3;
import com.zhihu.android.sdk.launchad.LaunchAdLoader$4;
import com.zhihu.android.sdk.launchad.LaunchAdRealmManager;
import com.zhihu.android.sdk.launchad.model.LaunchAd;
import com.zhihu.daily.android.R;
import com.zhihu.daily.android.tracking.EventTracker;
import com.zhihu.daily.android.utils.AppNavigator;
import com.zhihu.daily.android.utils.SplashResources;
import com.zhihu.daily.android.utils.UrlRequester;
import com.zhihu.za.proto.Action;
import com.zhihu.za.proto.Element;

import io.realm.Realm;

import java.util.List;

public class SplashActivity extends android.support.v7.app.f {
    View rootLayout;
    // 跳过按钮
    View adJumpButton;
    // 跳过Countdown
    Animation adJumpAnimation;
    // logo的container
    private View logoContainer;
    // logo icon
    private ImageView logoView;
    // logo container滑入的动画
    private Animation containerSlideInAnimation;
    // 是否已经跳转走了
    boolean finished;
    /**
     * The ad on screen. onAdLoaded sets it, possibly to null, and onNoAd and onError clear it. The
     * fade-in listener reads it to choose between the commercial and the plain timer.
     */
    LaunchAd adInfo;
    // 广告开始的时间
    long startTime;
    // 是否被点击了
    boolean skipped;

    TextView authorView;

    ImageView splashImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        // finished starts false here and is reset again in onResume, so each return to the
        // foreground allows one more guarded finish().
        finished = false;
        rootLayout = findViewById(R.id.root_layout);
        adJumpButton = findViewById(R.id.ad_jump);
        logoContainer = findViewById(R.id.logo_container);
        logoView = (ImageView) findViewById(R.id.logo);
        authorView = (TextView) findViewById(R.id.splash_author);
        splashImage = (ImageView) findViewById(R.id.splash_img);
        adJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_daily_ad_jump);
        containerSlideInAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_container_slide_in);

        LaunchAdLoader loader = LaunchAdLoader.getInstance();
        LaunchAdCallback callback = new LaunchAdCallback() {
            @Override
            public void onAdLoaded(final LaunchAd ad) {
                // adInfo is assigned before the null check. A null ad therefore leaves adInfo
                // null, and the fade-in listener later takes the plain path without recording
                // EndPlay.
                adInfo = ad;
                Animation anim = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.splash_fade_in);
                anim.setAnimationListener(adAnimationListener);

                // With no ad or no image bytes, the default image fades in and the method returns
                // before any analytics, tracking or click handling. The author text is not
                // animated on this path.
                if (ad == null || ad.image == null) {
                    splashImage.setImageResource(SplashResources.defaultSplashImage);
                    splashImage.startAnimation(anim);
                    return;
                }
                String authorStr = ad.author;
                byte[] image = ad.image;
                final String url = ad.url;

                EventBuilder loadEvent = (EventBuilder) Analytics.event(Action.Type.Load).view(rootLayout);
                Layer loadLayer = new Layer().withDefaults();
                LayerInfo loadLayerInfo = new LayerInfo();
                loadLayerInfo.enabled = true;
                loadLayer.info = loadLayerInfo;
                ((EventBuilder) ((EventBuilder) loadEvent.layers(new Layer[]{loadLayer}))
                        .extras(new AdIdInfo(adInfo.id), new DurationInfo(0L))).record();

                ShowBuilder showBuilder = (ShowBuilder) Analytics.show().view(rootLayout);
                Layer showLayer = new Layer().withDefaults();
                LayerInfo showLayerInfo = new LayerInfo();
                showLayerInfo.enabled = true;
                showLayer.info = showLayerInfo;
                ShowBuilder adShow = (ShowBuilder) ((ShowBuilder) showBuilder.layers(new Layer[]{showLayer}))
                        .extras(new AdIdInfo(adInfo.id));
                // The show record is built and submitted by hand according to Analytics.logLevel:
                // EVERYTHING submits with true, and ALL and STANDARD submit with false. Any other
                // level drops the record unsubmitted.
                ShowRecord showRecord = adShow.recorder.build(adShow);
                switch (Analytics.logLevel) {
                    case EVERYTHING:
                        showRecord.submit(true);
                        break;
                    case ALL:
                    case STANDARD:
                        showRecord.submit(false);
                        break;
                    default:
                        break;
                }

                // decodeByteArray returns null for bytes it cannot decode. In that case
                // setImageBitmap below leaves the image view empty while the rest of the flow goes
                // on.
                Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);

                openUrls(ad.impressionUrls);

                splashImage.setImageBitmap(bitmap);
                authorView.setText(authorStr);
                // Only an ad with a non-empty url becomes clickable. Without one, the image gets
                // no click listener at all.
                if(!TextUtils.isEmpty(url)){
                    splashImage.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            // The OpenUrl duration is measured from startTime, which is set when
                            // the fade-in ends. For example, a tap 1200 ms after the fade records
                            // DurationInfo(1200).
                            EventBuilder openUrlEvent = (EventBuilder) Analytics.event(Action.Type.OpenUrl).view(rootLayout);
                            openUrlEvent.elementType = Element.Type.Link;
                            Layer openUrlLayer = new Layer().withDefaults();
                            LayerInfo openUrlLayerInfo = new LayerInfo();
                            openUrlLayerInfo.enabled = true;
                            openUrlLayer.info = openUrlLayerInfo;
                            ((EventBuilder) ((EventBuilder) openUrlEvent.layers(new Layer[]{openUrlLayer}))
                                    .extras(new AdIdInfo(adInfo.id), new LinkInfo(adInfo.url),
                                            new DurationInfo(System.currentTimeMillis() - startTime))).record();

                            openUrls(ad.clickUrls);

                            // The link opens before this screen finishes. finish() runs only if no
                            // other path has already called it, and overridePendingTransition(0,
                            // 0) removes the exit animation.
                            AppNavigator.openUrl(SplashActivity.this, url);
                            if (!finished) {
                                finished = true;
                                finish();
                                overridePendingTransition(0, 0);
                            }
                        }
                    });
                }
                // One Animation instance drives both the image and the author text. Its
                // adAnimationListener starts the timing logic when it ends.
                splashImage.startAnimation(anim);
                authorView.startAnimation(anim);
            }

            @Override
            public void onNoAd() {
                adInfo = null;
                // Without an ad the activity is finished at once, and the default image is still
                // faded in with adAnimationListener attached.
                SplashActivity.this.finish();

                Animation anim = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.splash_fade_in);
                anim.setAnimationListener(adAnimationListener);
                splashImage.setImageResource(SplashResources.defaultSplashImage);
                splashImage.startAnimation(anim);
            }

            @Override
            public void onError() {
                // Handled the same way as onNoAd: adInfo is cleared, the activity finishes and the
                // default image fades in.
                adInfo = null;
                SplashActivity.this.finish();
                Animation anim = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.splash_fade_in);
                anim.setAnimationListener(adAnimationListener);
                splashImage.setImageResource(SplashResources.defaultSplashImage);
                splashImage.startAnimation(anim);
            }
        };
        // The Realm manager is initialised before its configuration is requested. In
        // executeTransactionAsync the first argument is the transaction, the second runs on
        // success and the third on error. Only the last two get the callback.
        LaunchAdRealmManager.init();
        Realm realm = Realm.getInstance(LaunchAdRealmManager.getRealmConfiguration());
        realm.executeTransactionAsync(new LaunchAdLoader$2(loader),
                new LaunchAdLoader$3(loader, realm, this, callback),
                new LaunchAdLoader$4(loader, realm, callback));
        // The countdown listener is attached here, before adAnimationListener can start
        // adJumpAnimation after the fade.
        adJumpAnimation.setAnimationListener(adJumpAnimationListener);

        containerSlideInAnimation.setAnimationListener(containerAnimationListener);
        // The logo slide-in starts at once, independent of the ad loading. Its listener takes over
        // the logo when the slide ends.
        logoContainer.startAnimation(containerSlideInAnimation);
        adJumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // skipped is set first so the pending 1700 ms timers see it, and they neither
                // record EndPlay nor finish.
                skipped = true;
                EventBuilder skipEvent = (EventBuilder) Analytics.event(Action.Type.Skip).view(rootLayout);
                Layer skipLayer = new Layer().withDefaults();
                LayerInfo skipLayerInfo = new LayerInfo();
                skipLayerInfo.enabled = true;
                skipLayer.info = skipLayerInfo;
                ((EventBuilder) ((EventBuilder) skipEvent.layers(new Layer[]{skipLayer}))
                        .extras(new AdIdInfo(adInfo.id),
                                new DurationInfo(System.currentTimeMillis() - startTime))).record();

                // adInfo is expected to be set here, because adAnimationListener makes this button
                // visible only for a non-null commercial ad.
                openUrls(adInfo.skipUrls);
                if (!finished) {
                    finished = true;
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both the screen tracking and the LaunchingAd page show fire on every start, including a
        // return from the background.
        EventTracker.trackScreen("Splash");
        PageShowBuilder pageShow = Analytics.pageShow("LaunchingAd");
        pageShow.view = rootLayout;
        pageShow.record();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onResume() {
        super.onResume();
        finished = false;
        View decorView = getWindow().getDecorView();
        // On API 21 and above the navigation bar is hidden in sticky immersive mode, so a swipe
        // reveals it only briefly. Lower versions just hide it.
        if (Build.VERSION.SDK_INT >= 21) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    private Animation.AnimationListener containerAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // After the slide-in, the logo is replaced by the drawable this call returns. The
            // instanceof check starts it only if it is Animatable.
            android.support.a.a.c_2 animatable = android.support.a.a.c_2.a(SplashActivity.this);
            logoView.setImageDrawable(animatable);
            if (logoView.getDrawable() instanceof Animatable) {
                ((Animatable) logoView.getDrawable()).start();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Ends the screen after the skip countdown. 1700 ms after adJumpAnimation finishes, unless the
     * user skipped, it records EndPlay with the fixed duration of 2000 ms and finishes once.
     */
    private Animation.AnimationListener adJumpAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!skipped) {
                        EventBuilder endPlay = (EventBuilder) Analytics.event().view(rootLayout);
                        endPlay.actionType = Action.Type.EndPlay;
                        EventBuilder endPlayWithExtras = (EventBuilder) endPlay.extras(new AdIdInfo(adInfo.id),
                                new DurationInfo(2000L));
                        Layer endPlayLayer = new Layer().withDefaults();
                        LayerInfo endPlayLayerInfo = new LayerInfo();
                        endPlayLayerInfo.enabled = true;
                        endPlayLayer.info = endPlayLayerInfo;
                        ((EventBuilder) endPlayWithExtras.layers(new Layer[]{endPlayLayer})).record();

                        if (!finished) {
                            finished = true;
                            finish();
                            overridePendingTransition(0, 0);
                        }
                    }
                }
            }, 1700);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    @Override
    public void onBackPressed() {
        // the back button is ignored on the splash screen
    }

    Animation.AnimationListener adAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // startTime marks the end of the fade and is the reference for the OpenUrl and Skip
            // durations.
            startTime = System.currentTimeMillis();
            // A commercial ad gets the skip button 500 ms after the fade, and the button's
            // countdown animation decides when to leave. Every other case, including no ad, leaves
            // 1700 ms after the fade. Example: a plain ad whose fade ends at t=0 finishes at
            // t=1700 ms, unless a click already finished it.
            if (adInfo != null && "commercial".equals(adInfo.type)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adJumpButton.startAnimation(adJumpAnimation);
                        adJumpButton.setVisibility(View.VISIBLE);
                    }
                }, 500);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!skipped) {
                            // EndPlay needs an ad id, so it is recorded only when adInfo is set.
                            // The finish still happens without an ad.
                            if (adInfo != null) {
                            EventBuilder endPlay = (EventBuilder) Analytics.event().view(rootLayout);
                            endPlay.actionType = Action.Type.EndPlay;
                            EventBuilder endPlayWithExtras = (EventBuilder) endPlay.extras(new AdIdInfo(adInfo.id),
                                    new DurationInfo(2000L));
                            Layer endPlayLayer = new Layer().withDefaults();
                            LayerInfo endPlayLayerInfo = new LayerInfo();
                            endPlayLayerInfo.enabled = true;
                            endPlayLayer.info = endPlayLayerInfo;
                            ((EventBuilder) endPlayWithExtras.layers(new Layer[]{endPlayLayer})).record();
                            }

                            if (!finished) {
                                finished = true;
                                finish();
                                overridePendingTransition(0, 0);
                            }
                        }
                    }
                }, 1700);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Sends each tracking URL through UrlRequester in list order. A null list is ignored and an
     * empty one does nothing.
     */
    final void openUrls(List<String> urls){
        if(urls!=null){
            for (String url : urls){
                UrlRequester.request(SplashActivity.this, url);
            }
        }
    }
}
