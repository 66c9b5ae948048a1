/*
 * Sealed set of four singleton connection states: Suspended, Unknown, Connecting, Connected.
 */
package com.zalmeza.android.fpjs_pro_internal

internal sealed class DataStateKinds {
    object Suspended : DataStateKinds()
    object Unknown : DataStateKinds()
    object Connecting : DataStateKinds()
    object Connected : DataStateKinds()
}
