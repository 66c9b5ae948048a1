/*
 * Deprecated contract with one suspending load returning a yes/no result.
 */
package address3

@Deprecated("Cleanup when mAddressesWorkerEnabled is removed")
interface LegacyAddressSource {
    suspend fun load(): Boolean
}
