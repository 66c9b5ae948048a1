/*
 * Receives a redirect intent, reports diagnostic events, and hands the redirect URI to
 * KlarnaRedirectLauncherActivity, then always finishes in onCreate. A start for a result is only
 * reported. Otherwise, a possible multiple-task warning is reported first. After that, the
 * intent's sanitize result chooses between forwarding the redirect and reporting an unsanitized
 * intent with caller and intent details.
 */
package com.selviren.mobile.sdk.activity

import Dr.e_2
import Dr.i_2
import Fr.f_2
import android.content.Intent
import android.os.Bundle

public class KlarnaRedirectReceiverActivity : j.b_2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This branch only reports; no launcher intent is started.
        if (Ds.a_2.b(this)) {
            val message = "KlarnaRedirectReceiverActivity was started for a result unexpectedly by ${callingActivity?.className}"
            `as`.b_2.a(this, message)
            i_2(null).c(
                f_2.a("redirectReceiverCalledForResult", message).apply {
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
            // All events on the normal path are passed to c of this single i_2 instance.
            i_2(null).apply {
                // The multiple-task warning does not stop processing of the redirect.
                if (Ds.a_2.a(this@KlarnaRedirectReceiverActivity)) {
                    val message =
                        "Detected multiple tasks. Sign in with Klarna might not be able to work properly on multiple task app."
                    `as`.b_2.b(this@KlarnaRedirectReceiverActivity, message, null, 6)
                    c(
                        f_2.a("multipleTaskDetected", message)
                    )
                }

                // Either onSuccess forwards the redirect or onFailure reports it, never both.
                val sanitizeIntentResult = Ds.c_2.b(intent)
                sanitizeIntentResult.onSuccess {
                    c(
                        f_2.a_2(Dr.d_2.REDIRECT_RECEIVER_CALLED.a, e_2.Info)
                    )
                    // Navigate to launcher flow to handle redirect.
                    val launcherIntent = Intent(
                        this@KlarnaRedirectReceiverActivity,
                        KlarnaRedirectLauncherActivity::class.java
                    )
                    // Action, category and data mirror the incoming redirect, so the launcher gets
                    // the same URI as a browsable view.
                    launcherIntent.action = Intent.ACTION_VIEW
                    launcherIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    launcherIntent.data = intent.data
                    // With CLEAR_TOP and SINGLE_TOP, an existing launcher receives this through
                    // onNewIntent, and activities above it are cleared.
                    launcherIntent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent
                            .FLAG_ACTIVITY_SINGLE_TOP
                    )
                    startActivity(launcherIntent)
                }

                // A null exception message is replaced by one naming the calling activity.
                sanitizeIntentResult.onFailure { exception ->
                    val message = exception.message
                        ?: "KlarnaRedirectReceiverActivity was created but its intent is not sanitized. " +
                        "Source: ${callingActivity?.className}"
                    `as`.b_2.a(this@KlarnaRedirectReceiverActivity, message)
                    c(
                        f_2.a("redirectReceiverCalledWithUnsanitizedIntent", message).apply {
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

        // Finishing on every path keeps this pass-through activity out of the back stack.
        finish()
    }
}
