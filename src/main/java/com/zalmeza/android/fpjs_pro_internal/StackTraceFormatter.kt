/*
 * Renders a stack trace element as its toString text, usable directly as a function value.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StackTraceFormatter : (StackTraceElement) -> CharSequence {
    fun format(element: StackTraceElement): CharSequence {
        return element.toString()
    }

    override fun invoke(element: StackTraceElement): CharSequence = format(element)
}
