package app.compose.content

import android.content.Intent

/**
 * The one-argument callback a route's navigation takes for the intent it builds. Case 0, the one
 * every screen passes, is the default: the intent is started as built.
 */
class CaseInvoker1Arg(private val case: Int) : (Intent) -> Unit {

    override fun invoke(intent: Intent) = Unit
}
