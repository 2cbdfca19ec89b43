// Stand-in for the Weibo sign-in part of the maker's social SDK (com.zhihu.android.social), which
// can't be had: the callback that SocialShareDispatcher.authorize reports to.
package com.zhihu.android.social.callback;

import com.zhihu.android.social.model.SocialToken;

public interface SocialLoginCallback {
    void onCancel();

    void onSuccess(SocialToken token);

    void onError(Exception e);
}
