/*
 * Adds no members of its own to CoroutineIntrinsics and stays open for further subclassing.
 */
package app.coroutines

open class CoroutineIntrinsicsFacade : CoroutineIntrinsics()
