/*
 * Turns waitlist state updates into navigation. Each emitted WaitlistState is checked for an
 * event, and an event whose content has not yet been handled is mapped to a destination opened
 * from the activity.
 */
package com.melvotec.consumer.feature.waitlist

import com.pickery.app.R

import kotlinx.coroutines.flow.FlowCollector

import waitlist.CloseEffect
import waitlist.OpenPrivacyPolicyEffect
import waitlist.OpenStartEffect
import waitlist.WaitlistState

import core.Destination
import core.NavigationMode

class WaitlistEffectCollector(private val activity: WaitlistActivity) : FlowCollector<WaitlistState> {
    override suspend fun emit(value: WaitlistState) {
        // Nothing happens for a state with no event, or for an event that returns no content.
        value.event?.getContentIfNotHandled()?.let { type ->
            when (type) {
                OpenStartEffect -> Destination.Start.navigate(activity, NavigationMode.STANDARD)
                OpenPrivacyPolicyEffect -> {
                    Destination.WebView(activity.getString(R.string.url_privacy)).navigate(activity, NavigationMode.STANDARD)
                }

                CloseEffect -> {
                    Destination.Home(
                        source = "waitlistscreen",
                        orderId = null,
                    ).navigate(activity, NavigationMode.STANDARD)
                    // Closing opens Home first and then finishes this activity, so the waitlist
                    // screen leaves the back stack.
                    activity.finish()
                }

                else -> Unit
            }
        }
    }
}
