package subscription.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** Modifier block applied conditionally to a row child, giving it a weight of 0.6. */
val RowScope.SubscriptionWeightModifier: Modifier.() -> Modifier
    get() = { weight(0.6f) }
