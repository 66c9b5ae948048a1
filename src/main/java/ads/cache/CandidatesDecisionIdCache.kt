/*
 * Persists a String-to-String map of decision ids as one JSON string under its own key in the
 * "ad-tech" preferences file, using a Moshi map adapter. Each save overwrites the stored map, load
 * turns a missing or empty value into an empty map, and flush removes the key.
 */
package ads.cache

import ads.CandidatesDecisionIdStore
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.di2.BaseApplication
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CandidatesDecisionIdCache(
    application: BaseApplication,
    moshi: Moshi,
) : CandidatesDecisionIdStore {

    private val sharedPreferences: SharedPreferences =
        application.getSharedPreferences("ad-tech", Context.MODE_PRIVATE)

    private val adapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    )

    override fun save(cache: LinkedHashMap<String, String>) {
        sharedPreferences.edit {
            putString(STORAGE_KEY, adapter.toJson(cache))
        }
    }

    override fun load(): Map<String, String> {
        val json = sharedPreferences.getString(STORAGE_KEY, null)
        // A null value means the key was never written or was flushed; an empty string is treated
        // the same way.
        if (json.isNullOrEmpty()) return emptyMap()

        return adapter.fromJson(json) ?: emptyMap()
    }

    override fun flush() {
        sharedPreferences.edit { remove(STORAGE_KEY) }
    }

    private companion object {
        private const val STORAGE_KEY = "ad-candidates"
    }
}
