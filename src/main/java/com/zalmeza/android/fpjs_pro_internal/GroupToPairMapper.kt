/*
 * Builds a DestinationChangedEvent from capture groups 1 and 2 of a match; if a group is missing
 * or construction throws, the failure is caught and valueOr yields null, so mapNotNull callers
 * drop that match.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.text.MatchResult

internal object GroupToPairMapper : (MatchResult.Destructured) -> DestinationChangedEvent? {
    override fun invoke(regexToken: MatchResult.Destructured): DestinationChangedEvent? {
        return runCatching {
            DestinationChangedEvent(
                regexToken.match.groupValues.get(1),
                regexToken.match.groupValues.get(2),
            )
        }
            .toOutcome()
            .valueOr(null)

    }
}
