/*
 * Holds a permanent-identifier string decoded when the object loads. A Checks.Predicate guard then
 * runs in the initializer.
 */
package com.zalmeza.android.fpjs_pro_internal

import guard.Checks

object StringsHolder {

    @JvmField
    val PERMANENT_IDENTIFIER: String = EncodedString.PermanentIdentifier.instance.value()

    init {
        if (Checks.Predicate.evaluate(1, -68, 1, 2) != 0) {
            throw NullPointerException()
        }
    }

}
