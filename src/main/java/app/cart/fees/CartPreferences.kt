/*
 * Wraps the SharedPreferences where the last alerted fee texts are kept.
 */
package app.cart.fees

import android.content.SharedPreferences

internal class CartPreferences(val prefs: SharedPreferences)
