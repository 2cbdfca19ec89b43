/*
 * Runs DoH resolve work on up to five named threads with an unbounded queue. Idle threads, core
 * ones included, exit after 70 seconds, so the pool can shrink to none between bursts.
 */
package com.zhihu.android.net.dns.doh;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

final class DohExecutor implements Executor {

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AcmeDnsResolveThread #" + threadNumber.getAndIncrement());
        }
    };

    /**
     * Core and maximum are both 5 with an unbounded queue, so a sixth concurrent task waits in the
     * queue instead of starting a new thread.
     */
    final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            5,
            5,
            70,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(),
            THREAD_FACTORY
    );

    DohExecutor() {
        // Lets the five core threads time out after the 70-second keep-alive like extra threads
        // would.
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
