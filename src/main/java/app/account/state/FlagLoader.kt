/*
 * Contract for a suspending load of an optional boolean flag.
 */
package app.account.state

interface FlagLoader {

    suspend fun loadFlag(): Boolean?
}
