/*
 * Exposes one prefix string, read from SignalDescriptor.Constants when the object is first loaded.
 */
package com.zalmeza.android.fpjs_pro_internal

object ConstantsHolder2 {
    val prefix: String = SignalDescriptor.Constants.name
}
