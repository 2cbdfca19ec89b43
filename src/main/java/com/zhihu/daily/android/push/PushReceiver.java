/*
 * Turns a push broadcast into a system notification. It reads the JSON payload from the intent
 * extras and parses it with Jackson into a ParseObject. It then builds a notification whose tap
 * opens a news article when the payload has a positive news id, or the main screen otherwise.
 * Sound, vibration and light defaults apply only from 10:00 up to 21:59 local time. Each shown
 * push is also reported to EventTracker.
 */
package com.zhihu.daily.android.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.api.client.json.jackson2.JacksonFactory;
import com.zhihu.android.base.util.log.ErrorLogger;
import com.zhihu.daily.android.R;
import com.zhihu.daily.android.activity.MainActivity_;
import com.zhihu.daily.android.activity.NewsActivity_;
import com.zhihu.daily.android.analytics.EventTracker;
import com.zhihu.daily.android.util.NotificationHelper;
import com.zhihu.daily.android.util.PushPreferences;
import com.zhihu.daily.android.model.ParseData;
import com.zhihu.daily.android.model.ParseObject;

import java.io.IOException;
import java.util.Calendar;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null) return;
        // Pushes are dropped silently when they are switched off in PushPreferences.
        if (!PushPreferences.isPushEnabled(context)) return;

        String jsonData = intent.getExtras().getString("com.avos.avoscloud.Data");
        if (!TextUtils.isEmpty(jsonData)) {
            ParseObject parseObject = null;
            try {
                parseObject = JacksonFactory.getDefaultInstance().fromString(jsonData, ParseObject.class);
            } catch (IOException e) {
                // A malformed payload is logged and leaves parseObject null, so no notification
                // follows.
                ErrorLogger.log(e);
            }

            if (parseObject != null) {
                ParseData data = parseObject.getData();

                android.support.v7.app.NotificationCompat.Builder notificationBuilder = new android.support.v7.app.NotificationCompat.Builder(context);

                Intent operateIntent;
                int uid;
                Integer newsId = data.getNewsId();

                // Positive ids open that article; zero or negative ids fall back to the main
                // screen.
                if (newsId > 0) {
                    operateIntent = new Intent(context, NewsActivity_.class);
                    operateIntent.putExtra("newsId", newsId);
                    uid = newsId.intValue();
                } else {
                    operateIntent = new Intent(context, MainActivity_.class);
                    uid = 0;
                }
                operateIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The request code is the news id, so each article gets its own PendingIntent, and
                // FLAG_UPDATE_CURRENT only refreshes the extras of an earlier push for the same
                // article. All non-news pushes share code 0.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, uid, operateIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                notificationBuilder.setContentTitle(data.getTitle());
                notificationBuilder.setContentText(data.getMessage());
                notificationBuilder.setTicker(data.getTitle());
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSmallIcon(R.drawable.push_icon);
                notificationBuilder.setContentIntent(pendingIntent);
                // Big text style shows the full message when the notification is expanded.
                NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle().bigText(data.getMessage());
                notificationBuilder.setStyle(textStyle);

                int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // For example, at 9:30 the hour is 9 and the notification is posted without
                // defaults; at 21:45 the hour is 21 and the defaults apply.
                if (currentHour >= 10 && currentHour < 22) {
                    notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
                }

                // Each article's push is shown under its own news id, and every other push uses
                // the fixed value 1.
                if (newsId > 0) {  // news id
                    NotificationHelper.showNotification(context, newsId, notificationBuilder.build());
                } else {  // uncategorized push notifications
                    NotificationHelper.showNotification(context, 1, notificationBuilder.build());
                }

                EventTracker.trackEvent("User Behavior", parseObject.getAction(), parseObject.getData().getTitle(), 0L);
            }
        }
    }
}
