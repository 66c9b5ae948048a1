/*
 * Holds two mutable counter fields and a timezone signal name decoded when the object loads.
 */
package com.zalmeza.android.fpjs_pro_internal

object ConstantsHolder4 {

    @JvmField
    var counter: Int = 0

    @JvmField
    var step: Int = 1

    @JvmField
    val TIMEZONE_SIGNAL_NAME: String = EncodedString.TimezoneSignalName.instance.value()

}
