/*
 * Builds month-scoped keys for a private shared-preferences store, so "completed badge shown" and
 * "button dismissed" flags written in one month are not found under the next month's keys. For
 * example, the year 2005 becomes "05".
 */
package app.pelleren

import android.content.Context
import android.content.SharedPreferences
import app.di2.BaseApplication
import java.time.LocalDateTime

class BadgePrefs(context: BaseApplication) {

    val prefs: SharedPreferences = context.getSharedPreferences("badge_fab_prefs", Context.MODE_PRIVATE)

    companion object {
        // Two-digit month and year, so stored flags only apply to the current month.
        fun getCurrentMonthYear(): Pair<String, String> {
            val now = LocalDateTime.now()
            val month = now.monthValue.toString().padStart(2, '0')
            val year = (now.year % 100).toString().padStart(2, '0')
            return Pair(month, year)
        }

        fun getCompletedBadgeKey(slug: String): String {
            val (month, year) = getCurrentMonthYear()
            return "completedBadgeShown_${month}_${year}_$slug"
        }

        // Progress is part of the key, so a dismissal holds only while progress stays the same.
        fun getFabDismissedKey(progress: Int, slug: String): String {
            val (month, year) = getCurrentMonthYear()
            return "fabDismissed_${month}_${year}_${slug}_${progress}"
        }
    }
}
