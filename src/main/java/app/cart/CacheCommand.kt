/*
 * Three singleton cache commands; sealed, so when-expressions over them can be exhaustive.
 */
package app.cart

sealed interface CacheCommand {

    data object UpdateCount : CacheCommand

    data object InitMemoryCache : CacheCommand

    data object ClearCart : CacheCommand
}
