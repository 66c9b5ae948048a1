package app.coroutines.context

import kotlin.coroutines.CoroutineContext

/**
 * Joins together a string representation of coroutine context.
 */
internal object ContextNameJoiner : (String, CoroutineContext.Element) -> String {
    /**
     * Fold step: the first element has no separator, giving "A, B, C".
     */
    override fun invoke(acc: String, element: CoroutineContext.Element): String =
        if (acc.isEmpty()) element.toString() else "$acc, $element"
}
