package tracking

import android.content.Context
import java.util.UUID

/**
 * One random tracking id per installation, kept in private preferences and sent with every
 * request.
 */
class TrackingIdProvider(context: Context) {
    private val preferences = context.getSharedPreferences("tracking_id_preferences", Context.MODE_PRIVATE)

    @Synchronized
    fun trackingId(): String =
        preferences.getString(KEY_TRACKING_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_TRACKING_ID, it).commit() }

    private companion object {
        const val KEY_TRACKING_ID = "tracking_id"
    }
}
