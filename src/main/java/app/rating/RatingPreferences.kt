/*
 * Opens the private SharedPreferences file where the rating use cases keep their last-prompt keys.
 */
package app.rating

import android.content.Context
import android.content.SharedPreferences
import app.di2.BaseApplication

class RatingPreferences(application: BaseApplication) {
    val preferences: SharedPreferences =
        application.getSharedPreferences("RATING_PREFERENCES", Context.MODE_PRIVATE)
}
