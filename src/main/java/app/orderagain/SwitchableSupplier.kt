/*
 * Chooses by mode what a no-argument call does: 0 reports RegistrationStatus to the captured
 * callback and returns Unit, 1 returns MediaInputSheetContentKt.k of the callback, and others
 * return c6_2.a of the captured Ref.ObjectRef.
 */
package app.orderagain

import app.core.c6_2
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt
import kotlin.jvm.internal.Ref

internal class SwitchableSupplier(
    private val captured: Any,
    private val mode: Int,
) : Function0<Any?> {
    public override fun invoke() : Any? {
        return when (this.mode) {
            0 -> {
                (captured as Function1<RegistrationStatus, Unit>)(RegistrationStatus)
                Unit
            }
            1 -> MediaInputSheetContentKt.k(captured as Function1<Any?, Unit>)
            else -> c6_2.a(captured as Ref.ObjectRef<*>)
        }
    }
}
