/*
 * Contract for reading a single boolean flag value asynchronously.
 */
package featureflag

interface FlagSource {
    suspend fun fetch(): Boolean
}
