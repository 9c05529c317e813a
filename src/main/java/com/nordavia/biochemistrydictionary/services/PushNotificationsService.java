/*
 * Messaging service that handles incoming push messages. Each message's sender is printed to
 * standard output. A message without a notification payload stops there. Otherwise the body is
 * also printed, and a NotificationDisplayTask with sender and body is posted to the main thread.
 * It then builds and posts a system notification titled "Word of The Day!" with the body as text,
 * which opens MainActivity when tapped.
 */
package com.nordavia.biochemistrydictionary.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.nordavia.biochemistrydictionary.MainActivity;
import com.nordavia.biochemistrydictionary.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.PrintStream;

import androidx.core.app.NotificationCompat;

import notifications.NotificationDisplayTask;

public class PushNotificationsService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intent intent;
        PendingIntent pendingIntent;
        Notification notification;
        NotificationManager notificationManager;
        PrintStream printStream = System.out;
        printStream.println("From: " + remoteMessage.getFrom());
        if (remoteMessage.getNotification() != null) {
            printStream.println("Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        // Messages without a notification payload have no body to show
        if (remoteMessage.getNotification() == null) {
            return;
        }
        String title = remoteMessage.getFrom();
        String message = remoteMessage.getNotification().getBody();
        // Posting to the main looper runs the display task on the UI thread, whichever thread
        // delivered the message.
        new Handler(Looper.getMainLooper()).post(new NotificationDisplayTask(this, title, message));

        String b = remoteMessage.getNotification().getBody();
        intent = new Intent(this, MainActivity.class);
        // FLAG_IMMUTABLE is there because recent Android versions
        // require a mutability flag.
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);// Set the intent that will fire when the user taps the notification
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // This channel id must match the channel created below; on API 26 and later a notification
        // for an unregistered channel is not shown.
        NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(this, "My Channel ID");
        notificationCompatBuilder.setSmallIcon(R.drawable.ic_stat_name);
        notificationCompatBuilder.setContentTitle("Word of The Day!");
        notificationCompatBuilder.setContentText(b);
        notificationCompatBuilder.setAutoCancel(true);// Automatically dismisses the notification when the user touches it
        notificationCompatBuilder.setSound(sound);// Default sound for notifications
        notificationCompatBuilder.setPriority(NotificationCompat.PRIORITY_MAX); // Maximum priority
        notificationCompatBuilder.setContentIntent(pendingIntent);
        notification = notificationCompatBuilder.build();// Final build of the notification
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);// Notification channels are needed from API 26 on
        if (Build.VERSION.SDK_INT >= 26) {
            // Importance 4 is NotificationManager.IMPORTANCE_HIGH; creating a channel whose id
            // already exists keeps the existing one, so repeating this on each message is
            // harmless.
            notificationManager.createNotificationChannel(new NotificationChannel("My Channel ID", "Channel human readable title", 4));
        }
        // Notification id 0 is reused, so each new message replaces the previous notification
        // instead of adding another.
        notificationManager.notify(0, notification);
    }
}
