/*
 * Turns one-shot events from the referral screen's flow into Android navigation, acting as the
 * FlowCollector passed to collect. Each value is cast to a ConsumableEvent, consumed, and matched
 * by type. Depending on the type, it opens a Custom Tab, a share chooser, a routed page or a back
 * navigation, all from the fragment's activity. The fragment must be attached when an event
 * arrives, since every branch except Back calls requireActivity.
 */
package com.melvotec.consumer.feature.userprofile.referfriend

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.melvotec.consumer.commonsui.base.Route
import app.compose.content.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector
import app.feature.referfriend.Back
import app.feature.referfriend.CloseScreen
import app.feature.referfriend.ScreenEvent
import app.feature.referfriend.ShareText
import app.feature.referfriend.TermsAndConditionsScreen

class CollectorEffect<T>(private val fragment: ReferFriendFragment): FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as ConsumableEvent<ScreenEvent>).consume()?.let {
            when (it) {
                is TermsAndConditionsScreen -> {

                    val url = it.url
                    val context = fragment.requireActivity()

                    with(CustomTabsIntent.Builder().build()) {

                        intent.putExtras(
                            Bundle().apply {
                                putInt(
                                    CustomTabsIntent.EXTRA_TOOLBAR_COLOR,
                                    ContextCompat.getColor(context, R.color.color_grey_100) or 0xff000000.toInt()
                                )
                            }
                        )
                        intent.data = Uri.parse(url)
                        ContextCompat.startActivity(context, intent, startAnimationBundle)
                    }
                }

                is ShareText -> {
                    val shareText = it.text
                    val activity = fragment.requireActivity()
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        type = "text/plain"
                    }
                    // A null title leaves the chooser with the system's default title.
                    activity.startActivity(Intent.createChooser(intent, null))
                }

                CloseScreen -> {
                    Route.Page(1).apply {
                        val activity = fragment.requireActivity()
                        activity.startActivity(toIntent(activity))
                    }
                }

                is Back -> it.navAwareRoute.navigate(fragment)
            }
        }
    }
}
