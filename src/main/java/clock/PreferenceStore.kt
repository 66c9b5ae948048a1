/*
 * Holds the SharedPreferences that CachedClock reads its cached time keys from.
 */
package clock

import android.content.SharedPreferences

class PreferenceStore(val preferences: SharedPreferences)
