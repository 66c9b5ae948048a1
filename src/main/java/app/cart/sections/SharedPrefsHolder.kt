package app.cart.sections

import android.content.SharedPreferences

/**
 * Holds the app's shared preferences instance.
 */
class SharedPrefsHolder(val preferences: SharedPreferences)
