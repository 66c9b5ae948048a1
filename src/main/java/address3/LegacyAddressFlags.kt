/*
 * Deprecated contract exposing a single mutable isSelected flag.
 */
package address3

@Deprecated("Cleanup when mAddressesWorkerEnabled is removed")
interface LegacyAddressFlags {
    var isSelected: Boolean
}
