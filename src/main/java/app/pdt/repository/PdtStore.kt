/*
 * Declares one suspending operation that stores a value under a key.
 */
package app.pdt.repository

interface PdtStore {
    suspend fun storePdt(key: String)
}
