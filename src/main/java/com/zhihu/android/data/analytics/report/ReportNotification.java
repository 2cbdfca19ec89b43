/*
 * Shows one report as a system notification that opens ReportShowActivity, followed by a short
 * toast of the detail. show creates a high-importance channel on Android O and later. It then
 * builds the notification from the title and detail held by NotificationBase, attaches a pending
 * intent built through a back stack, and posts it under a fresh id taken from a static counter.
 */
package com.zhihu.android.data.analytics.report;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.zhihu.android.data.analytics.ResourceIds;
import com.zhihu.android.data.analytics.report.ui.ReportShowActivity;

public class ReportNotification extends NotificationBase {
    /**
     * Shared by all instances. Each show takes a new id, so earlier notifications stay instead of
     * being replaced.
     */
    public static int notificationId = 0;

    /**
     * Bound to the main looper so the toast is shown on the main thread, whichever thread calls
     * show.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    public ReportNotification(String title, String detail, Context context) {
        super(title, detail, context);
    }

    @Override
    void show() {

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating one again with the same id leaves the
        // existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("ZA-Channel",
                    "ZA-Channel name",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel.setBypassDnd(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ZA-Channel");
        builder.setContentTitle(getTitle());
        builder.setContentText(getDetail());
        builder.setSmallIcon(ResourceIds.DrawableIds.notification_icon);

        Intent resultIntent = new Intent(context, ReportShowActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parent activities declared for ReportShowActivity, so going back from the
        // report returns through them.
        stackBuilder.addParentStack(ReportShowActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Every notification uses request code 0 with FLAG_UPDATE_CURRENT, so they all share one
        // pending intent that opens the same screen.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(resultPendingIntent);

        // Ids run from 1 up to Integer.MAX_VALUE. Once MAX_VALUE has been used, the counter resets
        // to 0 and the next id is 1 again.
        if (notificationId >= Integer.MAX_VALUE) {
            notificationId = 0;
        }
        notificationId++;
        notificationManager.notify(notificationId, builder.build());

        showToast();
    }

    private void showToast() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, getDetail(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
