/*
 * Runnable that ends the splash by calling finishSplash on the activity it holds.
 */
package com.zhihu.daily.library.activity;

class SplashActivity$5$1
  implements Runnable
{
  final SplashActivity activity;

  SplashActivity$5$1(SplashActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    activity.finishSplash();
  }
}
