/*
 * Gives access to the app-private SharedPreferences file ADDRESS_TOOLTIP_PREFERENCES, opened once
 * when this holder is constructed.
 */
package app.home

import android.content.Context
import android.content.SharedPreferences
import app.di2.BaseApplication

internal class AddressTooltipPreferences(app: BaseApplication) {
    val preferences: SharedPreferences =
        app.getSharedPreferences("ADDRESS_TOOLTIP_PREFERENCES", Context.MODE_PRIVATE)
}
