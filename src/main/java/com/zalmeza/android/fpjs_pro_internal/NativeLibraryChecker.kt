/*
 * Loads a native library at most once through a lazy value. The first isLibraryLoaded call runs
 * LibraryLoadLambda, which maps UnsatisfiedLinkError or any Exception to false, and later calls
 * return that stored answer.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.JvmName

object NativeLibraryChecker {

    internal object LibraryLoadLambda : Function0<Boolean> {

        override fun invoke(): Boolean {
            return try {
                System.loadLibrary("")
                true
            } catch (e: UnsatisfiedLinkError) {
                false
            } catch (e: Exception) {
                false
            }
        }
    }

    private val lazyLoaded = lazy(LibraryLoadLambda)

    @JvmStatic
    @JvmName("isLibraryLoaded")
    fun isLibraryLoaded(): Boolean {
        return lazyLoaded.value
    }
}
