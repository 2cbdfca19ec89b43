/*
 * Runnable that plays the given animation on the jump button and then makes the button visible.
 * This matches the delayed skip-button reveal in SplashActivity.
 */
package com.zhihu.daily.library.activity;

import android.view.View;
import android.view.animation.Animation;

class SplashActivity$6$2
  implements Runnable
{
  final View jumpButton;
  final Animation jumpButtonAnim;

  SplashActivity$6$2(View jumpButton, Animation jumpButtonAnim)
  {
    this.jumpButton = jumpButton;
    this.jumpButtonAnim = jumpButtonAnim;
  }
  
  @Override
  public void run()
  {
    jumpButton.startAnimation(jumpButtonAnim);
    jumpButton.setVisibility(View.VISIBLE);
  }
}
