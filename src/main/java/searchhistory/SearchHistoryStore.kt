/*
 * Contract for reading, adding, removing and clearing saved search queries.
 */
package searchhistory

interface SearchHistoryStore {

    fun addSearch(query: String): List<String>

    fun getSearches(): List<String>

    fun clear()

    fun remove(query: String): ArrayList<String>
}
