/*
 * Builds a notification that opens MainActivity when tapped, using the title, sound, id and flags
 * set on the instance. Callers set these fields first, then call buildNotification, which returns
 * a Notification and, for a non-zero id, also posts it.
 */
package alerts

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat

import ir.cybevik.taxi.R
import ir.cybevik.taxi.activity.MainActivity

class AlertNotification() {

    @JvmField var title: String = ""
    @JvmField var notificationId: Int = 0
    @JvmField var soundUri: Uri? = null
    @JvmField var autoCancel: Boolean = false
    /**
     * Defaults to true, so unless a caller clears it the notification stays until removed in code.
     */
    @JvmField var ongoing: Boolean = true

    fun buildNotification(context: Context): Notification {

        val resultIntent = Intent(context, MainActivity::class.java)

        val pending = PendingIntent.getActivity(
            context,
            0,
            resultIntent,
            PendingIntent.FLAG_IMMUTABLE)

        val builder =
            NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))

        builder.setContentIntent(pending)
        builder.setContentTitle(title)
        builder.setContentText("")
        builder.setSmallIcon(R.drawable.marker_application_ic)
        builder.setAutoCancel(autoCancel)
        // Default stream type with sonification / notification audio attributes
        builder.setSound(soundUri)

        builder.setOngoing(ongoing)

        // An id of 0 means build only; any other id is also shown right away through
        // NotificationManager under that id.
        if (notificationId != 0) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notificationId, builder.build())
        }

        val notification = builder.build()

        return notification
    }
}
