/*
 * Stores recent searches in shared preferences as one comma-joined string under a single key and
 * splits that string back into a list on read. The preferences object is obtained from its
 * provider only on first access.
 */
package app.search.history

import app.di2.BaseApplication

class SharedPrefsSearchHistory(application: BaseApplication) :
    SearchHistory {

    private val preferences = lazy(
        RecentSearchesPrefsProvider(application)
    )

    override fun save(queries: List<String>) {
        preferences.value
            .edit()
            .putString(KEY_RECENT_SEARCHES, queries.joinToString(","))
            .apply()
    }

    /**
     * Clears the whole preferences file, not only the recent-searches key.
     */
    override fun clear() {
        preferences.value
            .edit()
            .clear()
            .apply()
    }

    /**
     * Saving an empty list stores "", and the isNotEmpty check makes that read back as an empty
     * list rather than a list holding one blank query.
     */
    override fun get() = preferences.value
        .getString(KEY_RECENT_SEARCHES, null)?.takeIf { it.isNotEmpty() }?.split(",") ?: emptyList()

    companion object {
        private const val KEY_RECENT_SEARCHES = "KEY_RECENT_SEARCHES"
    }
}
