/*
 * Foreground service that keeps the app alive with an ongoing notification. onCreate builds the
 * notification and promotes the service, declaring the media-playback type on Android 11 and
 * later. If promotion throws, the service stops itself. Tapping the notification returns to the
 * current room when RoomManager holds one, and otherwise opens the app's launch activity.
 */
package com.MelnoVel.app.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.Parcelable
import app.core.RoomManager
import com.MelnoVel.app.room.base.RoomActivity
import io.rong.imkit.R

class RoomForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val notification = buildNotification()
        try {
            // Android R and later take the service type as a third argument; older versions use
            // the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForeground(
                    FOREGROUND_ID, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )
            } else {
                startForeground(FOREGROUND_ID, notification)
            }
        } catch (ex: Exception) {
            // Any failure to enter the foreground ends the service instead of leaving it running
            // in the background.
            stopSelf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true removes the notification along with the foreground state.
        stopForeground(true)
    }

    /**
     * 创建通知
     */
    private fun buildNotification(): Notification {
        val info = applicationContext.applicationInfo
        val name = applicationContext.packageManager.getApplicationLabel(info).toString()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only on O and later. The same id is set on the builder below, and
            // creating a channel that already exists does not duplicate it.
            val channel = NotificationChannel(
                "com.MelnoVel.app",
                name,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                channel
            )
        }
        var intent: Intent = Intent()
        if (RoomManager.getInstance().roomInfo != null) {
            intent.setClass(this@RoomForegroundService, RoomActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP brings back an existing RoomActivity instead of stacking a
            // new one. The room info and isBackToRoom = true go along as extras.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("roomInfo", RoomManager.getInstance().roomInfo as Parcelable?)
            intent.putExtra("isBackToRoom", true)
        } else {
            intent = packageManager.getLaunchIntentForPackage(packageName)!!
        }
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so a tap
        // uses the latest room. FLAG_IMMUTABLE meets the mutability flag that newer Android
        // versions require.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder =
            Notification.Builder(this).setContentIntent(pendingIntent).setContentText("正在热聊...,点击返回")
                .setOngoing(true).setSmallIcon(R.mipmap.ic_launcher).setTicker(name)
                .setWhen(System.currentTimeMillis())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("com.MelnoVel.app")
        }
        return builder.build()
    }

    companion object {
        /**
         * Notification id passed to startForeground. Because it is fixed, repeated starts post the
         * same notification.
         */
        private const val FOREGROUND_ID = 78068391
    }
}
