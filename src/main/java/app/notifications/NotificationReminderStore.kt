/*
 * Persistence contract for the post-order reminder flag and the last reminder time.
 */
package app.notifications

interface NotificationReminderStore {
  fun setRemindedOnPostOrder()

  fun setLastReminderTime(time: Long)

  fun isRemindedOnPostOrder(): Boolean

  fun getLastReminderTime(): Long
}
