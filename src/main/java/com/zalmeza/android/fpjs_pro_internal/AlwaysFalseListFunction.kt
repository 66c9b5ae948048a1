/*
 * Supplies a list predicate that ignores its argument and returns false for every list, whether
 * empty or not.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object AlwaysFalseListFunction : (List<*>) -> Boolean {
    override fun invoke(list: List<*>): Boolean {
        return filterFalse(list)
    }

    fun filterFalse(list: List<*>): Boolean {
        return false
    }
}
