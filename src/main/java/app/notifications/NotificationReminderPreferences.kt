/*
 * Backs NotificationReminderStore with SharedPreferences, using one boolean flag and one
 * millisecond timestamp under fixed keys.
 */
package app.notifications

import android.content.SharedPreferences
import androidx.core.content.edit

class NotificationReminderPreferences(private val preferences: SharedPreferences) : NotificationReminderStore {

  override fun setRemindedOnPostOrder() {
    // The edit extension applies asynchronously by default, so the value is visible in memory at
    // once while the disk write may lag.
    preferences.edit {
      putBoolean(KEY_NOTIFICATION_REMINDED_ON_POST_ORDER, true)
    }
  }

  override fun setLastReminderTime(time: Long) {
    preferences.edit {
      putLong(KEY_LAST_TIME_NOTIFICATION_REMINDED, time)
    }
  }

  override fun isRemindedOnPostOrder(): Boolean {
    return preferences.getBoolean(KEY_NOTIFICATION_REMINDED_ON_POST_ORDER, false)
  }

  override fun getLastReminderTime(): Long {
    // A missing value reads as 0.
    return preferences.getLong(KEY_LAST_TIME_NOTIFICATION_REMINDED, 0)
  }

  companion object {
    private const val KEY_NOTIFICATION_REMINDED_ON_POST_ORDER = "notificationRemindedOnPostOrder"
    private const val KEY_LAST_TIME_NOTIFICATION_REMINDED = "lastTimeNotificationsRemindedMillis"
  }
}
