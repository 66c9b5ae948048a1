/*
 * Outcome of a suggestion fetch: either Empty, or Success carrying HelpCenterData.
 */
package suggestion

import app.order.HelpCenterData

sealed class SuggestionResult {
    object Empty : SuggestionResult()

    class Success(val value: HelpCenterData) : SuggestionResult()
}
