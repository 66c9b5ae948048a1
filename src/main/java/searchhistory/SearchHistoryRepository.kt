/*
 * Keeps up to eight recent queries in the SearchHistory store, oldest first. Each write copies the
 * stored list, changes the copy and saves it back. Reads drop empty strings and return the newest
 * query first.
 */
package searchhistory

import app.search.history.SearchHistory

class SearchHistoryRepository(private val dataStore: SearchHistory) : SearchHistoryStore {

    override fun getSearches(): List<String> {
        return dataStore.get().filter { it.isNotEmpty() }.asReversed()
    }

    override fun addSearch(query: String): List<String> {
        val searchList = ArrayList<String>().apply { addAll(dataStore.get()) }

        // avoid inserting duplicated searches
        searchList.remove(query)
        // For example, if [a, b, c] is stored, adding b gives [a, c, b], which is read back as [b,
        // c, a]. Adding a ninth distinct query drops the oldest one.
        searchList.add(query)

        // items are limited to eight entries
        val entries = searchList.takeLast(8)

        // save to data store
        dataStore.save(entries)

        return getSearches()
    }

    override fun clear() {
        dataStore.clear()
    }

    override fun remove(query: String): ArrayList<String> {
        val searchList = ArrayList<String>().apply { addAll(dataStore.get()) }
        searchList.remove(query)
        dataStore.save(searchList)

        // The list comes back in stored order, oldest first and with empty strings kept, unlike
        // getSearches.
        return searchList
    }
}
