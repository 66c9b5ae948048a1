/*
 * Persists the hub identifier and coordinates in a private SharedPreferences file, reading on
 * every get and writing through an edit block on every set. Coordinates are kept as two separate
 * float keys and count as present only when both exist; assigning null removes both keys.
 */
package app.hub.repository

import address3.Coordinate
import android.content.Context
import androidx.core.content.edit
import app.di2.BaseApplication

class SharedPrefsHubStore(context: BaseApplication): HubStore {

    private val preferences = context.getSharedPreferences(
        PREFERENCES_NAME, Context.MODE_PRIVATE
    )

    override var hubId: String?
        get() = preferences.getString(KEY_HUB_ID, null)
        set(hubId) = preferences.edit {
            // Putting a null string removes the key, so the getter then returns null.
            putString(KEY_HUB_ID, hubId)
        }

    override var coordinates: Coordinate?
        get() {
            return if (preferences.contains(KEY_COORDINATE_LAT) && preferences.contains(KEY_COORDINATE_LON)) {
                Coordinate(
                    latitude = preferences.getFloat(KEY_COORDINATE_LAT, 0F).toDouble(),
                    longitude = preferences.getFloat(KEY_COORDINATE_LON, 0F).toDouble()
                )
            }
            else {
                null
            }
        }
        set(coordinates) = preferences.edit {
            if (coordinates == null) {
                remove(KEY_COORDINATE_LAT)
                remove(KEY_COORDINATE_LON)
            }
            else {
                // Narrowing to Float loses precision, so coordinates may read back slightly
                // different from the doubles that were written.
                putFloat(KEY_COORDINATE_LAT, coordinates.latitude.toFloat())
                putFloat(KEY_COORDINATE_LON, coordinates.longitude.toFloat())
            }
        }

    companion object {
        private const val PREFERENCES_NAME = "hub_preferences"
        private const val KEY_HUB_ID = "KEY_HUB_ID"
        private const val KEY_COORDINATE_LAT = "KEY_COORDINATE_LAT"
        private const val KEY_COORDINATE_LON = "KEY_COORDINATE_LON"
    }
}
