/*
 * Runnable that calls finishSplash on its activity; repeated runs do nothing because finishSplash
 * checks mIsFinished.
 */
package com.zhihu.daily.library.activity;

class SplashActivity$6$1
  implements Runnable
{
  final SplashActivity activity;

  SplashActivity$6$1(SplashActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    activity.finishSplash();
  }
}
