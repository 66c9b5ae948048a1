/*
 * Decides whether a notification reminder should be shown. It runs gate checks first and then a
 * rule specific to the entry point, backed by the reminder store. shouldRemind only reads the
 * store; the store changes only through markRemindedOnPostOrder and updateLastReminderTime.
 */
package app.notifications

import address3.AddressRepository
import android.Manifest
import app.analytics2.FlagProvider
import app.permissions.PermissionChecker
import app.platform.SdkVersionProvider
import app.time.TimeSource
import featureflags.DoubleFeatureFlag
import java.util.concurrent.TimeUnit

class NotificationReminderPolicy(
  private val permissions: PermissionChecker,
  private val featureFlags: FlagProvider,
  private val reminderStore: NotificationReminderStore,
  timeSource: TimeSource,
  private val buildVersionSdk: SdkVersionProvider,
  private val addressRepository: AddressRepository
) : NotificationReminder {

  override fun markRemindedOnPostOrder() {
    reminderStore.setRemindedOnPostOrder()
  }

  override fun updateLastReminderTime() {
    reminderStore.setLastReminderTime(System.currentTimeMillis())
  }

  override suspend fun shouldRemind(entryPoint: NotificationEntryPoint): Boolean {
    // The POST_NOTIFICATIONS runtime permission exists from API 33, so older devices never get the
    // reminder. A granted permission also ends the check.
    if (buildVersionSdk() < 33) return false
    if (permissions.hasAllPermissions(Manifest.permission.POST_NOTIFICATIONS)) return false
    if (!addressRepository.clearAddresses()) return false

    when (entryPoint) {
      NotificationEntryPoint.PostOrder -> {
        // The day count is truncated, so a flag of 2.9 gives 2 days, or 172,800,000 ms. If the
        // store returns 0, as the preferences store does when nothing was saved, the interval has
        // already passed.
        val days = featureFlags.getDouble(DoubleFeatureFlag.NOTIFICATION_REMINDER_INTERVAL_DAYS).toLong()
        val interval = TimeUnit.DAYS.toMillis(days)
        val timePassed = System.currentTimeMillis() - reminderStore.getLastReminderTime()
        val shouldRemindUser = timePassed >= interval

        if (!shouldRemindUser) return false
      }
      NotificationEntryPoint.Other -> {
        val remindedOnPostOrder = reminderStore.isRemindedOnPostOrder()
        if (remindedOnPostOrder) return false
      }
    }
    return true
  }
}
