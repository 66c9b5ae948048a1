package app.verification

import app.analytics.RouteResolver
import app.analytics.Screen
import androidx.lifecycle.V_2
import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt

/**
 * No-argument function whose behaviour is selected by [kind]:
 * 0 reads the origin screen from the view model's saved state, any other value delegates to [target].
 */
internal class OriginScreenProvider(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                // Throws ClassCastException unless target is a SmsVerificationViewModel.
                val savedStateHandle: V_2 = (target as SmsVerificationViewModel).savedStateHandle
                // Missing key yields null; a non-String value throws ClassCastException.
                val originScreenValue = savedStateHandle.a("KEY_ORIGIN_SCREEN") as String?
                val originScreen: Screen? =
                    if (originScreenValue != null) {
                        RouteResolver.resolve(originScreenValue)
                    } else {
                        null
                    }
                // Throws IllegalArgumentException when the key is absent or RouteResolver returns
                // null.
                originScreen ?: throw IllegalArgumentException("Origin screen can't be null")
            }

            else -> HeaderMenuItemRowKt.h(target as Function0<*>)
        }
}
