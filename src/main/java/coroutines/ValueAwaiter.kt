/*
 * Declares one suspending call that yields a value of type T, which may be nullable.
 */
package coroutines

interface ValueAwaiter<T : Any?> {

    suspend fun awaitValue(): T
}
