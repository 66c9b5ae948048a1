/*
 * Holds a loading flag and URL, with a starting state that is loading.
 */
package app.base

data class ViewState(val isLoading: Boolean, val url: String) {
    companion object {
        val INITIAL = ViewState(isLoading = true, url = "")
    }
}
