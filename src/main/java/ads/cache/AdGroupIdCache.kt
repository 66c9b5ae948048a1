/*
 * Persists a String-to-String map as one JSON string under a single key in the "ad-tech"
 * preferences file, using a Moshi map adapter for both directions. Each save replaces the whole
 * stored map, load returns an empty map when the key is absent or holds an empty string, and flush
 * deletes the key.
 */
package ads.cache

import ads.AdGroupIdStore
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.di2.BaseApplication
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AdGroupIdCache(
    application: BaseApplication,
    moshi: Moshi,
) : AdGroupIdStore {

    private val sharedPreferences: SharedPreferences =
        application.getSharedPreferences("ad-tech", Context.MODE_PRIVATE)

    private val adapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    )

    override fun save(cache: LinkedHashMap<String, String>) = sharedPreferences.edit {
        putString(STORAGE_KEY, adapter.toJson(cache))
    }

    override fun load(): Map<String, String> {
        val json = sharedPreferences.getString(STORAGE_KEY, null)

        if (json.isNullOrEmpty()) {
            return emptyMap()
        }

        return adapter.fromJson(json) ?: emptyMap()
    }

    override fun flush() = sharedPreferences.edit { remove(STORAGE_KEY) }

    private companion object {
        /**
         * The candidates cache writes to the same "ad-tech" file, so only this distinct key keeps
         * the two maps apart.
         */
        private const val STORAGE_KEY = "ad-tracking-ids"
    }
}
