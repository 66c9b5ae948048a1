/*
 * For id 0, tests for '0' through '9', since ':' directly follows '9'. Id 1 wraps an Int in
 * FontFlags, and other ids pass a nullable Int to MessageListKt.c.
 */
package functions

import font.FontFlags
import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt

class DigitOrIntFunction(val id: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (id) {
            0 -> {
                ('0' <= (p1 as Char) && p1 < ':')
            }
            1 -> {
                val i = p1 as Int
                FontFlags(i)
            }
            else -> {
                MessageListKt.c(p1 as Int?)
            }
        }
    }
}
