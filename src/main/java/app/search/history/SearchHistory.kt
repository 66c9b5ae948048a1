/*
 * Contract for saving, reading and clearing a list of recent search queries.
 */
package app.search.history

interface SearchHistory {
    fun save(queries: List<String>)
    fun clear()
    fun get(): List<String>
}
