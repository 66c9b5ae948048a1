package app.delivery2

/**
 * How a home sections load treats what an earlier load kept: REFRESH fetches again,
 * CACHE_FIRST reuses the kept sections when there are any.
 */
enum class RefreshMode {
    REFRESH,
    CACHE_FIRST,
}
