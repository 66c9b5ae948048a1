/*
 * Merges two view flows into one StateFlow, starting at null, that holds whichever view was
 * emitted last.
 */
package app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn

/**
 * drop(1) ignores the generic action flow's first value.
 */
fun combineViewFlows(
    scope: CoroutineScope,
    paymentMethodViewFlow: Flow<*>,
    genericActionViewFlow: Flow<*>
): StateFlow<Any?> =
    merge(paymentMethodViewFlow, genericActionViewFlow.drop(1))
        .stateIn(scope, SharingStarted.Lazily, null)
