/*
 * Receives the return intent after an external step. It reports that it arrived, reports a start
 * for a result or an unsanitized intent, and then closes itself. Unlike the redirect receivers, a
 * successful sanitize forwards nothing. Every Exception from reporting is swallowed so that finish
 * still runs. The activity also finishes on onNewIntent and onResume, so any redelivery or return
 * to the foreground closes it again. The companion builds the return URL from a scheme resource
 * and the package name.
 */
package com.selviren.mobile.sdk.activity

import Dr.i_2
import Fr.f_2
import android.content.Intent
import android.os.Bundle
import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon

public class KlarnaReturnReceiverActivity : j.b_2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Catching Exception here guarantees that finish below runs even when reporting throws.
        try {
            i_2(null).apply {
                // This arrival event is reported on every start, before any check.
                c(Er.a_2.a(Dr.d_2.RETURN_RECEIVER_RECEIVED_INTENT))

                // When this check passes, only a report is made, with the caller's class, package
                // and the intent's action and categories.
                if (Ds.a_2.b(this@KlarnaReturnReceiverActivity)) {
                    val message = "KlarnaReturnReceiverActivity was started for a result unexpectedly by ${callingActivity?.className}"
                    `as`.b_2.a(this@KlarnaReturnReceiverActivity, message)
                    c(
                            f_2.a("returnReceiverCalledForResult", message).apply {
                                a(
                                        Gr.a_2(
                                                callingActivity?.shortClassName,
                                                callingActivity?.packageName,
                                                intent.action,
                                                intent.categories
                                        )
                                )
                            }
                    )
                } else {
                    // A multiple-task detection is logged and reported but does not stop the
                    // sanitize check.
                    if (Ds.a_2.a(this@KlarnaReturnReceiverActivity)) {
                        val message = "Detected multiple tasks."
                        `as`.b_2.b(this@KlarnaReturnReceiverActivity, message, null, 6)
                        c(
                                f_2.a("returnReceiverMultipleTasksDetected", message)
                        )
                    }
                    // Only failure is handled; on success the activity simply finishes.
                    val sanitizeIntentResult = Ds.c_2.b(intent)
                    sanitizeIntentResult.onFailure { exception ->
                        val message = exception.message ?: "KlarnaReturnReceiverActivity was created but its intent is not sanitized." +
                            "Source: ${callingActivity?.className}"
                        `as`.b_2.a(this@KlarnaReturnReceiverActivity, message)
                        c(
                                f_2.a("returnReceiverCalledWithUnsanitizedIntent", message).apply {
                                    a(
                                            Gr.a_2(
                                                    callingActivity?.shortClassName,
                                                    callingActivity?.packageName,
                                                    intent.action,
                                                    intent.categories
                                            )
                                    )
                                }
                        )
                    }
                }
            }
        } catch (_: Exception) {
        }
        finish()
    }

    /**
     * A new intent delivered to a running instance also closes it immediately.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        finish()
    }

    /**
     * Finishing in onResume as well covers the case where the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        finish()
    }

    public companion object {
        public fun getReturnUrl(): String {
            val applicationContext = KlarnaMobileSDKCommon.getApplication()?.applicationContext
            val scheme = applicationContext?.getString(R.string.klarna_mobile_sdk_return_scheme)
            return (scheme ?: "klarna-mobile-sdk-return").mergeSchemeAndPackageName()
        }

        private fun String.mergeSchemeAndPackageName() =
                this + "://" + (KlarnaMobileSDKCommon.getApplication()?.applicationContext?.packageName
                        ?: "not-available")
    }
}
