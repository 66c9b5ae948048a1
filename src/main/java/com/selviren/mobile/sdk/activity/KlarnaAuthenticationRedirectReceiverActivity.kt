/*
 * Receives an authentication redirect, reports diagnostic events, and forwards the redirect URI to
 * KlarnaRedirectLauncherActivity. The activity always finishes at the end of onCreate. The first
 * check separates the case of being started for a result, which is only reported, from the normal
 * path. On the normal path, a multiple-task warning may be reported first. After that, the
 * intent's sanitize result decides between forwarding the redirect and reporting an unsanitized
 * intent. The companion builds the return URL from a scheme string resource and the app package
 * name.
 */
package com.selviren.mobile.sdk.activity

import Dr.e_2
import Dr.i_2
import Fr.f_2
import android.content.Intent
import android.os.Bundle
import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon

public class KlarnaAuthenticationRedirectReceiverActivity : j.b_2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // In this branch nothing is forwarded. The event is reported with the caller's short class
        // name and package, plus the intent's action and categories, which may be null.
        if (Ds.a_2.b(this)) {
            val message = "KlarnaAuthenticationRedirectReceiverActivity was started for a result unexpectedly by ${callingActivity?.className}"
            `as`.b_2.a(this, message)
            i_2(null).c(
                    f_2.a("authenticationRedirectReceiverCalledForResult", message).apply {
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
            // Every event on this path goes through c on this one i_2 instance.
            i_2(null).apply {
                // Multiple tasks only cause a warning; sanitizing and forwarding still run
                // afterward.
                if (Ds.a_2.a(this@KlarnaAuthenticationRedirectReceiverActivity)) {
                    val message =
                        "Detected multiple tasks. Authentication Browser might not be able to work properly on multiple task app."
                    `as`.b_2.b(this@KlarnaAuthenticationRedirectReceiverActivity, message, null, 6)
                    c(
                            f_2.a("multipleTaskDetected", message)
                    )
                }

                // Exactly one of the onSuccess and onFailure blocks below runs for this result.
                val sanitizeIntentResult = Ds.c_2.b(intent)
                sanitizeIntentResult.onSuccess {
                    c(
                            f_2.a_2(Dr.d_2.AUTHENTICATION_REDIRECT_RECEIVER_CALLED.a, e_2.Info)
                    )
                    // Navigate to launcher flow to handle redirect.
                    val launcherIntent = Intent(
                            this@KlarnaAuthenticationRedirectReceiverActivity,
                            KlarnaRedirectLauncherActivity::class.java
                    )
                    // ACTION_VIEW, BROWSABLE and the original data URI are copied, so the launcher
                    // receives the redirect as a browsable view intent.
                    launcherIntent.action = Intent.ACTION_VIEW
                    launcherIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    launcherIntent.data = intent.data
                    // CLEAR_TOP with SINGLE_TOP reuses an existing launcher instance through
                    // onNewIntent and removes activities above it, rather than stacking a new
                    // instance.
                    launcherIntent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent
                                .FLAG_ACTIVITY_SINGLE_TOP
                    )
                    startActivity(launcherIntent)
                }

                // The exception's own message is used when present; otherwise a message naming the
                // calling activity is built.
                sanitizeIntentResult.onFailure { exception ->
                    val message = exception.message
                        ?: "KlarnaAuthenticationRedirectReceiverActivity was created but its intent is not sanitized." +
                        "Source: ${callingActivity?.className}"
                    `as`.b_2.a(this@KlarnaAuthenticationRedirectReceiverActivity, message)
                    c(
                            f_2.a("authenticationRedirectReceiverCalledWithUnsanitizedIntent", message).apply {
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

        // Reached on every branch, so this receiver never stays in the back stack.
        finish()
    }

    public companion object {
        public fun getReturnUrl(): String = (KlarnaMobileSDKCommon.getApplication()?.applicationContext?.getString(R.string.klarna_mobile_sdk_redirect_scheme)
            ?: "klarna-mobile-sdk-redirect").mergeSchemeAndPackageName()

        private fun String.mergeSchemeAndPackageName() =
            this + "://" + (KlarnaMobileSDKCommon.getApplication()?.applicationContext?.packageName
                ?: "not-available")
    }
}
