/*
 * Gives access to the private "preferences_reminder" shared preferences file, opened through the
 * application context.
 */
package app.home

import android.content.Context
import android.content.SharedPreferences
import app.di2.BaseApplication

class ReminderPreferences(context: BaseApplication) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("preferences_reminder", Context.MODE_PRIVATE)
}
