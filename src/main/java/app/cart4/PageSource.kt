package app.cart4

import state.CursorState

interface PageSource {
    /**
     * May be null, so callers must handle having no cursor.
     */
    val cursor: CursorState?

    suspend fun savePages(pages: List<Any>)

    suspend fun refresh()

    suspend fun removePages(pages: List<Any>)

    suspend fun addPages(pages: ArrayList<Any>)
}
