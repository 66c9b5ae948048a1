/*
 * Three-state flag where only Enabled has enabled set to true; Pending reads false, like Disabled.
 */
package app.flags

sealed class Toggle(val enabled: Boolean) {
    object Enabled : Toggle(true)
    object Disabled : Toggle(false)
    object Pending : Toggle(false)
}
