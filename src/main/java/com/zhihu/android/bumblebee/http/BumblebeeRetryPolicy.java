/*
 * Keeps a retry counter, a fixed delay and a rule, and each call to retry lowers the counter or
 * sets it to zero according to the status code the failure maps to.
 */
package com.zhihu.android.bumblebee.http;

import com.e.a.a.d.a.e;
import com.e.a.a.g.b_2;
import com.zhihu.android.bumblebee.exception.BumblebeeException;
import com.zhihu.android.bumblebee.exception.BumblebeeExceptionFactory;
import com.zhihu.android.bumblebee.util.RetryPolicyRule;

public class BumblebeeRetryPolicy implements b_2 {

    private int mRetryCount;
    private int mDelayBeforeRetry;
    private RetryPolicyRule mRetryPolicyRule;

    public BumblebeeRetryPolicy(int retryCount, int delayBeforeRetry, RetryPolicyRule retryPolicyRule) {
        mRetryCount = retryCount;
        mDelayBeforeRetry = delayBeforeRetry;
        mRetryPolicyRule = retryPolicyRule;
    }

    @Override
    public int getRetryCount() {
        return mRetryCount;
    }

    @Override
    public void retry(e exception) {
        BumblebeeException bumblebeeException = BumblebeeExceptionFactory.createFormSpiceException(exception);
        if (bumblebeeException.getStatusCode() == 304) {
            mRetryCount--;
        } else {
            switch (mRetryPolicyRule) {
                case UN_SUCCESS:
                    mRetryCount--;
                    break;
                case SERVER_ERROR:
                    if (bumblebeeException.getStatusCode() >= 500) {
                        mRetryCount--;
                    } else {
                        mRetryCount = 0;
                    }
                    break;
            }
        }
    }

    @Override
    public long getDelayBeforeRetry() {
        return mDelayBeforeRetry;
    }
}
