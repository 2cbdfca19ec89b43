/*
 * Application subclass of ApiClientFactory that stores itself in a static field before the
 * superclass's onCreate runs, so the field is already set during that setup. initInBackground
 * hands org.a.a.a_2.a a task whose a() runs the superclass's initInBackground.
 */
package com.zhihu.daily.android;

public final class DailyApplication_ extends ApiClientFactory
{
    private static ApiClientFactory instance;

    @Override
    public final void onCreate()
    {
        instance = this;
        super.onCreate();
    }

    @Override
    public final void initInBackground()
    {
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0, "")
        {
            @Override
            public final void a()
            {
                try
                {
                    DailyApplication_.super.initInBackground();
                    return;
                }
                catch (Throwable e)
                {
                    // A throwable from the superclass call goes to the default uncaught-exception
                    // handler instead of escaping a().
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
