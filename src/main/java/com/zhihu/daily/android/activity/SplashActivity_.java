/*
 * Subclass of SplashActivity that creates its controllers and, once the layout is set, shows the
 * splash fragment and starts up to three independent requests. onCreate builds the launch image,
 * vote sync and account controllers plus the splash helper before the parent onCreate runs, then
 * sets the layout. After each setContentView, annotationHelper receives this activity. In
 * a(hasViews) an account request is chosen from the stored user, stored votes are synced when a
 * user exists, and a launch image sized to the screen is requested unless AppUtils says to skip
 * it.
 */
package com.zhihu.daily.android.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.activeandroid.query.Select;
import com.zhihu.android.api.http.ApiRequestManager;
import com.zhihu.daily.android.R;
import com.zhihu.daily.android.controller.AccountController;
import com.zhihu.daily.android.controller.AccountControllerImpl;
import com.zhihu.daily.android.controller.CreateUserListener;
import com.zhihu.daily.android.controller.LaunchImageController;
import com.zhihu.daily.android.controller.LaunchImageControllerImpl;
import com.zhihu.daily.android.controller.LaunchImageListener;
import com.zhihu.daily.android.controller.RefreshUserListener;
import com.zhihu.daily.android.controller.SplashHelperFactory;
import com.zhihu.daily.android.controller.VoteSyncController;
import com.zhihu.daily.android.controller.VoteSyncControllerImpl;
import com.zhihu.daily.android.controller.VoteSyncListener;
import com.zhihu.daily.android.data.UserStore;
import com.zhihu.daily.android.model.StoryVoteLog;
import com.zhihu.daily.android.model.User;
import com.zhihu.daily.android.request.CreateUserRequest;
import com.zhihu.daily.android.request.LaunchImageRequest;
import com.zhihu.daily.android.request.RefreshUserRequest;
import com.zhihu.daily.android.request.SyncVotesRequest;
import com.zhihu.daily.android.util.AppUtils;

import java.util.List;

public final class SplashActivity_ extends SplashActivity implements org.a.a.b.a_2, org.a.a.b.b_2
{
  private final org.a.a.b.c_2 annotationHelper = new org.a.a.b.c_2();
  
  public final void onCreate(Bundle savedInstanceState) {
 
	org.a.a.b.c_2 previousNotifier = org.a.a.b.c_2.a(annotationHelper);
    // Assigned before super.onCreate, so all four are set by the time the parent onCreate and the
    // view callback run.
    launchImageController = new LaunchImageControllerImpl(this);
    voteSyncController = new VoteSyncControllerImpl(this); 
    accountController = new AccountControllerImpl(this);
    splashHelper = SplashHelperFactory.getInstance(this);
    // The previous notifier is saved first and restored once super.onCreate returns.
    org.a.a.b.c_2.a((org.a.a.b.b_2) this);
    super.onCreate(savedInstanceState);
    org.a.a.b.c_2.a(previousNotifier);
    setContentView(R.layout.activity_splash);
  }
  
  public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    annotationHelper.a((org.a.a.b.a_2) this);
  }
  
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    annotationHelper.a((org.a.a.b.a_2) this);
  }
  
  public final void setContentView(View view) {
    super.setContentView(view);
    annotationHelper.a((org.a.a.b.a_2) this);
  }
  
  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Only the first press (repeat count 0) of key code 4, while org.a.a.e.a() is below 5, calls
    // onBackPressed. super.onKeyDown still runs every time.
    if ((org.a.a.e.a() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  public final void a(org.a.a.b.a_2 hasViews) {
	 
	FragmentTransaction transaction = getFragmentManager().beginTransaction();
    // The fragment is added under tag "splash_fragment"; commit schedules the transaction instead
    // of applying it at once.
    transaction.add(16908290, splashFragment, "splash_fragment");
    transaction.commit();
    AccountController controller = accountController;
    ApiRequestManager manager = requestManager;
    // No stored user queues CreateUserRequest; a stored non-anonymous user queues
    // RefreshUserRequest; a stored anonymous user queues nothing.
    User user = UserStore.getUser(controller.context);
    if (user == null) {
    manager.execute(new CreateUserRequest(manager), new CreateUserListener(controller));
    } else if (!user.isAnonymous()) {
    manager.execute(new RefreshUserRequest(manager), new RefreshUserListener(controller));
    } 
    VoteSyncController voteController = voteSyncController;
    ApiRequestManager voteManager = requestManager;
    // The stored user is read again for vote sync. With no stored user no votes are sent, whatever
    // the account step queued.
    user = UserStore.getUser(voteController.context);
    if (user != null) {
      // Loads every StoryVoteLog row. A null or empty result sends no request, and the whole list
      // goes in one SyncVotesRequest.
      List votes = new Select().from(StoryVoteLog.class).execute();
      if ((votes != null) && (votes.size() != 0)) {
        voteManager.execute(new SyncVotesRequest(voteManager, votes), new VoteSyncListener(voteController));
      }
    }
    if (!AppUtils.shouldSkipLaunchImage(this)) {
      DisplayMetrics metrics = new DisplayMetrics();
      // Reads the default display size in pixels. For example, a 1080 by 1920 screen gives
      // LaunchImageRequest(manager, 1080, 1920).
      getWindowManager().getDefaultDisplay().getMetrics(metrics);
      LaunchImageController imageController = launchImageController;
      manager = requestManager;
      int i = metrics.widthPixels;
      int j = metrics.heightPixels;
      manager.execute(new LaunchImageRequest(manager, i, j), new LaunchImageListener(imageController));
    }
  }
  
}
