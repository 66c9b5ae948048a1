/*
 * Stores each marked flag as true in a private preferences file, so a marked flag stays set across
 * restarts, and nothing here clears it.
 */
package app.outofstock

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.di2.BaseApplication

class PreferenceFlagWriter(context: BaseApplication) : FlagWriter {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("out_of_stock_settings", Context.MODE_PRIVATE)

    override fun markFlag(flagName: String) {
        // The edit extension applies the change asynchronously by default rather than committing
        // it.
        preferences.edit {
            putBoolean(flagName, true)
        }
    }
}
