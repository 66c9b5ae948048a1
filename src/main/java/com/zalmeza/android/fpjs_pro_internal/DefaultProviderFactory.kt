/*
 * Acts as a no-argument function that builds a SaltedXorCipher from one KeySource(0) passed as
 * both key inputs, with the flag false; the companion holds a shared instance.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class DefaultProviderFactory : () -> SaltedXorCipher {

    override fun invoke(): SaltedXorCipher {
        return createDefault()
    }

    fun createDefault(): SaltedXorCipher {
        val keySource = KeySource(0)
        return SaltedXorCipher(
            keySource,
            keySource,
            false
        )
    }

    companion object {
        @JvmField
        val instance = DefaultProviderFactory()

        init {
            if ((1 + 13) % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
